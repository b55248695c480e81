/*
 * Suspending source of the model status; it resumes the given continuation with a
 * GeminiNanoStatus.
 */
package com.telvilia.mobile.common.util;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GenerativeModelProvider {
   @Nullable
   Object checkStatus(@NotNull Continuation<? super GeminiNanoStatus> continuation);
}
