/*
 * Callback that passes almost-out-of-stock data onward. The event id is required, while both maps
 * and the string list may be null.
 */
package com.telvilia.mobile.domain.cart.business.almostOos.presentation.view;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartAlmostOosCallback {
    void submitAlmostOosData(@NotNull final String eventId,
                             @Nullable final Map<String, ? extends Object> logParams,
                             @Nullable final Map<String, ? extends Object> eventParams,
                             @Nullable final List<String> params);
}
