/*
 * Dagger factory that builds GetCartInterstitialUseCaseImpl from three dependencies: a
 * ProductDetailRepository, an InterstitialLandingHelper and an IWebEventQueue. get() fetches each
 * from its provider and passes them to newInstance(), so every call produces a new use case.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.common.event.webevent.IWebEventQueue;
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper;
import com.telvilia.mobile.domain.sdp.data.repository.ProductDetailRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCartInterstitialUseCaseImpl_Factory implements Factory<GetCartInterstitialUseCaseImpl> {
  private Provider<ProductDetailRepository> repositoryProvider;

  private Provider<InterstitialLandingHelper> helperProvider;

  private Provider<IWebEventQueue> queueProvider;

  @Override
  public GetCartInterstitialUseCaseImpl get() {
    // Providers are read in constructor order: repository, then helper, then queue; the static
    // newInstance() keeps that same order.
    return newInstance(repositoryProvider.get(), helperProvider.get(), queueProvider.get());
  }

  public static GetCartInterstitialUseCaseImpl newInstance(ProductDetailRepository repository,
      InterstitialLandingHelper helper, IWebEventQueue queue) {
    return new GetCartInterstitialUseCaseImpl(repository, helper, queue);
  }
}
