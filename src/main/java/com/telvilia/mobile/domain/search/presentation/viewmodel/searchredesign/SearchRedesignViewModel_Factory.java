/*
 * Builds a SearchRedesignViewModel for Dagger from 58 collaborators, each held behind its own
 * Provider. Control runs from get(), which asks every provider for one value in field order, into
 * newInstance(), which hands those values unchanged and in the same order to the view model's
 * constructor. The class keeps no state beyond the provider references and adds no logic of its
 * own. Any change to the constructor's parameter list must therefore be mirrored in three places
 * here: the field list, the argument list in get() and the parameter list of newInstance().
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign;

import com.telvilia.mobile.common.domain.LoadDefaultLayoutMapUseCase;
import com.telvilia.mobile.common.domain.similarproductshortcut.ClearSimilarProductShortcutUseCase;
import com.telvilia.mobile.common.event.webevent.IWebEventStore;
import com.telvilia.mobile.common.logger.FacebookLogger;
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger;
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.module.WishDataStore;
import com.telvilia.mobile.commonui.widget.recyclerview.MultipleRecyclerViewsScrollSyncManager;
import com.telvilia.mobile.domain.search.data.datasource.banner.AdBannerDcoDataSource;
import com.telvilia.mobile.domain.search.data.datasource.wish.SearchWishInteractor;
import com.telvilia.mobile.domain.search.data.repository.contract.autocomplete.AutoCompleteRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchTabRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.similarexpandablebutton.SimilarExpandableButtonRepository;
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;
import com.telvilia.mobile.domain.search.di.provider.guidedsearch.GuidedSearchUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.recentkeyword.RecentKeywordUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.search.SearchRedesignUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.searchheader.SearchHeaderUseCaseProvider;
import com.telvilia.mobile.domain.search.domain.contract.engmode.EngModeUseCase;
import com.telvilia.mobile.domain.search.domain.contract.loyalty.ConsumePendingLoyaltyReloadContextUseCase;
import com.telvilia.mobile.domain.search.domain.contract.loyalty.SavePendingLoyaltyReloadContextUseCase;
import com.telvilia.mobile.domain.search.domain.contract.rank.RankCoupickProductUseCase;
import com.telvilia.mobile.domain.search.domain.contract.rank.RankProductUseCase;
import com.telvilia.mobile.domain.search.domain.contract.rank.ResetProductRankUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.SearchTabsUseCaseProvider;
import com.telvilia.mobile.domain.search.domain.contract.userpreference.ChangeUserPreferencesUseCase;
import com.telvilia.mobile.domain.search.domain.contract.wish.ClearWishStateUseCase;
import com.telvilia.mobile.domain.search.domain.feature.LegoActionHandlingFeature;
import com.telvilia.mobile.domain.search.domain.impl.preload.PreBuildGsonTypeAdapterUseCase;
import com.telvilia.mobile.domain.search.monitoring.logger.marketingsupportlogger.MarketingSupportLoggerForSearch;
import com.telvilia.mobile.domain.search.monitoring.logger.nohit.NoHitLogger;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTracking;
import com.telvilia.mobile.domain.search.presentation.resource.SearchStringResources;
import com.telvilia.mobile.domain.search.presentation.stream.AppBarViewStateStream;
import com.telvilia.mobile.domain.search.presentation.stream.CategoryBoxViewStateStream;
import com.telvilia.mobile.domain.search.presentation.stream.ContributionActionStream;
import com.telvilia.mobile.domain.search.presentation.stream.ImeUIStream;
import com.telvilia.mobile.domain.search.presentation.stream.LayoutConfigurationUIStream;
import com.telvilia.mobile.domain.search.presentation.stream.ProgressBarEventUIStream;
import com.telvilia.mobile.domain.search.presentation.stream.ScreenFinishActionStream;
import com.telvilia.mobile.domain.search.presentation.stream.SearchResultHeaderViewStateStream;
import com.telvilia.mobile.domain.search.presentation.stream.SimpleUIStream;
import com.telvilia.mobile.domain.search.presentation.stream.ToastUIStream;
import com.telvilia.mobile.domain.search.presentation.viewmodel.filter.SearchTagTypeValidator;
import com.telvilia.mobile.domain.travel.common.scheme.TravelRedirectSchemeABTestCondition;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata record that this binding carries no scope annotation and that
 * its constructor inputs are not qualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchRedesignViewModel_Factory implements Factory<SearchRedesignViewModel> {
  /**
   * The providers are declared in the exact order of the view model's constructor parameters, and
   * get() reads them in this same order, so the field order is the argument order.
   */
  private Provider<SearchStringResources> searchStringResourcesProvider;

  private Provider<RankProductUseCase> rankProductUseCaseProvider;

  private Provider<ResetProductRankUseCase> resetProductRankUseCaseProvider;

  private Provider<ClearWishStateUseCase> clearWishStateUseCaseProvider;

  private Provider<RankCoupickProductUseCase> rankCoupickProductUseCaseProvider;

  private Provider<SearchTracking> searchTrackingProvider;

  private Provider<RecentKeywordUseCaseProvider> recentKeywordUseCaseProvider;

  private Provider<SearchWishInteractor> searchWishInteractorProvider;

  private Provider<WishDataStore> wishDataStoreProvider;

  /**
   * This is the first of eight SimpleUIStream providers, numbered 1 to 8. Because they share one
   * type, only their position in the argument list decides which constructor parameter each feeds,
   * and the compiler cannot catch a swap. For example, simpleUIStreamProvider1 is the 10th
   * argument and simpleUIStreamProvider2 the 16th; exchanging them in get() still compiles but
   * hands each stream to the other's parameter.
   */
  private Provider<SimpleUIStream> simpleUIStreamProvider1;

  private Provider<SearchRedesignUseCaseProvider> searchRedesignUseCaseProvider;

  private Provider<MarketingSupportLoggerForSearch> marketingSupportLoggerProvider;

  private Provider<SearchResultModel> searchResultModelProvider;

  private Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  private Provider<ContributionActionStream> contributionActionStreamProvider;

  private Provider<SimpleUIStream> simpleUIStreamProvider2;

  private Provider<SimpleUIStream> simpleUIStreamProvider3;

  private Provider<ScreenFinishActionStream> screenFinishActionStreamProvider;

  private Provider<CategoryBoxViewStateStream> categoryBoxViewStateStreamProvider;

  private Provider<AppBarViewStateStream> appBarViewStateStreamProvider;

  private Provider<LayoutConfigurationUIStream> layoutConfigurationUIStreamProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<ProgressBarEventUIStream> progressBarEventUIStreamProvider;

  private Provider<SimpleUIStream> simpleUIStreamProvider4;

  private Provider<SearchResultHeaderViewStateStream> searchResultHeaderViewStateStreamProvider;

  private Provider<SimpleUIStream> simpleUIStreamProvider5;

  private Provider<ImeUIStream> imeUIStreamProvider;

  private Provider<ToastUIStream> toastUIStreamProvider;

  private Provider<FacebookLogger> facebookLoggerProvider;

  private Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider;

  private Provider<MarketingAnalyticLogger> marketingAnalyticLoggerProvider;

  private Provider<SimpleUIStream> simpleUIStreamProvider6;

  private Provider<AutoCompleteRepository> autoCompleteRepositoryProvider;

  /**
   * This is a provider of a provider object: get() yields the GuidedSearchUseCaseProvider itself,
   * and the view model receives that whole object rather than a single use case.
   */
  private Provider<GuidedSearchUseCaseProvider> guidedSearchUseCaseProviderProvider;

  private Provider<SearchInfoRepository> searchInfoRepositoryProvider;

  /**
   * Like the guided-search field, the doubled name means get() returns the
   * SearchHeaderUseCaseProvider object, not an individual header use case.
   */
  private Provider<SearchHeaderUseCaseProvider> searchHeaderUseCaseProviderProvider;

  private Provider<SimpleUIStream> simpleUIStreamProvider7;

  private Provider<NoHitLogger> noHitLoggerProvider;

  /**
   * The field is typed by the Loggable type nested in SearchContract, so whatever implementation
   * the graph binds to that type is what the view model logs through.
   */
  private Provider<SearchContract.Loggable> loggableProvider;

  private Provider<SearchTabsUseCaseProvider> searchTabsUseCaseProviderProvider;

  private Provider<SearchTabRepository> searchTabRepositoryProvider;

  private Provider<ChangeUserPreferencesUseCase> changeUserPreferencesUseCaseProvider;

  private Provider<TravelRedirectSchemeABTestCondition> travelRedirectSchemeConditionProvider;

  private Provider<SearchTagTypeValidator> searchTagTypeValidatorProvider;

  private Provider<LoadDefaultLayoutMapUseCase> loadDefaultLayoutMapUseCaseProvider;

  private Provider<IWebEventStore> webEventStoreProvider;

  private Provider<MemberManager> memberManagerProvider;

  private Provider<ClearSimilarProductShortcutUseCase> clearSimilarProductShortcutUseCaseProvider;

  private Provider<LegoActionHandlingFeature> legoActionHandlingFeatureProvider;

  private Provider<FeatureFlagMap> featureFlagMapProvider;

  private Provider<SimilarExpandableButtonRepository> similarExpandableButtonRepositoryProvider;

  private Provider<EngModeUseCase> engModeUseCaseProvider;

  private Provider<PreBuildGsonTypeAdapterUseCase> preBuildGsonTypeAdapterUseCaseProvider;

  private Provider<MultipleRecyclerViewsScrollSyncManager> multipleRecyclerViewsScrollSyncManagerProvider;

  private Provider<AdBannerDcoDataSource> adBannerDcoDataSourceProvider;

  /**
   * The eighth and last SimpleUIStream provider sits at position 56, between the ad banner data
   * source and the loyalty use cases, to match the constructor's 56th parameter.
   */
  private Provider<SimpleUIStream> simpleUIStreamProvider8;

  /**
   * The two loyalty reload-context use cases fill the last two constructor slots, with save before
   * consume. A new dependency added after them has to be appended at the end of the get() call and
   * of newInstance() as well.
   */
  private Provider<SavePendingLoyaltyReloadContextUseCase> savePendingLoyaltyReloadContextUseCaseProvider;

  private Provider<ConsumePendingLoyaltyReloadContextUseCase> consumePendingLoyaltyReloadContextUseCaseProvider;

  /**
   * Each call asks every provider for a value at call time and caches nothing. newInstance always
   * uses new, so two get() calls produce two distinct view models, while whether they share
   * dependencies depends on how each provider is bound.
   */
  @Override
  public SearchRedesignViewModel get() {
    // Java evaluates the arguments left to right, so the providers are invoked in field order. If
    // one provider's get() throws, the providers after it are never called and no view model is
    // built.
    return newInstance(searchStringResourcesProvider.get(), rankProductUseCaseProvider.get(), resetProductRankUseCaseProvider.get(), clearWishStateUseCaseProvider.get(), rankCoupickProductUseCaseProvider.get(), searchTrackingProvider.get(), recentKeywordUseCaseProvider.get(), searchWishInteractorProvider.get(), wishDataStoreProvider.get(), simpleUIStreamProvider1.get(), searchRedesignUseCaseProvider.get(), marketingSupportLoggerProvider.get(), searchResultModelProvider.get(), searchFilterRepositoryProvider.get(), contributionActionStreamProvider.get(), simpleUIStreamProvider2.get(), simpleUIStreamProvider3.get(), screenFinishActionStreamProvider.get(), categoryBoxViewStateStreamProvider.get(), appBarViewStateStreamProvider.get(), layoutConfigurationUIStreamProvider.get(), crashlyticsWrapperProvider.get(), progressBarEventUIStreamProvider.get(), simpleUIStreamProvider4.get(), searchResultHeaderViewStateStreamProvider.get(), simpleUIStreamProvider5.get(), imeUIStreamProvider.get(), toastUIStreamProvider.get(), facebookLoggerProvider.get(), firebaseAnalyticsLoggerProvider.get(), marketingAnalyticLoggerProvider.get(), simpleUIStreamProvider6.get(), autoCompleteRepositoryProvider.get(), guidedSearchUseCaseProviderProvider.get(), searchInfoRepositoryProvider.get(), searchHeaderUseCaseProviderProvider.get(), simpleUIStreamProvider7.get(), noHitLoggerProvider.get(), loggableProvider.get(), searchTabsUseCaseProviderProvider.get(), searchTabRepositoryProvider.get(), changeUserPreferencesUseCaseProvider.get(), travelRedirectSchemeConditionProvider.get(), searchTagTypeValidatorProvider.get(), loadDefaultLayoutMapUseCaseProvider.get(), webEventStoreProvider.get(), memberManagerProvider.get(), clearSimilarProductShortcutUseCaseProvider.get(), legoActionHandlingFeatureProvider.get(), featureFlagMapProvider.get(), similarExpandableButtonRepositoryProvider.get(), engModeUseCaseProvider.get(), preBuildGsonTypeAdapterUseCaseProvider.get(), multipleRecyclerViewsScrollSyncManagerProvider.get(), adBannerDcoDataSourceProvider.get(), simpleUIStreamProvider8.get(), savePendingLoyaltyReloadContextUseCaseProvider.get(), consumePendingLoyaltyReloadContextUseCaseProvider.get());
  }

  /**
   * This static entry point builds the view model from ready instances without any Provider. The
   * parameters keep the Provider suffix in their names even though they receive plain instances,
   * and each parameter's position must match the field of the same name.
   */
  public static SearchRedesignViewModel newInstance(SearchStringResources searchStringResources,
      RankProductUseCase rankProductUseCase, ResetProductRankUseCase resetProductRankUseCase,
      ClearWishStateUseCase clearWishStateUseCase,
      RankCoupickProductUseCase rankCoupickProductUseCase, SearchTracking searchTracking,
      RecentKeywordUseCaseProvider recentKeywordUseCaseProvider,
      SearchWishInteractor searchWishInteractor, WishDataStore wishDataStore,
      SimpleUIStream simpleUIStreamProvider1,
      SearchRedesignUseCaseProvider searchRedesignUseCaseProvider,
      MarketingSupportLoggerForSearch marketingSupportLoggerProvider,
      SearchResultModel searchResultModelProvider,
      SearchFilterRepository searchFilterRepositoryProvider,
      ContributionActionStream contributionActionStreamProvider,
      SimpleUIStream simpleUIStreamProvider2, SimpleUIStream simpleUIStreamProvider3,
      ScreenFinishActionStream screenFinishActionStreamProvider,
      CategoryBoxViewStateStream categoryBoxViewStateStreamProvider,
      AppBarViewStateStream appBarViewStateStreamProvider,
      LayoutConfigurationUIStream layoutConfigurationUIStreamProvider,
      CrashlyticsWrapper crashlyticsWrapperProvider,
      ProgressBarEventUIStream progressBarEventUIStreamProvider,
      SimpleUIStream simpleUIStreamProvider4,
      SearchResultHeaderViewStateStream searchResultHeaderViewStateStreamProvider,
      SimpleUIStream simpleUIStreamProvider5, ImeUIStream imeUIStreamProvider,
      ToastUIStream toastUIStreamProvider, FacebookLogger facebookLoggerProvider,
      FirebaseAnalyticsLogger firebaseAnalyticsLoggerProvider,
      MarketingAnalyticLogger marketingAnalyticLoggerProvider,
      SimpleUIStream simpleUIStreamProvider6,
      AutoCompleteRepository autoCompleteRepositoryProvider,
      GuidedSearchUseCaseProvider guidedSearchUseCaseProviderProvider,
      SearchInfoRepository searchInfoRepositoryProvider,
      SearchHeaderUseCaseProvider searchHeaderUseCaseProviderProvider,
      SimpleUIStream simpleUIStreamProvider7, NoHitLogger noHitLoggerProvider,
      SearchContract.Loggable loggableProvider, SearchTabsUseCaseProvider searchTabsUseCaseProviderProvider,
      SearchTabRepository searchTabRepositoryProvider,
      ChangeUserPreferencesUseCase changeUserPreferencesUseCaseProvider,
      TravelRedirectSchemeABTestCondition travelRedirectSchemeConditionProvider,
      SearchTagTypeValidator searchTagTypeValidatorProvider,
      LoadDefaultLayoutMapUseCase loadDefaultLayoutMapUseCaseProvider,
      IWebEventStore webEventStoreProvider, MemberManager memberManagerProvider,
      ClearSimilarProductShortcutUseCase clearSimilarProductShortcutUseCaseProvider,
      LegoActionHandlingFeature legoActionHandlingFeatureProvider,
      FeatureFlagMap featureFlagMapProvider,
      SimilarExpandableButtonRepository similarExpandableButtonRepositoryProvider,
      EngModeUseCase engModeUseCaseProvider,
      PreBuildGsonTypeAdapterUseCase preBuildGsonTypeAdapterUseCaseProvider,
      MultipleRecyclerViewsScrollSyncManager multipleRecyclerViewsScrollSyncManagerProvider,
      AdBannerDcoDataSource adBannerDcoDataSourceProvider,
      SimpleUIStream simpleUIStreamProvider8,
      SavePendingLoyaltyReloadContextUseCase savePendingLoyaltyReloadContextUseCaseProvider,
      ConsumePendingLoyaltyReloadContextUseCase consumePendingLoyaltyReloadContextUseCaseProvider) {
    // All 58 arguments pass straight to the constructor with no null checks, conversion or
    // reordering, so a null argument reaches the view model as is.
    return new SearchRedesignViewModel(searchStringResources, rankProductUseCase, resetProductRankUseCase, clearWishStateUseCase, rankCoupickProductUseCase, searchTracking, recentKeywordUseCaseProvider, searchWishInteractor, wishDataStore, simpleUIStreamProvider1, searchRedesignUseCaseProvider, marketingSupportLoggerProvider, searchResultModelProvider, searchFilterRepositoryProvider, contributionActionStreamProvider, simpleUIStreamProvider2, simpleUIStreamProvider3, screenFinishActionStreamProvider, categoryBoxViewStateStreamProvider, appBarViewStateStreamProvider, layoutConfigurationUIStreamProvider, crashlyticsWrapperProvider, progressBarEventUIStreamProvider, simpleUIStreamProvider4, searchResultHeaderViewStateStreamProvider, simpleUIStreamProvider5, imeUIStreamProvider, toastUIStreamProvider, facebookLoggerProvider, firebaseAnalyticsLoggerProvider, marketingAnalyticLoggerProvider, simpleUIStreamProvider6, autoCompleteRepositoryProvider, guidedSearchUseCaseProviderProvider, searchInfoRepositoryProvider, searchHeaderUseCaseProviderProvider, simpleUIStreamProvider7, noHitLoggerProvider, loggableProvider, searchTabsUseCaseProviderProvider, searchTabRepositoryProvider, changeUserPreferencesUseCaseProvider, travelRedirectSchemeConditionProvider, searchTagTypeValidatorProvider, loadDefaultLayoutMapUseCaseProvider, webEventStoreProvider, memberManagerProvider, clearSimilarProductShortcutUseCaseProvider, legoActionHandlingFeatureProvider, featureFlagMapProvider, similarExpandableButtonRepositoryProvider, engModeUseCaseProvider, preBuildGsonTypeAdapterUseCaseProvider, multipleRecyclerViewsScrollSyncManagerProvider, adBannerDcoDataSourceProvider, simpleUIStreamProvider8, savePendingLoyaltyReloadContextUseCaseProvider, consumePendingLoyaltyReloadContextUseCaseProvider);
  }
}
