/*
 * Fills the dependency fields of an already created HomeFragment. injectMembers reads each of the
 * 70 Provider fields in a fixed sequence and passes the result to a matching public static setter,
 * which only assigns one field of the fragment. For 63 of those fields it calls get() during
 * injection and casts the untyped result, so the fragment gets finished objects. Four fields
 * instead receive the Provider itself, and three receive a Lazy built by DoubleCheck, so their
 * creation waits until the fragment asks. The setters write fragment fields directly, so those
 * fields must be visible from this package.
 */
package com.telvilia.mobile.domain.home.presentation.view.fragment;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domain.compass.CompassDataController;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.AppLaunchLogger;
import com.telvilia.mobile.common.logger.AutoEasyLoginLogger;
import com.telvilia.mobile.common.logger.video.VideoPerformanceLogger;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.module.region.DisparityComponentProvider;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.util.AppIconChangeManager;
import com.telvilia.mobile.common.util.DeviceInfoProvider;
import com.telvilia.mobile.common.util.NetworkInfoProvider;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.gnb.GnbBehavior;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.module.WidgetDataStore;
import com.telvilia.mobile.commonui.rds.bussiness.cart.AddToCartUseCase;
import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTracker;
import com.telvilia.mobile.commonui.rds.mvvm.data.source.ProductUnitCartDataSource;
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.UpdateItemCartStateUseCase;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory;
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.commonui.widget.commonlist.handler.BasicNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ImagePreloaderManager;
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager;
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest;
import com.telvilia.mobile.domain.advertising.logger.AdUELogger;
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager;
import com.telvilia.mobile.domain.advertising.minisdp.MiniSdpHandler;
import com.telvilia.mobile.domain.cart.common.module.QATCUseCaseProvider;
import com.telvilia.mobile.domain.cart.common.service.ICartService;
import com.telvilia.mobile.domain.eats.common.FamilyAppSelectorHandler;
import com.telvilia.mobile.domain.eng.common.EngModeSwitch;
import com.telvilia.mobile.domain.home.common.data.sharedpref.GuideSharedPreference;
import com.telvilia.mobile.domain.home.common.module.HomeDataStore;
import com.telvilia.mobile.domain.home.common.module.HomeModelProvider;
import com.telvilia.mobile.domain.home.data.repository.DisplayM1BannerRepository;
import com.telvilia.mobile.domain.home.data.sharedpref.HomeSharedPreference;
import com.telvilia.mobile.domain.home.monitoring.logger.LanguagesConfigurationLogger;
import com.telvilia.mobile.domain.home.presentation.navigation.landing.dispatcher.HomeIntentDispatcher;
import com.telvilia.mobile.domain.home.presentation.preload.HomeViewPreloader;
import com.telvilia.mobile.domain.home.presentation.scopedmodule.HomeUWidgetDependencyFactoryProxy;
import com.telvilia.mobile.domain.home.presentation.scopedmodule.RecommendationPageNavigatorImpl;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;
import com.telvilia.mobile.domain.notification.interfaces.module.NotificationModelProvider;
import com.telvilia.mobile.domain.notification.interfaces.module.SnSNotificationManager;
import com.telvilia.mobile.domain.notification.interfaces.optin.PushOptInPopupHandler;
import com.telvilia.mobile.domain.plp.common.activitymodule.LinkCategoryGroupNavigator;
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.sdp.interfaces.module.ProductDetailExtractorPreloader;
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider;
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;
import com.telvilia.mobile.i18n.timezone.TimezoneBehaviorProvider;
import com.telvilia.mobile.image.loader.ImageLoadRequester;
import com.telvilia.mobile.image.logging.ImageLoadsPerformanceReporter;
import com.telvilia.mobile.platform.member.biz.core.login.network.LanguageConfigurationProvider;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Implementing MembersInjector lets a component fill in a HomeFragment after it has been built.
 * That fits a fragment, because the Android platform constructs fragment instances itself rather
 * than through constructor injection.
 */
@QualifierMetadata
@DaggerGenerated
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {

    /**
     * Every field is a raw Provider, so get() returns Object and each use in injectMembers needs a
     * cast. A binding of the wrong type therefore fails with a ClassCastException at injection
     * time, not at compile time. Field names do not always match the fragment field they feed; the
     * setter call in injectMembers is what ties the two together.
     */
    private Provider productUnitCartDataSourceProvider;
    private Provider referrerStoreProvider;
    private Provider snsNotificationManagerProvider;
    private Provider cartTooltipWrapperProvider;
    private Provider homeDataStoreProvider;
    private Provider crashlyticsWrapperProvider;
    /**
     * Despite the Holder in its name, this provider feeds the fragment field homeModelProvider,
     * and its result is cast to HomeModelProvider.
     */
    private Provider homeModelProviderHolderProvider;
    private Provider notificationModelProvider;
    private Provider cartCountObserverProvider;
    private Provider engModeSwitchProvider;
    private Provider viewableImpressionLogManagerProvider;
    private Provider schemeHandlerProvider;
    /**
     * Unlike most fields, this one is handed to the fragment unresolved. No cart intent builder is
     * created during injection, and the fragment decides when and how often to call get().
     */
    private Provider cartActivityRemoteIntentBuilderProvider;
    private Provider horizontalWidgetImpressionHandlerProvider;
    private Provider deviceUserProvider;
    private Provider coupangNetworkProvider;
    private Provider networkInfoProvider;
    private Provider gnbBehaviorProvider;
    private Provider titleBarBuilderProvider;
    private Provider widgetDataStoreProvider;
    private Provider pageWidgetImpressionTrackerProvider;
    private Provider recommendationPageNavigatorProvider;
    private Provider basicNavigatorProvider;
    private Provider guideSharedPreferenceProvider;
    private Provider homeSharedPreferenceProvider;
    private Provider homeIntentDispatcherProvider;
    /**
     * Supplies the home-package DeviceInfoProvider, a different type from the common-util one held
     * in deviceInfoProvider further down. The two end up in separate fragment fields,
     * homeDeviceInfoProvider and deviceInfoProvider, and must not be swapped.
     */
    private Provider homeDeviceInfoProvider;
    private Provider pushOptInPopupHandlerProvider;
    private Provider adUELoggerProvider;
    private Provider miniSdpHandlerProvider;
    private Provider advertisingABTestProvider;
    private Provider disparityComponentProvider;
    private Provider familyAppSelectorHandlerProvider;
    /**
     * factoryProvider and moreViewProvider are also passed through as Providers rather than
     * resolved. Each get() the fragment makes therefore goes back to the binding instead of
     * reusing one object captured at injection.
     */
    private Provider factoryProvider;
    private Provider moreViewProvider;
    private Provider commonListAdapterFactoryProvider;
    private Provider featureFlagMapProvider;
    private Provider imageLoadRequesterProvider;
    private Provider imageLoadsPerformanceReporterProvider;
    private Provider displayM1BannerRepositoryProvider;
    private Provider languageConfigurationProvider;
    private Provider cartServiceProvider;
    private Provider qatcUseCaseProvider;
    private Provider timezoneBehaviorProvider;
    /**
     * Feeds the fragment field rightFlexboxTooltipManager through
     * injectRightFlexboxTooltipManager. A search for tooltipManager on the fragment side will not
     * find it under that name.
     */
    private Provider tooltipManagerProvider;
    private Provider tabMenuHelperProvider;
    /**
     * This is the common-util DeviceInfoProvider imported by its short name. The home-package
     * variant has to be written with its full package name wherever it appears.
     */
    private Provider deviceInfoProvider;
    private Provider commonViewTypeStoreProvider;
    private Provider linkCategoryGroupNavigatorProvider;
    private Provider globalDispatcherProvider;
    private Provider memberManagerProvider;
    private Provider videoPerformanceLoggerProvider;
    private Provider productDetailExtractorPreloaderProvider;
    private Provider autoEasyLoginLoggerProvider;
    private Provider appLaunchLoggerProvider;
    private Provider appIconChangeManagerProvider;
    private Provider localeBehaviorProvider;
    /**
     * Its result is cast to the nested HomeUWidgetDependencyFactoryProxy.AssistedFactory type. The
     * fragment therefore receives that factory object itself, not something the factory builds.
     */
    private Provider homeUWidgetDependencyFactoryProxyAssistedFactoryProvider;
    private Provider updateItemCartStateUseCaseProvider;
    private Provider addToCartUseCaseProvider;
    private Provider languagesConfigurationLoggerProvider;
    private Provider regionBehaviorProvider;
    /**
     * Feeds the fragment field homeViewPreloader through injectHomeViewPreloader, even though the
     * field name here is shorter.
     */
    private Provider preloaderProvider;
    /**
     * Passed through as a Provider, so the repository it supplies is not built while the fragment
     * is being injected.
     */
    private Provider dynamicModuleRepositoryProvider;
    private Provider compassDataControllerProvider;
    private Provider reviewModelProviderProvider;
    private Provider imagePreloaderManagerProvider;
    /**
     * The three lazy fields back, in order, addToCartLazy, advertisingInitializer and
     * geminiNanoStatusChecker. injectMembers wraps each in DoubleCheck.lazy instead of calling
     * get() on it.
     */
    private Provider lazyFirstProvider;
    private Provider lazySecondProvider;
    private Provider lazyThirdProvider;

    /**
     * Assigns every dependency one statement at a time, with no try block. If any provider's get()
     * throws, injection stops there: fields set earlier keep their values and later fields are
     * left untouched. Calling this twice on the same fragment overwrites every field. Unscoped
     * bindings then yield new instances, and the pass-through Providers and Lazy wrappers are
     * simply replaced.
     */
    @Override
    public void injectMembers(HomeFragment homeFragment) {
        // Each get() in this run of statements executes now, on the calling thread, so any work a
        // binding needs to build its object happens during injection. There is no null check, so a
        // null result is stored as is.
        injectProductUnitCartDataSource(homeFragment, (ProductUnitCartDataSource) this.productUnitCartDataSourceProvider.get());
        injectReferrerStore(homeFragment, (ReferrerStore) this.referrerStoreProvider.get());
        injectSnsNotificationManager(homeFragment, (SnSNotificationManager) this.snsNotificationManagerProvider.get());
        injectCartTooltipWrapper(homeFragment, (CartTooltipWrapper) this.cartTooltipWrapperProvider.get());
        injectHomeDataStore(homeFragment, (HomeDataStore) this.homeDataStoreProvider.get());
        injectCrashlyticsWrapper(homeFragment, (CrashlyticsWrapper) this.crashlyticsWrapperProvider.get());
        // The cast, not the provider's field name, decides the type the fragment receives. Here
        // the holder-named provider must yield a HomeModelProvider.
        injectHomeModelProvider(homeFragment, (HomeModelProvider) this.homeModelProviderHolderProvider.get());
        injectNotificationModelProvider(homeFragment, (NotificationModelProvider) this.notificationModelProvider.get());
        injectCartCountObserver(homeFragment, (CartCountObserver) this.cartCountObserverProvider.get());
        injectEngModeSwitch(homeFragment, (EngModeSwitch) this.engModeSwitchProvider.get());
        injectViewableImpressionLogManager(homeFragment, (ViewableImpressionLogManager) this.viewableImpressionLogManagerProvider.get());
        injectSchemeHandler(homeFragment, (SchemeHandler) this.schemeHandlerProvider.get());
        // Passes the Provider object rather than its value, so nothing is created at this point.
        // The setter's parameter is a javax.inject.Provider, so the fragment sees the standard
        // interface.
        injectCartActivityRemoteIntentBuilder(homeFragment, this.cartActivityRemoteIntentBuilderProvider);
        injectHorizontalWidgetImpressionHandler(homeFragment, (HorizontalWidgetImpressionHandler) this.horizontalWidgetImpressionHandlerProvider.get());
        injectDeviceUser(homeFragment, (DeviceUser) this.deviceUserProvider.get());
        injectCoupangNetwork(homeFragment, (CoupangNetwork) this.coupangNetworkProvider.get());
        injectNetworkInfoProvider(homeFragment, (NetworkInfoProvider) this.networkInfoProvider.get());
        injectGnbBehavior(homeFragment, (GnbBehavior) this.gnbBehaviorProvider.get());
        injectTitleBarBuilder(homeFragment, (TitleBarBuilder) this.titleBarBuilderProvider.get());
        injectWidgetDataStore(homeFragment, (WidgetDataStore) this.widgetDataStoreProvider.get());
        injectPageWidgetImpressionTracker(homeFragment, (PageWidgetImpressionTracker) this.pageWidgetImpressionTrackerProvider.get());
        // The cast names the concrete RecommendationPageNavigatorImpl. The binding must therefore
        // yield that class or a subclass; any other type fails here.
        injectRecommendationPageNavigator(homeFragment, (RecommendationPageNavigatorImpl) this.recommendationPageNavigatorProvider.get());
        injectBasicNavigator(homeFragment, (BasicNavigator) this.basicNavigatorProvider.get());
        injectGuideSharedPreference(homeFragment, (GuideSharedPreference) this.guideSharedPreferenceProvider.get());
        injectHomeSharedPreference(homeFragment, (HomeSharedPreference) this.homeSharedPreferenceProvider.get());
        injectHomeIntentDispatcher(homeFragment, (HomeIntentDispatcher) this.homeIntentDispatcherProvider.get());
        // Uses the full package name because the common-util DeviceInfoProvider holds the short
        // name in this file. Swapping this cast with the one further down would fail at runtime
        // with a ClassCastException.
        injectHomeDeviceInfoProvider(homeFragment, (com.telvilia.mobile.domain.home.util.DeviceInfoProvider) this.homeDeviceInfoProvider.get());
        injectPushOptInPopupHandler(homeFragment, (PushOptInPopupHandler) this.pushOptInPopupHandlerProvider.get());
        injectAdUELogger(homeFragment, (AdUELogger) this.adUELoggerProvider.get());
        injectMiniSdpHandler(homeFragment, (MiniSdpHandler) this.miniSdpHandlerProvider.get());
        injectAdvertisingABTest(homeFragment, (AdvertisingABTest) this.advertisingABTestProvider.get());
        injectDisparityComponentProvider(homeFragment, (DisparityComponentProvider) this.disparityComponentProvider.get());
        injectFamilyAppSelectorHandler(homeFragment, (FamilyAppSelectorHandler) this.familyAppSelectorHandlerProvider.get());
        // factoryProvider and moreViewProvider go to the fragment unresolved. Whatever they build
        // is created only when the fragment calls get(), and an unscoped binding may create a new
        // object on each call.
        injectFactoryProvider(homeFragment, this.factoryProvider);
        injectMoreViewProvider(homeFragment, this.moreViewProvider);
        injectCommonListAdapterFactory(homeFragment, (CommonListAdapterFactory) this.commonListAdapterFactoryProvider.get());
        injectFeatureFlagMap(homeFragment, (FeatureFlagMap) this.featureFlagMapProvider.get());
        injectImageLoadRequester(homeFragment, (ImageLoadRequester) this.imageLoadRequesterProvider.get());
        injectImageLoadsPerformanceReporter(homeFragment, (ImageLoadsPerformanceReporter) this.imageLoadsPerformanceReporterProvider.get());
        injectDisplayM1BannerRepository(homeFragment, (DisplayM1BannerRepository) this.displayM1BannerRepositoryProvider.get());
        injectLanguageConfigurationProvider(homeFragment, (LanguageConfigurationProvider) this.languageConfigurationProvider.get());
        injectCartService(homeFragment, (ICartService) this.cartServiceProvider.get());
        injectQatcUseCaseProvider(homeFragment, (QATCUseCaseProvider) this.qatcUseCaseProvider.get());
        injectTimeZoneBehaviorProvider(homeFragment, (TimezoneBehaviorProvider) this.timezoneBehaviorProvider.get());
        // The TooltipManager lands in the fragment field rightFlexboxTooltipManager, because the
        // setter is named after the field, not the type.
        injectRightFlexboxTooltipManager(homeFragment, (TooltipManager) this.tooltipManagerProvider.get());
        injectTabMenuHelper(homeFragment, (TabMenuHelper) this.tabMenuHelperProvider.get());
        // This is the common-util DeviceInfoProvider. The home-package variant was set earlier, in
        // the homeDeviceInfoProvider step.
        injectDeviceInfoProvider(homeFragment, (DeviceInfoProvider) this.deviceInfoProvider.get());
        injectCommonViewTypeStore(homeFragment, (CommonViewTypeStore) this.commonViewTypeStoreProvider.get());
        injectLinkCategoryGroupNavigator(homeFragment, (LinkCategoryGroupNavigator) this.linkCategoryGroupNavigatorProvider.get());
        injectGlobalDispatcher(homeFragment, (GlobalDispatcher) this.globalDispatcherProvider.get());
        injectMemberManager(homeFragment, (MemberManager) this.memberManagerProvider.get());
        injectVideoPerformanceLogger(homeFragment, (VideoPerformanceLogger) this.videoPerformanceLoggerProvider.get());
        injectProductDetailExtractorPreloader(homeFragment, (ProductDetailExtractorPreloader) this.productDetailExtractorPreloaderProvider.get());
        injectAutoEasyLoginLogger(homeFragment, (AutoEasyLoginLogger) this.autoEasyLoginLoggerProvider.get());
        injectAppLaunchLogger(homeFragment, (AppLaunchLogger) this.appLaunchLoggerProvider.get());
        injectAppIconChangeManager(homeFragment, (AppIconChangeManager) this.appIconChangeManagerProvider.get());
        injectLocaleBehaviorProvider(homeFragment, (LocaleBehaviorProvider) this.localeBehaviorProvider.get());
        // The cast targets the nested AssistedFactory type, so the fragment holds a factory rather
        // than a built proxy.
        injectHomeUWidgetDependencyFactoryProxyAssistedFactory(homeFragment, (HomeUWidgetDependencyFactoryProxy.AssistedFactory) this.homeUWidgetDependencyFactoryProxyAssistedFactoryProvider.get());
        injectUpdateItemCartStateUseCase(homeFragment, (UpdateItemCartStateUseCase) this.updateItemCartStateUseCaseProvider.get());
        injectAddToCartUseCase(homeFragment, (AddToCartUseCase) this.addToCartUseCaseProvider.get());
        injectLanguagesConfigurationLogger(homeFragment, (LanguagesConfigurationLogger) this.languagesConfigurationLoggerProvider.get());
        injectRegionBehaviorProvider(homeFragment, (RegionBehaviorProvider) this.regionBehaviorProvider.get());
        // preloaderProvider is the source here, although both the setter and the fragment field
        // are named homeViewPreloader.
        injectHomeViewPreloader(homeFragment, (HomeViewPreloader) this.preloaderProvider.get());
        // The last of the four pass-through hand-offs: the fragment gets the Provider itself, and
        // the repository is built only when the fragment calls get().
        injectDynamicModuleRepositoryProvider(homeFragment, this.dynamicModuleRepositoryProvider);
        injectCompassDataController(homeFragment, (CompassDataController) this.compassDataControllerProvider.get());
        injectReviewModelProvider(homeFragment, (ReviewModelProvider) this.reviewModelProviderProvider.get());
        injectImagePreloaderManager(homeFragment, (ImagePreloaderManager) this.imagePreloaderManagerProvider.get());
        // DoubleCheck.lazy wraps the provider, so nothing is built yet. The first get() on the
        // Lazy calls the provider once and caches the result, and every later get() returns that
        // same object; three calls to addToCartLazy.get() make one provider call. injectMembers
        // makes a new Lazy on each call, so two fragments keep separate caches unless the binding
        // itself is scoped.
        injectAddToCartLazy(homeFragment, DoubleCheck.lazy(this.lazyFirstProvider));
        // The last two wrappers follow the same rule: at most one provider call per wrapper, on
        // its first get(). DoubleCheck guards the cached value with double-checked locking, so two
        // threads making the first call at the same time still end up with one instance.
        injectAdvertisingInitializer(homeFragment, DoubleCheck.lazy(this.lazySecondProvider));
        injectGeminiNanoStatusChecker(homeFragment, DoubleCheck.lazy(this.lazyThirdProvider));
    }

    /**
     * The static setters are public, so a caller can set a single dependency without running the
     * whole injectMembers sequence. They accept null without complaint; the fragment field then
     * stays null, and the failure appears later, where the fragment uses it.
     */
    public static void injectProductUnitCartDataSource(HomeFragment homeFragment, ProductUnitCartDataSource productUnitCartDataSource) {
        homeFragment.productUnitCartDataSource = productUnitCartDataSource;
    }

    public static void injectReferrerStore(HomeFragment homeFragment, ReferrerStore referrerStore) {
        homeFragment.referrerStore = referrerStore;
    }

    public static void injectSnsNotificationManager(HomeFragment homeFragment, SnSNotificationManager snsNotificationManager) {
        homeFragment.snsNotificationManager = snsNotificationManager;
    }

    public static void injectCartTooltipWrapper(HomeFragment homeFragment, CartTooltipWrapper cartTooltipWrapper) {
        homeFragment.cartTooltipWrapper = cartTooltipWrapper;
    }

    public static void injectHomeDataStore(HomeFragment homeFragment, HomeDataStore homeDataStore) {
        homeFragment.homeDataStore = homeDataStore;
    }

    public static void injectCrashlyticsWrapper(HomeFragment homeFragment, CrashlyticsWrapper crashlyticsWrapper) {
        homeFragment.crashlyticsWrapper = crashlyticsWrapper;
    }

    /**
     * The parameter is already typed, so direct callers of this setter need no cast. Only
     * injectMembers, which reads the raw holder-named provider, has to cast.
     */
    public static void injectHomeModelProvider(HomeFragment homeFragment, HomeModelProvider homeModelProvider) {
        homeFragment.homeModelProvider = homeModelProvider;
    }

    public static void injectNotificationModelProvider(HomeFragment homeFragment, NotificationModelProvider notificationModelProvider) {
        homeFragment.notificationModelProvider = notificationModelProvider;
    }

    public static void injectCartCountObserver(HomeFragment homeFragment, CartCountObserver cartCountObserver) {
        homeFragment.cartCountObserver = cartCountObserver;
    }

    public static void injectEngModeSwitch(HomeFragment homeFragment, EngModeSwitch engModeSwitch) {
        homeFragment.engModeSwitch = engModeSwitch;
    }

    public static void injectViewableImpressionLogManager(HomeFragment homeFragment, ViewableImpressionLogManager viewableImpressionLogManager) {
        homeFragment.viewableImpressionLogManager = viewableImpressionLogManager;
    }

    public static void injectSchemeHandler(HomeFragment homeFragment, SchemeHandler schemeHandler) {
        homeFragment.schemeHandler = schemeHandler;
    }

    /**
     * Takes javax.inject.Provider, the interface the Dagger Provider field extends. A direct
     * caller can therefore pass any standard provider, and the fragment calls get() on it whenever
     * it needs a cart intent builder.
     */
    public static void injectCartActivityRemoteIntentBuilder(HomeFragment homeFragment, javax.inject.Provider cartActivityRemoteIntentBuilder) {
        homeFragment.cartActivityRemoteIntentBuilder = cartActivityRemoteIntentBuilder;
    }

    public static void injectHorizontalWidgetImpressionHandler(HomeFragment homeFragment, HorizontalWidgetImpressionHandler horizontalWidgetImpressionHandler) {
        homeFragment.horizontalWidgetImpressionHandler = horizontalWidgetImpressionHandler;
    }

    public static void injectDeviceUser(HomeFragment homeFragment, DeviceUser deviceUser) {
        homeFragment.deviceUser = deviceUser;
    }

    public static void injectCoupangNetwork(HomeFragment homeFragment, CoupangNetwork coupangNetwork) {
        homeFragment.coupangNetwork = coupangNetwork;
    }

    public static void injectNetworkInfoProvider(HomeFragment homeFragment, NetworkInfoProvider networkInfoProvider) {
        homeFragment.networkInfoProvider = networkInfoProvider;
    }

    public static void injectGnbBehavior(HomeFragment homeFragment, GnbBehavior gnbBehavior) {
        homeFragment.gnbBehavior = gnbBehavior;
    }

    public static void injectTitleBarBuilder(HomeFragment homeFragment, TitleBarBuilder titleBarBuilder) {
        homeFragment.titleBarBuilder = titleBarBuilder;
    }

    public static void injectWidgetDataStore(HomeFragment homeFragment, WidgetDataStore widgetDataStore) {
        homeFragment.widgetDataStore = widgetDataStore;
    }

    public static void injectPageWidgetImpressionTracker(HomeFragment homeFragment, PageWidgetImpressionTracker pageWidgetImpressionTracker) {
        homeFragment.pageWidgetImpressionTracker = pageWidgetImpressionTracker;
    }

    public static void injectRecommendationPageNavigator(HomeFragment homeFragment, RecommendationPageNavigatorImpl recommendationPageNavigator) {
        homeFragment.recommendationPageNavigator = recommendationPageNavigator;
    }

    public static void injectBasicNavigator(HomeFragment homeFragment, BasicNavigator basicNavigator) {
        homeFragment.basicNavigator = basicNavigator;
    }

    public static void injectGuideSharedPreference(HomeFragment homeFragment, GuideSharedPreference guideSharedPreference) {
        homeFragment.guideSharedPreference = guideSharedPreference;
    }

    public static void injectHomeSharedPreference(HomeFragment homeFragment, HomeSharedPreference homeSharedPreference) {
        homeFragment.homeSharedPreference = homeSharedPreference;
    }

    public static void injectHomeIntentDispatcher(HomeFragment homeFragment, HomeIntentDispatcher homeIntentDispatcher) {
        homeFragment.homeIntentDispatcher = homeIntentDispatcher;
    }

    /**
     * The parameter is named deviceInfoProvider but writes homeDeviceInfoProvider. The fragment
     * field called deviceInfoProvider is set by injectDeviceInfoProvider, which takes the
     * common-util type.
     */
    public static void injectHomeDeviceInfoProvider(HomeFragment homeFragment, com.telvilia.mobile.domain.home.util.DeviceInfoProvider deviceInfoProvider) {
        homeFragment.homeDeviceInfoProvider = deviceInfoProvider;
    }

    public static void injectPushOptInPopupHandler(HomeFragment homeFragment, PushOptInPopupHandler pushOptInPopupHandler) {
        homeFragment.pushOptInPopupHandler = pushOptInPopupHandler;
    }

    public static void injectAdUELogger(HomeFragment homeFragment, AdUELogger adUELogger) {
        homeFragment.adUELogger = adUELogger;
    }

    public static void injectMiniSdpHandler(HomeFragment homeFragment, MiniSdpHandler miniSdpHandler) {
        homeFragment.miniSdpHandler = miniSdpHandler;
    }

    public static void injectAdvertisingABTest(HomeFragment homeFragment, AdvertisingABTest advertisingABTest) {
        homeFragment.advertisingABTest = advertisingABTest;
    }

    public static void injectDisparityComponentProvider(HomeFragment homeFragment, DisparityComponentProvider disparityComponentProvider) {
        homeFragment.disparityComponentProvider = disparityComponentProvider;
    }

    public static void injectFamilyAppSelectorHandler(HomeFragment homeFragment, FamilyAppSelectorHandler familyAppSelectorHandler) {
        homeFragment.familyAppSelectorHandler = familyAppSelectorHandler;
    }

    /**
     * Stores the provider as given, so the fragment decides when to create objects from it.
     * Replacing it swaps the source for all later get() calls, while objects already taken from
     * the old provider stay where they are.
     */
    public static void injectFactoryProvider(HomeFragment homeFragment, javax.inject.Provider factoryProvider) {
        homeFragment.factoryProvider = factoryProvider;
    }

    /**
     * Same pass-through pattern as factoryProvider. Injection does not call get() on this
     * provider, so nothing from it is created at that point.
     */
    public static void injectMoreViewProvider(HomeFragment homeFragment, javax.inject.Provider moreViewProvider) {
        homeFragment.moreViewProvider = moreViewProvider;
    }

    public static void injectCommonListAdapterFactory(HomeFragment homeFragment, CommonListAdapterFactory commonListAdapterFactory) {
        homeFragment.commonListAdapterFactory = commonListAdapterFactory;
    }

    public static void injectFeatureFlagMap(HomeFragment homeFragment, FeatureFlagMap featureFlagMap) {
        homeFragment.featureFlagMap = featureFlagMap;
    }

    public static void injectImageLoadRequester(HomeFragment homeFragment, ImageLoadRequester imageLoadRequester) {
        homeFragment.imageLoadRequester = imageLoadRequester;
    }

    public static void injectImageLoadsPerformanceReporter(HomeFragment homeFragment, ImageLoadsPerformanceReporter imageLoadsPerformanceReporter) {
        homeFragment.imageLoadsPerformanceReporter = imageLoadsPerformanceReporter;
    }

    public static void injectDisplayM1BannerRepository(HomeFragment homeFragment, DisplayM1BannerRepository displayM1BannerRepository) {
        homeFragment.displayM1BannerRepository = displayM1BannerRepository;
    }

    public static void injectLanguageConfigurationProvider(HomeFragment homeFragment, LanguageConfigurationProvider languageConfigurationProvider) {
        homeFragment.languageConfigurationProvider = languageConfigurationProvider;
    }

    public static void injectCartService(HomeFragment homeFragment, ICartService cartService) {
        homeFragment.cartService = cartService;
    }

    public static void injectQatcUseCaseProvider(HomeFragment homeFragment, QATCUseCaseProvider qatcUseCaseProvider) {
        homeFragment.qatcUseCaseProvider = qatcUseCaseProvider;
    }

    /**
     * The method says TimeZone while the fragment field and the provider field say timezone. Match
     * the field's spelling when searching the fragment.
     */
    public static void injectTimeZoneBehaviorProvider(HomeFragment homeFragment, TimezoneBehaviorProvider timeZoneBehaviorProvider) {
        homeFragment.timezoneBehaviorProvider = timeZoneBehaviorProvider;
    }

    /**
     * Writes rightFlexboxTooltipManager from a parameter of the general TooltipManager type.
     * Whatever manager is passed here is the one the fragment uses under that name.
     */
    public static void injectRightFlexboxTooltipManager(HomeFragment homeFragment, TooltipManager tooltipManager) {
        homeFragment.rightFlexboxTooltipManager = tooltipManager;
    }

    public static void injectTabMenuHelper(HomeFragment homeFragment, TabMenuHelper tabMenuHelper) {
        homeFragment.tabMenuHelper = tabMenuHelper;
    }

    /**
     * Writes the fragment field deviceInfoProvider with the common-util type. It is distinct from
     * homeDeviceInfoProvider, so the two setters cannot be interchanged.
     */
    public static void injectDeviceInfoProvider(HomeFragment homeFragment, DeviceInfoProvider deviceInfoProvider) {
        homeFragment.deviceInfoProvider = deviceInfoProvider;
    }

    public static void injectCommonViewTypeStore(HomeFragment homeFragment, CommonViewTypeStore commonViewTypeStore) {
        homeFragment.commonViewTypeStore = commonViewTypeStore;
    }

    public static void injectLinkCategoryGroupNavigator(HomeFragment homeFragment, LinkCategoryGroupNavigator linkCategoryGroupNavigator) {
        homeFragment.linkCategoryGroupNavigator = linkCategoryGroupNavigator;
    }

    public static void injectGlobalDispatcher(HomeFragment homeFragment, GlobalDispatcher globalDispatcher) {
        homeFragment.globalDispatcher = globalDispatcher;
    }

    public static void injectMemberManager(HomeFragment homeFragment, MemberManager memberManager) {
        homeFragment.memberManager = memberManager;
    }

    public static void injectVideoPerformanceLogger(HomeFragment homeFragment, VideoPerformanceLogger videoPerformanceLogger) {
        homeFragment.videoPerformanceLogger = videoPerformanceLogger;
    }

    public static void injectProductDetailExtractorPreloader(HomeFragment homeFragment, ProductDetailExtractorPreloader productDetailExtractorPreloader) {
        homeFragment.productDetailExtractorPreloader = productDetailExtractorPreloader;
    }

    public static void injectAutoEasyLoginLogger(HomeFragment homeFragment, AutoEasyLoginLogger autoEasyLoginLogger) {
        homeFragment.autoEasyLoginLogger = autoEasyLoginLogger;
    }

    public static void injectAppLaunchLogger(HomeFragment homeFragment, AppLaunchLogger appLaunchLogger) {
        homeFragment.appLaunchLogger = appLaunchLogger;
    }

    public static void injectAppIconChangeManager(HomeFragment homeFragment, AppIconChangeManager appIconChangeManager) {
        homeFragment.appIconChangeManager = appIconChangeManager;
    }

    public static void injectLocaleBehaviorProvider(HomeFragment homeFragment, LocaleBehaviorProvider localeBehaviorProvider) {
        homeFragment.localeBehaviorProvider = localeBehaviorProvider;
    }

    /**
     * Receives the nested AssistedFactory type from HomeUWidgetDependencyFactoryProxy, matching
     * the cast made in injectMembers.
     */
    public static void injectHomeUWidgetDependencyFactoryProxyAssistedFactory(HomeFragment homeFragment, HomeUWidgetDependencyFactoryProxy.AssistedFactory assistedFactory) {
        homeFragment.homeUWidgetDependencyFactoryProxyAssistedFactory = assistedFactory;
    }

    public static void injectUpdateItemCartStateUseCase(HomeFragment homeFragment, UpdateItemCartStateUseCase updateItemCartStateUseCase) {
        homeFragment.updateItemCartStateUseCase = updateItemCartStateUseCase;
    }

    public static void injectAddToCartUseCase(HomeFragment homeFragment, AddToCartUseCase addToCartUseCase) {
        homeFragment.addToCartUseCase = addToCartUseCase;
    }

    public static void injectLanguagesConfigurationLogger(HomeFragment homeFragment, LanguagesConfigurationLogger languagesConfigurationLogger) {
        homeFragment.languagesConfigurationLogger = languagesConfigurationLogger;
    }

    public static void injectRegionBehaviorProvider(HomeFragment homeFragment, RegionBehaviorProvider regionBehaviorProvider) {
        homeFragment.regionBehaviorProvider = regionBehaviorProvider;
    }

    public static void injectHomeViewPreloader(HomeFragment homeFragment, HomeViewPreloader homeViewPreloader) {
        homeFragment.homeViewPreloader = homeViewPreloader;
    }

    /**
     * Takes a javax.inject.Provider, so the repository is resolved only when the fragment calls
     * get() on the stored provider.
     */
    public static void injectDynamicModuleRepositoryProvider(HomeFragment homeFragment, javax.inject.Provider dynamicModuleRepositoryProvider) {
        homeFragment.dynamicModuleRepositoryProvider = dynamicModuleRepositoryProvider;
    }

    public static void injectCompassDataController(HomeFragment homeFragment, CompassDataController compassDataController) {
        homeFragment.compassDataController = compassDataController;
    }

    public static void injectReviewModelProvider(HomeFragment homeFragment, ReviewModelProvider reviewModelProvider) {
        homeFragment.reviewModelProvider = reviewModelProvider;
    }

    public static void injectImagePreloaderManager(HomeFragment homeFragment, ImagePreloaderManager imagePreloaderManager) {
        homeFragment.imagePreloaderManager = imagePreloaderManager;
    }

    /**
     * Stores the Lazy wrapper as given. Calling this again replaces the wrapper, and any value
     * cached in the old one is no longer reachable through this field.
     */
    public static void injectAddToCartLazy(HomeFragment homeFragment, Lazy addToCartLazy) {
        homeFragment.addToCartLazy = addToCartLazy;
    }

    /**
     * Same contract as injectAddToCartLazy: the value is computed on the wrapper's first get() and
     * reused afterwards, and replacing the wrapper discards that cache.
     */
    public static void injectAdvertisingInitializer(HomeFragment homeFragment, Lazy advertisingInitializer) {
        homeFragment.advertisingInitializer = advertisingInitializer;
    }

    /**
     * The last setter, and the last step of injectMembers. Like the other two Lazy setters, it
     * stores the wrapper without calling get(), so nothing behind it is created during injection.
     */
    public static void injectGeminiNanoStatusChecker(HomeFragment homeFragment, Lazy geminiNanoStatusChecker) {
        homeFragment.geminiNanoStatusChecker = geminiNanoStatusChecker;
    }
}
