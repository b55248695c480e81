/*
 * Gives code that Hilt does not inject access to nine cart bindings through an entry point
 * installed in SingletonComponent. Each accessor returns whatever binding the singleton graph
 * holds for that type. The interface declares no bindings itself, so every returned type must
 * already be bound in that component or the graph fails to build.
 */
package com.telvilia.mobile.domain.cart.di.module;

import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.commonui.rds.mvvm.data.source.ProductUnitCartDataSource;
import com.telvilia.mobile.domain.cart.business.interstitial.domain.SaveWowCardIssuanceExposeTimeUseCase;
import com.telvilia.mobile.domain.cart.common.CartSharedPrefInterface;
import com.telvilia.mobile.domain.cart.common.module.CartEndpointsProvider;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;
import com.telvilia.mobile.domain.cart.util.CartLoggerHelper;
import com.telvilia.mobile.domain.cart.util.CartNetworkHelper;
import com.telvilia.mobile.domain.sdp.interfaces.module.QuickViewProvider;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@InstallIn({SingletonComponent.class})
@EntryPoint
public interface CartModuleEntryPoint {
    @NotNull
    CartEndpointsProvider getCartEndpointsProvider();

    @NotNull
    CartLoggerHelper getCartLoggerHelper();

    @NotNull
    CartModelProvider getCartModelProvider();

    @NotNull
    CartNetworkHelper getCartNetworkHelper();

    @NotNull
    CartSharedPrefInterface getCartSharedPrefInterface();

    @NotNull
    CartTooltipWrapper getCartTooltipWrapper();

    @NotNull
    ProductUnitCartDataSource getProductUnitCartDataSource();

    @NotNull
    QuickViewProvider getQuickViewProvider();

    @NotNull
    SaveWowCardIssuanceExposeTimeUseCase getSaveWowCardIssuanceExposeTimeUseCase();
}
