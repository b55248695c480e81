/*
 * Dagger factory creating ObserveStatusForCurrentInteractionUseCaseImpl from the AIChatRepository
 * supplied by repositoryProvider, with get() routed through newInstance.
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
public final class ObserveStatusForCurrentInteractionUseCaseImpl_Factory implements Factory<ObserveStatusForCurrentInteractionUseCaseImpl> {
  private Provider<AIChatRepository> repositoryProvider;

  @Override
  public ObserveStatusForCurrentInteractionUseCaseImpl get() {
    // Every invocation yields a distinct use case object built from the repository the provider
    // returns.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Direct construction path taking a repository the caller already has.
   */
  public static ObserveStatusForCurrentInteractionUseCaseImpl newInstance(
      AIChatRepository repository) {
    return new ObserveStatusForCurrentInteractionUseCaseImpl(repository);
  }
}
