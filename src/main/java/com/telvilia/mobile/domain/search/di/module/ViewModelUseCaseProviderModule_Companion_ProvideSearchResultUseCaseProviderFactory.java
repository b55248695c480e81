/*
 * Supplies a SearchResultUseCaseProvider to Dagger from eighteen use-case dependencies. The
 * constructor stores one Provider per dependency, and each get() asks them all in declaration
 * order. get() then forwards the values to the static helper, which calls
 * provideSearchResultUseCaseProvider on ViewModelUseCaseProviderModule's companion and returns the
 * result after Preconditions.d. No state survives between calls, so every get() yields a new
 * module result. The output type is the same one the redesign factory in this package takes as its
 * searchResultUseCaseProvider input.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.di.provider.search.SearchResultUseCaseProvider;
import com.telvilia.mobile.domain.search.domain.contract.carrot.SetCarrotBannerPitchIdUseCase;
import com.telvilia.mobile.domain.search.domain.contract.nohitsuggestion.ClearNoHitSuggestionUseCase;
import com.telvilia.mobile.domain.search.domain.contract.nohitsuggestion.GetNoHitSuggestionValueUseCase;
import com.telvilia.mobile.domain.search.domain.contract.nohitsuggestion.ObserveNoHitSuggestedKeywordsUseCase;
import com.telvilia.mobile.domain.search.domain.contract.nohitsuggestion.UpdateNoHitSuggestionsUseCase;
import com.telvilia.mobile.domain.search.domain.contract.nohitsuggestion.UpdateUserInterestInNoHitSuggestedResultUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.CheckRocketPopupUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateFilterDataOnLoadResultUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateSearchInfoAfterResultUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateSearchInfoUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateSearchResultModelLoadingStatusUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateSearchResultModelOnExpansionUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateSearchResultModelOnLoadResultUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateSearchResultModelOnNextPageResultUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateUpperFunnelRepositoriesUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.tracking.IUpdatePaginationUseCase;
import com.telvilia.mobile.domain.search.domain.contract.userpreference.SetAppliedUserPreferencesUseCase;
import com.telvilia.mobile.domain.search.domain.usecase.OpenBottomSheetWithExtraDataMapUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Marked ViewModelScoped in metadata only. This class holds no instance between calls, so any
 * sharing within a ViewModel must come from outside it.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
public final class ViewModelUseCaseProviderModule_Companion_ProvideSearchResultUseCaseProviderFactory implements Factory<SearchResultUseCaseProvider> {
  /**
   * The first five fields are the use cases imported from the nohitsuggestion contract package.
   * They are forwarded in this order as the first five arguments of the module call.
   */
  private final Provider<ObserveNoHitSuggestedKeywordsUseCase> observeNoHitSuggestedKeywordsUseCase;

  private final Provider<UpdateNoHitSuggestionsUseCase> updateNoHitSuggestionsUseCase;

  private final Provider<GetNoHitSuggestionValueUseCase> getNoHitSuggestionValueUseCase;

  private final Provider<ClearNoHitSuggestionUseCase> clearNoHitSuggestionUseCase;

  private final Provider<UpdateUserInterestInNoHitSuggestedResultUseCase> updateUserInterestInNoHitSuggestedResultUseCase;

  /**
   * From here the types come from the search contract package, except
   * setAppliedUserPreferencesUseCase (userpreference), setCarrotBannerPitchIdUseCase (carrot),
   * updatePaginationUseCase (search tracking) and openBottomSheetWithExtraDataMapUseCase (domain
   * usecase).
   */
  private final Provider<UpdateUpperFunnelRepositoriesUseCase> updateUpperFunnelRepositoriesUseCase;

  private final Provider<UpdateSearchInfoUseCase> updateSearchInfoUseCase;

  /**
   * This field and the next three each hold a separate use case for updating or reporting on the
   * search result model. They are forwarded as distinct arguments, so swapping two of them would
   * hand the module the wrong object.
   */
  private final Provider<UpdateSearchResultModelOnExpansionUseCase> updateSearchResultModelOnExpansionUseCase;

  private final Provider<UpdateSearchResultModelOnNextPageResultUseCase> updateSearchResultModelOnNextPageResultUseCase;

  private final Provider<UpdateSearchResultModelOnLoadResultUseCase> updateSearchResultModelOnLoadResultUseCase;

  private final Provider<UpdateFilterDataOnLoadResultUseCase> updateFilterDataOnLoadResultUseCase;

  private final Provider<UpdateSearchResultModelLoadingStatusUseCase> updateSearchResultModelLoadingStatusUseCase;

  private final Provider<SetAppliedUserPreferencesUseCase> setAppliedUserPreferencesUseCase;

  private final Provider<UpdateSearchInfoAfterResultUseCase> updateSearchInfoAfterResultUseCase;

  private final Provider<CheckRocketPopupUseCase> checkRocketPopupUseCase;

  private final Provider<SetCarrotBannerPitchIdUseCase> setCarrotBannerPitchIdUseCase;

  private final Provider<IUpdatePaginationUseCase> updatePaginationUseCase;

  /**
   * This is the only dependency here whose type is imported from the domain usecase package rather
   * than a contract package.
   */
  private final Provider<OpenBottomSheetWithExtraDataMapUseCase> openBottomSheetWithExtraDataMapUseCase;

  /**
   * Only stores the Providers; nothing is resolved at construction. A null Provider is not
   * rejected here and fails only when get() calls it.
   */
  public ViewModelUseCaseProviderModule_Companion_ProvideSearchResultUseCaseProviderFactory(
      Provider<ObserveNoHitSuggestedKeywordsUseCase> observeNoHitSuggestedKeywordsUseCase,
      Provider<UpdateNoHitSuggestionsUseCase> updateNoHitSuggestionsUseCase,
      Provider<GetNoHitSuggestionValueUseCase> getNoHitSuggestionValueUseCase,
      Provider<ClearNoHitSuggestionUseCase> clearNoHitSuggestionUseCase,
      Provider<UpdateUserInterestInNoHitSuggestedResultUseCase> updateUserInterestInNoHitSuggestedResultUseCase,
      Provider<UpdateUpperFunnelRepositoriesUseCase> updateUpperFunnelRepositoriesUseCase,
      Provider<UpdateSearchInfoUseCase> updateSearchInfoUseCase,
      Provider<UpdateSearchResultModelOnExpansionUseCase> updateSearchResultModelOnExpansionUseCase,
      Provider<UpdateSearchResultModelOnNextPageResultUseCase> updateSearchResultModelOnNextPageResultUseCase,
      Provider<UpdateSearchResultModelOnLoadResultUseCase> updateSearchResultModelOnLoadResultUseCase,
      Provider<UpdateFilterDataOnLoadResultUseCase> updateFilterDataOnLoadResultUseCase,
      Provider<UpdateSearchResultModelLoadingStatusUseCase> updateSearchResultModelLoadingStatusUseCase,
      Provider<SetAppliedUserPreferencesUseCase> setAppliedUserPreferencesUseCase,
      Provider<UpdateSearchInfoAfterResultUseCase> updateSearchInfoAfterResultUseCase,
      Provider<CheckRocketPopupUseCase> checkRocketPopupUseCase,
      Provider<SetCarrotBannerPitchIdUseCase> setCarrotBannerPitchIdUseCase,
      Provider<IUpdatePaginationUseCase> updatePaginationUseCase,
      Provider<OpenBottomSheetWithExtraDataMapUseCase> openBottomSheetWithExtraDataMapUseCase) {
    // Each parameter is copied into the field of the same name. get() depends on that pairing to
    // keep the eighteen argument slots aligned.
    this.observeNoHitSuggestedKeywordsUseCase = observeNoHitSuggestedKeywordsUseCase;
    this.updateNoHitSuggestionsUseCase = updateNoHitSuggestionsUseCase;
    this.getNoHitSuggestionValueUseCase = getNoHitSuggestionValueUseCase;
    this.clearNoHitSuggestionUseCase = clearNoHitSuggestionUseCase;
    this.updateUserInterestInNoHitSuggestedResultUseCase = updateUserInterestInNoHitSuggestedResultUseCase;
    this.updateUpperFunnelRepositoriesUseCase = updateUpperFunnelRepositoriesUseCase;
    this.updateSearchInfoUseCase = updateSearchInfoUseCase;
    this.updateSearchResultModelOnExpansionUseCase = updateSearchResultModelOnExpansionUseCase;
    this.updateSearchResultModelOnNextPageResultUseCase = updateSearchResultModelOnNextPageResultUseCase;
    this.updateSearchResultModelOnLoadResultUseCase = updateSearchResultModelOnLoadResultUseCase;
    this.updateFilterDataOnLoadResultUseCase = updateFilterDataOnLoadResultUseCase;
    this.updateSearchResultModelLoadingStatusUseCase = updateSearchResultModelLoadingStatusUseCase;
    this.setAppliedUserPreferencesUseCase = setAppliedUserPreferencesUseCase;
    this.updateSearchInfoAfterResultUseCase = updateSearchInfoAfterResultUseCase;
    this.checkRocketPopupUseCase = checkRocketPopupUseCase;
    this.setCarrotBannerPitchIdUseCase = setCarrotBannerPitchIdUseCase;
    this.updatePaginationUseCase = updatePaginationUseCase;
    this.openBottomSheetWithExtraDataMapUseCase = openBottomSheetWithExtraDataMapUseCase;
  }

  /**
   * Arguments are evaluated left to right, so the Providers are asked from
   * observeNoHitSuggestedKeywordsUseCase to openBottomSheetWithExtraDataMapUseCase. If one throws,
   * no later Provider is asked and the module is not reached.
   */
  @Override
  public SearchResultUseCaseProvider get() {
    // The values are forwarded unchecked and in the static helper's parameter order. Any
    // reordering must be made in the fields, the constructor, this call and the helper together.
    return provideSearchResultUseCaseProvider(observeNoHitSuggestedKeywordsUseCase.get(), updateNoHitSuggestionsUseCase.get(), getNoHitSuggestionValueUseCase.get(), clearNoHitSuggestionUseCase.get(), updateUserInterestInNoHitSuggestedResultUseCase.get(), updateUpperFunnelRepositoriesUseCase.get(), updateSearchInfoUseCase.get(), updateSearchResultModelOnExpansionUseCase.get(), updateSearchResultModelOnNextPageResultUseCase.get(), updateSearchResultModelOnLoadResultUseCase.get(), updateFilterDataOnLoadResultUseCase.get(), updateSearchResultModelLoadingStatusUseCase.get(), setAppliedUserPreferencesUseCase.get(), updateSearchInfoAfterResultUseCase.get(), checkRocketPopupUseCase.get(), setCarrotBannerPitchIdUseCase.get(), updatePaginationUseCase.get(), openBottomSheetWithExtraDataMapUseCase.get());
  }

  /**
   * Lets code with resolved instances build the provider without Provider wrappers. get() also
   * calls this, so there is one route into the module.
   */
  public static SearchResultUseCaseProvider provideSearchResultUseCaseProvider(
      ObserveNoHitSuggestedKeywordsUseCase observeNoHitSuggestedKeywordsUseCase,
      UpdateNoHitSuggestionsUseCase updateNoHitSuggestionsUseCase,
      GetNoHitSuggestionValueUseCase getNoHitSuggestionValueUseCase,
      ClearNoHitSuggestionUseCase clearNoHitSuggestionUseCase,
      UpdateUserInterestInNoHitSuggestedResultUseCase updateUserInterestInNoHitSuggestedResultUseCase,
      UpdateUpperFunnelRepositoriesUseCase updateUpperFunnelRepositoriesUseCase,
      UpdateSearchInfoUseCase updateSearchInfoUseCase,
      UpdateSearchResultModelOnExpansionUseCase updateSearchResultModelOnExpansionUseCase,
      UpdateSearchResultModelOnNextPageResultUseCase updateSearchResultModelOnNextPageResultUseCase,
      UpdateSearchResultModelOnLoadResultUseCase updateSearchResultModelOnLoadResultUseCase,
      UpdateFilterDataOnLoadResultUseCase updateFilterDataOnLoadResultUseCase,
      UpdateSearchResultModelLoadingStatusUseCase updateSearchResultModelLoadingStatusUseCase,
      SetAppliedUserPreferencesUseCase setAppliedUserPreferencesUseCase,
      UpdateSearchInfoAfterResultUseCase updateSearchInfoAfterResultUseCase,
      CheckRocketPopupUseCase checkRocketPopupUseCase,
      SetCarrotBannerPitchIdUseCase setCarrotBannerPitchIdUseCase,
      IUpdatePaginationUseCase updatePaginationUseCase,
      OpenBottomSheetWithExtraDataMapUseCase openBottomSheetWithExtraDataMapUseCase) {
    // The module's companion method builds the object. The value it returns goes through
    // Preconditions.d before it reaches the caller.
    return Preconditions.d(ViewModelUseCaseProviderModule.Companion.provideSearchResultUseCaseProvider(observeNoHitSuggestedKeywordsUseCase, updateNoHitSuggestionsUseCase, getNoHitSuggestionValueUseCase, clearNoHitSuggestionUseCase, updateUserInterestInNoHitSuggestedResultUseCase, updateUpperFunnelRepositoriesUseCase, updateSearchInfoUseCase, updateSearchResultModelOnExpansionUseCase, updateSearchResultModelOnNextPageResultUseCase, updateSearchResultModelOnLoadResultUseCase, updateFilterDataOnLoadResultUseCase, updateSearchResultModelLoadingStatusUseCase, setAppliedUserPreferencesUseCase, updateSearchInfoAfterResultUseCase, checkRocketPopupUseCase, setCarrotBannerPitchIdUseCase, updatePaginationUseCase, openBottomSheetWithExtraDataMapUseCase));
  }
}
