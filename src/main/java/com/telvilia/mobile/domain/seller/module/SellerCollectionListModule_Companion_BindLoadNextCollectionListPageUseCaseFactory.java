/*
 * Builds the LoadNextCollectionListPageUseCase for the CollectionList graph. It draws a
 * CollectionPageRepository from its provider and passes it to the companion module's bind method.
 * Each get() fetches the repository and calls the module again, because nothing is kept between
 * calls.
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
@QualifierMetadata("com.telvilia.mobile.domain.seller.module.CollectionList")
@ScopeMetadata
public final class SellerCollectionListModule_Companion_BindLoadNextCollectionListPageUseCaseFactory implements Factory<LoadNextCollectionListPageUseCase> {
  /**
   * Holds the repository source, which is untouched until get() runs.
   */
  private Provider<CollectionPageRepository> repositoryProvider;

  public SellerCollectionListModule_Companion_BindLoadNextCollectionListPageUseCaseFactory(
      Provider<CollectionPageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadNextCollectionListPageUseCase get() {
    // The repository is requested per call, so any sharing of it across use cases depends on how
    // its own binding is scoped.
    return createLoadNextCollectionListPageUseCase(repositoryProvider.get());
  }

  public static LoadNextCollectionListPageUseCase createLoadNextCollectionListPageUseCase(
      CollectionPageRepository repository) {
    // This can be called directly with a ready repository. The module's return value goes back
    // through Preconditions.d.
    return Preconditions.d(SellerCollectionListModule.Companion.bindLoadNextCollectionListPageUseCase(repository));
  }
}
