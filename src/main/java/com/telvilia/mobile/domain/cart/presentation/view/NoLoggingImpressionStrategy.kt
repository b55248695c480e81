/*
 * Impression strategy that answers false to useLoggingManager for any widget it is given to.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.commonui.widget.WidgetImpressionStrategy

class NoLoggingImpressionStrategy : WidgetImpressionStrategy {
    override fun useLoggingManager(): Boolean = false
}
