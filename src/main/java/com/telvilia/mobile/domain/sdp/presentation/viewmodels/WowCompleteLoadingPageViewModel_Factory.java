/*
 * Produces a WowCompleteLoadingPageViewModel on each get() by taking a GetLoyaltyStatusUseCase
 * from its provider and passing it to the constructor through newInstance.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels;

import com.telvilia.mobile.domain.sdp.domain.GetLoyaltyStatusUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WowCompleteLoadingPageViewModel_Factory implements Factory<WowCompleteLoadingPageViewModel> {
  private Provider<GetLoyaltyStatusUseCase> getLoyaltyStatusUseCaseProvider;

  @Override
  public WowCompleteLoadingPageViewModel get() {
    // Each call constructs a new view model and queries the provider again, so the provider's own
    // scoping decides whether the use case is shared.
    return newInstance(getLoyaltyStatusUseCaseProvider.get());
  }

  public static WowCompleteLoadingPageViewModel newInstance(
      GetLoyaltyStatusUseCase getLoyaltyStatusUseCase) {
    return new WowCompleteLoadingPageViewModel(getLoyaltyStatusUseCase);
  }
}
