/*
 * Selects from a WebInfoEvent the bus carrying WebViewItemDTO values by calling onWebInfoUpdated.
 * It can be passed anywhere a matching function type is expected.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.dto.WebViewItemDTO
import com.telvilia.mobile.domain.sdp.presentation.event.activity.WebInfoEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object OnWebInfoUpdatedSelector : (WebInfoEvent) -> LiveDataBus.BusMutableLiveData<WebViewItemDTO> {
    override fun invoke(param: WebInfoEvent) = param.onWebInfoUpdated()
}
