/*
 * Builds the add-to-cart SingleUseCase, typed by AddToCartUseCase.Response and Params, under
 * ViewModel-scope metadata. get() pulls five dependencies from their Provider fields and hands
 * them to the static create method. That method forwards them in the same order to
 * SearchUseCasesModule's companion providerAddToCartUseCase and returns the result after
 * Preconditions.d. The factory keeps no state between calls.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.common.domain.SingleUseCase;
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;
import com.telvilia.mobile.domain.cart.common.module.QATCUseCaseProvider;
import com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase;
import com.telvilia.mobile.domain.cart.common.service.ICartService;
import com.telvilia.mobile.domain.plp.common.module.PlpModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class SearchUseCasesModule_Companion_ProviderAddToCartUseCaseFactory implements Factory<SingleUseCase<AddToCartUseCase.Response, AddToCartUseCase.Params>> {
  private Provider<QATCUseCaseProvider> qatcUseCaseProvider;

  private Provider<CartModelProvider> cartModelProvider;

  private Provider<PlpModelProvider> plpModelProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<ICartService> cartServiceProvider;

  @Override
  public SingleUseCase<AddToCartUseCase.Response, AddToCartUseCase.Params> get() {
    // Arguments are evaluated left to right, so the providers are queried in field order; if one
    // throws, the later ones are never queried and no use case is built.
    return createAddToCartUseCase(qatcUseCaseProvider.get(), cartModelProvider.get(), plpModelProvider.get(), schedulersProvider.get(), cartServiceProvider.get());
  }

  /**
   * Usable without a factory instance when the five dependencies are already at hand; the
   * parameter order must stay aligned with the companion method's.
   */
  public static SingleUseCase<AddToCartUseCase.Response, AddToCartUseCase.Params> createAddToCartUseCase(
      QATCUseCaseProvider qatcUseCaseProvider, CartModelProvider cartModelProvider,
      PlpModelProvider plpModelProvider, SchedulersProvider schedulersProvider,
      ICartService cartService) {
    return Preconditions.d(SearchUseCasesModule.Companion.providerAddToCartUseCase(qatcUseCaseProvider, cartModelProvider, plpModelProvider, schedulersProvider, cartService));
  }
}
