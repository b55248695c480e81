/*
 * Copies flex settings from a flex object onto a view's FlexboxLayout params, and leaves views
 * whose params are of any other type untouched. The alignSelf strings FLEX_START, CENTER and
 * FLEX_END map to the matching constants, and any other value, null included, falls back to AUTO.
 */
package com.telvilia.mobile.commonui.template

import android.view.View
import com.telvilia.front.datamodel.common.definition.lego.LegoFlexVO
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.AlignSelf
import com.google.android.flexbox.FlexboxLayout

object FlexHandler : Handler<LegoFlexVO> {
    override fun invoke(params: LegoFlexVO, viewHolder: ViewHolder<*>) {
        val layoutParams = viewHolder.view.layoutParams as? FlexboxLayout.LayoutParams
        layoutParams?.apply {
            flexGrow = params.flexGrow
            flexShrink = params.flexShrink
            flexBasisPercent = params.flexBasisPercent
            isWrapBefore = params.wrapBefore

            alignSelf = when (params.alignSelf) {
                "FLEX_START" -> AlignItems.FLEX_START
                "CENTER" -> AlignItems.CENTER
                "FLEX_END" -> AlignItems.FLEX_END
                else -> AlignSelf.AUTO
            }
        }
    }
}
