// Stand-in for the Yandex Mobile Ads ad request (com.yandex.android:mobileads), which can't be had
// here: it only carries the preferred theme the project sets.
package com.yandex.mobile.ads.common

class AdRequest private constructor(val preferredTheme: AdTheme?) {
    class Builder {
        private var theme: AdTheme? = null

        fun setPreferredTheme(theme: AdTheme): Builder = apply { this.theme = theme }

        fun build(): AdRequest = AdRequest(theme)
    }
}
