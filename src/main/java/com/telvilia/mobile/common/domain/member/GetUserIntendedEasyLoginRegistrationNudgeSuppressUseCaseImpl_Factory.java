/*
 * Dagger factory that builds GetUserIntendedEasyLoginRegistrationNudgeSuppressUseCaseImpl around a
 * single repository.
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
public final class GetUserIntendedEasyLoginRegistrationNudgeSuppressUseCaseImpl_Factory implements Factory<GetUserIntendedEasyLoginRegistrationNudgeSuppressUseCaseImpl> {
  // The update-side factory takes this same repository type, so the get and update use cases share
  // one dependency type.
  private Provider<EasyLoginRegistrationUserIntendedSuppressRepository> repositoryProvider;

  @Override
  public GetUserIntendedEasyLoginRegistrationNudgeSuppressUseCaseImpl get() {
    // Each call resolves the repository and wraps it in a new use case object.
    return newInstance(repositoryProvider.get());
  }

  public static GetUserIntendedEasyLoginRegistrationNudgeSuppressUseCaseImpl newInstance(
      EasyLoginRegistrationUserIntendedSuppressRepository repository) {
    return new GetUserIntendedEasyLoginRegistrationNudgeSuppressUseCaseImpl(repository);
  }
}
