/*
 * Supplies RetainFilterUserCaseImpl instances to Dagger. On each get() it resolves a single
 * retain-filter repository Provider and passes the result to create(), which calls the
 * constructor; nothing is cached.
 */
package com.telvilia.mobile.domain.plp.domain.impl;

import com.telvilia.mobile.domain.plp.data.repository.RetainFilterRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class RetainFilterUserCaseImpl_Factory implements Factory<RetainFilterUserCaseImpl> {
  private final Provider<RetainFilterRepository> repositoryProvider;

  public RetainFilterUserCaseImpl_Factory(Provider<RetainFilterRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static RetainFilterUserCaseImpl create(RetainFilterRepository repository) {
    return new RetainFilterUserCaseImpl(repository);
  }

  @Override
  public RetainFilterUserCaseImpl get() {
    // A fresh use case is built per call, while sharing of the repository depends on the scope of
    // its own binding.
    return create(repositoryProvider.get());
  }
}
