/*
 * Accepts every event by reporting success, keeps none of them, and does nothing on start or stop.
 */
package com.telvilia.mobile.logger.scheduler

import com.telvilia.mobile.logger.SessionEvent

class DisabledEventScheduler : EventScheduler {
    override fun putEvent(event: SessionEvent): Boolean {
        return true
    }

    override fun start() {
        // NOP
    }

    override fun stop() {
        // NOP
    }
}
