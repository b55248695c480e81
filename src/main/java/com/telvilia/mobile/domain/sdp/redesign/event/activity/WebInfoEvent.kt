/*
 * Declares one channel carrying a WebViewItemDTO for the web view section.
 */
package com.telvilia.mobile.domain.sdp.redesign.event.activity

import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus.BusMutableLiveData
import com.telvilia.mobile.domain.sdp.redesign.dto.WebViewItemDTO

interface WebInfoEvent {
    val webViewEvent: BusMutableLiveData<WebViewItemDTO>
}
