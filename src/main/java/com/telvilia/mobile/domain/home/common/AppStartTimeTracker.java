/*
 * Contract for timing app start: call start, then either stop, which hands a Long to the handler,
 * or cancel.
 */
package com.telvilia.mobile.domain.home.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface AppStartTimeTracker {
    void start();
    void stop(@NotNull Function1<? super Long, Unit> successHandler);
    void cancel();
}
