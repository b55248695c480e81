/*
 * Narrows UrlParamsBuilder so that getUrl is declared never to return null.
 */
package com.telvilia.mobile.domain.cart.common.url;

import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;

import org.jetbrains.annotations.NotNull;

public interface CartUrlParamsBuilder extends UrlParamsBuilder {

    @NotNull
    @Override
    String getUrl();
}
