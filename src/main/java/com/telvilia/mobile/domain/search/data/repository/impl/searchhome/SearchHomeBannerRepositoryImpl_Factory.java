/*
 * Builds SearchHomeBannerRepositoryImpl for Dagger by taking a SearchHomeBannerDataSource from
 * sourceProvider on each get and handing it to the static newInstance, which wraps the
 * constructor.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.searchhome;

import com.telvilia.mobile.domain.search.data.datasource.searchhome.banner.SearchHomeBannerDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchHomeBannerRepositoryImpl_Factory implements Factory<SearchHomeBannerRepositoryImpl> {
  private Provider<SearchHomeBannerDataSource> sourceProvider;

  @Override
  public SearchHomeBannerRepositoryImpl get() {
    // The provider is asked again on every call, so whether repositories share one data source
    // depends on the provider's scope.
    return newInstance(sourceProvider.get());
  }

  public static SearchHomeBannerRepositoryImpl newInstance(SearchHomeBannerDataSource source) {
    return new SearchHomeBannerRepositoryImpl(source);
  }
}
