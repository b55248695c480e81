/*
 * Sends one batch of tracking events as a single POST to /v3/abtest/tracking, with every key
 * placed in one comma-joined "key" parameter. The batch's callbacks are all notified together of
 * either success or failure, based on that one response.
 */
package com.telvilia.mobile.common.abtest.data.internal

import com.telvilia.mobile.abtest.extentions.request.ABTestTrackResponseCallback
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.data.extractor.json.JsonBase
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class TrackABDataSender(private val network: CoupangNetwork) :
    TrackABDataScheduler.Sender<TrackABDataScheduler.ABTrackEvent> {

    override fun send(items: Collection<TrackABDataScheduler.ABTrackEvent>) {
        // Events without a callback still add their key to the request but receive no
        // notification.
        val callbackList: MutableList<ABTestTrackResponseCallback> = ArrayList()

        for (item in items) {
            val callback = item.callback
            if (callback != null) callbackList.add(callback)
        }
        network.post("/v3/abtest/tracking", JsonBase::class.java)
            .param("key", items.map { it.key }.joinToString(separator = ","))
            .build()
            .execute(object : HttpResponseCallback<JsonBase?>() {
                override fun onResponse(entity: JsonBase?) {
                    for (callback in callbackList) {
                        callback.success()
                    }
                }

                override fun onError(error: HttpNetworkError) {
                    // The parent's error handling runs before any callback is failed.
                    super.onError(error)
                    for (callback in callbackList) {
                        callback.fail(error)
                    }
                }
            })
    }
}
