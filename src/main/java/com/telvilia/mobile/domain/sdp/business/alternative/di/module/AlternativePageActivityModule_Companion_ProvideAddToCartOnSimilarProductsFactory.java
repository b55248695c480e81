/*
 * Supplies the add-to-cart use case for similar products by passing a cart service and a string
 * resource provider to the module's companion method. The activity-scope metadata lets the owning
 * component keep one instance per activity, so every injection inside that activity shares it.
 */
package com.telvilia.mobile.domain.sdp.business.alternative.di.module;

import com.telvilia.mobile.common.util.StringResourceProvider;
import com.telvilia.mobile.domain.cart.common.service.ICartService;
import com.telvilia.mobile.domain.sdp.domain.AddToCartOnSimilarProductsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class AlternativePageActivityModule_Companion_ProvideAddToCartOnSimilarProductsFactory implements Factory<AddToCartOnSimilarProductsUseCase> {
  private Provider<ICartService> cartServiceProvider;

  private Provider<StringResourceProvider> stringResourceProviderProvider;

  @Override
  public AddToCartOnSimilarProductsUseCase get() {
    // Both dependencies are resolved on each call, and the building itself is left to the static
    // method so there is a single creation path.
    return provideAddToCartOnSimilarProducts(cartServiceProvider.get(), stringResourceProviderProvider.get());
  }

  /**
   * This is a static entry point, so generated component code can call it with already-resolved
   * arguments and skip the provider fields.
   */
  public static AddToCartOnSimilarProductsUseCase provideAddToCartOnSimilarProducts(
      ICartService cartService, StringResourceProvider stringResourceProvider) {
    return Preconditions.d(AlternativePageActivityModule.Companion.provideAddToCartOnSimilarProducts(cartService, stringResourceProvider));
  }
}
