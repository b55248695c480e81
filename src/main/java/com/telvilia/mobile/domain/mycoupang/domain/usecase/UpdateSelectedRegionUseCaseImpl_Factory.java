/*
 * Builds UpdateSelectedRegionUseCaseImpl for Dagger. It reuses the
 * SelectedLanguageRemoteRepository that the language-update use case also depends on, so both
 * updates go through one repository type.
 */
package com.telvilia.mobile.domain.mycoupang.domain.usecase;

import com.telvilia.mobile.domain.mycoupang.data.repository.SelectedLanguageRemoteRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UpdateSelectedRegionUseCaseImpl_Factory implements Factory<UpdateSelectedRegionUseCaseImpl> {
  private Provider<SelectedLanguageRemoteRepository> selectedLanguageRemoteRepositoryProvider;

  @Override
  public UpdateSelectedRegionUseCaseImpl get() {
    // The repository is resolved at each get(), and the result goes straight to the constructor
    // through newInstance().
    return newInstance(selectedLanguageRemoteRepositoryProvider.get());
  }

  /** Proxies {@link UpdateSelectedRegionUseCaseImpl#UpdateSelectedRegionUseCaseImpl} . */
  public static UpdateSelectedRegionUseCaseImpl newInstance(
      SelectedLanguageRemoteRepository SelectedLanguageRemoteRepository) {
    return new UpdateSelectedRegionUseCaseImpl(SelectedLanguageRemoteRepository);
  }
}
