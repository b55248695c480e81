/*
 * Singleton Function1 that returns the String bus LiveData from a BodyEvent's gotoTop and keeps no
 * state; ScrollToTopFunction selects the same call.
 */
package com.telvilia.mobile.domain.sdp.business.webview.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object RegisterEventGotoTopFunction : Function1<BodyEvent, BusMutableLiveData<String>> {
    override fun invoke(callSite: BodyEvent): BusMutableLiveData<String> = callSite.gotoTop()
}
