/*
 * Singleton Function1 that reads a WebInfoEvent's onWebInfoUpdated channel, a bus LiveData
 * carrying WebViewItemDTO values; it only forwards the call and holds no state of its own.
 */
package com.telvilia.mobile.domain.sdp.business.webview.presentation.view

import com.telvilia.mobile.domain.sdp.dto.WebViewItemDTO
import com.telvilia.mobile.domain.sdp.presentation.event.activity.WebInfoEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object OnWebInfoUpdatedFunction : Function1<WebInfoEvent, BusMutableLiveData<WebViewItemDTO>> {
    override fun invoke(callSite: WebInfoEvent): BusMutableLiveData<WebViewItemDTO> = callSite.onWebInfoUpdated()
}
