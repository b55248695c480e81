/*
 * Creates DisplayM1BannerRepositoryImpl objects from a DisplayM1BannerDataSource and a DeviceUser.
 * get() reads both providers, and newInstance passes them to the constructor in that order.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.domain.home.data.datasource.DisplayM1BannerDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class DisplayM1BannerRepositoryImpl_Factory implements Factory<DisplayM1BannerRepositoryImpl> {
  private Provider<DisplayM1BannerDataSource> sourceProvider;

  private Provider<DeviceUser> userProvider;

  @Override
  public DisplayM1BannerRepositoryImpl get() {
    // Both providers are read again on every call, and the new repository is not stored in this
    // class.
    return newInstance(sourceProvider.get(), userProvider.get());
  }

  public static DisplayM1BannerRepositoryImpl newInstance(DisplayM1BannerDataSource source,
      DeviceUser user) {
    return new DisplayM1BannerRepositoryImpl(source, user);
  }
}
