/*
 * Singleton function object for PageEvent::onBottomItemButtonClicked, returning the given
 * PageEvent's RdsButtonWrapper bus channel.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.RdsButtonWrapper
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Built with the same arity, owner, name and signature as
 * RegisterWithVisibilityOnBottomItemButtonClicked, so both yield the same channel for a given
 * event.
 */
internal object RegisterWithoutVisibilityOnBottomItemButtonClicked : FunctionReferenceImpl(1, PageEvent::class.java, "onBottomItemButtonClicked", "onBottomItemButtonClicked()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;", 0),
    Function1<PageEvent, LiveDataBus.BusMutableLiveData<RdsButtonWrapper>> {
    override fun invoke(event: PageEvent): LiveDataBus.BusMutableLiveData<RdsButtonWrapper> = event.onBottomItemButtonClicked()
}
