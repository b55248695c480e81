/*
 * Builds a `LegoWishViewModel` with its no-argument constructor, then sets four use-case fields
 * through `LegoWishViewModel_MembersInjector`'s static methods.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.wish;

import com.telvilia.mobile.domain.search.domain.contract.wish.GetWishStateUseCase;
import com.telvilia.mobile.domain.search.domain.contract.wish.ObserveWishStateUseCase;
import com.telvilia.mobile.domain.search.domain.contract.wish.ToggleWishUseCase;
import com.telvilia.mobile.domain.search.domain.contract.wish.UpdateWishStateUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LegoWishViewModel_Factory implements Factory<LegoWishViewModel> {
  private Provider<UpdateWishStateUseCase> updateWishStateUseCaseProvider;

  private Provider<GetWishStateUseCase> getWishStateUseCaseProvider;

  private Provider<ObserveWishStateUseCase> observeWishStateUseCaseProvider;

  private Provider<ToggleWishUseCase> toggleWishUseCaseProvider;

  /**
   * The object exists before any use case is assigned, so the constructor itself cannot rely on
   * these four fields.
   */
  @Override
  public LegoWishViewModel get() {
    LegoWishViewModel instance = newInstance();
    LegoWishViewModel_MembersInjector.injectUpdateWishState(instance, updateWishStateUseCaseProvider.get());
    LegoWishViewModel_MembersInjector.injectGetWishState(instance, getWishStateUseCaseProvider.get());
    LegoWishViewModel_MembersInjector.injectObserveWishState(instance, observeWishStateUseCaseProvider.get());
    LegoWishViewModel_MembersInjector.injectToggleWish(instance, toggleWishUseCaseProvider.get());
    return instance;
  }

  /**
   * Returns a bare instance with all four use-case fields unset. A caller that skips the injection
   * steps gets a view model without its use cases.
   */
  public static LegoWishViewModel newInstance() {
    return new LegoWishViewModel();
  }
}
