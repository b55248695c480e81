/*
 * Assembles a SearchFilterUseCaseProvider from sixteen use cases in the filter contract package,
 * the largest set among these factories. get() resolves every Provider field exactly once, in
 * declaration order, and passes the instances positionally to provideSearchFilterUseCaseProvider.
 * That static method delegates to ViewModelUseCaseProviderModule.Companion and returns the
 * module's result through Preconditions.d. No instance is kept between calls, so each get() asks
 * all sixteen providers again.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.di.provider.filter.SearchFilterUseCaseProvider;
import com.telvilia.mobile.domain.search.domain.contract.filter.CreatePreSelectedFilterFromBoxTitleUseCase;
import com.telvilia.mobile.domain.search.domain.contract.filter.CreatePreSelectedFilterFromSearchChipUseCase;
import com.telvilia.mobile.domain.search.domain.contract.filter.CreatePreSelectedFilterFromSearchTagUseCase;
import com.telvilia.mobile.domain.search.domain.contract.filter.CreatePreSelectedFilterUseCase;
import com.telvilia.mobile.domain.search.domain.contract.filter.GetSearchFilterMessageBoxUseCase;
import com.telvilia.mobile.domain.search.domain.contract.filter.MergeAsyncFilterGroupListUseCase;
import com.telvilia.mobile.domain.search.domain.contract.filter.OnUpdateDrawerFilterStatusUseCase;
import com.telvilia.mobile.domain.search.domain.contract.filter.RenewSearchInfoAfterCategoryBoxUpdateUseCase;
import com.telvilia.mobile.domain.search.domain.contract.filter.RequestAsyncFilterGroupUseCase;
import com.telvilia.mobile.domain.search.domain.contract.filter.RequestSearchFilterUseCase;
import com.telvilia.mobile.domain.search.domain.contract.filter.RequestStaticFiltersUseCase;
import com.telvilia.mobile.domain.search.domain.contract.filter.SearchFilterLoadingStatusUseCase;
import com.telvilia.mobile.domain.search.domain.contract.filter.SearchInfoUseCase;
import com.telvilia.mobile.domain.search.domain.contract.filter.UpdateFilterSelectionUseCase;
import com.telvilia.mobile.domain.search.domain.contract.filter.UpdateSchemeSupportableFilterUseCase;
import com.telvilia.mobile.domain.search.domain.contract.filter.UpdateSelectedFilterUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Hilt's ViewModelScoped is the scope recorded for the provider object this factory yields; the
 * factory itself builds on every get().
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelUseCaseProviderModule_Companion_ProvideSearchFilterUseCaseProviderFactory implements Factory<SearchFilterUseCaseProvider> {
  /**
   * The field order is the parameter order of provideSearchFilterUseCaseProvider. Keep the field,
   * the get() call and the parameter aligned when adding or removing a dependency.
   */
  private Provider<RequestAsyncFilterGroupUseCase> requestAsyncFilterGroupUseCaseProvider;

  private Provider<RequestSearchFilterUseCase> requestSearchFilterUseCaseProvider;

  private Provider<RequestStaticFiltersUseCase> requestStaticFiltersUseCaseProvider;

  private Provider<MergeAsyncFilterGroupListUseCase> mergeAsyncFilterGroupListUseCaseProvider;

  /**
   * Three pre-selected-filter builders start here, taking a search tag, a search chip and a box
   * title. A fourth, the plain CreatePreSelectedFilterUseCase, comes later in the list.
   */
  private Provider<CreatePreSelectedFilterFromSearchTagUseCase> createPreSelectedFilterFromSearchTagUseCaseProvider;

  private Provider<CreatePreSelectedFilterFromSearchChipUseCase> createPreSelectedFilterFromSearchChipUseCaseProvider;

  private Provider<CreatePreSelectedFilterFromBoxTitleUseCase> createPreSelectedFilterFromBoxTitleUseCaseProvider;

  private Provider<SearchInfoUseCase> searchInfoUseCaseProvider;

  private Provider<SearchFilterLoadingStatusUseCase> searchFilterLoadingStatusUseCaseProvider;

  private Provider<RenewSearchInfoAfterCategoryBoxUpdateUseCase> renewSearchInfoAfterCategoryBoxUpdateUseCaseProvider;

  private Provider<UpdateSchemeSupportableFilterUseCase> updateSchemeSupportableFilterUseCaseProvider;

  /**
   * Although this use case is related to the three pre-selected-filter builders above, it sits
   * twelfth in the parameter order. It must stay after the scheme-supportable filter use case to
   * keep the positions aligned.
   */
  private Provider<CreatePreSelectedFilterUseCase> createPreSelectedFilterUseCaseProvider;

  private Provider<UpdateFilterSelectionUseCase> updateFilterSelectionUseCaseProvider;

  private Provider<GetSearchFilterMessageBoxUseCase> getSearchFilterMessageBoxUseCaseProvider;

  /**
   * UpdateSelectedFilterUseCase and UpdateFilterSelectionUseCase are distinct types. Swapping
   * their positions therefore fails to compile rather than silently passing one where the other is
   * expected.
   */
  private Provider<UpdateSelectedFilterUseCase> updateSelectedFilterUseCaseProvider;

  /**
   * This is the last of the sixteen dependencies, so its get() call is the final argument
   * evaluated.
   */
  private Provider<OnUpdateDrawerFilterStatusUseCase> onUpdateDrawerFilterStatusUseCaseProvider;

  @Override
  public SearchFilterUseCaseProvider get() {
    // Arguments are evaluated left to right. A provider that throws stops the remaining ones from
    // being asked, and no SearchFilterUseCaseProvider is produced.
    return provideSearchFilterUseCaseProvider(requestAsyncFilterGroupUseCaseProvider.get(), requestSearchFilterUseCaseProvider.get(), requestStaticFiltersUseCaseProvider.get(), mergeAsyncFilterGroupListUseCaseProvider.get(), createPreSelectedFilterFromSearchTagUseCaseProvider.get(), createPreSelectedFilterFromSearchChipUseCaseProvider.get(), createPreSelectedFilterFromBoxTitleUseCaseProvider.get(), searchInfoUseCaseProvider.get(), searchFilterLoadingStatusUseCaseProvider.get(), renewSearchInfoAfterCategoryBoxUpdateUseCaseProvider.get(), updateSchemeSupportableFilterUseCaseProvider.get(), createPreSelectedFilterUseCaseProvider.get(), updateFilterSelectionUseCaseProvider.get(), getSearchFilterMessageBoxUseCaseProvider.get(), updateSelectedFilterUseCaseProvider.get(), onUpdateDrawerFilterStatusUseCaseProvider.get());
  }

  /**
   * Static and public, so the same construction can be done with use case instances already in
   * hand, bypassing the Provider fields.
   */
  public static SearchFilterUseCaseProvider provideSearchFilterUseCaseProvider(
      RequestAsyncFilterGroupUseCase requestAsyncFilterGroupUseCase,
      RequestSearchFilterUseCase requestSearchFilterUseCase,
      RequestStaticFiltersUseCase requestStaticFiltersUseCase,
      MergeAsyncFilterGroupListUseCase mergeAsyncFilterGroupListUseCase,
      CreatePreSelectedFilterFromSearchTagUseCase createPreSelectedFilterFromSearchTagUseCase,
      CreatePreSelectedFilterFromSearchChipUseCase createPreSelectedFilterFromSearchChipUseCase,
      CreatePreSelectedFilterFromBoxTitleUseCase createPreSelectedFilterFromBoxTitleUseCase,
      SearchInfoUseCase searchInfoUseCase,
      SearchFilterLoadingStatusUseCase searchFilterLoadingStatusUseCase,
      RenewSearchInfoAfterCategoryBoxUpdateUseCase renewSearchInfoAfterCategoryBoxUpdateUseCase,
      UpdateSchemeSupportableFilterUseCase updateSchemeSupportableFilterUseCase,
      CreatePreSelectedFilterUseCase createPreSelectedFilterUseCase,
      UpdateFilterSelectionUseCase updateFilterSelectionUseCase,
      GetSearchFilterMessageBoxUseCase getSearchFilterMessageBoxUseCase,
      UpdateSelectedFilterUseCase updateSelectedFilterUseCase,
      OnUpdateDrawerFilterStatusUseCase onUpdateDrawerFilterStatusUseCase) {
    // Each of the sixteen arguments passes through unchanged. Which object results, and how the
    // use cases are combined, is decided by ViewModelUseCaseProviderModule.Companion.
    return Preconditions.d(ViewModelUseCaseProviderModule.Companion.provideSearchFilterUseCaseProvider(requestAsyncFilterGroupUseCase, requestSearchFilterUseCase, requestStaticFiltersUseCase, mergeAsyncFilterGroupListUseCase, createPreSelectedFilterFromSearchTagUseCase, createPreSelectedFilterFromSearchChipUseCase, createPreSelectedFilterFromBoxTitleUseCase, searchInfoUseCase, searchFilterLoadingStatusUseCase, renewSearchInfoAfterCategoryBoxUpdateUseCase, updateSchemeSupportableFilterUseCase, createPreSelectedFilterUseCase, updateFilterSelectionUseCase, getSearchFilterMessageBoxUseCase, updateSelectedFilterUseCase, onUpdateDrawerFilterStatusUseCase));
  }
}
