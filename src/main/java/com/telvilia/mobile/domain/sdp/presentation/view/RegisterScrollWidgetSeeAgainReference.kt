/*
 * Wraps BodyEvent.registerScrollWidgetSeeAgain as a single shared function value that maps a
 * BodyEvent to a bus channel of View, for code that picks channels as functions.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.view.View
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

internal object RegisterScrollWidgetSeeAgainReference : FunctionReferenceImpl(
    1,
    BodyEvent::class.java,
    "registerScrollWidgetSeeAgain",
    "registerScrollWidgetSeeAgain()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;",
    0
), (BodyEvent) -> LiveDataBus.BusMutableLiveData<View> {
    /**
     * Unlike the ads channel, this one carries only the View, with no LoggingVO paired alongside.
     */
    override fun invoke(p0: BodyEvent): LiveDataBus.BusMutableLiveData<View> = p0.registerScrollWidgetSeeAgain()
}
