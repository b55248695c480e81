/*
 * Applies a LegoRectVO as pixel margins when the view's layout params support margins. Start and
 * end fill setMargins' left and right slots, and views with other layout params are left
 * unchanged.
 */
package com.telvilia.mobile.commonui.template

import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.lego.LegoRectVO

object MarginHandler : Handler<LegoRectVO> {
    override operator fun invoke(margins: LegoRectVO, viewHolder: ViewHolder<*>) {
        val view = viewHolder.view
        (view.layoutParams as? ViewGroup.MarginLayoutParams)
            ?.setMargins(
                margins.startToPx(view.context),
                margins.topToPx(view.context),
                margins.endToPx(view.context),
                margins.bottomToPx(view.context),
            )
    }
}
