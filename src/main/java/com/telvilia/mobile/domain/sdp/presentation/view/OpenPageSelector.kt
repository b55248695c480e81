/*
 * Selects from an ActivityEvent the bus carrying EventInfo values by calling openPage.
 * ClosePageSelector reads closePage from the same event type.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object OpenPageSelector : (ActivityEvent) -> LiveDataBus.BusMutableLiveData<EventInfo> {
    override fun invoke(param: ActivityEvent) = param.openPage()
}
