/*
 * Wraps ActivityEvent.openInsuranceDialog as a single shared function value that maps an
 * ActivityEvent to its bus channel of InsurancePopupInfo, so this channel can be passed like any
 * other function.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.dto.InsurancePopupInfo
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

internal object OpenInsuranceDialogReference : FunctionReferenceImpl(
    1,
    ActivityEvent::class.java,
    "openInsuranceDialog",
    "openInsuranceDialog()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;",
    0
), (ActivityEvent) -> LiveDataBus.BusMutableLiveData<InsurancePopupInfo> {
    /**
     * Forwarding to openInsuranceDialog means the returned channel carries InsurancePopupInfo,
     * which differs from the String channel that requestInsurance returns.
     */
    override fun invoke(p0: ActivityEvent): LiveDataBus.BusMutableLiveData<InsurancePopupInfo> = p0.openInsuranceDialog()
}
