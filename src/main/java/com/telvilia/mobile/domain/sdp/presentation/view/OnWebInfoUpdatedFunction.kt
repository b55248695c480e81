/*
 * Maps a WebInfoEvent to the bus LiveData of WebViewItemDTO values returned by its
 * onWebInfoUpdated call, with no state held between calls.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.dto.WebViewItemDTO
import com.telvilia.mobile.domain.sdp.presentation.event.activity.WebInfoEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

private object OnWebInfoUpdatedFunction : (WebInfoEvent) -> LiveDataBus.BusMutableLiveData<WebViewItemDTO> {
    override fun invoke(event: WebInfoEvent) = event.onWebInfoUpdated()
}
