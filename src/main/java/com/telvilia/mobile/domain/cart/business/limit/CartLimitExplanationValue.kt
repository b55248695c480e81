/*
 * Holds the pixel sizes for the cart limit explanation screen, along with a link constant and a
 * delimiter. initDimensions converts fixed dp values to pixels once, and the getters then read the
 * results. Every getter returns 0 until initDimensions has run, so it must be called first. The
 * values live in a singleton, so the first Context's density sets them for all later callers.
 */
package com.telvilia.mobile.domain.cart.business.limit

import android.content.Context
import com.telvilia.mobile.foundation.util.view.dpToPx

object CartLimitExplanationValue {
    const val URL_CART_LIMIT: String = "coupang://cart_limit_explanation"
    const val DELIMITER: String = ","

    /**
     * Set only after all eight sizes have been assigned.
     */
    private var initialized = false

    private var horizontalPadding: Int = 0
    private var buttonHeight: Int = 0
    private var iconSize: Int = 0
    private var dividerHeight: Int = 0
    private var verticalSpacing: Int = 0
    private var innerSpacing: Int = 0
    private var sectionSpacing: Int = 0
    private var bottomSpacing: Int = 0

    // Dimensions are converted to pixels only on the first call.
    fun initDimensions(context: Context) {
        // Repeat calls return here even if they pass a different Context, so the sizes from the
        // first call stay in place.
        if (initialized) {
            return
        }

        horizontalPadding = dpToPx(16, context)
        buttonHeight = dpToPx(50, context)
        iconSize = dpToPx(45, context)
        dividerHeight = dpToPx(1, context)
        verticalSpacing = dpToPx(6, context)
        innerSpacing = dpToPx(6, context)
        sectionSpacing = dpToPx(20, context)
        bottomSpacing = dpToPx(10, context)

        initialized = true
    }

    fun getHorizontalPadding(): Int {
        return horizontalPadding
    }

    fun getIconSize(): Int {
        return iconSize
    }

    fun getDividerHeight(): Int {
        return dividerHeight
    }

    fun getVerticalSpacing(): Int {
        return verticalSpacing
    }

    fun getInnerSpacing(): Int {
        return innerSpacing
    }

    fun getSectionSpacing(): Int {
        return sectionSpacing
    }

    fun getBottomSpacing(): Int {
        return bottomSpacing
    }
}
