/*
 * Sets the injected members of a TravelPriceCalendarWebPageFragment. injectMembers reads a value
 * from each provider field and writes it into the fragment. It first goes through
 * WebViewFragmentMVP_MembersInjector for the members the web view base fragment takes, then
 * through its own two static methods for the travel scheme parsers. Because the base members go
 * first, every inherited dependency is in place before the travel parsers are set. All provider
 * fields must be assigned before injectMembers runs. A null provider, other than wrappedProvider,
 * throws NullPointerException at its get() call. Each call asks every provider again, so their
 * scoping decides whether fragments share instances.
 */
package com.telvilia.mobile.domain.travel.web.view;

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
import com.telvilia.mobile.domain.travel.scheme.TravelItemDetailPageSchemeParser;
import com.telvilia.mobile.domain.travel.scheme.TravelOptionHandlerPageSchemeParser;
import com.telvilia.mobile.domain.webview.common.WebViewBehavior;
import com.telvilia.mobile.domain.webview.common.location.GeolocationJavaScriptInterface;
import com.telvilia.mobile.domain.webview.common.logger.WebViewAdTrackingProvider;
import com.telvilia.mobile.domain.webview.common.view.WebViewFragmentMVP_MembersInjector;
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

@QualifierMetadata
@DaggerGenerated
public final class TravelPriceCalendarWebPageFragment_MembersInjector implements MembersInjector<TravelPriceCalendarWebPageFragment> {
  /**
   * From here through geolocationJavaScriptInterfaceProvider, every field feeds one base fragment
   * member. Each is read once per injectMembers call, except wrappedProvider, which is never read
   * here.
   */
  private Provider<WebViewBehavior> webViewBehaviorProvider;

  /**
   * Supplies the Gson source the base fragment receives, used alongside the URL parameter builder
   * below.
   */
  private Provider<CommonGsonProvider> commonGsonProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider;

  /**
   * The global dispatcher, scheme handler and referrer store providers each yield one instance per
   * injection.
   */
  private Provider<GlobalDispatcher> globalDispatcherProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  private Provider<NetworkUtilProvider> networkUtilProvider;

  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  private Provider<RocketPayModelProvider> rocketPayModelProvider;

  /**
   * The three opt-in providers feed separate base members: a handler, a data source and a state
   * handler. Each one is obtained independently.
   */
  private Provider<OptInHandler> optInHandlerProvider;

  private Provider<OptInDataProvider> optInDataProviderProvider;

  private Provider<OptInStateHandler> optInStateHandlerProvider;

  private Provider<PushToken> pushTokenProvider;

  /**
   * The viewable impression wrapper and the ad tracking provider each go to their own base member
   * and are fetched in this order.
   */
  private Provider<ViewableImpressionWrapper> viewableImpressionWrapperProvider;

  private Provider<WebViewAdTrackingProvider> webViewAdTrackingProvider;

  /**
   * The region and locale behavior providers are injected back to back, with region first.
   */
  private Provider<RegionBehaviorProvider> regionBehaviorProvider;

  private Provider<LocaleBehaviorProvider> localeBehaviorProvider;

  /**
   * The badge handler and its shared preferences are passed as two separate instances.
   */
  private Provider<CountBadgeHandler> countBadgeHandlerProvider;

  private Provider<BadgeSharedPref> badgeSharedPrefProvider;

  /**
   * Raw-typed and handed over as the provider itself rather than as a value from get(). The
   * fragment therefore decides when, or whether, to obtain its object, and nothing is resolved
   * from it during injection.
   */
  private Provider wrappedProvider;

  /**
   * The campaign log, tab menu and theme providers each give one instance to the base fragment at
   * injection time.
   */
  private Provider<CampaignLogProvider> campaignLogProvider;

  private Provider<TabMenuHelper> tabMenuHelperProvider;

  private Provider<ApplicationThemeProvider> applicationThemeProvider;

  /**
   * The direct purchase router and use case are injected as two values taken at the same injection
   * pass.
   */
  private Provider<DirectPurchaseRouter> directPurchaseRouterProvider;

  private Provider<DirectPurchaseUseCase> directPurchaseUseCaseProvider;

  /**
   * The biometric providers cover an authenticator, three use cases, a repository and a logger.
   * Each is passed as a single instance obtained now, not as a provider.
   */
  private Provider<BiometricAuthenticator> biometricAuthenticatorProvider;

  private Provider<GetBiometricAccountUseCase> getBiometricAccountUseCaseProvider;

  private Provider<DeleteBiometricUseCase> deleteBiometricUseCaseProvider;

  private Provider<GetAccountsUseCase> getAccountsUseCaseProvider;

  private Provider<RegisterBiometricUseCase> registerBiometricUseCaseProvider;

  private Provider<BiometricRepository> biometricRepositoryProvider;

  private Provider<BiometricLogger> biometricLoggerProvider;

  /**
   * The member info cache, feature flag map and member manager are each taken once per injection
   * and set on the base fragment.
   */
  private Provider<MemberInfoCache> memberInfoCacheProvider;

  private Provider<FeatureFlagMap> featureFlagMapProvider;

  private Provider<MemberManager> memberManagerProvider;

  /**
   * Like hostUrlsProviderForFragment below, this feeds a base fragment member, not one declared by
   * TravelPriceCalendarWebPageFragment itself.
   */
  private Provider<ABTestMap> abTestMapProviderForFragment;

  private Provider<HostUrlsProvider> hostUrlsProviderForFragment;

  /**
   * The easy login providers are a logger and four use cases for the auto easy login setting,
   * account deletion and logout, all set on the base fragment.
   */
  private Provider<EasyLoginLogger> easyLoginLoggerProvider;

  private Provider<GetAutoEasyLoginEnableUseCase> getAutoEasyLoginEnableUseCaseProvider;

  private Provider<UpdateAutoEasyLoginUseCase> updateAutoEasyLoginUseCaseProvider;

  private Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

  private Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * The font scale provider is the second-to-last base member set, just before the geolocation
   * interface.
   */
  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private Provider<GeolocationJavaScriptInterface> geolocationJavaScriptInterfaceProvider;

  /**
   * These are the only two providers for members that TravelPriceCalendarWebPageFragment declares
   * itself. They are written through the static methods at the end of this class.
   */
  private Provider<TravelItemDetailPageSchemeParser> itemDetailPageSchemeParserProvider;

  private Provider<TravelOptionHandlerPageSchemeParser> optionHandlerPageSchemeParserProvider;

  @Override
  public void injectMembers(TravelPriceCalendarWebPageFragment instance) {
    // The base members are set first, in a fixed order. The travel parsers stay unset until the
    // last two lines of this method run.
    WebViewFragmentMVP_MembersInjector.injectWebViewBehavior(instance, webViewBehaviorProvider.get());
    WebViewFragmentMVP_MembersInjector.injectCommonGsonProvider(instance, commonGsonProvider.get());
    WebViewFragmentMVP_MembersInjector.injectDeviceUser(instance, deviceUserProvider.get());
    WebViewFragmentMVP_MembersInjector.injectUrlParamsBuilderProvider(instance, urlParamsBuilderProvider.get());
    WebViewFragmentMVP_MembersInjector.injectGlobalDispatcher(instance, globalDispatcherProvider.get());
    WebViewFragmentMVP_MembersInjector.injectSchemeHandler(instance, schemeHandlerProvider.get());
    WebViewFragmentMVP_MembersInjector.injectReferrerStore(instance, referrerStoreProvider.get());
    WebViewFragmentMVP_MembersInjector.injectCoupangNetwork(instance, coupangNetworkProvider.get());
    WebViewFragmentMVP_MembersInjector.injectNetworkUtilProvider(instance, networkUtilProvider.get());
    WebViewFragmentMVP_MembersInjector.injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    WebViewFragmentMVP_MembersInjector.injectRocketPayModelProvider(instance, rocketPayModelProvider.get());
    WebViewFragmentMVP_MembersInjector.injectOptInHandler(instance, optInHandlerProvider.get());
    WebViewFragmentMVP_MembersInjector.injectOptInDataProvider(instance, optInDataProviderProvider.get());
    WebViewFragmentMVP_MembersInjector.injectOptInStateHandler(instance, optInStateHandlerProvider.get());
    WebViewFragmentMVP_MembersInjector.injectPushToken(instance, pushTokenProvider.get());
    WebViewFragmentMVP_MembersInjector.injectViewableImpressionWrapper(instance, viewableImpressionWrapperProvider.get());
    WebViewFragmentMVP_MembersInjector.injectWebViewAdTrackingProvider(instance, webViewAdTrackingProvider.get());
    WebViewFragmentMVP_MembersInjector.injectRegionBehaviorProvider(instance, regionBehaviorProvider.get());
    WebViewFragmentMVP_MembersInjector.injectLocaleBehaviorProvider(instance, localeBehaviorProvider.get());
    WebViewFragmentMVP_MembersInjector.injectCountBadgeHandler(instance, countBadgeHandlerProvider.get());
    WebViewFragmentMVP_MembersInjector.injectBadgeSharedPref(instance, badgeSharedPrefProvider.get());
    // Unlike its neighbours, this passes the provider object, so no value is created here and the
    // fragment keeps the provider.
    WebViewFragmentMVP_MembersInjector.injectWrappedProvider(instance, wrappedProvider);
    WebViewFragmentMVP_MembersInjector.injectCampaignLogProvider(instance, campaignLogProvider.get());
    WebViewFragmentMVP_MembersInjector.injectTabMenuHelper(instance, tabMenuHelperProvider.get());
    WebViewFragmentMVP_MembersInjector.injectApplicationThemeProvider(instance, applicationThemeProvider.get());
    WebViewFragmentMVP_MembersInjector.injectDirectPurchaseRouter(instance, directPurchaseRouterProvider.get());
    WebViewFragmentMVP_MembersInjector.injectDirectPurchaseUseCase(instance, directPurchaseUseCaseProvider.get());
    WebViewFragmentMVP_MembersInjector.injectBiometricAuthenticator(instance, biometricAuthenticatorProvider.get());
    WebViewFragmentMVP_MembersInjector.injectGetBiometricAccountUseCase(instance, getBiometricAccountUseCaseProvider.get());
    WebViewFragmentMVP_MembersInjector.injectDeleteBiometricUseCase(instance, deleteBiometricUseCaseProvider.get());
    WebViewFragmentMVP_MembersInjector.injectGetAccountsUseCase(instance, getAccountsUseCaseProvider.get());
    WebViewFragmentMVP_MembersInjector.injectRegisterBiometricUseCase(instance, registerBiometricUseCaseProvider.get());
    WebViewFragmentMVP_MembersInjector.injectBiometricRepository(instance, biometricRepositoryProvider.get());
    WebViewFragmentMVP_MembersInjector.injectBiometricLogger(instance, biometricLoggerProvider.get());
    WebViewFragmentMVP_MembersInjector.injectMemberInfoCache(instance, memberInfoCacheProvider.get());
    WebViewFragmentMVP_MembersInjector.injectFeatureFlagMap(instance, featureFlagMapProvider.get());
    WebViewFragmentMVP_MembersInjector.injectMemberManager(instance, memberManagerProvider.get());
    // Goes through the same base injector calls as the rest, so the fragment field name does not
    // affect where the value lands.
    WebViewFragmentMVP_MembersInjector.injectAbTestMap(instance, abTestMapProviderForFragment.get());
    WebViewFragmentMVP_MembersInjector.injectHostUrlsProvider(instance, hostUrlsProviderForFragment.get());
    WebViewFragmentMVP_MembersInjector.injectEasyLoginLogger(instance, easyLoginLoggerProvider.get());
    WebViewFragmentMVP_MembersInjector.injectGetAutoEasyLoginEnableUseCase(instance, getAutoEasyLoginEnableUseCaseProvider.get());
    WebViewFragmentMVP_MembersInjector.injectUpdateAutoEasyLoginUseCase(instance, updateAutoEasyLoginUseCaseProvider.get());
    WebViewFragmentMVP_MembersInjector.injectDeleteAccountUseCase(instance, deleteAccountUseCaseProvider.get());
    WebViewFragmentMVP_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    WebViewFragmentMVP_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    WebViewFragmentMVP_MembersInjector.injectGeolocationJavaScriptInterface(instance, geolocationJavaScriptInterfaceProvider.get());
    // The fragment's own members are set after all inherited ones. handleUrlOverride calls both
    // parsers without a null check, so they must be set before the web view hands it any URL.
    injectItemDetailPageSchemeParser(instance, itemDetailPageSchemeParserProvider.get());
    injectOptionHandlerPageSchemeParser(instance, optionHandlerPageSchemeParserProvider.get());
  }

  /**
   * Writes the package-private field directly, which Java allows only because this class is in the
   * fragment's package. It can be called without any providers.
   */
  public static void injectItemDetailPageSchemeParser(TravelPriceCalendarWebPageFragment instance,
      TravelItemDetailPageSchemeParser itemDetailPageSchemeParser) {
    instance.itemDetailPageSchemeParser = itemDetailPageSchemeParser;
  }

  /**
   * Writes the option handler parser the same way. A null argument is stored as is, and
   * handleUrlOverride would then throw on the first non-null URL that is not an item detail URL.
   */
  public static void injectOptionHandlerPageSchemeParser(TravelPriceCalendarWebPageFragment instance,
      TravelOptionHandlerPageSchemeParser optionHandlerPageSchemeParser) {
    instance.optionHandlerPageSchemeParser = optionHandlerPageSchemeParser;
  }
}
