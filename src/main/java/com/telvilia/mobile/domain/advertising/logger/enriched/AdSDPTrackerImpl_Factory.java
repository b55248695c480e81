/*
 * Dagger factory for AdSDPTrackerImpl, which has no dependencies. get delegates to newInstance,
 * which calls the no-argument constructor, so each call returns a new tracker.
 */
package com.telvilia.mobile.domain.advertising.logger.enriched;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdSDPTrackerImpl_Factory implements Factory<AdSDPTrackerImpl> {
  @Override
  public AdSDPTrackerImpl get() {
    return newInstance();
  }

  public static AdSDPTrackerImpl newInstance() {
    return new AdSDPTrackerImpl();
  }

  /**
   * A single factory instance, created on first access by this nested holder class.
   */
  private static final class InstanceHolder {
    static final AdSDPTrackerImpl_Factory INSTANCE = new AdSDPTrackerImpl_Factory();
  }
}
