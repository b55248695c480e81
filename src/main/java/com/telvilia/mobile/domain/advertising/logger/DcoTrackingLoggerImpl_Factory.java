/*
 * Dagger factory for DcoTrackingLoggerImpl, whose only dependency is a ReferrerStore. get reads
 * that provider and constructs a new logger on every call, with no scope and no member injection.
 */
package com.telvilia.mobile.domain.advertising.logger;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DcoTrackingLoggerImpl_Factory implements Factory<DcoTrackingLoggerImpl> {
  private final Provider<ReferrerStore> storeProvider;

  public DcoTrackingLoggerImpl_Factory(Provider<ReferrerStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public DcoTrackingLoggerImpl get() {
    return newInstance(storeProvider.get());
  }

  public static DcoTrackingLoggerImpl newInstance(ReferrerStore store) {
    return new DcoTrackingLoggerImpl(store);
  }
}
