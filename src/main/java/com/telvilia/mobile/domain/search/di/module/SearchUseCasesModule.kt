package com.telvilia.mobile.domain.search.di.module

import android.content.Context

import com.telvilia.mobile.common.data.legacy.IFindSimilarProductsInteractor
import com.telvilia.mobile.common.data.repository.SimilarProductShortcutRepository
import com.telvilia.mobile.common.domain.GetCurrentCommonListUseCase
import com.telvilia.mobile.common.domain.GetCurrentCommonListUseCaseImpl
import com.telvilia.mobile.common.domain.MergeModularWidgetEntityUseCase
import com.telvilia.mobile.common.domain.MergeModularWidgetEntityUseCaseImpl
import com.telvilia.mobile.common.domain.ObserveCommonListUseCase
import com.telvilia.mobile.common.domain.ObserveCommonListUseCaseImpl
import com.telvilia.mobile.common.domain.SingleUseCase
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.module.di.Provider
import com.telvilia.mobile.common.network.OkHttpClientFactoryImpl
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.common.tti.LoadPartialWidgetTTIInterceptor
import com.telvilia.mobile.common.tti.LoadPartialWidgetTTIInterceptorImpl
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider
import com.telvilia.mobile.common.widgetplatform.datamodel.PartialWidgetLoadingMetricsLogger
import com.telvilia.mobile.common.widgetplatform.datamodel.PartialWidgetLoadingMetricsLoggerImpl
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider
import com.telvilia.mobile.domain.cart.common.module.QATCUseCaseProvider
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.plp.common.module.PlpModelProvider
import com.telvilia.mobile.domain.plp.common.provider.FindSimilarProductsAddToCartChecker
import com.telvilia.mobile.domain.search.common.moduleloader.DynamicModuleRepository
import com.telvilia.mobile.domain.search.data.datasource.imagesearch.ImageSearchDataSource
import com.telvilia.mobile.domain.search.data.datasource.imagesearch.ImageUploadHelper
import com.telvilia.mobile.domain.search.data.datasource.imagesearch.ObjectDetectionModelDataSource
import com.telvilia.mobile.domain.search.data.datasource.imagesearch.impl.ImageSearchDataSourceImpl
import com.telvilia.mobile.domain.search.data.repository.contract.imagesearch.ImageSearchRepository
import com.telvilia.mobile.domain.search.data.repository.contract.imagesearch.ObjectDetectionInferenceEngine
import com.telvilia.mobile.domain.search.data.repository.contract.imagesearch.ObjectDetectorInterpreterOptionProvider
import com.telvilia.mobile.domain.search.data.repository.impl.imagesearch.ImageSearchPreprocessRepositoryImpl
import com.telvilia.mobile.domain.search.data.repository.impl.imagesearch.ImageSearchRepositoryImpl
import com.telvilia.mobile.domain.search.data.repository.impl.imagesearch.ObjectDetectionInferenceEngineImpl
import com.telvilia.mobile.domain.search.data.repository.impl.imagesearch.ObjectDetectorInterpreterOptionProviderImpl
import com.telvilia.mobile.domain.search.data.repository.impl.imagesearch.ObjectDetectorRepositoryImplV2
import com.telvilia.mobile.domain.search.di.provider.cart.CartStateUseCaseProvider
import com.telvilia.mobile.domain.search.di.provider.cart.CartStateUseCaseProviderImpl
import com.telvilia.mobile.domain.search.domain.contract.adultoptIn.HasUserOptedInForAdultContentUseCase
import com.telvilia.mobile.domain.search.domain.contract.adultoptIn.MarkUserOptedInForAdultContentUseCase
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.GetAutoCompleteAttributeEventUseCase
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.GetRecentKeywordMenuUseCase
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.GetSearchInfoForAutoCompleteKeywordUseCase
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.GroupAutoCompleteByTypeUseCase
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.GroupAutoCompletesToSectionsUseCase
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.IsRecentKeywordListCollapsedUseCase
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.RemoveDuplicateAutoCompleteUseCase
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.RequestAllRecentKeywordsUseCase
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.RequestAutoCompletesUseCase
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.ToggleRecentKeywordCollapseStateUseCase
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.UpdateAutoCompleteWithRecentKeywordsUseCase
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.UpdateAutoCompleteWordStartIndexUseCase
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.UpdateCategoryLinksFromAutoCompletesUseCase
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.WrapRecentKeywordWithAttributeStyleUseCase
import com.telvilia.mobile.domain.search.domain.contract.bottomnudge.SubscribeBottomNudgeUseCase
import com.telvilia.mobile.domain.search.domain.contract.bottomnudge.UpdateBottomNudgeUseCase
import com.telvilia.mobile.domain.search.domain.contract.carrot.SetCarrotBannerPitchIdUseCase
import com.telvilia.mobile.domain.search.domain.contract.cartstate.GetCartStateUseCase
import com.telvilia.mobile.domain.search.domain.contract.cartstate.ObserveCartStateUseCase
import com.telvilia.mobile.domain.search.domain.contract.cartstate.UpdateCartStateUseCase
import com.telvilia.mobile.domain.search.domain.contract.commonlist.ClearCommonListUseCase
import com.telvilia.mobile.domain.search.domain.contract.commonlist.InsertCommonListUseCase
import com.telvilia.mobile.domain.search.domain.contract.commonlist.UpdateCommonListUseCase
import com.telvilia.mobile.domain.search.domain.contract.commonlist.UpdateSmallHitInfoOnDealListUseCase
import com.telvilia.mobile.domain.search.domain.contract.comparison.ToggleComparisonSelectionUseCase
import com.telvilia.mobile.domain.search.domain.contract.engmode.EngModeUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.CreateFilterGroupItemFromFilterShortcutsUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.GetChildrenAsFilterItemsFromFilterShortcutUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.GetFilterClickLoggingInfoUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.GetFilterGroupCountIfFoldedUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.GetFilterGroupFreezeCountUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.GetFilterGroupItemsUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.GetFilterInfoBasedOnPositionUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.GetListOfFilterShortcutsWithIndexesUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.GetListOfSelectedFilterShortcutsUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.ResetFilterSelectionUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.UpdateExposedFilterSelectionUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.UpdateFilterGroupFreezeCountUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.UpdateFilterGroupItemsUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.UpdateFilterGroupLoggingUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.UpdateFilterShortcutsUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.UpdateFoldedFilterGroupCountUseCase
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
import com.telvilia.mobile.domain.search.domain.contract.filter.SaveConsolidatedFilterKeysUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.SearchFilterLoadingStatusUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.SearchInfoUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.UpdateFilterSelectionUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.UpdateSchemeSupportableFilterUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.UpdateSelectedFilterUseCase
import com.telvilia.mobile.domain.search.domain.contract.guidedsearchbar.GetCurrentGuidedSearchUseCase
import com.telvilia.mobile.domain.search.domain.contract.guidedsearchbar.SubscribeGuidedSearchUseCase
import com.telvilia.mobile.domain.search.domain.contract.guidedsearchbar.UpdateGuidedSearchUseCase
import com.telvilia.mobile.domain.search.domain.contract.loyalty.ConsumePendingLoyaltyReloadContextUseCase
import com.telvilia.mobile.domain.search.domain.contract.loyalty.SavePendingLoyaltyReloadContextUseCase
import com.telvilia.mobile.domain.search.domain.contract.messageboxnudging.ShowMessageboxNudgingUseCase
import com.telvilia.mobile.domain.search.domain.contract.nohitsuggestion.ClearNoHitSuggestionUseCase
import com.telvilia.mobile.domain.search.domain.contract.nohitsuggestion.GetNoHitSuggestionValueUseCase
import com.telvilia.mobile.domain.search.domain.contract.nohitsuggestion.ObserveNoHitSuggestedKeywordsUseCase
import com.telvilia.mobile.domain.search.domain.contract.nohitsuggestion.UpdateNoHitSuggestionsUseCase
import com.telvilia.mobile.domain.search.domain.contract.nohitsuggestion.UpdateUserInterestInNoHitSuggestedResultUseCase
import com.telvilia.mobile.domain.search.domain.contract.pickupwhereyouleft.GetPickUpWhereYouLeftUseCase
import com.telvilia.mobile.domain.search.domain.contract.pickupwhereyouleft.PickUpWhereYouLeftItemClickUseCase
import com.telvilia.mobile.domain.search.domain.contract.puplist.LoadPupListUseCase
import com.telvilia.mobile.domain.search.domain.contract.rank.GetCoupickProductRankUseCase
import com.telvilia.mobile.domain.search.domain.contract.rank.GetSearchFromKeywordRankUseCase
import com.telvilia.mobile.domain.search.domain.contract.rank.RankCoupickProductUseCase
import com.telvilia.mobile.domain.search.domain.contract.rank.RankProductUseCase
import com.telvilia.mobile.domain.search.domain.contract.rank.ResetProductRankUseCase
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
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.RecentKeywordConvertor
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
import com.telvilia.mobile.domain.search.domain.contract.search.PushSearchStateSnapshotUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.RecentlyViewedShortcutUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.RemoveFromCartUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.ReplaceProductUnitUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.ReplaceRequestedUrlParamUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.SubtractFromCartUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.UpRankProductUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.UpRankProductUseCaseImpl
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
import com.telvilia.mobile.domain.search.domain.contract.userpreference.ChangeUserPreferencesUseCase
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
import com.telvilia.mobile.domain.search.domain.contract.wish.ClearWishStateUseCase
import com.telvilia.mobile.domain.search.domain.contract.wish.GetWishStateUseCase
import com.telvilia.mobile.domain.search.domain.contract.wish.ObserveWishStateUseCase
import com.telvilia.mobile.domain.search.domain.contract.wish.ToggleWishUseCase
import com.telvilia.mobile.domain.search.domain.contract.wish.UpdateWishStateUseCase
import com.telvilia.mobile.domain.search.domain.contract.wish.WishFindSimilarProductsUseCase
import com.telvilia.mobile.domain.search.domain.impl.adultoptIn.HasUserOptedInForAdultContentUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.adultoptIn.MarkUserOptedInForAdultContentUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.autocomplete.GetAutoCompleteAttributeEventUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.autocomplete.GetRecentKeywordMenuUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.autocomplete.GetSearchInfoForAutoCompleteKeywordUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.autocomplete.GroupAutoCompleteByTypeUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.autocomplete.GroupAutoCompletesToSectionsUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.autocomplete.IsRecentKeywordListCollapsedUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.autocomplete.RemoveDuplicateAutoCompleteUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.autocomplete.RequestAllRecentKeywordsUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.autocomplete.RequestAutoCompletesUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.autocomplete.ToggleRecentKeywordCollapseStateUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.autocomplete.UpdateAutoCompleteWithRecentKeywordsUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.autocomplete.UpdateAutoCompleteWordStartIndexUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.autocomplete.UpdateCategoryLinksFromAutoCompletesUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.autocomplete.WrapRecentKeywordWithAttributeStyleUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.bottomnudge.SubscribeBottomNudgeUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.bottomnudge.UpdateBottomNudgeUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.carrot.SetCarrotBannerPitchIdUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.cartstate.GetCartStateUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.cartstate.ObserveCartStateUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.cartstate.UpdateCartStateUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.commonlist.ClearCommonListUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.commonlist.InsertCommonListUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.commonlist.UpdateCommonListUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.commonlist.UpdateSmallHitInfoOnDealListUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.comparison.ToggleComparisonSelectionUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.engmode.EngModeUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.exposedfilter.CreateFilterGroupItemFromFilterShortcutsUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.exposedfilter.CreateFilterItemsFromChildrenOfFilterShortcutUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.exposedfilter.GetFilterClickLoggingInfoUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.exposedfilter.GetFilterGroupCountIfFoldedUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.exposedfilter.GetFilterGroupFreezeCountUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.exposedfilter.GetFilterGroupItemsUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.exposedfilter.GetFilterInfoBasedOnPositionUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.exposedfilter.GetListOfFilterShortcutsWithIndexesUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.exposedfilter.GetListOfSelectedFilterShortcutsUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.exposedfilter.ResetFilterSelectionUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.exposedfilter.UpdateExposedFilterSelectionUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.exposedfilter.UpdateFilterGroupFreezeCountUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.exposedfilter.UpdateFilterGroupItemsUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.exposedfilter.UpdateFilterGroupLoggingUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.exposedfilter.UpdateFilterShortcutsUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.exposedfilter.UpdateFoldedFilterItemGroupCountUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.filter.CreatePreSelectedFilterFromBoxTitleUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.filter.CreatePreSelectedFilterFromSearchChipUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.filter.CreatePreSelectedFilterFromSearchTagUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.filter.CreatePreselectedFilterUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.filter.GetSearchFilterMessageBoxUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.filter.MergeAsyncFilterGroupListUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.filter.OnUpdateDrawerFilterStatusUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.filter.RenewSearchInfoAfterCategoryBoxUpdateUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.filter.RequestAsyncFilterGroupUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.filter.RequestSearchFilterUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.filter.RequestStaticFiltersUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.filter.SaveConsolidatedFilterKeysUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.filter.SearchFilterLoadingStatusUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.filter.SearchInfoUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.filter.UpdateFilterSelectionUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.filter.UpdateSchemeSupportableFilterUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.filter.UpdateSelectedFilterUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.guidedsearchbar.GetCurrentGuidedSearchUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.guidedsearchbar.SubscribeGuidedSearchUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.guidedsearchbar.UpdateGuidedSearchUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.loyalty.ConsumePendingLoyaltyReloadContextUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.loyalty.SavePendingLoyaltyReloadContextUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.messageboxnudging.ShowMessageboxNudgingUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.nohitsuggestion.ClearNoHitSuggestionsUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.nohitsuggestion.GetNoHitSuggestionValueUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.nohitsuggestion.ObserveNoHitSuggestedKeywordsUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.nohitsuggestion.UpdateNoHitSuggestionsUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.nohitsuggestion.UpdateUserInterestInNoHitSuggestedResultUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.pickupwhereyouleft.GetPickUpWhereYouLeftUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.pickupwhereyouleft.PickUpWhereYouLeftItemClickUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.preload.PreBuildGsonTypeAdapterUseCase
import com.telvilia.mobile.domain.search.domain.impl.preload.PreBuildGsonTypeAdapterUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.puplist.LoadPupListUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.rank.GetCoupickProductRankUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.rank.GetSearchFromKeywordRankUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.rank.RankCoupickProductUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.rank.RankProductUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.rank.ResetProductRankUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.recentkeyword.AddImageToRecentKeywordUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.recentkeyword.AddRecentKeywordUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.recentkeyword.CheckIfExistsRecentKeywordsUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.recentkeyword.CheckIfRecentKeywordListEnabledUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.recentkeyword.ClearRecentKeywordsUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.recentkeyword.DeleteRecentKeywordUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.recentkeyword.DisableRecentKeywordUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.recentkeyword.EnableRecentKeywordUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.recentkeyword.GetMatchedTopRecentKeywordsUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.recentkeyword.GetRecentKeywordsUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.recentkeyword.RecentKeywordConvertorImpl
import com.telvilia.mobile.domain.search.domain.impl.recentkeyword.UpdateRecentKeywordsUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.ChangeUWidgetStatesUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.CheckRocketPopupUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.ExpansionSearchUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.ExtendedSearchUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.FindSimilarProductUseCase
import com.telvilia.mobile.domain.search.domain.impl.search.FirstPageSearchUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.GetSearchKeywordBasedOnSuggestionUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.GetSimilarProductsBottomSheetUrlUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.LoadAsyncProductEntityDetailUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.LoadAsyncProductUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.LoadFSPWithShortcutUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.LoadPartialWidgetsUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.LoadSimilarProductsUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.NextPageSearchUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.PushSearchStateSnapshotUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.RecentlyViewedShortcutUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.RemoveFromCartUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.ReplaceProductUnitUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.ReplaceRequestedUrlParamUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.SubtractFromCartUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.UpdateFilterDataOnLoadResultUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.UpdateLayoutMapConfigurationStoreUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.UpdateSearchInfoAfterResultUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.UpdateSearchInfoUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.UpdateSearchResultModelLoadingStatusUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.UpdateSearchResultModelOnExpansionUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.UpdateSearchResultModelOnLoadResultUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.UpdateSearchResultModelOnNextPageResultUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.UpdateUWidgetWithRemoteDataUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.UpdateUpperFunnelRepositoriesUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.landing.MoveToBannerPageUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.landing.MoveToProductDetailActivityUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.landing.MoveToProductDetailUsingActionUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.tabs.AddFspRowForMultiTabUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.tabs.ApplyTabSelectionUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.tabs.ClearFspRefreshDataUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.tabs.FetchMultiTabSimilarProductsUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.tabs.GetMultiTabDataForProductUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.tabs.GetSelectedTabPositionUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.tabs.ObserveFspRefreshUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.tabs.ObserveHeaderStateUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.tabs.ObserveTabDataUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.tabs.RememberProductForFetchingFspUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.tabs.RemoveOldFspRowForMultitabUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.tabs.UpdateSelectedTabsUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.tabs.UpdateTabDataUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.tabs.UpdateTabNumVisibleItemsUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.tabs.UpdateTabScrollPositionUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.tracking.LogWowInfoPopupImpressionUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.tracking.ProductClickTrackingUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.search.tracking.UpdatePaginationUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.searchhome.FetchDcoSearchHomeBannerUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.searchhome.FetchSearchHomeBannerUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.upperfunnel.ObserveUpperFunnelDataUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.upperfunnel.ShowAllAvailableUpperFunnelItemsUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.upperfunnel.UpperFunnelProductClickUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.userpreference.ChangeUserPreferencesUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.userpreference.SetAppliedUserPreferencesUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.vehicle.ClearVehicleDataUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.vehicle.LoadVehiclePreselectedFilterUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.viewtype.ConvertEntityViewTypeUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.viewtype.CurrentViewTypeUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.viewtype.ResetCurrentViewTypeUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.viewtype.SendViewTypeLoggingUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.viewtype.SetCurrentViewTypeUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.viewtype.SetViewToggleListUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.viewtype.ViewToggleListUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.wish.ClearWishStateUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.wish.GetWishStateUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.wish.ObserveWishStateUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.wish.ToggleWishUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.wish.UpdateWishStateUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.wish.WishFindSimilarProductsUseCaseImpl
import com.telvilia.mobile.domain.search.domain.repository.ImageSearchPreprocessRepository
import com.telvilia.mobile.domain.search.domain.repository.ObjectDetectorRepository
import com.telvilia.mobile.domain.search.domain.usecase.ImagePreprocessingUseCase
import com.telvilia.mobile.domain.search.domain.usecase.ImagePreprocessingUseCaseImpl
import com.telvilia.mobile.domain.search.domain.usecase.ImageSearchFilterUseCase
import com.telvilia.mobile.domain.search.domain.usecase.ImageSearchFilterUseCaseImpl
import com.telvilia.mobile.domain.search.domain.usecase.ImageSearchUseCase
import com.telvilia.mobile.domain.search.domain.usecase.ImageSearchUseCaseImpl
import com.telvilia.mobile.domain.search.domain.usecase.ObjectDetectionUseCase
import com.telvilia.mobile.domain.search.domain.usecase.ObjectDetectorImagePreprocessor
import com.telvilia.mobile.domain.search.domain.usecase.ObjectDetectorPostProcessor
import com.telvilia.mobile.domain.search.domain.usecase.OpenBottomSheetWithExtraDataMapUseCase
import com.telvilia.mobile.domain.search.domain.usecase.OpenBottomSheetWithExtraDataMapUseCaseImpl
import com.telvilia.mobile.domain.search.domain.usecase.TFLiteObjectDetectionPostProcessor
import com.telvilia.mobile.domain.search.domain.usecase.TFLiteObjectDetectorPreprocessor
import com.telvilia.mobile.domain.search.domain.usecase.TfLiteObjectDetectionUseCaseImpl
import com.telvilia.mobile.domain.search.presentation.view.imagesearch.ImageCoordinatesTransformCalculator
import com.telvilia.mobile.domain.search.util.url.SearchRequestQueryBuilder
import com.telvilia.mobile.foundation.util.net.RelativeTimeProvider

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ViewModelScoped

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(ViewModelComponent::class)
interface SearchUseCasesModule {

    @Binds
    @ViewModelScoped
    fun PreBuildGsonTypeAdapterUseCaseImpl.PreBuildGsonTypeAdapterUseCase(): PreBuildGsonTypeAdapterUseCase

    @Binds
    @ViewModelScoped
    fun GetSearchFilterMessageBoxUseCaseImpl.bindGetMessageBoxBannerUseCase(): GetSearchFilterMessageBoxUseCase

    /**
     * As with the other scoped bindings, the first request in a ViewModel builds the
     * implementation. Later requests get that same instance, including requests from other use
     * cases injected into the same ViewModel.
     */
    @Binds
    @ViewModelScoped
    fun GetSearchInfoForAutoCompleteKeywordUseCaseImpl.bindGetSearchInfoForAutoCompleteKeywordUseCase(): GetSearchInfoForAutoCompleteKeywordUseCase

    /**
     * The implementation class spells Preselected with a lower-case s, while the interface uses
     * PreSelected. This line is what connects the two, so renaming either type must be mirrored
     * here.
     */
    @Binds
    @ViewModelScoped
    fun CreatePreselectedFilterUseCaseImpl.bindCreatePreSelectedFilterUseCase(): CreatePreSelectedFilterUseCase

    /**
     * This is the first of three sibling bindings, for box title, search chip and search tag. Each
     * interface has its own implementation class, so replacing one leaves the other two and the
     * general CreatePreSelectedFilterUseCase above unchanged.
     */
    @Binds
    @ViewModelScoped
    fun CreatePreSelectedFilterFromBoxTitleUseCaseImpl.bindCreatePreSelectedFilterFromBoxTitleUseCase(): CreatePreSelectedFilterFromBoxTitleUseCase

    /**
     * This binding is scoped independently of its siblings. Each of the three preselected-filter
     * creators gets its own cached instance per ViewModel.
     */
    @Binds
    @ViewModelScoped
    fun CreatePreSelectedFilterFromSearchChipUseCaseImpl.bindCreatePreSelectedFilterFromSearchChipUseCase(): CreatePreSelectedFilterFromSearchChipUseCase

    @Binds
    @ViewModelScoped
    fun CreatePreSelectedFilterFromSearchTagUseCaseImpl.bindCreatePreSelectedFilterFromSearchTagUseCase(): CreatePreSelectedFilterFromSearchTagUseCase

    /**
     * Any use case in the same ViewModel that takes SearchInfoUseCase receives this one cached
     * instance. Whatever state the implementation holds is therefore seen by all of them, and
     * would no longer be shared if the scope were removed.
     */
    @Binds
    @ViewModelScoped
    fun SearchInfoUseCaseImpl.bindSearchInfoUseCase(): SearchInfoUseCase

    /**
     * This binding sits beside UpdateFilterSelectionUseCase and
     * UpdateExposedFilterSelectionUseCase. Each is its own key with its own implementation, so
     * injecting one never yields either of the others.
     */
    @Binds
    @ViewModelScoped
    fun UpdateSelectedFilterUseCaseImpl.bindUpdateSelectedFilterUseCase(): UpdateSelectedFilterUseCase

    /**
     * Three request-style filter interfaces are bound in this module: this one,
     * RequestStaticFiltersUseCase and RequestAsyncFilterGroupUseCase. Each is a distinct key, and
     * a consumer needing more than one must inject each separately.
     */
    @Binds
    @ViewModelScoped
    fun RequestSearchFilterUseCaseImpl.bindRequestSearchFilterUseCase(): RequestSearchFilterUseCase

    @Binds
    @ViewModelScoped
    fun UpdateFilterSelectionUseCaseImpl.bindUpdateFilterSelectionUseCase(): UpdateFilterSelectionUseCase

    /**
     * This is the only binding here whose interface name begins with On. Dagger treats it like any
     * other key, so the prefix implies nothing about when the ViewModel calls it.
     */
    @Binds
    @ViewModelScoped
    fun OnUpdateDrawerFilterStatusUseCaseImpl.bindOnUpdateDrawerFilterStatusUseCase(): OnUpdateDrawerFilterStatusUseCase

    /**
     * This starts the autocomplete group, which is interrupted by the two loyalty bindings.
     * Declaration order inside the module has no effect on Dagger, so entries can be regrouped
     * freely.
     */
    @Binds
    @ViewModelScoped
    fun RequestAutoCompletesUseCaseImpl.bindRequestAutoCompletesUseCase(): RequestAutoCompletesUseCase

    @Binds
    @ViewModelScoped
    fun GetAutoCompleteAttributeEventUseCaseImpl.bindGetAutoCompleteAttributeEventUseCase(): GetAutoCompleteAttributeEventUseCase

    /**
     * The interface and implementation both live in autocomplete packages. Only this line links
     * them, so moving either class means updating the import, not the graph.
     */
    @Binds
    @ViewModelScoped
    fun RemoveDuplicateAutoCompleteUseCaseImpl.bindRemoveDuplicateAutoCompleteUseCase(): RemoveDuplicateAutoCompleteUseCase

    /**
     * This is one of two bindings in the autocomplete packages that mention recent keywords. The
     * recent-keyword package has its own separate set of keys further down.
     */
    @Binds
    @ViewModelScoped
    fun RequestAllRecentKeywordsUseCaseImpl.bindRequestAllRecentKeywordsUseCase(): RequestAllRecentKeywordsUseCase

    @Binds
    fun ConsumePendingLoyaltyReloadContextUseCaseImpl.bindConsumePendingLoyaltyReloadContextUseCase(): ConsumePendingLoyaltyReloadContextUseCase

    /**
     * This binding has no scope either, like the consume binding just above. For a context saved
     * through this use case to be found later by the consume use case, it must be kept in an
     * object both implementations reach, because this module does not make them share an instance.
     */
    @Binds
    fun SavePendingLoyaltyReloadContextUseCaseImpl.bindSavePendingLoyaltyReloadContextUseCase(): SavePendingLoyaltyReloadContextUseCase

    /**
     * This autocomplete binding and the next three are scoped. Any helper they inject through
     * their constructors is resolved from the same ViewModel component.
     */
    @Binds
    @ViewModelScoped
    fun UpdateAutoCompleteWithRecentKeywordsUseCaseImpl.bindUpdateAutoCompleteWithRecentKeywordsUseCase(): UpdateAutoCompleteWithRecentKeywordsUseCase

    @Binds
    @ViewModelScoped
    fun UpdateCategoryLinksFromAutoCompletesUseCaseImpl.bindUpdateCategoryLinksFromAutoCompletesUseCase(): UpdateCategoryLinksFromAutoCompletesUseCase

    @Binds
    @ViewModelScoped
    fun UpdateAutoCompleteWordStartIndexUseCaseImpl.bindUpdateAutoCompleteWordStartIndexUseCase(): UpdateAutoCompleteWordStartIndexUseCase

    /**
     * The interface and implementation both belong to the autocomplete packages, even though the
     * name refers to recent keywords.
     */
    @Binds
    @ViewModelScoped
    fun WrapRecentKeywordWithAttributeStyleUseCaseImpl.bindWrapRecentKeywordWithAttributeStyleUseCase(): WrapRecentKeywordWithAttributeStyleUseCase

    @Binds
    @ViewModelScoped
    fun GetRecentKeywordMenuUseCaseImpl.bindGetRecentKeywordMenuUseCase(): GetRecentKeywordMenuUseCase

    /**
     * This binding and the next one are separate grouping keys, by type and into sections. A
     * consumer that needs both receives two distinct cached objects.
     */
    @Binds
    @ViewModelScoped
    fun GroupAutoCompleteByTypeUseCaseImpl.bindGroupAutoCompleteByTypeUseCase(): GroupAutoCompleteByTypeUseCase

    @Binds
    @ViewModelScoped
    fun GroupAutoCompletesToSectionsUseCaseImpl.bindGroupAutoCompletesToSectionsUseCase(): GroupAutoCompletesToSectionsUseCase

    @Binds
    @ViewModelScoped
    fun CheckRocketPopupUseCaseImpl.bindCheckRocketPopupUseCase(): CheckRocketPopupUseCase

    /**
     * This is one of three tracking bindings. The third, for pagination, appears much further down
     * under an I-prefixed interface, and its position makes no difference to the graph.
     */
    @Binds
    @ViewModelScoped
    fun ProductClickTrackingUseCaseImpl.bindProductClickTrackingUseCase(): ProductClickTrackingUseCase

    @Binds
    @ViewModelScoped
    fun LogWowInfoPopupImpressionUseCaseImpl.bindLogWowInfoPopupImpressionUseCase(): LogWowInfoPopupImpressionUseCase

    /**
     * The comparison interface has a package of its own, and this is the only binding drawn from
     * it.
     */
    @Binds
    @ViewModelScoped
    fun ToggleComparisonSelectionUseCaseImpl.bindToggleComparisonSelectionUseCase(): ToggleComparisonSelectionUseCase

    /**
     * The snapshot use case is cached per ViewModel. Any snapshots it keeps internally last only
     * as long as that ViewModel.
     */
    @Binds
    @ViewModelScoped
    fun PushSearchStateSnapshotUseCaseImpl.bindPushSearchStateSnapshotUseCase(): PushSearchStateSnapshotUseCase

    @Binds
    @ViewModelScoped
    fun RenewSearchInfoAfterCategoryBoxUpdateUseCaseImpl.bindRenewSearchInfoAfterCategoryBoxUpdateUseCase(): RenewSearchInfoAfterCategoryBoxUpdateUseCase

    @Binds
    @ViewModelScoped
    fun MergeAsyncFilterGroupListUseCaseImpl.bindMergeAsyncFilterGroupListUseCase(): MergeAsyncFilterGroupListUseCase

    @Binds
    @ViewModelScoped
    fun UpdateExposedFilterSelectionUseCaseImpl.bindUpdateExposedFilterSelectionUseCase(): UpdateExposedFilterSelectionUseCase

    /**
     * This is one of six wish bindings spread through the module. The clear binding appears here,
     * and the toggle, observe, find-similar, get and update bindings follow later. Each is cached
     * independently.
     */
    @Binds
    @ViewModelScoped
    fun ClearWishStateUseCaseImpl.bindClearWishStateUseCase(): ClearWishStateUseCase

    /**
     * This starts the recent-keyword group, which is scoped throughout. Two bindings with
     * recent-keyword names, the collapse check below and the collapse toggle further on, come from
     * the autocomplete packages rather than the recent-keyword ones.
     */
    @Binds
    @ViewModelScoped
    fun CheckIfExistsRecentKeywordsUseCaseImpl.bindCheckIfExistsRecentKeywordsUseCase(): CheckIfExistsRecentKeywordsUseCase

    /**
     * The interface comes from the autocomplete contract package, even though it sits among the
     * recent-keyword bindings.
     */
    @Binds
    @ViewModelScoped
    fun IsRecentKeywordListCollapsedUseCaseImpl.bindIsRecentKeywordListCollapsedUseCase(): IsRecentKeywordListCollapsedUseCase

    @Binds
    @ViewModelScoped
    fun CheckIfRecentKeywordListEnabledUseCaseImpl.bindCheckIfRecentKeywordListEnabledUseCase(): CheckIfRecentKeywordListEnabledUseCase

    /**
     * Read access to recent keywords is a separate key from the add, delete, clear and update keys
     * around it. Each is built once per ViewModel through its own implementation.
     */
    @Binds
    @ViewModelScoped
    fun GetRecentKeywordsUseCaseImpl.bindGetRecentKeywordsUseCase(): GetRecentKeywordsUseCase

    @Binds
    @ViewModelScoped
    fun AddRecentKeywordUseCaseImpl.bindAddRecentKeywordUseCase(): AddRecentKeywordUseCase

    /**
     * Adding an image to a recent keyword is bound separately from adding a keyword, so the two
     * implementations can take different dependencies.
     */
    @Binds
    @ViewModelScoped
    fun AddImageToRecentKeywordUseCaseImpl.bindAddImageToRecentKeywordUseCase(): AddImageToRecentKeywordUseCase

    /**
     * Enable and disable are two distinct keys with two implementations rather than a single
     * toggle, and each gets its own cached instance.
     */
    @Binds
    @ViewModelScoped
    fun EnableRecentKeywordUseCaseImpl.bindEnableRecentKeywordUseCase(): EnableRecentKeywordUseCase

    @Binds
    @ViewModelScoped
    fun DisableRecentKeywordUseCaseImpl.bindDisableRecentKeywordUseCase(): DisableRecentKeywordUseCase

    /**
     * This binding sits among the recent-keyword bindings but comes from the engmode packages. Its
     * placement has no effect on resolution.
     */
    @Binds
    @ViewModelScoped
    fun EngModeUseCaseImpl.bindEngModeUseCase(): EngModeUseCase

    @Binds
    @ViewModelScoped
    fun DeleteRecentKeywordUseCaseImpl.bindDeleteRecentKeywordUseCase(): DeleteRecentKeywordUseCase

    /**
     * Clear and delete are separate interfaces. Substituting one for the other at an injection
     * site is a type error, not a runtime mix-up.
     */
    @Binds
    @ViewModelScoped
    fun ClearRecentKeywordsUseCaseImpl.bindClearRecentKeywordsUseCase(): ClearRecentKeywordsUseCase

    @Binds
    @ViewModelScoped
    fun UpdateRecentKeywordsUseCaseImpl.bindUpdateRecentKeywordsUseCase(): UpdateRecentKeywordsUseCase

    /**
     * This binding is scoped like the rest of the group. Repeated calls within a ViewModel go
     * through one instance of the implementation.
     */
    @Binds
    @ViewModelScoped
    fun GetMatchedTopRecentKeywordsUseCaseImpl.bindGetMatchedTopRecentKeywordsUseCase(): GetMatchedTopRecentKeywordsUseCase

    /**
     * This toggle comes from the autocomplete packages and pairs by name with
     * IsRecentKeywordListCollapsedUseCase above. Whether the two see the same collapsed flag
     * depends on their own dependencies, not on this module.
     */
    @Binds
    @ViewModelScoped
    fun ToggleRecentKeywordCollapseStateUseCaseImpl.bindToggleRecentKeywordCollapseStateUseCase(): ToggleRecentKeywordCollapseStateUseCase

    /**
     * The convertor has no UseCase suffix but is bound and scoped the same way. Every use case in
     * a ViewModel that injects RecentKeywordConvertor receives the one cached convertor.
     */
    @Binds
    @ViewModelScoped
    fun RecentKeywordConvertorImpl.bindRecentKeywordConvertor(): RecentKeywordConvertor

    /**
     * This is the first of four search bindings: expansion, first page, next page and extended.
     * Each is a distinct key, so a ViewModel that uses several holds that many separate objects.
     */
    @Binds
    @ViewModelScoped
    fun ExpansionSearchUseCaseImpl.bindExpansionSearchUseCase(): ExpansionSearchUseCase

    @Binds
    @ViewModelScoped
    fun FirstPageSearchUseCaseImpl.bindFirstPageSearchUseCase(): FirstPageSearchUseCase

    /**
     * Next-page search is kept apart from first-page search. Changing the implementation of one
     * leaves the other untouched.
     */
    @Binds
    @ViewModelScoped
    fun NextPageSearchUseCaseImpl.bindNextPageSearchUseCase(): NextPageSearchUseCase

    @Binds
    @ViewModelScoped
    fun ExtendedSearchUseCaseImpl.bindExtendedSearchUseCase(): ExtendedSearchUseCase

    @Binds
    @ViewModelScoped
    fun GetSearchKeywordBasedOnSuggestionUseCaseImpl.bindGetSearchKeywordBasedOnSuggestionUseCase(): GetSearchKeywordBasedOnSuggestionUseCase

    /**
     * Product loading and product entity detail loading are two separate keys with separate
     * implementations.
     */
    @Binds
    @ViewModelScoped
    fun LoadAsyncProductUseCaseImpl.bindLoadAsyncProductUseCase(): LoadAsyncProductUseCase

    @Binds
    @ViewModelScoped
    fun LoadAsyncProductEntityDetailUseCaseImpl.bindLoadAsyncProductEntityDetailUseCase(): LoadAsyncProductEntityDetailUseCase

    /**
     * FSP is used as it stands in the interface name. The binding follows the same scoped pattern
     * as its neighbours.
     */
    @Binds
    @ViewModelScoped
    fun LoadFSPWithShortcutUseCaseImpl.bindLoadFSPWithShortcutUseCase(): LoadFSPWithShortcutUseCase

    /**
     * Partial widget loading is bound here. The TTI interceptor provider and metrics logger made
     * in the companion object are separate keys that any class in this component may inject.
     */
    @Binds
    @ViewModelScoped
    fun LoadPartialWidgetsUseCaseImpl.bindLoadPartialWidgetsUseCase(): LoadPartialWidgetsUseCase

    @Binds
    @ViewModelScoped
    fun UpdateSearchInfoUseCaseImpl.bindUpdateSearchInfoUseCase(): UpdateSearchInfoUseCase

    /**
     * UWidget is used as it stands in this and the later ChangeUWidgetStatesUseCase key. The two
     * are separate interfaces with separate implementations.
     */
    @Binds
    @ViewModelScoped
    fun UpdateUWidgetWithRemoteDataUseCaseImpl.bindUpdateUWidgetWithRemoteDataUseCase(): UpdateUWidgetWithRemoteDataUseCase

    /**
     * This is the first of three landing bindings, all drawn from the search.landing packages.
     * There are separate keys for the product detail activity, for product detail using an action,
     * and for the banner page.
     */
    @Binds
    @ViewModelScoped
    fun MoveToProductDetailActivityUseCaseImpl.bindMoveToProductDetailActivityUseCase(): MoveToProductDetailActivityUseCase

    @Binds
    @ViewModelScoped
    fun MoveToProductDetailUsingActionUseCaseImpl.bindMoveToProductDetailUsingActionUseCase(): MoveToProductDetailUsingActionUseCase

    @Binds
    @ViewModelScoped
    fun MoveToBannerPageUseCaseImpl.bindMoveToBannerPageUseCase(): MoveToBannerPageUseCase

    /**
     * This binding and the next one are separate replace use cases, one for product unit and one
     * for requested URL parameters, each cached per ViewModel.
     */
    @Binds
    @ViewModelScoped
    fun ReplaceProductUnitUseCaseImpl.bindReplaceProductUnitUseCase(): ReplaceProductUnitUseCase

    @Binds
    @ViewModelScoped
    fun ReplaceRequestedUrlParamUseCaseImpl.bindReplaceRequestedUrlParamUseCase(): ReplaceRequestedUrlParamUseCase

    /**
     * The product and coupick rank families each have their own keys and implementations. Changing
     * one family's binding does not affect the other.
     */
    @Binds
    @ViewModelScoped
    fun RankProductUseCaseImpl.bindRankProductUseCase(): RankProductUseCase

    /**
     * Unlike its neighbours, this implementation is imported from the same contract package as its
     * interface, as the import list shows. Moving either class means updating the import, while
     * the binding itself stays the same.
     */
    @Binds
    @ViewModelScoped
    fun UpRankProductUseCaseImpl.bindUpRankProductUseCase(): UpRankProductUseCase

    /**
     * Reset rank is its own key. Whether a reset affects ranks seen through the other rank use
     * cases depends on the state their implementations share, which is decided outside this
     * module.
     */
    @Binds
    @ViewModelScoped
    fun ResetProductRankUseCaseImpl.bindResetProductRankUseCase(): ResetProductRankUseCase

    @Binds
    @ViewModelScoped
    fun GetSearchFromKeywordRankUseCaseImpl.bindGetSearchFromKeywordRankUseCase(): GetSearchFromKeywordRankUseCase

    /**
     * Coupick is used as it stands. This binding and the get binding below form the coupick half
     * of the rank group.
     */
    @Binds
    @ViewModelScoped
    fun RankCoupickProductUseCaseImpl.bindRankCoupickProductUseCase(): RankCoupickProductUseCase

    @Binds
    @ViewModelScoped
    fun GetCoupickProductRankUseCaseImpl.bindGetCoupickProductRankUseCase(): GetCoupickProductRankUseCase

    /**
     * CartStateUseCaseProvider comes from this module's own di.provider.cart package, and it is
     * bound here at the same ViewModel scope as the cart-state use cases further down.
     */
    @Binds
    @ViewModelScoped
    fun CartStateUseCaseProviderImpl.bindCartStateUseCaseProvider(): CartStateUseCaseProvider

    /**
     * This binding belongs to the tabs group, whose other bindings, including the FSP-row removal
     * and refresh keys, appear further down. Its separate placement has no effect.
     */
    @Binds
    @ViewModelScoped
    fun AddFspRowForMultiTabUseCaseImpl.bindAddFspRowForMultiTabUseCase(): AddFspRowForMultiTabUseCase

    /**
     * Clear, insert and update for the common list are bound from search-package implementations.
     * The get, observe and merge interfaces that follow come from the shared common.domain
     * package.
     */
    @Binds
    @ViewModelScoped
    fun UpdateCommonListUseCaseImpl.bindUpdateCommonListUseCase(): UpdateCommonListUseCase

    @Binds
    @ViewModelScoped
    fun ClearCommonListUseCaseImpl.bindClearCommonListUseCase(): ClearCommonListUseCase

    @Binds
    @ViewModelScoped
    fun InsertCommonListUseCaseImpl.bindInsertCommonListUseCase(): InsertCommonListUseCase

    /**
     * This interface and implementation come from common.domain rather than the search packages.
     * If another module installed in ViewModelComponent also bound GetCurrentCommonListUseCase,
     * the build would fail with a duplicate binding.
     */
    @Binds
    @ViewModelScoped
    fun GetCurrentCommonListUseCaseImpl.bindGetCurrentCommonListUseCase(): GetCurrentCommonListUseCase

    /**
     * This observer for the common list is also drawn from common.domain and is cached per
     * ViewModel alongside the getter above.
     */
    @Binds
    @ViewModelScoped
    fun ObserveCommonListUseCaseImpl.bindObserveCommonListUseCase(): ObserveCommonListUseCase

    /**
     * This is the last of the three common.domain bindings, following the same duplicate-binding
     * rule as the two above it.
     */
    @Binds
    @ViewModelScoped
    fun MergeModularWidgetEntityUseCaseImpl.bindMergeModularWidgetEntityUseCase(): MergeModularWidgetEntityUseCase

    @Binds
    @ViewModelScoped
    fun UpdateSmallHitInfoOnDealListUseCaseImpl.bindUpdateSmallHitInfoOnDealListUseCase(): UpdateSmallHitInfoOnDealListUseCase

    /**
     * This binding and the next two make up the multi-tab FSP trio: fetch, get data for a product,
     * and remember a product. All three are cached per ViewModel.
     */
    @Binds
    @ViewModelScoped
    fun FetchMultiTabSimilarProductsUseCaseImpl.bindFetchMultiTabSimilarProductsUseCase(): FetchMultiTabSimilarProductsUseCase

    @Binds
    @ViewModelScoped
    fun GetMultiTabDataForProductUseCaseImpl.bindGetMultiTabDataForProductUseCase(): GetMultiTabDataForProductUseCase

    /**
     * Remembering a product for a later fetch only works across calls if the remembered value
     * outlives a single call. The ViewModel scope here keeps one instance of this use case for the
     * ViewModel's lifetime.
     */
    @Binds
    @ViewModelScoped
    fun RememberProductForFetchingFspUseCaseImpl.bindRememberProductForFetchingFspUseCase(): RememberProductForFetchingFspUseCase

    @Binds
    @ViewModelScoped
    fun GetPickUpWhereYouLeftUseCaseImpl.bindGetPickUpWhereYouLeftUseCase(): GetPickUpWhereYouLeftUseCase

    /**
     * Get, observe and update for cart state are three separate keys. A value written through the
     * update use case reaches the other two only if their implementations share a store.
     */
    @Binds
    @ViewModelScoped
    fun GetCartStateUseCaseImpl.bindGetCartStateUseCase(): GetCartStateUseCase

    @Binds
    @ViewModelScoped
    fun ObserveCartStateUseCaseImpl.bindObserveCartStateUseCase(): ObserveCartStateUseCase

    @Binds
    @ViewModelScoped
    fun UpdateCartStateUseCaseImpl.bindUpdateCartStateUseCase(): UpdateCartStateUseCase

    /**
     * The guided search bindings follow the same three-part pattern as cart state: subscribe, get
     * current and update, each scoped on its own.
     */
    @Binds
    @ViewModelScoped
    fun SubscribeGuidedSearchUseCaseImpl.bindSubscribeGuidedSearchUseCase(): SubscribeGuidedSearchUseCase

    @Binds
    @ViewModelScoped
    fun GetCurrentGuidedSearchUseCaseImpl.bindGetCurrentGuidedSearchUseCase(): GetCurrentGuidedSearchUseCase

    @Binds
    @ViewModelScoped
    fun UpdateGuidedSearchUseCaseImpl.bindUpdateGuidedSearchUseCase(): UpdateGuidedSearchUseCase

    /**
     * The user preference bindings come in two parts, one to change preferences and one to set
     * applied ones, bound to separate implementations.
     */
    @Binds
    @ViewModelScoped
    fun ChangeUserPreferencesUseCaseImpl.bindChangeUserPreferencesUseCase(): ChangeUserPreferencesUseCase

    @Binds
    @ViewModelScoped
    fun SetAppliedUserPreferencesUseCaseImpl.bindSetAppliedUserPreferencesUseCase(): SetAppliedUserPreferencesUseCase

    /**
     * This check and the mark binding below form the adult opt-in pair, both cached per ViewModel.
     */
    @Binds
    @ViewModelScoped
    fun HasUserOptedInForAdultContentUseCaseImpl.bindHasUserOptedInForAdultContentUseCase(): HasUserOptedInForAdultContentUseCase

    @Binds
    @ViewModelScoped
    fun MarkUserOptedInForAdultContentUseCaseImpl.bindMarkUserOptedInForAdultContentUseCase(): MarkUserOptedInForAdultContentUseCase

    /**
     * This is the first of four upper funnel bindings. The repository-update interface among them
     * comes from the search contract package rather than the upperfunnel one, as the imports show.
     */
    @Binds
    @ViewModelScoped
    fun ShowAllAvailableUpperFunnelItemsUseCaseImpl.bindShowAllAvailableUpperFunnelItemsUseCase(): ShowAllAvailableUpperFunnelItemsUseCase

    /**
     * Although the name refers to the upper funnel, this interface and its implementation come
     * from the search packages.
     */
    @Binds
    @ViewModelScoped
    fun UpdateUpperFunnelRepositoriesUseCaseImpl.bindUpdateUpperFunnelRepositoriesUseCase(): UpdateUpperFunnelRepositoriesUseCase

    @Binds
    @ViewModelScoped
    fun ObserveUpperFunnelDataUseCaseImpl.bindObserveUpperFunnelDataUseCase(): ObserveUpperFunnelDataUseCase

    @Binds
    @ViewModelScoped
    fun UpperFunnelProductClickUseCaseImpl.bindUpperFunnelProductClickUseCase(): UpperFunnelProductClickUseCase

    /**
     * Widget state changes are cached per ViewModel like their neighbours.
     */
    @Binds
    @ViewModelScoped
    fun ChangeUWidgetStatesUseCaseImpl.bindChangeUWidgetStatesUseCase(): ChangeUWidgetStatesUseCase

    /**
     * This binding and the next one make up the vehicle pair: one clears data and the other loads
     * a preselected filter.
     */
    @Binds
    @ViewModelScoped
    fun ClearVehicleDataUseCaseImpl.bindClearVehicleDataUseCase(): ClearVehicleDataUseCase

    @Binds
    @ViewModelScoped
    fun LoadVehiclePreselectedFilterUseCaseImpl.bindLoadVehiclePreselectedFilterUseCase(): LoadVehiclePreselectedFilterUseCase

    /**
     * This binding handles filter data after a load result, and the next one saves consolidated
     * filter keys. They are separate keys that a load flow may inject together.
     */
    @Binds
    @ViewModelScoped
    fun UpdateFilterDataOnLoadResultUseCaseImpl.bindUpdateFilterDataOnLoadResultUseCase(): UpdateFilterDataOnLoadResultUseCase

    @Binds
    @ViewModelScoped
    fun SaveConsolidatedFilterKeysUseCaseImpl.bindSaveConsolidatedFilterKeysUseCase(): SaveConsolidatedFilterKeysUseCase

    /**
     * This starts the main tabs group, which runs through the FSP refresh observer. Every binding
     * in it is ViewModel-scoped.
     */
    @Binds
    @ViewModelScoped
    fun UpdateSelectedTabsUseCaseImpl.bindUpdateSelectedTabsUseCase(): UpdateSelectedTabsUseCase

    @Binds
    @ViewModelScoped
    fun UpdateTabDataUseCaseImpl.bindUpdateTabDataUseCase(): UpdateTabDataUseCase

    /**
     * Tab data has separate update and observe keys. A consumer of one does not automatically hold
     * the other.
     */
    @Binds
    @ViewModelScoped
    fun ObserveTabDataUseCaseImpl.bindObserveTabDataUseCase(): ObserveTabDataUseCase

    @Binds
    @ViewModelScoped
    fun UpdateTabScrollPositionUseCaseImpl.bindUpdateTabScrollPositionUseCase(): UpdateTabScrollPositionUseCase

    @Binds
    @ViewModelScoped
    fun GetSelectedTabPositionUseCaseImpl.bindGetSelectedTabPositionUseCase(): GetSelectedTabPositionUseCase

    /**
     * The visible-item count and the scroll position above are tracked through distinct use cases,
     * each with its own cached instance.
     */
    @Binds
    @ViewModelScoped
    fun UpdateTabNumVisibleItemsUseCaseImpl.bindUpdateTabNumVisibleItemsUseCase(): UpdateTabNumVisibleItemsUseCase

    @Binds
    @ViewModelScoped
    fun ObserveHeaderStateUseCaseImpl.bindObserveHeaderStateUseCase(): ObserveHeaderStateUseCase

    @Binds
    @ViewModelScoped
    fun ApplyTabSelectionUseCaseImpl.bindApplyTabSelectionUseCase(): ApplyTabSelectionUseCase

    /**
     * Removing an old FSP row is the counterpart by name of AddFspRowForMultiTabUseCase near the
     * top. Both are bound separately.
     */
    @Binds
    @ViewModelScoped
    fun RemoveOldFspRowForMultitabUseCaseImpl.bindRemoveOldFspRowForMultitabUseCase(): RemoveOldFspRowForMultitabUseCase

    /**
     * The clear and observe bindings for FSP refresh data are separate keys. What one clears is
     * seen by the other only through shared state outside this module.
     */
    @Binds
    @ViewModelScoped
    fun ClearFspRefreshDataUseCaseImpl.bindClearFspRefreshDataUseCase(): ClearFspRefreshDataUseCase

    @Binds
    @ViewModelScoped
    fun ObserveFspRefreshUseCaseImpl.bindObserveFspRefreshUseCase(): ObserveFspRefreshUseCase

    /**
     * This starts the view-type group, which runs through view-type logging. It covers conversion,
     * layout map storage, toggle lists and current view type.
     */
    @Binds
    @ViewModelScoped
    fun ConvertEntityViewTypeUseCaseImpl.bindConvertEntityViewTypeUseCase(): ConvertEntityViewTypeUseCase

    /**
     * This binding comes from the search packages, although its neighbours come from the viewtype
     * packages.
     */
    @Binds
    @ViewModelScoped
    fun UpdateLayoutMapConfigurationStoreUseCaseImpl.bindUpdateLayoutMapConfigurationStoreUseCase(): UpdateLayoutMapConfigurationStoreUseCase

    @Binds
    @ViewModelScoped
    fun SetViewToggleListUseCaseImpl.bindSetViewToggleListUseCase(): SetViewToggleListUseCase

    /**
     * Set, reset and read of the current view type are three separate keys. Their implementations
     * decide whether they act on a common value.
     */
    @Binds
    @ViewModelScoped
    fun SetCurrentViewTypeUseCaseImpl.bindSetCurrentViewTypeUseCase(): SetCurrentViewTypeUseCase

    @Binds
    @ViewModelScoped
    fun ResetCurrentViewTypeUseCaseImpl.bindResetCurrentViewTypeUseCase(): ResetCurrentViewTypeUseCase

    @Binds
    @ViewModelScoped
    fun CurrentViewTypeUseCaseImpl.bindCurrentViewTypeUseCase(): CurrentViewTypeUseCase

    /**
     * The view toggle list has separate set and read keys, bound a few lines apart.
     */
    @Binds
    @ViewModelScoped
    fun ViewToggleListUseCaseImpl.bindViewToggleListUseCase(): ViewToggleListUseCase

    @Binds
    @ViewModelScoped
    fun SendViewTypeLoggingUseCaseImpl.bindSendViewTypeLoggingUseCase(): SendViewTypeLoggingUseCase

    /**
     * This starts the no-hit suggestion group of five bindings: get value, update, clear, update
     * user interest and observe keywords.
     */
    @Binds
    @ViewModelScoped
    fun GetNoHitSuggestionValueUseCaseImpl.bindGetNoHitSuggestionValueUseCase(): GetNoHitSuggestionValueUseCase

    @Binds
    @ViewModelScoped
    fun UpdateNoHitSuggestionsUseCaseImpl.bindUpdateNoHitSuggestionsUseCase(): UpdateNoHitSuggestionsUseCase

    /**
     * The implementation name uses Suggestions in the plural while the interface uses Suggestion
     * in the singular. This line is the only link between them.
     */
    @Binds
    @ViewModelScoped
    fun ClearNoHitSuggestionsUseCaseImpl.bindClearNoHitSuggestionsUseCase(): ClearNoHitSuggestionUseCase

    @Binds
    @ViewModelScoped
    fun UpdateUserInterestInNoHitSuggestedResultUseCaseImpl.bindUpdateUserInterestInNoHitSuggestedResultUseCase(): UpdateUserInterestInNoHitSuggestedResultUseCase

    @Binds
    @ViewModelScoped
    fun ObserveNoHitSuggestedKeywordsUseCaseImpl.bindObserveNoHitSuggestedKeywordsUseCase(): ObserveNoHitSuggestedKeywordsUseCase

    /**
     * This binding and the next one are the remove and subtract cart operations. They are separate
     * keys from the SingleUseCase made by provideQATCUseCase in the companion object.
     */
    @Binds
    @ViewModelScoped
    fun RemoveFromCartUseCaseImpl.bindRemoveFromCartUseCase(): RemoveFromCartUseCase

    @Binds
    @ViewModelScoped
    fun SubtractFromCartUseCaseImpl.bindSubtractFromCartUseCase(): SubtractFromCartUseCase

    /**
     * PUP is used as it stands in the interface name. The list loader is cached per ViewModel.
     */
    @Binds
    @ViewModelScoped
    fun LoadPupListUseCaseImpl.bindLoadPupListUseCase(): LoadPupListUseCase

    /**
     * Static filter requests are a separate key from RequestSearchFilterUseCase and
     * RequestAsyncFilterGroupUseCase.
     */
    @Binds
    @ViewModelScoped
    fun RequestStaticFiltersUseCaseImpl.bindRequestStaticFiltersUseCase(): RequestStaticFiltersUseCase

    /**
     * The loading status use case is cached per ViewModel. Any status it stores is scoped to that
     * ViewModel.
     */
    @Binds
    @ViewModelScoped
    fun SearchFilterLoadingStatusUseCaseImpl.bindSearchFilterLoadingStatusUseCase(): SearchFilterLoadingStatusUseCase

    @Binds
    @ViewModelScoped
    fun UpdateSearchInfoAfterResultUseCaseImpl.bindUpdateSearchInfoAfterResultUseCase(): UpdateSearchInfoAfterResultUseCase

    /**
     * The message box nudging interface has a package of its own, and this is the only binding
     * drawn from it.
     */
    @Binds
    @ViewModelScoped
    fun ShowMessageboxNudgingUseCaseImpl.bindShowMessageboxNudgingUseCase(): ShowMessageboxNudgingUseCase

    /**
     * This starts four bindings that update the search result model, for loading status,
     * expansion, load result and next page. Each has its own implementation.
     */
    @Binds
    @ViewModelScoped
    fun UpdateSearchResultModelLoadingStatusUseCaseImpl.bindUpdateSearchResultModelLoadingStatusUseCase(): UpdateSearchResultModelLoadingStatusUseCase

    @Binds
    @ViewModelScoped
    fun UpdateSearchResultModelOnExpansionUseCaseImpl.bindUpdateSearchResultModelOnExpansionUseCase(): UpdateSearchResultModelOnExpansionUseCase

    @Binds
    @ViewModelScoped
    fun UpdateSearchResultModelOnLoadResultUseCaseImpl.bindUpdateSearchResultModelOnLoadResultUseCase(): UpdateSearchResultModelOnLoadResultUseCase

    @Binds
    @ViewModelScoped
    fun UpdateSearchResultModelOnNextPageResultUseCaseImpl.bindUpdateSearchResultModelOnNextPageResultUseCase(): UpdateSearchResultModelOnNextPageResultUseCase

    @Binds
    @ViewModelScoped
    fun UpdatePaginationUseCaseImpl.bindUpdatePaginationUseCase(): IUpdatePaginationUseCase

    /**
     * The method name leaves out Shortcut, but the key is RecentlyViewedShortcutUseCase, so
     * injection sites must ask for that type.
     */
    @Binds
    @ViewModelScoped
    fun RecentlyViewedShortcutUseCaseImpl.bindRecentlyViewedUseCase(): RecentlyViewedShortcutUseCase

    /**
     * Async filter group requests are bound here. Their results are merged through
     * MergeAsyncFilterGroupListUseCase, which is a separate key bound higher up.
     */
    @Binds
    @ViewModelScoped
    fun RequestAsyncFilterGroupUseCaseImpl.bindRequestAsyncFilterGroupUseCase(): RequestAsyncFilterGroupUseCase

    /**
     * The bottom nudge has separate update and subscribe keys, both scoped per ViewModel.
     */
    @Binds
    @ViewModelScoped
    fun UpdateBottomNudgeUseCaseImpl.bindUpdateBottomNudgeUseCase(): UpdateBottomNudgeUseCase

    @Binds
    @ViewModelScoped
    fun SubscribeBottomNudgeUseCaseImpl.bindSubscribeBottomNudgeUseCase(): SubscribeBottomNudgeUseCase

    /**
     * The toggle, observe, find-similar, get and update wish bindings follow here, apart from the
     * clear binding bound earlier. Declaration order has no effect.
     */
    @Binds
    @ViewModelScoped
    fun ToggleWishUseCaseImpl.bindToggleWishUseCase(): ToggleWishUseCase

    @Binds
    @ViewModelScoped
    fun ObserveWishStateUseCaseImpl.bindObserveWishStateUseCase(): ObserveWishStateUseCase

    /**
     * The method name contains a letter slip, but only the WishFindSimilarProductsUseCase return
     * type matters for resolution.
     */
    @Binds
    @ViewModelScoped
    fun WishFindSimilarProductsUseCaseImpl.bindWishFindSimilarProductsUssCase(): WishFindSimilarProductsUseCase

    @Binds
    @ViewModelScoped
    fun GetWishStateUseCaseImpl.bindGetWishStateUseCase(): GetWishStateUseCase

    @Binds
    @ViewModelScoped
    fun UpdateWishStateUseCaseImpl.bindUpdateWishStateUseCase(): UpdateWishStateUseCase

    /**
     * This interface and its implementation come from the domain.usecase package, together with
     * the image search use cases bound at the end.
     */
    @Binds
    @ViewModelScoped
    fun OpenBottomSheetWithExtraDataMapUseCaseImpl.bindOpenBottomSheetWithExtraDataMapUseCase(): OpenBottomSheetWithExtraDataMapUseCase

    /**
     * The bottom sheet URL use case and the similar-products loader below are distinct keys. Both
     * also differ from FindSimilarProductUseCase, which the companion object provides under its
     * concrete class.
     */
    @Binds
    @ViewModelScoped
    fun GetSimilarProductsBottomSheetUrlUseCaseImpl.bindGetSimilarProductsBottomSheetUrlUseCase(): GetSimilarProductsBottomSheetUrlUseCase

    @Binds
    @ViewModelScoped
    fun LoadSimilarProductsUseCaseImpl.bindLoadSimilarProductsUseCase(): LoadSimilarProductsUseCase

    /**
     * The interface is named GetChildrenAsFilterItemsFromFilterShortcutUseCase, while the
     * implementation is CreateFilterItemsFromChildrenOfFilterShortcutUseCaseImpl. Searching for
     * one name will not find the other, so this line is where they meet.
     */
    @Binds
    @ViewModelScoped
    fun CreateFilterItemsFromChildrenOfFilterShortcutUseCaseImpl.bindGetChildrenAsFilterItemsFromFilterShortcutUseCase(): GetChildrenAsFilterItemsFromFilterShortcutUseCase

    /**
     * This starts the exposed filter group, which runs through scheme-supportable filter updates.
     * Most entries are get and update pairs for filter groups and shortcuts.
     */
    @Binds
    @ViewModelScoped
    fun ResetFilterSelectionUseCaseImpl.bindResetFilterSelectionUseCase(): ResetFilterSelectionUseCase

    @Binds
    @ViewModelScoped
    fun GetFilterGroupItemsUseCaseImpl.bindGetFilterGroupItemsUseCase(): GetFilterGroupItemsUseCase

    /**
     * Shortcut lists with indexes and lists of selected shortcuts are separate keys. The update
     * binding between them is separate from both.
     */
    @Binds
    @ViewModelScoped
    fun GetListOfFilterShortcutsWithIndexesUseCaseImpl.bindGetListOfFilterShortcutsWithIndexesUseCase(): GetListOfFilterShortcutsWithIndexesUseCase

    @Binds
    @ViewModelScoped
    fun UpdateFilterShortcutsUseCaseImpl.bindUpdateFilterShortcutsUseCase(): UpdateFilterShortcutsUseCase

    @Binds
    @ViewModelScoped
    fun GetListOfSelectedFilterShortcutsUseCaseImpl.bindGetListOfSelectedFilterShortcutsUseCase(): GetListOfSelectedFilterShortcutsUseCase

    @Binds
    @ViewModelScoped
    fun CreateFilterGroupItemFromFilterShortcutsUseCaseImpl.bindCreateFilterGroupItemFromFilterShortcutsUseCase(): CreateFilterGroupItemFromFilterShortcutsUseCase

    @Binds
    @ViewModelScoped
    fun UpdateFilterGroupItemsUseCaseImpl.bindUpdateFilterGroupItemsUseCase(): UpdateFilterGroupItemsUseCase

    @Binds
    @ViewModelScoped
    fun GetFilterInfoBasedOnPositionUseCaseImpl.bindGetFilterInfoBasedOnPositionUseCase(): GetFilterInfoBasedOnPositionUseCase

    /**
     * This binding and the next one are the get and update pair for the filter group freeze count.
     */
    @Binds
    @ViewModelScoped
    fun GetFilterGroupFreezeCountUseCaseImpl.bindGetFilterGroupFreezeCountUseCase(): GetFilterGroupFreezeCountUseCase

    @Binds
    @ViewModelScoped
    fun UpdateFilterGroupFreezeCountUseCaseImpl.bindUpdateFilterGroupFreezeCountUseCase(): UpdateFilterGroupFreezeCountUseCase

    @Binds
    @ViewModelScoped
    fun GetFilterGroupCountIfFoldedUseCaseImpl.bindGetFilterGroupCountIfFoldedUseCase(): GetFilterGroupCountIfFoldedUseCase

    /**
     * The implementation says FilterItemGroup while the interface says FilterGroup. The binding
     * joins them despite the different wording.
     */
    @Binds
    @ViewModelScoped
    fun UpdateFoldedFilterItemGroupCountUseCaseImpl.bindUpdateFoldedFilterGroupCountUseCase(): UpdateFoldedFilterGroupCountUseCase

    /**
     * Click logging info and group logging updates are bound separately. A consumer that logs both
     * must inject both.
     */
    @Binds
    @ViewModelScoped
    fun GetFilterClickLoggingInfoUseCaseImpl.bindGetFilterClickLoggingInfoUseCase(): GetFilterClickLoggingInfoUseCase

    @Binds
    @ViewModelScoped
    fun UpdateFilterGroupLoggingUseCaseImpl.bindUpdateFilterGroupLoggingUseCase(): UpdateFilterGroupLoggingUseCase

    /**
     * The interface comes from the filter package, while its neighbours come from the exposed
     * filter package.
     */
    @Binds
    @ViewModelScoped
    fun UpdateSchemeSupportableFilterUseCaseImpl.bindUpdateSchemeSupportableFilterUseCase(): UpdateSchemeSupportableFilterUseCase

    /**
     * This click use case and GetPickUpWhereYouLeftUseCase, bound earlier, come from the same
     * package but are separate keys.
     */
    @Binds
    @ViewModelScoped
    fun PickUpWhereYouLeftItemClickUseCaseImpl.bindPickUpWhereYouLeftItemClickUseCase(): PickUpWhereYouLeftItemClickUseCase

    /**
     * The DCO and regular search home banner fetchers are separate keys with separate
     * implementations.
     */
    @Binds
    @ViewModelScoped
    fun FetchDcoSearchHomeBannerUseCaseImpl.bindFetchDcoSearchHomeBannerUseCase(): FetchDcoSearchHomeBannerUseCase

    @Binds
    @ViewModelScoped
    fun FetchSearchHomeBannerUseCaseImpl.bindFetchSearchHomeBannerUseCase(): FetchSearchHomeBannerUseCase

    /**
     * Carrot is used as it stands. This is the only binding drawn from that package.
     */
    @Binds
    @ViewModelScoped
    fun SetCarrotBannerPitchIdUseCaseImpl.bindSetCarrotBannerPitchIdUseCase(): SetCarrotBannerPitchIdUseCase

    companion object {
        /**
         * This builds the query builder by hand from four graph dependencies, passed in the order
         * its constructor expects. Because it is scoped, each ViewModel gets one builder, shared
         * by every class in that ViewModel that injects SearchRequestQueryBuilder.
         */
        @Provides
        @ViewModelScoped
        fun createSearchRequestQueryBuilder(
            urlParamsBuilderProvider: UrlParamsBuilderProvider,
            commonGsonProvider: CommonGsonProvider,
            linkParser: LinkParser,
            memberManager: MemberManager,
        ): SearchRequestQueryBuilder {
            return SearchRequestQueryBuilder(
                urlParamsBuilderProvider,
                commonGsonProvider,
                linkParser,
                memberManager,
            )
        }

        /**
         * This returns a factory rather than an interceptor. The Provider is cached once per
         * ViewModel, but each time its lambda runs it calls the private helper and creates a new
         * LoadPartialWidgetTTIInterceptorImpl. A caller that needs the same interceptor across
         * several loads must keep the instance it received. The key is the bare Provider type, so
         * no other binding of that type can exist in this component.
         */
        @Provides
        @ViewModelScoped
        fun createTtiInterceptorProvider(): Provider {
            // The lambda is converted to a Provider, and nothing is constructed until the Provider
            // is invoked. Creating this binding therefore builds no interceptor up front.
            return Provider { createPartialWidgetTtiInterceptor() }
        }

        /**
         * FindSimilarProductUseCase is a concrete class served under its own type rather than an
         * interface. Its SchedulersProvider input is the same graph binding that
         * provideQATCUseCase receives as appSchedulerProvider.
         */
        @Provides
        @ViewModelScoped
        fun createFindSimilarProductUseCase(
            fspInteractor: IFindSimilarProductsInteractor,
            findSimilarProductsAddToCartChecker: FindSimilarProductsAddToCartChecker,
            similarProductShortcutRepository: SimilarProductShortcutRepository,
            schedulersProvider: SchedulersProvider,
        ): FindSimilarProductUseCase {
            return FindSimilarProductUseCase(
                fspInteractor,
                findSimilarProductsAddToCartChecker,
                similarProductShortcutRepository,
                schedulersProvider,
            )
        }

        /**
         * This helper has no Dagger annotation, so only the lambda in createTtiInterceptorProvider
         * calls it. It returns the interface type, which keeps implementation-only members out of
         * reach of callers.
         */
        private fun createPartialWidgetTtiInterceptor(): LoadPartialWidgetTTIInterceptor =
            LoadPartialWidgetTTIInterceptorImpl()

        /**
         * This provider takes no dependencies and constructs one logger per ViewModel. No other
         * provider in this file takes the logger as a parameter.
         */
        @Provides
        @ViewModelScoped
        fun createPartialWidgetLoadingMetricsLogger(): PartialWidgetLoadingMetricsLogger =
            PartialWidgetLoadingMetricsLoggerImpl()

        /**
         * This derives a client for image uploads. newBuilder keeps the configuration of the
         * client returned by the factory, including any interceptors, and replaces only the three
         * timeouts. Because the binding is scoped, each ViewModel that needs an ImageUploadHelper
         * builds and keeps its own client.
         */
        @Provides
        @ViewModelScoped
        fun createImageUploadHelper(): ImageUploadHelper {
            // OkHttp applies these limits per operation: 30 seconds to connect, 60 seconds for
            // each write while sending the body, and 30 seconds for each read of the response. For
            // example, an upload that takes 90 seconds in total still succeeds, provided no single
            // write blocks for more than 60 seconds.
            val client = OkHttpClientFactoryImpl()
                .newInstance()
                .newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()
            // The configured client is handed to the helper's constructor. This factory is the
            // only place in this file where the upload timeouts are set.
            return ImageUploadHelper(client)
        }

        @Provides
        @ViewModelScoped
        fun createObjectDetectionInferenceEngine(
            dynamicModuleRepository: DynamicModuleRepository,
            objectDetectorInterpreterOptionProvider: ObjectDetectorInterpreterOptionProvider,
        ): ObjectDetectionInferenceEngine = ObjectDetectionInferenceEngineImpl(
            dynamicModuleRepository,
            objectDetectorInterpreterOptionProvider,
        )

        /**
         * This chooses the V2 implementation for ObjectDetectorRepository and passes it the engine
         * from the provider above. The CoroutineDispatcher parameter has no qualifier, so Dagger
         * matches it to the single unqualified CoroutineDispatcher binding in the graph. The name
         * ioDispatcher has no effect on that match, and a second unqualified dispatcher binding
         * would stop the graph from building.
         */
        @Provides
        @ViewModelScoped
        fun createObjectDetectorRepository(
            objectDetectionModelDataSource: ObjectDetectionModelDataSource,
            objectDetectionInferenceEngine: ObjectDetectionInferenceEngine,
            crashlyticsWrapper: CrashlyticsWrapper,
            relativeTimeProvider: RelativeTimeProvider,
            ioDispatcher: CoroutineDispatcher,
        ): ObjectDetectorRepository = ObjectDetectorRepositoryImplV2(
            objectDetectionModelDataSource,
            objectDetectionInferenceEngine,
            crashlyticsWrapper,
            relativeTimeProvider,
            ioDispatcher,
        )

        @Provides
        @ViewModelScoped
        fun createImageCoordinatesTransformCalculator(
            @ApplicationContext context: Context
        ): ImageCoordinatesTransformCalculator = ImageCoordinatesTransformCalculator(context)

        /**
         * This assembles the use case through QATCUseCaseProvider. Its five arguments are the cart
         * data store, a new add-cart interactor, a new cart handler, the cart service and the
         * schedulers, in that positional order. Because the binding is scoped, the new-prefixed
         * calls run once per ViewModel. The key is the bare SingleUseCase type, so every injection
         * of SingleUseCase in this component receives this object, and no other SingleUseCase
         * binding can exist alongside it.
         */
        @Provides
        @ViewModelScoped
        fun provideQATCUseCase(
            qatcUseCaseProvider: QATCUseCaseProvider,
            cartModelProvider: CartModelProvider,
            plpModelProvider: PlpModelProvider,
            appSchedulerProvider: SchedulersProvider,
            cartService: ICartService
        ): SingleUseCase = qatcUseCaseProvider.createQATCUseCase(
            cartModelProvider.getCartDataStore(),
            plpModelProvider.newAddCartInteractor(),
            cartModelProvider.newCartHandler(),
            cartService,
            appSchedulerProvider,
        )
    }

    /**
     * These image-search bindings come after the companion object. Their position inside the
     * interface makes no difference to Dagger, and they share the same ViewModel scope as
     * everything above.
     */
    @Binds
    @ViewModelScoped
    fun ImageSearchFilterUseCaseImpl.bindImageSearchFilterUseCase(): ImageSearchFilterUseCase

    /**
     * A domain-layer interface is bound here to a data-layer implementation, so domain code can
     * depend on ImageSearchPreprocessRepository without importing the data package.
     */
    @Binds
    @ViewModelScoped
    fun ImageSearchPreprocessRepositoryImpl.bindImageSearchPreprocessRepository(): ImageSearchPreprocessRepository

    /**
     * Unlike the preprocess repository above, this interface comes from the data layer's contract
     * package, so both the interface and the implementation sit in data packages.
     */
    @Binds
    @ViewModelScoped
    fun ImageSearchRepositoryImpl.bindImageSearchRepository(): ImageSearchRepository

    @Binds
    @ViewModelScoped
    fun ImageSearchUseCaseImpl.bindImageSearchUseCase(): ImageSearchUseCase

    /**
     * This binding feeds createObjectDetectionInferenceEngine in the companion object. Replacing
     * this implementation changes the options that engine is constructed with.
     */
    @Binds
    @ViewModelScoped
    fun ObjectDetectorInterpreterOptionProviderImpl.bindObjectDetectorInterpreterOptionProvider(): ObjectDetectorInterpreterOptionProvider

    /**
     * The image search data source is bound here. The object detection model data source used by
     * createObjectDetectorRepository is not among the bindings in this file.
     */
    @Binds
    @ViewModelScoped
    fun ImageSearchDataSourceImpl.bindImageSearchDataSource(): ImageSearchDataSource

    /**
     * The preprocessing use case comes from the domain.usecase package and is cached per ViewModel
     * like the other image-search keys.
     */
    @Binds
    @ViewModelScoped
    fun ImagePreprocessingUseCaseImpl.bindImagePreprocessingUseCase(): ImagePreprocessingUseCase

    /**
     * This binding and the two after it are the only ones in this file whose implementation names
     * carry the TfLite or TFLite prefix. Callers see only the generic ObjectDetectionUseCase,
     * ObjectDetectorPostProcessor and ObjectDetectorImagePreprocessor types.
     */
    @Binds
    @ViewModelScoped
    fun TfLiteObjectDetectionUseCaseImpl.bindObjectDetectionUseCase(): ObjectDetectionUseCase

    /**
     * The method name refers to an image postprocessor, but the key is
     * ObjectDetectorPostProcessor. As elsewhere in this module, only the return type decides which
     * injections this binding serves.
     */
    @Binds
    @ViewModelScoped
    fun TFLiteObjectDetectionPostProcessor.bindObjectDetectorImagePostprocessor(): ObjectDetectorPostProcessor

    /**
     * The preprocessor is bound under ObjectDetectorImagePreprocessor, which is a different
     * interface from ImagePreprocessingUseCase above. The two keys are resolved independently.
     */
    @Binds
    @ViewModelScoped
    fun TFLiteObjectDetectorPreprocessor.bindObjectDetectorImagePreprocessor(): ObjectDetectorImagePreprocessor
}
