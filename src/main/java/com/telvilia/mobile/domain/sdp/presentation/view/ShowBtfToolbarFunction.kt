/*
 * Maps an ActivityEvent to the Boolean-typed bus LiveData returned by its showBtfToolbar call,
 * holding no state between calls.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

private object ShowBtfToolbarFunction : (ActivityEvent) -> LiveDataBus.BusMutableLiveData<Boolean> {
    override fun invoke(event: ActivityEvent) = event.showBtfToolbar()
}
