/*
 * Holds one page of list entities, together with a next-page key and a total count, as plain
 * fields read and written through accessors. The list and key may be null, and the count defaults
 * to 0 until setTotalCount is called.
 */
package com.telvilia.mobile.domain.wish.vo;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class StoreFollowListInfo implements DTO {
    @Nullable
    private List<? extends CommonListEntity> entityList;
    @Nullable
    private String nextPageKey;
    private int totalCount;

    @Nullable
    public final List<CommonListEntity> getEntityList() {
        // The cast is unchecked and changes only the static type, so the result is the same list
        // object that was passed to setEntityList.
        return (List<CommonListEntity>) entityList;
    }

    @Nullable
    public final String getNextPageKey() {
        return nextPageKey;
    }

    public final int getTotalCount() {
        return totalCount;
    }

    public final void setEntityList(@Nullable List<? extends CommonListEntity> entities) {
        entityList = entities;
    }

    public final void setNextPageKey(@Nullable String pageKey) {
        nextPageKey = pageKey;
    }

    public final void setTotalCount(int count) {
        totalCount = count;
    }
}
