/*
 * Shared base of the category, home and search loggers, used to log external link visits.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store.logger;

import org.jetbrains.annotations.NotNull;

public interface SellerStoreLogger 
{
    void logExternalLink(@NotNull String vendorId, @NotNull String brandKey, @NotNull String linkUrl);
}
