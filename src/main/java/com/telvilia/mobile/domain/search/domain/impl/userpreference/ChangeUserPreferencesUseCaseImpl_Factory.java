/*
 * Builds ChangeUserPreferencesUseCaseImpl objects under Dagger's Factory contract: get() pulls a
 * UserPreferenceRepository from repositoryProvider and passes it to newInstance, which calls the
 * constructor.
 */
package com.telvilia.mobile.domain.search.domain.impl.userpreference;

import com.telvilia.mobile.common.data.repository.UserPreferenceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangeUserPreferencesUseCaseImpl_Factory implements Factory<ChangeUserPreferencesUseCaseImpl> {
  private Provider<UserPreferenceRepository> repositoryProvider;

  /**
   * Each call asks the provider again and constructs a new use case, so this class keeps no
   * instance between calls.
   */
  @Override
  public ChangeUserPreferencesUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static ChangeUserPreferencesUseCaseImpl newInstance(UserPreferenceRepository repository) {
    return new ChangeUserPreferencesUseCaseImpl(repository);
  }
}
