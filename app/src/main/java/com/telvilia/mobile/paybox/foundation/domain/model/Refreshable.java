/*
 * Contract for models that flag a pending refresh, carry optional refresh details and return a
 * Refreshable from markRefreshDone.
 */
package com.telvilia.mobile.paybox.foundation.domain.model;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Refreshable {
    boolean isRefreshNeeded();
    @Nullable
    Map<String, Object> getRefreshInfo();
    @NotNull
    Refreshable markRefreshDone();
}
