/*
 * Singleton Function1 that returns the String bus LiveData from a BodyEvent's
 * scrollBTFToScreenTop, so callers can pass the channel lookup as a function value.
 */
package com.telvilia.mobile.domain.sdp.business.webview.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object ScrollBtfToScreenTopFunction : Function1<BodyEvent, BusMutableLiveData<String>> {
    override fun invoke(callSite: BodyEvent): BusMutableLiveData<String> = callSite.scrollBTFToScreenTop()
}
