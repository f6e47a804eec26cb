package com.stfalcon.imageviewer.listeners

// Stand-in for StfalconImageViewer's OnImageChangeListener (see ../StfalconImageViewer.kt).

/** Told the position of each page the viewer moves to. */
fun interface OnImageChangeListener {
    fun onImageChange(position: Int)
}
