/*
 * Dagger factory for PrefetchInternationalPhonePrefixUseCaseImpl. get() takes the
 * InternationalPhonePrefixRepository from its provider and hands it to newInstance, the single
 * construction step.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.data.repository.InternationalPhonePrefixRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrefetchInternationalPhonePrefixUseCaseImpl_Factory implements Factory<PrefetchInternationalPhonePrefixUseCaseImpl> {
  private Provider<InternationalPhonePrefixRepository> repositoryProvider;

  @Override
  public PrefetchInternationalPhonePrefixUseCaseImpl get() {
    // A new use case is returned on each call, since nothing is cached here.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Also callable directly by code that already holds the repository, without any provider.
   */
  public static PrefetchInternationalPhonePrefixUseCaseImpl newInstance(
      InternationalPhonePrefixRepository repository) {
    return new PrefetchInternationalPhonePrefixUseCaseImpl(repository);
  }
}
