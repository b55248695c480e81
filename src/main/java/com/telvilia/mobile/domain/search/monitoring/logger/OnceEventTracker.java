/*
 * Contract that takes a string key and a Kotlin no-argument action returning Unit.
 */
package com.telvilia.mobile.domain.search.monitoring.logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface OnceEventTracker {
    void runOnce(@NotNull String key, @NotNull Function0<Unit> action);
}
