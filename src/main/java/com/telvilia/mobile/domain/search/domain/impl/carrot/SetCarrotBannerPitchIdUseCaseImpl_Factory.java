/*
 * Dagger factory for SetCarrotBannerPitchIdUseCaseImpl, which needs a user preference repository
 * and a RelativeTimeProvider. get reads one value from each provider, in constructor order, and
 * delegates to newInstance.
 */
package com.telvilia.mobile.domain.search.domain.impl.carrot;

import com.telvilia.mobile.common.data.repository.UserPreferenceRepository;
import com.telvilia.mobile.foundation.util.net.RelativeTimeProvider;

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
public final class SetCarrotBannerPitchIdUseCaseImpl_Factory implements Factory<SetCarrotBannerPitchIdUseCaseImpl> {
  private Provider<UserPreferenceRepository> repositoryProvider;

  // Supplies the time source; the field shares its name with a newInstance parameter, but the
  // field is the provider and the parameter is the value.
  private Provider<RelativeTimeProvider> relativeTimeProvider;

  @Override
  public SetCarrotBannerPitchIdUseCaseImpl get() {
    return newInstance(repositoryProvider.get(), relativeTimeProvider.get());
  }

  public static SetCarrotBannerPitchIdUseCaseImpl newInstance(
      UserPreferenceRepository repository, RelativeTimeProvider relativeTimeProvider) {
    return new SetCarrotBannerPitchIdUseCaseImpl(repository, relativeTimeProvider);
  }
}
