/*
 * Assembles ToggleWishUseCaseImpl objects for Dagger from three use cases: an AddToWishUseCase, an
 * UpdateWishStateUseCase and a GetWishStateUseCase. get() takes each from its own provider and
 * passes all three to the constructor via newInstance.
 */
package com.telvilia.mobile.domain.search.domain.impl.wish;

import com.telvilia.mobile.domain.search.domain.contract.wish.GetWishStateUseCase;
import com.telvilia.mobile.domain.search.domain.contract.wish.UpdateWishStateUseCase;
import com.telvilia.mobile.domain.wish.common.domain.AddToWishUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToggleWishUseCaseImpl_Factory implements Factory<ToggleWishUseCaseImpl> {
  private Provider<AddToWishUseCase> addToWishUseCaseProvider;

  private Provider<UpdateWishStateUseCase> updateWishStateUseCaseProvider;

  private Provider<GetWishStateUseCase> getWishStateUseCaseProvider;

  /**
   * Java evaluates arguments left to right, so the providers are asked in order: add, then update,
   * then get. Each call produces a new toggle use case.
   */
  @Override
  public ToggleWishUseCaseImpl get() {
    return newInstance(addToWishUseCaseProvider.get(), updateWishStateUseCaseProvider.get(), getWishStateUseCaseProvider.get());
  }

  /**
   * Static and reads no provider field, so callers holding all three use cases can build the
   * toggle use case directly.
   */
  public static ToggleWishUseCaseImpl newInstance(AddToWishUseCase addToWishUseCase,
      UpdateWishStateUseCase updateWishStateUseCase, GetWishStateUseCase getWishStateUseCase) {
    return new ToggleWishUseCaseImpl(addToWishUseCase, updateWishStateUseCase, getWishStateUseCase);
  }
}
