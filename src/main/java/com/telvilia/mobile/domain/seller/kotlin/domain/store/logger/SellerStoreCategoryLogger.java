/*
 * Declares the events logged on a store's category sub page, each keyed by vendor ID and brand
 * key: page view, filter item and reset clicks, category item and close clicks, and back click. It
 * also inherits external link logging from SellerStoreLogger.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store.logger;

import org.jetbrains.annotations.NotNull;

public interface SellerStoreCategoryLogger extends SellerStoreLogger 
{
    void logSspSubPageView(@NotNull String vendorId, @NotNull String brandKey);
    void logSspSubFilterItemClick(@NotNull String vendorId, @NotNull String brandKey, @NotNull String filterId);
    void logSspSubFilterResetClick(@NotNull String vendorId, @NotNull String brandKey);

    /** 카테고리 클릭 */
    void logSspSubCategoryItemClick(@NotNull String vendorId, @NotNull String brandKey, @NotNull String categoryId, @NotNull String categoryName);

    /** 카테고리 닫기 클릭 */
    void logSspSubCategoryItemCloseClick(@NotNull String vendorId, @NotNull String brandKey, @NotNull String categoryId, @NotNull String categoryName);
    void logSspSubBackClick(@NotNull String vendorId, @NotNull String brandKey);
}
