/*
 * Dagger factory for SubmitAiChatFeedbackUseCaseImpl, passing the AIChatRepository obtained from
 * repositoryProvider into newInstance.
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
public final class SubmitAiChatFeedbackUseCaseImpl_Factory implements Factory<SubmitAiChatFeedbackUseCaseImpl> {
  private Provider<AIChatRepository> repositoryProvider;

  @Override
  public SubmitAiChatFeedbackUseCaseImpl get() {
    // Resolves the repository on each call and returns a newly built feedback use case.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Lets a caller construct the implementation from a repository directly.
   */
  public static SubmitAiChatFeedbackUseCaseImpl newInstance(AIChatRepository repository) {
    return new SubmitAiChatFeedbackUseCaseImpl(repository);
  }
}
