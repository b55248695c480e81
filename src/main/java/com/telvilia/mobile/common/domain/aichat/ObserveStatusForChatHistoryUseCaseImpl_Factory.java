/*
 * Dagger factory for ObserveStatusForChatHistoryUseCaseImpl that feeds the AIChatRepository from
 * repositoryProvider into newInstance, the single construction path.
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
public final class ObserveStatusForChatHistoryUseCaseImpl_Factory implements Factory<ObserveStatusForChatHistoryUseCaseImpl> {
  private Provider<AIChatRepository> repositoryProvider;

  @Override
  public ObserveStatusForChatHistoryUseCaseImpl get() {
    // Resolves the repository at call time, so two get() calls give two separate use case objects.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Builds the implementation directly from a given repository, bypassing the provider.
   */
  public static ObserveStatusForChatHistoryUseCaseImpl newInstance(AIChatRepository repository) {
    return new ObserveStatusForChatHistoryUseCaseImpl(repository);
  }
}
