package com.telvilia.mobile.common.presentation.viewmodel

import com.telvilia.mobile.common.dto.aichat.ChatInteractionState

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class StartInitialSetup3MapCollector2(
    private val collector: FlowCollector<ChatInteractionState.ScheduleNextPoll>
) : FlowCollector<Any?> {
    override suspend fun emit(obj: Any?) {
        // The cast throws for any other value, so upstream must already be filtered to polls.
        val scheduleNextPoll = obj as ChatInteractionState.ScheduleNextPoll
        // Wait for the polling interval (given in seconds) before passing the poll on
        delay(scheduleNextPoll.nextPollingIntervalInSeconds * 1000L)
        // With an interval of 3 seconds, this poll is held for 3000 ms, and upstream stays
        // suspended meanwhile.
        collector.emit(scheduleNextPoll)
    }
}
