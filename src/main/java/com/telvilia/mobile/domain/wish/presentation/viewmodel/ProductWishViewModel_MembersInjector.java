/*
 * Sets the five use-case fields on an existing ProductWishViewModel. injectMembers reads one value
 * from each provider and hands it to the matching static inject method, which assigns it directly
 * to the view model's field. ProductWishViewModel_Factory calls these same static methods in the
 * same order after construction. The fields must stay visible to this class for those assignments
 * to compile.
 */
package com.telvilia.mobile.domain.wish.presentation.viewmodel;

import com.telvilia.mobile.domain.wish.common.domain.ClearWishStateUseCase;
import com.telvilia.mobile.domain.wish.common.domain.GetWishStateUseCase;
import com.telvilia.mobile.domain.wish.common.domain.ObserveWishStateUseCase;
import com.telvilia.mobile.domain.wish.common.domain.ToggleWishUseCase;
import com.telvilia.mobile.domain.wish.common.domain.UpdateWishStateUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ProductWishViewModel_MembersInjector implements MembersInjector<ProductWishViewModel> {
  private Provider<UpdateWishStateUseCase> updateWishStateUseCaseProvider;

  private Provider<GetWishStateUseCase> getWishStateUseCaseProvider;

  private Provider<ObserveWishStateUseCase> observeWishStateUseCaseProvider;

  private Provider<ToggleWishUseCase> toggleWishUseCaseProvider;

  private Provider<ClearWishStateUseCase> clearWishStateUseCaseProvider;

  @Override
  public void injectMembers(ProductWishViewModel instance) {
    injectUpdateWishStateUseCase(instance, updateWishStateUseCaseProvider.get());
    injectGetWishStateUseCase(instance, getWishStateUseCaseProvider.get());
    injectObserveWishStateUseCase(instance, observeWishStateUseCaseProvider.get());
    injectToggleWishUseCase(instance, toggleWishUseCaseProvider.get());
    injectClearWishStateUseCase(instance, clearWishStateUseCaseProvider.get());
  }

  /**
   * A plain assignment with no checks, used by both injectMembers and the factory. A null argument
   * is stored as given, and a second call replaces the earlier use case.
   */
  public static void injectUpdateWishStateUseCase(ProductWishViewModel instance,
      UpdateWishStateUseCase updateWishStateUseCase) {
    instance.updateWishStateUseCase = updateWishStateUseCase;
  }

  public static void injectGetWishStateUseCase(ProductWishViewModel instance,
      GetWishStateUseCase getWishStateUseCase) {
    instance.getWishStateUseCase = getWishStateUseCase;
  }

  public static void injectObserveWishStateUseCase(ProductWishViewModel instance,
      ObserveWishStateUseCase observeWishStateUseCase) {
    instance.observeWishStateUseCase = observeWishStateUseCase;
  }

  public static void injectToggleWishUseCase(ProductWishViewModel instance,
      ToggleWishUseCase toggleWishUseCase) {
    instance.toggleWishUseCase = toggleWishUseCase;
  }

  public static void injectClearWishStateUseCase(ProductWishViewModel instance,
      ClearWishStateUseCase clearWishStateUseCase) {
    instance.clearWishStateUseCase = clearWishStateUseCase;
  }
}
