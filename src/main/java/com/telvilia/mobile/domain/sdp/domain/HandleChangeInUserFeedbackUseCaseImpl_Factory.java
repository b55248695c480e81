/*
 * Dagger factory for HandleChangeInUserFeedbackUseCaseImpl. get() takes the
 * UserFeedbackStateRepository from its provider and hands it to newInstance, the single place the
 * constructor is called.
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
public final class HandleChangeInUserFeedbackUseCaseImpl_Factory implements Factory<HandleChangeInUserFeedbackUseCaseImpl> {
  private Provider<UserFeedbackStateRepository> repositoryProvider;

  @Override
  public HandleChangeInUserFeedbackUseCaseImpl get() {
    // Nothing is cached here, so repeated get() calls give separate use case objects.
    return newInstance(repositoryProvider.get());
  }

  public static HandleChangeInUserFeedbackUseCaseImpl newInstance(
      UserFeedbackStateRepository repository) {
    return new HandleChangeInUserFeedbackUseCaseImpl(repository);
  }
}
