/*
 * Singleton Function1 that returns the Boolean bus LiveData from a BodyEvent's isWebViewShow, so
 * callers can pass the channel lookup as a function value.
 */
package com.telvilia.mobile.domain.sdp.business.webview.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object WebViewShowFunction : Function1<BodyEvent, BusMutableLiveData<Boolean>> {
    override fun invoke(callSite: BodyEvent): BusMutableLiveData<Boolean> = callSite.isWebViewShow()
}
