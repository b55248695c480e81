/*
 * Contract for logging a search bar click; all three arguments may be null.
 */
package com.telvilia.mobile.domain.plp.monitoring.logger;

import org.jetbrains.annotations.Nullable;

public interface RluxHomeSearchBarLogger {
    void logOnSearchBarClick(@Nullable String originCategoryId, @Nullable String plpStyle, @Nullable String tabName);
}
