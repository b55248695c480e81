/*
 * Wraps BodyEvent's onWishUpdated as a Function1 that maps a BodyEvent to its WishInfo bus live
 * data, so callers can pass it where a function value is expected.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import com.telvilia.mobile.domain.sdp.dto.WishInfo
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 counts the BodyEvent receiver, and the name and signature strings describe the
 * referenced member for reflection.
 */
internal object WishUpdatedFunction: FunctionReferenceImpl(1, BodyEvent::class.java, "onWishUpdated", "onWishUpdated()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;", 0),
    Function1<BodyEvent, LiveDataBus.BusMutableLiveData<WishInfo>> {
    override fun invoke(p1: BodyEvent) = p1.onWishUpdated()
}
