/*
 * Maps the upstream flow to ScheduleNextPoll values through StartInitialSetup3MapCollector2, which
 * casts each value and waits its polling interval before emitting it, so upstream must carry only
 * ScheduleNextPoll values.
 */
package com.telvilia.mobile.common.presentation.viewmodel

import com.telvilia.mobile.common.dto.aichat.ChatInteractionState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StartInitialSetup3MapFlow(
    private val upstream: Flow<Any?>
) : Flow<ChatInteractionState.ScheduleNextPoll> {
    override suspend fun collect(collector: FlowCollector<ChatInteractionState.ScheduleNextPoll>) {
        upstream.collect(StartInitialSetup3MapCollector2(collector))
    }
}
