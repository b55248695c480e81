/*
 * Sends a list of log items to a URL as one JSON array and sorts them into succeeded and failed by
 * the outcome. sendBatch builds the body and calls the network, then splitByResult checks each
 * item's key against the failed keys the response names, or against every key when the request
 * itself failed.
 */
package com.telvilia.mobile.domain.advertising.logger.batchlogger

import com.telvilia.mobile.domain.advertising.logger.BatchLoggingJob
import com.telvilia.mobile.domain.advertising.logger.BatchLoggingNetwork
import com.google.gson.JsonArray

class BatchLoggerRequester(private val network: BatchLoggingNetwork) {

    fun sendBatch(url: String, items: List<BatchLoggerItem>): LogResult {
        val body = JsonArray().apply { items.forEach { add(it.jsonObject) } }.toString()
        val result = network.sendRequest(url, BatchLoggingJob.JsonBatchResponse::class.java, null, body)
        return splitByResult(items, result)
    }

    fun splitByResult(
        items: List<BatchLoggerItem>,
        result: Result<BatchLoggingJob.JsonBatchResponse>
    ): LogResult {
        val succeed = mutableListOf<BatchLoggerItem>()
        val failed = mutableListOf<BatchLoggerItem>()
        val failedEventKeys = collectFailedKeys(items, result)
        // Items are sorted by key, so items that share a failed key all go to failed.
        items.forEach { item ->
            if (failedEventKeys.contains(item.key)) failed.add(item) else succeed.add(item)
        }
        return LogResult(succeed, failed)
    }

    private fun collectFailedKeys(
        items: List<BatchLoggerItem>,
        result: Result<BatchLoggingJob.JsonBatchResponse>
    ): Set<String> {
        val keys = mutableSetOf<String>()
        result
            .onSuccess {
                // Each failed-event map contributes its "r" entry as a key; maps without one are
                // skipped, and a null list adds nothing.
                keys.addAll(it.rData.failedEvents?.mapNotNull { v -> v["r"] } ?: emptyList())
            }
        // A failed request marks every item of the batch as failed
        if (result.exceptionOrNull() != null) {
            keys.addAll(items.map { it.key })
        }
        return keys
    }

    /**
     * isAllFailed needs at least one failure and no success, so an empty batch gives false.
     */
    data class LogResult(
        val succeed: List<BatchLoggerItem>,
        val failed: List<BatchLoggerItem>,
        val isAllFailed: Boolean = succeed.isEmpty() && failed.isNotEmpty(),
    )
}
