/*
 * Scheduler that reports every event as accepted but discards it.
 */
package com.telvilia.mobile.klogger.scheduler

import com.telvilia.mobile.klogger.SessionEvent

internal class DisabledEventScheduler : EventScheduler {
    override fun accept(event: SessionEvent): Boolean = true
}
