/*
 * Turns cached log records into one JSON batch, posts it, and sorts the sent records into ones to
 * drop and ones to retry. onEmitter walks the cache items and converts each item's ext2 URL query
 * into a JSON object with parseQueryParams, stopping once the running size passes a limit. It
 * posts the array through parseBatchResponse, then hands the result to handleResponse. On failure,
 * handleResponse calls handleRetry for each item. The caller's removes set and updates list are
 * shared mutable output: items start in removes and move to updates when they may be retried.
 */
package com.telvilia.mobile.domain.advertising.logger.cachebox

import android.net.Uri
import com.telvilia.mobile.ads.cachebox.CbCacheBox
import com.telvilia.mobile.ads.cachebox.CbCacheBoxOffice
import com.telvilia.mobile.ads.cachebox.CbCacheItem
import com.telvilia.mobile.ads.cachebox.CbPostEmitter
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.domain.advertising.logger.BatchLoggingJob
import com.telvilia.mobile.domain.advertising.logger.UEParameter
import com.telvilia.mobile.domain.advertising.network.SynchronizationNetwork
import com.telvilia.mobile.domain.advertising.util.reportResult
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

class BatchLoggingEmitter(private val cacheBoxOffice: CbCacheBoxOffice) : CbPostEmitter {
    /**
     * One network helper per emitter, built with the retry timeout from UEParameter and reused for
     * every batch post.
     */
    private val syncNetwork: SynchronizationNetwork = SynchronizationNetwork(UEParameter.retryTimeoutMs)
    private val isQaEnvironment: Boolean = "qa".equals("release", ignoreCase = true)

    /**
     * Returns the query parameters as a JSON object plus a size estimate for them; the estimate is
     * what onEmitter checks against its batch limit.
     */
    fun parseQueryParams(url: String): Pair<JsonObject, Int> {
        val jsonParams = JsonObject()
        var parms = 0
        runCatching {
            val uri = Uri.parse(url)
            uri.queryParameterNames.forEach { name ->
                val value = uri.getQueryParameter(name)
                // eventType is left out of the payload and its size, and parameters without a
                // value are skipped.
                if (value != null && name != "eventType") {
                    // Each parameter adds its name and value lengths plus 5, so name "a" with
                    // value "bc" counts 1 + 2 + 5 = 8.
                    parms += name.length + value.length + 5
                    jsonParams.add(name, JsonPrimitive(value))
                }
            }
            uri
        }
        // If parsing throws partway, runCatching swallows the error and the parameters gathered so
        // far are still returned.
        return jsonParams to parms
    }

    fun handleResponse(
        result: Result<Any?>,
        list: List<CbCacheItem>,
        updateList: MutableList<CbCacheItem>,
        removes: MutableSet<CbCacheItem>
    ) {
        // Any failure inside, including a cast failure on the result, is caught and passed to
        // reportResult instead of reaching the caller.
        runCatching {
            val batchResponse = result.getOrNull() as BatchLoggingJob.JsonBatchResponse?
            val data = batchResponse?.rData
            if (data != null) {
                // A response with data counts as delivered: failed entries are only logged and
                // every sent item stays in removes.
                if (data.failedCount > 0) {
                    cacheBoxOffice.logger.log(
                        5,
                        "response failedCount: ${data.failedCount}"
                    )
                }
            } else {
                // No data, from a network failure or an empty body, sends every item to
                // handleRetry with the real exception or a placeholder one.
                list.forEach { item ->
                    handleRetry(
                        item, updateList, removes, result.exceptionOrNull()
                            ?: Exception("Empty Response Content")
                    )
                }
            }
        }.reportResult("BatchLoggingJob")
    }

    fun handleRetry(
        item: CbCacheItem,
        updateList: MutableList<CbCacheItem>,
        removes: MutableSet<CbCacheItem>,
        ex: Throwable?
    ) {
        // The attempt count goes up by one per failed post; with maxRetryCount 3, an item at 2
        // attempts is retried as attempt 3, while one at 3 attempts is lost.
        val retime = item.attemptTimes + 1
        if (retime <= UEParameter.maxRetryCount) {
            // Taking the item out of removes and putting it in updateList keeps it cached with its
            // new attempt count.
            removes.remove(item)
            item.attemptTimes = retime
            updateList.add(item)
            if (ex != null) {
                val error =
                    "BatchLoggingJob retry exception:$ex retry:$retime log:${item.ext2}"
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Throwable(error, ex))
            }
        } else {
            // Once retries run out the item is not re-added, so it stays in removes; the report
            // carries how long it has been since the item's timestamp.
            val duration = System.currentTimeMillis() - item.timestamp
            val error =
                "BatchLoggingJob retry loss exception:$ex duration:$duration log ${item.ext2}"
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Throwable(error, ex))
        }
    }

    /**
     * Posts the JSON payload to the configured endpoint and returns the parsed JsonBatchResponse
     * or the failure as a Result.
     */
    fun parseBatchResponse(payload: String): Result<Any?> {
        return syncNetwork.postJson(
            UEParameter.endpointUrl,
            BatchLoggingJob.JsonBatchResponse::class.java,
            null,
            payload
        )
    }

    /**
     * Called by the cache framework with empty removes and updates collections that it reads back
     * once this returns.
     */
    override fun onEmitter(
        box: CbCacheBox,
        cacheItems: List<CbCacheItem>,
        removes: HashSet<CbCacheItem>,
        updates: ArrayList<CbCacheItem>
    ) {
        var payloadSize = 0
        val jsonArray = JsonArray().apply {
            for (item in cacheItems) {
                val (jsonParams, size) = parseQueryParams(item.ext2)
                if (isQaEnvironment) {
                    jsonParams.add("qa_sdkEnv", JsonPrimitive(cacheBoxOffice.environment.toString()))
                    jsonParams.add("qa_sdkBox", JsonPrimitive(box.name))
                    jsonParams.add("qa_retryTimes", JsonPrimitive(item.attemptTimes))
                }
                // The loop stops at the first item whose size would push the total past the limit;
                // that item and all later ones are neither removed nor updated.
                if (size + payloadSize > UEParameter.requestTimeoutMs) {
                    break
                }
                payloadSize += size
                // Items are marked removed even when they yield no parameters, so empty records
                // are dropped without being sent.
                removes.add(item)
                if (!jsonParams.isEmpty) {
                    add(jsonParams)
                }
            }
        }
        // With nothing to send, no request is made and removes keeps only the empty records.
        if (!jsonArray.isEmpty) {
            cacheBoxOffice.logger.log(3, "doWork remove ${removes.size}")
            val job = cacheItems.filter { removes.contains(it) }
            val segmentResult = parseBatchResponse(jsonArray.toString())
            // The whole cacheItems list is passed, so on failure every item goes through
            // handleRetry, not only the ones that were sent.
            handleResponse(segmentResult, cacheItems, updates, removes)
            cacheBoxOffice.logger.log(3, "doWork result update ${updates.size} remove ${removes.size}")
        }
    }
}
