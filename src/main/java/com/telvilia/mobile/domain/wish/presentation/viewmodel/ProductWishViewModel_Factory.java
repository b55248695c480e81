/*
 * Builds ProductWishViewModel instances for the dependency graph. get calls the no-argument
 * constructor through newInstance, then takes one use case from each of the five providers and
 * passes it to the matching static setter on ProductWishViewModel_MembersInjector. Until get
 * returns, some of the view model's use-case fields are still unset, so nothing should read them
 * earlier.
 */
package com.telvilia.mobile.domain.wish.presentation.viewmodel;

import com.telvilia.mobile.domain.wish.common.domain.ClearWishStateUseCase;
import com.telvilia.mobile.domain.wish.common.domain.GetWishStateUseCase;
import com.telvilia.mobile.domain.wish.common.domain.ObserveWishStateUseCase;
import com.telvilia.mobile.domain.wish.common.domain.ToggleWishUseCase;
import com.telvilia.mobile.domain.wish.common.domain.UpdateWishStateUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ProductWishViewModel_Factory implements Factory<ProductWishViewModel> {
  private Provider<ClearWishStateUseCase> clearWishStateUseCaseProvider;

  private Provider<GetWishStateUseCase> getWishStateUseCaseProvider;

  private Provider<ObserveWishStateUseCase> observeWishStateUseCaseProvider;

  private Provider<ToggleWishUseCase> toggleWishUseCaseProvider;

  private Provider<UpdateWishStateUseCase> updateWishStateUseCaseProvider;

  @Override
  public ProductWishViewModel get() {
    ProductWishViewModel instance = newInstance();
    ProductWishViewModel_MembersInjector.injectUpdateWishStateUseCase(instance, updateWishStateUseCaseProvider.get());
    ProductWishViewModel_MembersInjector.injectGetWishStateUseCase(instance, getWishStateUseCaseProvider.get());
    ProductWishViewModel_MembersInjector.injectObserveWishStateUseCase(instance, observeWishStateUseCaseProvider.get());
    ProductWishViewModel_MembersInjector.injectToggleWishUseCase(instance, toggleWishUseCaseProvider.get());
    ProductWishViewModel_MembersInjector.injectClearWishStateUseCase(instance, clearWishStateUseCaseProvider.get());
    return instance;
  }

  public static ProductWishViewModel newInstance() {
    return new ProductWishViewModel();
  }
}
