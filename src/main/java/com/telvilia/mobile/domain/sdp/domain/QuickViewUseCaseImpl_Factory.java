/*
 * Dagger factory for QuickViewUseCaseImpl, whose only dependency is a QuickViewInteractor. get()
 * resolves it from its provider and passes it to newInstance.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.interfaces.model.QuickViewInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuickViewUseCaseImpl_Factory implements Factory<QuickViewUseCaseImpl> {
  private Provider<QuickViewInteractor> interactorProvider;

  @Override
  public QuickViewUseCaseImpl get() {
    // The provider is asked on every call, and a fresh use case is built each time.
    return newInstance(interactorProvider.get());
  }

  public static QuickViewUseCaseImpl newInstance(QuickViewInteractor interactor) {
    return new QuickViewUseCaseImpl(interactor);
  }
}
