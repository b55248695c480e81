/*
 * Creates ShowMessageboxNudgingUseCaseImpl instances for Dagger. get takes a
 * MessageboxNudgingRepository from the stored provider and passes it through newInstance to the
 * constructor.
 */
package com.telvilia.mobile.domain.search.domain.impl.messageboxnudging;

import com.telvilia.mobile.common.data.repository.MessageboxNudgingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ShowMessageboxNudgingUseCaseImpl_Factory implements Factory<ShowMessageboxNudgingUseCaseImpl> {
  /**
   * The repository type lives in the common data package, not among the search repository
   * contracts.
   */
  private Provider<MessageboxNudgingRepository> messageboxNudgingRepositoryProvider;

  @Override
  public ShowMessageboxNudgingUseCaseImpl get() {
    return newInstance(messageboxNudgingRepositoryProvider.get());
  }

  public static ShowMessageboxNudgingUseCaseImpl newInstance(
      MessageboxNudgingRepository messageboxNudgingRepository) {
    return new ShowMessageboxNudgingUseCaseImpl(messageboxNudgingRepository);
  }
}
