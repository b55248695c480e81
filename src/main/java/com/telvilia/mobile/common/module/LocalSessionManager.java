/*
 * Contract for storing, checking and removing session ids locally; the no-argument getter is
 * declared non-null, while lookup by key may return null.
 */
package com.telvilia.mobile.common.module;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LocalSessionManager {

    @NotNull
    String getSessionId();

    @Nullable
    String getSessionId(@NotNull String sessionKey);

    void storeSessionId(@NotNull String src);

    void removeSession(@NotNull String lastSession);

    void clearAllSessionStore();

    boolean isSameSession(@NotNull String src);

    boolean isStored(@NotNull String sessionKey);
}
