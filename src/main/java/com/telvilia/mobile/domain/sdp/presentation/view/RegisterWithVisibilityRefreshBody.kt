/*
 * Singleton function object for BodyEvent::refreshBody, returning the given BodyEvent's String bus
 * channel.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Has the same target as RegisterWithoutVisibilityRefreshBody; only the object name differs.
 */
internal object RegisterWithVisibilityRefreshBody : FunctionReferenceImpl(1, BodyEvent::class.java, "refreshBody", "refreshBody()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;", 0),
    Function1<BodyEvent, LiveDataBus.BusMutableLiveData<String>> {
    /**
     * Runs once per use and keeps no cached copy of the channel.
     */
    override fun invoke(event: BodyEvent): LiveDataBus.BusMutableLiveData<String> = event.refreshBody()
}
