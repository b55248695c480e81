/*
 * Builds the LoadFirstCollectionListPageUseCase for the CollectionList graph. It takes a
 * CollectionPageRepository from its provider and hands it to the companion module's bind method.
 * The repository is fetched again on every get(), and this class keeps no instance of its own.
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
@QualifierMetadata("com.telvilia.mobile.domain.seller.module.CollectionList")
@ScopeMetadata
public final class SellerCollectionListModule_Companion_BindLoadFirstCollectionListPageUseCaseFactory implements Factory<LoadFirstCollectionListPageUseCase> {
  /**
   * Holds the source of the repository. It is only read inside get(), so building the factory
   * requests no repository.
   */
  private Provider<CollectionPageRepository> repositoryProvider;

  public SellerCollectionListModule_Companion_BindLoadFirstCollectionListPageUseCaseFactory(
      Provider<CollectionPageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadFirstCollectionListPageUseCase get() {
    // Fetching the repository here rather than in the constructor defers the request until a use
    // case is actually asked for.
    return createLoadFirstCollectionListPageUseCase(repositoryProvider.get());
  }

  public static LoadFirstCollectionListPageUseCase createLoadFirstCollectionListPageUseCase(
      CollectionPageRepository repository) {
    // The static form lets a caller that already holds a repository skip the provider. The
    // module's result is returned through Preconditions.d.
    return Preconditions.d(SellerCollectionListModule.Companion.bindLoadFirstCollectionListPageUseCase(repository));
  }
}
