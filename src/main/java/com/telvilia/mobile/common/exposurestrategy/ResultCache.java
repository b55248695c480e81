/*
 * Caches one Result per ExposureStrategyVO. get may return null, and remove drops the entry for
 * the given strategy.
 */
package com.telvilia.mobile.common.exposurestrategy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ResultCache {
    void set(@NotNull ExposureStrategyVO exposureStrategyVO, @NotNull Result result);
    @Nullable Result get(@NotNull ExposureStrategyVO exposureStrategyVO);
    void remove(@NotNull ExposureStrategyVO exposureStrategyVO);
}
