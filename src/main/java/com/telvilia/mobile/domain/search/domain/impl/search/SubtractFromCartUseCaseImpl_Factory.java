/*
 * Creates SubtractFromCartUseCaseImpl objects from three providers: the cart quantity update data
 * source, the string resource provider and the cart service. The constructor stores the providers
 * untouched. get() resolves them in that order and passes the values through newInstance to the
 * use case constructor, producing a new object on every call.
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
@ScopeMetadata
@QualifierMetadata
public final class SubtractFromCartUseCaseImpl_Factory implements Factory<SubtractFromCartUseCaseImpl> {
  private final Provider<UpdateCartQuantityDataSource> updateCartQuantityDataSourceProvider;

  private final Provider<StringResourceProvider> stringResourceProviderProvider;

  private final Provider<ICartService> cartServiceProvider;

  public SubtractFromCartUseCaseImpl_Factory(
      Provider<UpdateCartQuantityDataSource> updateCartQuantityDataSourceProvider,
      Provider<StringResourceProvider> stringResourceProviderProvider,
      Provider<ICartService> cartServiceProvider) {
    this.updateCartQuantityDataSourceProvider = updateCartQuantityDataSourceProvider;
    this.stringResourceProviderProvider = stringResourceProviderProvider;
    this.cartServiceProvider = cartServiceProvider;
  }

  @Override
  public SubtractFromCartUseCaseImpl get() {
    // Providers are called left to right, so an exception from the data source provider means the
    // string and cart providers are never asked.
    return newInstance(updateCartQuantityDataSourceProvider.get(), stringResourceProviderProvider.get(), cartServiceProvider.get());
  }

  /**
   * Builds the use case from ready values with no provider involved.
   */
  public static SubtractFromCartUseCaseImpl newInstance(
      UpdateCartQuantityDataSource updateCartQuantityDataSource,
      StringResourceProvider stringResourceProvider, ICartService cartService) {
    return new SubtractFromCartUseCaseImpl(updateCartQuantityDataSource, stringResourceProvider, cartService);
  }
}
