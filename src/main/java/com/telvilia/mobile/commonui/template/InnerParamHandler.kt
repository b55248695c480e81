/*
 * Sets a TextView's text alignment from the textAlignment entry of a parameter map; only start,
 * end and center are mapped, and any other value or view type leaves it unchanged.
 */
package com.telvilia.mobile.commonui.template

import android.view.View
import android.widget.TextView

object InnerParamHandler {

    fun applyTextAlignment(innerParams: Map<*, *>, viewHolder: ViewHolder<*>) {
        val view = viewHolder.view
        if (view is TextView) {
            when (innerParams["textAlignment"]) {
                "start" -> view.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                "end" -> view.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
                "center" -> view.textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
        }
    }
}
