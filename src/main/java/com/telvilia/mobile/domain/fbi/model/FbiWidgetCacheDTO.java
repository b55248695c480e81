/*
 * Cache entry holding one CommonListEntity for the widget. It is keyed by the URL it was requested
 * from, so two entries from the same URL share a key. It counts as stale when CacheUtil.isExpired
 * reports so for the inherited cachedTime with a limit of 60.
 */
package com.telvilia.mobile.domain.fbi.model;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.foundation.cache.CacheUtil;
import com.telvilia.mobile.foundation.cache.dto.CacheDTO;

public class FbiWidgetCacheDTO extends CacheDTO {
    @NonNull
    private CommonListEntity itemData;

    public FbiWidgetCacheDTO(@NonNull final String url, @NonNull final CommonListEntity itemData) {
        super(url);
        this.itemData = itemData;
    }

    @Override
    public String getCacheKey() {
        return getRequestUrl();
    }

    @NonNull
    public CommonListEntity getItemData() {
        return itemData;
    }

    @Override
    public boolean isCacheExpired() {
        return CacheUtil.isExpired(cachedTime, 60);
    }
}
