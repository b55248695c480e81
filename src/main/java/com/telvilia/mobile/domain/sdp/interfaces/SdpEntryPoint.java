/*
 * Hilt entry point installed in SingletonComponent. It lets code that is not itself injected fetch
 * ProductDetailExtractorPreloader, ProductDetailPageDispatcher and SdpRemoteIntentBuilder from the
 * singleton component's bindings.
 */
package com.telvilia.mobile.domain.sdp.interfaces;

import com.telvilia.mobile.domain.sdp.interfaces.deeplink.ProductDetailPageDispatcher;
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.SdpRemoteIntentBuilder;
import com.telvilia.mobile.domain.sdp.interfaces.module.ProductDetailExtractorPreloader;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

/**
 * Hilt generates the implementation, and each getter returns whatever the singleton component
 * binds for its type.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface SdpEntryPoint {

    @NotNull
    ProductDetailExtractorPreloader getProductDetailExtractorPreloader();

    @NotNull
    ProductDetailPageDispatcher getProductDetailPageDispatcher();

    @NotNull
    SdpRemoteIntentBuilder getSdpRemoteIntentBuilder();
}
