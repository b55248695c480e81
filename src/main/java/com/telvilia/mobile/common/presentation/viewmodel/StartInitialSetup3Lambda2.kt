/*
 * Combining function that ignores its ScheduleNextPoll argument and returns the Boolean flag
 * unchanged, so the result depends only on shouldPerformNextStep.
 */
package com.telvilia.mobile.common.presentation.viewmodel

import com.telvilia.mobile.common.dto.aichat.ChatInteractionState

object StartInitialSetup3Lambda2 : suspend (ChatInteractionState.ScheduleNextPoll, Boolean) -> Boolean {
    override suspend operator fun invoke(scheduleNextPoll: ChatInteractionState.ScheduleNextPoll, shouldPerformNextStep: Boolean): Boolean {
        return shouldPerformNextStep
    }
}
