/*
 * Fills the dependency fields of a WebViewFragmentMVP through Dagger's MembersInjector contract.
 * The class holds one provider per dependency. injectMembers walks the providers in a fixed order,
 * pulls a value from each with get(), and hands it to a matching public static inject method that
 * assigns one field on the fragment. Because those static methods are public, they can also be
 * called on their own to set a single dependency. One entry differs: the passkey-intent provider
 * is passed on as the provider object itself rather than as a value, so the fragment resolves it
 * later.
 */
package com.telvilia.mobile.domain.webview.common.view;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domain.purchase.DirectPurchaseRouter;
import com.telvilia.mobile.common.domain.purchase.DirectPurchaseUseCase;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.util.CampaignLogProvider;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.wrapper.ViewableImpressionWrapper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.domain.notification.interfaces.badge.BadgeSharedPref;
import com.telvilia.mobile.domain.notification.interfaces.badge.CountBadgeHandler;
import com.telvilia.mobile.domain.notification.interfaces.optin.OptInDataProvider;
import com.telvilia.mobile.domain.notification.interfaces.optin.OptInHandler;
import com.telvilia.mobile.domain.notification.interfaces.optin.OptInStateHandler;
import com.telvilia.mobile.domain.notification.interfaces.push.PushToken;
import com.telvilia.mobile.domain.webview.common.WebViewBehavior;
import com.telvilia.mobile.domain.webview.common.location.GeolocationJavaScriptInterface;
import com.telvilia.mobile.domain.webview.common.logger.WebViewAdTrackingProvider;
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider;
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;
import com.telvilia.mobile.payment.common.module.RocketPayModelProvider;
import com.telvilia.mobile.platform.member.biometric.BiometricAuthenticator;
import com.telvilia.mobile.platform.member.biometric.data.BiometricRepository;
import com.telvilia.mobile.platform.member.biometric.domain.usecase.DeleteBiometricUseCase;
import com.telvilia.mobile.platform.member.biometric.domain.usecase.GetBiometricAccountUseCase;
import com.telvilia.mobile.platform.member.biometric.domain.usecase.RegisterBiometricUseCase;
import com.telvilia.mobile.platform.member.biometric.monitoring.BiometricLogger;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.DeleteAccountUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.GetAccountsUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.GetAutoEasyLoginEnableUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.LogoutUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.UpdateAutoEasyLoginUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLogger;
import com.telvilia.mobile.platform.member.cache.MemberInfoCache;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Implements MembersInjector, so an injector fills a fragment that already exists; the fragment is
 * created elsewhere and passed into injectMembers. Each static method writes a fragment field
 * directly from this class, so those fields must stay visible to this package. Making one private,
 * or renaming it, breaks compilation here.
 */
@DaggerGenerated
@QualifierMetadata
public final class WebViewFragmentMVP_MembersInjector implements MembersInjector<WebViewFragmentMVP> {
    /**
     * Each provider field supplies exactly one dependency and is read only inside injectMembers.
     * None has an initializer, so each starts as null and must be set before injectMembers runs,
     * or its get() call throws NullPointerException.
     */
    private Provider<WebViewBehavior> webViewBehaviorProvider;

    /**
     * Feeds injectCommonGsonProvider, which stores the value in the fragment's gsonProvider field,
     * not in a field named commonGsonProvider.
     */
    private Provider<CommonGsonProvider> commonGsonProvider;

    private Provider<DeviceUser> deviceUserProvider;

    private Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider;

    private Provider<GlobalDispatcher> globalDispatcherProvider;

    private Provider<SchemeHandler> schemeHandlerProvider;

    private Provider<ReferrerStore> referrerStoreProvider;

    private Provider<CoupangNetwork> coupangNetworkProvider;

    /**
     * Holds a provider of NetworkUtilProvider, hence the doubled suffix; injectMembers calls get()
     * once to obtain the NetworkUtilProvider itself.
     */
    private Provider<NetworkUtilProvider> networkUtilProviderProvider;

    private Provider<TitleBarBuilder> titleBarBuilderProvider;

    private Provider<RocketPayModelProvider> rocketPayModelProvider;

    /**
     * The three opt-in providers are resolved back to back in injectMembers: handler first, then
     * data provider, then state handler.
     */
    private Provider<OptInHandler> optInHandlerProvider;

    /**
     * Despite its name, this is the provider of the OptInDataProvider value, not the value itself;
     * injectMembers calls get() on it.
     */
    private Provider<OptInDataProvider> optInDataProvider;

    private Provider<OptInStateHandler> optInStateHandlerProvider;

    private Provider<PushToken> pushTokenProvider;

    private Provider<ViewableImpressionWrapper> viewableImpressionWrapperProvider;

    /**
     * Its value lands in the fragment's adTrackingProvider field through
     * injectWebViewAdTrackingProvider, so search for that field name, not this one, when tracing
     * ad tracking.
     */
    private Provider<WebViewAdTrackingProvider> webViewAdTrackingProvider;

    private Provider<RegionBehaviorProvider> regionBehaviorProvider;

    private Provider<LocaleBehaviorProvider> localeBehaviorProvider;

    private Provider<CountBadgeHandler> countBadgeHandlerProvider;

    /**
     * Resolved right after the count badge handler and just before the passkey-intent provider is
     * handed over unresolved.
     */
    private Provider<BadgeSharedPref> badgeSharedPrefProvider;

    /**
     * Declared as a raw Provider with no type argument. Unlike every other field, it is never
     * unwrapped with get(): injectMembers passes the provider object itself on to the fragment's
     * passkeyIntentProvider field.
     */
    private Provider wrappedProvider;

    private Provider<CampaignLogProvider> campaignLogProvider;

    private Provider<TabMenuHelper> tabMenuHelperProvider;

    private Provider<ApplicationThemeProvider> applicationThemeProvider;

    private Provider<DirectPurchaseRouter> directPurchaseRouterProvider;

    private Provider<DirectPurchaseUseCase> directPurchaseUseCaseProvider;

    /**
     * The fields from here through biometricLoggerProvider feed seven separate setters. Each
     * setter writes a fragment field named after its type with a lowercase first letter.
     */
    private Provider<BiometricAuthenticator> biometricAuthenticatorProvider;

    private Provider<GetBiometricAccountUseCase> getBiometricAccountUseCaseProvider;

    private Provider<DeleteBiometricUseCase> deleteBiometricUseCaseProvider;

    private Provider<GetAccountsUseCase> getAccountsUseCaseProvider;

    private Provider<RegisterBiometricUseCase> registerBiometricUseCaseProvider;

    private Provider<BiometricRepository> biometricRepositoryProvider;

    private Provider<BiometricLogger> biometricLoggerProvider;

    /**
     * Resolved right after the biometric group and before the feature-flag map, the member manager
     * and the A/B-test map.
     */
    private Provider<MemberInfoCache> memberInfoCacheProvider;

    private Provider<FeatureFlagMap> featureFlagMapProvider;

    private Provider<MemberManager> memberManagerProvider;

    private Provider<ABTestMap> abTestMapProvider;

    /**
     * Same doubled-suffix pattern: a provider whose get() yields the HostUrlsProvider stored in
     * the fragment's hostUrlsProvider field.
     */
    private Provider<HostUrlsProvider> hostUrlsProviderProvider;

    /**
     * With the next four fields, this covers the easy-login group; injectMembers resolves them one
     * after another, after the host URL provider and before font scale.
     */
    private Provider<EasyLoginLogger> easyLoginLoggerProvider;

    private Provider<GetAutoEasyLoginEnableUseCase> getAutoEasyLoginEnableUseCaseProvider;

    private Provider<UpdateAutoEasyLoginUseCase> updateAutoEasyLoginUseCaseProvider;

    private Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

    private Provider<LogoutUseCase> logoutUseCaseProvider;

    /**
     * Resolved second to last in injectMembers, just before the geolocation interface.
     */
    private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

    /**
     * Its value is stored in the fragment's geolocationInterface field, a shorter name than this
     * provider suggests.
     */
    private Provider<GeolocationJavaScriptInterface> geolocationJavaScriptInterfaceProvider;

    /**
     * Each static inject method assigns one argument to one fragment field and does nothing else:
     * no null check and no return value. Passing null leaves the field null, and calling the
     * method again replaces the earlier value.
     */
    public static void injectCoupangNetwork(WebViewFragmentMVP instance, CoupangNetwork coupangNetwork) {
        instance.coupangNetwork = coupangNetwork;
    }

    public static void injectNetworkUtilProvider(WebViewFragmentMVP instance,
            NetworkUtilProvider networkUtilProvider) {
        instance.networkUtilProvider = networkUtilProvider;
    }

    /**
     * Writes the resolved OptInDataProvider value, not its provider, into the fragment's
     * optInDataProvider field.
     */
    public static void injectOptInDataProvider(WebViewFragmentMVP instance, OptInDataProvider optInDataProvider) {
        instance.optInDataProvider = optInDataProvider;
    }

    public static void injectOptInHandler(WebViewFragmentMVP instance, OptInHandler optInHandler) {
        instance.optInHandler = optInHandler;
    }

    public static void injectOptInStateHandler(WebViewFragmentMVP instance,
            OptInStateHandler optInStateHandler) {
        instance.optInStateHandler = optInStateHandler;
    }

    /**
     * Accepts a javax.inject.Provider rather than a resolved value and stores it in the fragment's
     * passkeyIntentProvider field, so the fragment decides when, and how often, to call get() on
     * it. The method name and the target field differ, so renaming either must update this method.
     */
    public static void injectWrappedProvider(WebViewFragmentMVP instance,
            javax.inject.Provider wrappedProvider) {
        // This is the only setter whose argument is a provider, so the fragment field must be
        // typed to accept a javax.inject.Provider.
        instance.passkeyIntentProvider = wrappedProvider;
    }

    public static void injectPushToken(WebViewFragmentMVP instance, PushToken pushToken) {
        instance.pushToken = pushToken;
    }

    public static void injectReferrerStore(WebViewFragmentMVP instance, ReferrerStore referrerStore) {
        instance.referrerStore = referrerStore;
    }

    public static void injectRegionBehaviorProvider(WebViewFragmentMVP instance,
            RegionBehaviorProvider regionBehaviorProvider) {
        instance.regionBehaviorProvider = regionBehaviorProvider;
    }

    public static void injectRegisterBiometricUseCase(WebViewFragmentMVP instance,
            RegisterBiometricUseCase registerBiometricUseCase) {
        instance.registerBiometricUseCase = registerBiometricUseCase;
    }

    public static void injectRocketPayModelProvider(WebViewFragmentMVP instance,
            RocketPayModelProvider rocketPayModelProvider) {
        instance.rocketPayModelProvider = rocketPayModelProvider;
    }

    public static void injectSchemeHandler(WebViewFragmentMVP instance, SchemeHandler schemeHandler) {
        instance.schemeHandler = schemeHandler;
    }

    public static void injectTabMenuHelper(WebViewFragmentMVP instance, TabMenuHelper tabMenuHelper) {
        instance.tabMenuHelper = tabMenuHelper;
    }

    public static void injectApplicationThemeProvider(WebViewFragmentMVP instance,
            ApplicationThemeProvider applicationThemeProvider) {
        instance.applicationThemeProvider = applicationThemeProvider;
    }

    public static void injectTitleBarBuilder(WebViewFragmentMVP instance,
            TitleBarBuilder titleBarBuilder) {
        instance.titleBarBuilder = titleBarBuilder;
    }

    public static void injectUpdateAutoEasyLoginUseCase(WebViewFragmentMVP instance,
            UpdateAutoEasyLoginUseCase updateAutoEasyLoginUseCase) {
        instance.updateAutoEasyLoginUseCase = updateAutoEasyLoginUseCase;
    }

    public static void injectUrlParamsBuilderProvider(WebViewFragmentMVP instance,
            UrlParamsBuilderProvider urlParamsBuilderProvider) {
        instance.urlParamsBuilderProvider = urlParamsBuilderProvider;
    }

    public static void injectViewableImpressionWrapper(WebViewFragmentMVP instance,
            ViewableImpressionWrapper viewableImpressionWrapper) {
        instance.viewableImpressionWrapper = viewableImpressionWrapper;
    }

    /**
     * The target field is adTrackingProvider, not webViewAdTrackingProvider; the parameter name
     * follows the type, but the field name does not.
     */
    public static void injectWebViewAdTrackingProvider(WebViewFragmentMVP instance,
            WebViewAdTrackingProvider webViewAdTrackingProvider) {
        instance.adTrackingProvider = webViewAdTrackingProvider;
    }

    public static void injectWebViewBehavior(WebViewFragmentMVP instance,
            WebViewBehavior webViewBehavior) {
        instance.webViewBehavior = webViewBehavior;
    }

    /**
     * The order of these setters in the class does not matter; injectMembers alone fixes the
     * sequence in which they run.
     */
    public static void injectABTestMap(WebViewFragmentMVP instance, ABTestMap abTestMap) {
        instance.abTestMap = abTestMap;
    }

    public static void injectBadgeSharedPref(WebViewFragmentMVP instance,
            BadgeSharedPref badgeSharedPref) {
        instance.badgeSharedPref = badgeSharedPref;
    }

    public static void injectBiometricAuthenticator(WebViewFragmentMVP instance,
            BiometricAuthenticator biometricAuthenticator) {
        instance.biometricAuthenticator = biometricAuthenticator;
    }

    public static void injectBiometricLogger(WebViewFragmentMVP instance,
            BiometricLogger biometricLogger) {
        instance.biometricLogger = biometricLogger;
    }

    public static void injectBiometricRepository(WebViewFragmentMVP instance,
            BiometricRepository biometricRepository) {
        instance.biometricRepository = biometricRepository;
    }

    public static void injectCampaignLogProvider(WebViewFragmentMVP instance,
            CampaignLogProvider campaignLogProvider) {
        instance.campaignLogProvider = campaignLogProvider;
    }

    /**
     * Writes into the fragment's gsonProvider field; the parameter keeps the longer name taken
     * from its type.
     */
    public static void injectCommonGsonProvider(WebViewFragmentMVP instance,
            CommonGsonProvider commonGsonProvider) {
        instance.gsonProvider = commonGsonProvider;
    }

    public static void injectCountBadgeHandler(WebViewFragmentMVP instance,
            CountBadgeHandler countBadgeHandler) {
        instance.countBadgeHandler = countBadgeHandler;
    }

    public static void injectDeleteAccountUseCase(WebViewFragmentMVP instance,
            DeleteAccountUseCase deleteAccountUseCase) {
        instance.deleteAccountUseCase = deleteAccountUseCase;
    }

    public static void injectDeleteBiometricUseCase(WebViewFragmentMVP instance,
            DeleteBiometricUseCase deleteBiometricUseCase) {
        instance.deleteBiometricUseCase = deleteBiometricUseCase;
    }

    /**
     * Stores the device user on the fragment; injectMembers sets it third, right after the web
     * view behavior and the Gson provider.
     */
    public static void injectDeviceUser(WebViewFragmentMVP instance, DeviceUser deviceUser) {
        instance.deviceUser = deviceUser;
    }

    public static void injectDirectPurchaseRouter(WebViewFragmentMVP instance,
            DirectPurchaseRouter directPurchaseRouter) {
        instance.directPurchaseRouter = directPurchaseRouter;
    }

    public static void injectDirectPurchaseUseCase(WebViewFragmentMVP instance,
            DirectPurchaseUseCase directPurchaseUseCase) {
        instance.directPurchaseUseCase = directPurchaseUseCase;
    }

    public static void injectEasyLoginLogger(WebViewFragmentMVP instance,
            EasyLoginLogger easyLoginLogger) {
        instance.easyLoginLogger = easyLoginLogger;
    }

    public static void injectFeatureFlagMap(WebViewFragmentMVP instance,
            FeatureFlagMap featureFlagMap) {
        instance.featureFlagMap = featureFlagMap;
    }

    public static void injectFontScaleInfoProvider(WebViewFragmentMVP instance,
            FontScaleInfoProvider fontScaleInfoProvider) {
        instance.fontScaleInfoProvider = fontScaleInfoProvider;
    }

    /**
     * Stores the geolocation interface in the fragment field geolocationInterface.
     */
    public static void injectGeolocationJavaScriptInterface(WebViewFragmentMVP instance,
            GeolocationJavaScriptInterface geolocationJavaScriptInterface) {
        instance.geolocationInterface = geolocationJavaScriptInterface;
    }

    public static void injectGetAutoEasyLoginEnableUseCase(WebViewFragmentMVP instance,
            GetAutoEasyLoginEnableUseCase getAutoEasyLoginEnableUseCase) {
        instance.getAutoEasyLoginEnableUseCase = getAutoEasyLoginEnableUseCase;
    }

    public static void injectGetBiometricAccountUseCase(WebViewFragmentMVP instance,
            GetBiometricAccountUseCase getBiometricAccountUseCase) {
        instance.getBiometricAccountUseCase = getBiometricAccountUseCase;
    }

    public static void injectGetAccountsUseCase(WebViewFragmentMVP instance,
            GetAccountsUseCase getAccountsUseCase) {
        instance.getAccountsUseCase = getAccountsUseCase;
    }

    public static void injectGlobalDispatcher(WebViewFragmentMVP instance,
            GlobalDispatcher globalDispatcher) {
        instance.globalDispatcher = globalDispatcher;
    }

    public static void injectHostUrlsProvider(WebViewFragmentMVP instance,
            HostUrlsProvider hostUrlsProvider) {
        instance.hostUrlsProvider = hostUrlsProvider;
    }

    public static void injectLocaleBehaviorProvider(WebViewFragmentMVP instance,
            LocaleBehaviorProvider localeBehaviorProvider) {
        instance.localeBehaviorProvider = localeBehaviorProvider;
    }

    /**
     * Injected just before font scale and geolocation, so it closes the easy-login group in
     * injectMembers.
     */
    public static void injectLogoutUseCase(WebViewFragmentMVP instance, LogoutUseCase logoutUseCase) {
        instance.logoutUseCase = logoutUseCase;
    }

    public static void injectMemberInfoCache(WebViewFragmentMVP instance,
            MemberInfoCache memberInfoCache) {
        instance.memberInfoCache = memberInfoCache;
    }

    public static void injectMemberManager(WebViewFragmentMVP instance,
            MemberManager memberManager) {
        instance.memberManager = memberManager;
    }

    /**
     * Resolves every dependency and writes it into the given fragment, one provider at a time, in
     * the order listed. Each get() runs once per call, so calling injectMembers twice asks every
     * provider again and overwrites all fields; whether the second round yields the same objects
     * is up to each provider. If any get() throws, the fields already written stay set and the
     * later ones are left untouched.
     */
    @Override
    public void injectMembers(WebViewFragmentMVP instance) {
        // The setters touch distinct fields, so their order changes only the sequence in which
        // providers are asked, not the final field values.
        injectWebViewBehavior(instance, webViewBehaviorProvider.get());
        injectCommonGsonProvider(instance, commonGsonProvider.get());
        injectDeviceUser(instance, deviceUserProvider.get());
        injectUrlParamsBuilderProvider(instance, urlParamsBuilderProvider.get());
        injectGlobalDispatcher(instance, globalDispatcherProvider.get());
        injectSchemeHandler(instance, schemeHandlerProvider.get());
        injectReferrerStore(instance, referrerStoreProvider.get());
        injectCoupangNetwork(instance, coupangNetworkProvider.get());
        injectNetworkUtilProvider(instance, networkUtilProviderProvider.get());
        injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
        injectRocketPayModelProvider(instance, rocketPayModelProvider.get());
        injectOptInHandler(instance, optInHandlerProvider.get());
        injectOptInDataProvider(instance, optInDataProvider.get());
        injectOptInStateHandler(instance, optInStateHandlerProvider.get());
        injectPushToken(instance, pushTokenProvider.get());
        injectViewableImpressionWrapper(instance, viewableImpressionWrapperProvider.get());
        injectWebViewAdTrackingProvider(instance, webViewAdTrackingProvider.get());
        injectRegionBehaviorProvider(instance, regionBehaviorProvider.get());
        injectLocaleBehaviorProvider(instance, localeBehaviorProvider.get());
        injectCountBadgeHandler(instance, countBadgeHandlerProvider.get());
        injectBadgeSharedPref(instance, badgeSharedPrefProvider.get());
        // Passes wrappedProvider as it is, without get(), so no passkey-intent value is created
        // here. This is the only entry where the fragment receives a provider rather than a
        // resolved object.
        injectWrappedProvider(instance, wrappedProvider);
        injectCampaignLogProvider(instance, campaignLogProvider.get());
        injectTabMenuHelper(instance, tabMenuHelperProvider.get());
        injectApplicationThemeProvider(instance, applicationThemeProvider.get());
        injectDirectPurchaseRouter(instance, directPurchaseRouterProvider.get());
        injectDirectPurchaseUseCase(instance, directPurchaseUseCaseProvider.get());
        injectBiometricAuthenticator(instance, biometricAuthenticatorProvider.get());
        injectGetBiometricAccountUseCase(instance, getBiometricAccountUseCaseProvider.get());
        injectDeleteBiometricUseCase(instance, deleteBiometricUseCaseProvider.get());
        injectGetAccountsUseCase(instance, getAccountsUseCaseProvider.get());
        injectRegisterBiometricUseCase(instance, registerBiometricUseCaseProvider.get());
        injectBiometricRepository(instance, biometricRepositoryProvider.get());
        injectBiometricLogger(instance, biometricLoggerProvider.get());
        injectMemberInfoCache(instance, memberInfoCacheProvider.get());
        injectFeatureFlagMap(instance, featureFlagMapProvider.get());
        injectMemberManager(instance, memberManagerProvider.get());
        injectABTestMap(instance, abTestMapProvider.get());
        injectHostUrlsProvider(instance, hostUrlsProviderProvider.get());
        injectEasyLoginLogger(instance, easyLoginLoggerProvider.get());
        injectGetAutoEasyLoginEnableUseCase(instance, getAutoEasyLoginEnableUseCaseProvider.get());
        injectUpdateAutoEasyLoginUseCase(instance, updateAutoEasyLoginUseCaseProvider.get());
        injectDeleteAccountUseCase(instance, deleteAccountUseCaseProvider.get());
        injectLogoutUseCase(instance, logoutUseCaseProvider.get());
        injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
        // This is the last step; once it returns, every field above has been assigned, including
        // the geolocation interface the fragment keeps as geolocationInterface.
        injectGeolocationJavaScriptInterface(instance, geolocationJavaScriptInterfaceProvider.get());
    }
}
