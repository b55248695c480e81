/*
 * Bundles the non-null use cases named for handling search results. They cover updating the result
 * model on first load, next page, expansion and loading status, refreshing search info and filter
 * data, and managing no-hit suggestions. They also cover applying user preferences, pagination,
 * carrot banner pitch ids and rocket popup checks. SearchRedesignUseCaseProvider inherits all of
 * them.
 */
package com.telvilia.mobile.domain.search.di.provider.search;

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

import org.jetbrains.annotations.NotNull;

public interface SearchResultUseCaseProvider {
    /**
     * Returns GetNoHitSuggestionValueUseCase despite the shorter name. The no-hit suggestion
     * accessors here are get, update, observe, clear and update-user-interest, each a separate use
     * case.
     */
    @NotNull
    GetNoHitSuggestionValueUseCase getGetNoHitSuggestion();
    /**
     * This is the only return type in this interface imported from the usecase package rather than
     * from a contract package.
     */
    @NotNull
    OpenBottomSheetWithExtraDataMapUseCase getOpenBottomSheetWithExtraDataMapUseCase();
    @NotNull
    UpdateNoHitSuggestionsUseCase getUpdateNoHitSuggestionsUseCase();
    @NotNull
    ObserveNoHitSuggestedKeywordsUseCase getObserveNoHitSuggestedKeywordsUseCase();
    @NotNull
    UpdateSearchInfoAfterResultUseCase getUpdateSearchInfoAfterResultUseCase();
    @NotNull
    UpdateSearchResultModelLoadingStatusUseCase getUpdateSearchResultModelLoadingStatusUseCase();
    @NotNull
    SetCarrotBannerPitchIdUseCase getSetCarrotBannerPitchIdUseCase();
    @NotNull
    UpdateSearchResultModelOnNextPageResultUseCase getUpdateSearchResultModelOnNextPageResultUseCase();
    /**
     * The method name spells NotHit while the type is
     * UpdateUserInterestInNoHitSuggestedResultUseCase; implementers must override the name exactly
     * as written.
     */
    @NotNull
    UpdateUserInterestInNoHitSuggestedResultUseCase getUpdateUserInterestInNotHitSuggestedResultUseCase();
    /**
     * SearchUseCaseProvider declares this same signature, so a class implementing both, such as
     * one implementing SearchRedesignUseCaseProvider, provides a single method for the two.
     */
    @NotNull
    IUpdatePaginationUseCase getUpdatePaginationUseCase();
    @NotNull
    UpdateUpperFunnelRepositoriesUseCase getUpdateUpperFunnelRepositoriesUseCase();
    @NotNull
    ClearNoHitSuggestionUseCase getClearNoHitSuggestionUseCase();
    /**
     * This is one of four result-model updaters here, alongside the next-page, expansion and
     * loading-status variants, and each is a distinct accessor.
     */
    @NotNull
    UpdateSearchResultModelOnLoadResultUseCase getUpdateSearchResultModelOnLoadResultUseCase();
    @NotNull
    SetAppliedUserPreferencesUseCase getSetAppliedUserPreferencesUseCase();
    @NotNull
    CheckRocketPopupUseCase getCheckRocketPopupUseCase();
    @NotNull
    UpdateFilterDataOnLoadResultUseCase getUpdateFilterDataOnLoadResultUseCase();
    @NotNull
    UpdateSearchInfoUseCase getUpdateSearchInfoUseCase();
    @NotNull
    UpdateSearchResultModelOnExpansionUseCase getUpdateSearchResultModelOnExpansionUseCase();
}
