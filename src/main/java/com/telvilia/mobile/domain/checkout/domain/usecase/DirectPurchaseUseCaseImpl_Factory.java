/*
 * Dagger-generated factory that builds DirectPurchaseUseCaseImpl from a DirectPurchaseRepository;
 * get() pulls the repository from its provider and hands it to the static creator, so each get()
 * call yields a new use case instance.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.domain.checkout.data.repository.directPurchase.DirectPurchaseRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DirectPurchaseUseCaseImpl_Factory implements Factory<DirectPurchaseUseCaseImpl> {
  private Provider<DirectPurchaseRepository> repositoryProvider;

  @Override
  public DirectPurchaseUseCaseImpl get() {
    return createDirectPurchaseUseCaseImpl(repositoryProvider.get());
  }

  /**
   * Static creator that lets callers build the use case straight from a repository without going
   * through the provider.
   */
  public static DirectPurchaseUseCaseImpl createDirectPurchaseUseCaseImpl(
      DirectPurchaseRepository repository) {
    return new DirectPurchaseUseCaseImpl(repository);
  }
}
