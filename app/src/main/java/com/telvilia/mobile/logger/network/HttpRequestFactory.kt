/*
 * Builds one POST request from a batch of session events, choosing the bulk URL when there is more
 * than one event and serializing the batch through the transformer.
 */
package com.telvilia.mobile.logger.network

import com.telvilia.mobile.logger.SessionEvent
import com.telvilia.mobile.logger.Transformer
import com.telvilia.mobile.logger.TransformerException

class HttpRequestFactory(private val transformer: Transformer<SessionEvent>,
                         private val requestUrlProvider: RequestUrlProvider) : RequestFactory {
    override fun make(events: List<SessionEvent>): Request? {
        val bulkRequest = events.size > 1
        val url = requestUrlProvider.buildRequestUrl(bulkRequest)

        val payload: String
        payload = try {
            transformer.transform(events)
        } catch (e: TransformerException) {
            // A failed transform drops the whole batch, so the caller gets null rather than an
            // exception.
            return null
        }
        val failureCallbacks = ArrayList<FailureCallback?>(events.size)
        for (event in events) {
            failureCallbacks.add(event.failureCallback)
        }
        // Copying through a HashSet keeps each callback once, a single null included, in no
        // guaranteed order.
        return HttpRequest(
            url,
            payload,
            ArrayList(HashSet(failureCallbacks))
        )
    }
}
