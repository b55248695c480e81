/*
 * Selects the logNewVendorItemId bus channel, which carries Long values, from a given
 * LogSDPDuration, returning what logNewVendorItemId() returns as a stateless Function1.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.LogSDPDuration
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object LogSDPDurationLogNewVendorItemId: Function1<LogSDPDuration, BusMutableLiveData<Long>> {

    override fun invoke(event: LogSDPDuration): BusMutableLiveData<Long> {
        return event.logNewVendorItemId()
    }
}
