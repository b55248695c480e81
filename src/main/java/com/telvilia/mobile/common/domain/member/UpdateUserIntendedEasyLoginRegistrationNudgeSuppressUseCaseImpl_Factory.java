/*
 * Dagger factory that wraps EasyLoginRegistrationUserIntendedSuppressRepository in
 * UpdateUserIntendedEasyLoginRegistrationNudgeSuppressUseCaseImpl, mirroring the get-side factory
 * with the same single dependency.
 */
package com.telvilia.mobile.common.domain.member;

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
    "rawtypes"
})
public final class UpdateUserIntendedEasyLoginRegistrationNudgeSuppressUseCaseImpl_Factory implements Factory<UpdateUserIntendedEasyLoginRegistrationNudgeSuppressUseCaseImpl> {
  private Provider<EasyLoginRegistrationUserIntendedSuppressRepository> repositoryProvider;

  @Override
  public UpdateUserIntendedEasyLoginRegistrationNudgeSuppressUseCaseImpl get() {
    // Each call resolves the repository from its provider and constructs a new use case, so
    // nothing is reused between calls.
    return newInstance(repositoryProvider.get());
  }

  // Static, for building the use case from a repository that has already been resolved.
  public static UpdateUserIntendedEasyLoginRegistrationNudgeSuppressUseCaseImpl newInstance(
      EasyLoginRegistrationUserIntendedSuppressRepository repository) {
    return new UpdateUserIntendedEasyLoginRegistrationNudgeSuppressUseCaseImpl(repository);
  }
}
