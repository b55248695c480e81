/*
 * Wraps an optional timer message box in a serializable item that also supplies implicit log data.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.implicitlogging.ImplicitLogData
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider

import java.io.Serializable

data class ProductCouponTimerDTO(val messageBox: TimerMessageBoxVO? = null) : BaseItemDTO(), Serializable, ImplicitLogDataProvider {
    /**
     * Returns implicitLog as it is, which may be null.
     */
    override fun provideImplicitLog(): ImplicitLogData? {
        return implicitLog
    }
}
