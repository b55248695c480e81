/*
 * Selects a language in Kotlin coroutine calling style: the Continuation receives the chosen
 * language as a String.
 */
package com.telvilia.mobile.domain.startup.region.i18n;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LanguageSelector {
    @Nullable
    Object select(@NotNull Continuation<? super String> continuation);
}
