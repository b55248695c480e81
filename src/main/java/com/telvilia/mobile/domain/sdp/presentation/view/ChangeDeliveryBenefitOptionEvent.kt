/*
 * Unlike most selectors here, takes an ActivityEvent rather than a BodyEvent and returns its
 * changeDeliveryBenefitOption String bus without any filtering or mapping.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object ChangeDeliveryBenefitOptionEvent : (ActivityEvent) -> BusMutableLiveData<String> {
    override fun invoke(event: ActivityEvent): BusMutableLiveData<String> {
        return event.changeDeliveryBenefitOption()
    }
}
