/*
 * Dagger-generated factory for DirectPurchaseRepositoryImpl. It holds a provider of the remote
 * data source and passes what that provider returns into the repository constructor.
 */
package com.telvilia.mobile.domain.checkout.data.repository.directPurchase;

import com.telvilia.mobile.domain.checkout.data.datasource.directpurchase.DirectPurchaseRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DirectPurchaseRepositoryImpl_Factory implements Factory<DirectPurchaseRepositoryImpl> {
  private final Provider<DirectPurchaseRemoteDataSource> sourceProvider;

  public DirectPurchaseRepositoryImpl_Factory(Provider<DirectPurchaseRemoteDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public DirectPurchaseRepositoryImpl get() {
    // Each call asks the provider again and builds a new repository around the result.
    return newInstance(sourceProvider.get());
  }

  /**
   * Lets callers that already hold a data source build the repository without going through the
   * provider.
   */
  public static DirectPurchaseRepositoryImpl newInstance(DirectPurchaseRemoteDataSource source) {
    return new DirectPurchaseRepositoryImpl(source);
  }
}
