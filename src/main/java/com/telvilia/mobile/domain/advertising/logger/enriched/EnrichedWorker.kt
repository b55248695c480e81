/*
 * Uploads queued enriched view events as protobuf batches from a Hilt-injected WorkManager worker.
 * doWork walks every enriched-type store, and processStore reads size-limited batches and keeps
 * one item per event id. sendBatch posts the batch, and handleResponse with retryOrReport splits
 * the items into a retry list and a delete set. After each round, store.handle receives both.
 */
package com.telvilia.mobile.domain.advertising.logger.enriched

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Request
import com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Response
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetFactory
import com.telvilia.mobile.domain.advertising.AdInitState
import com.telvilia.mobile.domain.advertising.logger.UEParameter
import com.telvilia.mobile.domain.advertising.logger.store.UEStore
import com.telvilia.mobile.domain.advertising.logger.store.UEStoreItem
import com.telvilia.mobile.domain.advertising.logger.store.UEUnitStore
import com.telvilia.mobile.domain.advertising.util.logError
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class EnrichedWorker @AssistedInject constructor(
        @Assisted private val context: Context,
        @Assisted private val workerParams: WorkerParameters,
        private val enrichedNetwork: EnrichedNetwork,
        private val ueStore: UEStore
) : Worker(context, workerParams) {

    /**
     * Input key "name" equal to "daemon" selects 60 items per read and 6 retries, instead of
     * WORK_SIZE (30) and 3.
     */
    private val isDaemon = workerParams.inputData.getString("name") == "daemon"
    private val batchSize = if (isDaemon) 60 else WORK_SIZE
    private val maxRetries = if (isDaemon) 6 else 3
    private val retryResult = Result.retry()
    override fun doWork(): Result {
        L.d(TAG, "doWork into name:$isDaemon")
        ueStore.iterator(UEStoreItem.Type.Enriched.ordinal).forEach {
            val result = processStore(it)
            // The first store that asks for a retry ends the run with retry, and the remaining
            // stores are skipped.
            if (result == retryResult) {
                return result
            }
        }

        return Result.success()
    }

    private fun processStore(store: UEUnitStore): Result {
        // Allows at most maxRetries * 2 rounds per store (6 normally, 12 for the daemon), and
        // stops early when a read or the deduplicated batch is empty.
        for (attempt in 0 until maxRetries * 2) {
            if (isDaemon && AdInitState.dcoInitialized.value == true) {
                return Result.success()
            }
            if (!NetworkInfoUtil.isNetworkAvailable(context)) {
                // Without a network, the daemon asks WorkManager to retry later, while other runs
                // finish as successful.
                return if (isDaemon) {
                    Result.retry()
                } else {
                    Result.success()
                }
            }

            val ueStoreList = store.get(UEStoreItem.Type.Enriched.ordinal, batchSize)
            L.d(TAG, "doWork ueStore ${ModularWidgetFactory.className(store)}, size: ${ueStoreList.size}")
            if (ueStoreList.isEmpty()) {
                break
            }
            val uniqueEnrichedMap = HashMap<String, UEStoreItem>()

            // Items cut here are neither sent nor put in the delete set this round.
            val ueStoreListRange = ueStoreList.takeWithinSizeLimit()

            // Per event id, keep the item with the earliest timestamp
            ueStoreListRange.forEach { item ->
                val existingItem = uniqueEnrichedMap[item.eventId]

                if (existingItem == null) {
                    uniqueEnrichedMap[item.eventId] = item
                } else {
                    // A missing timestamp counts as 0, so an untimed item replaces a timestamped
                    // duplicate; on equal timestamps the first item read stays.
                    val existingTimestamp = existingItem.timeStamp ?: 0L
                    val currentTimestamp = item.timeStamp ?: 0L
                    if (existingTimestamp > currentTimestamp) {
                        uniqueEnrichedMap[item.eventId] = item
                    }
                }
            }

            if (uniqueEnrichedMap.values.isEmpty()) {
                break
            }
            val retry = mutableListOf<UEStoreItem>()
            // Holds every item in range, including the duplicates that were not sent; only
            // requeued items are removed, so store.handle deletes the rest.
            val deleteList = ueStoreListRange.toMutableSet()
            val batches = uniqueEnrichedMap.values
            sendBatch(batches, retry, deleteList)
            store.handle(deleteList, retry)
        }
        return Result.success()
    }

    /**
     * Returns the longest prefix whose summed sizes stay within UEParameter.requestTimeoutMs.
     * Example: sizes 40, 50, 30 with a limit of 100 give totals 40, 90, 120, so the loop stops at
     * index 2 and keeps two items. If the first item alone exceeds the limit, the result is empty
     * and processStore stops for that store.
     */
    private fun List<UEStoreItem>.takeWithinSizeLimit(): List<UEStoreItem> {
        var totalSize = 0
        var actualSize = size
        for ((index, ueStoreItem) in this.withIndex()) {
            totalSize += ueStoreItem.size
            L.d(TAG, "UEStoreItem size: ${ueStoreItem.size}, total size: $totalSize")
            if (totalSize > UEParameter.requestTimeoutMs) {
                actualSize = index
                break
            }
        }
        return this.subList(0, actualSize).apply {
            L.d(TAG, "ueStore query size: ${this@takeWithinSizeLimit.size}, actualList: ${this.size}")
        }
    }

    private fun sendBatch(
            batches: Collection<UEStoreItem>,
            retry: MutableList<UEStoreItem>,
            deleteList: MutableSet<UEStoreItem>
    ) {
        // If no proto can be built, nothing is requeued, so the whole range stays in deleteList.
        val request = EnrichedProto().buildRequest(batches) ?: run {
            logError("Enriched Failed to convert Proto")
            return
        }

        handleResponse(postProto(request), batches, retry, deleteList)
    }

    private fun handleResponse(
            result: kotlin.Result<Response>,
            batches: Collection<UEStoreItem>,
            retry: MutableList<UEStoreItem>,
            deleteList: MutableSet<UEStoreItem>
    ) {
        // runCatching swallows any exception thrown while inspecting the response, and because it
        // is inline, the return exits handleResponse.
        runCatching {
            val r = result.getOrNull()
            val data = r?.data
            // A failed call, or a reply without data, sends every batch item to retryOrReport
            // along with the call's exception.
            if (r == null || data == null) {
                val e = result.exceptionOrNull()
                batches.forEach {
                    retryOrReport(it, retry, deleteList, e)
                }
                return
            }

            // Each failed id is matched to the first batch item with that event id, and unknown
            // ids are ignored. Items that are not listed stay in deleteList.
            if (data.failedCount > 0L) {
                data.failedEventsList?.forEach { failedId ->
                    batches.find { it.eventId == failedId }?.let { unit ->
                        retryOrReport(unit, retry, deleteList, null)
                    }
                }
            }
        }
    }

    /**
     * With maxRetries 3, attemptTimes 2 gives 3, so a copy is queued and the original leaves
     * deleteList. At attemptTimes 3 the count becomes 4, so the failure is reported and the item
     * is deleted.
     */
    private fun retryOrReport(unit: UEStoreItem, retry: MutableList<UEStoreItem>, deleteList: MutableSet<UEStoreItem>, e: Throwable?) {
        val retryTimes = unit.attemptTimes + 1
        if (retryTimes <= maxRetries) {
            retry.add(unit.copy(attemptTimes = retryTimes))
            deleteList.remove(unit)

            e?.let {
                val exception = Throwable("EnrichedWorker retry exception:$it retry:$retryTimes", it)
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(exception)
            }
        } else {
            val exception = Throwable("EnrichedWorker failedEvent ${unit.eventId}")
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(exception)
        }
    }

    /**
     * Sends to URL_PROTO with a null second argument and parses the reply with the protobuf
     * Response parser.
     */
    private fun postProto(request: Request): kotlin.Result<Response> {
        return enrichedNetwork.sendRequest(
                URL_PROTO,
                null,
                request,
                Response.parser()
        )
    }

    data class BatchResponseVO(
            val totalCount: Int = 0,
            val failedCount: Int = 0,
            val failedEvents: List<String>? = null
    ) : VO

    class JsonBatchResponse(val rData: BatchResponseVO) : JsonResponse() {
        override fun getRdata() = rData
    }

    companion object {
        const val TAG = "EnrichedWorker"
        const val URL = "https://events.example/enriched-view-event"
        const val URL_PROTO = "https://events.example/enriched-view-event-protobuf"
        const val WORK_SIZE = 30
    }
}
