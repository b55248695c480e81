/*
 * Selects the processEventDispatcherLogging bus channel, which carries LoggingVO values, from a
 * given ActivityEvent; the stateless object lets this lookup be handed over as an ordinary
 * function.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object ActivityEventProcessEventDispatcherLogging: Function1<ActivityEvent, BusMutableLiveData<LoggingVO>> {
    override fun invoke(event: ActivityEvent): BusMutableLiveData<LoggingVO> {
        return event.processEventDispatcherLogging()
    }
}
