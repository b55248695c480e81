/*
 * Builds GiftWrappingViewModel instances for Dagger. The constructor stores one Provider for each
 * of the four use cases. get() asks every provider for a value and passes all four to newInstance,
 * which calls the view model constructor. The argument order must be the same in get(),
 * newInstance and the view model constructor: landing, item selection, checkout, then option
 * status.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel;

import com.telvilia.mobile.domain.checkout.domain.usecase.giftwrapping.CheckoutGiftWrappingUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.giftwrapping.ProcessOptionStatusUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.giftwrapping.RequestGiftWrappingLandingUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.giftwrapping.SelectGiftWrappingItemUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class GiftWrappingViewModel_Factory implements Factory<GiftWrappingViewModel> {
  /**
   * The factory keeps providers rather than resolved use cases, so every get() call asks them
   * again. Whether a call returns a shared or a new use case depends on how each provider is
   * bound.
   */
  private final Provider<RequestGiftWrappingLandingUseCase> requestGiftWrappingLandingUseCaseProvider;

  private final Provider<SelectGiftWrappingItemUseCase> selectGiftWrappingItemUseCaseProvider;

  private final Provider<CheckoutGiftWrappingUseCase> checkoutGiftWrappingUseCaseProvider;

  private final Provider<ProcessOptionStatusUseCase> processOptionStatusUseCaseProvider;

  public GiftWrappingViewModel_Factory(
      Provider<RequestGiftWrappingLandingUseCase> requestGiftWrappingLandingUseCaseProvider,
      Provider<SelectGiftWrappingItemUseCase> selectGiftWrappingItemUseCaseProvider,
      Provider<CheckoutGiftWrappingUseCase> checkoutGiftWrappingUseCaseProvider,
      Provider<ProcessOptionStatusUseCase> processOptionStatusUseCaseProvider) {
    this.requestGiftWrappingLandingUseCaseProvider = requestGiftWrappingLandingUseCaseProvider;
    this.selectGiftWrappingItemUseCaseProvider = selectGiftWrappingItemUseCaseProvider;
    this.checkoutGiftWrappingUseCaseProvider = checkoutGiftWrappingUseCaseProvider;
    this.processOptionStatusUseCaseProvider = processOptionStatusUseCaseProvider;
  }

  @Override
  public GiftWrappingViewModel get() {
    // Each call creates a new GiftWrappingViewModel. Each provider is called once, from left to
    // right.
    return newInstance(requestGiftWrappingLandingUseCaseProvider.get(), selectGiftWrappingItemUseCaseProvider.get(), checkoutGiftWrappingUseCaseProvider.get(), processOptionStatusUseCaseProvider.get());
  }

  /**
   * Because this method is static, code that already holds the four use cases can build the view
   * model without a factory instance or providers.
   */
  public static GiftWrappingViewModel newInstance(
      RequestGiftWrappingLandingUseCase requestGiftWrappingLandingUseCase,
      SelectGiftWrappingItemUseCase selectGiftWrappingItemUseCase,
      CheckoutGiftWrappingUseCase checkoutGiftWrappingUseCase,
      ProcessOptionStatusUseCase processOptionStatusUseCase) {
    return new GiftWrappingViewModel(requestGiftWrappingLandingUseCase, selectGiftWrappingItemUseCase, checkoutGiftWrappingUseCase, processOptionStatusUseCase);
  }
}
