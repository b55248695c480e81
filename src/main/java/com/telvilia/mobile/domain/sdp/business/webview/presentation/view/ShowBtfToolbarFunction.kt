/*
 * Singleton Function1 that returns the Boolean bus LiveData from an ActivityEvent's
 * showBtfToolbar; it is the only selector here keyed on ActivityEvent.
 */
package com.telvilia.mobile.domain.sdp.business.webview.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object ShowBtfToolbarFunction : Function1<ActivityEvent, BusMutableLiveData<Boolean>> {
    override fun invoke(callSite: ActivityEvent): BusMutableLiveData<Boolean> = callSite.showBtfToolbar()
}
