/*
 * Dagger factory for RecentlyViewedTrackingImpl. get reads a ReferrerStore from its provider on
 * every call and passes it to newInstance, which builds a new instance with it.
 */
package com.telvilia.mobile.domain.recentlyviewed.interactor;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecentlyViewedTrackingImpl_Factory implements Factory<RecentlyViewedTrackingImpl> {
  private Provider<ReferrerStore> referrerStoreProvider;

  @Override
  public RecentlyViewedTrackingImpl get() {
    return newInstance(referrerStoreProvider.get());
  }

  /**
   * Lets callers that already hold a store build the implementation without the provider.
   */
  public static RecentlyViewedTrackingImpl newInstance(ReferrerStore referrerStore) {
    return new RecentlyViewedTrackingImpl(referrerStore);
  }
}
