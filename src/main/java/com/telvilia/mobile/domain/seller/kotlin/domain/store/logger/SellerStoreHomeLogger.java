/*
 * Declares home page events for a seller store: a page view with shipping place and source type,
 * filter item and reset clicks, a share click with the copied URL, and a back click.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store.logger;

import org.jetbrains.annotations.NotNull;

public interface SellerStoreHomeLogger extends SellerStoreLogger 
{
    void logSspHomePageView(@NotNull String vendorId, @NotNull String brandKey, @NotNull String outboundShippingPlaceId, @NotNull String sourceType);
    void logSspHomeFilterItemClick(@NotNull String vendorId, @NotNull String brandKey, @NotNull String filterId);
    void logSspHomeFilterResetClick(@NotNull String vendorId);
    void logSspHomeShareItemClick(@NotNull String vendorId, @NotNull String copyUrl);
    void logSspHomeBackClick(@NotNull String vendorId);
}
