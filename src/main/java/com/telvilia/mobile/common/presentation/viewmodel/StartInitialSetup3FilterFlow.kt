/*
 * Wraps the upstream flow so that each collection forwards only ScheduleNextPoll values, by
 * collecting through StartInitialSetup3FilterCollector2.
 */
package com.telvilia.mobile.common.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StartInitialSetup3FilterFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(StartInitialSetup3FilterCollector2(collector))
    }
}
