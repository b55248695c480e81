/*
 * Creates ExposedFilterViewModel instances. get() reads one value from each of fifteen providers
 * and passes them to newInstance, which calls the view-model constructor with the same arguments
 * in the same order. Fourteen of the arguments are use-case contracts from the exposedfilter
 * domain package, and the last is a CrashlyticsWrapper. Because newInstance is static, callers
 * that already hold the dependencies can build the view model without any providers.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.exposedfilter;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.GetFilterClickLoggingInfoUseCase;
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.GetFilterGroupCountIfFoldedUseCase;
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.GetFilterGroupFreezeCountUseCase;
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.GetFilterGroupItemsUseCase;
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.GetFilterInfoBasedOnPositionUseCase;
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.GetListOfFilterShortcutsWithIndexesUseCase;
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.GetListOfSelectedFilterShortcutsUseCase;
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.ResetFilterSelectionUseCase;
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.UpdateExposedFilterSelectionUseCase;
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.UpdateFilterGroupFreezeCountUseCase;
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.UpdateFilterGroupItemsUseCase;
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.UpdateFilterGroupLoggingUseCase;
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.UpdateFilterShortcutsUseCase;
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.UpdateFoldedFilterGroupCountUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExposedFilterViewModel_Factory implements Factory<ExposedFilterViewModel> {
  /**
   * First constructor argument. The provider fields follow newInstance's parameter order, so a
   * dependency that is added or removed must change in the same position in all three places.
   */
  private Provider<UpdateFilterGroupItemsUseCase> updateFilterGroupItemsUseCaseProvider;

  private Provider<UpdateFilterShortcutsUseCase> updateFilterShortcutsUseCaseProvider;

  private Provider<UpdateFoldedFilterGroupCountUseCase> updateFoldedFilterGroupCountUseCaseProvider;

  private Provider<UpdateFilterGroupLoggingUseCase> updateFilterGroupLoggingUseCaseProvider;

  /**
   * Reading the folded group count and updating it are separate dependencies. The freeze count is
   * split the same way below, and the constructor takes both halves of each pair.
   */
  private Provider<GetFilterGroupCountIfFoldedUseCase> getFilterGroupCountIfFoldedUseCaseProvider;

  private Provider<UpdateFilterGroupFreezeCountUseCase> updateFilterGroupFreezeCountUseCaseProvider;

  private Provider<GetFilterGroupFreezeCountUseCase> getFilterGroupFreezeCountUseCaseProvider;

  private Provider<GetFilterInfoBasedOnPositionUseCase> getFilterInfoBasedOnPositionUseCaseProvider;

  private Provider<ResetFilterSelectionUseCase> resetFilterSelectionUseCaseProvider;

  private Provider<UpdateExposedFilterSelectionUseCase> updateExposedFilterSelectionUseCaseProvider;

  private Provider<GetListOfSelectedFilterShortcutsUseCase> getListOfSelectedFilterShortcutsUseCaseProvider;

  private Provider<GetListOfFilterShortcutsWithIndexesUseCase> getListOfFilterShortcutsWithIndexesUseCaseProvider;

  private Provider<GetFilterClickLoggingInfoUseCase> getFilterClickLoggingInfoUseCaseProvider;

  private Provider<GetFilterGroupItemsUseCase> getFilterGroupItemsUseCaseProvider;

  /**
   * Last constructor argument, and the only one that is not a use-case contract.
   */
  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  @Override
  public ExposedFilterViewModel get() {
    // Calls every provider's get() once, left to right in parameter order, and builds a new
    // ExposedFilterViewModel on each call. Whether the fifteen dependencies are shared between
    // view models depends on each provider's own scoping.
    return newInstance(updateFilterGroupItemsUseCaseProvider.get(), updateFilterShortcutsUseCaseProvider.get(), updateFoldedFilterGroupCountUseCaseProvider.get(), updateFilterGroupLoggingUseCaseProvider.get(), getFilterGroupCountIfFoldedUseCaseProvider.get(), updateFilterGroupFreezeCountUseCaseProvider.get(), getFilterGroupFreezeCountUseCaseProvider.get(), getFilterInfoBasedOnPositionUseCaseProvider.get(), resetFilterSelectionUseCaseProvider.get(), updateExposedFilterSelectionUseCaseProvider.get(), getListOfSelectedFilterShortcutsUseCaseProvider.get(), getListOfFilterShortcutsWithIndexesUseCaseProvider.get(), getFilterClickLoggingInfoUseCaseProvider.get(), getFilterGroupItemsUseCaseProvider.get(), crashlyticsWrapperProvider.get());
  }

  /**
   * Adding, removing or reordering a view-model constructor parameter needs the same change here,
   * in the field list and in get(). Every parameter has a distinct type, so a misordered call
   * fails to compile rather than silently swapping dependencies.
   */
  public static ExposedFilterViewModel newInstance(
      UpdateFilterGroupItemsUseCase updateFilterGroupItemsUseCase,
      UpdateFilterShortcutsUseCase updateFilterShortcutsUseCase,
      UpdateFoldedFilterGroupCountUseCase updateFoldedFilterGroupCountUseCase,
      UpdateFilterGroupLoggingUseCase updateFilterGroupLoggingUseCase,
      GetFilterGroupCountIfFoldedUseCase getFilterGroupCountIfFoldedUseCase,
      UpdateFilterGroupFreezeCountUseCase updateFilterGroupFreezeCountUseCase,
      GetFilterGroupFreezeCountUseCase getFilterGroupFreezeCountUseCase,
      GetFilterInfoBasedOnPositionUseCase getFilterInfoBasedOnPositionUseCase,
      ResetFilterSelectionUseCase resetFilterSelectionUseCase,
      UpdateExposedFilterSelectionUseCase updateExposedFilterSelectionUseCase,
      GetListOfSelectedFilterShortcutsUseCase getListOfSelectedFilterShortcutsUseCase,
      GetListOfFilterShortcutsWithIndexesUseCase getListOfFilterShortcutsWithIndexesUseCase,
      GetFilterClickLoggingInfoUseCase getFilterClickLoggingInfoUseCase,
      GetFilterGroupItemsUseCase getFilterGroupItemsUseCase,
      CrashlyticsWrapper crashlyticsWrapper) {
    // Uses the constructor directly, so no provider lookup or injection step runs on this path.
    return new ExposedFilterViewModel(updateFilterGroupItemsUseCase, updateFilterShortcutsUseCase, updateFoldedFilterGroupCountUseCase, updateFilterGroupLoggingUseCase, getFilterGroupCountIfFoldedUseCase, updateFilterGroupFreezeCountUseCase, getFilterGroupFreezeCountUseCase, getFilterInfoBasedOnPositionUseCase, resetFilterSelectionUseCase, updateExposedFilterSelectionUseCase, getListOfSelectedFilterShortcutsUseCase, getListOfFilterShortcutsWithIndexesUseCase, getFilterClickLoggingInfoUseCase, getFilterGroupItemsUseCase, crashlyticsWrapper);
  }
}
