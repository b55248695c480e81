/*
 * Dagger Factory for UserCertificateDataSourceImpl. Each call to get takes a DeviceUser from its
 * provider and passes it to newInstance, which constructs a new data source wrapping that
 * DeviceUser.
 */
package com.telvilia.mobile.common.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class UserCertificateDataSourceImpl_Factory implements Factory<UserCertificateDataSourceImpl> {
  private Provider<DeviceUser> deviceUserProvider;

  @Override
  public UserCertificateDataSourceImpl get() {
    return newInstance(deviceUserProvider.get());
  }

  public static UserCertificateDataSourceImpl newInstance(DeviceUser deviceUser) {
    return new UserCertificateDataSourceImpl(deviceUser);
  }
}
