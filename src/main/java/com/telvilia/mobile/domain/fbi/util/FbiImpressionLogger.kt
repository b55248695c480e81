/*
 * Impression logger whose general and ranking flush callbacks are both overridden to do nothing.
 */
package com.telvilia.mobile.domain.fbi.util

import com.telvilia.mobile.common.logger.util.impression.ImpressionLogger

class FbiImpressionLogger : ImpressionLogger() {
    override fun onFlushed() {
        // do nothing
    }

    override fun onRankingFlushed(sendType: FlushType) {
        // do nothing
    }
}
