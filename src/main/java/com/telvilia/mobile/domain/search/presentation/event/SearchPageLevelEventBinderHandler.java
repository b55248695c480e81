package com.telvilia.mobile.domain.search.presentation.event;

import android.content.Context;

import com.telvilia.front.datamodel.common.definition.search.event.EventVO;
import com.telvilia.mobile.domain.search.presentation.view.actionhandler.SearchActionHandlerService;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Processes page-level search events once search results are retrieved.
 */
public interface SearchPageLevelEventBinderHandler {
    /**
     * Process page-level events on retrieving search result using {@link SearchActionHandlerService}.
     *
     * @param context             Context for the event processing.
     * @param actionHandlerService Service the events are dispatched to.
     */
    public void processEventsOnSearchResultRetrieved(@NotNull Context context, @NotNull SearchActionHandlerService actionHandlerService);

    /**
     * Same as {@link #processEventsOnSearchResultRetrieved(Context, SearchActionHandlerService)}, using the given events.
     */
    public void processEventsOnSearchResultRetrieved(@NotNull Context context, @NotNull SearchActionHandlerService actionHandlerService, @Nullable List<? extends EventVO> events);
}
