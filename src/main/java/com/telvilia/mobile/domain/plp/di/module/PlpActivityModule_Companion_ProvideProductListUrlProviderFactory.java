/*
 * Supplies the activity-scoped IProductListUrlProvider. get resolves a UrlParamsBuilderProvider,
 * the ProductListLogger, the ReferrerStore, a shared-preferences store, the
 * UserPreferenceRepository and the MemberManager. The static method passes them to
 * PlpActivityModule.Companion.provideProductListUrlProvider and returns its result through
 * Preconditions.d. Because the ProductListLogger is an input, asking for this provider also
 * requires that logger and its whole dependency chain, including both product list interactors.
 */
package com.telvilia.mobile.domain.plp.di.module;

import com.telvilia.mobile.common.data.repository.UserPreferenceRepository;
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger;
import com.telvilia.mobile.domain.plp.common.util.IProductListUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class PlpActivityModule_Companion_ProvideProductListUrlProviderFactory implements Factory<IProductListUrlProvider> {
  private Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider;

  /**
   * Links URL building to logging: this is the logger bound by the sibling ProductListLogger
   * factory.
   */
  private Provider<ProductListLogger> productListLoggerProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<CoupangSharedPref> coupangSharedPrefProvider;

  private Provider<UserPreferenceRepository> userPreferenceRepositoryProvider;

  private Provider<MemberManager> memberManagerProvider;

  @Override
  public IProductListUrlProvider get() {
    // Six providers are read on every call, and their values are passed in the order the static
    // method declares.
    return provideProductListUrlProvider(urlParamsBuilderProvider.get(), productListLoggerProvider.get(), referrerStoreProvider.get(), coupangSharedPrefProvider.get(), userPreferenceRepositoryProvider.get(), memberManagerProvider.get());
  }

  /**
   * Public and static, so the URL provider can be built from already-resolved values without this
   * factory's Provider fields.
   */
  public static IProductListUrlProvider provideProductListUrlProvider(
      UrlParamsBuilderProvider urlParamsBuilderProvider,
      ProductListLogger productListLogger,
      ReferrerStore referrerStore,
      CoupangSharedPref coupangSharedPref,
      UserPreferenceRepository userPreferenceRepository,
      MemberManager memberManager) {
    return Preconditions.d(PlpActivityModule.Companion.provideProductListUrlProvider(urlParamsBuilderProvider, productListLogger, referrerStore, coupangSharedPref, userPreferenceRepository, memberManager));
  }
}
