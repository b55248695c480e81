/*
 * Singleton function object for ActivityEvent::showBtfToolbar, returning the given ActivityEvent's
 * Boolean bus channel.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Its type is Function1<ActivityEvent, BusMutableLiveData<Boolean>>, so it fits any parameter that
 * expects a function from ActivityEvent to that channel.
 */
internal object RegisterWithVisibilityShowBtfToolbar : FunctionReferenceImpl(1, ActivityEvent::class.java, "showBtfToolbar", "showBtfToolbar()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;", 0),
    Function1<ActivityEvent, LiveDataBus.BusMutableLiveData<Boolean>> {
    override fun invoke(event: ActivityEvent): LiveDataBus.BusMutableLiveData<Boolean> = event.showBtfToolbar()
}
