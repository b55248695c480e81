/*
 * Declares a factory that creates the tooltip View for a guide, given the guider view, a guider
 * index and the total guider count.
 */
package com.telvilia.mobile.domain.livestream.widget.guider;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface TooltipsViewProvider {

    @NotNull
    public View createTooltipsView(@NotNull GuiderView guiderView, int guiderIndex, int guiderCount);
}
