/*
 * Builds the LoadNextCollectionListPageUseCase for the CollectionSearchResult graph. It hands a
 * CollectionPageRepository from its provider to the search-result companion module. The
 * CollectionList binding has the same type, and the qualifier tells the two apart.
 */
package com.telvilia.mobile.domain.seller.module;

import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CollectionPageRepository;
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.LoadNextCollectionListPageUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.telvilia.mobile.domain.seller.module.CollectionSearchResult")
@ScopeMetadata
public final class SellerCollectionSearchResultModule_Companion_BindLoadNextCollectionListPageUseCaseFactory implements Factory<LoadNextCollectionListPageUseCase> {
  /**
   * Holds the source of the repository for the search-result graph. It is read only in get().
   */
  private Provider<CollectionPageRepository> repositoryProvider;

  public SellerCollectionSearchResultModule_Companion_BindLoadNextCollectionListPageUseCaseFactory(
      Provider<CollectionPageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadNextCollectionListPageUseCase get() {
    // Every call fetches the repository and asks the module again, because nothing is stored
    // between calls.
    return createLoadNextCollectionListPageUseCase(repositoryProvider.get());
  }

  public static LoadNextCollectionListPageUseCase createLoadNextCollectionListPageUseCase(
      CollectionPageRepository repository) {
    // This can be called directly with a repository. The module's return value goes back through
    // Preconditions.d.
    return Preconditions.d(SellerCollectionSearchResultModule.Companion.bindLoadNextCollectionListPageUseCase(repository));
  }
}
