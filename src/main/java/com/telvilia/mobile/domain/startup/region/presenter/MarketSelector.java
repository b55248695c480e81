/*
 * Selects a market in Kotlin coroutine calling style; the Continuation receives the chosen Region.
 */
package com.telvilia.mobile.domain.startup.region.presenter;

import com.telvilia.mobile.i18n.region.Region;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MarketSelector {
    @Nullable
    Object select(@NotNull Continuation<? super Region> continuation);
}
