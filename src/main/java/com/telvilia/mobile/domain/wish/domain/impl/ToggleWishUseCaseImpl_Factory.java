/*
 * Builds ToggleWishUseCaseImpl from three other use cases: add to wish, update wish state and get
 * wish state. All three are held only as interfaces behind providers. get resolves the three
 * providers in constructor order and passes the results to newInstance, which calls the
 * constructor. AddToWishUseCase is the interface that WishViewModelModule binds to
 * AddToWishUseCaseImpl in the ViewModel component. The concrete implementations of the other two
 * are chosen outside this factory.
 */
package com.telvilia.mobile.domain.wish.domain.impl;

import com.telvilia.mobile.domain.wish.common.domain.AddToWishUseCase;
import com.telvilia.mobile.domain.wish.common.domain.GetWishStateUseCase;
import com.telvilia.mobile.domain.wish.common.domain.UpdateWishStateUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ToggleWishUseCaseImpl_Factory implements Factory<ToggleWishUseCaseImpl> {
  // Supplies the AddToWishUseCase, which is the constructor's first argument.
  private final Provider<AddToWishUseCase> addToWishUseCaseProvider;

  // Supplies the UpdateWishStateUseCase, which is the constructor's second argument.
  private final Provider<UpdateWishStateUseCase> updateWishStateUseCaseProvider;

  // Supplies the GetWishStateUseCase, which is the constructor's third argument.
  private final Provider<GetWishStateUseCase> getWishStateUseCaseProvider;

  public ToggleWishUseCaseImpl_Factory(Provider<AddToWishUseCase> addToWishUseCaseProvider,
      Provider<UpdateWishStateUseCase> updateWishStateUseCaseProvider,
      Provider<GetWishStateUseCase> getWishStateUseCaseProvider) {
    this.addToWishUseCaseProvider = addToWishUseCaseProvider;
    this.updateWishStateUseCaseProvider = updateWishStateUseCaseProvider;
    this.getWishStateUseCaseProvider = getWishStateUseCaseProvider;
  }

  @Override
  public ToggleWishUseCaseImpl get() {
    // The providers are called left to right: add, then update, then get. If one of them throws,
    // the providers after it are never called.
    return newInstance(addToWishUseCaseProvider.get(), updateWishStateUseCaseProvider.get(), getWishStateUseCaseProvider.get());
  }

  // The three parameters are forwarded in this exact order, so they must line up with
  // ToggleWishUseCaseImpl's constructor.
  public static ToggleWishUseCaseImpl newInstance(AddToWishUseCase addToWishUseCase,
      UpdateWishStateUseCase updateWishStateUseCase, GetWishStateUseCase getWishStateUseCase) {
    return new ToggleWishUseCaseImpl(addToWishUseCase, updateWishStateUseCase, getWishStateUseCase);
  }
}
