/*
 * Declares search page events: a page view keyed by vendor and brand, and a back click keyed only
 * by vendor.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store.logger;

import org.jetbrains.annotations.NotNull;

public interface SellerStoreSearchLogger extends SellerStoreLogger 
{
    void logSspSearchPageView(@NotNull String vendorId, @NotNull String brandKey);
    void logSspSearchBackClick(@NotNull String vendorId);
}
