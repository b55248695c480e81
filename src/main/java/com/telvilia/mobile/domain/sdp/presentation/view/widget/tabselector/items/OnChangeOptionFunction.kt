/*
 * Singleton Function1 that maps an ActivityEvent to the bus live data returned by its
 * onChangeOption(), usable wherever such a function object is expected.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object OnChangeOptionFunction : Function1<ActivityEvent, LiveDataBus.BusMutableLiveData<ActionInfo>> {
    override fun invoke(event: ActivityEvent) = event.onChangeOption()
}
