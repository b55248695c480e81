/*
 * Wires a product-list URL provider through Dagger. The factory keeps one provider for each
 * dependency, and get() resolves them all to build a new ProductListUrlProvider. newInstance can
 * also be called directly with ready objects.
 */
package com.telvilia.mobile.domain.plp.common.util;

import com.telvilia.mobile.common.data.repository.UserPreferenceRepository;
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProductListUrlProvider_Factory implements Factory<ProductListUrlProvider> {
  /**
   * Each provider field supplies one constructor dependency. get() reads every one of them, so any
   * unset field fails on that call.
   */
  private Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider;

  private Provider<ProductListLogger> productListLoggerProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<CoupangSharedPref> coupangSharedPrefProvider;

  private Provider<UserPreferenceRepository> userPreferenceRepositoryProvider;

  private Provider<MemberManager> memberManagerProvider;

  @Override
  public ProductListUrlProvider get() {
    // Each call asks every provider again and returns a new object. The arguments follow the same
    // order as the constructor, and the URL params builder comes first.
    return newInstance(urlParamsBuilderProvider.get(), productListLoggerProvider.get(), referrerStoreProvider.get(), coupangSharedPrefProvider.get(), userPreferenceRepositoryProvider.get(), memberManagerProvider.get());
  }

  public static ProductListUrlProvider newInstance(
      UrlParamsBuilderProvider urlParamsBuilderProvider, ProductListLogger productListLogger,
      ReferrerStore referrerStore, CoupangSharedPref coupangSharedPref,
      UserPreferenceRepository userPreferenceRepository, MemberManager memberManager) {
    // Passes the six dependencies straight to the constructor, in the same order it declares them.
    return new ProductListUrlProvider(urlParamsBuilderProvider, productListLogger, referrerStore, coupangSharedPref, userPreferenceRepository, memberManager);
  }
}
