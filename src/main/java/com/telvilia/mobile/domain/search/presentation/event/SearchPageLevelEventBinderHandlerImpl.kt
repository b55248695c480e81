/*
 * Collects page-level events whose condition is "on_search_result_retrieved", either from the
 * model's deal list or from a list the caller passes, and sends their actions to the action
 * handler service. Matches are pushed onto a stack and popped, so they run in reverse list order,
 * and handleEvent filters out any event that is not a page event or is marked active in the events
 * shared preferences.
 */
package com.telvilia.mobile.domain.search.presentation.event

import android.content.Context
import com.telvilia.front.datamodel.common.definition.search.event.EventVO
import com.telvilia.mobile.common.dto.events.PageEventVO
import com.telvilia.mobile.commonui.sharedpreferences.EventsSharedPref
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel
import com.telvilia.mobile.domain.search.presentation.view.actionhandler.SearchActionHandlerService
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import java.util.Stack

internal class SearchPageLevelEventBinderHandlerImpl(
    private val searchResultModel: SearchResultModel
) : SearchPageLevelEventBinderHandler {

    /**
     * Pushes matches in list order, so the last match ends up on top; a null list yields an empty
     * stack.
     */
    private fun filterEventsByCondition(
        eventList: List<EventVO>?,
        condition: String
    ): Stack<EventVO> {
        val eventStack = Stack<EventVO>()
        eventList?.forEach { eventVO ->
            if (eventVO.data?.condition == condition) {
                eventStack.push(eventVO)
            }
        }
        return eventStack
    }

    private fun dispatchEvents(
        context: Context,
        actionHandleService: ActionHandleService,
        eventList: List<EventVO>?,
        condition: String
    ) {
        val eventStack = filterEventsByCondition(eventList, condition)
        // Popping reverses the order: for matches [A, B, C] the handler runs C, then B, then A.
        while (eventStack.isNotEmpty()) {
            handleEvent(eventStack.pop(), context, actionHandleService)
        }
    }

    override fun processEventsOnSearchResultRetrieved(
        context: Context,
        actionHandlerService: SearchActionHandlerService
    ) {
        // Does nothing when the model has no deal list or its events are null.
        searchResultModel.dealList?.events?.let { events ->
            dispatchEvents(context, actionHandlerService, events, ON_SEARCH_RESULT_RETRIEVED)
        }
    }

    override fun processEventsOnSearchResultRetrieved(
        context: Context,
        actionHandlerService: SearchActionHandlerService,
        eventList: List<EventVO>?
    ) {
        // A null or empty list is dropped before any filtering.
        eventList?.takeIf { it.isNotEmpty() }?.let { events ->
            dispatchEvents(context, actionHandlerService, events, ON_SEARCH_RESULT_RETRIEVED)
        }
    }

    fun handleEvent(
        event: EventVO,
        context: Context,
        actionHandlerService: ActionHandleService
    ) {
        // The event runs only if it is a PageEventVO with a non-null id for which isEventActive
        // returns false; a null data or id makes the left side null, and null == false is false,
        // so the event is skipped.
        if (event is PageEventVO &&
            event.data?.id?.let { EventsSharedPref.isEventActive(it) } == false
        ) {
            event.data?.action?.let { action ->
                actionHandlerService.handleAction(context, action)
            }
        }
    }

    companion object {
        private const val ON_SEARCH_RESULT_RETRIEVED = "on_search_result_retrieved"
    }
}
