/*
 * Supplies ReplaceRequestedUrlParamUseCaseImpl instances by asking the stored user preference
 * repository provider for a value and passing it to the use case's constructor.
 */
package com.telvilia.mobile.domain.search.domain.impl.search;

import com.telvilia.mobile.common.data.repository.UserPreferenceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ReplaceRequestedUrlParamUseCaseImpl_Factory implements Factory<ReplaceRequestedUrlParamUseCaseImpl> {
  private final Provider<UserPreferenceRepository> userPreferenceRepositoryProvider;

  public ReplaceRequestedUrlParamUseCaseImpl_Factory(
      Provider<UserPreferenceRepository> userPreferenceRepositoryProvider) {
    this.userPreferenceRepositoryProvider = userPreferenceRepositoryProvider;
  }

  @Override
  public ReplaceRequestedUrlParamUseCaseImpl get() {
    // Each call asks the provider afresh and builds a new use case; this factory keeps no instance
    // between calls.
    return newInstance(userPreferenceRepositoryProvider.get());
  }

  /**
   * Lets callers build the use case directly from a repository they already have, bypassing the
   * provider.
   */
  public static ReplaceRequestedUrlParamUseCaseImpl newInstance(
      UserPreferenceRepository userPreferenceRepository) {
    return new ReplaceRequestedUrlParamUseCaseImpl(userPreferenceRepository);
  }
}
