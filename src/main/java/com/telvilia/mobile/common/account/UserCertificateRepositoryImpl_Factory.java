/*
 * Dagger Factory for UserCertificateRepositoryImpl. Each call to get takes a
 * UserCertificateDataSource from its provider and passes it to newInstance, which constructs a new
 * repository over that data source, so the repository's calls can go through the data source.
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
public final class UserCertificateRepositoryImpl_Factory implements Factory<UserCertificateRepositoryImpl> {
  private Provider<UserCertificateDataSource> userCertificateDataSourceProvider;

  @Override
  public UserCertificateRepositoryImpl get() {
    return newInstance(userCertificateDataSourceProvider.get());
  }

  public static UserCertificateRepositoryImpl newInstance(
      UserCertificateDataSource userCertificateDataSource) {
    return new UserCertificateRepositoryImpl(userCertificateDataSource);
  }
}
