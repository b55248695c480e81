/*
 * Wraps NavigateTitleBarEvent's onChangeTitleBarState as a Function1, so code holding a
 * NavigateTitleBarEvent can get the bus live data of NavigateTitleBarState through a plain
 * function value.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.NavigateTitleBarEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.viewstate.NavigateTitleBarState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 means the NavigateTitleBarEvent receiver is the only argument, and the name and
 * signature strings describe the referenced member for reflection.
 */
internal object Group1TitleBarStateFunction: FunctionReferenceImpl(1, NavigateTitleBarEvent::class.java, "onChangeTitleBarState", "onChangeTitleBarState()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;", 0),
    Function1<NavigateTitleBarEvent, LiveDataBus.BusMutableLiveData<NavigateTitleBarState>> {
    override fun invoke(p1: NavigateTitleBarEvent) = p1.onChangeTitleBarState()
}
