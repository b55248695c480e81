/*
 * Records and checks wish clicks per item, where each per-item method names the item by the same
 * three non-null strings: productId, vendorItemId and sourceType. It can also set an item's wished
 * status and accept a whole list of list entities through putSRPResponse.
 */
package com.telvilia.mobile.commonui.module;

import com.telvilia.mobile.common.dto.CommonListEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface WishDataStore {
    void saveClickedWishItem(@NotNull String productId, @NotNull String vendorItemId, @NotNull String sourceType);
    boolean isSavedWishData(@NotNull String productId, @NotNull String vendorItemId, @NotNull String sourceType);
    boolean spendClickedWishItem(@NotNull String productId, @NotNull String vendorItemId, @NotNull String sourceType);
    void setWishStatusChange(@NotNull String productId, @NotNull String vendorItemId, @NotNull String sourceType, boolean newIsWished);
    void putSRPResponse(@NotNull List<CommonListEntity> commonListEntityList);
}
