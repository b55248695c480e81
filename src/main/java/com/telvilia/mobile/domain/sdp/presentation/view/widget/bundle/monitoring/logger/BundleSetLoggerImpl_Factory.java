/*
 * Dagger factory that builds a bundle-set logger from a referrer store. get asks the provider for
 * a store each time it runs and passes it to newInstance. newInstance calls the constructor
 * directly, so every get returns a new logger. Other code that already holds a store can call
 * newInstance itself.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.bundle.monitoring.logger;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class BundleSetLoggerImpl_Factory implements Factory<BundleSetLoggerImpl> {
  /**
   * Held rather than resolved in the constructor, so the store is fetched only when a logger is
   * built.
   */
  private final Provider<ReferrerStore> provideReferrerStoreProvider;

  public BundleSetLoggerImpl_Factory(Provider<ReferrerStore> provideReferrerStoreProvider) {
    this.provideReferrerStoreProvider = provideReferrerStoreProvider;
  }

  @Override
  public BundleSetLoggerImpl get() {
    return newInstance(provideReferrerStoreProvider.get());
  }

  public static BundleSetLoggerImpl newInstance(ReferrerStore provideReferrerStore) {
    return new BundleSetLoggerImpl(provideReferrerStore);
  }
}
