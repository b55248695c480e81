/*
 * Dagger factory that produces an EasyLoginBannerRepositoryImpl from an EasyLoginBannerDataSource
 * supplied by a provider.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.data;

import com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource.EasyLoginBannerDataSource;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EasyLoginBannerRepositoryImpl_Factory implements Factory<EasyLoginBannerRepositoryImpl> {
  private Provider<EasyLoginBannerDataSource> dataSourceProvider;

  @Override
  public EasyLoginBannerRepositoryImpl get() {
    // Each get() fetches the data source from the provider and wraps it in a new repository; the
    // factory keeps no instance.
    return newInstance(dataSourceProvider.get());
  }

  // Builds the repository straight from a data source the caller already has.
  public static EasyLoginBannerRepositoryImpl newInstance(EasyLoginBannerDataSource dataSource) {
    return new EasyLoginBannerRepositoryImpl(dataSource);
  }
}
