/*
 * Creates AdBannerDcoDataSourceImpl for injection with no dependencies; get and newInstance each
 * call the no-argument constructor, so every call returns a separate instance.
 */
package com.telvilia.mobile.domain.search.data.datasource.banner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdBannerDcoDataSourceImpl_Factory implements Factory<AdBannerDcoDataSourceImpl> {
  @Override
  public AdBannerDcoDataSourceImpl get() {
    return newInstance();
  }

  public static AdBannerDcoDataSourceImpl newInstance() {
    return new AdBannerDcoDataSourceImpl();
  }

  /**
   * Holder keeps one shared factory, created when the holder is first used.
   */
  private static final class InstanceHolder {
    static final AdBannerDcoDataSourceImpl_Factory INSTANCE = new AdBannerDcoDataSourceImpl_Factory();
  }
}
