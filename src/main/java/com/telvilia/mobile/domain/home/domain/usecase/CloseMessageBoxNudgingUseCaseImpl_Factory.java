/*
 * Dagger factory whose only dependency is the message box nudging repository. get() resolves it,
 * and newInstance passes it to CloseMessageBoxNudgingUseCaseImpl, producing a new object on each
 * call.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.domain.home.data.repository.MessageBoxNudgingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CloseMessageBoxNudgingUseCaseImpl_Factory implements Factory<CloseMessageBoxNudgingUseCaseImpl> {
  // The factory for MoreViewNudgingEvaluateUseCaseImp injects this same repository type.
  private final Provider<MessageBoxNudgingRepository> messageBoxNudgingRepositoryProvider;

  public CloseMessageBoxNudgingUseCaseImpl_Factory(
      Provider<MessageBoxNudgingRepository> messageBoxNudgingRepositoryProvider) {
    this.messageBoxNudgingRepositoryProvider = messageBoxNudgingRepositoryProvider;
  }

  @Override
  public CloseMessageBoxNudgingUseCaseImpl get() {
    return newInstance(messageBoxNudgingRepositoryProvider.get());
  }

  // Static constructor wrapper for callers that already hold the repository.
  public static CloseMessageBoxNudgingUseCaseImpl newInstance(
      MessageBoxNudgingRepository messageBoxNudgingRepository) {
    return new CloseMessageBoxNudgingUseCaseImpl(messageBoxNudgingRepository);
  }
}
