/*
 * Looks up, creates and clears TtiLogger instances keyed by a uuid string; a lookup may find
 * nothing.
 */
package com.telvilia.mobile.common.tti;

import com.telvilia.mobile.tti.TtiLogger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TTILoggerProvider {
    @Nullable TtiLogger getTtiLogger(@NotNull String uuid);
    @NotNull TtiLogger newTtiLogger();
    @NotNull TtiLogger newTtiLogger(@NotNull String uuid);
    void clear(@NotNull String uuid);
}
