/*
 * Builds DcoSearchHomeBannerRepositoryImpl for Dagger by taking a DcoSearchHomeBannerDataSource
 * from sourceProvider on each get and passing it to the static newInstance, which wraps the
 * constructor.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.searchhome;

import com.telvilia.mobile.domain.search.data.datasource.searchhome.banner.DcoSearchHomeBannerDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DcoSearchHomeBannerRepositoryImpl_Factory implements Factory<DcoSearchHomeBannerRepositoryImpl> {
  private Provider<DcoSearchHomeBannerDataSource> sourceProvider;

  @Override
  public DcoSearchHomeBannerRepositoryImpl get() {
    // The provider is asked again on every call, so whether repositories share one data source
    // depends on how that provider is scoped.
    return newInstance(sourceProvider.get());
  }

  public static DcoSearchHomeBannerRepositoryImpl newInstance(
      DcoSearchHomeBannerDataSource source) {
    return new DcoSearchHomeBannerRepositoryImpl(source);
  }
}
