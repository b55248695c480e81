/*
 * Builds the SubscribeCollectionListUseCase for the CollectionList graph. It gets a
 * CollectionPageRepository from its provider and passes it to the companion module's bind method.
 * The first-page and next-page factories consume the same repository type under the same
 * qualifier.
 */
package com.telvilia.mobile.domain.seller.module;

import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CollectionPageRepository;
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.SubscribeCollectionListUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.telvilia.mobile.domain.seller.module.CollectionList")
@ScopeMetadata
public final class SellerCollectionListModule_Companion_BindSubscribeCollectionListUseCaseFactory implements Factory<SubscribeCollectionListUseCase> {
  /**
   * Holds the repository source for this use case. It is read only inside get().
   */
  private Provider<CollectionPageRepository> repositoryProvider;

  public SellerCollectionListModule_Companion_BindSubscribeCollectionListUseCaseFactory(
      Provider<CollectionPageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubscribeCollectionListUseCase get() {
    // A fresh module call happens on every get(), because this class stores nothing.
    return createSubscribeCollectionListUseCase(repositoryProvider.get());
  }

  public static SubscribeCollectionListUseCase createSubscribeCollectionListUseCase(
      CollectionPageRepository repository) {
    // This static entry takes the repository directly. The module's result is returned via
    // Preconditions.d.
    return Preconditions.d(SellerCollectionListModule.Companion.bindSubscribeCollectionListUseCase(repository));
  }
}
