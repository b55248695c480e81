/*
 * Singleton function object for BodyEvent::refreshBody, returning the given BodyEvent's String bus
 * channel.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Built with the same arguments as RegisterWithVisibilityRefreshBody, so both yield the same
 * String channel for a given BodyEvent.
 */
internal object RegisterWithoutVisibilityRefreshBody : FunctionReferenceImpl(1, BodyEvent::class.java, "refreshBody", "refreshBody()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;", 0),
    Function1<BodyEvent, LiveDataBus.BusMutableLiveData<String>> {
    override fun invoke(event: BodyEvent): LiveDataBus.BusMutableLiveData<String> = event.refreshBody()
}
