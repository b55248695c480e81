/*
 * Gives the search redesign one object from which every use case it needs can be fetched. Each
 * getter either asks one of the narrower sub-providers passed to the constructor (recent keyword,
 * filter, search result, view type, vehicle, tracking, router and others) or returns a use case
 * injected directly. Nothing is created, wrapped or cached here beyond the constructor references.
 * Any sharing of instances between calls is therefore decided by the sub-providers and by whatever
 * builds this class. The getters do not call each other, so once the object exists they can be
 * called in any order and as often as needed.
 */
package com.telvilia.mobile.domain.search.di.module

import com.telvilia.mobile.common.domain.GetCurrentCommonListUseCase
import com.telvilia.mobile.common.domain.ObserveCommonListUseCase
import com.telvilia.mobile.common.domain.findingvechicle.HasSharedFilterDataUseCase
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.GetOptionTableUseCase
import com.telvilia.mobile.domain.search.di.provider.adultOptin.AdultOptInUseCaseProvider
import com.telvilia.mobile.domain.search.di.provider.bottomnudge.BottomNudgeUseCaseProvider
import com.telvilia.mobile.domain.search.di.provider.commonlist.CommonListUseCaseProvider
import com.telvilia.mobile.domain.search.di.provider.filter.SearchFilterUseCaseProvider
import com.telvilia.mobile.domain.search.di.provider.recentkeyword.RecentKeywordUseCaseProvider
import com.telvilia.mobile.domain.search.di.provider.search.DcoSearchHomeBannerUseCaseProvider
import com.telvilia.mobile.domain.search.di.provider.search.RestoreSearchProvider
import com.telvilia.mobile.domain.search.di.provider.search.SearchHomeBannerUseCaseProvider
import com.telvilia.mobile.domain.search.di.provider.search.SearchHomeUseCaseProvider
import com.telvilia.mobile.domain.search.di.provider.search.SearchRedesignUseCaseProvider
import com.telvilia.mobile.domain.search.di.provider.search.SearchResultUseCaseProvider
import com.telvilia.mobile.domain.search.di.provider.search.SearchRouterUseCasesProvider
import com.telvilia.mobile.domain.search.di.provider.search.SearchUseCaseProvider
import com.telvilia.mobile.domain.search.di.provider.search.TrackingUseCasesProvider
import com.telvilia.mobile.domain.search.di.provider.vehicle.VehicleUseCaseProvider
import com.telvilia.mobile.domain.search.di.provider.viewtype.ViewTypeUseCaseProvider
import com.telvilia.mobile.domain.search.di.provider.wish.WishUseCaseProvider
import com.telvilia.mobile.domain.search.domain.contract.adultoptIn.HasUserOptedInForAdultContentUseCase
import com.telvilia.mobile.domain.search.domain.contract.adultoptIn.MarkUserOptedInForAdultContentUseCase
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.GetRecentKeywordMenuUseCase
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.GetSearchInfoForAutoCompleteKeywordUseCase
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.IsRecentKeywordListCollapsedUseCase
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.ToggleRecentKeywordCollapseStateUseCase
import com.telvilia.mobile.domain.search.domain.contract.bottomnudge.SubscribeBottomNudgeUseCase
import com.telvilia.mobile.domain.search.domain.contract.bottomnudge.UpdateBottomNudgeUseCase
import com.telvilia.mobile.domain.search.domain.contract.carrot.SetCarrotBannerPitchIdUseCase
import com.telvilia.mobile.domain.search.domain.contract.commonlist.ClearCommonListUseCase
import com.telvilia.mobile.domain.search.domain.contract.commonlist.InsertCommonListUseCase
import com.telvilia.mobile.domain.search.domain.contract.commonlist.UpdateCommonListUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.CreatePreSelectedFilterFromBoxTitleUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.CreatePreSelectedFilterFromSearchChipUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.CreatePreSelectedFilterFromSearchTagUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.CreatePreSelectedFilterUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.GetSearchFilterMessageBoxUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.MergeAsyncFilterGroupListUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.OnUpdateDrawerFilterStatusUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.RenewSearchInfoAfterCategoryBoxUpdateUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.RequestAsyncFilterGroupUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.RequestSearchFilterUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.RequestStaticFiltersUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.SearchFilterLoadingStatusUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.SearchInfoUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.UpdateFilterSelectionUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.UpdateSchemeSupportableFilterUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.UpdateSelectedFilterUseCase
import com.telvilia.mobile.domain.search.domain.contract.messageboxnudging.ShowMessageboxNudgingUseCase
import com.telvilia.mobile.domain.search.domain.contract.nohitsuggestion.ClearNoHitSuggestionUseCase
import com.telvilia.mobile.domain.search.domain.contract.nohitsuggestion.GetNoHitSuggestionValueUseCase
import com.telvilia.mobile.domain.search.domain.contract.nohitsuggestion.ObserveNoHitSuggestedKeywordsUseCase
import com.telvilia.mobile.domain.search.domain.contract.nohitsuggestion.UpdateNoHitSuggestionsUseCase
import com.telvilia.mobile.domain.search.domain.contract.nohitsuggestion.UpdateUserInterestInNoHitSuggestedResultUseCase
import com.telvilia.mobile.domain.search.domain.contract.rank.GetSearchFromKeywordRankUseCase
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.AddImageToRecentKeywordUseCase
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.AddRecentKeywordUseCase
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.CheckIfExistsRecentKeywordsUseCase
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.CheckIfRecentKeywordListEnabledUseCase
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.ClearRecentKeywordsUseCase
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.DeleteRecentKeywordUseCase
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.DisableRecentKeywordUseCase
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.EnableRecentKeywordUseCase
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.GetMatchedTopRecentKeywordsUseCase
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.GetRecentKeywordsUseCase
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.UpdateRecentKeywordsUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.ChangeUWidgetStatesUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.CheckRocketPopupUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.ExpansionSearchUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.ExtendedSearchUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.FirstPageSearchUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.GetSearchKeywordBasedOnSuggestionUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.GetSimilarProductsBottomSheetUrlUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.LoadAsyncProductEntityDetailUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.LoadAsyncProductUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.LoadFSPWithShortcutUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.LoadPartialWidgetsUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.LoadSimilarProductsUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.NextPageSearchUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.OptionTableBottomSheetUseCaseProvider
import com.telvilia.mobile.domain.search.domain.contract.search.PushSearchStateSnapshotUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.RecentlyViewedShortcutUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.ReplaceProductUnitUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.ReplaceRequestedUrlParamUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.SimilarProductsBottomSheetUseCaseProvider
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateFilterDataOnLoadResultUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateLayoutMapConfigurationStoreUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateSearchInfoAfterResultUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateSearchInfoUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateSearchResultModelLoadingStatusUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateSearchResultModelOnExpansionUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateSearchResultModelOnLoadResultUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateSearchResultModelOnNextPageResultUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateUWidgetWithRemoteDataUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateUpperFunnelRepositoriesUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.landing.MoveToBannerPageUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.landing.MoveToProductDetailActivityUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.landing.MoveToProductDetailUsingActionUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tracking.IUpdatePaginationUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tracking.LogWowInfoPopupImpressionUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tracking.ProductClickTrackingUseCase
import com.telvilia.mobile.domain.search.domain.contract.searchhome.FetchDcoSearchHomeBannerUseCase
import com.telvilia.mobile.domain.search.domain.contract.searchhome.FetchSearchHomeBannerUseCase
import com.telvilia.mobile.domain.search.domain.contract.userpreference.SetAppliedUserPreferencesUseCase
import com.telvilia.mobile.domain.search.domain.contract.vehicle.ClearVehicleDataUseCase
import com.telvilia.mobile.domain.search.domain.contract.vehicle.LoadVehiclePreselectedFilterUseCase
import com.telvilia.mobile.domain.search.domain.contract.viewtype.ConvertEntityViewTypeUseCase
import com.telvilia.mobile.domain.search.domain.contract.viewtype.CurrentViewTypeUseCase
import com.telvilia.mobile.domain.search.domain.contract.viewtype.ResetCurrentViewTypeUseCase
import com.telvilia.mobile.domain.search.domain.contract.viewtype.SendViewTypeLoggingUseCase
import com.telvilia.mobile.domain.search.domain.contract.viewtype.SetCurrentViewTypeUseCase
import com.telvilia.mobile.domain.search.domain.contract.viewtype.SetViewToggleListUseCase
import com.telvilia.mobile.domain.search.domain.contract.viewtype.ViewToggleListUseCase
import com.telvilia.mobile.domain.search.domain.contract.wish.WishFindSimilarProductsUseCase
import com.telvilia.mobile.domain.search.domain.usecase.OpenBottomSheetWithExtraDataMapUseCase

/**
 * Holds two kinds of dependency. Sub-providers are asked again on every getter call. Single use
 * cases (UpdateLayoutMapConfigurationStoreUseCase, GetSearchInfoForAutoCompleteKeywordUseCase,
 * LoadSimilarProductsUseCase, LoadPartialWidgetsUseCase, UpdateUWidgetWithRemoteDataUseCase,
 * LoadFSPWithShortcutUseCase, ExtendedSearchUseCase, ChangeUWidgetStatesUseCase) are handed back
 * exactly as received. All parameters are non-null Kotlin types, so a missing dependency fails
 * where this object is built rather than inside a getter. A new interface member needs either a
 * new parameter here or a route through an existing sub-provider.
 */
class SearchRedesignUseCaseProviderImpl(
    private val searchFilterUseCaseProvider: SearchFilterUseCaseProvider,
    private val commonListUseCaseProvider: CommonListUseCaseProvider,
    private val searchResultUseCaseProvider: SearchResultUseCaseProvider,
    private val updateLayoutMapConfigurationStoreUseCase: UpdateLayoutMapConfigurationStoreUseCase,
    private val vehicleUseCaseProvider: VehicleUseCaseProvider,
    private val searchHomeBannerUseCaseProvider: SearchHomeBannerUseCaseProvider,
    private val dcoSearchHomeBannerUseCaseProvider: DcoSearchHomeBannerUseCaseProvider,
    private val searchHomeUseCaseProvider: SearchHomeUseCaseProvider,
    private val bottomNudgeUseCaseProvider: BottomNudgeUseCaseProvider,
    private val recentKeywordUseCaseProvider: RecentKeywordUseCaseProvider,
    private val searchRouterUseCasesProvider: SearchRouterUseCasesProvider,
    private val trackingUseCasesProvider: TrackingUseCasesProvider,
    private val viewTypeUseCaseProvider: ViewTypeUseCaseProvider,
    private val searchUseCaseProvider: SearchUseCaseProvider,
    private val adultOptInUseCaseProvider: AdultOptInUseCaseProvider,
    private val wishUseCaseProvider: WishUseCaseProvider,
    private val optionTableBottomSheetUseCaseProvider: OptionTableBottomSheetUseCaseProvider,
    private val similarProductsBottomSheetUseCaseProvider: SimilarProductsBottomSheetUseCaseProvider,
    private val getSearchInfoForAutoCompleteKeywordUseCase: GetSearchInfoForAutoCompleteKeywordUseCase,
    private val loadSimilarProductsUseCase: LoadSimilarProductsUseCase,
    private val loadPartialWidgetsUseCase: LoadPartialWidgetsUseCase,
    private val updateUWidgetWithRemoteDataUseCase: UpdateUWidgetWithRemoteDataUseCase,
    private val loadFSPWithShortcutUseCase: LoadFSPWithShortcutUseCase,
    private val extendedSearchUseCase: ExtendedSearchUseCase,
    private val changeUWidgetStatesUseCase: ChangeUWidgetStatesUseCase,
    private val restoreSearchProvider: RestoreSearchProvider,
) : SearchRedesignUseCaseProvider {

    // Like every recent-keyword getter, this asks recentKeywordUseCaseProvider on each call and
    // keeps no copy. Whether two calls return the same instance is therefore decided by that
    // provider.
    override fun getAddImageToRecentKeywordUseCase(): AddImageToRecentKeywordUseCase {
        return recentKeywordUseCaseProvider.getAddImageToRecentKeywordUseCase()
    }

    // Comes from the same provider as the delete, clear and update recent-keyword getters, so
    // changes to recent-keyword wiring belong in that provider rather than here.
    override fun getAddRecentKeywordUseCase(): AddRecentKeywordUseCase {
        return recentKeywordUseCaseProvider.getAddRecentKeywordUseCase()
    }

    // Returns the constructor's changeUWidgetStatesUseCase unchanged, so every call yields the
    // same reference. The delegating getters differ: their result depends on their provider.
    override fun getChangeUWidgetStatesUseCase(): ChangeUWidgetStatesUseCase {
        return changeUWidgetStatesUseCase
    }

    // The existence check and the enabled check below are both served by
    // recentKeywordUseCaseProvider, so callers combining them read from one source.
    override fun getCheckIfExistsRecentKeywordsUseCase(): CheckIfExistsRecentKeywordsUseCase {
        return recentKeywordUseCaseProvider.getCheckIfExistsRecentKeywordsUseCase()
    }

    // Pairs with the enable and disable getters further down; all three come from
    // recentKeywordUseCaseProvider.
    override fun getCheckIfRecentKeywordListEnabledUseCase(): CheckIfRecentKeywordListEnabledUseCase {
        return recentKeywordUseCaseProvider.getCheckIfRecentKeywordListEnabledUseCase()
    }

    // Taken from searchResultUseCaseProvider, not searchUseCaseProvider, even though the type is
    // declared in the search contract package. Rerouting it means changing this line and the
    // provider that supplies it.
    override fun getCheckRocketPopupUseCase(): CheckRocketPopupUseCase {
        return searchResultUseCaseProvider.getCheckRocketPopupUseCase()
    }

    // Every common-list getter here (clear, get current, insert, observe, update) routes to
    // commonListUseCaseProvider, so all of them come from one source.
    override fun getClearCommonListUseCase(): ClearCommonListUseCase {
        return commonListUseCaseProvider.getClearCommonListUseCase()
    }

    // The no-hit suggestion getters (clear, get value, observe, update, user interest) have no
    // provider of their own; each is routed through searchResultUseCaseProvider.
    override fun getClearNoHitSuggestionUseCase(): ClearNoHitSuggestionUseCase {
        return searchResultUseCaseProvider.getClearNoHitSuggestionUseCase()
    }

    // Clearing and deleting recent keywords are separate getters, both served by
    // recentKeywordUseCaseProvider.
    override fun getClearRecentKeywordsUseCase(): ClearRecentKeywordsUseCase {
        return recentKeywordUseCaseProvider.getClearRecentKeywordsUseCase()
    }

    // vehicleUseCaseProvider also supplies the shared-filter-data check and the preselected-filter
    // loader further down, so all three vehicle-related lookups share one provider.
    override fun getClearVehicleDataUseCase(): ClearVehicleDataUseCase {
        return vehicleUseCaseProvider.getClearVehicleDataUseCase()
    }

    // Each view-type getter (convert, current, reset, send logging, set current, set toggle list,
    // toggle list) routes to viewTypeUseCaseProvider.
    override fun getConvertEntityViewTypeUseCase(): ConvertEntityViewTypeUseCase {
        return viewTypeUseCaseProvider.getConvertEntityViewTypeUseCase()
    }

    // The four pre-selected filter creators (box title, search chip, search tag, plain) all come
    // from searchFilterUseCaseProvider. That provider also supplies the filter requests, merges
    // and selection updates below.
    override fun getCreatePreSelectedFilterFromBoxTitleUseCase(): CreatePreSelectedFilterFromBoxTitleUseCase {
        return searchFilterUseCaseProvider.getCreatePreSelectedFilterFromBoxTitleUseCase()
    }

    // Same route as the box-title variant above; only the returned contract type differs.
    override fun getCreatePreSelectedFilterFromSearchChipUseCase(): CreatePreSelectedFilterFromSearchChipUseCase {
        return searchFilterUseCaseProvider.getCreatePreSelectedFilterFromSearchChipUseCase()
    }

    // Same route as the other pre-selected filter creators; the tag-based type is resolved by
    // searchFilterUseCaseProvider.
    override fun getCreatePreSelectedFilterFromSearchTagUseCase(): CreatePreSelectedFilterFromSearchTagUseCase {
        return searchFilterUseCaseProvider.getCreatePreSelectedFilterFromSearchTagUseCase()
    }

    // The plain pre-selected filter creator, without a chip, tag or box-title source in its name,
    // also comes from searchFilterUseCaseProvider.
    override fun getCreatePreSelectedFilterUseCase(): CreatePreSelectedFilterUseCase {
        return searchFilterUseCaseProvider.getCreatePreSelectedFilterUseCase()
    }

    // The current, set and reset view-type use cases all come from viewTypeUseCaseProvider, so
    // their wiring changes in one place.
    override fun getCurrentViewTypeUseCase(): CurrentViewTypeUseCase {
        return viewTypeUseCaseProvider.getCurrentViewTypeUseCase()
    }

    // The method name and the returned FetchDcoSearchHomeBannerUseCase differ because the
    // overridden interface member sets the name. dcoSearchHomeBannerUseCaseProvider serves only
    // this getter and is kept apart from the plain banner provider.
    override fun getDcoSearchHomeBannerUseCase(): FetchDcoSearchHomeBannerUseCase {
        return dcoSearchHomeBannerUseCaseProvider.getDcoSearchHomeBannerUseCase()
    }

    // Served by the same recentKeywordUseCaseProvider as the add and clear getters.
    override fun getDeleteRecentKeywordUseCase(): DeleteRecentKeywordUseCase {
        return recentKeywordUseCaseProvider.getDeleteRecentKeywordUseCase()
    }

    // Disable and enable are fetched separately but from the same provider, so both reach whatever
    // that provider wires for each.
    override fun getDisableRecentKeywordUseCase(): DisableRecentKeywordUseCase {
        return recentKeywordUseCaseProvider.getDisableRecentKeywordUseCase()
    }

    // Counterpart of the disable getter above; also asked of recentKeywordUseCaseProvider on every
    // call.
    override fun getEnableRecentKeywordUseCase(): EnableRecentKeywordUseCase {
        return recentKeywordUseCaseProvider.getEnableRecentKeywordUseCase()
    }

    // Expansion, first-page and next-page search all come from searchUseCaseProvider.
    // ExtendedSearchUseCase, directly below, is a constructor dependency instead.
    override fun getExpansionSearchUseCase(): ExpansionSearchUseCase {
        return searchUseCaseProvider.getExpansionSearchUseCase()
    }

    // Returned as injected rather than looked up through searchUseCaseProvider, unlike the other
    // search runs.
    override fun getExtendedSearchUseCase(): ExtendedSearchUseCase {
        return extendedSearchUseCase
    }

    // The same searchUseCaseProvider supplies the next-page search further down.
    override fun getFirstPageSearchUseCase(): FirstPageSearchUseCase {
        return searchUseCaseProvider.getFirstPageSearchUseCase()
    }

    // The doubled Get comes from the interface member whose return type is
    // GetCurrentCommonListUseCase; the use case is fetched from commonListUseCaseProvider.
    override fun getGetCurrentCommonListUseCase(): GetCurrentCommonListUseCase {
        return commonListUseCaseProvider.getGetCurrentCommonListUseCase()
    }

    // Fetched from recentKeywordUseCaseProvider like the other recent-keyword getters, under the
    // name the interface sets.
    override fun getGetMatchedTopRecentKeywordsUseCase(): GetMatchedTopRecentKeywordsUseCase {
        return recentKeywordUseCaseProvider.getGetMatchedTopRecentKeywordsUseCase()
    }

    // Returns GetNoHitSuggestionValueUseCase even though the method name omits Value and UseCase;
    // the name has to match the interface member to override it.
    override fun getGetNoHitSuggestion(): GetNoHitSuggestionValueUseCase {
        return searchResultUseCaseProvider.getGetNoHitSuggestion()
    }

    // GetOptionTableUseCase is declared in a common UI package but is reached through
    // optionTableBottomSheetUseCaseProvider, a contract from the search package. This is the only
    // getter that provider serves.
    override fun getGetOptionTableUseCase(): GetOptionTableUseCase {
        return optionTableBottomSheetUseCaseProvider.getGetOptionTableUseCase()
    }

    // The type is declared in the autocomplete contract package, yet it is served by
    // recentKeywordUseCaseProvider rather than a separate autocomplete provider.
    override fun getGetRecentKeywordMenuUseCase(): GetRecentKeywordMenuUseCase {
        return recentKeywordUseCaseProvider.getGetRecentKeywordMenuUseCase()
    }

    // The name has singular Keyword while the returned GetRecentKeywordsUseCase is plural; the
    // interface sets the name.
    override fun getGetRecentKeywordUseCase(): GetRecentKeywordsUseCase {
        return recentKeywordUseCaseProvider.getGetRecentKeywordUseCase()
    }

    // The filter message box use case comes from searchFilterUseCaseProvider along with the other
    // filter getters.
    override fun getGetSearchFilterMessageBoxUseCase(): GetSearchFilterMessageBoxUseCase {
        return searchFilterUseCaseProvider.getGetSearchFilterMessageBoxUseCase()
    }

    // Produced by searchUseCaseProvider, not by the searchResultUseCaseProvider that serves the
    // no-hit suggestion getters.
    override fun getGetSearchKeywordBasedOnSuggestion(): GetSearchKeywordBasedOnSuggestionUseCase {
        return searchUseCaseProvider.getGetSearchKeywordBasedOnSuggestion()
    }

    // The similar-products bottom sheet URL comes from similarProductsBottomSheetUseCaseProvider,
    // while LoadSimilarProductsUseCase is a constructor dependency returned as received.
    override fun getGetSimilarProductBottomSheetUrlUseCase(): GetSimilarProductsBottomSheetUrlUseCase {
        return similarProductsBottomSheetUseCaseProvider.getGetSimilarProductBottomSheetUrlUseCase()
    }

    // The type lives in the common domain's findingvechicle package, yet it is served by
    // vehicleUseCaseProvider from the search module.
    override fun getHasSharedFilterDataUseCase(): HasSharedFilterDataUseCase {
        return vehicleUseCaseProvider.getHasSharedFilterDataUseCase()
    }

    // The read and mark adult opt-in getters both come from adultOptInUseCaseProvider, the only
    // two it serves.
    override fun getHasUserOptedInForAdultContentUseCase(): HasUserOptedInForAdultContentUseCase {
        return adultOptInUseCaseProvider.getHasUserOptedInForAdultContentUseCase()
    }

    // Insert is one of the common-list getters routed to commonListUseCaseProvider.
    override fun getInsertCommonListUseCase(): InsertCommonListUseCase {
        return commonListUseCaseProvider.getInsertCommonListUseCase()
    }

    // Both async product loaders, entity detail and plain, come from searchUseCaseProvider.
    override fun getLoadAsyncProductEntityDetailUseCase(): LoadAsyncProductEntityDetailUseCase {
        return searchUseCaseProvider.getLoadAsyncProductEntityDetailUseCase()
    }

    // Same provider as the entity-detail loader above, so both async loads are wired in one place.
    override fun getLoadAsyncProductUseCase(): LoadAsyncProductUseCase {
        return searchUseCaseProvider.getLoadAsyncProductUseCase()
    }

    // Returned exactly as injected; every call gives the constructor's reference.
    override fun getLoadFSPWithShortcutUseCase(): LoadFSPWithShortcutUseCase {
        return loadFSPWithShortcutUseCase
    }

    // Returned as injected, like the other single use cases listed in the constructor.
    override fun getLoadPartialWidgetsUseCase(): LoadPartialWidgetsUseCase {
        return loadPartialWidgetsUseCase
    }

    // Returned as injected. The URL getter for the related bottom sheet goes through a provider
    // instead.
    override fun getLoadSimilarProductsUseCase(): LoadSimilarProductsUseCase {
        return loadSimilarProductsUseCase
    }

    // One of the three vehicle-related getters served by vehicleUseCaseProvider.
    override fun getLoadVehiclePreselectedFilterUseCase(): LoadVehiclePreselectedFilterUseCase {
        return vehicleUseCaseProvider.getLoadVehiclePreselectedFilterUseCase()
    }

    // The two tracking getters here, this one and product click, come from
    // trackingUseCasesProvider. The pagination tracking type comes from
    // searchResultUseCaseProvider instead.
    override fun getLogWowInfoPopupImpressionUseCase(): LogWowInfoPopupImpressionUseCase {
        return trackingUseCasesProvider.getLogWowInfoPopupImpressionUseCase()
    }

    // Counterpart of the opt-in read getter; both use cases are asked of
    // adultOptInUseCaseProvider.
    override fun getMarkUserOptedInForAdultContentUseCase(): MarkUserOptedInForAdultContentUseCase {
        return adultOptInUseCaseProvider.getMarkUserOptedInForAdultContentUseCase()
    }

    // RequestAsyncFilterGroupUseCase comes from the same searchFilterUseCaseProvider, so
    // requesting and merging async filter groups share one source.
    override fun getMergeAsyncFilterGroupListUseCase(): MergeAsyncFilterGroupListUseCase {
        return searchFilterUseCaseProvider.getMergeAsyncFilterGroupListUseCase()
    }

    // The name omits the Show and UseCase parts of ShowMessageboxNudgingUseCase because the
    // interface sets it. Served by searchUseCaseProvider.
    override fun getMessageboxNudgingUseCase(): ShowMessageboxNudgingUseCase {
        return searchUseCaseProvider.getMessageboxNudgingUseCase()
    }

    // The router getters (banner page, product detail activity, product detail by action) all come
    // from searchRouterUseCasesProvider.
    override fun getMoveToBannerPageUseCase(): MoveToBannerPageUseCase {
        return searchRouterUseCasesProvider.getMoveToBannerPageUseCase()
    }

    // Same router provider as the banner page getter above.
    override fun getMoveToProductDetailActivityUseCase(): MoveToProductDetailActivityUseCase {
        return searchRouterUseCasesProvider.getMoveToProductDetailActivityUseCase()
    }

    // The action-based product detail route is a separate contract type but is also supplied by
    // searchRouterUseCasesProvider.
    override fun getMoveToProductDetailUsingActionUseCase(): MoveToProductDetailUsingActionUseCase {
        return searchRouterUseCasesProvider.getMoveToProductDetailUsingActionUseCase()
    }

    // Served by searchUseCaseProvider like the first-page search. The matching result-model update
    // comes from searchResultUseCaseProvider.
    override fun getNextPageSearchUseCase(): NextPageSearchUseCase {
        return searchUseCaseProvider.getNextPageSearchUseCase()
    }

    // Observing and reading the current common list both go through commonListUseCaseProvider.
    override fun getObserveCommonListUseCase(): ObserveCommonListUseCase {
        return commonListUseCaseProvider.getObserveCommonListUseCase()
    }

    // Observing no-hit keywords is routed, like the other no-hit getters, through
    // searchResultUseCaseProvider.
    override fun getObserveNoHitSuggestedKeywordsUseCase(): ObserveNoHitSuggestedKeywordsUseCase {
        return searchResultUseCaseProvider.getObserveNoHitSuggestedKeywordsUseCase()
    }

    // The drawer filter status is another filter contract supplied by searchFilterUseCaseProvider.
    override fun getOnUpdateDrawerFilterStatusUseCase(): OnUpdateDrawerFilterStatusUseCase {
        return searchFilterUseCaseProvider.getOnUpdateDrawerFilterStatusUseCase()
    }

    // The returned type is declared in the search usecase package rather than the contract
    // package, yet it is still fetched from searchResultUseCaseProvider.
    override fun getOpenBottomSheetWithExtraDataMapUseCase(): OpenBottomSheetWithExtraDataMapUseCase {
        return searchResultUseCaseProvider.getOpenBottomSheetWithExtraDataMapUseCase()
    }

    // Product click tracking shares trackingUseCasesProvider with the popup impression logging
    // above.
    override fun getProductClickTrackingUseCase(): ProductClickTrackingUseCase {
        return trackingUseCasesProvider.getProductClickTrackingUseCase()
    }

    // Pushing a search state snapshot and replacing the requested URL param both come from
    // restoreSearchProvider, the only two getters it serves.
    override fun getPushSearchStateSnapshotUseCase(): PushSearchStateSnapshotUseCase {
        return restoreSearchProvider.getPushSearchStateSnapshotUseCase()
    }

    // The recently viewed shortcut comes from searchUseCaseProvider. LoadFSPWithShortcutUseCase is
    // a constructor dependency instead.
    override fun getRecentlyViewedShortcutUseCase(): RecentlyViewedShortcutUseCase {
        return searchUseCaseProvider.getRecentlyViewedShortcutUseCase()
    }

    // Served by searchFilterUseCaseProvider, although its name refers to search info, which
    // elsewhere is updated through searchResultUseCaseProvider.
    override fun getRenewSearchInfoAfterCategoryBoxUpdateUseCase(): RenewSearchInfoAfterCategoryBoxUpdateUseCase {
        return searchFilterUseCaseProvider.getRenewSearchInfoAfterCategoryBoxUpdateUseCase()
    }

    // Product unit replacement is supplied by searchUseCaseProvider.
    override fun getReplaceProductUnitUseCase(): ReplaceProductUnitUseCase {
        return searchUseCaseProvider.getReplaceProductUnitUseCase()
    }

    // The second getter served by restoreSearchProvider, next to the snapshot push above.
    override fun getReplaceRequestedUrlParamUseCase(): ReplaceRequestedUrlParamUseCase {
        return restoreSearchProvider.getReplaceRequestedUrlParamUseCase()
    }

    // Counterpart of the merge getter above; both come from searchFilterUseCaseProvider.
    override fun getRequestAsyncFilterGroupUseCase(): RequestAsyncFilterGroupUseCase {
        return searchFilterUseCaseProvider.getRequestAsyncFilterGroupUseCase()
    }

    // Search filter requests come from the same provider as the static and async filter requests.
    override fun getRequestSearchFilterUseCase(): RequestSearchFilterUseCase {
        return searchFilterUseCaseProvider.getRequestSearchFilterUseCase()
    }

    // The name has singular StaticFilter while the type is RequestStaticFiltersUseCase; the
    // interface member sets the name.
    override fun getRequestStaticFilterUseCase(): RequestStaticFiltersUseCase {
        return searchFilterUseCaseProvider.getRequestStaticFilterUseCase()
    }

    // Reset shares viewTypeUseCaseProvider with the set and current view-type getters.
    override fun getResetCurrentViewTypeUseCase(): ResetCurrentViewTypeUseCase {
        return viewTypeUseCaseProvider.getResetCurrentViewTypeUseCase()
    }

    // The filter loading status is fetched from searchFilterUseCaseProvider on every call.
    override fun getSearchFilterLoadingStatusUseCase(): SearchFilterLoadingStatusUseCase {
        return searchFilterUseCaseProvider.getSearchFilterLoadingStatusUseCase()
    }

    // The only getter served by searchHomeUseCaseProvider. The two banner getters use their own
    // providers.
    override fun getSearchFromKeywordRankUseCase(): GetSearchFromKeywordRankUseCase {
        return searchHomeUseCaseProvider.getSearchFromKeywordRankUseCase()
    }

    // The plain search home banner comes from searchHomeBannerUseCaseProvider, which serves only
    // this getter.
    override fun getSearchHomeBannerUseCase(): FetchSearchHomeBannerUseCase {
        return searchHomeBannerUseCaseProvider.getSearchHomeBannerUseCase()
    }

    // Returned as injected rather than fetched from the recent-keyword or filter providers.
    override fun getSearchInfoForAutoCompleteKeywordUseCase(): GetSearchInfoForAutoCompleteKeywordUseCase {
        return getSearchInfoForAutoCompleteKeywordUseCase
    }

    // SearchInfoUseCase comes from searchFilterUseCaseProvider, while the getters that update
    // search info come from searchResultUseCaseProvider.
    override fun getSearchInfoUseCase(): SearchInfoUseCase {
        return searchFilterUseCaseProvider.getSearchInfoUseCase()
    }

    // View-type logging goes through viewTypeUseCaseProvider, not trackingUseCasesProvider.
    override fun getSendViewTypeLoggingUseCase(): SendViewTypeLoggingUseCase {
        return viewTypeUseCaseProvider.getSendViewTypeLoggingUseCase()
    }

    // Applied user preferences are set through a use case from searchResultUseCaseProvider.
    override fun getSetAppliedUserPreferencesUseCase(): SetAppliedUserPreferencesUseCase {
        return searchResultUseCaseProvider.getSetAppliedUserPreferencesUseCase()
    }

    // The carrot banner pitch id setter is also supplied by searchResultUseCaseProvider.
    override fun getSetCarrotBannerPitchIdUseCase(): SetCarrotBannerPitchIdUseCase {
        return searchResultUseCaseProvider.getSetCarrotBannerPitchIdUseCase()
    }

    // Setting the current view type shares a provider with reading and resetting it.
    override fun getSetCurrentViewTypeUseCase(): SetCurrentViewTypeUseCase {
        return viewTypeUseCaseProvider.getSetCurrentViewTypeUseCase()
    }

    // Setting and reading the view toggle list are separate getters, both served by
    // viewTypeUseCaseProvider.
    override fun getSetViewToggleListUseCase(): SetViewToggleListUseCase {
        return viewTypeUseCaseProvider.getSetViewToggleListUseCase()
    }

    // Subscribe and update bottom nudge both come from bottomNudgeUseCaseProvider, the only two
    // getters it serves.
    override fun getSubscribeBottomNudgeUseCase(): SubscribeBottomNudgeUseCase {
        return bottomNudgeUseCaseProvider.getSubscribeBottomNudgeUseCase()
    }

    // The toggle and the collapsed-state check at the end of the class are both served by
    // recentKeywordUseCaseProvider.
    override fun getToggleRecentKeywordCollapseStateUseCase(): ToggleRecentKeywordCollapseStateUseCase {
        return recentKeywordUseCaseProvider.getToggleRecentKeywordCollapseStateUseCase()
    }

    // Counterpart of the subscribe getter above, from the same bottomNudgeUseCaseProvider.
    override fun getUpdateBottomNudgeUseCase(): UpdateBottomNudgeUseCase {
        return bottomNudgeUseCaseProvider.getUpdateBottomNudgeUseCase()
    }

    // Update is the last of the common-list getters routed to commonListUseCaseProvider.
    override fun getUpdateCommonListUseCase(): UpdateCommonListUseCase {
        return commonListUseCaseProvider.getUpdateCommonListUseCase()
    }

    // Supplied by searchResultUseCaseProvider even though the name refers to filter data, not by
    // searchFilterUseCaseProvider.
    override fun getUpdateFilterDataOnLoadResultUseCase(): UpdateFilterDataOnLoadResultUseCase {
        return searchResultUseCaseProvider.getUpdateFilterDataOnLoadResultUseCase()
    }

    // Filter selection and selected filter updates are separate contracts, both from
    // searchFilterUseCaseProvider.
    override fun getUpdateFilterSelectionUseCase(): UpdateFilterSelectionUseCase {
        return searchFilterUseCaseProvider.getUpdateFilterSelectionUseCase()
    }

    // Returned as injected; the layout map configuration store update has no sub-provider here.
    override fun getUpdateLayoutMapConfigurationStoreUseCase(): UpdateLayoutMapConfigurationStoreUseCase {
        return updateLayoutMapConfigurationStoreUseCase
    }

    // The no-hit suggestion update shares searchResultUseCaseProvider with the clear and observe
    // getters.
    override fun getUpdateNoHitSuggestionsUseCase(): UpdateNoHitSuggestionsUseCase {
        return searchResultUseCaseProvider.getUpdateNoHitSuggestionsUseCase()
    }

    // Returns the IUpdatePaginationUseCase contract from the tracking package, yet it is fetched
    // from searchResultUseCaseProvider.
    override fun getUpdatePaginationUseCase(): IUpdatePaginationUseCase {
        return searchResultUseCaseProvider.getUpdatePaginationUseCase()
    }

    // The name ends in List but returns UpdateRecentKeywordsUseCase, as the interface member sets.
    override fun getUpdateRecentKeywordsList(): UpdateRecentKeywordsUseCase {
        return recentKeywordUseCaseProvider.getUpdateRecentKeywordsList()
    }

    // The scheme-supportable filter update comes from searchFilterUseCaseProvider.
    override fun getUpdateSchemeSupportableFilterUseCase(): UpdateSchemeSupportableFilterUseCase {
        return searchFilterUseCaseProvider.getUpdateSchemeSupportableFilterUseCase()
    }

    // Search info updates, after a result and plain, both come from searchResultUseCaseProvider.
    override fun getUpdateSearchInfoAfterResultUseCase(): UpdateSearchInfoAfterResultUseCase {
        return searchResultUseCaseProvider.getUpdateSearchInfoAfterResultUseCase()
    }

    // Shares searchResultUseCaseProvider with the after-result variant above.
    override fun getUpdateSearchInfoUseCase(): UpdateSearchInfoUseCase {
        return searchResultUseCaseProvider.getUpdateSearchInfoUseCase()
    }

    // The four search result model updates (loading status, expansion, load result, next page
    // result) all come from searchResultUseCaseProvider.
    override fun getUpdateSearchResultModelLoadingStatusUseCase(): UpdateSearchResultModelLoadingStatusUseCase {
        return searchResultUseCaseProvider.getUpdateSearchResultModelLoadingStatusUseCase()
    }

    override fun getUpdateSearchResultModelOnExpansionUseCase(): UpdateSearchResultModelOnExpansionUseCase {
        return searchResultUseCaseProvider.getUpdateSearchResultModelOnExpansionUseCase()
    }

    // Same route as the other result model updates; only the contract type differs.
    override fun getUpdateSearchResultModelOnLoadResultUseCase(): UpdateSearchResultModelOnLoadResultUseCase {
        return searchResultUseCaseProvider.getUpdateSearchResultModelOnLoadResultUseCase()
    }

    // The next-page result model update comes from searchResultUseCaseProvider, while the
    // next-page search itself comes from searchUseCaseProvider.
    override fun getUpdateSearchResultModelOnNextPageResultUseCase(): UpdateSearchResultModelOnNextPageResultUseCase {
        return searchResultUseCaseProvider.getUpdateSearchResultModelOnNextPageResultUseCase()
    }

    // Paired in this class with the filter selection update; both are asked of
    // searchFilterUseCaseProvider.
    override fun getUpdateSelectedFilterUseCase(): UpdateSelectedFilterUseCase {
        return searchFilterUseCaseProvider.getUpdateSelectedFilterUseCase()
    }

    // Returned as injected, alongside ChangeUWidgetStatesUseCase, which is also a constructor
    // dependency.
    override fun getUpdateUWidgetWithRemoteDataUseCase(): UpdateUWidgetWithRemoteDataUseCase {
        return updateUWidgetWithRemoteDataUseCase
    }

    // The upper-funnel repositories update is supplied by searchResultUseCaseProvider.
    override fun getUpdateUpperFunnelRepositoriesUseCase(): UpdateUpperFunnelRepositoriesUseCase {
        return searchResultUseCaseProvider.getUpdateUpperFunnelRepositoriesUseCase()
    }
    // The name says NotHit while the type says NoHit; the name must equal the interface member it
    // overrides.
    override fun getUpdateUserInterestInNotHitSuggestedResultUseCase(): UpdateUserInterestInNoHitSuggestedResultUseCase {
        return searchResultUseCaseProvider.getUpdateUserInterestInNotHitSuggestedResultUseCase()
    }

    // Reading the toggle list comes from viewTypeUseCaseProvider, as does setting it.
    override fun getViewToggleListUseCase(): ViewToggleListUseCase {
        return viewTypeUseCaseProvider.getViewToggleListUseCase()
    }

    // The only getter served by wishUseCaseProvider.
    override fun getWishFindSimilarProductsUseCase(): WishFindSimilarProductsUseCase {
        return wishUseCaseProvider.getWishFindSimilarProductsUseCase()
    }

    // Named with is rather than get, as the interface sets it. Served by
    // recentKeywordUseCaseProvider together with the collapse toggle.
    override fun isRecentKeywordListCollapsedUseCase(): IsRecentKeywordListCollapsedUseCase {
        return recentKeywordUseCaseProvider.isRecentKeywordListCollapsedUseCase()
    }
}
