/*
 * Turns status events from asynchronous similar-item API calls into SdpNetworkCallStatus records
 * and sends them through FluentLogger. reportEvent picks one of four private loggers by the
 * event's subtype. Each logger sends a record only when the event's data is a SimilarItemDTO and
 * does nothing otherwise. Every record carries a fixed POST method, the event's visit keys, the
 * payload's string form and the pvid. Success events can also add an item count and header text
 * taken from a SimilarItemsVO in extraData.
 */
package com.telvilia.mobile.domain.sdp.monitoring.log.logger

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.sdp.dto.SimilarItemDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SimilarItemsVO
import com.telvilia.mobile.domain.sdp.monitoring.schema.SdpNetworkCallStatus

/**
 * pvid is a Lazy, so its value is computed on the first log call rather than at construction, and
 * that same value is reused for every later event.
 */
class SdpAsyncApiCallLoggerImpl(
    private val pvid: Lazy<String?>
) : SdpAsyncApiCallLogger {

    override fun reportEvent(event: SdpAsyncApiCallLogger.SdpApiCallStatus) {
        when (event) {
            is SdpAsyncApiCallLogger.SdpApiCallStatus.Success -> logSuccess(event)
            is SdpAsyncApiCallLogger.SdpApiCallStatus.Error -> logError(event)
            is SdpAsyncApiCallLogger.SdpApiCallStatus.Skipped -> logSkipped(event)
            is SdpAsyncApiCallLogger.SdpApiCallStatus.Cancelled -> logCancelled(event)
        }
    }

    private fun logSuccess(success: SdpAsyncApiCallLogger.SdpApiCallStatus.Success) {
        if (success.data is SimilarItemDTO) {
            val logData = SdpNetworkCallStatus.newBuilder()
                .setRequestUrl((success.data as SimilarItemDTO).requestUrl)
                .setHttpMethod("POST")
                .setRequestStatus(success.sdpVisitKey)
                .setSdpVisitKey(success.visitKey)
                .putExtra("payload", (success.data as SimilarItemDTO).payload?.toString())
                .putExtra("pvid", pvid.value)

            // itemCount and headerText are added only when extraData is a SimilarItemsVO; a
            // success without it is still sent with the URL, payload and pvid.
            if (success.extraData is SimilarItemsVO) {
                // The chain of safe calls gives null when the widget or its items list is null, so
                // itemCount is then null; a list of 3 items gives "3".
                val itemCount = (success.extraData as SimilarItemsVO)
                    .similarItemRecommendationsWidget
                    ?.items
                    ?.size
                    ?.toString()
                logData.putExtra("itemCount", itemCount)

                // The rich-text title expression wins when present and its text items are joined;
                // otherwise the plain header title is used, and a missing widget or header gives
                // null.
                val headerText = (success.extraData as SimilarItemsVO)
                    .similarItemRecommendationsWidget
                    ?.let {
                        val titleExpression = it.header?.titleExpression
                        if (titleExpression != null) {
                            joinTitleTexts(titleExpression) ?: it.header?.title
                        } else {
                            it.header?.title
                        }
                    }
                logData.putExtra("headerText", headerText)
            }

            FluentLogger.createEventBuilder()
                .withModel(logData.build())
                .send()
        }
    }

    /**
     * Keeps only RdsTextRichTextItemVO entries and takes each one's text, using an empty text when
     * its data or text is null. It joins them with joinToString's default ", " separator, so texts
     * "Fast", missing, "Free" give "Fast, , Free". Entries of any other type are dropped without
     * leaving a gap.
     */
    private fun joinTitleTexts(list: List<Any?>) = list
        .filterIsInstance<RdsTextRichTextItemVO>()
        .joinToString { it.data?.text ?: "" }

    /**
     * Builds the same fields as a success record, without item data but with the error's message
     * added; nothing is sent when data is not a SimilarItemDTO.
     */
    private fun logError(error: SdpAsyncApiCallLogger.SdpApiCallStatus.Error) {
        if (error.data is SimilarItemDTO) {
            FluentLogger.createEventBuilder()
                .withModel(
                    SdpNetworkCallStatus.newBuilder()
                        .setRequestUrl((error.data as SimilarItemDTO).requestUrl)
                        .setHttpMethod("POST")
                        .setRequestStatus(error.sdpVisitKey)
                        .setSdpVisitKey(error.visitKey)
                        .putExtra("message", error.error.message)
                        .putExtra("payload", (error.data as SimilarItemDTO).payload?.toString())
                        .putExtra("pvid", pvid.value)
                        .build()
                )
                .send()
        }
    }

    /**
     * Records a skipped call with the payload and pvid but no message or item data; as in the
     * other loggers, nothing is sent unless data is a SimilarItemDTO.
     */
    private fun logSkipped(skipped: SdpAsyncApiCallLogger.SdpApiCallStatus.Skipped) {
        if (skipped.data is SimilarItemDTO) {
            FluentLogger.createEventBuilder()
                .withModel(
                    SdpNetworkCallStatus.newBuilder()
                        .setRequestUrl(skipped.visitKey)
                        .setHttpMethod("POST")
                        .setRequestStatus(skipped.sdpVisitKey)
                        .setSdpVisitKey(skipped.visitKey)
                        .putExtra("payload", (skipped.data as SimilarItemDTO).payload?.toString())
                        .putExtra("pvid", pvid.value)
                        .build()
                )
                .send()
        }
    }

    /**
     * Cancelled calls carry the payload and pvid like skipped ones, but the request URL here comes
     * from the DTO.
     */
    private fun logCancelled(cancelled: SdpAsyncApiCallLogger.SdpApiCallStatus.Cancelled) {
        if (cancelled.data is SimilarItemDTO) {
            FluentLogger.createEventBuilder()
                .withModel(
                    SdpNetworkCallStatus.newBuilder()
                        .setRequestUrl((cancelled.data as SimilarItemDTO).requestUrl)
                        .setHttpMethod("POST")
                        .setRequestStatus(cancelled.sdpVisitKey)
                        .setSdpVisitKey(cancelled.visitKey)
                        .putExtra("payload", (cancelled.data as SimilarItemDTO).payload?.toString())
                        .putExtra("pvid", pvid.value)
                        .build()
                )
                .send()
        }
    }
}
