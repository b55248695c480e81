/*
 * Maps a QuickViewEvent to the EventInfo bus LiveData returned by its closeQuickView call; as a
 * private top-level object, only code in this source file can reach it.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.presentation.event.activity.QuickViewEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

private object CloseQuickViewFunction : (QuickViewEvent) -> LiveDataBus.BusMutableLiveData<EventInfo> {
    override fun invoke(event: QuickViewEvent) = event.closeQuickView()
}
