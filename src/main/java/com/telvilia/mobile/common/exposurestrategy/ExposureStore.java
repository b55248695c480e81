/*
 * Sets, gets and removes Exposure records by string key. get is annotated to allow a null result.
 */
package com.telvilia.mobile.common.exposurestrategy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ExposureStore {

    void set(@NotNull String key, @NotNull Exposure exposure);

    @Nullable Exposure get(@NotNull String key);

    void remove(@NotNull String key);
}
