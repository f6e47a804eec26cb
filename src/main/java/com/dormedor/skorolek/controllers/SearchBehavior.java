/*
 * Coordinator layout behavior for a CardView that ties it to no sibling view, so the layout never
 * moves it in response to another view. The no-argument constructor serves creation in code, and
 * the other passes layout attributes to the superclass when inflated from XML.
 */
package com.dormedor.skorolek.controllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import behavior.ViewBehavior;

public final class SearchBehavior extends ViewBehavior<CardView> {

    public SearchBehavior() {}

    public SearchBehavior(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean dependsOn(
        @NonNull final CoordinatorLayout parent,
        @NonNull final CardView child,
        @NonNull final View dependency
    ) {
        // Returning false means no sibling is ever treated as a dependency.
        return false;
    }

    @Override
    public final void onDependencyRemoved(
        @NonNull final CoordinatorLayout parent,
        @NonNull final CardView child,
        @NonNull final View dependency
    ) {
    }
}
