/*
 * Exposes CartEvent.addCart as a one-argument function object: given a CartEvent, it returns that
 * event's bus live data of EventInfo.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.presentation.event.activity.CartEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

// Reference to CartEvent::addCart
internal object AddCartReference :
    FunctionReferenceImpl(
        1,
        CartEvent::class.java,
        "addCart",
        "addCart()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;",
        0
    ),
    (Any?) -> Any? {

    fun invoke(p0: CartEvent): LiveDataBus.BusMutableLiveData<EventInfo> {
        return p0.addCart()
    }

    /**
     * Casts its untyped argument to CartEvent before delegating, so a null or any other type makes
     * the cast throw.
     */
    override fun invoke(p1: Any?): Any? = invoke(p1 as CartEvent)
}
