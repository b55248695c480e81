/*
 * Dagger factory for SendFilterRequestUseCaseImpl: get pulls an AsyncRequestUWidgetRepository from
 * its provider and passes it to the constructor through newInstance, yielding a new use case on
 * each call.
 */
package com.telvilia.mobile.commonui.rds.bussiness.sendfilterrequest;

import com.telvilia.mobile.commonui.rds.bussiness.asyncrequest.AsyncRequestUWidgetRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SendFilterRequestUseCaseImpl_Factory implements Factory<SendFilterRequestUseCaseImpl> {
  /**
   * Resolved on each get call; the repository binding's own scope decides sharing.
   */
  private Provider<AsyncRequestUWidgetRepository> repositoryProvider;

  @Override
  public SendFilterRequestUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static SendFilterRequestUseCaseImpl newInstance(
      AsyncRequestUWidgetRepository repository) {
    return new SendFilterRequestUseCaseImpl(repository);
  }
}
