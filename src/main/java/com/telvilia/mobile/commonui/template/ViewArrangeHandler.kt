/*
 * Copies a piece's arrangement strings onto the view's existing layout params: vertical sets
 * height and horizontal sets width, with "fill" becoming MATCH_PARENT and anything else, null
 * included, becoming WRAP_CONTENT.
 */
package com.telvilia.mobile.commonui.template

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceViewArrangementVO

object ViewArrangeHandler : Handler<LegoPieceViewArrangementVO> {
    private fun toLayoutSize(s: String?): Int = if ("fill" == s) MATCH_PARENT else WRAP_CONTENT

    override fun invoke(params: LegoPieceViewArrangementVO, viewHolder: ViewHolder<*>) {
        // Nothing changes when the view has no layout params yet, because the params object is
        // edited in place and never created.
        viewHolder.view.layoutParams?.apply {
            height = toLayoutSize(params.vertical)
        }

        viewHolder.view.layoutParams?.apply {
            width = toLayoutSize(params.horizontal)
        }
    }
}
