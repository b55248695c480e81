/*
 * Builds a QuickViewActivityViewModel on each get() by fetching a QuickViewUseCase from its
 * provider and passing it to the constructor through newInstance.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels;

import com.telvilia.mobile.domain.sdp.domain.QuickViewUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class QuickViewActivityViewModel_Factory implements Factory<QuickViewActivityViewModel> {
  private Provider<QuickViewUseCase> quickViewUseCaseProvider;

  @Override
  public QuickViewActivityViewModel get() {
    // Constructs a new view model on every call and keeps no instance itself.
    return newInstance(quickViewUseCaseProvider.get());
  }

  public static QuickViewActivityViewModel newInstance(QuickViewUseCase quickViewUseCase) {
    return new QuickViewActivityViewModel(quickViewUseCase);
  }
}
