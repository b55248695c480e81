/*
 * Wraps BodyEvent.registerScrollWidgetAds as a single shared function value that maps a BodyEvent
 * to a bus channel of View and LoggingVO pairs, so scroll-widget ad registrations can be chosen by
 * reference.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.view.View
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

internal object RegisterScrollWidgetAdsReference : FunctionReferenceImpl(
    1,
    BodyEvent::class.java,
    "registerScrollWidgetAds",
    "registerScrollWidgetAds()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;",
    0
), (BodyEvent) -> LiveDataBus.BusMutableLiveData<Pair<View, LoggingVO>> {
    /**
     * Each message pairs a View with its LoggingVO, and the generic type forces posters to supply
     * both in that order.
     */
    override fun invoke(p0: BodyEvent): LiveDataBus.BusMutableLiveData<Pair<View, LoggingVO>> = p0.registerScrollWidgetAds()
}
