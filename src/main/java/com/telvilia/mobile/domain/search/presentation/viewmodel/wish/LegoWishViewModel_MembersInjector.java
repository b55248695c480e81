/*
 * Injects four wish use cases into the fields of an existing `LegoWishViewModel`. `injectMembers`
 * fetches one value from each provider and passes it to a static helper, which assigns the
 * matching field directly. `LegoWishViewModel_Factory` calls the same helpers after construction.
 * This class and the view model share a package, so those fields cannot be private.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.wish;

import com.telvilia.mobile.domain.search.domain.contract.wish.GetWishStateUseCase;
import com.telvilia.mobile.domain.search.domain.contract.wish.ObserveWishStateUseCase;
import com.telvilia.mobile.domain.search.domain.contract.wish.ToggleWishUseCase;
import com.telvilia.mobile.domain.search.domain.contract.wish.UpdateWishStateUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class LegoWishViewModel_MembersInjector implements MembersInjector<LegoWishViewModel> {
  private Provider<UpdateWishStateUseCase> updateWishStateUseCaseProvider;

  private Provider<GetWishStateUseCase> getWishStateUseCaseProvider;

  private Provider<ObserveWishStateUseCase> observeWishStateUseCaseProvider;

  private Provider<ToggleWishUseCase> toggleWishUseCaseProvider;

  /**
   * Each call fetches fresh values and overwrites whatever is already in the fields. Injecting the
   * same instance twice replaces all four use cases.
   */
  @Override
  public void injectMembers(LegoWishViewModel instance) {
    injectUpdateWishState(instance, updateWishStateUseCaseProvider.get());
    injectGetWishState(instance, getWishStateUseCaseProvider.get());
    injectObserveWishState(instance, observeWishStateUseCaseProvider.get());
    injectToggleWish(instance, toggleWishUseCaseProvider.get());
  }

  /**
   * This is a bare field assignment with no null check, so a null argument is stored as is.
   */
  public static void injectUpdateWishState(LegoWishViewModel instance,
      UpdateWishStateUseCase updateWishState) {
    instance.updateWishStateUseCase = updateWishState;
  }

  public static void injectGetWishState(LegoWishViewModel instance,
      GetWishStateUseCase getWishState) {
    instance.getWishStateUseCase = getWishState;
  }

  public static void injectObserveWishState(LegoWishViewModel instance,
      ObserveWishStateUseCase observeWishState) {
    instance.observeWishStateUseCase = observeWishState;
  }

  /**
   * The parameter is named `toggleWishStateUseCase`, but the field it fills is
   * `toggleWishUseCase`.
   */
  public static void injectToggleWish(LegoWishViewModel instance,
      ToggleWishUseCase toggleWishStateUseCase) {
    instance.toggleWishUseCase = toggleWishStateUseCase;
  }
}
