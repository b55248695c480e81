/*
 * Measures time spent on a product detail page by building paired start and end TimeSpentLog
 * entries, queuing them in pendingLogs and sending them one by one through FluentLogger. Landing
 * parameters and a Property fill one shared data model, and every builder copies its ids, visit
 * key and search fields into the log. sequenceNumber forms the "sdp_N" page view key and only
 * moves forward after an end log, so a start log and the end log that closes it carry the same
 * key. A vendor item change ends the current visit, flushes the queue, then starts a new visit for
 * the new id. Before sending, the queued logs get the session key, may have a trailing BACKGROUND
 * end log rebuilt, and have missing ids filled from the other logs in the batch.
 */
package com.telvilia.mobile.domain.sdp.util

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.internal.schema.TimeSpentLog
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.Property
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailLandingParam
import com.telvilia.mobile.domain.sdp.presentation.model.SDPClickDurationDataModel
import dagger.hilt.android.scopes.ActivityScoped

@ActivityScoped
class SDPClickDurationManager {

    private val dataModel: SDPClickDurationDataModel by lazy {
        makeSDPClickDurationDataModel()
    }

    /**
     * Counter for the page view key; for example a start log and its end log both get "sdp_1",
     * then the next start log gets "sdp_2".
     */
    private var sequenceNumber: Int = 1
    /**
     * Captured once at construction and used only by buildEmptyVisitStartLog, so empty-visit start
     * logs record when the manager was created, not when the log was built.
     */
    private val startTime: String = System.currentTimeMillis().toString()
    var enabled = false
    private var sessionKey: String? = null
    /**
     * Queue drained by flushPendingLogs; logs added here are not sent until that method runs.
     */
    val pendingLogs = mutableListOf<TimeSpentLog>()
    /**
     * Written into the event type of the next regular end log and reset to UNLABELED_EXIT after
     * each end log, so a label set through updateExitReason covers only one visit.
     */
    private var exitReason = SdpDurationExit.UNLABELED_EXIT

    private fun makeSDPClickDurationDataModel(): SDPClickDurationDataModel {
        return SDPClickDurationDataModel()
    }

    private fun setCurrentVendorItemId(vendorItemId: Long) {
        dataModel.vendorItemId = vendorItemId
    }

    /**
     * Both logs are built from the same sequence number because the end log increments it only
     * after it is built; the pair waits in the queue until the next flush.
     */
    fun addEmptyVisitLogs(cause: EmptySdpVisitKeyCause) {
        pendingLogs.apply {
            add(buildEmptyVisitStartLog(cause))
            add(buildEmptyVisitEndLog(cause))
        }
    }

    /**
     * First pass takes the first non-null product, item and vendor item id found in any log of the
     * batch; second pass writes them into logs whose own field is null. For example, a start log
     * with no product id and an end log with 42 both end up with 42.
     */
    fun fillMissingFields(sdpClickCopies: List<TimeSpentLog>) {
        var productId: Long? = null
        var itemId: Long? = null
        var vendorItemId: Long? = null
        var visitKey: String? = null

        sdpClickCopies.forEach { log ->
            log.getProductId()?.let {
                if (productId == null) productId = it
            }
            log.getItemId()?.let {
                if (itemId == null) itemId = it
            }
            log.getVendorItemId()?.let {
                if (vendorItemId == null) vendorItemId = it
            }
            log.getSdpVisitKey()?.let {
                // An empty visit key is replaced by a later non-null one, so a non-empty key wins
                // over an earlier empty string.
                if (visitKey == null || visitKey!!.isEmpty()) visitKey = it
            }
        }

        sdpClickCopies.forEach { log ->
            if (log.productId == null) log.productId = productId
            if (log.itemId == null) log.itemId = itemId
            if (log.vendorItemId == null) log.vendorItemId = vendorItemId
            // Only a null key is filled here; a log that already has an empty key keeps it.
            if (log.getSdpVisitKey() == null) log.sdpVisitKey = visitKey
        }
    }

    fun buildEmptyVisitStartLog(cause: EmptySdpVisitKeyCause): TimeSpentLog {
        return TimeSpentLog.Builder()
            .setIsStart(true)
            .setTimeStamp(startTime)
            .setItemId(dataModel.productItemId)
            .setProductId(dataModel.productId)
            .setVendorItemId(dataModel.vendorItemId)
            .setSdpVisitKey(dataModel.sdpVisitKey)
            .setQuery(dataModel.searchKeyword ?: "")
            .setSearchId(dataModel.searchId)
            .setSourceType(dataModel.sourceType ?: "")
            .setPageViewKey("sdp_" + sequenceNumber)
            .setEmptySdpVisitKeyCause(cause.name)
            .build()
    }

    fun buildEmptyVisitEndLog(cause: EmptySdpVisitKeyCause): TimeSpentLog {
        val log = TimeSpentLog.Builder()
            .setIsStart(false)
            .setTimeStamp(System.currentTimeMillis().toString())
            .setItemId(dataModel.productItemId)
            .setProductId(dataModel.productId)
            .setVendorItemId(dataModel.vendorItemId)
            .setSdpVisitKey(dataModel.sdpVisitKey)
            .setQuery(dataModel.searchKeyword ?: "")
            .setSearchId(dataModel.searchId)
            .setSourceType(dataModel.sourceType ?: "")
            .setPageViewKey("sdp_" + sequenceNumber)
            .setEmptySdpVisitKeyCause(cause.name)
            .build()

        // Advancing only after the end log is built keeps the pair on one page view key, and
        // resetting the reason stops it leaking into the next visit.
        sequenceNumber++
        exitReason = SdpDurationExit.UNLABELED_EXIT

        return log
    }

    fun buildVisitStartLog(): TimeSpentLog {
        return TimeSpentLog.Builder()
            .setIsStart(true)
            .setTimeStamp(System.currentTimeMillis().toString())
            .setItemId(dataModel.productItemId)
            .setProductId(dataModel.productId)
            .setVendorItemId(dataModel.vendorItemId)
            .setSdpVisitKey(dataModel.sdpVisitKey)
            .setQuery(dataModel.searchKeyword ?: "")
            .setSearchId(dataModel.searchId)
            .setSourceType(dataModel.sourceType ?: "")
            .setPageViewKey("sdp_" + sequenceNumber)
            .build()
    }

    /**
     * Unlike the start builders, this sets the event type from exitReason, so it must be called
     * before the reason is reset.
     */
    fun buildVisitEndLog(): TimeSpentLog {
        val log = TimeSpentLog.Builder()
            .setIsStart(false)
            .setTimeStamp(System.currentTimeMillis().toString())
            .setItemId(dataModel.productItemId)
            .setProductId(dataModel.productId)
            .setVendorItemId(dataModel.vendorItemId)
            .setSdpVisitKey(dataModel.sdpVisitKey)
            .setQuery(dataModel.searchKeyword ?: "")
            .setSearchId(dataModel.searchId)
            .setEventType(exitReason.name)
            .setSourceType(dataModel.sourceType ?: "")
            .setPageViewKey("sdp_" + sequenceNumber)
            .build()

        sequenceNumber++
        exitReason = SdpDurationExit.UNLABELED_EXIT

        return log
    }

    /**
     * When the last labeled exit was BACKGROUND, the final log in the list is dropped and rebuilt
     * with a fresh timestamp and the BACKGROUND event type. The counter is stepped back first so
     * the rebuilt log reuses the dropped log's key when that log was the most recent end log, and
     * buildVisitEndLog steps it forward again.
     */
    fun replaceBackgroundLog(sdpClickCopies: MutableList<TimeSpentLog>) {
        if (exitReason == SdpDurationExit.BACKGROUND && sdpClickCopies.isNotEmpty()) {
            sdpClickCopies.removeAt(sdpClickCopies.size - 1)
            sequenceNumber--
            sdpClickCopies.add(buildVisitEndLog())
        }
    }

    fun flushPendingLogs() {
        if (pendingLogs.isNotEmpty()) {
            val logs = mutableListOf<TimeSpentLog>()
            // A missing session key is sent as an empty ixid.
            val currentIxid = sessionKey ?: ""

            pendingLogs.forEach { log ->
                log.setIxid(currentIxid)
            }

            logs.addAll(pendingLogs)
            // The queue is cleared before sending, so logs added while this batch is processed are
            // kept for the next flush.
            pendingLogs.clear()
            // Runs before fillMissingFields so a rebuilt end log is also backfilled.
            replaceBackgroundLog(logs)
            fillMissingFields(logs)
            sendLogs(logs)
            logs.clear()
        }
    }

    fun sendLogs(sdpClickCopies: List<TimeSpentLog>) {
        sdpClickCopies.forEach { timeSpentLog ->
            FluentLogger.createEventBuilder()
                .log(timeSpentLog)
                .send()
        }
    }

    /**
     * Ids arrive as strings and are parsed with toLongOrNull, so a non-numeric id becomes null; a
     * null param clears all six fields. The visit key is left unchanged.
     */
    fun updateFromLandingParam(landingParam: ProductDetailLandingParam?) {
        dataModel.apply {
            productId = landingParam?.productId?.toLongOrNull()
            productItemId = landingParam?.itemId?.toLongOrNull()
            vendorItemId = landingParam?.vendorItemId?.toLongOrNull()
            searchId = landingParam?.searchId
            sourceType = landingParam?.sourceType
            searchKeyword = landingParam?.keyword
        }
    }

    fun onVendorItemChanged(vendorItemId: Long) {
        // End log for the old id is built with the VII_CHANGED label and sent before the id
        // changes; the start log for the new id stays queued until the next flush.
        if (dataModel.vendorItemId == null || dataModel.vendorItemId != vendorItemId) {
            exitReason = SdpDurationExit.VII_CHANGED
            pendingLogs.add(buildVisitEndLog())
            flushPendingLogs()
            setCurrentVendorItemId(vendorItemId)
            pendingLogs.add(buildVisitStartLog())
        }
    }

    fun updateSessionKey(sessionKey: String?) {
        this.sessionKey = sessionKey
    }

    fun updateExitReason(sdpDurationExit: SdpDurationExit) {
        exitReason = sdpDurationExit
    }

    /**
     * A missing itemDetail or pageSession sets the matching fields to null; search and source
     * fields are left as they were.
     */
    fun updateFromProperty(property: Property) {
        dataModel.apply {
            productId = property.itemDetail?.productId
            productItemId = property.itemDetail?.itemId
            vendorItemId = property.itemDetail?.vendorItemId
            sdpVisitKey = property.pageSession?.sdpVisitKey
        }
    }
}
