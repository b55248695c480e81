/*
 * Dagger factory for SplashNudgeApiHandlerImpl. Each call to get pulls a network client and a
 * referrer store from their providers and passes both, in that order, to newInstance, which calls
 * the constructor.
 */
package com.telvilia.mobile.domain.review.data.legacy.interactor;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashNudgeApiHandlerImpl_Factory implements Factory<SplashNudgeApiHandlerImpl> {
  private Provider<CoupangNetwork> networkProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  @Override
  public SplashNudgeApiHandlerImpl get() {
    return newInstance(networkProvider.get(), referrerStoreProvider.get());
  }

  /**
   * Builds the handler directly from an existing network client and referrer store, skipping the
   * providers.
   */
  public static SplashNudgeApiHandlerImpl newInstance(CoupangNetwork network,
      ReferrerStore referrerStore) {
    return new SplashNudgeApiHandlerImpl(network, referrerStore);
  }
}
