/*
 * Dagger factory that builds an AutoEasyLoginEnableRepositoryImpl from a data source supplied
 * through a provider.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.data;

import com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource.AutoEasyLoginDataSource;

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
public final class AutoEasyLoginEnableRepositoryImpl_Factory implements Factory<AutoEasyLoginEnableRepositoryImpl> {
  private Provider<AutoEasyLoginDataSource> dataSourceProvider;

  @Override
  public AutoEasyLoginEnableRepositoryImpl get() {
    // Each call of get() asks the provider again and constructs a new repository; this factory
    // caches no instance.
    return newInstance(dataSourceProvider.get());
  }

  // Builds the repository directly from a data source the caller already holds, without going
  // through a provider.
  public static AutoEasyLoginEnableRepositoryImpl newInstance(
      AutoEasyLoginDataSource dataSource) {
    return new AutoEasyLoginEnableRepositoryImpl(dataSource);
  }
}
