/*
 * Singleton function object for QuickViewEvent::closeQuickView: given a QuickViewEvent, it returns
 * that event's EventInfo bus channel.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.presentation.event.activity.QuickViewEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

internal object RegisterWithVisibilityCloseQuickView : FunctionReferenceImpl(1, QuickViewEvent::class.java, "closeQuickView", "closeQuickView()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;", 0),
    Function1<QuickViewEvent, LiveDataBus.BusMutableLiveData<EventInfo>> {
    /**
     * Looks the channel up again on every call, so the result depends only on the event passed in.
     */
    override fun invoke(event: QuickViewEvent): LiveDataBus.BusMutableLiveData<EventInfo> = event.closeQuickView()
}
