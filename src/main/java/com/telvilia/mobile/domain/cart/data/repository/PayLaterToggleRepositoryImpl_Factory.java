/*
 * Dagger factory that builds a PayLaterToggleRepositoryImpl from a cart pagination local data
 * source and a pay-later toggle remote data source. Each call to get pulls one value from each
 * provider and passes them to the constructor.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSource;
import com.telvilia.mobile.domain.cart.data.datasource.PayLaterToggleRemoteDataSource;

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
    "rawtypes"
})
public final class PayLaterToggleRepositoryImpl_Factory implements Factory<PayLaterToggleRepositoryImpl> {
  private Provider<CartPaginationLocalDataSource> localDataSourceProvider;

  private Provider<PayLaterToggleRemoteDataSource> remoteDataSourceProvider;

  @Override
  public PayLaterToggleRepositoryImpl get() {
    // The local source goes first and the remote source second, the same order as newInstance and
    // the constructor.
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  // Builds the repository straight from the two sources without going through any provider.
  public static PayLaterToggleRepositoryImpl newInstance(CartPaginationLocalDataSource localDataSource,
      PayLaterToggleRemoteDataSource remoteDataSource) {
    return new PayLaterToggleRepositoryImpl(localDataSource, remoteDataSource);
  }
}
