/*
 * Dagger factory that builds AiChatEventHandlerUseCaseImpl around an AIChatRepository; get() hands
 * off to newInstance, so both paths construct the use case the same way.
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
public final class AiChatEventHandlerUseCaseImpl_Factory implements Factory<AiChatEventHandlerUseCaseImpl> {
  private Provider<AIChatRepository> repositoryProvider;

  @Override
  public AiChatEventHandlerUseCaseImpl get() {
    // Each call asks the provider for a repository again and returns a new use case instance
    // rather than a cached one.
    return newInstance(repositoryProvider.get());
  }

  public static AiChatEventHandlerUseCaseImpl newInstance(AIChatRepository repository) {
    return new AiChatEventHandlerUseCaseImpl(repository);
  }
}
