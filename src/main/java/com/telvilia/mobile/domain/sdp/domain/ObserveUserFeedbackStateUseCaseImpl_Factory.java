/*
 * Dagger factory for ObserveUserFeedbackStateUseCaseImpl. get() resolves the
 * UserFeedbackStateRepository from its provider and passes it to newInstance, which builds the use
 * case.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.data.repository.UserFeedbackStateRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ObserveUserFeedbackStateUseCaseImpl_Factory implements Factory<ObserveUserFeedbackStateUseCaseImpl> {
  private Provider<UserFeedbackStateRepository> repositoryProvider;

  @Override
  public ObserveUserFeedbackStateUseCaseImpl get() {
    // Every call consults the provider again and returns a new instance; the factory holds none
    // itself.
    return newInstance(repositoryProvider.get());
  }

  public static ObserveUserFeedbackStateUseCaseImpl newInstance(
      UserFeedbackStateRepository repository) {
    return new ObserveUserFeedbackStateUseCaseImpl(repository);
  }
}
