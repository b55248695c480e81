/*
 * URL params builder for web view pages that also takes a return URL, a target URL and a theme,
 * each nullable.
 */
package com.telvilia.mobile.domain.mycoupang.common.url;

import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;

import org.jetbrains.annotations.Nullable;

public interface MyCoupangWebViewUrlParamsBuilder extends UrlParamsBuilder {
    void setReturnUrl(@Nullable String returnUrl);
    void setTargetUrl(@Nullable String targetUrl);
    void setTheme(@Nullable String theme);
}
