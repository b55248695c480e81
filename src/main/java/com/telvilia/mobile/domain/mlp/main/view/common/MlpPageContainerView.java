/*
 * Minimal page container: exposes its root ViewGroup, possibly null, and a TooltipManager looked
 * up by an optional integer type.
 */
package com.telvilia.mobile.domain.mlp.main.view.common;

import android.view.ViewGroup;

import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager;

import org.jetbrains.annotations.Nullable;

public interface MlpPageContainerView {
    @Nullable
    ViewGroup getView();

    @Nullable
    TooltipManager getTooltipManager(@Nullable Integer type);

    final class DefaultImpls {
    }
}
