/*
 * Stateless singleton function that takes an ActivityEvent and returns its
 * processEventDispatcherLogging bus live data, which carries LoggingVO values rather than strings.
 */
package com.telvilia.mobile.domain.sdp.redesign.presenter

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.redesign.event.activity.ActivityEvent

internal object ProductDetailMainPresenterRegisterEvent39 : Function1<ActivityEvent, LiveDataBus.BusMutableLiveData<LoggingVO>> {
    override fun invoke(activityEvent: ActivityEvent): LiveDataBus.BusMutableLiveData<LoggingVO> = activityEvent.processEventDispatcherLogging()
}
