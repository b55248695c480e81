/*
 * Singleton Function1 that returns the Boolean bus LiveData from a WebInfoEvent's
 * onChangeTopButtonVisibility, so the lookup of that channel can be passed around as a function
 * value.
 */
package com.telvilia.mobile.domain.sdp.business.webview.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.WebInfoEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object ShowGoToTopButtonFunction : Function1<WebInfoEvent, BusMutableLiveData<Boolean>> {
    override fun invoke(callSite: WebInfoEvent): BusMutableLiveData<Boolean> = callSite.onChangeTopButtonVisibility()
}
