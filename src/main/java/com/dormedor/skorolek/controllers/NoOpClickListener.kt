/*
 * A shared listener that ignores clicks, for views that need one.
 */
package com.dormedor.skorolek.controllers

import android.view.View

object NoOpClickListener: View.OnClickListener {
    override fun onClick(v: View?) {
        // пусто
    }
}
