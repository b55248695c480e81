/*
 * Sets the wish list's widget impression strategy to report false for using the logging manager.
 */
package com.telvilia.mobile.domain.cart.business.wish.presentation.view

import com.telvilia.mobile.commonui.widget.WidgetImpressionStrategy

class CartWishListWidgetImpressionStrategy: WidgetImpressionStrategy {

    override fun useLoggingManager(): Boolean = false
}
