/*
 * Supplies a SearchUseCaseProvider to Dagger from eleven use cases. Most come from the search
 * contract package, with one from messageboxnudging and one from search tracking. The constructor
 * stores a Provider for each, and each get() asks them in declaration order. get() then forwards
 * the values to provideSearchUseCaseProvider on the module's companion and returns the result
 * after Preconditions.d. No instance is kept between calls. The output type matches the redesign
 * factory's searchUseCaseProvider input.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.di.provider.search.SearchUseCaseProvider;
import com.telvilia.mobile.domain.search.domain.contract.messageboxnudging.ShowMessageboxNudgingUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.ExpansionSearchUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.ExtendedSearchUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.FirstPageSearchUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.GetSearchKeywordBasedOnSuggestionUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.LoadAsyncProductEntityDetailUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.LoadAsyncProductUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.NextPageSearchUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.RecentlyViewedShortcutUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.ReplaceProductUnitUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.tracking.IUpdatePaginationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * ViewModelScoped appears only as metadata. This class itself creates a new result on each get().
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
public final class ViewModelUseCaseProviderModule_Companion_ProvideSearchUseCaseProviderFactory implements Factory<SearchUseCaseProvider> {
  /**
   * The first three fields hold the first-page, next-page and expansion search use cases. They are
   * forwarded as the first three arguments of the module call, in this order.
   */
  private final Provider<FirstPageSearchUseCase> firstPageSearchUseCase;

  private final Provider<NextPageSearchUseCase> nextPageSearchUseCase;

  private final Provider<ExpansionSearchUseCase> expansionSearchUseCase;

  private final Provider<GetSearchKeywordBasedOnSuggestionUseCase> getSearchKeywordBasedOnSuggestionUseCase;

  private final Provider<LoadAsyncProductUseCase> loadAsyncProductUseCase;

  private final Provider<LoadAsyncProductEntityDetailUseCase> loadAsyncProductEntityDetailUseCase;

  /**
   * This is the only dependency here imported from the messageboxnudging contract package.
   */
  private final Provider<ShowMessageboxNudgingUseCase> showMessageboxNudgingUseCase;

  private final Provider<ReplaceProductUnitUseCase> replaceProductUnitUseCase;

  /**
   * The type IUpdatePaginationUseCase is also a dependency of
   * ProvideSearchResultUseCaseProviderFactory in this package. Each factory asks its own Provider
   * for it.
   */
  private final Provider<IUpdatePaginationUseCase> updatePaginationUseCase;

  private final Provider<RecentlyViewedShortcutUseCase> recentlyViewedShortcutUseCase;

  /**
   * ExtendedSearchUseCase is also passed directly to the redesign factory in this package, which
   * takes this factory's output type as another input.
   */
  private final Provider<ExtendedSearchUseCase> extendedSearchUseCase;

  /**
   * Stores the Providers without resolving any of them. A null Provider is not caught here and
   * fails only when get() reaches it.
   */
  public ViewModelUseCaseProviderModule_Companion_ProvideSearchUseCaseProviderFactory(
      Provider<FirstPageSearchUseCase> firstPageSearchUseCase,
      Provider<NextPageSearchUseCase> nextPageSearchUseCase,
      Provider<ExpansionSearchUseCase> expansionSearchUseCase,
      Provider<GetSearchKeywordBasedOnSuggestionUseCase> getSearchKeywordBasedOnSuggestionUseCase,
      Provider<LoadAsyncProductUseCase> loadAsyncProductUseCase,
      Provider<LoadAsyncProductEntityDetailUseCase> loadAsyncProductEntityDetailUseCase,
      Provider<ShowMessageboxNudgingUseCase> showMessageboxNudgingUseCase,
      Provider<ReplaceProductUnitUseCase> replaceProductUnitUseCase,
      Provider<IUpdatePaginationUseCase> updatePaginationUseCase,
      Provider<RecentlyViewedShortcutUseCase> recentlyViewedShortcutUseCase,
      Provider<ExtendedSearchUseCase> extendedSearchUseCase) {
    // Parameters map one-to-one onto fields of the same name. get() relies on this pairing to fill
    // the module's argument slots correctly.
    this.firstPageSearchUseCase = firstPageSearchUseCase;
    this.nextPageSearchUseCase = nextPageSearchUseCase;
    this.expansionSearchUseCase = expansionSearchUseCase;
    this.getSearchKeywordBasedOnSuggestionUseCase = getSearchKeywordBasedOnSuggestionUseCase;
    this.loadAsyncProductUseCase = loadAsyncProductUseCase;
    this.loadAsyncProductEntityDetailUseCase = loadAsyncProductEntityDetailUseCase;
    this.showMessageboxNudgingUseCase = showMessageboxNudgingUseCase;
    this.replaceProductUnitUseCase = replaceProductUnitUseCase;
    this.updatePaginationUseCase = updatePaginationUseCase;
    this.recentlyViewedShortcutUseCase = recentlyViewedShortcutUseCase;
    this.extendedSearchUseCase = extendedSearchUseCase;
  }

  /**
   * Providers are asked left to right, from firstPageSearchUseCase to extendedSearchUseCase. If
   * one throws, the later ones are skipped and no module call happens.
   */
  @Override
  public SearchUseCaseProvider get() {
    // Values are passed on unchecked, in the static helper's exact parameter order.
    return provideSearchUseCaseProvider(firstPageSearchUseCase.get(), nextPageSearchUseCase.get(), expansionSearchUseCase.get(), getSearchKeywordBasedOnSuggestionUseCase.get(), loadAsyncProductUseCase.get(), loadAsyncProductEntityDetailUseCase.get(), showMessageboxNudgingUseCase.get(), replaceProductUnitUseCase.get(), updatePaginationUseCase.get(), recentlyViewedShortcutUseCase.get(), extendedSearchUseCase.get());
  }

  /**
   * Lets code that already holds the use cases build the provider without Provider wrappers. get()
   * uses the same route into the module.
   */
  public static SearchUseCaseProvider provideSearchUseCaseProvider(
      FirstPageSearchUseCase firstPageSearchUseCase,
      NextPageSearchUseCase nextPageSearchUseCase,
      ExpansionSearchUseCase expansionSearchUseCase,
      GetSearchKeywordBasedOnSuggestionUseCase getSearchKeywordBasedOnSuggestionUseCase,
      LoadAsyncProductUseCase loadAsyncProductUseCase,
      LoadAsyncProductEntityDetailUseCase loadAsyncProductEntityDetailUseCase,
      ShowMessageboxNudgingUseCase showMessageboxNudgingUseCase,
      ReplaceProductUnitUseCase replaceProductUnitUseCase,
      IUpdatePaginationUseCase updatePaginationUseCase,
      RecentlyViewedShortcutUseCase recentlyViewedShortcutUseCase,
      ExtendedSearchUseCase extendedSearchUseCase) {
    // The module's companion method builds the object. Its return value goes through
    // Preconditions.d, and that result is returned to the caller.
    return Preconditions.d(ViewModelUseCaseProviderModule.Companion.provideSearchUseCaseProvider(firstPageSearchUseCase, nextPageSearchUseCase, expansionSearchUseCase, getSearchKeywordBasedOnSuggestionUseCase, loadAsyncProductUseCase, loadAsyncProductEntityDetailUseCase, showMessageboxNudgingUseCase, replaceProductUnitUseCase, updatePaginationUseCase, recentlyViewedShortcutUseCase, extendedSearchUseCase));
  }
}
