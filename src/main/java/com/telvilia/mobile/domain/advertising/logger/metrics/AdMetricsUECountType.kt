/*
 * Names the counters kept for each stage of saving and sending ad log events. Each constant holds
 * a name suffix, and getFieldName puts a log-type word in front of it to make the storage field
 * name.
 */
package com.telvilia.mobile.domain.advertising.logger.metrics

import com.telvilia.mobile.common.logger.requester.ExternalUrlLogRequester

enum class AdMetricsUECountType(private val metricsName: String) {
    UE_SAVE_REQUEST("SaveRequestCount"),
    UE_SEND_TO_SERVICE("SendToServiceCount"),
    UE_RECEIVE_SAVE_REQUEST("ReceiveSaveRequestCount"),
    UE_SAVED("SavedCount"),

    UE_LOG_REQUEST("LogRequestCount"),
    UE_RETRY_LOG_REQUEST("RetryLogRequestCount"),
    UE_LOGGED("LoggedCount"),
    UE_LOGGED_FROM_PREV_LAUNCH("LoggedCountFromPrevLaunch"),

    UE_FAILED("FailedCount"),
    UE_UPDATE_FAILED("UpdateFailedCount"),
    UE_REMOVE_FAILED("RemoveFailedCount"),
    UE_TEMP_ABANDON("TempAbandonCount")
    ;

    /**
     * The word for the log type comes first and the suffix follows, so UE_SAVED with CLICK gives
     * "clickSavedCount". The when has no else branch, so adding a LogType value stops compiling
     * until it is mapped here.
     */
    fun getFieldName(logType: ExternalUrlLogRequester.LogType): String {
        val type =  when(logType) {
            ExternalUrlLogRequester.LogType.IMPRESSION -> "impression"
            ExternalUrlLogRequester.LogType.VIEW_IMPRESSION -> "view"
            ExternalUrlLogRequester.LogType.CLICK -> "click"
        }
        return type + metricsName
    }
}
