/*
 * Groups the search feature's use cases into provider objects for Hilt's ViewModel component, so a
 * ViewModel can take a few provider interfaces instead of dozens of separate use cases. Each
 * method in the companion object gets its use cases, or other providers, as Dagger-resolved
 * parameters. It then builds the matching Impl class by passing them positionally and returns it
 * as the interface type. All methods are @ViewModelScoped, so within one ViewModel each provider
 * is created at most once and every consumer receives that same instance, while a new ViewModel
 * gets new instances. bindSearchRedesignUseCaseProvider sits on top and depends on most of the
 * other providers, so Dagger derives construction order from these parameter dependencies, not
 * from the order of declarations in the file.
 */
package com.telvilia.mobile.domain.search.di.module

import com.telvilia.mobile.common.domain.GetCurrentCommonListUseCase
import com.telvilia.mobile.common.domain.ObserveCommonListUseCase
import com.telvilia.mobile.common.domain.findingvechicle.HasSharedFilterDataUseCase
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.GetOptionTableUseCase
import com.telvilia.mobile.domain.search.di.provider.adultOptin.AdultOptInUseCaseProvider
import com.telvilia.mobile.domain.search.di.provider.autocomplete.SearchAutoCompleteUseCaseProvider
import com.telvilia.mobile.domain.search.di.provider.bottomnudge.BottomNudgeUseCaseProvider
import com.telvilia.mobile.domain.search.di.provider.commonlist.CommonListUseCaseProvider
import com.telvilia.mobile.domain.search.di.provider.filter.SearchFilterUseCaseProvider
import com.telvilia.mobile.domain.search.di.provider.guidedsearch.GuidedSearchUseCaseProvider
import com.telvilia.mobile.domain.search.di.provider.pickupwhereyouleft.PickUpWhereYouLeftUseCaseProvider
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
import com.telvilia.mobile.domain.search.di.provider.searchheader.SearchHeaderUseCaseProvider
import com.telvilia.mobile.domain.search.di.provider.upperfunnel.UpperFunnelUseCaseProvider
import com.telvilia.mobile.domain.search.di.provider.vehicle.VehicleUseCaseProvider
import com.telvilia.mobile.domain.search.di.provider.viewtype.ViewTypeUseCaseProvider
import com.telvilia.mobile.domain.search.di.provider.wish.WishUseCaseProvider
import com.telvilia.mobile.domain.search.domain.contract.adultoptIn.HasUserOptedInForAdultContentUseCase
import com.telvilia.mobile.domain.search.domain.contract.adultoptIn.MarkUserOptedInForAdultContentUseCase
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.GetRecentKeywordMenuUseCase
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.GetSearchInfoForAutoCompleteKeywordUseCase
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.IsRecentKeywordListCollapsedUseCase
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.RequestAllRecentKeywordsUseCase
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.RequestAutoCompletesUseCase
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
import com.telvilia.mobile.domain.search.domain.contract.guidedsearchbar.GetCurrentGuidedSearchUseCase
import com.telvilia.mobile.domain.search.domain.contract.guidedsearchbar.SubscribeGuidedSearchUseCase
import com.telvilia.mobile.domain.search.domain.contract.guidedsearchbar.UpdateGuidedSearchUseCase
import com.telvilia.mobile.domain.search.domain.contract.messageboxnudging.ShowMessageboxNudgingUseCase
import com.telvilia.mobile.domain.search.domain.contract.nohitsuggestion.ClearNoHitSuggestionUseCase
import com.telvilia.mobile.domain.search.domain.contract.nohitsuggestion.GetNoHitSuggestionValueUseCase
import com.telvilia.mobile.domain.search.domain.contract.nohitsuggestion.ObserveNoHitSuggestedKeywordsUseCase
import com.telvilia.mobile.domain.search.domain.contract.nohitsuggestion.UpdateNoHitSuggestionsUseCase
import com.telvilia.mobile.domain.search.domain.contract.nohitsuggestion.UpdateUserInterestInNoHitSuggestedResultUseCase
import com.telvilia.mobile.domain.search.domain.contract.pickupwhereyouleft.GetPickUpWhereYouLeftUseCase
import com.telvilia.mobile.domain.search.domain.contract.pickupwhereyouleft.PickUpWhereYouLeftItemClickUseCase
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
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.AddFspRowForMultiTabUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.ApplyTabSelectionUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.ClearFspRefreshDataUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.FetchMultiTabSimilarProductsUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.GetMultiTabDataForProductUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.GetSelectedTabPositionUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.ObserveFspRefreshUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.ObserveHeaderStateUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.ObserveTabDataUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.RememberProductForFetchingFspUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.RemoveOldFspRowForMultitabUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.SearchTabsUseCaseProvider
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.UpdateSelectedTabsUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.UpdateTabDataUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.UpdateTabNumVisibleItemsUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.UpdateTabScrollPositionUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tracking.IUpdatePaginationUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tracking.LogWowInfoPopupImpressionUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tracking.ProductClickTrackingUseCase
import com.telvilia.mobile.domain.search.domain.contract.searchhome.FetchDcoSearchHomeBannerUseCase
import com.telvilia.mobile.domain.search.domain.contract.searchhome.FetchSearchHomeBannerUseCase
import com.telvilia.mobile.domain.search.domain.contract.upperfunnel.ObserveUpperFunnelDataUseCase
import com.telvilia.mobile.domain.search.domain.contract.upperfunnel.ShowAllAvailableUpperFunnelItemsUseCase
import com.telvilia.mobile.domain.search.domain.contract.upperfunnel.UpperFunnelProductClickUseCase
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
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

/**
 * Installing into ViewModelComponent makes these bindings visible only inside Hilt's ViewModel
 * component. They can be injected into Hilt ViewModels and into other ViewModel-scoped bindings,
 * but not into activities, fragments or singletons. Every parameter type below must be bound in
 * this component or one of its parents; Dagger reports a missing binding at compile time, not at
 * run time.
 */
@Module
@InstallIn(ViewModelComponent::class)
interface ViewModelUseCaseProviderModule {
    companion object {

        /**
         * Pairs the check for whether the user has opted in to adult content with the use case
         * that records the opt-in, so a ViewModel can read and set that state through one object.
         * The same scoped instance is what bindSearchRedesignUseCaseProvider receives as
         * adultOptInUseCaseProvider.
         */
        @Provides
        @ViewModelScoped
        fun bindAdultOptInUseCaseProvider(
            hasUserOptedInForAdultContentUseCase: HasUserOptedInForAdultContentUseCase,
            markUserOptedInForAdultContentUseCase: MarkUserOptedInForAdultContentUseCase
        ): AdultOptInUseCaseProvider {
            // Both arguments keep the parameter order: the has-opted-in check first, the
            // mark-opted-in action second.
            return AdultOptInUseCaseProviderImpl(
                hasUserOptedInForAdultContentUseCase,
                markUserOptedInForAdultContentUseCase
            )
        }

        /**
         * Groups the keyword-typing flow: fetching autocomplete suggestions, requesting all recent
         * keywords and toggling the collapsed state of that list.
         * ToggleRecentKeywordCollapseStateUseCase is also a parameter of
         * bindRecentKeywordUseCaseProvider. Whether both providers get one shared instance depends
         * on how that use case is scoped where it is bound, not on this module.
         */
        @Provides
        @ViewModelScoped
        fun bindSearchAutoCompleteUseCaseProvider(
            requestAutoCompletesUseCase: RequestAutoCompletesUseCase,
            requestAllRecentKeywordsUseCase: RequestAllRecentKeywordsUseCase,
            toggleRecentKeywordCollapseState: ToggleRecentKeywordCollapseStateUseCase
        ): SearchAutoCompleteUseCaseProvider {
            // No other method in this module takes SearchAutoCompleteUseCaseProvider, so it is
            // reachable only when a ViewModel injects it directly.
            return SearchAutoCompleteUseCaseProviderImpl(
                requestAutoCompletesUseCase,
                requestAllRecentKeywordsUseCase,
                toggleRecentKeywordCollapseState
            )
        }

        /**
         * Bundles the write side, UpdateBottomNudgeUseCase, with the subscription side,
         * SubscribeBottomNudgeUseCase. Code that changes the nudge and code that listens to it
         * therefore go through the same provider object for the lifetime of one ViewModel.
         */
        @Provides
        @ViewModelScoped
        fun bindBottomNudgeUseCaseProvider(
            updateBottomNudgeUseCase: UpdateBottomNudgeUseCase,
            subscribeBottomNudgeUseCase: SubscribeBottomNudgeUseCase
        ): BottomNudgeUseCaseProvider {
            // The update use case is passed before the subscribe one, mirroring the parameter
            // order.
            return BottomNudgeUseCaseProviderImpl(
                updateBottomNudgeUseCase,
                subscribeBottomNudgeUseCase
            )
        }

        /**
         * Collects five operations on the common list: reading the current value, updating,
         * inserting, observing and clearing. GetCurrentCommonListUseCase and
         * ObserveCommonListUseCase come from the shared common.domain package, while the other
         * three are search contract types.
         */
        @Provides
        @ViewModelScoped
        fun bindCommonListUseCaseProvider(
            getCurrentCommonListUseCase: GetCurrentCommonListUseCase,
            updateCommonListUseCase: UpdateCommonListUseCase,
            insertCommonListUseCase: InsertCommonListUseCase,
            observeCommonListUseCase: ObserveCommonListUseCase,
            clearCommonListUseCase: ClearCommonListUseCase
        ): CommonListUseCaseProvider {
            // Consumed by bindSearchRedesignUseCaseProvider as its second argument, so within one
            // ViewModel the redesign provider and any direct injection of
            // CommonListUseCaseProvider share this instance.
            return CommonListUseCaseProviderImpl(
                getCurrentCommonListUseCase,
                updateCommonListUseCase,
                insertCommonListUseCase,
                observeCommonListUseCase,
                clearCommonListUseCase
            )
        }

        /**
         * Bundles sixteen filter use cases, from requesting and merging filter groups to building
         * pre-selected filters from a search tag, chip or box title and updating selection and
         * drawer status. It is the first dependency handed to bindSearchRedesignUseCaseProvider,
         * so filter operations reached through the redesign provider and through a direct
         * injection go through the same object within one ViewModel.
         */
        @Provides
        @ViewModelScoped
        fun bindSearchFilterUseCaseProvider(
            requestAsyncFilterGroupUseCase: RequestAsyncFilterGroupUseCase,
            requestSearchFilterUseCase: RequestSearchFilterUseCase,
            requestStaticFilterUseCase: RequestStaticFiltersUseCase,
            mergeAsyncFilterGroupListUseCase: MergeAsyncFilterGroupListUseCase,
            createPreSelectedFilterFromSearchTagUseCase: CreatePreSelectedFilterFromSearchTagUseCase,
            createPreSelectedFilterFromSearchChipUseCase: CreatePreSelectedFilterFromSearchChipUseCase,
            createPreSelectedFilterFromBoxTitleUseCase: CreatePreSelectedFilterFromBoxTitleUseCase,
            searchInfoUseCase: SearchInfoUseCase,
            searchFilterLoadingStatusUseCase: SearchFilterLoadingStatusUseCase,
            renewSearchInfoAfterCategoryBoxUpdateUseCase: RenewSearchInfoAfterCategoryBoxUpdateUseCase,
            updateSchemeSupportableFilterUseCase: UpdateSchemeSupportableFilterUseCase,
            createPreSelectedFilterUseCase: CreatePreSelectedFilterUseCase,
            updateFilterSelectionUseCase: UpdateFilterSelectionUseCase,
            getSearchFilterMessageBoxUseCase: GetSearchFilterMessageBoxUseCase,
            updateSelectedFilterUseCase: UpdateSelectedFilterUseCase,
            onUpdateDrawerFilterStatusUseCase: OnUpdateDrawerFilterStatusUseCase
        ): SearchFilterUseCaseProvider {
            // All sixteen arguments keep the parameter order. Adding a filter use case means
            // adding it in three places at the same position: the parameter list above, this call
            // and SearchFilterUseCaseProviderImpl's constructor.
            return SearchFilterUseCaseProviderImpl(
                requestAsyncFilterGroupUseCase,
                requestSearchFilterUseCase,
                requestStaticFilterUseCase,
                mergeAsyncFilterGroupListUseCase,
                createPreSelectedFilterFromSearchTagUseCase,
                createPreSelectedFilterFromSearchChipUseCase,
                createPreSelectedFilterFromBoxTitleUseCase,
                searchInfoUseCase,
                searchFilterLoadingStatusUseCase,
                renewSearchInfoAfterCategoryBoxUpdateUseCase,
                updateSchemeSupportableFilterUseCase,
                createPreSelectedFilterUseCase,
                updateFilterSelectionUseCase,
                getSearchFilterMessageBoxUseCase,
                updateSelectedFilterUseCase,
                onUpdateDrawerFilterStatusUseCase
            )
        }

        /**
         * Groups subscribing to, updating and reading the current guided-search value, giving a
         * ViewModel both stream-style and one-shot access through one object. No other method in
         * this module depends on this provider.
         */
        @Provides
        @ViewModelScoped
        fun bindGuidedSearchUseCaseProvider(
            subscribeGuidedSearchUseCase: SubscribeGuidedSearchUseCase,
            updateGuidedSearchUseCase: UpdateGuidedSearchUseCase,
            getCurrentGuidedSearchUseCase: GetCurrentGuidedSearchUseCase
        ): GuidedSearchUseCaseProvider {
            // Passed in the same order as the parameters: subscribe, update, get-current.
            return GuidedSearchUseCaseProviderImpl(
                subscribeGuidedSearchUseCase,
                updateGuidedSearchUseCase,
                getCurrentGuidedSearchUseCase
            )
        }

        /**
         * Wraps the single GetOptionTableUseCase, a type from a commonui fragment package, behind
         * OptionTableBottomSheetUseCaseProvider. That interface is declared in the search contract
         * package, not under di.provider like most return types here.
         */
        @Provides
        @ViewModelScoped
        fun bindOptionTableBottomSheetUseCaseProvider(
            getOptionTableUseCase: GetOptionTableUseCase
        ): OptionTableBottomSheetUseCaseProvider {
            // This scoped instance is what bindSearchRedesignUseCaseProvider receives as
            // optionTableBottomSheetUseCaseProvider.
            return OptionTableBottomSheetUseCaseProviderImpl(getOptionTableUseCase)
        }

        /**
         * Pairs loading the pick-up-where-you-left data with handling a click on one of its items.
         * The parameter named pickUpWhereYouLeftUseCase has the type GetPickUpWhereYouLeftUseCase.
         */
        @Provides
        @ViewModelScoped
        fun bindPickUpWhereYouLeftUseCaseProvider(
            pickUpWhereYouLeftUseCase: GetPickUpWhereYouLeftUseCase,
            pickUpWhereYouLeftItemClickUseCase: PickUpWhereYouLeftItemClickUseCase
        ): PickUpWhereYouLeftUseCaseProvider {
            // No other method in this module takes PickUpWhereYouLeftUseCaseProvider, so a
            // ViewModel must inject it directly to use it.
            return PickUpWhereYouLeftUseCaseProviderImpl(
                pickUpWhereYouLeftUseCase,
                pickUpWhereYouLeftItemClickUseCase
            )
        }

        /**
         * Bundles fourteen recent-keyword use cases covering reads, edits, the enabled flag,
         * existence checks, the menu and the collapsed state. The parameter
         * updateRecentKeywordsList is an UpdateRecentKeywordsUseCase despite its shorter name.
         * ToggleRecentKeywordCollapseStateUseCase also feeds
         * bindSearchAutoCompleteUseCaseProvider, so two providers can drive the same toggle
         * operation.
         */
        @Provides
        @ViewModelScoped
        fun bindRecentKeywordUseCaseProvider(
            getRecentKeywordUseCase: GetRecentKeywordsUseCase,
            getMatchedTopRecentKeywordsUseCase: GetMatchedTopRecentKeywordsUseCase,
            updateRecentKeywordsList: UpdateRecentKeywordsUseCase,
            isRecentKeywordListCollapsedUseCase: IsRecentKeywordListCollapsedUseCase,
            addRecentKeywordUseCase: AddRecentKeywordUseCase,
            addImageToRecentKeywordUseCase: AddImageToRecentKeywordUseCase,
            deleteRecentKeywordUseCase: DeleteRecentKeywordUseCase,
            clearRecentKeywordsUseCase: ClearRecentKeywordsUseCase,
            enableRecentKeywordUseCase: EnableRecentKeywordUseCase,
            disableRecentKeywordUseCase: DisableRecentKeywordUseCase,
            checkIfRecentKeywordListEnabledUseCase: CheckIfRecentKeywordListEnabledUseCase,
            checkIfExistsRecentKeywordsUseCase: CheckIfExistsRecentKeywordsUseCase,
            getRecentKeywordMenuUseCase: GetRecentKeywordMenuUseCase,
            toggleRecentKeywordCollapseStateUseCase: ToggleRecentKeywordCollapseStateUseCase
        ): RecentKeywordUseCaseProvider {
            // Handed to bindSearchRedesignUseCaseProvider as recentKeywordUseCaseProvider; the
            // arguments here match the parameter list one to one.
            return RecentKeywordUseCaseProviderImpl(
                getRecentKeywordUseCase,
                getMatchedTopRecentKeywordsUseCase,
                updateRecentKeywordsList,
                isRecentKeywordListCollapsedUseCase,
                addRecentKeywordUseCase,
                addImageToRecentKeywordUseCase,
                deleteRecentKeywordUseCase,
                clearRecentKeywordsUseCase,
                enableRecentKeywordUseCase,
                disableRecentKeywordUseCase,
                checkIfRecentKeywordListEnabledUseCase,
                checkIfExistsRecentKeywordsUseCase,
                getRecentKeywordMenuUseCase,
                toggleRecentKeywordCollapseStateUseCase
            )
        }

        /**
         * Groups header-level tab handling: observing header state, updating the selected tabs,
         * applying a tab selection and reading the selected tab position. Its types come from the
         * search.tabs contract package, the same package that supplies
         * bindSearchTabsUseCaseProvider, yet the two providers share no parameter type.
         */
        @Provides
        @ViewModelScoped
        fun bindSearchHeaderUseCaseProvider(
            observeHeaderStateUseCase: ObserveHeaderStateUseCase,
            updateSelectedTabsUseCase: UpdateSelectedTabsUseCase,
            applyTabSelectionUseCase: ApplyTabSelectionUseCase,
            getSelectedTabPositionUseCase: GetSelectedTabPositionUseCase
        ): SearchHeaderUseCaseProvider {
            // Arguments follow parameter order. Neither this provider nor
            // SearchTabsUseCaseProvider is a dependency of bindSearchRedesignUseCaseProvider.
            return SearchHeaderUseCaseProviderImpl(
                observeHeaderStateUseCase,
                updateSelectedTabsUseCase,
                applyTabSelectionUseCase,
                getSelectedTabPositionUseCase
            )
        }

        /**
         * Gives the search-home banner fetch its own provider type, so it can be passed to
         * bindSearchRedesignUseCaseProvider separately from the Dco banner provider. The parameter
         * is named searchHomeBannerUseCase but its type is FetchSearchHomeBannerUseCase.
         */
        @Provides
        @ViewModelScoped
        fun bindSearchHomeBannerUseCaseProvider(
            searchHomeBannerUseCase: FetchSearchHomeBannerUseCase
        ): SearchHomeBannerUseCaseProvider {
            // The fetch use case is the Impl's only argument.
            return SearchHomeBannerUseCaseProviderImpl(searchHomeBannerUseCase)
        }

        /**
         * Has the same one-use-case shape as bindSearchHomeBannerUseCaseProvider, but wraps
         * FetchDcoSearchHomeBannerUseCase. Dagger resolves bindings by type, so keeping the two
         * banner fetches in separate provider types lets it tell them apart.
         */
        @Provides
        @ViewModelScoped
        fun bindDcoSearchHomeBannerUseCaseProvider(
            dcoSearchHomeBannerUseCase: FetchDcoSearchHomeBannerUseCase
        ): DcoSearchHomeBannerUseCaseProvider {
            // Its result is the seventh argument of SearchRedesignUseCaseProviderImpl, right after
            // the plain search-home banner provider.
            return DcoSearchHomeBannerUseCaseProviderImpl(dcoSearchHomeBannerUseCase)
        }

        /**
         * Wraps GetSearchFromKeywordRankUseCase for the search home. This method uses a provide
         * prefix unlike its neighbours, which changes nothing for Dagger, since only the
         * annotations and the return type matter.
         */
        @Provides
        @ViewModelScoped
        fun provideSearchHomeUseCaseProvider(
            searchFromKeywordRankUseCase: GetSearchFromKeywordRankUseCase
        ): SearchHomeUseCaseProvider {
            // Passed to the redesign provider as searchHomeUseCaseProvider, so keyword-rank
            // searches reached from there go through this one scoped instance.
            return SearchHomeUseCaseProviderImpl(searchFromKeywordRankUseCase)
        }

        @Provides
        @ViewModelScoped
        fun bindSearchRedesignUseCaseProvider(
            searchFilterUseCaseProvider: SearchFilterUseCaseProvider,
            commonListUseCaseProvider: CommonListUseCaseProvider,
            searchResultUseCaseProvider: SearchResultUseCaseProvider,
            vehicleUseCaseProvider: VehicleUseCaseProvider,
            searchHomeBannerUseCaseProvider: SearchHomeBannerUseCaseProvider,
            dcoSearchHomeBannerUseCaseProvider: DcoSearchHomeBannerUseCaseProvider,
            searchHomeUseCaseProvider: SearchHomeUseCaseProvider,
            bottomNudgeUseCaseProvider: BottomNudgeUseCaseProvider,
            recentKeywordUseCaseProvider: RecentKeywordUseCaseProvider,
            searchRouterUseCasesProvider: SearchRouterUseCasesProvider,
            trackingUseCasesProvider: TrackingUseCasesProvider,
            viewTypeUseCaseProvider: ViewTypeUseCaseProvider,
            searchUseCaseProvider: SearchUseCaseProvider,
            adultOptInUseCaseProvider: AdultOptInUseCaseProvider,
            wishUseCaseProvider: WishUseCaseProvider,
            optionTableBottomSheetUseCaseProvider: OptionTableBottomSheetUseCaseProvider,
            similarProductsBottomSheetUseCaseProvider: SimilarProductsBottomSheetUseCaseProvider,
            restoreSearchProvider: RestoreSearchProvider,
            searchInfoForAutoCompleteKeywordUseCase: GetSearchInfoForAutoCompleteKeywordUseCase,
            loadSimilarProductsUseCase: LoadSimilarProductsUseCase,
            updateLayoutMapConfigurationStoreUseCase: UpdateLayoutMapConfigurationStoreUseCase,
            loadPartialWidgetsUseCase: LoadPartialWidgetsUseCase,
            loadFSPWithShortcutUseCase: LoadFSPWithShortcutUseCase,
            updateUWidgetWithRemoteDataUseCase: UpdateUWidgetWithRemoteDataUseCase,
            extendedSearchUseCase: ExtendedSearchUseCase,
            changeUWidgetStatesUseCase: ChangeUWidgetStatesUseCase,
        ): SearchRedesignUseCaseProvider {
            // The argument order follows SearchRedesignUseCaseProviderImpl's constructor, not the
            // parameter list. updateLayoutMapConfigurationStoreUseCase goes fourth, right after
            // searchResultUseCaseProvider. loadFSPWithShortcutUseCase comes after
            // updateUWidgetWithRemoteDataUseCase. restoreSearchProvider, the eighteenth parameter,
            // is passed last. Place any new dependency by the constructor's order.
            return SearchRedesignUseCaseProviderImpl(
                searchFilterUseCaseProvider,
                commonListUseCaseProvider,
                searchResultUseCaseProvider,
                updateLayoutMapConfigurationStoreUseCase,
                vehicleUseCaseProvider,
                searchHomeBannerUseCaseProvider,
                dcoSearchHomeBannerUseCaseProvider,
                searchHomeUseCaseProvider,
                bottomNudgeUseCaseProvider,
                recentKeywordUseCaseProvider,
                searchRouterUseCasesProvider,
                trackingUseCasesProvider,
                viewTypeUseCaseProvider,
                searchUseCaseProvider,
                adultOptInUseCaseProvider,
                wishUseCaseProvider,
                optionTableBottomSheetUseCaseProvider,
                similarProductsBottomSheetUseCaseProvider,
                searchInfoForAutoCompleteKeywordUseCase,
                loadSimilarProductsUseCase,
                loadPartialWidgetsUseCase,
                updateUWidgetWithRemoteDataUseCase,
                loadFSPWithShortcutUseCase,
                extendedSearchUseCase,
                changeUWidgetStatesUseCase,
                restoreSearchProvider,
            )
        }

        /**
         * Bundles eighteen use cases covering no-hit suggestions, updates of the search result
         * model and search info, filter data, user preferences, pagination and a bottom sheet with
         * extra data. Parameter names do not always match their types: getNoHitSuggestion is a
         * GetNoHitSuggestionValueUseCase, and getPaginationUseCase is an IUpdatePaginationUseCase.
         * That is the same type bindSearchUseCaseProvider receives as updatePaginationUseCase.
         */
        @Provides
        @ViewModelScoped
        fun bindSearchResultUseCaseProvider(
            observeNoHitSuggestedKeywordsUseCase: ObserveNoHitSuggestedKeywordsUseCase,
            updateNoHitSuggestionsUseCase: UpdateNoHitSuggestionsUseCase,
            getNoHitSuggestion: GetNoHitSuggestionValueUseCase,
            clearNoHitSuggestionUseCase: ClearNoHitSuggestionUseCase,
            updateUserInterestInNotHitSuggestedResultUseCase: UpdateUserInterestInNoHitSuggestedResultUseCase,
            updateUpperFunnelRepositoriesUseCase: UpdateUpperFunnelRepositoriesUseCase,
            updateSearchInfoUseCase: UpdateSearchInfoUseCase,
            updateSearchResultModelOnExpansionUseCase: UpdateSearchResultModelOnExpansionUseCase,
            updateSearchResultModelOnNextPageResultUseCase: UpdateSearchResultModelOnNextPageResultUseCase,
            updateSearchResultModelOnLoadResultUseCase: UpdateSearchResultModelOnLoadResultUseCase,
            updateFilterDataOnLoadResultUseCase: UpdateFilterDataOnLoadResultUseCase,
            updateSearchResultModelLoadingStatusUseCase: UpdateSearchResultModelLoadingStatusUseCase,
            setAppliedUserPreferencesUseCase: SetAppliedUserPreferencesUseCase,
            updateSearchInfoAfterResultUseCase: UpdateSearchInfoAfterResultUseCase,
            checkRocketPopupUseCase: CheckRocketPopupUseCase,
            setCarrotBannerPitchIdUseCase: SetCarrotBannerPitchIdUseCase,
            getPaginationUseCase: IUpdatePaginationUseCase,
            openBottomSheetWithExtraDataMapUseCase: OpenBottomSheetWithExtraDataMapUseCase
        ): SearchResultUseCaseProvider {
            // Arguments keep the parameter order exactly. OpenBottomSheetWithExtraDataMapUseCase,
            // the only type in this file imported from the usecase package rather than a contract
            // package, goes last.
            return SearchResultUseCaseProviderImpl(
                observeNoHitSuggestedKeywordsUseCase,
                updateNoHitSuggestionsUseCase,
                getNoHitSuggestion,
                clearNoHitSuggestionUseCase,
                updateUserInterestInNotHitSuggestedResultUseCase,
                updateUpperFunnelRepositoriesUseCase,
                updateSearchInfoUseCase,
                updateSearchResultModelOnExpansionUseCase,
                updateSearchResultModelOnNextPageResultUseCase,
                updateSearchResultModelOnLoadResultUseCase,
                updateFilterDataOnLoadResultUseCase,
                updateSearchResultModelLoadingStatusUseCase,
                setAppliedUserPreferencesUseCase,
                updateSearchInfoAfterResultUseCase,
                checkRocketPopupUseCase,
                setCarrotBannerPitchIdUseCase,
                getPaginationUseCase,
                openBottomSheetWithExtraDataMapUseCase
            )
        }

        /**
         * Groups the navigation use cases: opening product detail as an activity, opening product
         * detail through an action and moving to a banner page.
         */
        @Provides
        @ViewModelScoped
        fun bindSearchRouterUseCasesProvider(
            moveToProductDetailActivityUseCase: MoveToProductDetailActivityUseCase,
            moveToProductDetailUsingActionUseCase: MoveToProductDetailUsingActionUseCase,
            moveToBannerPageUseCase: MoveToBannerPageUseCase
        ): SearchRouterUseCasesProvider {
            // The Impl takes the banner-page use case second and the action-based product-detail
            // use case third, the reverse of this method's parameter order. Keep that mapping
            // whenever either the constructor or the parameter list changes.
            return SearchRouterUseCasesProviderImpl(
                moveToProductDetailActivityUseCase,
                moveToBannerPageUseCase,
                moveToProductDetailUsingActionUseCase
            )
        }

        /**
         * Bundles the multi-tab use cases. They cover tab data observation and updates, per-tab
         * scroll position and visible item count, and the FSP row cycle: remembering a product,
         * fetching similar products, adding a new row, removing an old one, and observing and
         * clearing refresh data.
         */
        @Provides
        @ViewModelScoped
        fun bindSearchTabsUseCaseProvider(
            observeTabDataUseCase: ObserveTabDataUseCase,
            updateTabDataUseCase: UpdateTabDataUseCase,
            updateTabScrollPositionUseCase: UpdateTabScrollPositionUseCase,
            updateTabNumVisibleItemsUseCase: UpdateTabNumVisibleItemsUseCase,
            rememberProductForFetchingFspUseCase: RememberProductForFetchingFspUseCase,
            fetchMultiTabSimilarProductsUseCase: FetchMultiTabSimilarProductsUseCase,
            addFspRowForMultiTabUseCase: AddFspRowForMultiTabUseCase,
            removeOldFspRowForMultiTabUseCase: RemoveOldFspRowForMultitabUseCase,
            observeFspRefreshUseCase: ObserveFspRefreshUseCase,
            clearFspRefreshDataUseCase: ClearFspRefreshDataUseCase,
            getMultiTabDataForProductUseCase: GetMultiTabDataForProductUseCase
        ): SearchTabsUseCaseProvider {
            // Argument order matches the parameter list. The parameter
            // removeOldFspRowForMultiTabUseCase has the type RemoveOldFspRowForMultitabUseCase
            // with a lower-case t, so a search by type name needs that spelling.
            return SearchTabsUseCaseProviderImpl(
                observeTabDataUseCase,
                updateTabDataUseCase,
                updateTabScrollPositionUseCase,
                updateTabNumVisibleItemsUseCase,
                rememberProductForFetchingFspUseCase,
                fetchMultiTabSimilarProductsUseCase,
                addFspRowForMultiTabUseCase,
                removeOldFspRowForMultiTabUseCase,
                observeFspRefreshUseCase,
                clearFspRefreshDataUseCase,
                getMultiTabDataForProductUseCase
            )
        }

        /**
         * Bundles the search request use cases: first page, next page, expansion and extended
         * search, picking a keyword from a suggestion, async product and entity-detail loading,
         * nudging, unit replacement, pagination and the recently viewed shortcut.
         * ExtendedSearchUseCase is also a direct parameter of bindSearchRedesignUseCaseProvider,
         * so the redesign provider reaches it both directly and through this provider. Whether
         * those are one instance depends on that use case's own binding scope.
         */
        @Provides
        @ViewModelScoped
        fun bindSearchUseCaseProvider(
            firstPageSearchUseCase: FirstPageSearchUseCase,
            nextPageSearchUseCase: NextPageSearchUseCase,
            expansionSearchUseCase: ExpansionSearchUseCase,
            getSearchKeywordBasedOnSuggestion: GetSearchKeywordBasedOnSuggestionUseCase,
            loadAsyncProductUseCase: LoadAsyncProductUseCase,
            loadAsyncProductEntityDetailUseCase: LoadAsyncProductEntityDetailUseCase,
            messageboxNudgingUseCase: ShowMessageboxNudgingUseCase,
            replaceProductUnitUseCase: ReplaceProductUnitUseCase,
            updatePaginationUseCase: IUpdatePaginationUseCase,
            recentlyViewedUseCase: RecentlyViewedShortcutUseCase,
            extendedSearchUseCase: ExtendedSearchUseCase
        ): SearchUseCaseProvider {
            // recentlyViewedUseCase is passed before updatePaginationUseCase, the reverse of the
            // parameter order, to match SearchUseCaseProviderImpl's constructor. The other nine
            // arguments keep their positions.
            return SearchUseCaseProviderImpl(
                firstPageSearchUseCase,
                nextPageSearchUseCase,
                expansionSearchUseCase,
                getSearchKeywordBasedOnSuggestion,
                loadAsyncProductUseCase,
                loadAsyncProductEntityDetailUseCase,
                messageboxNudgingUseCase,
                replaceProductUnitUseCase,
                recentlyViewedUseCase,
                updatePaginationUseCase,
                extendedSearchUseCase
            )
        }

        /**
         * Wraps GetSimilarProductsBottomSheetUrlUseCase so the similar-products bottom sheet URL
         * is reachable through a provider type. Like OptionTableBottomSheetUseCaseProvider, its
         * interface is declared in the search contract package.
         */
        @Provides
        @ViewModelScoped
        fun bindSimilarProductsBottomSheetUseCaseProvider(
            getSimilarProductBottomSheetUrlUseCase: GetSimilarProductsBottomSheetUrlUseCase
        ): SimilarProductsBottomSheetUseCaseProvider {
            // This instance is what bindSearchRedesignUseCaseProvider receives as
            // similarProductsBottomSheetUseCaseProvider.
            return SimilarProductsBottomSheetUseCaseProviderImpl(getSimilarProductBottomSheetUrlUseCase)
        }

        /**
         * Groups product-click tracking with the impression log for the WowInfoPopup, so the
         * redesign provider carries both calls as trackingUseCasesProvider.
         */
        @Provides
        @ViewModelScoped
        fun bindTrackingUseCasesProvider(
            productClickTrackingUseCase: ProductClickTrackingUseCase,
            logWowInfoPopupImpressionUseCase: LogWowInfoPopupImpressionUseCase
        ): TrackingUseCasesProvider {
            // Order matches the parameters: click tracking first, popup impression second.
            return TrackingUseCasesProviderImpl(
                productClickTrackingUseCase,
                logWowInfoPopupImpressionUseCase
            )
        }

        /**
         * Groups observing upper-funnel data, handling a click on an upper-funnel product and
         * showing all available items. The parameter showAllItemsForUpperFunnel is a
         * ShowAllAvailableUpperFunnelItemsUseCase. No other method in this module depends on this
         * provider.
         */
        @Provides
        @ViewModelScoped
        fun bindUpperFunnelUseCaseProvider(
            observeUpperFunnelDataUseCase: ObserveUpperFunnelDataUseCase,
            upperFunnelProductClickUseCase: UpperFunnelProductClickUseCase,
            showAllItemsForUpperFunnel: ShowAllAvailableUpperFunnelItemsUseCase
        ): UpperFunnelUseCaseProvider {
            // Arguments are passed in parameter order: observe, click, show-all.
            return UpperFunnelUseCaseProviderImpl(
                observeUpperFunnelDataUseCase,
                upperFunnelProductClickUseCase,
                showAllItemsForUpperFunnel
            )
        }

        /**
         * Bundles three vehicle-related use cases: checking whether shared filter data exists,
         * clearing vehicle data and loading a vehicle pre-selected filter.
         * HasSharedFilterDataUseCase is imported from the common.domain package, while the other
         * two are search contracts.
         */
        @Provides
        @ViewModelScoped
        fun bindVehicleUseCaseProvider(
            hasSharedFilterDataUseCase: HasSharedFilterDataUseCase,
            clearVehicleDataUseCase: ClearVehicleDataUseCase,
            loadVehiclePreselectedFilterUseCase: LoadVehiclePreselectedFilterUseCase
        ): VehicleUseCaseProvider {
            // Passed to the redesign provider as vehicleUseCaseProvider, fifth in the Impl's
            // argument list, after updateLayoutMapConfigurationStoreUseCase.
            return VehicleUseCaseProviderImpl(
                hasSharedFilterDataUseCase,
                clearVehicleDataUseCase,
                loadVehiclePreselectedFilterUseCase
            )
        }

        /**
         * Groups the view-type use cases: reading, setting, converting and resetting the current
         * view type, reading and setting the view-toggle list, and sending view-type logging.
         * Reads and writes are split into separate use cases, so a ViewModel holding this provider
         * gets both sides from one scoped object.
         */
        @Provides
        @ViewModelScoped
        fun bindViewTypeUseCaseProvider(
            currentViewTypeUseCase: CurrentViewTypeUseCase,
            setCurrentViewTypeUseCase: SetCurrentViewTypeUseCase,
            convertEntityViewTypeUseCase: ConvertEntityViewTypeUseCase,
            resetCurrentViewTypeUseCase: ResetCurrentViewTypeUseCase,
            viewToggleListUseCase: ViewToggleListUseCase,
            setViewToggleListUseCase: SetViewToggleListUseCase,
            sendViewTypeLoggingUseCase: SendViewTypeLoggingUseCase
        ): ViewTypeUseCaseProvider {
            // All seven arguments are passed in parameter order.
            return ViewTypeUseCaseProviderImpl(
                currentViewTypeUseCase,
                setCurrentViewTypeUseCase,
                convertEntityViewTypeUseCase,
                resetCurrentViewTypeUseCase,
                viewToggleListUseCase,
                setViewToggleListUseCase,
                sendViewTypeLoggingUseCase
            )
        }

        /**
         * Wraps the single WishFindSimilarProductsUseCase; the redesign provider receives this
         * instance as wishUseCaseProvider.
         */
        @Provides
        @ViewModelScoped
        fun bindWishUseCaseProvider(
            wishFindSimilarProductsUseCase: WishFindSimilarProductsUseCase
        ): WishUseCaseProvider {
            return WishUseCaseProviderImpl(wishFindSimilarProductsUseCase)
        }

        @Provides
        @ViewModelScoped
        fun bindRestoreSearchProvider(
            pushSearchStateSnapshotUseCase: PushSearchStateSnapshotUseCase,
            replaceRequestedUrlParamUseCase: ReplaceRequestedUrlParamUseCase
        ): RestoreSearchProvider =
            RestoreSearchProviderImpl(pushSearchStateSnapshotUseCase, replaceRequestedUrlParamUseCase)
    }
}
