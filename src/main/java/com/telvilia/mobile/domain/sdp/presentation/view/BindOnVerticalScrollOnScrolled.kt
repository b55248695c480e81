/*
 * Singleton function object for BodyEvent::onScrolled: given a BodyEvent, it returns that event's
 * Int bus channel.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

internal object BindOnVerticalScrollOnScrolled : FunctionReferenceImpl(1, BodyEvent::class.java, "onScrolled", "onScrolled()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;", 0),
    Function1<BodyEvent, LiveDataBus.BusMutableLiveData<Int>> {
    /**
     * Calls onScrolled on each invocation, so the channel always comes from whichever event is
     * passed in.
     */
    override fun invoke(event: BodyEvent): LiveDataBus.BusMutableLiveData<Int> = event.onScrolled()
}
