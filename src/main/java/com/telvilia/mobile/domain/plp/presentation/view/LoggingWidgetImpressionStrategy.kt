/*
 * Impression strategy with a fixed answer: the logging manager is always used.
 */
package com.telvilia.mobile.domain.plp.presentation.view

import com.telvilia.mobile.commonui.widget.WidgetImpressionStrategy

class LoggingWidgetImpressionStrategy : WidgetImpressionStrategy {
    override fun useLoggingManager(): Boolean {
        return true
    }
}
