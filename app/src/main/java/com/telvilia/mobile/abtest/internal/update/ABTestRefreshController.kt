/*
 * Polls for A/B test data through a timed handler and passes each successful result list on to the
 * data updater. A failed request is ignored, and the next scheduled poll tries again unless the
 * controller has been stopped.
 */
package com.telvilia.mobile.abtest.internal.update

import com.telvilia.mobile.abtest.dto.ABTestItem
import com.telvilia.mobile.abtest.internal.data.DataUpdater
import com.telvilia.mobile.abtest.request.ABTestRequestFactory
import com.telvilia.mobile.abtest.request.ABTestResponseCallback

internal class ABTestRefreshController(factory: ABTestRequestFactory, private val dataUpdater: DataUpdater) {
    private val handler: UpdateHandler = UpdateHandler(factory, object: ABTestResponseCallback {
        override fun success(result: List<ABTestItem>) {
            dataUpdater.requestUpdate(result)
        }

        override fun fail(e: Exception) {
            // do nothing
        }
    })

    fun start() {
        handler.start()
    }

    fun stop() {
        handler.stop()
    }
}
