/*
 * Builds the option table bottom sheet view model by taking one value from each of six providers
 * and passing them to its constructor. Each get call creates a new view model with new.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels;

import com.telvilia.mobile.common.util.StringResourceProvider;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;
import com.telvilia.mobile.domain.cart.common.module.QATCUseCaseProvider;
import com.telvilia.mobile.domain.cart.common.service.ICartService;
import com.telvilia.mobile.domain.plp.common.module.PlpModelProvider;
import com.telvilia.mobile.domain.sdp.interfaces.usecase.GetOptionTablePopupUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class OptionTableBottomSheetV4ViewModel_Factory implements Factory<OptionTableBottomSheetV4ViewModel> {
  private Provider<GetOptionTablePopupUseCase> getOptionTablePopupUseCaseProvider;

  private Provider<QATCUseCaseProvider> qatcUseCaseProvider;

  private Provider<CartModelProvider> cartModelProvider;

  private Provider<PlpModelProvider> plpModelProvider;

  private Provider<StringResourceProvider> stringResourceProvider;

  private Provider<ICartService> cartServiceProvider;

  /**
   * Entry point for callers that already hold the six dependencies. Parameters such as
   * qatcUseCaseProvider and cartModelProvider shadow the fields of the same name, so inside this
   * method they are the plain values, not Provider wrappers.
   */
  public static OptionTableBottomSheetV4ViewModel newInstance(
      GetOptionTablePopupUseCase getOptionTablePopupUseCase, QATCUseCaseProvider qatcUseCaseProvider,
      CartModelProvider cartModelProvider, PlpModelProvider plpModelProvider,
      StringResourceProvider stringResourceProvider, ICartService cartService) {
    return new OptionTableBottomSheetV4ViewModel(getOptionTablePopupUseCase, qatcUseCaseProvider, cartModelProvider, plpModelProvider, stringResourceProvider, cartService);
  }

  @Override
  public OptionTableBottomSheetV4ViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in argument order,
    // once each, starting with the use case provider and ending with the cart service.
    return newInstance(getOptionTablePopupUseCaseProvider.get(), qatcUseCaseProvider.get(), cartModelProvider.get(), plpModelProvider.get(), stringResourceProvider.get(), cartServiceProvider.get());
  }
}
