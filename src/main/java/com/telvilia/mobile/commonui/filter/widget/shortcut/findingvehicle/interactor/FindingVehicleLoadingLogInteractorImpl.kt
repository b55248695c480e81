/*
 * Sends exposure and click logs for the loading, error and retry popups through
 * ComponentLogFacade. For error impressions it writes an errorCode into the popup's mandatory log
 * map before sending. For loading impressions it writes timing, progress and outcome fields. Click
 * logs use each button's own logging. A null popup or a null logging field sends null to the
 * facade.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut.findingvehicle.interactor

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleErrorPopupVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleLoadingPopupVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleRetryPopupVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade

class FindingVehicleLoadingLogInteractorImpl : FindingVehicleLoadingLogInteractor {
    override fun logImpressionLoading(
        loadingPopupVO: FindingVehicleLoadingPopupVO?,
        duration: Long,
        startTimestamp: Long?,
        timestamp: Long,
        isSuccess: Boolean,
        isCancel: Boolean
    ) {
        // When startTimestamp is null, the current time is logged as the start.
        sendImpressionLog(buildLoadingLog(loadingPopupVO, duration, startTimestamp ?: System.currentTimeMillis(), timestamp, isSuccess, isCancel))
    }

    override fun logImpressionError(errorPopupVO: FindingVehicleErrorPopupVO?, errorCode: String?) {
        val loggingVO = errorPopupVO?.logging
        // "9999" is written when no error code is given. Nothing is written if the popup, its
        // logging, its exposureSchema or the mandatory map is null.
        loggingVO?.exposureSchema?.mandatory?.put("errorCode", errorCode ?: "9999")
        sendImpressionLog(loggingVO)
    }

    override fun logImpressionError(retryPopupVO: FindingVehicleRetryPopupVO?, errorCode: String?) {
        val loggingVO = retryPopupVO?.logging
        loggingVO?.exposureSchema?.mandatory?.put("errorCode", errorCode ?: "9999")
        sendImpressionLog(loggingVO)
    }

    override fun logClickRetry(retryPopupVO: FindingVehicleRetryPopupVO?) {
        sendClickLog(retryPopupVO?.retryButton?.logging)
    }

    override fun logClickConfirmError(errorPopupVO: FindingVehicleErrorPopupVO) {
        sendClickLog(errorPopupVO.confirmButton?.logging)
    }

    override fun logClickCloseError(errorPopupVO: FindingVehicleErrorPopupVO) {
        sendClickLog(errorPopupVO.closeButton?.logging)
    }

    private fun buildLoadingLog(
        loadingPopupVO: FindingVehicleLoadingPopupVO?,
        duration: Long,
        startTime: Long,
        endTime: Long,
        isSuccess: Boolean,
        isCancel: Boolean
    ): LoggingVO? {
        loadingPopupVO?.logging?.let { loggingVO ->
            loggingVO.exposureSchema?.mandatory?.let { map ->
                val timestamp = System.currentTimeMillis()
                map["startTime"] = startTime.toString()
                map["endTime"] = timestamp.toString()
                // Example: duration 3000 with endTime 1000 ms after now gives ms 2000. Then
                // 2000/3000*100 = 66.67, which toInt truncates to 66.
                val ms = duration - (endTime - timestamp)
                map["progressPercentage"] = (ms.toFloat() / duration.toFloat() * 100).toInt().toString()
                // The two flags are stored as Booleans, while every other field is stored as a
                // String.
                map["isSuccess"] = isSuccess
                map["isUserCancel"] = isCancel
            }
            // The logging is returned even if its schema or map is null, just without these
            // fields.
            return loggingVO
        } ?: return null
    }

    private fun sendImpressionLog(logging: LoggingVO?) {
        ComponentLogFacade.sendExposureLogs(logging)
    }

    private fun sendClickLog(logging: LoggingVO?) {
        ComponentLogFacade.sendClickLogs(logging)
    }
}
