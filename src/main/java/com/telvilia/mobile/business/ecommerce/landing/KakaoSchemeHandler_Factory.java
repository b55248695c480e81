/*
 * Dagger Factory that builds KakaoSchemeHandler. get() resolves the referrer store and dispatcher
 * at once but hands over the three builder providers unresolved, so a builder is only created on
 * the branch the handler actually takes. newInstance lets callers build the handler from their own
 * arguments without going through the factory's providers.
 */
package com.telvilia.mobile.business.ecommerce.landing;

import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KakaoSchemeHandler_Factory implements Factory<KakaoSchemeHandler> {
  private Provider<ReferrerStore> storeProvider;

  private Provider<GlobalDispatcher> dispatcherProvider;

  private Provider detailProvider;

  private Provider sellerProvider;

  private Provider productProvider;

  @Override
  public KakaoSchemeHandler get() {
    return newInstance(storeProvider.get(), dispatcherProvider.get(), detailProvider, sellerProvider, productProvider);
  }

  public static KakaoSchemeHandler newInstance(ReferrerStore store, GlobalDispatcher dispatcher,
      javax.inject.Provider detailProvider,
      javax.inject.Provider sellerProvider,
      javax.inject.Provider productProvider) {
    return new KakaoSchemeHandler(store, dispatcher, detailProvider, sellerProvider, productProvider);
  }
}
