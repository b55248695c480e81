/*
 * Dagger factory that creates a KeepAddingUseCaseImpl each time get is called, using the
 * repository taken from its provider.
 */
package com.telvilia.mobile.domain.cart.domain.impl;

import com.telvilia.mobile.domain.cart.common.repository.KeepAddingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class KeepAddingUseCaseImpl_Factory implements Factory<KeepAddingUseCaseImpl> {
  private Provider<KeepAddingRepository> repositoryProvider;

  @Override
  public KeepAddingUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Can be called directly with a repository already in hand, which bypasses the provider.
   */
  public static KeepAddingUseCaseImpl newInstance(KeepAddingRepository repository) {
    return new KeepAddingUseCaseImpl(repository);
  }
}
