/*
 * Supplies SetAppliedUserPreferencesUseCaseImpl objects through Dagger's Factory interface. Each
 * request resolves one UserPreferenceRepository from repositoryProvider and hands it to the
 * constructor via newInstance.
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
public final class SetAppliedUserPreferencesUseCaseImpl_Factory implements Factory<SetAppliedUserPreferencesUseCaseImpl> {
  private Provider<UserPreferenceRepository> repositoryProvider;

  @Override
  public SetAppliedUserPreferencesUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static and reads no provider field, so code that already holds a repository can build the use
   * case without this factory.
   */
  public static SetAppliedUserPreferencesUseCaseImpl newInstance(UserPreferenceRepository repository) {
    return new SetAppliedUserPreferencesUseCaseImpl(repository);
  }
}
