package com.telvilia.mobile.domain.search.domain.handler;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider;

import org.jetbrains.annotations.NotNull;

/**
 * Defines the interface for handling uWidget actions within the SRP (Search Result Page).
 * <p>
 * This interface provides an abstraction for various uWidget components within the SRP,
 * allowing them to perform specific actions when triggered. Implementations of this
 * interface will handle different types of uWidget actions.
 * <ul>
 *   <li><b>handleAction:</b> Processes the uWidget action based on the provided action data and context.</li>
 * </ul>
 */
public interface SRPUWidgetActionHandler {

    /**
     * Handles uWidget actions based on the provided action data and context.
     * <p>
     * This method is invoked when a uWidget action needs to be processed.
     * Implementations of this interface should define how actions are handled,
     * potentially involving data operations or updating the UI.
     *
     * @param actionContext The context providing additional information for the action.
     * @param action The action data containing details about the operation.
     * @return {@code true} if the action was handled, {@code false} otherwise.
     */
    boolean handleAction(@NotNull UWidgetActionDataProvider actionContext, @NotNull ActionVO<?> action);
}
