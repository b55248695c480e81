/*
 * Exposes BodyEvent.onWishUpdated as a one-argument function object: given a BodyEvent, it returns
 * that event's bus live data of WishInfo.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.dto.WishInfo
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

// Reference to BodyEvent::onWishUpdated
internal object WishUpdatedReference :
    FunctionReferenceImpl(
        1,
        BodyEvent::class.java,
        "onWishUpdated",
        "onWishUpdated()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;",
        0
    ),
    (Any?) -> Any? {

    fun invoke(p0: BodyEvent): LiveDataBus.BusMutableLiveData<WishInfo> {
        return p0.onWishUpdated()
    }

    /**
     * Casts its untyped argument to BodyEvent before delegating, so a null or any other type makes
     * the cast throw.
     */
    override fun invoke(p1: Any?): Any? = invoke(p1 as BodyEvent)
}
