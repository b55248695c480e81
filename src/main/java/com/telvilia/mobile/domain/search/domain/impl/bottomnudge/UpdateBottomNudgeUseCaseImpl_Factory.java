/*
 * Dagger factory for UpdateBottomNudgeUseCaseImpl, whose only dependency is a bottom nudge
 * repository; get asks the provider for a repository and passes it through newInstance to the
 * constructor.
 */
package com.telvilia.mobile.domain.search.domain.impl.bottomnudge;

import com.telvilia.mobile.domain.search.data.repository.contract.bottomnudge.BottomNudgeRepository;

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
public final class UpdateBottomNudgeUseCaseImpl_Factory implements Factory<UpdateBottomNudgeUseCaseImpl> {
  private Provider<BottomNudgeRepository> repositoryProvider;

  @Override
  public UpdateBottomNudgeUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  // Static entry point that skips the provider, so a caller that already holds a repository can
  // build the use case directly.
  public static UpdateBottomNudgeUseCaseImpl newInstance(BottomNudgeRepository repository) {
    return new UpdateBottomNudgeUseCaseImpl(repository);
  }
}
