/*
 * Dagger Factory that builds CartOperationRepositoryImpl from two providers. get pulls the Sdui
 * cart service adapter and the quantity remote data source, casts each one to its type, and passes
 * both to newInstance, which calls the constructor.
 */
package com.telvilia.mobile.commonui.rds.mvvm.data.repository;

import com.telvilia.mobile.commonui.rds.mvvm.data.source.CartServiceAdapterForSdui;
import com.telvilia.mobile.commonui.rds.mvvm.data.source.CartUpdateQuantityRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CartOperationRepositoryImpl_Factory implements Factory<CartOperationRepositoryImpl> {
  private Provider cartServiceAdapterProvider;

  private Provider cartUpdateQuantityDataSourceProvider;

  @Override
  public CartOperationRepositoryImpl get() {
    // Each get asks both providers again, so whether the dependencies are shared depends on how
    // those providers are scoped.
    return newInstance((CartServiceAdapterForSdui) cartServiceAdapterProvider.get(), (CartUpdateQuantityRemoteDataSource) cartUpdateQuantityDataSourceProvider.get());
  }

  /**
   * Static entry point that takes both dependencies directly, with no provider lookup or casts.
   */
  public static CartOperationRepositoryImpl newInstance(CartServiceAdapterForSdui cartServiceAdapterForSdui,
      CartUpdateQuantityRemoteDataSource cartUpdateQuantityDataSource) {
    return new CartOperationRepositoryImpl(cartServiceAdapterForSdui, cartUpdateQuantityDataSource);
  }
}
