/*
 * Dagger factory producing ObserveAIChatListUseCaseImpl; get() resolves the AIChatRepository from
 * its provider and delegates construction to newInstance.
 */
package com.telvilia.mobile.common.domain.aichat;

import com.telvilia.mobile.common.data.repository.aichat.AIChatRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ObserveAIChatListUseCaseImpl_Factory implements Factory<ObserveAIChatListUseCaseImpl> {
  private Provider<AIChatRepository> repositoryProvider;

  @Override
  public ObserveAIChatListUseCaseImpl get() {
    // A new ObserveAIChatListUseCaseImpl is created on every call, each holding whatever
    // repository the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static ObserveAIChatListUseCaseImpl newInstance(AIChatRepository repository) {
    return new ObserveAIChatListUseCaseImpl(repository);
  }
}
