/*
 * Declares a fragment-scoped channel carrying OptionPickerItem values; the annotation on the
 * interface records its scope as SCOPE_FRAGMENT.
 */
package com.telvilia.mobile.domain.sdp.redesign.event.fragment

import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus.BusMutableLiveData
import com.telvilia.mobile.domain.sdp.redesign.dto.OptionPickerItem
import com.telvilia.mobile.domain.sdp.redesign.event.annotation.ProductDetailEvent

@ProductDetailEvent(scope = ProductDetailEvent.SCOPE_FRAGMENT)

interface OptionViewEvent {
    val optionPickerEvent: BusMutableLiveData<OptionPickerItem>
}
