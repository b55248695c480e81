/*
 * Contract for caching a DealListVO under a category code: save stores a list for a tab, get
 * returns the list or null, and clearCache drops the stored data.
 */
package com.telvilia.mobile.domain.plp.data.repository;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.Repository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RluxHomeCacheRepository extends Repository {

    public void saveListDataByTab(@NotNull final String categoryCode, @NotNull final DealListVO dealList);

    /**
     * Returns null when nothing is returned for the code, so callers must fall back to loading the
     * list.
     */
    @Nullable
    public DealListVO getListDataByTab(@NotNull final String categoryCode);

    public void clearCache();
}
