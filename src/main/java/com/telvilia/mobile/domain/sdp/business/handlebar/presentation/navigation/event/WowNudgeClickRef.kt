/*
 * Singleton function object that returns a page event's string-typed wowNudgeClick bus live data,
 * so callers can pass it as a selector.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event

import com.telvilia.mobile.domain.sdp.presentation.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object WowNudgeClickRef : (PageEvent) -> LiveDataBus.BusMutableLiveData<String>{
    override fun invoke(p1: PageEvent): LiveDataBus.BusMutableLiveData<String> = p1.wowNudgeClick()
}
