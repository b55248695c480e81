/*
 * Wraps ActivityEvent.requestInsurance as a single shared function value that maps an
 * ActivityEvent to its String bus channel, so callers need no lambda of their own.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

internal object RequestInsuranceReference : FunctionReferenceImpl(
    1,
    ActivityEvent::class.java,
    "requestInsurance",
    "requestInsurance()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;",
    0
), (ActivityEvent) -> LiveDataBus.BusMutableLiveData<String> {
    /**
     * The channel returned here carries String, whereas the insurance dialog channel carries
     * InsurancePopupInfo, so the two cannot be used in place of each other.
     */
    override fun invoke(p0: ActivityEvent): LiveDataBus.BusMutableLiveData<String> = p0.requestInsurance()
}
