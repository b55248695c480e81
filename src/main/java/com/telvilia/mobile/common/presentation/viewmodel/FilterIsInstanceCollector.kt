/*
 * Wraps a flow collector so that only DraftMessagesAppended values reach it; every other value,
 * including null, is dropped.
 */
package com.telvilia.mobile.common.presentation.viewmodel

import com.telvilia.mobile.common.dto.aichat.ChatInteractionState

import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstanceCollector(private val collector: FlowCollector<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ChatInteractionState.DraftMessagesAppended) {
            collector.emit(value)
        }
    }
}
