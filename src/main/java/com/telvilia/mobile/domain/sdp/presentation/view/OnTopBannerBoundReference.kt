/*
 * Wraps ActivityEvent.onTopBannerBound as a single shared function value that maps an
 * ActivityEvent to its String bus channel, so channel selection can be passed around as data.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

internal object OnTopBannerBoundReference : FunctionReferenceImpl(
    1,
    ActivityEvent::class.java,
    "onTopBannerBound",
    "onTopBannerBound()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;",
    0
), (ActivityEvent) -> LiveDataBus.BusMutableLiveData<String> {
    /**
     * The lookup has no logic of its own and hands back exactly what onTopBannerBound returns for
     * this receiver.
     */
    override fun invoke(p0: ActivityEvent): LiveDataBus.BusMutableLiveData<String> = p0.onTopBannerBound()
}
