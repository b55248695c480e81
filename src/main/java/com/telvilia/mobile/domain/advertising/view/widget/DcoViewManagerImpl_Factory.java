/*
 * Dagger factory for DcoViewManagerImpl, whose context is bound under the activity-context
 * qualifier. get() resolves every provider except navigatorProvider, casts each result to its
 * expected type and passes the values positionally to newInstance. newInstance then calls the
 * constructor with the same eighteen arguments in the same order. Each get() call returns a fresh
 * manager and reads each resolved provider once.
 */
package com.telvilia.mobile.domain.advertising.view.widget;

import android.content.Context;

import com.telvilia.mobile.common.abtest.holdout.CommonABTestMapHoldout;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest;
import com.telvilia.mobile.domain.advertising.common.network.AdvertisementInteractor;
import com.telvilia.mobile.domain.advertising.common.sharedpref.AdSharedPref;
import com.telvilia.mobile.domain.advertising.logger.AdTtiLogger;
import com.telvilia.mobile.domain.advertising.logger.ImageEnlargementLogger;
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetrics;
import com.telvilia.mobile.domain.cart.common.CompositeDisposableHelper;
import com.telvilia.mobile.domain.cart.common.service.ICartService;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
public final class DcoViewManagerImpl_Factory implements Factory<DcoViewManagerImpl> {
  /**
   * One provider per constructor dependency, eighteen in all, listed in the same order in which
   * the constructor takes them.
   */
  private Provider contextProvider;
  private Provider abTestProvider;
  private Provider holdoutProvider;
  private Provider compositeDisposableHelperProvider;
  /**
   * Unlike the others, this provider is handed over as a provider object rather than resolved. The
   * manager therefore receives a way to obtain the navigator instead of the navigator itself.
   */
  private Provider navigatorProvider;
  private Provider schemeHandlerProvider;
  private Provider crashlyticsWrapperProvider;
  private Provider deviceUserProvider;
  private Provider adSharedPrefProvider;
  private Provider coupangNetworkProvider;
  private Provider cartServiceProvider;
  private Provider reviewModelProviderProvider;
  private Provider adMetricsProvider;
  private Provider adTtiLoggerProvider;
  private Provider imageEnlargementLoggerProvider;
  private Provider advertisementInteractorProvider;
  /**
   * Two font-scale sources are injected: the general FontScaleInfoProvider and the
   * DcoFontScaleInfoProvider contract declared in this package.
   */
  private Provider fontScaleInfoProviderProvider;
  private Provider dcoFontScaleInfoProviderProvider;

  /**
   * Static entry point that resolves nothing on its own. A caller can use it to build the manager
   * from dependencies it creates itself, but must supply the navigator as a javax.inject.Provider.
   */
  public static DcoViewManagerImpl newInstance(Context context, AdvertisingABTest abTest, CommonABTestMapHoldout holdout,
      CompositeDisposableHelper compositeDisposableHelper, javax.inject.Provider navigatorProvider, SchemeHandler schemeHandler,
      CrashlyticsWrapper crashlyticsWrapper, DeviceUser deviceUser, AdSharedPref adSharedPref, CoupangNetwork coupangNetwork,
      ICartService cartService, ReviewModelProvider reviewModelProvider, AdMetrics adMetrics, AdTtiLogger adTtiLogger,
      ImageEnlargementLogger imageEnlargementLogger, AdvertisementInteractor advertisementInteractor,
      FontScaleInfoProvider fontScaleInfoProvider, DcoFontScaleInfoProvider dcoFontScaleInfoProvider) {
    return new DcoViewManagerImpl(context, abTest, holdout, compositeDisposableHelper, navigatorProvider, schemeHandler,
        crashlyticsWrapper, deviceUser, adSharedPref, coupangNetwork, cartService, reviewModelProvider, adMetrics,
        adTtiLogger, imageEnlargementLogger, advertisementInteractor, fontScaleInfoProvider, dcoFontScaleInfoProvider);
  }

  @Override
  public DcoViewManagerImpl get() {
    // Each provider result is cast to its parameter type, so a binding of another type fails here
    // with ClassCastException. Values are fetched left to right in constructor order, one get()
    // per provider, while navigatorProvider is passed along unresolved.
    return newInstance((Context) contextProvider.get(), (AdvertisingABTest) abTestProvider.get(), (CommonABTestMapHoldout) holdoutProvider.get(), (CompositeDisposableHelper) compositeDisposableHelperProvider.get(), navigatorProvider, (SchemeHandler) schemeHandlerProvider.get(), (CrashlyticsWrapper) crashlyticsWrapperProvider.get(), (DeviceUser) deviceUserProvider.get(), (AdSharedPref) adSharedPrefProvider.get(), (CoupangNetwork) coupangNetworkProvider.get(), (ICartService) cartServiceProvider.get(), (ReviewModelProvider) reviewModelProviderProvider.get(), (AdMetrics) adMetricsProvider.get(), (AdTtiLogger) adTtiLoggerProvider.get(), (ImageEnlargementLogger) imageEnlargementLoggerProvider.get(), (AdvertisementInteractor) advertisementInteractorProvider.get(), (FontScaleInfoProvider) fontScaleInfoProviderProvider.get(), (DcoFontScaleInfoProvider) dcoFontScaleInfoProviderProvider.get());
  }
}
