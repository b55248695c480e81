/*
 * Key-value preference store defined as Kotlin suspend functions, as seen from Java. Each method
 * takes a Continuation and returns an Object, which is either the result or Kotlin's suspension
 * marker. It stores strings and floats, supports removing one key or clearing all keys, and each
 * read takes a default value.
 */
package com.telvilia.mobile.paybox.foundation.config;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PreferenceProvider {
    @Nullable
    Object clear(@NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object remove(@NotNull String key, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object setString(@NotNull String key, @NotNull String value, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object getString(@NotNull String key, @Nullable String defaultValue, @NotNull Continuation<? super String> continuation);

    @Nullable
    Object set(@NotNull String key, float value, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object get(@NotNull String key, float defaultValue, @NotNull Continuation<? super Float> continuation);

}
