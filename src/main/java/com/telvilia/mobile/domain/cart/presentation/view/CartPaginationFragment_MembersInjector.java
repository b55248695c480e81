/*
 * Fills the dependency fields of a CartPaginationFragment that already exists, rather than
 * building one. The injector holds one Provider per dependency, and injectMembers walks them in a
 * fixed order. It calls get() on each and passes the value to a matching public static inject
 * method, which writes exactly one field of the fragment. Four providers are handed over whole
 * instead of being resolved, so the fragment decides when to call get() on them. The static
 * methods share no state with the injector, so each can also set a single field on its own; the
 * fragment's target fields must be visible from this package for the direct assignments to
 * compile.
 */
package com.telvilia.mobile.domain.cart.presentation.view;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger;
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger;
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.common.tti.TTILoggerProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase;
import com.telvilia.mobile.commonui.rds.bussiness.cart.AddToCartUseCase;
import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTracker;
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CartQuantityChangeRepository;
import com.telvilia.mobile.commonui.rds.mvvm.data.source.ProductUnitCartDataSource;
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.commonui.widget.commonlist.DynamicCommonVHFactoryManager;
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager;
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager;
import com.telvilia.mobile.domain.cart.common.CartSharedPrefInterface;
import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil;
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;
import com.telvilia.mobile.domain.cart.common.module.QATCUseCaseProvider;
import com.telvilia.mobile.domain.cart.common.repository.MobileWebRedirectionStore;
import com.telvilia.mobile.domain.cart.common.service.ICartService;
import com.telvilia.mobile.domain.cart.data.repository.CartBundleItemRepository;
import com.telvilia.mobile.domain.cart.data.repository.CartRestockNotificationPermissionRepository;
import com.telvilia.mobile.domain.cart.domain.contract.CheckNotificationPermissionChangeWithCartItemUseCase;
import com.telvilia.mobile.domain.cart.presentation.navigation.landing.CartLandingApiPrefetchAgent;
import com.telvilia.mobile.domain.cart.presentation.preload.CartViewPreloader;
import com.telvilia.mobile.domain.cart.util.CartLoggerHelper;
import com.telvilia.mobile.domain.checkout.common.network.CheckoutPageExtractorPreloader;
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder;
import com.telvilia.mobile.domain.notification.interfaces.mvvm.presentation.view.NotificationPermissionPopupViewDelegate;
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Implements Dagger's MembersInjector contract for CartPaginationFragment: it never constructs the
 * fragment and only assigns fields on an instance handed to it. The fragment must therefore exist
 * before injectMembers is called, and any of these fields read before that point still holds its
 * default value. The empty qualifier metadata records that none of the injected fields carry a
 * qualifier annotation, so each dependency is matched by type alone. The class keeps no
 * per-fragment state, so one injector instance can fill any number of fragments.
 */
@QualifierMetadata
@DaggerGenerated
public final class CartPaginationFragment_MembersInjector implements MembersInjector<CartPaginationFragment> {
    /**
     * Each typed provider field feeds exactly one fragment field and is resolved with get() once
     * per injectMembers call. Nothing in this class keeps the resolved value, so whether two
     * fragments, or two injections of the same fragment, share an instance is decided by the
     * provider, not here.
     */
    private Provider<InterstitialLandingHelper> interstitialLandingHelperProvider;
    private Provider<MobileWebRedirectionStore> mobileWebRedirectionStoreProvider;
    private Provider<PageWidgetImpressionTracker> pageWidgetImpressionTrackerProvider;
    private Provider<ExposurePresenter> exposurePresenterProvider;
    private Provider<CartSharedPrefInterface> cartSharedPrefInterfaceProvider;
    /**
     * The doubled Provider suffix comes from wrapping a dependency whose own type name already
     * ends in Provider. get() on this field returns a QATCUseCaseProvider object, not a further
     * deferred value, and the same reading applies to the other fields ending in ProviderProvider.
     */
    private Provider<QATCUseCaseProvider> qatcUseCaseProviderProvider;
    private Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider;
    private Provider<AppsFlyerLogger> appsFlyerLoggerProvider;
    private Provider<MarketingAnalyticLogger> marketingAnalyticLoggerProvider;
    private Provider<TooltipManager> tooltipManagerProvider;
    private Provider<MemberManager> memberManagerProvider;
    /**
     * Named after the fragment field it feeds, intentBuilder, rather than after its type
     * MainRemoteIntentBuilder. Renaming the field, this provider or injectIntentBuilder must keep
     * all three in step, and the same holds for dynamicVHFactoryManagerProvider and
     * cartServiceProvider.
     */
    private Provider<MainRemoteIntentBuilder> intentBuilderProvider;
    private Provider<ViewableImpressionLogManager> viewableImpressionLogManagerProvider;
    private Provider<HorizontalWidgetImpressionHandler> horizontalWidgetImpressionHandlerProvider;
    private Provider<CoupangNetwork> coupangNetworkProvider;
    private Provider<DeviceUser> deviceUserProvider;
    private Provider<CartModelProvider> cartModelProviderProvider;
    private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;
    private Provider<SchemeHandler> schemeHandlerProvider;
    private Provider<UrlParamsBuilderProvider> urlParamsBuilderProviderProvider;
    private Provider<CommonViewTypeStore> commonViewTypeStoreProvider;
    private Provider<DynamicCommonVHFactoryManager> dynamicVHFactoryManagerProvider;
    private Provider<CartUrlMigrateUtil> cartUrlMigrateUtilProvider;
    private Provider<ReferrerStore> referrerStoreProvider;
    private Provider<ResourceWrapper> resourceWrapperProvider;
    /**
     * This field and the three after it are raw Providers with no type argument, so no element
     * type is checked where they are declared or passed on. Unlike the typed fields, injectMembers
     * never calls get() on them and hands the provider objects themselves to the fragment.
     */
    private Provider firstDependencyProvider;
    private Provider secondDependencyProvider;
    private Provider thirdDependencyProvider;
    private Provider fourthDependencyProvider;
    private Provider<TTILoggerProvider> ttiLoggerProviderProvider;
    private Provider<CartLoggerHelper> cartLoggerHelperProvider;
    private Provider<ProductUnitCartDataSource> productUnitCartDataSourceProvider;
    private Provider<NotificationPermissionPopupViewDelegate> notificationPermissionPopupViewDelegateProvider;
    private Provider<CheckNotificationPermissionChangeWithCartItemUseCase> checkNotificationPermissionChangeWithCartItemUseCaseProvider;
    private Provider<CartRestockNotificationPermissionRepository> cartRestockNotificationPermissionRepositoryProvider;
    private Provider<CartBundleItemRepository> cartBundleItemRepositoryProvider;
    private Provider<NetworkUtilProvider> networkUtilProviderProvider;
    /**
     * Typed to the ICartService interface, so the object placed in the fragment is whichever
     * implementation the provider's binding returns; code in the fragment can rely only on the
     * interface.
     */
    private Provider<ICartService> cartServiceProvider;
    private Provider<ApplicationThemeProvider> applicationThemeProviderProvider;
    private Provider<CheckoutPageExtractorPreloader> checkoutPageExtractorPreloaderProvider;
    private Provider<ABTestMap> abTestMapProvider;
    private Provider<HostUrlsProvider> hostUrlsProviderProvider;
    private Provider<CartLandingApiPrefetchAgent> cartLandingApiPrefetchAgentProvider;
    private Provider<AddToCartUseCase> addToCartUseCaseProvider;
    private Provider<CommonGsonProvider> commonGsonProviderProvider;
    private Provider<NovaUpdateLayoutMapConfigurationStoreUseCase> novaUpdateLayoutMapConfigurationStoreUseCaseProvider;
    private Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;
    private Provider<CartQuantityChangeRepository> cartQuantityChangeRepositoryProvider;
    /**
     * Last provider resolved by injectMembers. Because the get() calls run strictly in sequence, a
     * failure in any earlier provider means this field of the fragment is never set during that
     * call.
     */
    private Provider<CartViewPreloader> cartViewPreloaderProvider;

    /**
     * Writes the fragment field directly with no null check and no copy of its own, so a null
     * argument is stored as-is and replaces any value already there. Calling it again simply
     * overwrites the previous value. Every static setter in this class follows this same
     * single-assignment pattern.
     */
    public static void injectInterstitialLandingHelper(CartPaginationFragment cartPaginationFragment, InterstitialLandingHelper interstitialLandingHelper) {
        cartPaginationFragment.interstitialLandingHelper = interstitialLandingHelper;
    }

    public static void injectMobileWebRedirectionStore(CartPaginationFragment cartPaginationFragment, MobileWebRedirectionStore mobileWebRedirectionStore) {
        cartPaginationFragment.mobileWebRedirectionStore = mobileWebRedirectionStore;
    }

    public static void injectPageWidgetImpressionTracker(CartPaginationFragment cartPaginationFragment, PageWidgetImpressionTracker pageWidgetImpressionTracker) {
        cartPaginationFragment.pageWidgetImpressionTracker = pageWidgetImpressionTracker;
    }

    public static void injectExposurePresenter(CartPaginationFragment cartPaginationFragment, ExposurePresenter exposurePresenter) {
        cartPaginationFragment.exposurePresenter = exposurePresenter;
    }

    public static void injectCartSharedPrefInterface(CartPaginationFragment cartPaginationFragment, CartSharedPrefInterface cartSharedPrefInterface) {
        cartPaginationFragment.cartSharedPrefInterface = cartSharedPrefInterface;
    }

    public static void injectQatcUseCaseProvider(CartPaginationFragment cartPaginationFragment, QATCUseCaseProvider qATCUseCaseProvider) {
        cartPaginationFragment.qatcUseCaseProvider = qATCUseCaseProvider;
    }

    public static void injectFirebaseAnalyticsLogger(CartPaginationFragment cartPaginationFragment, FirebaseAnalyticsLogger firebaseAnalyticsLogger) {
        cartPaginationFragment.firebaseAnalyticsLogger = firebaseAnalyticsLogger;
    }

    public static void injectAppsFlyerLogger(CartPaginationFragment cartPaginationFragment, AppsFlyerLogger appsFlyerLogger) {
        cartPaginationFragment.appsFlyerLogger = appsFlyerLogger;
    }

    public static void injectMarketingAnalyticLogger(CartPaginationFragment cartPaginationFragment, MarketingAnalyticLogger marketingAnalyticLogger) {
        cartPaginationFragment.marketingAnalyticLogger = marketingAnalyticLogger;
    }

    public static void injectTooltipManager(CartPaginationFragment cartPaginationFragment, TooltipManager tooltipManager) {
        cartPaginationFragment.tooltipManager = tooltipManager;
    }

    public static void injectMemberManager(CartPaginationFragment cartPaginationFragment, MemberManager memberManager) {
        cartPaginationFragment.memberManager = memberManager;
    }

    /**
     * The parameter is named after its type, MainRemoteIntentBuilder, but the assignment targets
     * the fragment's intentBuilder field. The setter's name follows the field, which is the name
     * that must match the fragment's declaration.
     */
    public static void injectIntentBuilder(CartPaginationFragment cartPaginationFragment, MainRemoteIntentBuilder mainRemoteIntentBuilder) {
        cartPaginationFragment.intentBuilder = mainRemoteIntentBuilder;
    }

    public static void injectViewableImpressionLogManager(CartPaginationFragment cartPaginationFragment, ViewableImpressionLogManager viewableImpressionLogManager) {
        cartPaginationFragment.viewableImpressionLogManager = viewableImpressionLogManager;
    }

    public static void injectHorizontalWidgetImpressionHandler(CartPaginationFragment cartPaginationFragment, HorizontalWidgetImpressionHandler horizontalWidgetImpressionHandler) {
        cartPaginationFragment.horizontalWidgetImpressionHandler = horizontalWidgetImpressionHandler;
    }

    public static void injectCoupangNetwork(CartPaginationFragment cartPaginationFragment, CoupangNetwork coupangNetwork) {
        cartPaginationFragment.coupangNetwork = coupangNetwork;
    }

    public static void injectDeviceUser(CartPaginationFragment cartPaginationFragment, DeviceUser deviceUser) {
        cartPaginationFragment.deviceUser = deviceUser;
    }

    public static void injectCartModelProvider(CartPaginationFragment cartPaginationFragment, CartModelProvider cartModelProvider) {
        cartPaginationFragment.cartModelProvider = cartModelProvider;
    }

    public static void injectCrashlyticsWrapper(CartPaginationFragment cartPaginationFragment, CrashlyticsWrapper crashlyticsWrapper) {
        cartPaginationFragment.crashlyticsWrapper = crashlyticsWrapper;
    }

    public static void injectSchemeHandler(CartPaginationFragment cartPaginationFragment, SchemeHandler schemeHandler) {
        cartPaginationFragment.schemeHandler = schemeHandler;
    }

    public static void injectUrlParamsBuilderProvider(CartPaginationFragment cartPaginationFragment, UrlParamsBuilderProvider urlParamsBuilderProvider) {
        cartPaginationFragment.urlParamsBuilderProvider = urlParamsBuilderProvider;
    }

    public static void injectCommonViewTypeStore(CartPaginationFragment cartPaginationFragment, CommonViewTypeStore commonViewTypeStore) {
        cartPaginationFragment.commonViewTypeStore = commonViewTypeStore;
    }

    public static void injectDynamicVHFactoryManager(CartPaginationFragment cartPaginationFragment, DynamicCommonVHFactoryManager dynamicCommonVHFactoryManager) {
        cartPaginationFragment.dynamicVHFactoryManager = dynamicCommonVHFactoryManager;
    }

    public static void injectCartUrlMigrateUtil(CartPaginationFragment cartPaginationFragment, CartUrlMigrateUtil cartUrlMigrateUtil) {
        cartPaginationFragment.cartUrlMigrateUtil = cartUrlMigrateUtil;
    }

    public static void injectReferrerStore(CartPaginationFragment cartPaginationFragment, ReferrerStore referrerStore) {
        cartPaginationFragment.referrerStore = referrerStore;
    }

    public static void injectResourceWrapper(CartPaginationFragment cartPaginationFragment, ResourceWrapper resourceWrapper) {
        cartPaginationFragment.resourceWrapper = resourceWrapper;
    }

    /**
     * Declared here, ahead of the raw-provider setters, but injectMembers calls it only after the
     * four raw providers and injectTtiLoggerProvider. The order of these declarations therefore
     * says nothing about the order in which values are resolved.
     */
    public static void injectCartLoggerHelper(CartPaginationFragment cartPaginationFragment, CartLoggerHelper cartLoggerHelper) {
        cartPaginationFragment.cartLoggerHelper = cartLoggerHelper;
    }

    /**
     * Takes a javax.inject.Provider, while the injector stores a dagger.internal.Provider.
     * injectMembers can pass its field straight in because Dagger's internal Provider type extends
     * the javax one. The fragment receives the provider itself, not an instance, so no value is
     * created at injection time and each later get() by the fragment goes back to the binding.
     */
    public static void injectFirstDependencyProvider(CartPaginationFragment cartPaginationFragment, javax.inject.Provider provider) {
        cartPaginationFragment.firstDependencyProvider = provider;
    }

    /**
     * Same deferred hand-over as the first raw provider. Because the argument is raw, the compiler
     * cannot check that its values match the type the fragment's field expects.
     */
    public static void injectSecondDependencyProvider(CartPaginationFragment cartPaginationFragment, javax.inject.Provider provider) {
        cartPaginationFragment.secondDependencyProvider = provider;
    }

    /**
     * Third deferred provider. Nothing is resolved here, so a binding that would fail only shows
     * that failure when the fragment first calls get() on it.
     */
    public static void injectThirdDependencyProvider(CartPaginationFragment cartPaginationFragment, javax.inject.Provider provider) {
        cartPaginationFragment.thirdDependencyProvider = provider;
    }

    /**
     * Fourth and last deferred provider; like the other three it is stored unresolved and without
     * type checking.
     */
    public static void injectFourthDependencyProvider(CartPaginationFragment cartPaginationFragment, javax.inject.Provider provider) {
        cartPaginationFragment.fourthDependencyProvider = provider;
    }

    /**
     * Stores a TTILoggerProvider object that injectMembers has already resolved with get().
     * Despite the Provider suffix, this is not one of the deferred raw providers: the fragment
     * receives a ready object.
     */
    public static void injectTtiLoggerProvider(CartPaginationFragment cartPaginationFragment, TTILoggerProvider tTILoggerProvider) {
        cartPaginationFragment.ttiLoggerProvider = tTILoggerProvider;
    }

    public static void injectProductUnitCartDataSource(CartPaginationFragment cartPaginationFragment, ProductUnitCartDataSource productUnitCartDataSource) {
        cartPaginationFragment.productUnitCartDataSource = productUnitCartDataSource;
    }

    public static void injectNotificationPermissionPopupViewDelegate(CartPaginationFragment cartPaginationFragment, NotificationPermissionPopupViewDelegate notificationPermissionPopupViewDelegate) {
        cartPaginationFragment.notificationPermissionPopupViewDelegate = notificationPermissionPopupViewDelegate;
    }

    public static void injectCheckNotificationPermissionChangeWithCartItemUseCase(CartPaginationFragment cartPaginationFragment,
            CheckNotificationPermissionChangeWithCartItemUseCase checkNotificationPermissionChangeWithCartItemUseCase) {
        cartPaginationFragment.checkNotificationPermissionChangeWithCartItemUseCase = checkNotificationPermissionChangeWithCartItemUseCase;
    }

    public static void injectCartRestockNotificationPermissionRepository(CartPaginationFragment cartPaginationFragment, CartRestockNotificationPermissionRepository cartRestockNotificationPermissionRepository) {
        cartPaginationFragment.cartRestockNotificationPermissionRepository = cartRestockNotificationPermissionRepository;
    }

    public static void injectCartBundleItemRepository(CartPaginationFragment cartPaginationFragment, CartBundleItemRepository cartBundleItemRepository) {
        cartPaginationFragment.cartBundleItemRepository = cartBundleItemRepository;
    }

    public static void injectNetworkUtilProvider(CartPaginationFragment cartPaginationFragment, NetworkUtilProvider networkUtilProvider) {
        cartPaginationFragment.networkUtilProvider = networkUtilProvider;
    }

    /**
     * The argument is typed to the ICartService interface, so the fragment's cartService field
     * must be declared as that interface or a supertype of it for this assignment to compile.
     */
    public static void injectCartService(CartPaginationFragment cartPaginationFragment, ICartService iCartService) {
        cartPaginationFragment.cartService = iCartService;
    }

    public static void injectApplicationThemeProvider(CartPaginationFragment cartPaginationFragment, ApplicationThemeProvider applicationThemeProvider) {
        cartPaginationFragment.applicationThemeProvider = applicationThemeProvider;
    }

    public static void injectCheckoutPageExtractorPreloader(CartPaginationFragment cartPaginationFragment, CheckoutPageExtractorPreloader checkoutPageExtractorPreloader) {
        cartPaginationFragment.checkoutPageExtractorPreloader = checkoutPageExtractorPreloader;
    }

    public static void injectAbTestMap(CartPaginationFragment cartPaginationFragment, ABTestMap aBTestMap) {
        cartPaginationFragment.abTestMap = aBTestMap;
    }

    public static void injectHostUrlsProvider(CartPaginationFragment cartPaginationFragment, HostUrlsProvider hostUrlsProvider) {
        cartPaginationFragment.hostUrlsProvider = hostUrlsProvider;
    }

    public static void injectCartLandingApiPrefetchAgent(CartPaginationFragment cartPaginationFragment, CartLandingApiPrefetchAgent cartLandingApiPrefetchAgent) {
        cartPaginationFragment.cartLandingApiPrefetchAgent = cartLandingApiPrefetchAgent;
    }

    public static void injectAddToCartUseCase(CartPaginationFragment cartPaginationFragment, AddToCartUseCase addToCartUseCase) {
        cartPaginationFragment.addToCartUseCase = addToCartUseCase;
    }

    public static void injectCommonGsonProvider(CartPaginationFragment cartPaginationFragment, CommonGsonProvider commonGsonProvider) {
        cartPaginationFragment.commonGsonProvider = commonGsonProvider;
    }

    public static void injectNovaUpdateLayoutMapConfigurationStoreUseCase(CartPaginationFragment cartPaginationFragment, NovaUpdateLayoutMapConfigurationStoreUseCase novaUpdateLayoutMapConfigurationStoreUseCase) {
        cartPaginationFragment.novaUpdateLayoutMapConfigurationStoreUseCase = novaUpdateLayoutMapConfigurationStoreUseCase;
    }

    public static void injectFontScaleInfoProvider(CartPaginationFragment cartPaginationFragment, FontScaleInfoProvider fontScaleInfoProvider) {
        cartPaginationFragment.fontScaleInfoProvider = fontScaleInfoProvider;
    }

    public static void injectCartQuantityChangeRepository(CartPaginationFragment cartPaginationFragment, CartQuantityChangeRepository cartQuantityChangeRepository) {
        cartPaginationFragment.cartQuantityChangeRepository = cartQuantityChangeRepository;
    }

    /**
     * Last static setter. Like the others it needs only a fragment and a value, so it can set this
     * one field with no injector instance and without resolving any of the other dependencies.
     */
    public static void injectCartViewPreloader(CartPaginationFragment cartPaginationFragment, CartViewPreloader cartViewPreloader) {
        cartPaginationFragment.cartViewPreloader = cartViewPreloader;
    }

    /**
     * Resolves and assigns all 49 dependencies in one pass. Preconditions: the fragment is
     * non-null and every provider field is set, since each typed field is dereferenced with get()
     * and a null one throws NullPointerException at that step. There is no rollback: if the fifth
     * provider's get() throws, the first four fields are already written and the other 44 keep
     * their previous values. Calling it again on the same fragment resolves every provider afresh
     * and overwrites each field.
     */
    @Override
    public void injectMembers(CartPaginationFragment cartPaginationFragment) {
        // Java evaluates the argument before the call, so each provider's get() runs before its
        // setter does. If a provider throws, the sequence stops at that point, before any later
        // provider is touched.
        injectInterstitialLandingHelper(cartPaginationFragment, this.interstitialLandingHelperProvider.get());
        injectMobileWebRedirectionStore(cartPaginationFragment, this.mobileWebRedirectionStoreProvider.get());
        injectPageWidgetImpressionTracker(cartPaginationFragment, this.pageWidgetImpressionTrackerProvider.get());
        injectExposurePresenter(cartPaginationFragment, this.exposurePresenterProvider.get());
        injectCartSharedPrefInterface(cartPaginationFragment, this.cartSharedPrefInterfaceProvider.get());
        injectQatcUseCaseProvider(cartPaginationFragment, this.qatcUseCaseProviderProvider.get());
        injectFirebaseAnalyticsLogger(cartPaginationFragment, this.firebaseAnalyticsLoggerProvider.get());
        injectAppsFlyerLogger(cartPaginationFragment, this.appsFlyerLoggerProvider.get());
        injectMarketingAnalyticLogger(cartPaginationFragment, this.marketingAnalyticLoggerProvider.get());
        injectTooltipManager(cartPaginationFragment, this.tooltipManagerProvider.get());
        injectMemberManager(cartPaginationFragment, this.memberManagerProvider.get());
        injectIntentBuilder(cartPaginationFragment, this.intentBuilderProvider.get());
        injectViewableImpressionLogManager(cartPaginationFragment, this.viewableImpressionLogManagerProvider.get());
        injectHorizontalWidgetImpressionHandler(cartPaginationFragment, this.horizontalWidgetImpressionHandlerProvider.get());
        injectCoupangNetwork(cartPaginationFragment, this.coupangNetworkProvider.get());
        injectDeviceUser(cartPaginationFragment, this.deviceUserProvider.get());
        injectCartModelProvider(cartPaginationFragment, this.cartModelProviderProvider.get());
        injectCrashlyticsWrapper(cartPaginationFragment, this.crashlyticsWrapperProvider.get());
        injectSchemeHandler(cartPaginationFragment, this.schemeHandlerProvider.get());
        injectUrlParamsBuilderProvider(cartPaginationFragment, this.urlParamsBuilderProviderProvider.get());
        injectCommonViewTypeStore(cartPaginationFragment, this.commonViewTypeStoreProvider.get());
        injectDynamicVHFactoryManager(cartPaginationFragment, this.dynamicVHFactoryManagerProvider.get());
        injectCartUrlMigrateUtil(cartPaginationFragment, this.cartUrlMigrateUtilProvider.get());
        injectReferrerStore(cartPaginationFragment, this.referrerStoreProvider.get());
        injectResourceWrapper(cartPaginationFragment, this.resourceWrapperProvider.get());
        // Unlike the neighbouring calls there is no get(): the provider object itself is stored.
        // Resolving the first raw dependency is thus left to the fragment, and an error in its
        // binding surfaces at the fragment's own get() call, not during injection.
        injectFirstDependencyProvider(cartPaginationFragment, this.firstDependencyProvider);
        injectSecondDependencyProvider(cartPaginationFragment, this.secondDependencyProvider);
        injectThirdDependencyProvider(cartPaginationFragment, this.thirdDependencyProvider);
        // After this fourth deferred hand-over, the remaining calls go back to resolving each
        // value eagerly with get() before it is assigned.
        injectFourthDependencyProvider(cartPaginationFragment, this.fourthDependencyProvider);
        injectTtiLoggerProvider(cartPaginationFragment, this.ttiLoggerProviderProvider.get());
        // Runs after injectTtiLoggerProvider, which matches the order of the provider fields
        // rather than the order of the static setter declarations.
        injectCartLoggerHelper(cartPaginationFragment, this.cartLoggerHelperProvider.get());
        injectProductUnitCartDataSource(cartPaginationFragment, this.productUnitCartDataSourceProvider.get());
        injectNotificationPermissionPopupViewDelegate(cartPaginationFragment, this.notificationPermissionPopupViewDelegateProvider.get());
        injectCheckNotificationPermissionChangeWithCartItemUseCase(cartPaginationFragment, this.checkNotificationPermissionChangeWithCartItemUseCaseProvider.get());
        injectCartRestockNotificationPermissionRepository(cartPaginationFragment, this.cartRestockNotificationPermissionRepositoryProvider.get());
        injectCartBundleItemRepository(cartPaginationFragment, this.cartBundleItemRepositoryProvider.get());
        injectNetworkUtilProvider(cartPaginationFragment, this.networkUtilProviderProvider.get());
        injectCartService(cartPaginationFragment, this.cartServiceProvider.get());
        injectApplicationThemeProvider(cartPaginationFragment, this.applicationThemeProviderProvider.get());
        injectCheckoutPageExtractorPreloader(cartPaginationFragment, this.checkoutPageExtractorPreloaderProvider.get());
        injectAbTestMap(cartPaginationFragment, this.abTestMapProvider.get());
        injectHostUrlsProvider(cartPaginationFragment, this.hostUrlsProviderProvider.get());
        injectCartLandingApiPrefetchAgent(cartPaginationFragment, this.cartLandingApiPrefetchAgentProvider.get());
        injectAddToCartUseCase(cartPaginationFragment, this.addToCartUseCaseProvider.get());
        injectCommonGsonProvider(cartPaginationFragment, this.commonGsonProviderProvider.get());
        injectNovaUpdateLayoutMapConfigurationStoreUseCase(cartPaginationFragment, this.novaUpdateLayoutMapConfigurationStoreUseCaseProvider.get());
        injectFontScaleInfoProvider(cartPaginationFragment, this.fontScaleInfoProviderProvider.get());
        injectCartQuantityChangeRepository(cartPaginationFragment, this.cartQuantityChangeRepositoryProvider.get());
        // Final assignment. Once injectMembers returns without throwing, every fragment field
        // listed here has been assigned, either with a resolved value or, for the four raw ones,
        // with a provider object.
        injectCartViewPreloader(cartPaginationFragment, this.cartViewPreloaderProvider.get());
    }
}
