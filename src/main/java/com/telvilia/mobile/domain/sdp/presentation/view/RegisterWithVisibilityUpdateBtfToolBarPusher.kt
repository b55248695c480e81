/*
 * Singleton function object for BodyEvent::updateBtfToolBarPusher, returning the given BodyEvent's
 * Int bus channel.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

internal object RegisterWithVisibilityUpdateBtfToolBarPusher : FunctionReferenceImpl(1, BodyEvent::class.java, "updateBtfToolBarPusher", "updateBtfToolBarPusher()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;", 0),
    Function1<BodyEvent, LiveDataBus.BusMutableLiveData<Int>> {
    /**
     * Holds no state: each call forwards to the event passed in and returns its channel.
     */
    override fun invoke(event: BodyEvent): LiveDataBus.BusMutableLiveData<Int> = event.updateBtfToolBarPusher()
}
