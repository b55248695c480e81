/*
 * Dagger factory for the landing API prefetcher, which takes twelve collaborators through its
 * constructor. get() reads each provider once and passes the values, in constructor order, to
 * newInstance, which calls the constructor. Nothing is cached here, so every get() call builds a
 * new prefetcher with freshly requested dependencies.
 */
package com.telvilia.mobile.domain.plp.presentation.navigation.landing.prefetch;

import com.telvilia.mobile.common.data.repository.UserPreferenceRepository;
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref;
import com.telvilia.mobile.common.malfunction.AvailabilityValidator;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidatorProvider;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.tti.TTILoggerProvider;
import com.telvilia.mobile.common.util.ImagePrefetcherFactory;
import com.telvilia.mobile.domain.cart.common.module.CartDataStore;
import com.telvilia.mobile.domain.plp.data.repository.ProductRepository;
import com.telvilia.mobile.domain.plp.domain.contract.GetRetainedFilterParamUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The only qualifier recorded is PlpAvailabilityValidator. The binding that supplies the qualified
 * dependency must carry the same qualifier, or Dagger cannot match it.
 */
@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.domain.plp.di.module.PlpAvailabilityValidator")
@DaggerGenerated
public final class PlpLandingApiPrefetcherImpl_Factory implements Factory<PlpLandingApiPrefetcherImpl> {
  /**
   * Each provider field supplies exactly one constructor argument, and get() calls each of them
   * once for every instance it builds.
   */
  private Provider<TTILoggerProvider> ttiLoggerProvider;

  private Provider<GetRetainedFilterParamUseCase> retainedFilterParamUseCaseProvider;

  private Provider<CartDataStore> cartDataStoreProvider;

  private Provider<ImagePrefetcherFactory> imagePrefetcherFactoryProvider;

  private Provider<ProductRepository> productRepositoryProvider;

  private Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<CoupangSharedPref> sharedPrefProvider;

  private Provider<UserPreferenceRepository> userPreferenceRepositoryProvider;

  private Provider<MemberManager> memberManagerProvider;

  private Provider<EcommerceAbnormalApiValidatorProvider> abnormalApiValidatorProvider;

  private Provider<AvailabilityValidator> availabilityValidatorProvider;

  @Override
  public PlpLandingApiPrefetcherImpl get() {
    // If a provider is unscoped, each call here may receive new dependency objects.
    return newInstance(ttiLoggerProvider.get(), retainedFilterParamUseCaseProvider.get(), cartDataStoreProvider.get(), imagePrefetcherFactoryProvider.get(), productRepositoryProvider.get(), urlParamsBuilderProvider.get(), referrerStoreProvider.get(), sharedPrefProvider.get(), userPreferenceRepositoryProvider.get(), memberManagerProvider.get(), abnormalApiValidatorProvider.get(), availabilityValidatorProvider.get());
  }

  /**
   * Lets a caller build the prefetcher from explicit values without any providers. The parameter
   * order mirrors the constructor, so adding or reordering a constructor parameter means changing
   * both this method and get().
   */
  public static PlpLandingApiPrefetcherImpl newInstance(TTILoggerProvider ttiLoggerProvider,
      GetRetainedFilterParamUseCase retainedFilterParamUseCase, CartDataStore cartDataStore,
      ImagePrefetcherFactory imagePrefetcherFactory, ProductRepository productRepository,
      UrlParamsBuilderProvider urlParamsBuilderProvider, ReferrerStore referrerStore,
      CoupangSharedPref sharedPref, UserPreferenceRepository userPreferenceRepository,
      MemberManager memberManager, EcommerceAbnormalApiValidatorProvider abnormalApiValidatorProvider,
      AvailabilityValidator availabilityValidator) {
    return new PlpLandingApiPrefetcherImpl(ttiLoggerProvider, retainedFilterParamUseCase, cartDataStore, imagePrefetcherFactory, productRepository, urlParamsBuilderProvider, referrerStore, sharedPref, userPreferenceRepository, memberManager, abnormalApiValidatorProvider, availabilityValidator);
  }
}
