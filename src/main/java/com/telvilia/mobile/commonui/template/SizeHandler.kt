/*
 * Sets a view's layout width and height from a LegoSizeVO by changing its existing layout params
 * in place. Each axis treats -2 as WRAP_CONTENT and -1 as MATCH_PARENT, matching Android's
 * constant values. Any other value is converted to pixels, and a null conversion falls back to
 * WRAP_CONTENT.
 */
package com.telvilia.mobile.commonui.template

import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.lego.LegoSizeVO

object SizeHandler : Handler<LegoSizeVO> {
    override fun invoke(params: LegoSizeVO, viewHolder: ViewHolder<*>) {
        viewHolder.view.apply {
            layoutParams.width = if (params.width == -2.0f) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else if (params.width == -1.0f) {
                ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                params.widthToPx(context) ?: ViewGroup.LayoutParams.WRAP_CONTENT
            }

            layoutParams.height = if (params.height == -2.0f) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else if (params.height == -1.0f) {
                ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                params.heightToPx(context) ?: ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }
}
