/*
 * Dagger factory that builds BottomButtonWebViewUseCaseImpl: get() pulls a
 * BottomButtonWebViewRepository from its provider and passes it to newInstance(), which calls the
 * constructor.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.data.repository.BottomButtonWebViewRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BottomButtonWebViewUseCaseImpl_Factory implements Factory<BottomButtonWebViewUseCaseImpl> {
  /**
   * get() reads this provider on every call, and each call wraps the returned repository in a new
   * use case.
   */
  private Provider<BottomButtonWebViewRepository> repositoryProvider;

  @Override
  public BottomButtonWebViewUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static BottomButtonWebViewUseCaseImpl newInstance(BottomButtonWebViewRepository repository) {
    return new BottomButtonWebViewUseCaseImpl(repository);
  }
}
