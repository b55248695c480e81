/*
 * Creates the view model's IProductListUrlProvider from a URL-parameter builder provider, the
 * ProductListLogger, a referrer store, shared preferences, a user preference repository and a
 * member manager. get() resolves all six from their providers in declaration order. The static
 * proxy forwards them to PlpViewModelModule.Companion.provideProductListUrlProvider and passes the
 * result through Preconditions.d. Through ProductListLogger it depends on that logger's whole
 * chain of interactors and loggers.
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

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata("com.telvilia.mobile.common.di.qualifier.ScopeQualifier")
@DaggerGenerated
public final class PlpViewModelModule_Companion_ProvideProductListUrlProviderFactory implements Factory<IProductListUrlProvider> {
  private Provider<UrlParamsBuilderProvider> urlParamsBuilderProviderProvider;

  /**
   * Produced by the ProductListLogger factory, so the URL provider depends on the impression and
   * statistics interactors through it.
   */
  private Provider<ProductListLogger> productListLoggerProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<CoupangSharedPref> coupangSharedPrefProvider;

  private Provider<UserPreferenceRepository> userPreferenceRepositoryProvider;

  private Provider<MemberManager> memberManagerProvider;

  public static IProductListUrlProvider proxyProvideProductListUrlProvider(
      UrlParamsBuilderProvider urlParamsBuilderProvider, ProductListLogger productListLogger,
      ReferrerStore referrerStore, CoupangSharedPref coupangSharedPref,
      UserPreferenceRepository userPreferenceRepository, MemberManager memberManager) {
    return Preconditions.d(PlpViewModelModule.Companion.provideProductListUrlProvider(urlParamsBuilderProvider, productListLogger, referrerStore, coupangSharedPref, userPreferenceRepository, memberManager));
  }

  /**
   * ReferrerStore is needed here and again by the statistics interactor beneath the logger, so one
   * view model reaches that type on two paths.
   */
  @Override
  public IProductListUrlProvider get() {
    return proxyProvideProductListUrlProvider(urlParamsBuilderProviderProvider.get(), productListLoggerProvider.get(), referrerStoreProvider.get(), coupangSharedPrefProvider.get(), userPreferenceRepositoryProvider.get(), memberManagerProvider.get());
  }
}
