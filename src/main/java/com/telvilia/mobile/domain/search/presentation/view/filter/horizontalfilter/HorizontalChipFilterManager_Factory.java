/*
 * Dagger factory that builds HorizontalChipFilterManager with its no-argument constructor; get and
 * the static newInstance both return a new manager.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HorizontalChipFilterManager_Factory implements Factory<HorizontalChipFilterManager> {
  /**
   * A new manager comes back on every call; the Singleton scope recorded above is not applied
   * inside this class.
   */
  @Override
  public HorizontalChipFilterManager get() {
    return newInstance();
  }

  public static HorizontalChipFilterManager newInstance() {
    return new HorizontalChipFilterManager();
  }

  private static final class InstanceHolder {
    static final HorizontalChipFilterManager_Factory INSTANCE = new HorizontalChipFilterManager_Factory();
  }
}
