/*
 * Queues log items in memory and on disk and sends them in batches capped by byte size, retrying
 * failures. A single-thread scheduler runs add, the auto-send ticks and result handling, while
 * each HTTP call runs on a two-thread pool and hands its result back to the scheduler. When
 * nothing is queued or in flight, up to DISK_FETCH_SIZE stored items are reloaded. Retryable
 * failures are requeued and restored to disk, while successes and exhausted items are deleted and
 * counted in metrics.
 */
package com.telvilia.mobile.domain.advertising.logger.batchlogger

import com.telvilia.mobile.domain.advertising.logger.BatchLoggingNetwork
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetrics
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetricsUECountType
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class MercuryBatchLogger(
    override val config: BatchLoggerConfig,
    private val diskStore: BatchLoggerDiskStore,
    private val adMetrics: AdMetrics,
    batchLoggingNetwork: BatchLoggingNetwork,
) : BatchLogger {

    companion object {
        const val DISK_FETCH_SIZE = 100
    }

    private var autoSendFuture: ScheduledFuture<*>? = null
    /**
     * Number of batches sent to requestExecutor whose results are not yet handled; it is raised in
     * sendPending and lowered on the scheduler after handleResult.
     */
    private var inFlightCount = 0

    private val requester = BatchLoggerRequester(batchLoggingNetwork)
    private val scheduler = Executors.newSingleThreadScheduledExecutor()
    private val requestExecutor = Executors.newFixedThreadPool(2)
    private val pendingItems = mutableListOf<BatchLoggerItem>()

    override fun add(item: BatchLoggerItem) {
        ExecutorUtil.execute(scheduler) {
            pendingItems.add(item)
            val storeType = diskStore.insertItem(item)
            item.diskStoreType = storeType
            if (storeType == BatchLoggerItem.DiskStoreType.NONE) {
                adMetrics.increment(item.ueStoreItem, AdMetricsUECountType.UE_SAVED)
            }

            // Starts a send on the scheduler thread right away rather than waiting for the next
            // auto-send tick.
            if (item.isSendImmediately) send()
        }
    }

    override fun addUeUrl(url: String) {
        super.addUeUrl(url)
    }

    override fun send() {
        // Swallowing exceptions keeps a failing run from suppressing later runs of the fixed-delay
        // schedule.
        runCatching {
            sendPending()
        }
    }

    override fun startAutoSending() {
        runCatching {
            // This return leaves startAutoSending through the inline runCatching, so a second call
            // keeps the existing schedule; the first tick comes one batchCycleMs after starting.
            if (autoSendFuture != null) return
            autoSendFuture = scheduler.scheduleWithFixedDelay(
                ::send,
                config.batchCycleMs,
                config.batchCycleMs,
                TimeUnit.MILLISECONDS
            )
        }
    }

    override fun stopAutoSending() {
        runCatching {
            // cancel(false) lets a send that is already running finish, and clearing the field
            // lets startAutoSending schedule again.
            autoSendFuture?.cancel(false)
            autoSendFuture = null
        }
    }

    private fun sendPending() {
        // Refill from disk only when nothing is queued or in flight
        if (pendingItems.isEmpty() && inFlightCount == 0) {
            // Stored items that can no longer retry are deleted and counted as UE_FAILED instead
            // of being queued.
            val (storable, nonStorable) = diskStore
                .loadItems(DISK_FETCH_SIZE)
                .partition(BatchLoggerItem::canRetry)

            pendingItems.addAll(storable)
            diskStore.deleteItems(nonStorable)
            recordMetrics(nonStorable, AdMetricsUECountType.UE_FAILED)
        }

        if (pendingItems.isEmpty()) return
        val currentItems = pendingItems.pollBy(config.limitContentLengthByte)
        if (currentItems.isEmpty()) return

        // Counted before submitting, so a tick that runs before this result is handled does not
        // refill from disk.
        inFlightCount += 1
        ExecutorUtil.execute(requestExecutor) {
            recordMetrics(
                currentItems.filter { it.retryCount == 0 },
                AdMetricsUECountType.UE_LOG_REQUEST
            )
            recordMetrics(
                currentItems.filter { it.retryCount > 0 },
                AdMetricsUECountType.UE_RETRY_LOG_REQUEST
            )

            val result = requester.sendBatch(config.endpointUrl, currentItems)
            // The result goes back to the scheduler, so pendingItems and inFlightCount change only
            // on that thread here.
            ExecutorUtil.execute(scheduler) {
                handleResult(result)
                inFlightCount -= 1
            }
        }
    }

    fun handleResult(logResult: BatchLoggerRequester.LogResult) {
        // The attempt count rises only when some item in the batch succeeded, so a batch that
        // failed as a whole, such as one whose request failed, is retried without using up an
        // attempt.
        val (restoreItems, nonRetryItems) = logResult.failed
            .map { it.toNextRetryItem(logResult.isAllFailed.not()) }
            .partition { it.canRetry }

        pendingItems.addAll(restoreItems)
        diskStore.restoreItems(restoreItems)
        diskStore.deleteItems(logResult.succeed + nonRetryItems)
        recordMetrics(logResult.succeed, AdMetricsUECountType.UE_LOGGED)

        recordMetrics(nonRetryItems, AdMetricsUECountType.UE_FAILED)
    }

    private fun recordMetrics(items: List<BatchLoggerItem>, type: AdMetricsUECountType) {
        adMetrics.incrementAll(items.map(BatchLoggerItem::ueStoreItem), type)
    }

    // ignore size over item
    private fun MutableList<BatchLoggerItem>.pollBy(sizeBytes: Int): List<BatchLoggerItem> {
        // Takes the longest leading run whose summed lengths stay within sizeBytes. Example: a
        // limit of 100 with lengths 40, 50 and 30 gives totals of 40, 90 and 120, so the first two
        // are taken. If the first item alone exceeds the limit, nothing is taken.
        var totalLength = 0L
        val poll = this.takeWhile {
            totalLength += it.approximateJsonObjectLength
            totalLength <= sizeBytes
        }
        this.removeAll(poll.toSet())
        return if (poll.isEmpty()) emptyList() else poll
    }
}
