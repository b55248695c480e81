/*
 * Wraps ActivityEvent.openSellerReviewPopup as a single shared function value that maps an
 * ActivityEvent to its bus channel of SellerReviewPopupInfo, so code can choose this channel by
 * reference.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.dto.SellerReviewPopupInfo
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 stands for the receiver alone, while the name and JVM signature tie this object to
 * openSellerReviewPopup for reflection and equality.
 */
internal object OpenSellerReviewPopupReference : FunctionReferenceImpl(
    1,
    ActivityEvent::class.java,
    "openSellerReviewPopup",
    "openSellerReviewPopup()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;",
    0
), (ActivityEvent) -> LiveDataBus.BusMutableLiveData<SellerReviewPopupInfo> {
    override fun invoke(p0: ActivityEvent): LiveDataBus.BusMutableLiveData<SellerReviewPopupInfo> = p0.openSellerReviewPopup()
}
