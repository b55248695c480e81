/*
 * A function object that maps a LogSDPDuration to its logNewVendorItemId bus of Long values, so
 * callers can pass that channel choice as a value.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.LogSDPDuration
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object VendorItemIdFunction : (LogSDPDuration) -> LiveDataBus.BusMutableLiveData<Long> {
    override fun invoke(logSDPDuration: LogSDPDuration): LiveDataBus.BusMutableLiveData<Long> {
        return logSDPDuration.logNewVendorItemId()
    }
}
