/*
 * Sets a view's layout width and height from a piece's layout params. The "fill" and "wrap"
 * arrangement keywords take priority over a numeric dp size, and anything unusable falls back to
 * WRAP_CONTENT. Both dimensions are written to the existing params, and a view with no params is
 * left unchanged.
 */
package com.telvilia.mobile.commonui.template

import android.content.Context
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

object ViewSizeHandler : ViewPropertyHandler {

    override fun invoke(
        vo: LegoPieceLayoutParamsVO?,
        viewHolder: ViewHolder<*>
    ) {
        val layoutParams = viewHolder.view.layoutParams ?: return
        val context = viewHolder.view.context
        layoutParams.apply {
            width = computeWidth(vo, context)
            height = computeHeight(vo, context)
        }
    }

    // width fill/wrap 유형 지원
    private fun computeWidth(
        vo: LegoPieceLayoutParamsVO?,
        context: Context
    ): Int {
        val horizontal = vo?.viewArrangement?.horizontal
        // A keyword ends the lookup early, so horizontal "fill" gives MATCH_PARENT even when a
        // width is set. Any other string goes on to the numeric size.
        parseSizeKeyword(horizontal)?.let { return it }
        val width = vo?.size?.width ?: return WRAP_CONTENT
        // For example, a width of 12.7 is cut to 12 dp by toInt before conversion. Zero or
        // negative widths, and a null result from dpToPxRounded, give WRAP_CONTENT.
        return if (width.toFloat() > 0) {
            dpToPxRounded(context, width.toFloat().toInt()) ?: WRAP_CONTENT
        } else {
            WRAP_CONTENT
        }
    }

    // height fill/wrap 유형 지원
    private fun computeHeight(
        vo: LegoPieceLayoutParamsVO?,
        context: Context
    ): Int {
        val vertical = vo?.viewArrangement?.vertical
        // The same rule as for width, using the vertical keyword and the size height.
        parseSizeKeyword(vertical)?.let { return it }
        val height = vo?.size?.height ?: return WRAP_CONTENT
        return if (height.toFloat() > 0) {
            dpToPxRounded(context, height.toFloat().toInt()) ?: WRAP_CONTENT
        } else {
            WRAP_CONTENT
        }
    }

    private fun parseSizeKeyword(value: String?): Int? = when (value) {
        "fill" -> MATCH_PARENT
        "wrap" -> WRAP_CONTENT
        else -> null
    }
}
