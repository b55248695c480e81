/*
 * Wraps a View, which may be null, in a ClickedView that hands back the same view reference.
 */
package com.telvilia.mobile.domain.search.util;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClickableViewKt {
    /**
     * The view is captured once, when the wrapper is created, and a null view still yields a
     * non-null wrapper whose getView returns null.
     */
    @NotNull
    public static final ClickedView toClickedView(@Nullable View $this$toClickedView) {
        return new ClickedView() {
            @Nullable
            private final View view;

            {
                this.view = $this$toClickedView;
            }

            @Override
            @Nullable
            public View getView() {
                return this.view;
            }
        };
    }
}
