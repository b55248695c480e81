/*
 * Builds the LoadFirstCollectionListPageUseCase for the CollectionSearchResult graph. It passes a
 * CollectionPageRepository to the search-result companion module. It yields the same type as the
 * CollectionList factory, so only the qualifier keeps the two bindings apart in one graph.
 */
package com.telvilia.mobile.domain.seller.module;

import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CollectionPageRepository;
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.LoadFirstCollectionListPageUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.telvilia.mobile.domain.seller.module.CollectionSearchResult")
@ScopeMetadata
public final class SellerCollectionSearchResultModule_Companion_BindLoadFirstCollectionListPageUseCaseFactory implements Factory<LoadFirstCollectionListPageUseCase> {
  /**
   * Holds the repository source. It is read only when get() is called.
   */
  private Provider<CollectionPageRepository> repositoryProvider;

  public SellerCollectionSearchResultModule_Companion_BindLoadFirstCollectionListPageUseCaseFactory(
      Provider<CollectionPageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadFirstCollectionListPageUseCase get() {
    // The repository is fetched per call rather than at construction, so building this factory
    // requests nothing.
    return createLoadFirstCollectionListPageUseCase(repositoryProvider.get());
  }

  public static LoadFirstCollectionListPageUseCase createLoadFirstCollectionListPageUseCase(
      CollectionPageRepository repository) {
    // This static entry takes a ready repository. The search-result module's result is returned
    // through Preconditions.d.
    return Preconditions.d(SellerCollectionSearchResultModule.Companion.bindLoadFirstCollectionListPageUseCase(repository));
  }
}
