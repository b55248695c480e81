/*
 * Lists the cart services that code outside Hilt-injected classes can pull from the
 * application-wide singleton component, covering providers, intent builders, cart and delete
 * services, URL and tab helpers, and a disposable holder. Hilt generates the implementation, so
 * each getter returns whatever the singleton graph binds for that type.
 */
package com.telvilia.mobile.domain.cart.common;

import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder;
import com.telvilia.mobile.domain.cart.common.deeplink.CartReminderActivityRemoteIntentBuilder;
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;
import com.telvilia.mobile.domain.cart.common.module.CartPageExtractorPreloader;
import com.telvilia.mobile.domain.cart.common.service.CartDeleteService;
import com.telvilia.mobile.domain.cart.common.service.ICartService;
import com.telvilia.mobile.domain.cart.common.service.KeepAddingUseCase;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

/**
 * Access goes through the application context, for example EntryPointAccessors.fromApplication;
 * every listed type must have a binding in SingletonComponent, or Hilt's generated code fails to
 * compile.
 */
@EntryPoint
@InstallIn({SingletonComponent.class})
public interface CartEntryPoint {
    @NotNull
    CartModelProvider getCaratModelProvider();

    @NotNull
    CartActivityRemoteIntentBuilder getCartActivityRemoteIntentBuilder();

    @NotNull
    CartDeleteService getCartDeleteService();

    @NotNull
    CartPageExtractorPreloader getCartPageExtractorPreloader();

    @NotNull
    CartReminderActivityRemoteIntentBuilder getCartReminderActivityRemoteIntentBuilder();

    @NotNull
    ICartService getCartService();

    @NotNull
    CartTooltipWrapper getCartTooltipWrapper();

    @NotNull
    CartUrlMigrateUtil getCartUrlMigrateUtil();

    @NotNull
    CompositeDisposableHelper getCompositeDisposableHelper();

    @NotNull
    InterstitialLandingHelper getInterstitialLandingHelperInterface();

    @NotNull
    KeepAddingUseCase getKeepAddingUseCase();

    @NotNull
    TabPolicyMgr getTabPolicyMgr();
}
