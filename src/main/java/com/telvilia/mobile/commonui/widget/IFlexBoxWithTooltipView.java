/*
 * Contract for a view that keeps a nullable FlexboxWithTooltipVO as its state and binds it
 * together with an optional TooltipManager. The nested Factory builds such views from the usual
 * view constructor arguments.
 */
package com.telvilia.mobile.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.StyleRes;

import com.telvilia.mobile.common.dto.widget.FlexboxWithTooltipVO;
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IFlexBoxWithTooltipView {

    void setViewState(@Nullable FlexboxWithTooltipVO flexboxWithTooltipVO);

    @Nullable
    FlexboxWithTooltipVO getViewState();

    void bind(@Nullable FlexboxWithTooltipVO flexBoxWithTooltipVO, @Nullable TooltipManager tooltipManager);

    /**
     * Lets callers create these views without depending on a concrete view class.
     */
    interface Factory {

        @NotNull
        IFlexBoxWithTooltipView create(@NotNull Context context, @Nullable AttributeSet attributeSet, @AttrRes int defStyleAttr, @StyleRes int defStyleRes);

        final class DefaultImpls {
        }
    }

    final class DefaultImpls {
    }
}
