/*
 * Forwards only ChatInteractionState.ScheduleNextPoll values to the wrapped collector; any other
 * value, null included, is dropped and never emitted.
 */
package com.telvilia.mobile.common.presentation.viewmodel

import com.telvilia.mobile.common.dto.aichat.ChatInteractionState

import kotlinx.coroutines.flow.FlowCollector

class StartInitialSetup3FilterCollector2(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(obj: Any?) {
        if (obj is ChatInteractionState.ScheduleNextPoll) {
            collector.emit(obj)
        }
    }
}
