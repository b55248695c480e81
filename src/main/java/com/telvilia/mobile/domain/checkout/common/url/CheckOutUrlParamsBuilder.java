/*
 * Extends the URL builder contract with a nullable checkout parameter setter, a target URL switch
 * and a getter for that possibly null URL.
 */
package com.telvilia.mobile.domain.checkout.common.url;

import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;

import org.jetbrains.annotations.Nullable;

public interface CheckOutUrlParamsBuilder extends UrlParamsBuilder {
    void setParams(@Nullable CheckOutUrlParamsDTO params);
    void useTargetUrl(boolean useTargetUrl);
    @Nullable String getTargetUrl();
}
