/*
 * Adapts an Android View into a ClickedView whose getView returns that same view, null included.
 */
package com.telvilia.mobile.domain.wish.interfaces;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClickedViewKt {

    @NotNull
    public static ClickedView fromView(final View view) {
        return new ClickedView() {
            @Override
            @Nullable
            public View getView() {
                return view;
            }
        };
    }
}
