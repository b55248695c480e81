package com.telvilia.mobile.domain.search.presentation.navigation.landing;

import com.telvilia.mobile.domain.search.presentation.event.SearchRouterEvent;

import org.jetbrains.annotations.NotNull;

/**
 * Event handler for SearchRouterEvent.
 * Processes search router events and dispatches navigation actions to the provided SearchRouter.
 */
public interface SearchRouterEventHandler {

    /**
     * Handles a search router event.
     *
     * @param event The SearchRouterEvent to process
     * @param searchRouter The SearchRouter to delegate navigation actions to
     */
    void invoke(@NotNull SearchRouterEvent event, @NotNull SearchRouter searchRouter);
}
