/*
 * Maps an indicator description to a view. Only the "DOT_INDICATOR" type yields a
 * DotIndicatorView. A null description or any other type yields null.
 */
package com.telvilia.mobile.commonui.rds.indicator

import android.content.Context
import android.view.View

import com.telvilia.front.datamodel.common.definition.lego.DotIndicatorVO
import com.telvilia.front.datamodel.common.definition.lego.IndicatorVO

fun IndicatorVO?.toIndicatorView(context: Context): View? {
    return this?.let { vo ->
        when (vo.indicatorType) {
            "DOT_INDICATOR" -> {
                // If the VO is not a DotIndicatorVO or has no style, the view is returned
                // unstyled, with default sizes.
                DotIndicatorView(context).apply {
                    (vo as? DotIndicatorVO)?.style?.let { style ->
                        applyStyle(style)
                    }
                }
            }
            else -> null
        }
    }
}
