/*
 * Reports the on-device model status in two ways: checkStatus suspends and resumes with a
 * GeminiNanoStatus, and checkStatusAsync passes the status to a callback.
 */
package com.telvilia.mobile.common.util;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GeminiNanoStatusChecker {
   @Nullable
   Object checkStatus(@NotNull Continuation<? super GeminiNanoStatus> continuation);

   void checkStatusAsync(@NotNull Function1<? super GeminiNanoStatus, Unit> callback);
}
