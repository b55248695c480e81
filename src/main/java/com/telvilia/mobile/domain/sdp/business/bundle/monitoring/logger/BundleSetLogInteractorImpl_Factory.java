/*
 * Supplies BundleSetLogInteractorImpl instances to Dagger; their only dependency is a
 * ReferrerStore, read from its provider each time get() runs.
 */
package com.telvilia.mobile.domain.sdp.business.bundle.monitoring.logger;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BundleSetLogInteractorImpl_Factory implements Factory<BundleSetLogInteractorImpl> {
  private final Provider<ReferrerStore> referrerStoreProvider;

  public BundleSetLogInteractorImpl_Factory(Provider<ReferrerStore> referrerStoreProvider) {
    this.referrerStoreProvider = referrerStoreProvider;
  }

  @Override
  public BundleSetLogInteractorImpl get() {
    // A new interactor is built on every call, and any sharing of the ReferrerStore comes from how
    // that provider is bound.
    return newInstance(referrerStoreProvider.get());
  }

  public static BundleSetLogInteractorImpl newInstance(ReferrerStore referrerStore) {
    return new BundleSetLogInteractorImpl(referrerStore);
  }
}
