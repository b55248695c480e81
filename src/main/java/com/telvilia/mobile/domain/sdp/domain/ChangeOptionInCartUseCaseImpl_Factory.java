/*
 * Dagger factory that builds ChangeOptionInCartUseCaseImpl: get() pulls a
 * ChangeOptionInCartRepository from its provider and passes it to newInstance(), which calls the
 * constructor.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.data.repository.ChangeOptionInCartRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangeOptionInCartUseCaseImpl_Factory implements Factory<ChangeOptionInCartUseCaseImpl> {
  /**
   * get() reads this provider on every call, and each call wraps the returned repository in a new
   * use case.
   */
  private Provider<ChangeOptionInCartRepository> repositoryProvider;

  @Override
  public ChangeOptionInCartUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static ChangeOptionInCartUseCaseImpl newInstance(
      ChangeOptionInCartRepository repository) {
    return new ChangeOptionInCartUseCaseImpl(repository);
  }
}
