/*
 * Temporary store contract that saves common exposure records, looks up an exposure strategy by
 * String key, returning null when none is found, and can be emptied with clearStore.
 */
package com.telvilia.mobile.common.data.repository;

import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO;
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LegoCommonExposureTempStore {
    void clearStore();

    @Nullable
    ExposureStrategyVO getExposureStrategyVO(@NotNull String key);

    void saveCommonExposure(@NotNull CommonExposureVO commonExposureVO);
}
