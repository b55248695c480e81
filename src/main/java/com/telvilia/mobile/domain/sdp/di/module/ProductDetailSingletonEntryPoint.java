/*
 * Declares a Hilt entry point on SingletonComponent that hands product detail code
 * application-wide objects. These are shared preferences, member and feature flag state, device
 * and time info, link parsing, cart helpers, and the repositories for add-cart, option change,
 * wish, coupon, product detail and pricing data. Because the component lives as long as the
 * application, callers can fetch it from an application context without an activity. Five getters
 * return javax.inject.Provider wrappers for the web event queue and marketing loggers, so those
 * objects are only resolved when the caller invokes get().
 */
package com.telvilia.mobile.domain.sdp.di.module;

import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger;
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref;
import com.telvilia.mobile.common.event.webevent.IWebEventQueue;
import com.telvilia.mobile.common.logger.FacebookLogger;
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger;
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap;
import com.telvilia.mobile.common.network.url.LinkParser;
import com.telvilia.mobile.common.util.DeviceInfoProvider;
import com.telvilia.mobile.common.util.file.CurrentTimeProvider;
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder;
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;
import com.telvilia.mobile.domain.sdp.business.coupon.data.repository.CouponInfoRepository;
import com.telvilia.mobile.domain.sdp.data.repository.AddCartRepository;
import com.telvilia.mobile.domain.sdp.data.repository.ChangeOptionInCartRepository;
import com.telvilia.mobile.domain.sdp.data.repository.ProductDetailRepository;
import com.telvilia.mobile.domain.sdp.data.repository.WishAdsRepository;
import com.telvilia.mobile.domain.sdp.data.repository.WishRepository;
import com.telvilia.mobile.domain.sdp.data.repository.WowTwoPriceRepository;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

// Exposes SingletonComponent bindings to product detail classes that are not injected by Hilt.
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface ProductDetailSingletonEntryPoint {

    @NotNull
    CoupangSharedPref getCoupangSharedPref();

    @NotNull
    MemberManager getMemberManager();

    @NotNull
    AddCartRepository getAddCartRepository();

    @NotNull
    FeatureFlagMap getFeatureFlagMap();

    @NotNull
    CartActivityRemoteIntentBuilder getCartActivityRemoteIntentBuilder();

    @NotNull
    DeviceInfoProvider getDeviceInfoProvider();

    @NotNull
    ChangeOptionInCartRepository getChangeOptionInCartRepository();

    /**
     * Matched by return type, so this yields the CurrentTimeProvider binding whatever the getter
     * is called.
     */
    @NotNull
    CurrentTimeProvider getTimeProvider();

    @NotNull
    WishRepository getWishRepository();

    @NotNull
    ProductDetailRepository getProductDetailRepository();

    /**
     * Returns the CouponInfoRepository binding; the shorter getter name does not change which type
     * is looked up.
     */
    @NotNull
    CouponInfoRepository getCouponRepository();

    @NotNull
    WowTwoPriceRepository getWowTwoPriceRepository();

    @NotNull
    WishAdsRepository getWishAdsRepository();

    @NotNull
    CartModelProvider getCartModelProvider();

    @NotNull
    LinkParser getLinkParser();

    @NotNull
    InterstitialLandingHelper getInterstitialLandingHelper();

    /**
     * A Provider defers creation: each get() returns a new instance unless the IWebEventQueue
     * binding is scoped, in which case the same singleton comes back.
     */
    @NotNull
    Provider<IWebEventQueue> getWebEventQueueProvider();

    @NotNull
    Provider<AppsFlyerLogger> getAppsFlyerLoggerProvider();

    @NotNull
    Provider<FacebookLogger> getFacebookLoggerProvider();

    @NotNull
    Provider<FirebaseAnalyticsLogger> getFirebaseAnalyticsLoggerProvider();

    /**
     * As with the other logger providers, calling this getter alone builds no
     * MarketingAnalyticLogger; only Provider.get() does.
     */
    @NotNull
    Provider<MarketingAnalyticLogger> getMarketingAnalyticLoggerProvider();

}
