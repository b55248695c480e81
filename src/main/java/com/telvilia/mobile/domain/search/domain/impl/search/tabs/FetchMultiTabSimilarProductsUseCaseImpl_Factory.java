/*
 * Creates FetchMultiTabSimilarProductsUseCaseImpl objects from four dependencies: a
 * FindSimilarProductUseCase, the AddFspRowForMultiTabUseCase and RemoveOldFspRowForMultitabUseCase
 * contracts, and a SearchTabRepository. get() takes one value from each provider and hands all
 * four through newInstance to the constructor in that fixed order.
 */
package com.telvilia.mobile.domain.search.domain.impl.search.tabs;

import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchTabRepository;
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.AddFspRowForMultiTabUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.RemoveOldFspRowForMultitabUseCase;
import com.telvilia.mobile.domain.search.domain.impl.search.FindSimilarProductUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FetchMultiTabSimilarProductsUseCaseImpl_Factory implements Factory<FetchMultiTabSimilarProductsUseCaseImpl> {
  private Provider<FindSimilarProductUseCase> findSimilarProductUseCaseProvider;

  /**
   * Typed by the contract interface, so whatever implementation is bound to that contract is what
   * gets injected.
   */
  private Provider<AddFspRowForMultiTabUseCase> addFspRowForMultiTabUseCaseProvider;

  private Provider<RemoveOldFspRowForMultitabUseCase> removeOldFspRowForMultitabUseCaseProvider;

  private Provider<SearchTabRepository> repositoryProvider;

  /**
   * Argument order mirrors the constructor, and it is repeated in get(). Adding or reordering a
   * dependency means changing both places together.
   */
  public static FetchMultiTabSimilarProductsUseCaseImpl newInstance(
      FindSimilarProductUseCase findSimilarProductUseCase,
      AddFspRowForMultiTabUseCase addFspRowForMultiTabUseCase,
      RemoveOldFspRowForMultitabUseCase removeOldFspRowForMultitabUseCase,
      SearchTabRepository repository) {
    return new FetchMultiTabSimilarProductsUseCaseImpl(findSimilarProductUseCase, addFspRowForMultiTabUseCase, removeOldFspRowForMultitabUseCase, repository);
  }

  @Override
  public FetchMultiTabSimilarProductsUseCaseImpl get() {
    // Java evaluates the four provider calls left to right before the constructor runs. If any
    // provider throws, no use case is built.
    return newInstance(findSimilarProductUseCaseProvider.get(), addFspRowForMultiTabUseCaseProvider.get(), removeOldFspRowForMultitabUseCaseProvider.get(), repositoryProvider.get());
  }
}
