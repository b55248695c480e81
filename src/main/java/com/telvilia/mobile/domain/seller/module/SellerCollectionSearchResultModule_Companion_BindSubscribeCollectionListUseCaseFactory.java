/*
 * Builds the SubscribeCollectionListUseCase for the CollectionSearchResult graph. It passes a
 * CollectionPageRepository to the search-result companion module. It pairs with the first-page and
 * next-page factories under the same qualifier, and all three consume one repository type.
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
@QualifierMetadata("com.telvilia.mobile.domain.seller.module.CollectionSearchResult")
@ScopeMetadata
public final class SellerCollectionSearchResultModule_Companion_BindSubscribeCollectionListUseCaseFactory implements Factory<SubscribeCollectionListUseCase> {
  /**
   * Holds the repository source. It is read lazily inside get().
   */
  private Provider<CollectionPageRepository> repositoryProvider;

  public SellerCollectionSearchResultModule_Companion_BindSubscribeCollectionListUseCaseFactory(
      Provider<CollectionPageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubscribeCollectionListUseCase get() {
    // Since no instance is kept, each get() produces whatever the module returns for the current
    // repository.
    return createSubscribeCollectionListUseCase(repositoryProvider.get());
  }

  public static SubscribeCollectionListUseCase createSubscribeCollectionListUseCase(
      CollectionPageRepository repository) {
    // This static form takes the repository directly. The result passes through Preconditions.d.
    return Preconditions.d(SellerCollectionSearchResultModule.Companion.bindSubscribeCollectionListUseCase(repository));
  }
}
