/*
 * Dagger factory that builds an EasyAuthRepositoryImpl from three dependencies: a local easy auth
 * data source, a region behavior provider and a remote easy login data source. Each dependency
 * comes from its own provider.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.data;

import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource.EasyAuthDataSource;
import com.telvilia.mobile.platform.member.easyloginv2.data.EasyLoginV2RemoteDataSource;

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
public final class EasyAuthRepositoryImpl_Factory implements Factory<EasyAuthRepositoryImpl> {
  private Provider<EasyAuthDataSource> dataSourceProvider;

  private Provider<RegionBehaviorProvider> regionBehaviorProvider;

  private Provider<EasyLoginV2RemoteDataSource> remoteDataSourceProvider;

  @Override
  public EasyAuthRepositoryImpl get() {
    // Every get() takes a value from each provider in constructor argument order and returns a new
    // repository; nothing is cached in this factory.
    return newInstance(dataSourceProvider.get(), regionBehaviorProvider.get(), remoteDataSourceProvider.get());
  }

  // Lets callers build the repository from instances they already hold, passing arguments in the
  // same order as the constructor.
  public static EasyAuthRepositoryImpl newInstance(EasyAuthDataSource dataSource,
      RegionBehaviorProvider regionBehaviorProvider,
      EasyLoginV2RemoteDataSource remoteDataSource) {
    return new EasyAuthRepositoryImpl(dataSource, regionBehaviorProvider, remoteDataSource);
  }
}
