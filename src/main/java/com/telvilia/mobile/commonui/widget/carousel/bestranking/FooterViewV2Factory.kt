/*
 * Builds a footer view from a header: PAGE_NAVIGATOR_V2 gives a PageNavigatorV2, and any other
 * type or a null header gives null.
 */
package com.telvilia.mobile.commonui.widget.carousel.bestranking

import android.content.Context
import android.view.View
import com.telvilia.mobile.common.dto.product.HeaderVO

class FooterViewV2Factory {
    fun createView(context: Context, vo: HeaderVO?): View? = when (vo?.type) {
        "PAGE_NAVIGATOR_V2" -> PageNavigatorV2(context)
        else -> null
    }
}
