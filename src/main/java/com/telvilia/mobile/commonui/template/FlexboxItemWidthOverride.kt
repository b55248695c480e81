/*
 * For items with a positive flex grow, sets the layout width to the given positive size, or to 0
 * when no positive width is set, e.g. width 120 gives 120 and null gives 0.
 */
package com.telvilia.mobile.commonui.template

import android.view.View
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO

object FlexboxItemWidthOverride : Handler<LegoPieceLayoutParamsVO> {
    override fun invoke(params: LegoPieceLayoutParamsVO, viewHolder: ViewHolder<*>) {
        params.flex?.let { flexVo ->
            if (flexVo.flexGrow > 0) {
                val sizeWidth = params.size?.width?.takeIf { it > 0 } ?: 0f
                viewHolder.view.layoutParams.width = sizeWidth.toInt()
            }
        }
    }
}
