/*
 * Pointer position at touch-down, used to decide whether a drag becomes a swipe.
 */
package com.dormedor.skorolek.controllers;

public final class TouchStart {
    public final float startX;
    public final float startY;

    public TouchStart(float startX, float startY) {
        this.startX = startX;
        this.startY = startY;
    }
}
