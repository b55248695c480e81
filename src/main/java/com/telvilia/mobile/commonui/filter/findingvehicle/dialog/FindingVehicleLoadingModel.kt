/*
 * Holds the state of one vehicle lookup: the view data, keyword, start time, progress flag, retry
 * delay and request timeout. Its getters read through viewData, then findByNumber, then the
 * loading or retry popup, so any null link gives null or a fixed default. getExpiryTimeMillis
 * records the start time on its first call, so later calls return the same deadline until
 * setStartTime changes it.
 */
package com.telvilia.mobile.commonui.filter.findingvehicle.dialog

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleByModelVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleByNumberVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleLoadingPopupVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleRequestUriVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleRetryPopupVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleViewDataVO

class FindingVehicleLoadingModel {
    private var viewData: FindingVehicleViewDataVO? = null
    private var keyword: String? = null
    private var startTime: Long? = null
    private var progressEnabled = true
    /**
     * Starts at 0, not at the default, so getRetryDelay returns 0 until setRetryDelay is called.
     * setRetryDelay(null) stores 1000.
     */
    private var retryDelay: Long? = 0L
    /**
     * A null passed to setRequestTimeout stores 5000.
     */
    private var requestTimeout: Long? = DEFAULT_REQUEST_TIMEOUT

    /**
     * Falls back to 5000 when the loading popup or its apiTimeout is null. It is typed Long?, but
     * this expression never yields null.
     */
    fun getApiTimeout(): Long? = getLoadingPopup()?.apiTimeout ?: DEFAULT_REQUEST_TIMEOUT

    // Loading deadline: start time (recorded on first call) plus the loading timeout
    fun getExpiryTimeMillis(): Long = (startTime ?: System.currentTimeMillis().also { startTime = it }) +
            getLoadingTimeout()

    fun getFindByModel(): FindingVehicleByModelVO? = viewData?.findByModel

    fun getFindByNumber(): FindingVehicleByNumberVO? = viewData?.findByNumber

    fun getLoadingPopup(): FindingVehicleLoadingPopupVO? = getFindByNumber()?.loadingPopup

    /**
     * Example: with no loading popup and a start time of 1000, getExpiryTimeMillis returns 1000 +
     * 20000 = 21000.
     */
    fun getLoadingTimeout(): Long =
        getLoadingPopup()?.loadingTimeout ?: DEFAULT_LOADING_TIMEOUT

    fun getRetryDelay(): Long? = retryDelay ?: DEFAULT_RETRY_DELAY

    fun getRequestUris(): FindingVehicleRequestUriVO? = viewData?.requestUris

    fun getRetryPopup(): FindingVehicleRetryPopupVO? = getFindByNumber()?.retryPopup

    /**
     * Null until getExpiryTimeMillis or a setStartTime call sets it.
     */
    fun getStartTime(): Long? = startTime

    fun getViewData(): FindingVehicleViewDataVO? = viewData

    fun isProgressEnabled() = progressEnabled

    fun setKeyword(value: String?) {
        keyword = value
    }

    /**
     * Passing null clears the start time, so the next getExpiryTimeMillis records the current time
     * as a new start.
     */
    fun setStartTime(value: Long?) {
        startTime = value
    }

    fun setProgressEnabled(value: Boolean) {
        progressEnabled = value
    }

    fun setRequestTimeout(value: Long?) {
        requestTimeout = value ?: DEFAULT_REQUEST_TIMEOUT
    }

    fun setRetryDelay(delay: Long?) {
        retryDelay = delay ?: DEFAULT_RETRY_DELAY
    }

    fun setViewData(viewData: FindingVehicleViewDataVO?) {
        this.viewData = viewData
    }

    /**
     * The loading timeout is added to System.currentTimeMillis(), so that value is in
     * milliseconds.
     */
    companion object {
        private const val DEFAULT_REQUEST_TIMEOUT = 5000L
        private const val DEFAULT_RETRY_DELAY = 1000L
        private const val DEFAULT_LOADING_TIMEOUT = 20000L
    }
}
