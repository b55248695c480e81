/*
 * Singleton function object for PageEvent::onBottomButtonMeasured, returning the given PageEvent's
 * Int bus channel.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Built with the same arity, owner, name and signature as
 * RegisterWithVisibilityOnBottomButtonMeasured, so both yield the same channel for a given event.
 */
internal object RegisterWithoutVisibilityOnBottomButtonMeasured : FunctionReferenceImpl(1, PageEvent::class.java, "onBottomButtonMeasured", "onBottomButtonMeasured()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;", 0),
    Function1<PageEvent, LiveDataBus.BusMutableLiveData<Int>> {
    override fun invoke(event: PageEvent): LiveDataBus.BusMutableLiveData<Int> = event.onBottomButtonMeasured()
}
