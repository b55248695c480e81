/*
 * Drains stored ad log URLs from a local database to a batch endpoint in a loop. Each pass reads
 * up to UEParameter.maxCount rows, turns each URL's query parameters into a JSON object, and sends
 * as many as fit within the size limit as one array. handleBatchResult and handleRetry then sort
 * the rows into a remove set and an update list of bumped retry counts, which helper.applyBatch
 * writes back. AdMetrics counters track requests, retries, logged, failed and database write
 * failures along the way. The whole run holds a class-wide lock, so overlapping calls run one
 * after another.
 */
package com.telvilia.mobile.domain.advertising.logger

import android.content.Context
import android.net.Uri
import androidx.work.ListenableWorker
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetrics
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetricsUECountType
import com.telvilia.mobile.domain.advertising.util.reportResult
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

class BatchLoggingJob(
    private val context: Context,
    private val batchLogNetwork: BatchLoggingNetwork, private val helper: LoggingDatabaseHelper,
    private val adMetrics: AdMetrics,
    private val maxLoops: Int
) {

    fun doWork(): ListenableWorker.Result {
        synchronized(BatchLoggingJob::class.java) {
            // Any exception inside the loop is caught and passed to reportResult, and the method
            // still returns success.
            runCatching {
                for (i in 0 until maxLoops) {
                    if (!isNetworkAvailable()) {
                        L.log(TAG, "no network break")
                        break
                    }

                    // Rows come as (URL, retry count, time) triples; updates keep the URL and time
                    // and only bump the count.
                    val rows = helper.queryUrls(0, UEParameter.maxCount)

                    L.log(TAG, "doWork loop($i) size(${rows.size})")

                    if (rows.isEmpty()) {
                        L.log(TAG, "doWork empty break")
                        break
                    }

                    val jsonArray = JsonArray()
                    val updateRows = mutableListOf<Triple<String, Int, Long>>()
                    val removeSet = HashSet<String>()

                    var totalRequestSize = 0
                    for (row in rows) {
                        val (jsonObject, size) = parseQueryParams(row.first)
                        val requestSize = totalRequestSize + size

                        // The first row that would push the running size over
                        // UEParameter.requestTimeoutMs ends the scan. It and every later row are
                        // neither sent nor removed in this pass and stay for a later read.
                        if (requestSize > UEParameter.requestTimeoutMs) {
                            break
                        }

                        totalRequestSize = requestSize

                        // A row is marked for removal even when its JSON object is empty, so a URL
                        // that only carries eventType is deleted without being sent.
                        removeSet.add(row.first)

                        if (!jsonObject.isEmpty) {
                            jsonArray.add(jsonObject)
                        }
                    }

                    // When nothing was added, no request is sent, but applyBatch still runs below
                    // to delete the rows marked in removeSet.
                    if (!jsonArray.isEmpty) {
                        L.log(TAG, "doWork remove ${removeSet.size}")
                        val rowsToProcess = rows.filter { removeSet.contains(it.first) }

                        rowsToProcess.forEach { row ->
                            val urlWithParams = row.first
                            val retryCount = row.second
                            if (retryCount == 0) {
                                adMetrics.increment(urlWithParams, AdMetricsUECountType.UE_LOG_REQUEST)
                            } else {
                                adMetrics.increment(urlWithParams, AdMetricsUECountType.UE_RETRY_LOG_REQUEST)
                            }
                        }

                        val jsonString = jsonArray.toString()
                        val result = sendBatch(jsonString)
                        // handleBatchResult moves rows that will be retried from removeSet to
                        // updateRows. Afterwards removeSet holds only rows treated as delivered or
                        // given up.
                        handleBatchResult(result, rows, updateRows, removeSet)
                        L.log(TAG, "doWork result update ${updateRows.size} remove ${removeSet.size}")
                    }

                    val update = helper.applyBatch(updateRows, removeSet)
                    // Every URL left in removeSet is counted as logged here. handleRetry's give-up
                    // branch decrements this counter to offset rows dropped after their last
                    // retry.
                    adMetrics.increment(removeSet.toList(), AdMetricsUECountType.UE_LOGGED)

                    if (update.not()) {
                        adMetrics.increment(updateRows.map { it.first }, AdMetricsUECountType.UE_UPDATE_FAILED)
                        adMetrics.increment(removeSet.toList(), AdMetricsUECountType.UE_REMOVE_FAILED)
                    }

                    // A short read that was fully removed means the table was emptied, so another
                    // pass would find nothing.
                    if (rows.size < UEParameter.maxCount && removeSet.size == rows.size) {
                        L.log(TAG, "doWork all record complete break")
                        break
                    }
                }
            }.reportResult(TAG)
        }
        return ListenableWorker.Result.success()
    }

    private fun isNetworkAvailable(): Boolean {
        // When UEParameter.isEnabled is false, the connectivity check is skipped and the network
        // is treated as available.
        return !UEParameter.isEnabled || NetworkInfoUtil.isConnected(context.applicationContext)
    }

    private fun parseQueryParams(urlWithParams: String): Pair<JsonObject, Int> {
        val jsonObject = JsonObject()
        val uri = Uri.parse(urlWithParams)

        var totalLength = 0
        // Example: "?a=bc&eventType=x" yields {"a":"bc"} with size 1 + 2 + 5 = 8, and eventType is
        // left out.
        uri.queryParameterNames.forEach { paramName ->
            val paramValue = uri.getQueryParameter(paramName)
            if (paramValue != null && paramName != "eventType") {
                // 키/값 길이에 따옴표 4개와 콜론을 더한 JSON 항목 길이
                totalLength += paramName.length + paramValue.length + 5
                jsonObject.add(paramName, JsonPrimitive(paramValue))
            }
        }
        return Pair(jsonObject, totalLength)
    }

    private fun sendBatch(jsonString: String): Result<JsonBatchResponse> {
        @Suppress("UNCHECKED_CAST")
        return batchLogNetwork.sendRequest(
            UEParameter.endpointUrl,
            JsonBatchResponse::class.java,
            null,
            jsonString
        ) as Result<JsonBatchResponse>
    }

    private fun handleBatchResult(
        result: Result<JsonBatchResponse>,
        rows: List<Triple<String, Int, Long>>,
        updateRows: MutableList<Triple<String, Int, Long>>,
        removeSet: MutableSet<String>
    ) {
        runCatching {
            val responseDataModel = result.getOrNull()?.rData
            if (responseDataModel != null) {
                if (responseDataModel.failedCount > 0) {
                    // failedEvents entries carry a value under key "r", and entries without it are
                    // skipped. Each value is matched to the first row whose URL contains it.
                    responseDataModel.failedEvents?.forEach { failedEvent ->
                        val failedLog = failedEvent["r"] ?: return@forEach
                        val eventLog = rows.firstOrNull { row -> row.first.contains(failedLog) }

                        eventLog?.let {
                            handleRetry(it, updateRows, removeSet)
                        }
                    }
                }
            } else {
                // Without response data, every row read in this pass goes to handleRetry. The
                // request error, or an "Empty Response Content" exception, is attached to the
                // report.
                rows.forEach { row ->
                    // 응답이 실패하면 실패한 요청에 대해 재시도 처리 (Empty Response Content 추가)
                    handleRetry(
                        row,
                        updateRows,
                        removeSet,
                        result.exceptionOrNull() ?: Exception("Empty Response Content")
                    )
                }
            }
        }.reportResult(TAG)
    }

    private fun handleRetry(
        row: Triple<String, Int, Long>,
        updateRows: MutableList<Triple<String, Int, Long>>,
        removeSet: MutableSet<String>,
        exception: Throwable? = null
    ) {
        val retryCount = row.second + 1
        // With a UEParameter.maxRetryCount of 3, a row read with count 2 becomes 3 and is kept.
        // One read with count 3 becomes 4 and is dropped.
        if (retryCount <= UEParameter.maxRetryCount) {
            removeSet.remove(row.first)
            updateRows.add(Triple(row.first, retryCount, row.third))
            exception?.let { e ->
                val message = "$TAG retry exception:$e retry:$retryCount log:${row.first}"
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Throwable(message, e))
            }
        } else {
            adMetrics.increment(row.first, AdMetricsUECountType.UE_FAILED)
            adMetrics.decrement(row.first, AdMetricsUECountType.UE_LOGGED)
            val duration = System.currentTimeMillis() - row.third
            val message = "$TAG retry loss exception:$exception duration:$duration log ${row.first}"
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Throwable(message, exception))
        }
    }

    fun checkDatabaseEmpty() {
        // Reads at most one row. Any remaining row is reported as an error and the whole database
        // is reset.
        val rows = helper.queryUrls(0, 1)
        if (rows.isNotEmpty()) {
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Throwable("validateEmptyData db still notEmpty"))
            helper.resetDatabase()
        }
    }

    /**
     * Response wrapper that exposes rData through getRdata for the JsonResponse base.
     */
    internal class JsonBatchResponse(val rData: BatchResponseVO) : JsonResponse() {
        override fun getRdata(): BatchResponseVO = rData
    }

    data class BatchResponseVO(
        val totalCount: Int = 0,
        val failedCount: Int = 0,
        val failedEvents: List<Map<String, String>>? = null
    ) : VO

    companion object {
        const val TAG = "BatchLoggingJob"
    }
}
