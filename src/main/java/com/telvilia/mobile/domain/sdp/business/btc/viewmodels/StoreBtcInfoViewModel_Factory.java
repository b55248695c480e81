/*
 * Creates StoreBtcInfoViewModel instances for Hilt's ViewModel factory. get resolves a
 * RequestStoreBtcUseCase from its provider and passes it to the constructor, giving a new view
 * model on each call.
 */
package com.telvilia.mobile.domain.sdp.business.btc.viewmodels;

import com.telvilia.mobile.domain.sdp.business.btc.domain.RequestStoreBtcUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreBtcInfoViewModel_Factory implements Factory<StoreBtcInfoViewModel> {
  private Provider<RequestStoreBtcUseCase> useCaseProvider;

  @Override
  public StoreBtcInfoViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  /**
   * Lets a caller build the view model from a use case it already holds.
   */
  public static StoreBtcInfoViewModel newInstance(RequestStoreBtcUseCase useCase) {
    return new StoreBtcInfoViewModel(useCase);
  }
}
