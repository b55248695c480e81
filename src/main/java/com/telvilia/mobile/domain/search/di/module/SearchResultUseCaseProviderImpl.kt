/*
 * Gathers eighteen use cases for the search result flow behind SearchResultUseCaseProvider. They
 * cover no-hit suggestions, updates to search info and the result model on load, next page and
 * expansion, filter data, user preferences, popups, banners, pagination and a bottom sheet. The
 * class is only a holder: each constructor argument becomes a read-only override of the matching
 * interface property. It shares no state of its own, so any coupling between these use cases comes
 * from the objects passed in. Most types come from the contract packages, while
 * OpenBottomSheetWithExtraDataMapUseCase is imported from the usecase package. Internal visibility
 * keeps construction inside this module.
 */
package com.telvilia.mobile.domain.search.di.module

import com.telvilia.mobile.domain.search.di.provider.search.SearchResultUseCaseProvider
import com.telvilia.mobile.domain.search.domain.contract.carrot.SetCarrotBannerPitchIdUseCase
import com.telvilia.mobile.domain.search.domain.contract.nohitsuggestion.ClearNoHitSuggestionUseCase
import com.telvilia.mobile.domain.search.domain.contract.nohitsuggestion.GetNoHitSuggestionValueUseCase
import com.telvilia.mobile.domain.search.domain.contract.nohitsuggestion.ObserveNoHitSuggestedKeywordsUseCase
import com.telvilia.mobile.domain.search.domain.contract.nohitsuggestion.UpdateNoHitSuggestionsUseCase
import com.telvilia.mobile.domain.search.domain.contract.nohitsuggestion.UpdateUserInterestInNoHitSuggestedResultUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.CheckRocketPopupUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateFilterDataOnLoadResultUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateSearchInfoAfterResultUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateSearchInfoUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateSearchResultModelLoadingStatusUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateSearchResultModelOnExpansionUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateSearchResultModelOnLoadResultUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateSearchResultModelOnNextPageResultUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateUpperFunnelRepositoriesUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tracking.IUpdatePaginationUseCase
import com.telvilia.mobile.domain.search.domain.contract.userpreference.SetAppliedUserPreferencesUseCase
import com.telvilia.mobile.domain.search.domain.usecase.OpenBottomSheetWithExtraDataMapUseCase

/**
 * Some property names do not follow the type name, such as getNoHitSuggestion and
 * updatePaginationUseCase. These names are fixed by SearchResultUseAseProvider, and callers must
 * use them as they stand. The eighteen parameter types are all different, so a misordered
 * positional call will not compile. A new interface member needs a matching override val parameter
 * here.
 */
internal class SearchResultUseCaseProviderImpl(
    override val observeNoHitSuggestedKeywordsUseCase: ObserveNoHitSuggestedKeywordsUseCase,
    override val updateNoHitSuggestionsUseCase: UpdateNoHitSuggestionsUseCase,
    override val getNoHitSuggestion: GetNoHitSuggestionValueUseCase,
    override val clearNoHitSuggestionUseCase: ClearNoHitSuggestionUseCase,
    override val updateUserInterestInNotHitSuggestedResultUseCase: UpdateUserInterestInNoHitSuggestedResultUseCase,
    override val updateUpperFunnelRepositoriesUseCase: UpdateUpperFunnelRepositoriesUseCase,
    override val updateSearchInfoUseCase: UpdateSearchInfoUseCase,
    override val updateSearchResultModelOnExpansionUseCase: UpdateSearchResultModelOnExpansionUseCase,
    override val updateSearchResultModelOnNextPageResultUseCase: UpdateSearchResultModelOnNextPageResultUseCase,
    override val updateSearchResultModelOnLoadResultUseCase: UpdateSearchResultModelOnLoadResultUseCase,
    override val updateFilterDataOnLoadResultUseCase: UpdateFilterDataOnLoadResultUseCase,
    override val updateSearchResultModelLoadingStatusUseCase: UpdateSearchResultModelLoadingStatusUseCase,
    override val setAppliedUserPreferencesUseCase: SetAppliedUserPreferencesUseCase,
    override val updateSearchInfoAfterResultUseCase: UpdateSearchInfoAfterResultUseCase,
    override val checkRocketPopupUseCase: CheckRocketPopupUseCase,
    override val setCarrotBannerPitchIdUseCase: SetCarrotBannerPitchIdUseCase,
    override val updatePaginationUseCase: IUpdatePaginationUseCase,
    override val openBottomSheetWithExtraDataMapUseCase: OpenBottomSheetWithExtraDataMapUseCase
) : SearchResultUseCaseProvider
