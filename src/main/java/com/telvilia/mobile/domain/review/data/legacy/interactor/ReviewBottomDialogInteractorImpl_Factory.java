/*
 * Dagger factory for ReviewBottomDialogInteractorImpl. Each call to get pulls a network client
 * from the provider and passes it to newInstance, which calls the constructor.
 */
package com.telvilia.mobile.domain.review.data.legacy.interactor;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewBottomDialogInteractorImpl_Factory implements Factory<ReviewBottomDialogInteractorImpl> {
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public ReviewBottomDialogInteractorImpl get() {
    return newInstance(networkProvider.get());
  }

  /**
   * Builds the interactor directly from a network client without going through a provider.
   */
  public static ReviewBottomDialogInteractorImpl newInstance(CoupangNetwork network) {
    return new ReviewBottomDialogInteractorImpl(network);
  }
}
