/*
 * Pools view holders by type key. recycleHolder stores a holder under a key, and popHolder returns
 * a holder for that key or null.
 */
package com.telvilia.mobile.rds.extension.dynamicviewitem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DynamicViewHolderCache {

    void recycleHolder(@NotNull String typeKey, @NotNull DynamicViewItemViewHolder<?, ?, ?> holder);

    @Nullable
    DynamicViewItemViewHolder<?, ?, ?> popHolder(@NotNull String typeKey);
}
