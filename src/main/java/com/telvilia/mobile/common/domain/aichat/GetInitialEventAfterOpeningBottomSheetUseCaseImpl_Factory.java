/*
 * Dagger factory for GetInitialEventAfterOpeningBottomSheetUseCaseImpl, whose only dependency is
 * the AIChatRepository taken from repositoryProvider and passed into newInstance.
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
public final class GetInitialEventAfterOpeningBottomSheetUseCaseImpl_Factory implements Factory<GetInitialEventAfterOpeningBottomSheetUseCaseImpl> {
  private Provider<AIChatRepository> repositoryProvider;

  @Override
  public GetInitialEventAfterOpeningBottomSheetUseCaseImpl get() {
    // No caching here: every get() resolves the repository through the provider and wraps it in a
    // new implementation.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static entry point for callers that already hold a repository and want to skip the provider.
   */
  public static GetInitialEventAfterOpeningBottomSheetUseCaseImpl newInstance(
      AIChatRepository repository) {
    return new GetInitialEventAfterOpeningBottomSheetUseCaseImpl(repository);
  }
}
