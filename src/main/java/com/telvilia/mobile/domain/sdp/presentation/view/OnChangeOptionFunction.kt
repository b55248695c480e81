/*
 * Maps an ActivityEvent to the ActionInfo bus LiveData that its onChangeOption call returns, so
 * callers can pass the lookup around as a plain function value.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

private object OnChangeOptionFunction : (ActivityEvent) -> LiveDataBus.BusMutableLiveData<ActionInfo> {
    override fun invoke(event: ActivityEvent) = event.onChangeOption()
}
