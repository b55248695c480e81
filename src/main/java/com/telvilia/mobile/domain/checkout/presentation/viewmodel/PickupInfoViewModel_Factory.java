/*
 * Builds PickupInfoViewModel instances for Dagger. The constructor stores providers for the
 * landing, save and button-enable use cases. get() asks each provider for a value and passes them
 * to newInstance, which calls the view model constructor. The order must be the same in get(),
 * newInstance and the view model constructor: landing, save, then button enable.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel;

import com.telvilia.mobile.domain.checkout.domain.usecase.pickup.CheckButtonEnableUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.pickup.PickupLandingUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.pickup.SavePickupInfoUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PickupInfoViewModel_Factory implements Factory<PickupInfoViewModel> {
  /**
   * The factory keeps providers rather than resolved use cases, so every get() call asks all three
   * again. Whether a call returns a shared or a new use case depends on how each provider is
   * bound.
   */
  private final Provider<PickupLandingUseCase> pickupLandingUseCaseProvider;

  private final Provider<SavePickupInfoUseCase> savePickupInfoUseCaseProvider;

  private final Provider<CheckButtonEnableUseCase> checkButtonEnableUseCaseProvider;

  public PickupInfoViewModel_Factory(Provider<PickupLandingUseCase> pickupLandingUseCaseProvider,
      Provider<SavePickupInfoUseCase> savePickupInfoUseCaseProvider,
      Provider<CheckButtonEnableUseCase> checkButtonEnableUseCaseProvider) {
    this.pickupLandingUseCaseProvider = pickupLandingUseCaseProvider;
    this.savePickupInfoUseCaseProvider = savePickupInfoUseCaseProvider;
    this.checkButtonEnableUseCaseProvider = checkButtonEnableUseCaseProvider;
  }

  @Override
  public PickupInfoViewModel get() {
    // Each call creates a new PickupInfoViewModel. Each provider is called once, from left to
    // right.
    return newInstance(pickupLandingUseCaseProvider.get(), savePickupInfoUseCaseProvider.get(), checkButtonEnableUseCaseProvider.get());
  }

  /**
   * Because this method is static, code that already holds the three use cases can build the view
   * model without a factory instance.
   */
  public static PickupInfoViewModel newInstance(PickupLandingUseCase pickupLandingUseCase,
      SavePickupInfoUseCase savePickupInfoUseCase,
      CheckButtonEnableUseCase checkButtonEnableUseCase) {
    return new PickupInfoViewModel(pickupLandingUseCase, savePickupInfoUseCase, checkButtonEnableUseCase);
  }
}
