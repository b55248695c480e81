/*
 * Supplies ShowMessageboxNudgingUseCaseImpl instances to Dagger from a message-box nudging
 * repository Provider and an exposure presenter Provider. get() resolves both and passes them
 * through create() to the constructor, so every call yields a new instance.
 */
package com.telvilia.mobile.domain.plp.domain.impl;

import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter;
import com.telvilia.mobile.domain.plp.data.repository.MessageboxNudgingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ShowMessageboxNudgingUseCaseImpl_Factory implements Factory<ShowMessageboxNudgingUseCaseImpl> {
  private final Provider<MessageboxNudgingRepository> repositoryProvider;

  private final Provider<ExposurePresenter> presenterProvider;

  public ShowMessageboxNudgingUseCaseImpl_Factory(
      Provider<MessageboxNudgingRepository> repositoryProvider,
      Provider<ExposurePresenter> presenterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Can be called directly with existing dependencies; the arguments reach the constructor in
   * order, without checks.
   */
  public static ShowMessageboxNudgingUseCaseImpl create(MessageboxNudgingRepository repository,
      ExposurePresenter presenter) {
    return new ShowMessageboxNudgingUseCaseImpl(repository, presenter);
  }

  @Override
  public ShowMessageboxNudgingUseCaseImpl get() {
    // The repository resolves before the presenter, and if either Provider throws, no use case is
    // built.
    return create(repositoryProvider.get(), presenterProvider.get());
  }
}
