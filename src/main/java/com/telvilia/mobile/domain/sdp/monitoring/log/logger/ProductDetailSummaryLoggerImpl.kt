/*
 * Sends click and exposure logs for the product detail summary widget. Each public method takes
 * one of three LoggingVO objects from the summary entity: the icons logging, the ghost logging or
 * the main logging. It then writes extra mandatory fields into that object's click or exposure
 * schemas and hands it to ComponentLogFacade. The helpers change the schemas' mandatory maps in
 * place rather than building copies. The summary impression is the only path that edits
 * extraAttributes.
 */
package com.telvilia.mobile.domain.sdp.monitoring.log.logger

import com.telvilia.mobile.common.dto.coupanggpt.SelectedUserFeedback
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.dto.ProductDetailsSummaryEntity

class ProductDetailSummaryLoggerImpl : ProductDetailSummaryLogger {

    private fun extractIconsLogging(entity: ProductDetailsSummaryEntity): LoggingVO? {
        return entity.entity?.data?.icons?.logging
    }

    private fun extractGhostLogging(entity: ProductDetailsSummaryEntity): LoggingVO? {
        return entity.entity?.data?.ghostLogging
    }

    private fun extractLogging(entity: ProductDetailsSummaryEntity): LoggingVO? {
        return entity.entity?.data?.logging
    }

    /**
     * Writes every map entry into the mandatory map of each click schema and overwrites any
     * existing key; a null VO, bypass or schema list makes this a no-op.
     */
    private fun addMandatoryToClickSchemas(vo: LoggingVO?, map: Map<String, Any?>) {
        vo?.loggingBypass?.clickSchemas?.forEach { schema ->
            map.forEach { schema.mandatory.put(it.key, it.value) }
        }
    }

    // Appends the summary state to the extra attributes of exposure event "238", unless one is already set
    private fun applySummaryState(vo: LoggingVO?, state: String) {
        // Only the first exposure schema with id 238 is changed; if there is none, nothing
        // happens.
        vo?.loggingBypass?.exposureSchemas?.find { it.id == "238" }?.let { event ->
            val current = event.mandatory["extraAttributes"]?.toString().orEmpty()
            // Example: with state summaryState:collapse, an empty value becomes
            // summaryState:collapse and "a" becomes a_summaryState:collapse. A whitespace-only
            // value is replaced by the state. A value that already contains summaryState is kept,
            // so repeated impressions do not append the state again.
            val updated = when {
                current.contains("summaryState") -> current
                current.isNotBlank() -> "${current}_$state"
                else -> state
            }
            event.mandatory.put("extraAttributes", updated)
        }
    }

    /**
     * Works like the click variant, but writes into the exposure schemas.
     */
    private fun addMandatoryToExposureSchemas(vo: LoggingVO?, map: Map<String, Any?>) {
        vo?.loggingBypass?.exposureSchemas?.forEach { schema ->
            map.forEach { schema.mandatory.put(it.key, it.value) }
        }
    }

    /**
     * Nothing is sent when the entity or its main logging is null.
     */
    override fun logCollapseClick(entity: ProductDetailsSummaryEntity?) {
        entity?.run {
            extractLogging(entity)?.let { logging ->
                addMandatoryToClickSchemas(logging, mapOf("state" to "COLLAPSE"))
                ComponentLogFacade.sendClickLogs(logging)
            }
        }
    }

    override fun logFeedbackIconsClick(
        entity: ProductDetailsSummaryEntity?,
        selectedState: SelectedUserFeedback,
        isHighlighted: Boolean
    ) {
        entity?.run {
            extractIconsLogging(entity)?.let { logging ->
                addMandatoryToClickSchemas(
                    logging,
                    mapOf(
                        "state" to selectedState.name,
                        "isHighlighted" to isHighlighted.toString()
                    )
                )
                ComponentLogFacade.sendClickLogs(logging)
            }
        }
    }

    /**
     * On click the caller supplies isHighlighted; here it is derived and is true for any selected
     * state other than NONE.
     */
    override fun logFeedbackIconsImpression(entity: ProductDetailsSummaryEntity?, selectedState: SelectedUserFeedback) {
        entity?.run {
            extractIconsLogging(entity)?.let { logging ->
                addMandatoryToExposureSchemas(
                    logging,
                    mapOf(
                        "state" to selectedState.name,
                        "isHighlighted" to (selectedState != SelectedUserFeedback.NONE).toString()
                    )
                )
                ComponentLogFacade.sendExposureLogs(logging)
            }
        }
    }

    /**
     * The log is sent even when the entity or its ghost logging is null, so the facade receives
     * null in that case.
     */
    override fun logProductDetailGhostLog(entity: ProductDetailsSummaryEntity?) {
        val logging = entity?.run {
            extractGhostLogging(entity)
        }
        ComponentLogFacade.sendExposureLogs(logging)
    }

    override fun logProductDetailSummaryImpression(entity: ProductDetailsSummaryEntity?, expanded: Boolean, collapsed: Boolean) {
        if (expanded || collapsed) {
            entity?.run {
                val logging = extractLogging(entity)
                if (logging != null) {
                    // When both flags are true, collapsed wins. When neither is true, this block
                    // is skipped and the exposure goes out with extraAttributes unchanged.
                    if (collapsed)
                        applySummaryState(logging, "summaryState:collapse")
                    else
                        applySummaryState(logging, "summaryState:seeMore")
                }
            }
        }

        // The logging is extracted again, outside the flag check, so an exposure call is made even
        // for a null entity.
        val logging = entity?.run {
            extractLogging(entity)
        }
        ComponentLogFacade.sendExposureLogs(logging)
    }

    /**
     * Mirrors logCollapseClick, but tags the click schemas with state EXPAND.
     */
    override fun logSeeMoreClick(entity: ProductDetailsSummaryEntity?) {
        entity?.run {
            extractLogging(entity)?.let { logging ->
                addMandatoryToClickSchemas(logging, mapOf("state" to "EXPAND"))
                ComponentLogFacade.sendClickLogs(logging)
            }
        }
    }

    companion object
}
