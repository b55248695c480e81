/*
 * Dagger factory that builds ExecutePurchaseCancelActionUseCaseImpl: get() pulls a
 * CancelActionRepository from its provider and hands it to newInstance(), which calls the
 * constructor.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.data.repository.CancelActionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExecutePurchaseCancelActionUseCaseImpl_Factory implements Factory<ExecutePurchaseCancelActionUseCaseImpl> {
  /**
   * get() reads this provider on every call, and each call builds a new use case around the
   * repository it returns.
   */
  private Provider<CancelActionRepository> repositoryProvider;

  @Override
  public ExecutePurchaseCancelActionUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static ExecutePurchaseCancelActionUseCaseImpl newInstance(
      CancelActionRepository repository) {
    return new ExecutePurchaseCancelActionUseCaseImpl(repository);
  }
}
