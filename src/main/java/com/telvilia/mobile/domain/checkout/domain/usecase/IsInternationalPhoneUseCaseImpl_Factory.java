/*
 * Dagger-generated factory for IsInternationalPhoneUseCaseImpl; get() obtains an
 * InternationalPhonePrefixRepository from its provider and passes it to the static creator, so
 * each get() call yields a new use case instance.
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
public final class IsInternationalPhoneUseCaseImpl_Factory implements Factory<IsInternationalPhoneUseCaseImpl> {
  private Provider<InternationalPhonePrefixRepository> repositoryProvider;

  @Override
  public IsInternationalPhoneUseCaseImpl get() {
    return createIsInternationalPhoneUseCaseImpl(repositoryProvider.get());
  }

  /**
   * Static creator usable without the provider; it only calls the constructor with the given
   * repository.
   */
  public static IsInternationalPhoneUseCaseImpl createIsInternationalPhoneUseCaseImpl(
      InternationalPhonePrefixRepository repository) {
    return new IsInternationalPhoneUseCaseImpl(repository);
  }
}
