/*
 * A URL params builder extended with a nullable target URL setter.
 */
package com.telvilia.mobile.domain.mycoupang.common.url;

import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;

import org.jetbrains.annotations.Nullable;

public interface MyCoupangUrlParamsBuilder extends UrlParamsBuilder {
    void setTargetUrl(@Nullable String targetUrl);
}
