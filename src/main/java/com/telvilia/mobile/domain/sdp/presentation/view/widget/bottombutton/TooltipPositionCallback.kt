/*
 * Adapts BottomButtonView.positionTooltip into a one-argument (Int?) -> Any? function. The fixed
 * arguments are held as fields, and the Ref holders stay shared and mutable with whoever created
 * them.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.bottombutton

import android.view.View
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ToolTip
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager.Align
import com.telvilia.mobile.rds.parts.TooltipV2
import kotlin.jvm.internal.Ref

class TooltipPositionCallback(
    val flag: Ref.BooleanRef,
    val bottomButtonView: BottomButtonView,
    val tooltipView: TooltipV2,
    val toolTip: ToolTip,
    val anchor: View,
    val resultRef: Ref.ObjectRef<*>,
    val alignment: Align.Vertical,
) : Function1<@ParameterName("it") Int?, Any?> {
    /**
     * Forwards the received value as the last argument and returns positionTooltip's result
     * unchanged.
     */
    override fun invoke(value: Int?): Any? {
        return BottomButtonView.positionTooltip(
            flag,
            bottomButtonView,
            tooltipView,
            toolTip,
            anchor,
            resultRef,
            alignment,
            value
        )
    }
}
