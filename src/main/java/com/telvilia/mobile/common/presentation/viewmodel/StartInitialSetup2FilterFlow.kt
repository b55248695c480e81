/*
 * Wraps the upstream flow so that each collection sends every value through
 * StartInitialSetup2FilterCollector2 before it reaches the given collector.
 */
package com.telvilia.mobile.common.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StartInitialSetup2FilterFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(StartInitialSetup2FilterCollector2(collector))
    }
}
