/*
 * Lets the current fragment supply swipe state for a drag at x, or null.
 */
package com.dormedor.skorolek.controllers;

import com.app.core.ui.SwipeState;

public interface SwipeTargetProvider {
    SwipeState findSwipeTarget(float x);
}
