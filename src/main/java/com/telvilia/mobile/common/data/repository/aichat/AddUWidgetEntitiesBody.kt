/*
 * Inserts the widget entities from an action payload next to an anchor widget, matched by widget
 * id. It first looks for the anchor in a mutable copy of the active interaction's messages. If the
 * anchor is not there, it hands the insertion to the local data source's stored message list
 * instead. A new interaction state is published only when the in-memory insertion reports success.
 */
package com.telvilia.mobile.common.data.repository.aichat

import com.telvilia.mobile.common.dto.action.AddEntitiesToListData
import com.telvilia.mobile.common.dto.aichat.ChatInteractionState
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity

/**
 * 인터렉션 중에 UWidget을 추가합니다.
 */
internal suspend fun AIChatRepositoryImpl.addUWidgetEntitiesBody(data: AddEntitiesToListData) {
    // A payload without widgets ends the call before any state is read or changed.
    val requestedUWidgets = data.uWidgets?.map { UWidgetEntity(it) } ?: return

    val anchorWidgetId = data.anchorWidgetId
    val prevState = activeInteractionStateFlow.value

    val messages = prevState?.interactionMessages?.toMutableList() ?: mutableListOf()
    // An index of -1 means the anchor is not among the in-memory messages. That case edits the
    // stored list and yields false, so interactionState stays unchanged.
    val inserted = messages.indexOfFirst { (it as? UWidgetEntity)?.widget?.widgetId == anchorWidgetId }.let { idx ->
        if (idx == -1) {
            localDataSource.updateMessageList { messages ->
                insertUWidgetEntitiesFor(messages, data, true)
                messages
            }
            return@let false
        }
        insertUWidgetEntitiesFor(messages, data, false)
    }

    if (inserted) {
        // Each state subtype is copied with only its messages replaced, so its other fields are
        // kept; a null previous state stays null.
        interactionState.value = when (prevState) {
            is ChatInteractionState.Completed -> prevState.copy(interactionMessages = messages)
            is ChatInteractionState.DraftMessagesAppended -> prevState.copy(interactionMessages = messages)
            is ChatInteractionState.FailedToPoll -> prevState.copy(interactionMessages = messages)
            is ChatInteractionState.FailedToSend -> prevState.copy(interactionMessages = messages)
            is ChatInteractionState.Polling -> prevState.copy(interactionMessages = messages)
            is ChatInteractionState.ScheduleNextPoll -> prevState.copy(interactionMessages = messages)
            is ChatInteractionState.Sending -> prevState.copy(interactionMessages = messages)
            null -> null
        }
    }
}
