/*
 * Sends stored UE log items to a bulk event endpoint in batches. doWork walks each entry from
 * ueStore.iterator, fetches up to WORK_SIZE items per loop, turns each item's URL query parameters
 * into a JSON object with parseQueryParams, and posts them as one array through postBatch.
 * handleResponse and handleFailedItem then decide which items go back to the store with a higher
 * attempt count and which are removed. Work is serialised on the class object, and every step is
 * counted in AdMetrics.
 */
package com.telvilia.mobile.domain.advertising.logger

import android.content.Context
import android.net.Uri
import androidx.work.ListenableWorker
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetrics
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetricsUECountType
import com.telvilia.mobile.domain.advertising.logger.store.UEStore
import com.telvilia.mobile.domain.advertising.logger.store.UEStoreItem
import com.telvilia.mobile.domain.advertising.util.reportResult
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

class UEStoreJob(
    private val context: Context,
    private val batchLogNetwork: BatchLoggingNetwork,
    private val ueStore: UEStore,
    private val adMetrics: AdMetrics,
    private val maxLoops: Int
) {
    companion object {
        const val TAG = "UEStoreJob"

        /**
         * Largest number of items requested from the store per loop; a shorter batch lets doWork
         * stop early.
         */
        const val WORK_SIZE = 30
    }

    /**
     * Builds a flat JSON object from the payload's query parameters, leaving out eventType and
     * parameters with no value, and returns it with an estimated size; for example pid=abc adds 3
     * + 3 + 5 = 11.
     */
    private fun parseQueryParams(payload: String): Pair<JsonObject, Int> {
        val result = JsonObject()
        val parsedUri = Uri.parse(payload)
        var size = 0
        parsedUri.queryParameterNames.forEach {
            parsedUri.getQueryParameter(it)?.let { p ->
                if(it == "eventType") {
                    return@let
                }
                // approximate serialized size of "key":"value" plus separator
                size += it.length + p.length + 5
                result.add(it, JsonPrimitive(p))
            }
        }
        return Pair(result, size)
    }

    /**
     * Sends the JSON array text as the request body and expects a JsonBatchResponse; doWork passes
     * the outcome straight to handleResponse.
     */
    private fun postBatch(payload: String) = batchLogNetwork.sendRequest(
        "https://mercury.example/bulk-event",
        JsonBatchResponse::class.java,
        null,
        payload
    )

    /**
     * Runs inside runCatching, so any exception here, such as a reply that is not a
     * JsonBatchResponse, is only reported under TAG. With no rData, every fetched item is treated
     * as failed, with the request error or an empty-response exception as cause; otherwise each
     * failed event's r value is matched to the first item whose url contains it, and that item is
     * retried without a cause.
     */
    private fun handleResponse(
        batchResult: Result<Any>,
        items: List<UEStoreItem>,
        handleList: ArrayList<UEStoreItem>,
        removeList: MutableSet<UEStoreItem>
    ) = runCatching {
        val batchResponse = batchResult.getOrNull() as JsonBatchResponse?
        val responseData = batchResponse?.rData
        if (responseData == null) {
            // handle retry
            items.forEach {
                val cause = batchResult.exceptionOrNull() ?: Exception("Empty Response Content")
                handleFailedItem(it, handleList, removeList, cause)
            }
        } else if (responseData.failedCount > 0) {
            // retry
            responseData.failedEvents?.forEach { map ->
                map["r"]?.also { rPayload ->
                    items.firstOrNull { it.url.contains(rPayload) }?.also {
                        handleFailedItem(it, handleList, removeList, null)
                    }
                }
            }
        }
    }.reportResult(TAG)

    /**
     * While the next attempt count is at most 3, the item is taken out of removeList so the store
     * keeps it, and an incremented copy joins handleList; for example attemptTimes 2 becomes 3. An
     * item that fails with attemptTimes 3 stays in removeList, is counted as UE_FAILED, and has
     * UE_LOGGED decremented to offset the increment doWork later applies to every removed item.
     */
    private fun handleFailedItem(
        item: UEStoreItem,
        handleList: ArrayList<UEStoreItem>,
        removeList: MutableSet<UEStoreItem>,
        cause: Throwable?
    ) {
        val currentTime = System.currentTimeMillis()
        val nextAttemptTimes = item.attemptTimes + 1

        if (nextAttemptTimes <= 3) {
            removeList.remove(item)
            handleList.add(item.copy(attemptTimes = nextAttemptTimes))
            // Only failures that carry a cause are reported; failed events named in a reply pass
            // null.
            cause?.also {
                val payload = item.payload?.subSequence(0, 10)
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                    Throwable("BatchLoggingJob retry exception:$cause retry:$nextAttemptTimes log:$payload", cause)
                )
            }
        } else {
            adMetrics.increment(item, AdMetricsUECountType.UE_FAILED)
            adMetrics.decrement(item, AdMetricsUECountType.UE_LOGGED)
            val diff = currentTime - item.attemptTimes
            val payload = item.payload?.subSequence(0, 10)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                Throwable("BatchLoggingJob retry loss exception:$cause duration:$diff log $payload", cause)
            )
        }
    }

    /**
     * When UEParameter.isEnabled is false, the network is assumed available and connectivity is
     * not checked.
     */
    private fun isNetworkAvailable() = if (UEParameter.isEnabled) NetworkInfoUtil.isNetworkConnected(context.applicationContext) else true

    @Suppress("ComplexMethod")
    fun doWork(): ListenableWorker.Result {
        // Locks on the class object, so only one doWork runs at a time in the process, whichever
        // instance calls it.
        synchronized(UEStoreJob::class.java) {
            ueStore.iterator(UEStoreItem.Type.UE.ordinal).forEach {
                // Each store entry runs in its own runCatching, so an exception in one entry is
                // reported and the next entry still runs.
                runCatching {
                    run block@{
                        // Runs at most maxLoops batches; return@block leaves the loop early when
                        // there is no network, when a fetch is empty, or when a short batch is
                        // fully consumed.
                        repeat(maxLoops) { loop ->
                            if (!isNetworkAvailable()) {
                                L.block(TAG, "no network break")
                                return@block
                            }

                            val currentItems = it.get(UEStoreItem.Type.UE.ordinal, WORK_SIZE)
                            L.block(TAG, "doWork loop($loop) size(${currentItems.size})")

                            if (currentItems.isEmpty()) {
                                L.block(TAG, "doWork empty break")
                                return@block
                            }

                            var sum = 0
                            val jsonArray = JsonArray()
                            val targetSet: MutableSet<UEStoreItem> = hashSetOf()
                            val handleList: ArrayList<UEStoreItem> = arrayListOf()

                            // all stops at the first item whose size would push sum past
                            // UEParameter.requestTimeoutMs. Items are therefore taken in order,
                            // and the rest wait for a later loop. Items with no payload join
                            // targetSet without being sent, and empty objects are removed but
                            // never added to the array.
                            currentItems.all { item ->
                                item.payload?.let { p ->
                                    parseQueryParams(p)?.let { pair ->
                                        if (sum + pair.second <= UEParameter.requestTimeoutMs) {
                                            sum += pair.second
                                            targetSet.add(item)
                                            pair.first?.takeIf { !it.isEmpty }?.also { jsonArray.add(it) }
                                            true
                                        } else {
                                            false
                                        }
                                    } ?: run {
                                        targetSet.add(item)
                                        true
                                    }
                                } ?: run {
                                    targetSet.add(item)
                                    true
                                }
                            }

                            // When there is nothing to send, the request is skipped, but targetSet
                            // is still passed to the store below.
                            if (!jsonArray.isEmpty) {
                                L.block(TAG, "doWork remove ${targetSet.size}")

                                // First sends count as UE_LOG_REQUEST, and items with earlier
                                // attempts count as UE_RETRY_LOG_REQUEST.
                                currentItems.filter { item ->
                                    targetSet.any { item == it }
                                }.forEach { item ->
                                    if (item.attemptTimes == 0) {
                                        adMetrics.increment(item, AdMetricsUECountType.UE_LOG_REQUEST)
                                    } else {
                                        adMetrics.increment(item, AdMetricsUECountType.UE_RETRY_LOG_REQUEST)
                                    }
                                }

                                if (handleList.isNotEmpty()) {
                                    runCatching { it.handle(null, handleList) }
                                    handleList.clear()
                                }

                                // handleResponse may take retried items out of targetSet and add
                                // their incremented copies to handleList before both reach the
                                // store.
                                postBatch(jsonArray.toString()).also { batchResult ->
                                    handleResponse(batchResult, currentItems, handleList, targetSet)
                                }
                                L.block(TAG, "doWork result update ${handleList.size} remove ${targetSet.size}")
                            }

                            // At this point targetSet holds the items to drop and handleList holds
                            // the retry copies; both go to the same store entry.
                            it.handle(targetSet, handleList)

                            // Every item left in targetSet counts as logged, including items with
                            // no payload and items dropped after their last attempt.
                            adMetrics.incrementAll(targetSet.toList(), AdMetricsUECountType.UE_LOGGED)

                            // A batch shorter than WORK_SIZE with every item taken means the entry
                            // is drained; for example, 12 fetched and 12 in targetSet stops the
                            // loop. If any item was retried or held back by the size limit, the
                            // loop continues.
                            if (currentItems.size < WORK_SIZE) {
                                if (targetSet.size == currentItems.size) {
                                    L.block(TAG, "doWork all record complete break")
                                    return@block
                                }
                            }
                        }
                    }
                }.reportResult(TAG)
            }
        }
        // Success is returned whatever happened to individual items; failures show up only through
        // reportResult and the metrics.
        return ListenableWorker.Result.success()
    }

    /**
     * Reply body with defaults for missing fields; each map in failedEvents describes one failed
     * event, and its r value is matched against item urls.
     */
    data class BatchResponseVO(
        val totalCount: Int = 0,
        val failedCount: Int = 0,
        val failedEvents: List<Map<String, String>>? = null
    ) : VO

    /**
     * Exposes rData as the response data returned by getRdata.
     */
    class JsonBatchResponse(val rData: BatchResponseVO): JsonResponse() {
        override fun getRdata(): BatchResponseVO = rData
    }
}
