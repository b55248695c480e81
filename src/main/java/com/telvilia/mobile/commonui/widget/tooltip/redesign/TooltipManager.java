/*
 * Defines the contract for tooltip handling: attaching tooltips to a container view with layout
 * params, deciding exposure from an ExposureStrategyVO, creating a tooltip around an anchor view,
 * and showing, hiding or tuning tooltips by a string tag. The nested DefaultImpls class holds
 * static bridges that call attach and createTooltip. Each bridge passes null for an optional
 * argument when that argument's bit is set in a mask.
 */
package com.telvilia.mobile.commonui.widget.tooltip.redesign;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.TooltipNudgeDataVO;
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO;
import com.telvilia.mobile.rds.parts.TooltipV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TooltipManager {
    void attach(
            @Nullable ViewGroup targetContainerView,
            @Nullable ViewGroup.LayoutParams layoutParam
    );

    boolean evaluate(@Nullable ExposureStrategyVO exposureVO);

    void show();

    void createTooltip(
                       @NotNull Context context,
                       @Nullable TooltipNudgeDataVO tooltipNudgeVO,
                       @NotNull View anchorView,
                       @Nullable TooltipV2 type
    );

    void hideTooltip(@Nullable String tag);

    void hideAllTooltips();

    @Nullable
    TooltipNudgeView getTooltipView(@Nullable String tag);

    @Nullable
    TooltipPopupView getTooltipPopupView(@Nullable String tag);

    void setTooltipTouchable(@Nullable String tag, boolean touchable);

    void setIsOutsideTouchable(@Nullable String tag, boolean outsideTouchable);

    void setEndIconClickAction(@Nullable String tag, @NotNull Function0<Unit> endIconClickAction);

    @Nullable
    ViewGroup.LayoutParams getTooltipContainerLayoutParams();

    // Default-argument bridges: a set bit in mask means the matching argument falls back to null.
    final class DefaultImpls {
        /**
         * @see TooltipManager#attach(android.view.ViewGroup, android.view.ViewGroup.LayoutParams)
         */
        public static void attachDefaults(TooltipManager manager, ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams, int mask, Object marker) {
            // Any non-null marker is rejected before the interface method is reached, so these
            // bridges serve only plain calls, never super calls.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: attach");
            }
            // Bit value 2 selects the second parameter: mask 2 or 3 passes null layout params, and
            // mask 0 passes them through; the container is always passed as given.
            manager.attach(viewGroup, (mask & 2) != 0 ? null : layoutParams);
        }

        /**
         * @see TooltipManager#createTooltip(android.content.Context, TooltipNudgeDataVO, android.view.View, com.telvilia.mobile.rds.parts.TooltipV2)
         */
        public static void createTooltipDefaults(@NotNull TooltipManager manager, Context context, TooltipNudgeDataVO tooltipNudgeDataVO, View view, TooltipV2 tooltipV2, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createTooltip");
            }
            // Bit value 8 selects the fourth parameter: mask 8 creates the tooltip with a null
            // type, while context, data and anchor always pass through unchanged.
            manager.createTooltip(context, tooltipNudgeDataVO, view, (mask & 8) != 0 ? null : tooltipV2);
        }
    }
}
