// Stand-in for the Yandex Mobile Ads rating type (com.yandex.android:mobileads, obfuscated there as
// impl.ve2) that a native ad's rating view implements. The project calls none of its members.
package com.yandex.mobile.ads.impl

interface ve2
