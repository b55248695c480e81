/*
 * Singleton function object for BodyEvent::scrollBTFToScreenTop, returning the given BodyEvent's
 * String bus channel.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The object name spells Btf, while the name string keeps the member's own casing,
 * scrollBTFToScreenTop.
 */
internal object RegisterWithVisibilityScrollBtfToScreenTop : FunctionReferenceImpl(1, BodyEvent::class.java, "scrollBTFToScreenTop", "scrollBTFToScreenTop()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;", 0),
    Function1<BodyEvent, LiveDataBus.BusMutableLiveData<String>> {
    override fun invoke(event: BodyEvent): LiveDataBus.BusMutableLiveData<String> = event.scrollBTFToScreenTop()
}
