/*
 * Stateless singleton function that takes an ActivityEvent and returns the String bus live data
 * from its changeSourceType accessor.
 */
package com.telvilia.mobile.domain.sdp.redesign.presenter

import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.redesign.event.activity.ActivityEvent

internal object ProductDetailMainPresenterRegisterEvent5 : Function1<ActivityEvent, LiveDataBus.BusMutableLiveData<String>> {
    override fun invoke(activityEvent: ActivityEvent): LiveDataBus.BusMutableLiveData<String> = activityEvent.changeSourceType()
}
