/*
 * URL params builder for the purchase history page, adding a nullable sub-category code setter.
 */
package com.telvilia.mobile.domain.mycoupang.common.url;

import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;

import org.jetbrains.annotations.Nullable;

public interface PurchaseHistoryUrlParamsBuilder extends UrlParamsBuilder {
    void setSubCateCode(@Nullable String subCateCode);
}
