/*
 * Extends UrlParamsBuilder with one setter that takes a non-null string and has no getter.
 */
package com.telvilia.mobile.domain.share.common.url;

import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;

import org.jetbrains.annotations.NotNull;

public interface SharePageUrlParamsBuilder extends UrlParamsBuilder {
    void setCoupangSrl(@NotNull String coupangSrl);
}
