/*
 * Supplies RemoveFromCartUseCaseImpl to the injection graph from three providers: a cart quantity
 * update data source, a string resource provider and the cart service. get resolves them, and
 * newInstance passes them to the constructor in that order.
 */
package com.telvilia.mobile.domain.search.domain.impl.search;

import com.telvilia.mobile.common.util.StringResourceProvider;
import com.telvilia.mobile.domain.cart.common.service.ICartService;
import com.telvilia.mobile.domain.search.data.datasource.cart.UpdateCartQuantityDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RemoveFromCartUseCaseImpl_Factory implements Factory<RemoveFromCartUseCaseImpl> {
  private final Provider<UpdateCartQuantityDataSource> updateCartQuantityDataSourceProvider;

  /**
   * This field is the injection provider of StringResourceProvider, named like the type it wraps;
   * its get returns the resource provider instance.
   */
  private final Provider<StringResourceProvider> stringResourceProvider;

  private final Provider<ICartService> iCartServiceProvider;

  public RemoveFromCartUseCaseImpl_Factory(
      Provider<UpdateCartQuantityDataSource> updateCartQuantityDataSourceProvider,
      Provider<StringResourceProvider> stringResourceProvider,
      Provider<ICartService> iCartServiceProvider) {
    this.updateCartQuantityDataSourceProvider = updateCartQuantityDataSourceProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.iCartServiceProvider = iCartServiceProvider;
  }

  @Override
  public RemoveFromCartUseCaseImpl get() {
    // Resolves the three providers left to right and builds a new use case on each call, without
    // caching it.
    return newInstance(updateCartQuantityDataSourceProvider.get(), stringResourceProvider.get(), iCartServiceProvider.get());
  }

  /**
   * Builds the use case directly from resolved dependencies; parameter order must stay aligned
   * with the constructor.
   */
  public static RemoveFromCartUseCaseImpl newInstance(
      UpdateCartQuantityDataSource updateCartQuantityDataSource,
      StringResourceProvider stringResourceProvider, ICartService iCartService) {
    return new RemoveFromCartUseCaseImpl(updateCartQuantityDataSource, stringResourceProvider, iCartService);
  }
}
