/*
 * Declares fragment-scoped channels for the page index, request parameters and bottom button, the
 * last nullable so null can be sent; the annotation tags the interface with SCOPE_FRAGMENT.
 */
package com.telvilia.mobile.domain.sdp.redesign.event.fragment

import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus.BusMutableLiveData
import com.telvilia.mobile.domain.sdp.redesign.dto.BottomButtonItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.RequestParamInfo
import com.telvilia.mobile.domain.sdp.redesign.event.annotation.ProductDetailEvent

@ProductDetailEvent(scope = ProductDetailEvent.SCOPE_FRAGMENT)
interface PageEvent {
    val pageIndexEvent: BusMutableLiveData<Int>
    val requestParamEvent: BusMutableLiveData<RequestParamInfo>
    val bottomButtonEvent: BusMutableLiveData<BottomButtonItemDTO?>
}
