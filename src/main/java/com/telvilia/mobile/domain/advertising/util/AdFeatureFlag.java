/*
 * Contract of two boolean switches keyed by an operation name, where only the first accepts a null
 * operation.
 */
package com.telvilia.mobile.domain.advertising.util;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdFeatureFlag {
    boolean blockSdpTopAdsCall(@Nullable String operation);

    boolean extendEnrichedLogging(@NotNull String operation);
}
