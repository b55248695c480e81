/*
 * Impression strategy whose useLoggingManager always returns false for this list.
 */
package com.telvilia.mobile.domain.wish.ui

import com.telvilia.mobile.commonui.widget.WidgetImpressionStrategy

class ProductWishListFragmentWidgetImpressionStrategy : WidgetImpressionStrategy {
    override fun useLoggingManager(): Boolean = false
}
