/*
 * Assembles a ReplacedOptionTableBottomSheetViewModel from seven dependencies, each held behind
 * its own Provider field. get() reads every provider once, in declaration order, and passes the
 * values to newInstance, which calls the constructor. A caller that already holds the dependencies
 * can call newInstance directly and skip the providers.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels;

import com.telvilia.mobile.common.util.StringResourceProvider;
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.ReplaceCartUseCase;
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

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReplacedOptionTableBottomSheetViewModel_Factory implements Factory<ReplacedOptionTableBottomSheetViewModel> {
  private Provider<GetOptionTablePopupUseCase> optionTablePopupUseCaseProvider;

  private Provider<ReplaceCartUseCase> replaceCartUseCaseProvider;

  /**
   * Supplies a QATCUseCaseProvider, which becomes the qatcUseCase constructor argument.
   */
  private Provider<QATCUseCaseProvider> qatcUseCaseProvider;

  private Provider<CartModelProvider> cartModelProvider;

  private Provider<PlpModelProvider> plpModelProvider;

  private Provider<StringResourceProvider> stringResourceProvider;

  private Provider<ICartService> cartServiceProvider;

  @Override
  public ReplacedOptionTableBottomSheetViewModel get() {
    // Arguments are fetched left to right in the constructor's parameter order, so any reordering
    // here must match newInstance's signature.
    return newInstance(optionTablePopupUseCaseProvider.get(), replaceCartUseCaseProvider.get(), qatcUseCaseProvider.get(), cartModelProvider.get(), plpModelProvider.get(), stringResourceProvider.get(), cartServiceProvider.get());
  }

  /**
   * Performs no checks, so a null dependency is handed to the constructor unchanged.
   */
  public static ReplacedOptionTableBottomSheetViewModel newInstance(
      GetOptionTablePopupUseCase optionTablePopupUseCase, ReplaceCartUseCase replaceCartUseCase,
      QATCUseCaseProvider qatcUseCase, CartModelProvider cartModelProvider,
      PlpModelProvider plpModelProvider, StringResourceProvider stringResourceProvider,
      ICartService cartService) {
    return new ReplacedOptionTableBottomSheetViewModel(optionTablePopupUseCase, replaceCartUseCase, qatcUseCase, cartModelProvider, plpModelProvider, stringResourceProvider, cartService);
  }
}
