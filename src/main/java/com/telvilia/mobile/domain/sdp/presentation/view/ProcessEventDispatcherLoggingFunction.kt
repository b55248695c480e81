/*
 * Maps an ActivityEvent to the bus LiveData of LoggingVO values that its
 * processEventDispatcherLogging call returns; the private object keeps no state of its own.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

private object ProcessEventDispatcherLoggingFunction : (ActivityEvent) -> LiveDataBus.BusMutableLiveData<LoggingVO> {
    override fun invoke(event: ActivityEvent) = event.processEventDispatcherLogging()
}
