/*
 * Copies a piece's flex settings onto a view's FlexboxLayout params, using FlexboxLayout's
 * defaults (grow 0, shrink 1, basis -1, no wrap) when the value object or any single field is
 * null.
 */
package com.telvilia.mobile.commonui.template

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.google.android.flexbox.FlexboxLayout

object ViewFlexHandler : ViewPropertyHandler {
    override fun invoke(vo: LegoPieceLayoutParamsVO?, viewHolder: ViewHolder<*>) {
        val flexLayoutParams = viewHolder.view.layoutParams
        // A view whose params are not FlexboxLayout params keeps them unchanged.
        if (flexLayoutParams is FlexboxLayout.LayoutParams) {
            flexLayoutParams.apply {
                flexGrow = vo?.flex?.flexGrow ?: 0f
                flexShrink = vo?.flex?.flexShrink ?: 1f
                flexBasisPercent = vo?.flex?.flexBasisPercent ?: -1f
                isWrapBefore = vo?.flex?.wrapBefore ?: false
            }
        }
    }
}
