/*
 * Extends the URL builder contract with setType, which takes one of two cart view target URL types
 * or null.
 */
package com.telvilia.mobile.domain.checkout.common.url;

import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;

import org.jetbrains.annotations.Nullable;

public interface PurchaseUrlParamsBuilder extends UrlParamsBuilder {
    enum TargetUrlType {
        CART_VIEW,
        CART_VIEW_WITH_CAMPAIGN
    }

    void setType(@Nullable TargetUrlType type);
}
