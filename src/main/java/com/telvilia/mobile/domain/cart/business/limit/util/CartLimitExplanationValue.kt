/*
 * Holds pixel sizes for the cart-limit explanation layout, converted from fixed dp values and
 * cached in a process-wide singleton. loadDimensions must run before any size is read, because
 * until then every size is 0.
 */
package com.telvilia.mobile.domain.cart.business.limit.util

import android.content.Context
import com.telvilia.mobile.foundation.util.view.dpToPixels

object CartLimitExplanationValue {
    var sidePadding: Int = 0
        private set
    private var largeSpacing: Int = 0
    var iconSize: Int = 0
        private set
    var borderWidth: Int = 0
        private set
    var smallSpacing: Int = 0
        private set
    var innerSpacing: Int = 0
        private set
    var topSpacing: Int = 0
        private set
    var bottomSpacing: Int = 0
        private set
    private var initialized = false

    const val DELIMITER = ","
    const val URL_CART_LIMIT = "coupang://cart_limit_explanation"

    fun loadDimensions(context: Context) {
        // Only the first call does any work, so the sizes come from the first context passed in,
        // and later calls with other contexts do not recompute them.
        if (initialized) return

        sidePadding = 16.dpToPixels(context)
        largeSpacing = 50.dpToPixels(context)
        iconSize = 45.dpToPixels(context)
        borderWidth = 1.dpToPixels(context)
        smallSpacing = 6.dpToPixels(context)
        innerSpacing = 6.dpToPixels(context)
        topSpacing = 20.dpToPixels(context)
        bottomSpacing = 12.dpToPixels(context)

        initialized = true
    }
}
