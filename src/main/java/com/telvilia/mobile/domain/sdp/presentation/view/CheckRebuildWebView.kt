/*
 * Maps an ActivityEvent to the String bus channel returned by its checkRebuildWebView. invoke does
 * nothing beyond that one delegation.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object CheckRebuildWebView : (ActivityEvent) -> LiveDataBus.BusMutableLiveData<String> {
    override fun invoke(receiver: ActivityEvent): LiveDataBus.BusMutableLiveData<String> {
        return receiver.checkRebuildWebView()
    }
}
