/*
 * Singleton function object for CartEvent::addCart: given a CartEvent, it returns that event's
 * EventInfo bus channel.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.presentation.event.activity.CartEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1, the owner CartEvent, the member name and the JVM signature describe the referenced
 * method to Kotlin's reflection support.
 */
internal object RegisterWithVisibilityAddCart : FunctionReferenceImpl(1, CartEvent::class.java, "addCart", "addCart()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;", 0),
    Function1<CartEvent, LiveDataBus.BusMutableLiveData<EventInfo>> {
    override fun invoke(event: CartEvent): LiveDataBus.BusMutableLiveData<EventInfo> = event.addCart()
}
