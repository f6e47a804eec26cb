/*
 * Turns an Android TextWatcher into a single callback for text changes.
 */
package app.ui.view

import android.text.Editable
import android.text.TextWatcher

class TextChangedWatcher(private val callback: (CharSequence) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    /**
     * Passes the whole current text, not only the changed range.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        callback(s)
    }

    override fun afterTextChanged(s: Editable) {

    }
}
