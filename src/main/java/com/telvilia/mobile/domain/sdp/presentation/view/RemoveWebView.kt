/*
 * Maps an ActivityEvent to the String bus channel returned by its removeWebView, as a function
 * object that holds no state.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object RemoveWebView : (ActivityEvent) -> LiveDataBus.BusMutableLiveData<String> {
    override fun invoke(receiver: ActivityEvent): LiveDataBus.BusMutableLiveData<String> {
        return receiver.removeWebView()
    }
}
