/*
 * Dagger factory for OTPPopupRepositoryImpl. get() asks the provider for an OTPPopupDataSource and
 * hands it to newInstance, which wraps it in a new repository on every call.
 */
package com.telvilia.mobile.auth.otppopup.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OTPPopupRepositoryImpl_Factory implements Factory<OTPPopupRepositoryImpl> {
  private Provider<OTPPopupDataSource> dataSourceProvider;

  @Override
  public OTPPopupRepositoryImpl get() {
    return newInstance(dataSourceProvider.get());
  }

  /**
   * Lets callers that already hold a data source build the repository without a provider.
   */
  public static OTPPopupRepositoryImpl newInstance(OTPPopupDataSource dataSource) {
    return new OTPPopupRepositoryImpl(dataSource);
  }
}
