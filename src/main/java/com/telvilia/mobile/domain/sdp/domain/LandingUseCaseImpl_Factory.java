/*
 * Dagger factory for LandingUseCaseImpl, which combines the product-detail and two-price
 * repositories, a schedulers provider, the landing API prefetch agent and a status provider. get()
 * resolves the five providers in that order on every call and delegates to newInstance. This
 * factory caches nothing.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.common.util.schedulers.SchedulersProvider;
import com.telvilia.mobile.domain.sdp.data.repository.ProductDetailRepository;
import com.telvilia.mobile.domain.sdp.data.repository.StatusProvider;
import com.telvilia.mobile.domain.sdp.data.repository.WowTwoPriceRepository;
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.SdpLandingApiPrefetchAgent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LandingUseCaseImpl_Factory implements Factory<LandingUseCaseImpl> {
  private Provider<ProductDetailRepository> productDetailRepositoryProvider;

  private Provider<WowTwoPriceRepository> wowTwoPriceRepositoryProvider;

  /**
   * Holds a Provider of SchedulersProvider; the field name drops the usual Provider suffix, but
   * get() still calls it to obtain the SchedulersProvider.
   */
  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<SdpLandingApiPrefetchAgent> apiPrefetchAgentProvider;

  private Provider<StatusProvider> statusProviderProvider;

  @Override
  public LandingUseCaseImpl get() {
    // Each argument is a fresh provider lookup made on this call, so a new LandingUseCaseImpl is
    // built every time.
    return newInstance(productDetailRepositoryProvider.get(), wowTwoPriceRepositoryProvider.get(), schedulersProvider.get(), apiPrefetchAgentProvider.get(), statusProviderProvider.get());
  }

  /**
   * The order must match the LandingUseCaseImpl constructor. Each of the five parameters has its
   * own type, so a swap fails to compile rather than binding the wrong object.
   */
  public static LandingUseCaseImpl newInstance(ProductDetailRepository productDetailRepository,
      WowTwoPriceRepository wowTwoPriceRepository, SchedulersProvider schedulersProvider,
      SdpLandingApiPrefetchAgent apiPrefetchAgent, StatusProvider statusProvider) {
    return new LandingUseCaseImpl(productDetailRepository, wowTwoPriceRepository, schedulersProvider, apiPrefetchAgent, statusProvider);
  }
}
