/*
 * Supplies SubscribeSellerCollectionUseCaseImpl objects for Dagger: get() reads a
 * SellerCollectionRepository from its provider and passes it to newInstance, which calls the
 * constructor, so each get() call yields a fresh instance.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp.usecase;

import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data.SellerCollectionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscribeSellerCollectionUseCaseImpl_Factory implements Factory<SubscribeSellerCollectionUseCaseImpl> {
  private Provider<SellerCollectionRepository> repositoryProvider;

  @Override
  public SubscribeSellerCollectionUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static entry point, so the use case can also be built directly from a repository, without a
   * provider.
   */
  public static SubscribeSellerCollectionUseCaseImpl newInstance(
      SellerCollectionRepository repository) {
    return new SubscribeSellerCollectionUseCaseImpl(repository);
  }
}
