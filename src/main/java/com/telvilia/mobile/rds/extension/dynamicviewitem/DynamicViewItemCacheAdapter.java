/*
 * Wraps a DynamicViewHolderCache given through setCache, which also accepts null. recycleHolder
 * takes only the holder, unlike the cache's keyed method, while getCachedHolder looks up by type
 * key and may return null.
 */
package com.telvilia.mobile.rds.extension.dynamicviewitem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DynamicViewItemCacheAdapter {

    void recycleHolder(@NotNull DynamicViewItemViewHolder<?, ?, ?> holder);

    @Nullable
    DynamicViewItemViewHolder<?, ?, ?> getCachedHolder(@NotNull String typeKey);

    void setCache(@Nullable DynamicViewHolderCache cache);

}
