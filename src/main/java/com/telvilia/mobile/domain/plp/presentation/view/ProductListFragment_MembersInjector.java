/*
 * Sets every dependency of ProductListFragment by plain field assignment. injectMembers asks each
 * Provider field for its value in a fixed order and hands the result to a matching public static
 * method. Each of those methods writes one field of the fragment, so those fields must be visible
 * to this package. One dependency is stored as the provider itself, which lets the fragment obtain
 * that object later. The static setters can also be called on their own to set a single field
 * without running the rest.
 */
package com.telvilia.mobile.domain.plp.presentation.view;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.blankdetection.ViewBlankDetectionChecker;
import com.telvilia.mobile.common.data.repository.CommonListRepository;
import com.telvilia.mobile.common.domainmodel.search.FilterContract;
import com.telvilia.mobile.common.event.time.Chronometer;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.video.VideoPerformanceLogger;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.util.NetworkInfoProvider;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.module.WidgetDataStore;
import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTracker;
import com.telvilia.mobile.commonui.rds.mvvm.RdsMVVMProvider;
import com.telvilia.mobile.commonui.widget.HorizontalSectionViewScrollPositionUIController;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory;
import com.telvilia.mobile.commonui.widget.commonlist.handler.BasicNavigator;
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest;
import com.telvilia.mobile.domain.advertising.logger.AdUELogger;
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager;
import com.telvilia.mobile.domain.notification.interfaces.handler.OptInClickProxy;
import com.telvilia.mobile.domain.notification.interfaces.optin.OptInHandler;
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior;
import com.telvilia.mobile.domain.plp.common.activitymodule.LinkCategoryGroupNavigator;
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger;
import com.telvilia.mobile.domain.plp.di.factory.ProductListViewModelAssistedFactory;
import com.telvilia.mobile.domain.plp.presentation.navigation.landing.ProductListRouter;
import com.telvilia.mobile.domain.plp.presentation.preload.ProductListViewPreloader;
import com.telvilia.mobile.domain.plp.presentation.scopedmodule.PlpUWidgetDependencyFactoryProxy;
import com.telvilia.mobile.image.loader.ImageLoadRequester;
import com.telvilia.mobile.image.logging.ImageLoadsPerformanceReporter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Lists PlpFilterController as a qualifier found on the injected members, so at least one of them
 * is bound under that qualifier rather than by its type alone.
 */
@QualifierMetadata("com.telvilia.mobile.domain.plp.di.module.PlpFilterController")
@DaggerGenerated
public final class ProductListFragment_MembersInjector implements MembersInjector<ProductListFragment> {
  /**
   * The provider fields are read only in injectMembers, and each must be non-null by then.
   * Otherwise its get() throws NullPointerException, leaving the fields assigned before it set and
   * those after it untouched.
   */
  private Provider<GlobalDispatcher> globalDispatcherProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<PushBehavior> pushBehaviorProvider;

  private Provider<OptInHandler> optInHandlerProvider;

  private Provider<CartTooltipWrapper> cartTooltipWrapperProvider;

  /**
   * Despite its name, this holds a Dagger provider of a UrlParamsBuilderProvider, and the fragment
   * receives the resolved object from get().
   */
  private Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<WidgetDataStore> widgetDataStoreProvider;

  private Provider<FilterContract.ViewController> filterViewControllerProvider;

  private Provider<ProductListLogger> productListLoggerProvider;

  private Provider<ProductListRouter> productListRouterProvider;

  private Provider<RdsMVVMProvider> rdsMVVMProviderProvider;

  private Provider<ViewableImpressionLogManager> viewableImpressionLogManagerProvider;

  private Provider<HorizontalSectionViewScrollPositionUIController> scrollPositionControllerProvider;

  private Provider<Chronometer> chronometerProvider;

  private Provider<ProductListViewModelAssistedFactory> viewModelAssistedFactoryProvider;

  private Provider<OptInClickProxy> optInClickProxyProvider;

  /**
   * This field has a raw type with no type argument, so nothing checks what its get() returns.
   * injectMembers passes it along without calling get().
   */
  private Provider javaxProvider;

  private Provider<LinkCategoryGroupNavigator> linkCategoryGroupNavigatorProvider;

  private Provider<NetworkInfoProvider> networkInfoProvider;

  private Provider<BasicNavigator> basicNavigatorProvider;

  private Provider<CommonGsonProvider> commonGsonProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<PageWidgetImpressionTracker> pageWidgetImpressionTrackerProvider;

  private Provider<AdUELogger> adUELoggerProvider;

  private Provider<AdvertisingABTest> advertisingABTestProvider;

  private Provider<CommonListAdapterFactory> commonListAdapterFactoryProvider;

  private Provider<ImageLoadRequester> imageLoadRequesterProvider;

  private Provider<ImageLoadsPerformanceReporter> imageLoadsPerformanceReporterProvider;

  private Provider<FeatureFlagMap> featureFlagMapProvider;

  private Provider<TabMenuHelper> tabMenuHelperProvider;

  private Provider<VideoPerformanceLogger> videoPerformanceLoggerProvider;

  private Provider<ProductListViewPreloader> viewPreloaderProvider;

  private Provider<ViewBlankDetectionChecker> blankDetectionCheckerProvider;

  private Provider<PlpUWidgetDependencyFactoryProxy.AssistedFactory> uWidgetAssistedFactoryProvider;

  private Provider<CommonListRepository> commonListRepositoryProvider;

  /**
   * The setters run in declaration order, and each provider's get() is called once per call.
   * Whether two injections receive the same object depends on how that binding is scoped. Calling
   * this again on the same fragment overwrites every field with new provider results.
   */
  @Override
  public void injectMembers(ProductListFragment instance) {
    injectGlobalDispatcher(instance, globalDispatcherProvider.get());
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectPushBehavior(instance, pushBehaviorProvider.get());
    injectOptInHandler(instance, optInHandlerProvider.get());
    injectCartTooltipWrapper(instance, cartTooltipWrapperProvider.get());
    injectUrlParamsBuilderProvider(instance, urlParamsBuilderProvider.get());
    injectReferrerStore(instance, referrerStoreProvider.get());
    injectDeviceUser(instance, deviceUserProvider.get());
    injectWidgetDataStore(instance, widgetDataStoreProvider.get());
    // The filter controller is assigned after the widget data store and before the logger. If an
    // earlier get() throws, the fragment is left without it.
    injectFilterViewController(instance, filterViewControllerProvider.get());
    injectProductListLogger(instance, productListLoggerProvider.get());
    injectProductListRouter(instance, productListRouterProvider.get());
    injectRdsMVVMProvider(instance, rdsMVVMProviderProvider.get());
    injectViewableImpressionLogManager(instance, viewableImpressionLogManagerProvider.get());
    injectScrollPositionController(instance, scrollPositionControllerProvider.get());
    injectChronometer(instance, chronometerProvider.get());
    // Injects the factory object returned by the provider. Nothing here calls the factory, so
    // nothing is built from it at injection time.
    injectViewModelAssistedFactory(instance, viewModelAssistedFactoryProvider.get());
    injectOptInClickProxy(instance, optInClickProxyProvider.get());
    // the provider itself is injected, not a resolved value
    injectJavax(instance, javaxProvider);
    injectLinkCategoryGroupNavigator(instance, linkCategoryGroupNavigatorProvider.get());
    injectNetworkInfoProvider(instance, networkInfoProvider.get());
    injectBasicNavigator(instance, basicNavigatorProvider.get());
    injectCommonGsonProvider(instance, commonGsonProvider.get());
    injectCrashlyticsWrapper(instance, crashlyticsWrapperProvider.get());
    injectPageWidgetImpressionTracker(instance, pageWidgetImpressionTrackerProvider.get());
    injectAdUELogger(instance, adUELoggerProvider.get());
    injectAdvertisingABTest(instance, advertisingABTestProvider.get());
    injectCommonListAdapterFactory(instance, commonListAdapterFactoryProvider.get());
    injectImageLoadRequester(instance, imageLoadRequesterProvider.get());
    injectImageLoadsPerformanceReporter(instance, imageLoadsPerformanceReporterProvider.get());
    injectFeatureFlagMap(instance, featureFlagMapProvider.get());
    injectTabMenuHelper(instance, tabMenuHelperProvider.get());
    injectVideoPerformanceLogger(instance, videoPerformanceLoggerProvider.get());
    injectViewPreloader(instance, viewPreloaderProvider.get());
    injectBlankDetectionChecker(instance, blankDetectionCheckerProvider.get());
    // The U-widget factory is handed over uncalled, just like the ViewModel factory above.
    injectUWidgetAssistedFactory(instance, uWidgetAssistedFactoryProvider.get());
    // This is the last assignment. No returned value is checked, so a provider that yields null
    // leaves a null field without any error here.
    injectCommonListRepository(instance, commonListRepositoryProvider.get());
  }

  /**
   * Each static setter writes one field directly with the reference it is given, with no null
   * check, and replaces any earlier value. Passing null clears the field.
   */
  public static void injectGlobalDispatcher(ProductListFragment instance,
      GlobalDispatcher globalDispatcher) {
    instance.globalDispatcher = globalDispatcher;
  }

  public static void injectSchemeHandler(ProductListFragment instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectPushBehavior(ProductListFragment instance, PushBehavior pushBehavior) {
    instance.pushBehavior = pushBehavior;
  }

  public static void injectOptInHandler(ProductListFragment instance, OptInHandler optInHandler) {
    instance.optInHandler = optInHandler;
  }

  public static void injectCartTooltipWrapper(ProductListFragment instance,
      CartTooltipWrapper cartTooltipWrapper) {
    instance.cartTooltipWrapper = cartTooltipWrapper;
  }

  /**
   * Resolved like the other values. The Provider in the type's name does not make the fragment
   * call get() on this one.
   */
  public static void injectUrlParamsBuilderProvider(ProductListFragment instance,
      UrlParamsBuilderProvider urlParamsBuilderProvider) {
    instance.urlParamsBuilderProvider = urlParamsBuilderProvider;
  }

  public static void injectReferrerStore(ProductListFragment instance,
      ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  public static void injectDeviceUser(ProductListFragment instance, DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  public static void injectWidgetDataStore(ProductListFragment instance,
      WidgetDataStore widgetDataStore) {
    instance.widgetDataStore = widgetDataStore;
  }

  public static void injectFilterViewController(ProductListFragment instance,
      FilterContract.ViewController filterViewController) {
    instance.filterViewController = filterViewController;
  }

  public static void injectProductListLogger(ProductListFragment instance,
      ProductListLogger productListLogger) {
    instance.productListLogger = productListLogger;
  }

  public static void injectProductListRouter(ProductListFragment instance,
      ProductListRouter productListRouter) {
    instance.productListRouter = productListRouter;
  }

  public static void injectRdsMVVMProvider(ProductListFragment instance,
      RdsMVVMProvider rdsMVVMProvider) {
    instance.rdsMVVMProvider = rdsMVVMProvider;
  }

  public static void injectViewableImpressionLogManager(ProductListFragment instance,
      ViewableImpressionLogManager viewableImpressionLogManager) {
    instance.viewableImpressionLogManager = viewableImpressionLogManager;
  }

  /**
   * The method name and the field differ: this writes horizontalScrollPositionController, which is
   * the name the fragment reads.
   */
  public static void injectScrollPositionController(ProductListFragment instance,
      HorizontalSectionViewScrollPositionUIController horizontalScrollPositionController) {
    instance.horizontalScrollPositionController = horizontalScrollPositionController;
  }

  public static void injectChronometer(ProductListFragment instance, Chronometer chronometer) {
    instance.chronometer = chronometer;
  }

  /**
   * Writes the fragment field assistedFactory. injectUWidgetAssistedFactory writes the separate
   * uWidgetAssistedFactory field, so the two setters are not interchangeable.
   */
  public static void injectViewModelAssistedFactory(ProductListFragment instance,
      ProductListViewModelAssistedFactory assistedFactory) {
    instance.assistedFactory = assistedFactory;
  }

  public static void injectOptInClickProxy(ProductListFragment instance,
      OptInClickProxy optInClickProxy) {
    instance.optInClickProxy = optInClickProxy;
  }

  /**
   * Takes a raw javax.inject.Provider and stores it as is. The fragment chooses when, and how
   * often, to call get() on cartActivityRemoteIntentBuilder, and each call goes back to the
   * binding.
   */
  public static void injectJavax(ProductListFragment instance,
      javax.inject.Provider cartActivityRemoteIntentBuilder) {
    instance.cartActivityRemoteIntentBuilder = cartActivityRemoteIntentBuilder;
  }

  public static void injectLinkCategoryGroupNavigator(ProductListFragment instance,
      LinkCategoryGroupNavigator linkCategoryGroupNavigator) {
    instance.linkCategoryGroupNavigator = linkCategoryGroupNavigator;
  }

  /**
   * NetworkInfoProvider is another type named Provider that arrives here as an already-resolved
   * value, not as a deferred source.
   */
  public static void injectNetworkInfoProvider(ProductListFragment instance,
      NetworkInfoProvider networkInfoProvider) {
    instance.networkInfoProvider = networkInfoProvider;
  }

  public static void injectBasicNavigator(ProductListFragment instance,
      BasicNavigator basicNavigator) {
    instance.basicNavigator = basicNavigator;
  }

  /**
   * CommonGsonProvider likewise reaches the fragment as a ready object. injectMembers called get()
   * on its Dagger provider before this point.
   */
  public static void injectCommonGsonProvider(ProductListFragment instance,
      CommonGsonProvider commonGsonProvider) {
    instance.commonGsonProvider = commonGsonProvider;
  }

  public static void injectCrashlyticsWrapper(ProductListFragment instance,
      CrashlyticsWrapper crashlyticsWrapper) {
    instance.crashlyticsWrapper = crashlyticsWrapper;
  }

  public static void injectPageWidgetImpressionTracker(ProductListFragment instance,
      PageWidgetImpressionTracker pageWidgetImpressionTracker) {
    instance.pageWidgetImpressionTracker = pageWidgetImpressionTracker;
  }

  public static void injectAdUELogger(ProductListFragment instance, AdUELogger adUELogger) {
    instance.adUELogger = adUELogger;
  }

  public static void injectAdvertisingABTest(ProductListFragment instance,
      AdvertisingABTest advertisingABTest) {
    instance.advertisingABTest = advertisingABTest;
  }

  public static void injectCommonListAdapterFactory(ProductListFragment instance,
      CommonListAdapterFactory commonListAdapterFactory) {
    instance.commonListAdapterFactory = commonListAdapterFactory;
  }

  public static void injectImageLoadRequester(ProductListFragment instance,
      ImageLoadRequester imageLoadRequester) {
    instance.imageLoadRequester = imageLoadRequester;
  }

  public static void injectImageLoadsPerformanceReporter(ProductListFragment instance,
      ImageLoadsPerformanceReporter imageLoadsPerformanceReporter) {
    instance.imageLoadsPerformanceReporter = imageLoadsPerformanceReporter;
  }

  public static void injectFeatureFlagMap(ProductListFragment instance,
      FeatureFlagMap featureFlagMap) {
    instance.featureFlagMap = featureFlagMap;
  }

  public static void injectTabMenuHelper(ProductListFragment instance, TabMenuHelper tabMenuHelper) {
    instance.tabMenuHelper = tabMenuHelper;
  }

  public static void injectVideoPerformanceLogger(ProductListFragment instance,
      VideoPerformanceLogger videoPerformanceLogger) {
    instance.videoPerformanceLogger = videoPerformanceLogger;
  }

  /**
   * The method name drops the product-list prefix: the preloader lands in the field
   * productListViewPreloader.
   */
  public static void injectViewPreloader(ProductListFragment instance,
      ProductListViewPreloader productListViewPreloader) {
    instance.productListViewPreloader = productListViewPreloader;
  }

  /**
   * Stores into viewBlankDetectionChecker, although the method name omits the View prefix.
   */
  public static void injectBlankDetectionChecker(ProductListFragment instance,
      ViewBlankDetectionChecker viewBlankDetectionChecker) {
    instance.viewBlankDetectionChecker = viewBlankDetectionChecker;
  }

  /**
   * The parameter is also named assistedFactory, but the value goes to uWidgetAssistedFactory, not
   * to the ViewModel factory field.
   */
  public static void injectUWidgetAssistedFactory(ProductListFragment instance,
      PlpUWidgetDependencyFactoryProxy.AssistedFactory assistedFactory) {
    instance.uWidgetAssistedFactory = assistedFactory;
  }

  /**
   * Like every setter here it is public static, so a test or caller can set this repository on a
   * fragment without running injectMembers.
   */
  public static void injectCommonListRepository(ProductListFragment instance,
      CommonListRepository commonListRepository) {
    instance.commonListRepository = commonListRepository;
  }
}
