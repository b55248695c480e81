/*
 * Selects from a PageEvent the bus carrying BottomButtonItemDTO values by calling
 * onBottomButtonUpdate. PageEvent is a fragment-package event, unlike the activity-package events
 * used by the other selectors here.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.dto.BottomButtonItemDTO
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object OnBottomButtonUpdateSelector : (PageEvent) -> LiveDataBus.BusMutableLiveData<BottomButtonItemDTO> {
    override fun invoke(param: PageEvent) = param.onBottomButtonUpdate()
}
