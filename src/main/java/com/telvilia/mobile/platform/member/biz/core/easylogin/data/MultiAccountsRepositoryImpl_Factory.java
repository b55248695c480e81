/*
 * Dagger factory that builds a MultiAccountsRepositoryImpl from a local multi-account data source
 * and a region behavior provider.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.data;

import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource.MultiAccountsLocalDataSource;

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
public final class MultiAccountsRepositoryImpl_Factory implements Factory<MultiAccountsRepositoryImpl> {
  private Provider<MultiAccountsLocalDataSource> localDataSourceProvider;

  private Provider<RegionBehaviorProvider> regionBehaviorProvider;

  @Override
  public MultiAccountsRepositoryImpl get() {
    // Each get() takes one value from each provider, the local data source first, and constructs a
    // new repository; no result is kept here.
    return newInstance(localDataSourceProvider.get(), regionBehaviorProvider.get());
  }

  // Direct construction path for callers that already hold both dependencies, with arguments in
  // the constructor's order.
  public static MultiAccountsRepositoryImpl newInstance(MultiAccountsLocalDataSource localDataSource,
      RegionBehaviorProvider regionBehaviorProvider) {
    return new MultiAccountsRepositoryImpl(localDataSource, regionBehaviorProvider);
  }
}
