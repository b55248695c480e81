/*
 * Hilt entry point that exposes, from the singleton component, the share feature provider, the
 * three URL params builders and the model provider to code outside injection.
 */
package com.telvilia.mobile.domain.share.common;

import com.telvilia.mobile.domain.share.common.featureflag.ShareFeatureProvider;
import com.telvilia.mobile.domain.share.common.module.ShareModelProvider;
import com.telvilia.mobile.domain.share.common.url.PlpSharePageUrlParamsBuilder;
import com.telvilia.mobile.domain.share.common.url.ProductSharePageUrlParamsBuilder;
import com.telvilia.mobile.domain.share.common.url.SharePageUrlParamsBuilder;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface ShareEntryPoint {
    @NotNull
    ShareFeatureProvider getShareFeatureProvider();
    /**
     * These three builders are unscoped, so keep the returned instance instead of calling the
     * getter again between setters.
     */
    @NotNull
    SharePageUrlParamsBuilder getSharePageUrlParamsBuilder();
    @NotNull
    ProductSharePageUrlParamsBuilder getProductSharePageUrlParamsBuilder();
    @NotNull
    PlpSharePageUrlParamsBuilder getPlpSharePageUrlParamsBuilder();
    @NotNull
    ShareModelProvider getShareModelProvider();
}
