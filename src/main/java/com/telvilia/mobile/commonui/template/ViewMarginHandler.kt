/*
 * Sets a view's margins from a piece's margin, converting each side to pixels with the view's
 * context. Views whose params are not MarginLayoutParams are skipped.
 */
package com.telvilia.mobile.commonui.template

import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO

object ViewMarginHandler : ViewPropertyHandler {
    override fun invoke(vo: LegoPieceLayoutParamsVO?, viewHolder: ViewHolder<*>) {
        val layoutParams = viewHolder.view.layoutParams
        if (layoutParams !is ViewGroup.MarginLayoutParams) return

        val margin = vo?.margin
        val ctx = viewHolder.view.context
        if (margin != null) {
            layoutParams.setMargins(
                margin.startToPx(ctx),
                margin.topToPx(ctx),
                margin.endToPx(ctx),
                margin.bottomToPx(ctx)
            )
        } else {
            // When there is no margin, all four sides are reset to zero, so margins set by an
            // earlier call do not remain.
            layoutParams.setMargins(0, 0, 0, 0)
        }
    }
}
