/*
 * Defines an asynchronous tire fit check: checkTireFit sends a request for one vehicle and reports
 * through the callback, either onSuccess with a result that may be null or onError. The companion
 * holds the status strings and the path parameter name that is substituted into the request URI.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.tirefit

import com.telvilia.mobile.domain.sdp.common.model.dto.TireFitInfoVO

interface TireFitCheckInteractor {
    fun checkTireFit(requestUri: String, vehicleId: String, callback: TireFitCheckCallback?)

    interface TireFitCheckCallback {
        fun onSuccess(response: TireFitInfoVO?)
        fun onError()
    }

    companion object {
        const val STATUS_UNKNOWN: String = "UNKNOWN"
        const val STATUS_FIT: String = "FIT"
        const val STATUS_UNFIT: String = "UNFIT"
        const val STATUS_ERROR: String = "ERROR"
        const val STATUS_UNCHECK: String = "UNCHECK"
        /**
         * The implementation uses this as the placeholder key that receives the vehicle id in the
         * request URI.
         */
        const val PATH_VEHICLE_ID: String = "vehicleId"
    }
}
