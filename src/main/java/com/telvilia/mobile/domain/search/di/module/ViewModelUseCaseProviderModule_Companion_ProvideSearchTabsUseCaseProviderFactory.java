/*
 * Supplies a SearchTabsUseCaseProvider built from eleven use cases, all imported from the search
 * tabs contract package. Unlike the other factories in this package, its output type also comes
 * from that contract package rather than a di provider package. The constructor stores one
 * Provider per use case, and each get() asks them in declaration order. get() then forwards the
 * values to provideSearchTabsUseCaseProvider on the module's companion, whose result is returned
 * after Preconditions.d. No instance is kept between calls.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.domain.contract.search.tabs.AddFspRowForMultiTabUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.ClearFspRefreshDataUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.FetchMultiTabSimilarProductsUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.GetMultiTabDataForProductUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.ObserveFspRefreshUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.ObserveTabDataUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.RememberProductForFetchingFspUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.RemoveOldFspRowForMultitabUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.SearchTabsUseCaseProvider;
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.UpdateTabDataUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.UpdateTabNumVisibleItemsUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.UpdateTabScrollPositionUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Only metadata names the ViewModelScoped scope. This class itself builds a new result on every
 * get().
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
public final class ViewModelUseCaseProviderModule_Companion_ProvideSearchTabsUseCaseProviderFactory implements Factory<SearchTabsUseCaseProvider> {
  /**
   * The first four fields hold tab-related use cases for data and view state, judging by their
   * type names. Most of the remaining seven have Fsp in their type names.
   */
  private final Provider<ObserveTabDataUseCase> observeTabDataUseCase;

  private final Provider<UpdateTabDataUseCase> updateTabDataUseCase;

  private final Provider<UpdateTabScrollPositionUseCase> updateTabScrollPositionUseCase;

  private final Provider<UpdateTabNumVisibleItemsUseCase> updateTabNumVisibleItemsUseCase;

  private final Provider<RememberProductForFetchingFspUseCase> rememberProductForFetchingFspUseCase;

  private final Provider<FetchMultiTabSimilarProductsUseCase> fetchMultiTabSimilarProductsUseCase;

  private final Provider<AddFspRowForMultiTabUseCase> addFspRowForMultiTabUseCase;

  /**
   * The type spells Multitab with a lower-case t, unlike AddFspRowForMultiTabUseCase, so use the
   * exact spelling when referring to it.
   */
  private final Provider<RemoveOldFspRowForMultitabUseCase> removeOldFspRowForMultitabUseCase;

  private final Provider<ObserveFspRefreshUseCase> observeFspRefreshUseCase;

  private final Provider<ClearFspRefreshDataUseCase> clearFspRefreshDataUseCase;

  /**
   * This last field is also the last argument of the module call. A new dependency would have to
   * be added to the fields, the constructor, get() and the static helper in the same position.
   */
  private final Provider<GetMultiTabDataForProductUseCase> getMultiTabDataForProductUseCase;

  /**
   * Keeps the Providers without resolving them. There are no null checks, so a null Provider
   * surfaces as a NullPointerException only in get().
   */
  public ViewModelUseCaseProviderModule_Companion_ProvideSearchTabsUseCaseProviderFactory(
      Provider<ObserveTabDataUseCase> observeTabDataUseCase,
      Provider<UpdateTabDataUseCase> updateTabDataUseCase,
      Provider<UpdateTabScrollPositionUseCase> updateTabScrollPositionUseCase,
      Provider<UpdateTabNumVisibleItemsUseCase> updateTabNumVisibleItemsUseCase,
      Provider<RememberProductForFetchingFspUseCase> rememberProductForFetchingFspUseCase,
      Provider<FetchMultiTabSimilarProductsUseCase> fetchMultiTabSimilarProductsUseCase,
      Provider<AddFspRowForMultiTabUseCase> addFspRowForMultiTabUseCase,
      Provider<RemoveOldFspRowForMultitabUseCase> removeOldFspRowForMultitabUseCase,
      Provider<ObserveFspRefreshUseCase> observeFspRefreshUseCase,
      Provider<ClearFspRefreshDataUseCase> clearFspRefreshDataUseCase,
      Provider<GetMultiTabDataForProductUseCase> getMultiTabDataForProductUseCase) {
    // Each parameter is assigned to the matching field. This one-to-one pairing is what keeps
    // get()'s positional forwarding correct.
    this.observeTabDataUseCase = observeTabDataUseCase;
    this.updateTabDataUseCase = updateTabDataUseCase;
    this.updateTabScrollPositionUseCase = updateTabScrollPositionUseCase;
    this.updateTabNumVisibleItemsUseCase = updateTabNumVisibleItemsUseCase;
    this.rememberProductForFetchingFspUseCase = rememberProductForFetchingFspUseCase;
    this.fetchMultiTabSimilarProductsUseCase = fetchMultiTabSimilarProductsUseCase;
    this.addFspRowForMultiTabUseCase = addFspRowForMultiTabUseCase;
    this.removeOldFspRowForMultitabUseCase = removeOldFspRowForMultitabUseCase;
    this.observeFspRefreshUseCase = observeFspRefreshUseCase;
    this.clearFspRefreshDataUseCase = clearFspRefreshDataUseCase;
    this.getMultiTabDataForProductUseCase = getMultiTabDataForProductUseCase;
  }

  /**
   * Evaluates the Providers left to right, from observeTabDataUseCase to
   * getMultiTabDataForProductUseCase. If one throws, the later ones are never asked and the module
   * is not called.
   */
  @Override
  public SearchTabsUseCaseProvider get() {
    // Whatever each Provider returns is forwarded unchecked, in the exact parameter order of
    // provideSearchTabsUseCaseProvider.
    return provideSearchTabsUseCaseProvider(observeTabDataUseCase.get(), updateTabDataUseCase.get(), updateTabScrollPositionUseCase.get(), updateTabNumVisibleItemsUseCase.get(), rememberProductForFetchingFspUseCase.get(), fetchMultiTabSimilarProductsUseCase.get(), addFspRowForMultiTabUseCase.get(), removeOldFspRowForMultitabUseCase.get(), observeFspRefreshUseCase.get(), clearFspRefreshDataUseCase.get(), getMultiTabDataForProductUseCase.get());
  }

  /**
   * Accepts already-resolved use cases, so callers that hold them can build the result without
   * Providers. get() goes through here as well.
   */
  public static SearchTabsUseCaseProvider provideSearchTabsUseCaseProvider(
      ObserveTabDataUseCase observeTabDataUseCase, UpdateTabDataUseCase updateTabDataUseCase,
      UpdateTabScrollPositionUseCase updateTabScrollPositionUseCase,
      UpdateTabNumVisibleItemsUseCase updateTabNumVisibleItemsUseCase,
      RememberProductForFetchingFspUseCase rememberProductForFetchingFspUseCase,
      FetchMultiTabSimilarProductsUseCase fetchMultiTabSimilarProductsUseCase,
      AddFspRowForMultiTabUseCase addFspRowForMultiTabUseCase,
      RemoveOldFspRowForMultitabUseCase removeOldFspRowForMultitabUseCase,
      ObserveFspRefreshUseCase observeFspRefreshUseCase,
      ClearFspRefreshDataUseCase clearFspRefreshDataUseCase,
      GetMultiTabDataForProductUseCase getMultiTabDataForProductUseCase) {
    // The module's companion method performs the construction, and its return value passes through
    // Preconditions.d before it is handed back.
    return Preconditions.d(ViewModelUseCaseProviderModule.Companion.provideSearchTabsUseCaseProvider(observeTabDataUseCase, updateTabDataUseCase, updateTabScrollPositionUseCase, updateTabNumVisibleItemsUseCase, rememberProductForFetchingFspUseCase, fetchMultiTabSimilarProductsUseCase, addFspRowForMultiTabUseCase, removeOldFspRowForMultitabUseCase, observeFspRefreshUseCase, clearFspRefreshDataUseCase, getMultiTabDataForProductUseCase));
  }
}
