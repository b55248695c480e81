/*
 * Copies dependencies into a SearchFragment instance: each of the 73 Provider fields feeds one
 * static setter, and injectMembers walks them in a fixed order and writes one fragment field per
 * step. For 68 of them it calls get() during injection, so the fragment receives ready objects.
 * Four raw providers are handed over unresolved, and one is turned into a Lazy, so for those five
 * the fragment decides when a value is produced. The public static setters can also be called on
 * their own to assign a single field. Because they write the fragment's fields directly, those
 * fields must be reachable from this package.
 */
package com.telvilia.mobile.domain.search.presentation.view.search;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.configuration.LayoutMapConfigurationStore;
import com.telvilia.mobile.common.data.repository.DefaultLayoutMapRepository;
import com.telvilia.mobile.common.domain.compass.CompassDataController;
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.lego.LegoExposureManager;
import com.telvilia.mobile.common.logger.AutoEasyLoginLogger;
import com.telvilia.mobile.common.logger.AvailabilityLogger;
import com.telvilia.mobile.common.logger.image.ImageLoadsPerfLogDecoratorProvider;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.util.NetworkInfoProvider;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.WishBottomSheetFragmentActionHandler;
import com.telvilia.mobile.commonui.filter.FilterViewController;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.logger.productunit.logger.ProductUnitImpressionLogger;
import com.telvilia.mobile.commonui.module.WidgetDataStore;
import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTracker;
import com.telvilia.mobile.commonui.rds.mvvm.data.source.ProductUnitCartDataSource;
import com.telvilia.mobile.commonui.rds.renderengine.template.layoutmap.ULayoutMapConfigurationStore;
import com.telvilia.mobile.commonui.template.LegoDOMConfig;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory;
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.commonui.widget.commonlist.ViewHolderBuildingTimeTracker;
import com.telvilia.mobile.commonui.widget.commonlist.handler.BasicNavigator;
import com.telvilia.mobile.commonui.widget.reco.RecoLoggingHelper;
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager;
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest;
import com.telvilia.mobile.domain.advertising.logger.AdUELogger;
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager;
import com.telvilia.mobile.domain.mycoupang.common.MyCoupangIntentUtil;
import com.telvilia.mobile.domain.sdp.interfaces.module.SdpModelProvider;
import com.telvilia.mobile.domain.sdp.interfaces.widget.commonlistpopup.CommonListPopupBuilder;
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBar;
import com.telvilia.mobile.domain.sdp.interfaces.widget.wowloading.WowCompleteLoadingFragmentBuilder;
import com.telvilia.mobile.domain.search.data.datasource.redirectkeyword.RedirectKeywordInteractor;
import com.telvilia.mobile.domain.search.data.repository.contract.comparison.ComparisonStateRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository;
import com.telvilia.mobile.domain.search.monitoring.logger.ImpressionHandler;
import com.telvilia.mobile.domain.search.monitoring.logger.ProductCarouselLogger;
import com.telvilia.mobile.domain.search.monitoring.logger.SearchAutoCompleteLogger;
import com.telvilia.mobile.domain.search.monitoring.logger.paginationlogger.IPaginationLogger;
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger.browsedurtion.SearchExitMethodTracker;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger;
import com.telvilia.mobile.domain.search.monitoring.tti.searchlatency.SearchLatencyAddImageLoadTrackerInteractor;
import com.telvilia.mobile.domain.search.presentation.event.SearchPageLevelEventBinderHandler;
import com.telvilia.mobile.domain.search.presentation.navigation.landing.SearchRouter;
import com.telvilia.mobile.domain.search.presentation.preload.SearchViewPreloader;
import com.telvilia.mobile.domain.search.presentation.resource.SearchStringResources;
import com.telvilia.mobile.domain.search.presentation.stream.ContributionActionStream;
import com.telvilia.mobile.domain.search.presentation.view.filter.DummyHeaderBehavior;
import com.telvilia.mobile.domain.search.presentation.view.filter.ExposeShortcutBehavior;
import com.telvilia.mobile.domain.search.presentation.view.filter.ResultShortcutBehavior;
import com.telvilia.mobile.domain.search.presentation.view.filter.ServiceShortcutBehavior;
import com.telvilia.mobile.domain.search.presentation.view.filter.guidedsearchbar.GuidedSearchBehavior;
import com.telvilia.mobile.image.loader.ImageLoadRequester;
import com.telvilia.mobile.image.logging.ImageLoadsPerformanceReporter;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * The names listed in QualifierMetadata mark bindings that are told apart by qualifier as well as
 * by type, so an unqualified binding of the same type does not stand in for them. The class is
 * final and carries no logic beyond reading providers and assigning fields.
 */
@DaggerGenerated
@QualifierMetadata({"com.telvilia.mobile.domain.search.di.module.SearchLatencyAddImageLoadTracker", "com.telvilia.mobile.domain.search.di.module.SearchFilterViewController"})
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  // Each typed Provider field below is read only once, in injectMembers, and its get() runs once
  // per injectMembers call. Whether the fragment then shares an object with other code or gets a
  // new one depends on how that binding is scoped, not on anything here.
  private Provider<SearchAnimationCoordinator> searchAnimationCoordinatorProvider;

  // Its value goes through injectLatencyTrackerInteractor and lands in the fragment field
  // latencyTrackerInteractor, not in a field named after this provider.
  private Provider<SearchLatencyAddImageLoadTrackerInteractor> searchLatencyAddImageLoadTrackerInteractorProvider;

  // Resolved third in injectMembers, right after the latency tracker interactor; the fragment
  // field it fills is filterViewController.
  private Provider<FilterViewController> filterViewControllerProvider;

  private Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  private Provider<ComparisonStateRepository> comparisonStateRepositoryProvider;

  private Provider<ProductUnitCartDataSource> productUnitCartDataSourceProvider;

  private Provider<SearchBottomSheetWebViewDialogFactory> searchBottomSheetWebViewDialogFactoryProvider;

  private Provider<ImageLoadsPerformanceReporter> imageLoadsPerformanceReporterProvider;

  private Provider<ImageLoadsPerfLogDecoratorProvider> imageLoadsPerfLogDecoratorProviderProvider;

  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  private Provider<WidgetDataStore> widgetDataStoreProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<GlobalDispatcher> globalDispatcherProvider;

  private Provider<SdpModelProvider> sdpModelProviderProvider;

  private Provider<NetworkInfoProvider> networkInfoProviderProvider;

  private Provider<DeviceUser> deviceUserProvider;

  // Resolves a concrete DefaultLayoutMapRepository, which injectLayoutMapRepository stores under
  // the shorter field name layoutMapRepository.
  private Provider<DefaultLayoutMapRepository> defaultLayoutMapRepositoryProvider;

  private Provider<BasicNavigator> basicNavigatorProvider;

  private Provider<ImageLoadRequester> imageLoadRequesterProvider;

  private Provider<CommonListAdapterFactory> commonListAdapterFactoryProvider;

  private Provider<SearchPageLevelEventBinderHandler> searchPageLevelEventBinderHandlerProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;

  private Provider<MyCoupangIntentUtil> myCoupangIntentUtilProvider;

  private Provider<ViewableImpressionLogManager> viewableImpressionLogManagerProvider;

  // Raw Provider with no type argument. injectMembers passes the provider object itself to
  // injectIntentBuilderProvider, so nothing is built during injection, and the fragment resolves
  // it when and as often as it calls get().
  private Provider intentBuilderSource;

  // Handled like intentBuilderSource: it is stored unresolved in the fragment field
  // secondaryIntentBuilderProvider and never resolved here.
  private Provider secondaryIntentBuilderSource;

  // Never resolved here. injectMembers wraps it with DoubleCheck.b and passes the result as the
  // Lazy stored in browseDurationLogger.
  private Provider browseDurationLoggerProvider;

  // Feeds injectExitMethodTracker, whose fragment field is named exitMethodTracker, without the
  // search prefix.
  private Provider<SearchExitMethodTracker> searchExitMethodTrackerProvider;

  private Provider<AvailabilityLogger> availabilityLoggerProvider;

  // Feeds injectPageImpressionTracker, so the PageWidgetImpressionTracker ends up in the fragment
  // field pageImpressionTracker.
  private Provider<PageWidgetImpressionTracker> pageWidgetImpressionTrackerProvider;

  private Provider<HandleBar> handleBarProvider;

  private Provider<AdUELogger> adUELoggerProvider;

  private Provider<AdvertisingABTest> advertisingABTestProvider;

  private Provider<ProductUnitImpressionLogger> productUnitImpressionLoggerProvider;

  private Provider<SearchViewPreloader> searchViewPreloaderProvider;

  private Provider<ServiceShortcutBehavior> serviceShortcutBehaviorProvider;

  private Provider<GuidedSearchBehavior> guidedSearchBehaviorProvider;

  private Provider<DummyHeaderBehavior> dummyHeaderBehaviorProvider;

  private Provider<IPaginationLogger> paginationLoggerProvider;

  private Provider<ResultShortcutBehavior> resultShortcutBehaviorProvider;

  private Provider<ExposeShortcutBehavior> exposeShortcutBehaviorProvider;

  private Provider<SearchRouter> searchRouterProvider;

  private Provider<ImpressionHandler> impressionHandlerProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  // The field spells DOM in capitals, but the setter and fragment field use legoDomConfig; a
  // search by one spelling misses the other.
  private Provider<LegoDOMConfig> legoDOMConfigProvider;

  private Provider<WishBottomSheetFragmentActionHandler> wishBottomSheetFragmentActionHandlerProvider;

  private Provider<FeatureFlagMap> featureFlagMapProvider;

  private Provider<ExposurePresenter> exposurePresenterProvider;

  private Provider<RedirectKeywordInteractor> redirectKeywordInteractorProvider;

  private Provider<LayoutMapConfigurationStore> layoutMapConfigurationStoreProvider;

  private Provider<SearchStringResources> searchStringResourcesProvider;

  private Provider<ContributionActionStream> contributionActionStreamProvider;

  private Provider<SearchTrackingLogger> searchTrackingLoggerProvider;

  private Provider<ProductCarouselLogger> productCarouselLoggerProvider;

  private Provider<SearchAutoCompleteLogger> searchAutoCompleteLoggerProvider;

  // Although named like a provider of a provider, its get() yields the CommonGsonProvider object
  // itself, which injectGsonProvider stores as gsonProvider.
  private Provider<CommonGsonProvider> commonGsonProviderProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  private Provider<TooltipManager> tooltipManagerProvider;

  private Provider<TabMenuHelper> tabMenuHelperProvider;

  private Provider<ApplicationThemeProvider> applicationThemeProviderProvider;

  private Provider<CommonViewTypeStore> commonViewTypeStoreProvider;

  private Provider<LegoExposureManager> legoExposureManagerProvider;

  private Provider<ULayoutMapConfigurationStore> uLayoutMapConfigurationStoreProvider;

  private Provider<CartTooltipWrapper> cartTooltipWrapperProvider;

  private Provider<ViewHolderBuildingTimeTracker> viewHolderBuildingTimeTrackerProvider;

  private Provider<AutoEasyLoginLogger> autoEasyLoginLoggerProvider;

  // Another raw provider passed through unresolved, to injectCartIntentBuilderProvider.
  private Provider cartIntentBuilderSource;

  private Provider<RecoLoggingHelper> recoLoggingHelperProvider;

  // The last raw provider; injectNavigationProvider stores it as is. Its place in the injection
  // order does not matter, because nothing is resolved for it during injection.
  private Provider navigationSource;

  private Provider<CommonListPopupBuilder> commonListPopupBuilderProvider;

  private Provider<WowCompleteLoadingFragmentBuilder> wowCompleteLoadingFragmentBuilderProvider;

  private Provider<CompassDataController> compassDataControllerProvider;

  // Evaluates each provider and assigns the result before moving to the next, so bindings are
  // built in exactly this sequence. If one get() throws, fields set earlier keep their new values
  // and later ones stay as they were. For example, if handleBarProvider.get() fails, the 31 fields
  // before it are already set. A null instance is not checked: the first get() still runs, and
  // then its assignment throws NullPointerException. Calling this twice overwrites every field
  // with fresh results.
  @Override
  public void injectMembers(SearchFragment instance) {
    // The first three calls omit the class prefix, but they reach the same static setters as the
    // qualified calls that follow.
    injectSearchAnimationCoordinator(instance, searchAnimationCoordinatorProvider.get());
    injectLatencyTrackerInteractor(instance, searchLatencyAddImageLoadTrackerInteractorProvider.get());
    injectFilterViewController(instance, filterViewControllerProvider.get());
    SearchFragment_MembersInjector.injectSearchFilterRepository(instance, searchFilterRepositoryProvider.get());
    SearchFragment_MembersInjector.injectComparisonStateRepository(instance, comparisonStateRepositoryProvider.get());
    SearchFragment_MembersInjector.injectProductUnitCartDataSource(instance, productUnitCartDataSourceProvider.get());
    SearchFragment_MembersInjector.injectSearchBottomSheetWebViewDialogFactory(instance, searchBottomSheetWebViewDialogFactoryProvider.get());
    SearchFragment_MembersInjector.injectImageLoadsPerformanceReporter(instance, imageLoadsPerformanceReporterProvider.get());
    SearchFragment_MembersInjector.injectImageLoadsPerfLogDecoratorProvider(instance, imageLoadsPerfLogDecoratorProviderProvider.get());
    SearchFragment_MembersInjector.injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    SearchFragment_MembersInjector.injectWidgetDataStore(instance, widgetDataStoreProvider.get());
    SearchFragment_MembersInjector.injectCrashlyticsWrapper(instance, crashlyticsWrapperProvider.get());
    SearchFragment_MembersInjector.injectSchemeHandler(instance, schemeHandlerProvider.get());
    SearchFragment_MembersInjector.injectGlobalDispatcher(instance, globalDispatcherProvider.get());
    SearchFragment_MembersInjector.injectSdpModelProvider(instance, sdpModelProviderProvider.get());
    SearchFragment_MembersInjector.injectNetworkInfoProvider(instance, networkInfoProviderProvider.get());
    SearchFragment_MembersInjector.injectDeviceUser(instance, deviceUserProvider.get());
    SearchFragment_MembersInjector.injectLayoutMapRepository(instance, defaultLayoutMapRepositoryProvider.get());
    SearchFragment_MembersInjector.injectBasicNavigator(instance, basicNavigatorProvider.get());
    SearchFragment_MembersInjector.injectImageLoadRequester(instance, imageLoadRequesterProvider.get());
    SearchFragment_MembersInjector.injectCommonListAdapterFactory(instance, commonListAdapterFactoryProvider.get());
    SearchFragment_MembersInjector.injectSearchPageLevelEventBinderHandler(instance, searchPageLevelEventBinderHandlerProvider.get());
    SearchFragment_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProviderProvider.get());
    SearchFragment_MembersInjector.injectMyCoupangIntentUtil(instance, myCoupangIntentUtilProvider.get());
    SearchFragment_MembersInjector.injectViewableImpressionLogManager(instance, viewableImpressionLogManagerProvider.get());
    // No get() here: the provider itself is stored, which defers every build of this value to the
    // fragment.
    SearchFragment_MembersInjector.injectIntentBuilderProvider(instance, intentBuilderSource);
    SearchFragment_MembersInjector.injectSecondaryIntentBuilderProvider(instance, secondaryIntentBuilderSource);
    // DoubleCheck.b turns the raw provider into the Lazy that injectBrowseDurationLogger takes.
    // This is the only place the shown code touches browseDurationLoggerProvider.
    SearchFragment_MembersInjector.injectBrowseDurationLogger(instance, DoubleCheck.b(browseDurationLoggerProvider));
    // The value comes from searchExitMethodTrackerProvider but lands in exitMethodTracker; if
    // either name changes, this pairing must be kept.
    SearchFragment_MembersInjector.injectExitMethodTracker(instance, searchExitMethodTrackerProvider.get());
    SearchFragment_MembersInjector.injectAvailabilityLogger(instance, availabilityLoggerProvider.get());
    SearchFragment_MembersInjector.injectPageImpressionTracker(instance, pageWidgetImpressionTrackerProvider.get());
    // HandleBar is set 32nd, after all the intent builder providers and the browse duration Lazy
    // have been handed over.
    SearchFragment_MembersInjector.injectHandleBar(instance, handleBarProvider.get());
    SearchFragment_MembersInjector.injectAdUELogger(instance, adUELoggerProvider.get());
    SearchFragment_MembersInjector.injectAdvertisingABTest(instance, advertisingABTestProvider.get());
    SearchFragment_MembersInjector.injectProductUnitImpressionLogger(instance, productUnitImpressionLoggerProvider.get());
    SearchFragment_MembersInjector.injectSearchViewPreloader(instance, searchViewPreloaderProvider.get());
    SearchFragment_MembersInjector.injectServiceShortcutBehavior(instance, serviceShortcutBehaviorProvider.get());
    SearchFragment_MembersInjector.injectGuidedSearchBehavior(instance, guidedSearchBehaviorProvider.get());
    SearchFragment_MembersInjector.injectDummyHeaderBehavior(instance, dummyHeaderBehaviorProvider.get());
    SearchFragment_MembersInjector.injectPaginationLogger(instance, paginationLoggerProvider.get());
    SearchFragment_MembersInjector.injectResultShortcutBehavior(instance, resultShortcutBehaviorProvider.get());
    SearchFragment_MembersInjector.injectExposeShortcutBehavior(instance, exposeShortcutBehaviorProvider.get());
    SearchFragment_MembersInjector.injectSearchRouter(instance, searchRouterProvider.get());
    SearchFragment_MembersInjector.injectImpressionHandler(instance, impressionHandlerProvider.get());
    SearchFragment_MembersInjector.injectReferrerStore(instance, referrerStoreProvider.get());
    SearchFragment_MembersInjector.injectLegoDomConfig(instance, legoDOMConfigProvider.get());
    SearchFragment_MembersInjector.injectWishBottomSheetFragmentActionHandler(instance, wishBottomSheetFragmentActionHandlerProvider.get());
    SearchFragment_MembersInjector.injectFeatureFlagMap(instance, featureFlagMapProvider.get());
    SearchFragment_MembersInjector.injectExposurePresenter(instance, exposurePresenterProvider.get());
    SearchFragment_MembersInjector.injectRedirectKeywordInteractor(instance, redirectKeywordInteractorProvider.get());
    SearchFragment_MembersInjector.injectLayoutMapConfigurationStore(instance, layoutMapConfigurationStoreProvider.get());
    SearchFragment_MembersInjector.injectSearchStringResources(instance, searchStringResourcesProvider.get());
    SearchFragment_MembersInjector.injectContributionActionStream(instance, contributionActionStreamProvider.get());
    SearchFragment_MembersInjector.injectSearchTrackingLogger(instance, searchTrackingLoggerProvider.get());
    SearchFragment_MembersInjector.injectProductCarouselLogger(instance, productCarouselLoggerProvider.get());
    SearchFragment_MembersInjector.injectSearchAutoCompleteLogger(instance, searchAutoCompleteLoggerProvider.get());
    SearchFragment_MembersInjector.injectGsonProvider(instance, commonGsonProviderProvider.get());
    SearchFragment_MembersInjector.injectCoupangNetwork(instance, coupangNetworkProvider.get());
    SearchFragment_MembersInjector.injectTooltipManager(instance, tooltipManagerProvider.get());
    // The tab menu helper is set 60th, even though its setter is listed near the top of this
    // class. Only this sequence fixes when each get() runs.
    SearchFragment_MembersInjector.injectTabMenuHelper(instance, tabMenuHelperProvider.get());
    SearchFragment_MembersInjector.injectApplicationThemeProvider(instance, applicationThemeProviderProvider.get());
    SearchFragment_MembersInjector.injectCommonViewTypeStore(instance, commonViewTypeStoreProvider.get());
    SearchFragment_MembersInjector.injectLegoExposureManager(instance, legoExposureManagerProvider.get());
    SearchFragment_MembersInjector.injectULayoutMapConfigurationStore(instance, uLayoutMapConfigurationStoreProvider.get());
    SearchFragment_MembersInjector.injectCartTooltipWrapper(instance, cartTooltipWrapperProvider.get());
    SearchFragment_MembersInjector.injectViewHolderBuildingTimeTracker(instance, viewHolderBuildingTimeTrackerProvider.get());
    SearchFragment_MembersInjector.injectAutoEasyLoginLogger(instance, autoEasyLoginLoggerProvider.get());
    // The cart intent builder goes in as a provider, like the two intent builder providers above,
    // so no cart-related object is built during injection.
    SearchFragment_MembersInjector.injectCartIntentBuilderProvider(instance, cartIntentBuilderSource);
    SearchFragment_MembersInjector.injectRecoLoggingHelper(instance, recoLoggingHelperProvider.get());
    // Passed unresolved; the fragment field navigationProvider holds the provider, not a
    // navigation object.
    SearchFragment_MembersInjector.injectNavigationProvider(instance, navigationSource);
    SearchFragment_MembersInjector.injectCommonListPopupBuilder(instance, commonListPopupBuilderProvider.get());
    SearchFragment_MembersInjector.injectWowCompleteLoadingFragmentBuilder(instance, wowCompleteLoadingFragmentBuilderProvider.get());
    // This is the 73rd and last assignment. A new dependency needs its own call in this sequence,
    // or its fragment field keeps whatever value it had before injection.
    SearchFragment_MembersInjector.injectCompassDataController(instance, compassDataControllerProvider.get());
  }

  // Public static setters like this one write one fragment field directly, with no null check and
  // no copy of the argument. Because they take a ready value, a caller can set a single field
  // without resolving any other provider.
  public static void injectSearchAnimationCoordinator(SearchFragment instance,
      SearchAnimationCoordinator searchAnimationCoordinator) {
    instance.searchAnimationCoordinator = searchAnimationCoordinator;
  }

  // Shares the write-only pattern: the value is stored by reference, so later changes to that
  // object are visible through the fragment.
  public static void injectTabMenuHelper(SearchFragment instance, TabMenuHelper tabMenuHelper) {
    instance.tabMenuHelper = tabMenuHelper;
  }

  public static void injectComparisonStateRepository(SearchFragment instance,
      ComparisonStateRepository comparisonStateRepository) {
    instance.comparisonStateRepository = comparisonStateRepository;
  }

  public static void injectApplicationThemeProvider(SearchFragment instance,
      ApplicationThemeProvider applicationThemeProvider) {
    instance.applicationThemeProvider = applicationThemeProvider;
  }

  // The compass data controller is listed early here but assigned last in injectMembers, after the
  // other 72 fields.
  public static void injectCompassDataController(SearchFragment instance,
      CompassDataController compassDataController) {
    instance.compassDataController = compassDataController;
  }

  public static void injectTitleBarBuilder(SearchFragment instance, TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  // Stores the interactor that injectMembers obtains from
  // searchLatencyAddImageLoadTrackerInteractorProvider. It is the second field set during
  // injection.
  public static void injectLatencyTrackerInteractor(SearchFragment instance,
      SearchLatencyAddImageLoadTrackerInteractor latencyTrackerInteractor) {
    instance.latencyTrackerInteractor = latencyTrackerInteractor;
  }

  public static void injectSearchFilterRepository(SearchFragment instance,
      SearchFilterRepository searchFilterRepository) {
    instance.searchFilterRepository = searchFilterRepository;
  }

  public static void injectContributionActionStream(SearchFragment instance,
      ContributionActionStream contributionActionStream) {
    instance.contributionActionStream = contributionActionStream;
  }

  public static void injectTooltipManager(SearchFragment instance, TooltipManager tooltipManager) {
    instance.tooltipManager = tooltipManager;
  }

  public static void injectCoupangNetwork(SearchFragment instance, CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }

  public static void injectULayoutMapConfigurationStore(SearchFragment instance,
      ULayoutMapConfigurationStore uLayoutMapConfigurationStore) {
    instance.uLayoutMapConfigurationStore = uLayoutMapConfigurationStore;
  }

  public static void injectFilterViewController(SearchFragment instance,
      FilterViewController filterViewController) {
    instance.filterViewController = filterViewController;
  }

  public static void injectCrashlyticsWrapper(SearchFragment instance,
      CrashlyticsWrapper crashlyticsWrapper) {
    instance.crashlyticsWrapper = crashlyticsWrapper;
  }

  public static void injectViewHolderBuildingTimeTracker(SearchFragment instance,
      ViewHolderBuildingTimeTracker viewHolderBuildingTimeTracker) {
    instance.viewHolderBuildingTimeTracker = viewHolderBuildingTimeTracker;
  }

  public static void injectImageLoadsPerfLogDecoratorProvider(SearchFragment instance,
      ImageLoadsPerfLogDecoratorProvider imageLoadsPerfLogDecoratorProvider) {
    instance.imageLoadsPerfLogDecoratorProvider = imageLoadsPerfLogDecoratorProvider;
  }

  public static void injectSearchViewPreloader(SearchFragment instance,
      SearchViewPreloader searchViewPreloader) {
    instance.searchViewPreloader = searchViewPreloader;
  }

  // The parameter is typed as the concrete DefaultLayoutMapRepository, so the fragment field's
  // declared type must accept that class.
  public static void injectLayoutMapRepository(SearchFragment instance,
      DefaultLayoutMapRepository layoutMapRepository) {
    instance.layoutMapRepository = layoutMapRepository;
  }

  public static void injectCommonViewTypeStore(SearchFragment instance,
      CommonViewTypeStore commonViewTypeStore) {
    instance.commonViewTypeStore = commonViewTypeStore;
  }

  public static void injectDeviceUser(SearchFragment instance, DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  public static void injectViewableImpressionLogManager(SearchFragment instance,
      ViewableImpressionLogManager viewableImpressionLogManager) {
    instance.viewableImpressionLogManager = viewableImpressionLogManager;
  }

  public static void injectDummyHeaderBehavior(SearchFragment instance,
      DummyHeaderBehavior dummyHeaderBehavior) {
    instance.dummyHeaderBehavior = dummyHeaderBehavior;
  }

  public static void injectWidgetDataStore(SearchFragment instance, WidgetDataStore widgetDataStore) {
    instance.widgetDataStore = widgetDataStore;
  }

  public static void injectExposeShortcutBehavior(SearchFragment instance,
      ExposeShortcutBehavior exposeShortcutBehavior) {
    instance.exposeShortcutBehavior = exposeShortcutBehavior;
  }

  public static void injectWishBottomSheetFragmentActionHandler(SearchFragment instance,
      WishBottomSheetFragmentActionHandler wishBottomSheetFragmentActionHandler) {
    instance.wishBottomSheetFragmentActionHandler = wishBottomSheetFragmentActionHandler;
  }

  public static void injectExposurePresenter(SearchFragment instance,
      ExposurePresenter exposurePresenter) {
    instance.exposurePresenter = exposurePresenter;
  }

  public static void injectWowCompleteLoadingFragmentBuilder(SearchFragment instance,
      WowCompleteLoadingFragmentBuilder wowCompleteLoadingFragmentBuilder) {
    instance.wowCompleteLoadingFragmentBuilder = wowCompleteLoadingFragmentBuilder;
  }

  public static void injectFeatureFlagMap(SearchFragment instance, FeatureFlagMap featureFlagMap) {
    instance.featureFlagMap = featureFlagMap;
  }

  public static void injectResultShortcutBehavior(SearchFragment instance,
      ResultShortcutBehavior resultShortcutBehavior) {
    instance.resultShortcutBehavior = resultShortcutBehavior;
  }

  public static void injectCartTooltipWrapper(SearchFragment instance,
      CartTooltipWrapper cartTooltipWrapper) {
    instance.cartTooltipWrapper = cartTooltipWrapper;
  }

  public static void injectImpressionHandler(SearchFragment instance, ImpressionHandler impressionHandler) {
    instance.impressionHandler = impressionHandler;
  }

  // Despite the name, the stored value is the CommonGsonProvider object from get(), not a
  // javax.inject.Provider wrapper around it.
  public static void injectGsonProvider(SearchFragment instance, CommonGsonProvider gsonProvider) {
    instance.gsonProvider = gsonProvider;
  }

  public static void injectSchemeHandler(SearchFragment instance, SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectRedirectKeywordInteractor(SearchFragment instance,
      RedirectKeywordInteractor redirectKeywordInteractor) {
    instance.redirectKeywordInteractor = redirectKeywordInteractor;
  }

  // Takes a javax.inject.Provider rather than a resolved object, so the fragment keeps the
  // provider and calls get() itself whenever it needs the value.
  public static void injectIntentBuilderProvider(SearchFragment instance,
      javax.inject.Provider intentBuilderProvider) {
    instance.intentBuilderProvider = intentBuilderProvider;
  }

  public static void injectAdUELogger(SearchFragment instance, AdUELogger adUELogger) {
    instance.adUELogger = adUELogger;
  }

  public static void injectSdpModelProvider(SearchFragment instance, SdpModelProvider sdpModelProvider) {
    instance.sdpModelProvider = sdpModelProvider;
  }

  public static void injectAdvertisingABTest(SearchFragment instance,
      AdvertisingABTest advertisingABTest) {
    instance.advertisingABTest = advertisingABTest;
  }

  public static void injectSearchAutoCompleteLogger(SearchFragment instance,
      SearchAutoCompleteLogger searchAutoCompleteLogger) {
    instance.searchAutoCompleteLogger = searchAutoCompleteLogger;
  }

  // The field and parameter say legoDomConfig while the provider field says legoDOMConfigProvider;
  // both hold the same LegoDOMConfig type.
  public static void injectLegoDomConfig(SearchFragment instance, LegoDOMConfig legoDomConfig) {
    instance.legoDomConfig = legoDomConfig;
  }

  public static void injectSearchBottomSheetWebViewDialogFactory(SearchFragment instance,
      SearchBottomSheetWebViewDialogFactory searchBottomSheetWebViewDialogFactory) {
    instance.searchBottomSheetWebViewDialogFactory = searchBottomSheetWebViewDialogFactory;
  }

  public static void injectAutoEasyLoginLogger(SearchFragment instance,
      AutoEasyLoginLogger autoEasyLoginLogger) {
    instance.autoEasyLoginLogger = autoEasyLoginLogger;
  }

  // The fragment field is exitMethodTracker; the value comes from searchExitMethodTrackerProvider,
  // set 29th in injectMembers.
  public static void injectExitMethodTracker(SearchFragment instance,
      SearchExitMethodTracker exitMethodTracker) {
    instance.exitMethodTracker = exitMethodTracker;
  }

  public static void injectAvailabilityLogger(SearchFragment instance,
      AvailabilityLogger availabilityLogger) {
    instance.availabilityLogger = availabilityLogger;
  }

  public static void injectPaginationLogger(SearchFragment instance,
      IPaginationLogger paginationLogger) {
    instance.paginationLogger = paginationLogger;
  }

  public static void injectBasicNavigator(SearchFragment instance, BasicNavigator basicNavigator) {
    instance.basicNavigator = basicNavigator;
  }

  public static void injectSearchPageLevelEventBinderHandler(SearchFragment instance,
      SearchPageLevelEventBinderHandler searchPageLevelEventBinderHandler) {
    instance.searchPageLevelEventBinderHandler = searchPageLevelEventBinderHandler;
  }

  // Stores a provider unresolved, like injectIntentBuilderProvider, so the fragment field's type
  // must accept a javax.inject.Provider.
  public static void injectCartIntentBuilderProvider(SearchFragment instance,
      javax.inject.Provider cartIntentBuilderProvider) {
    instance.cartIntentBuilderProvider = cartIntentBuilderProvider;
  }

  public static void injectSearchRouter(SearchFragment instance, SearchRouter searchRouter) {
    instance.searchRouter = searchRouter;
  }

  // Receives a PageWidgetImpressionTracker and stores it under pageImpressionTracker; the word
  // Widget is dropped between the provider field and the fragment field.
  public static void injectPageImpressionTracker(SearchFragment instance,
      PageWidgetImpressionTracker pageImpressionTracker) {
    instance.pageImpressionTracker = pageImpressionTracker;
  }

  public static void injectSearchStringResources(SearchFragment instance,
      SearchStringResources searchStringResources) {
    instance.searchStringResources = searchStringResources;
  }

  public static void injectMyCoupangIntentUtil(SearchFragment instance,
      MyCoupangIntentUtil myCoupangIntentUtil) {
    instance.myCoupangIntentUtil = myCoupangIntentUtil;
  }

  public static void injectImageLoadRequester(SearchFragment instance,
      ImageLoadRequester imageLoadRequester) {
    instance.imageLoadRequester = imageLoadRequester;
  }

  public static void injectProductUnitImpressionLogger(SearchFragment instance,
      ProductUnitImpressionLogger productUnitImpressionLogger) {
    instance.productUnitImpressionLogger = productUnitImpressionLogger;
  }

  public static void injectLegoExposureManager(SearchFragment instance,
      LegoExposureManager legoExposureManager) {
    instance.legoExposureManager = legoExposureManager;
  }

  public static void injectServiceShortcutBehavior(SearchFragment instance,
      ServiceShortcutBehavior serviceShortcutBehavior) {
    instance.serviceShortcutBehavior = serviceShortcutBehavior;
  }

  public static void injectImageLoadsPerformanceReporter(SearchFragment instance,
      ImageLoadsPerformanceReporter imageLoadsPerformanceReporter) {
    instance.imageLoadsPerformanceReporter = imageLoadsPerformanceReporter;
  }

  public static void injectProductUnitCartDataSource(SearchFragment instance,
      ProductUnitCartDataSource productUnitCartDataSource) {
    instance.productUnitCartDataSource = productUnitCartDataSource;
  }

  // Takes a raw Lazy, so the fragment obtains the logger through it instead of receiving the
  // logger directly.
  public static void injectBrowseDurationLogger(SearchFragment instance,
      Lazy browseDurationLogger) {
    instance.browseDurationLogger = browseDurationLogger;
  }

  // Same handling as the other intent builder provider: the provider object is stored, and no
  // value is resolved during this call.
  public static void injectSecondaryIntentBuilderProvider(SearchFragment instance,
      javax.inject.Provider secondaryIntentBuilderProvider) {
    instance.secondaryIntentBuilderProvider = secondaryIntentBuilderProvider;
  }

  // Stores a raw provider; any call to it happens later, inside the fragment, not during
  // injection.
  public static void injectNavigationProvider(SearchFragment instance,
      javax.inject.Provider navigationProvider) {
    instance.navigationProvider = navigationProvider;
  }

  public static void injectCommonListPopupBuilder(SearchFragment instance,
      CommonListPopupBuilder commonListPopupBuilder) {
    instance.commonListPopupBuilder = commonListPopupBuilder;
  }

  public static void injectRecoLoggingHelper(SearchFragment instance,
      RecoLoggingHelper recoLoggingHelper) {
    instance.recoLoggingHelper = recoLoggingHelper;
  }

  // A null argument is stored as is, and the fragment sees null in handleBar until another call
  // replaces it.
  public static void injectHandleBar(SearchFragment instance, HandleBar handleBar) {
    instance.handleBar = handleBar;
  }

  public static void injectLayoutMapConfigurationStore(SearchFragment instance,
      LayoutMapConfigurationStore layoutMapConfigurationStore) {
    instance.layoutMapConfigurationStore = layoutMapConfigurationStore;
  }

  public static void injectNetworkInfoProvider(SearchFragment instance,
      NetworkInfoProvider networkInfoProvider) {
    instance.networkInfoProvider = networkInfoProvider;
  }

  public static void injectProductCarouselLogger(SearchFragment instance,
      ProductCarouselLogger productCarouselLogger) {
    instance.productCarouselLogger = productCarouselLogger;
  }

  public static void injectReferrerStore(SearchFragment instance, ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  public static void injectSearchTrackingLogger(SearchFragment instance,
      SearchTrackingLogger searchTrackingLogger) {
    instance.searchTrackingLogger = searchTrackingLogger;
  }

  public static void injectCommonListAdapterFactory(SearchFragment instance,
      CommonListAdapterFactory commonListAdapterFactory) {
    instance.commonListAdapterFactory = commonListAdapterFactory;
  }

  public static void injectFontScaleInfoProvider(SearchFragment instance,
      FontScaleInfoProvider fontScaleInfoProvider) {
    instance.fontScaleInfoProvider = fontScaleInfoProvider;
  }

  // Last setter in the class. Setters are listed in a different order from injectMembers, and only
  // injectMembers fixes when each get() runs.
  public static void injectGlobalDispatcher(SearchFragment instance,
      GlobalDispatcher globalDispatcher) {
    instance.globalDispatcher = globalDispatcher;
  }
}
