/*
 * Adapts a plain View into a ClickedView.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation;

import android.view.View;

import org.jetbrains.annotations.Nullable;

public final class ClickedViewKt {

    /**
     * The anonymous instance captures the argument, so getView returns that same reference, and
     * null if null was passed.
     */
    public static final ClickedView fromView(final View view) {
        return new ClickedView() {

            @Nullable
            @Override
            public View getView() {
                return view;
            }
        };
    }
}
