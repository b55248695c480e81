/*
 * Dagger-generated factory for PrefetchInternationalPhonePrefixUseCaseImpl, fed by the same
 * InternationalPhonePrefixRepository type as IsInternationalPhoneUseCaseImpl_Factory. get() pulls
 * a repository from its provider and delegates to the static creator, building a new instance on
 * each call.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.domain.checkout.data.repository.InternationalPhonePrefixRepository;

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
    return createPrefetchInternationalPhonePrefixUseCaseImpl(repositoryProvider.get());
  }

  /**
   * Static creator that builds a new instance from a given repository, for use outside the
   * provider path.
   */
  public static PrefetchInternationalPhonePrefixUseCaseImpl createPrefetchInternationalPhonePrefixUseCaseImpl(
      InternationalPhonePrefixRepository repository) {
    return new PrefetchInternationalPhonePrefixUseCaseImpl(repository);
  }
}
