/*
 * Wraps ActivityEvent.onTopBannerShown as a single shared function value that maps an
 * ActivityEvent to its String bus channel, kept separate from the banner-bound channel next to it.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Being an object, one instance serves all callers, and equality with another reference to the
 * same member rests on owner, name and signature.
 */
internal object OnTopBannerShownReference : FunctionReferenceImpl(
    1,
    ActivityEvent::class.java,
    "onTopBannerShown",
    "onTopBannerShown()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;",
    0
), (ActivityEvent) -> LiveDataBus.BusMutableLiveData<String> {
    override fun invoke(p0: ActivityEvent): LiveDataBus.BusMutableLiveData<String> = p0.onTopBannerShown()
}
