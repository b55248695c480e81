/*
 * Extends UrlParamsBuilder with nullable product, item, vendor item, vendor package and share link
 * values. Only itemId can be read back through this interface; the others are set-only here.
 */
package com.telvilia.mobile.domain.share.common.url;

import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;

import org.jetbrains.annotations.Nullable;

public interface ProductSharePageUrlParamsBuilder extends UrlParamsBuilder {
    void setProductID(@Nullable String productID);

    void setItemId(@Nullable String itemId);

    @Nullable
    String getItemId();

    void setVendorItemId(@Nullable String vendorItemId);

    void setVendorItemPackageId(@Nullable String vendorItemPackageId);

    void setShareLinkUrl(@Nullable String shareLinkUrl);
}
