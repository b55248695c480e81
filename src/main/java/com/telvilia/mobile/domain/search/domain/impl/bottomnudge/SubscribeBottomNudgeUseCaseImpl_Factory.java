/*
 * Dagger factory that builds a SubscribeBottomNudgeUseCaseImpl from a bottom nudge configuration
 * and a bottom nudge repository. get pulls one value from each provider and hands both to
 * newInstance, which calls the constructor, so each get call asks both providers again.
 */
package com.telvilia.mobile.domain.search.domain.impl.bottomnudge;

import com.telvilia.mobile.domain.search.data.repository.contract.bottomnudge.BottomNudgeConfiguration;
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
public final class SubscribeBottomNudgeUseCaseImpl_Factory implements Factory<SubscribeBottomNudgeUseCaseImpl> {
  private Provider<BottomNudgeConfiguration> configurationProvider;

  private Provider<BottomNudgeRepository> repositoryProvider;

  @Override
  public SubscribeBottomNudgeUseCaseImpl get() {
    // The configuration is read before the repository, in the same order as the constructor's
    // arguments.
    return newInstance(configurationProvider.get(), repositoryProvider.get());
  }

  public static SubscribeBottomNudgeUseCaseImpl newInstance(
      BottomNudgeConfiguration configuration, BottomNudgeRepository repository) {
    return new SubscribeBottomNudgeUseCaseImpl(configuration, repository);
  }
}
