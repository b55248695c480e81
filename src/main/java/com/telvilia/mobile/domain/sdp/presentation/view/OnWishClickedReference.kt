/*
 * Wraps ActivityEvent.onWishClicked as a single shared function value that maps an ActivityEvent
 * to its bus channel of WishClickInfo, for code that takes channels as functions.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.dto.WishClickInfo
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

internal object OnWishClickedReference : FunctionReferenceImpl(
    1,
    ActivityEvent::class.java,
    "onWishClicked",
    "onWishClicked()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;",
    0
), (ActivityEvent) -> LiveDataBus.BusMutableLiveData<WishClickInfo> {
    /**
     * The value type WishClickInfo is fixed by the function type, so anything posted or observed
     * through this reference must use that payload.
     */
    override fun invoke(p0: ActivityEvent): LiveDataBus.BusMutableLiveData<WishClickInfo> = p0.onWishClicked()
}
