/*
 * Fills the injectable fields of a LoyaltyWebViewFragment, following Dagger's MembersInjector
 * contract. injectMembers takes one instance from each typed provider and hands it to the matching
 * static inject method, which only assigns the fragment field. The two untyped builder providers
 * are handed over as providers, so nothing is built for them during injection. Fields are set in a
 * fixed order, from web-view behaviour first to host URLs last.
 */
package com.telvilia.mobile.domain.loyalty.webview.view;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger;
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger;
import com.telvilia.mobile.common.logger.util.CampaignLogProvider;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.promotionheader.interfaces.PromotionHeaderRepository;
import com.telvilia.mobile.domain.notification.interfaces.badge.CountBadgeHandler;
import com.telvilia.mobile.domain.webview.common.WebViewBehavior;
import com.telvilia.mobile.payment.common.module.RocketPayModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class LoyaltyWebViewFragment_MembersInjector implements MembersInjector<LoyaltyWebViewFragment> {
    /**
     * Each typed provider here supplies one fragment dependency and is asked once per
     * injectMembers call. Whether the fragment gets a shared or a fresh object depends on that
     * provider's own binding scope, not on this class.
     */
    private Provider<WebViewBehavior> webViewBehaviorProvider;
    private Provider<SchemeHandler> schemeHandlerProvider;
    private Provider<RocketPayModelProvider> rocketPayModelProvider;
    private Provider<ReferrerStore> referrerStoreProvider;
    private Provider<TitleBarBuilder> titleBarBuilderProvider;
    private Provider<CountBadgeHandler> countBadgeHandlerProvider;
    private Provider<CampaignLogProvider> campaignLogProvider;
    private Provider<PromotionHeaderRepository> promotionHeaderRepositoryProvider;
    /**
     * This field and the next are raw, untyped providers. They are never called here; the fragment
     * receives the provider itself and decides when, and how often, to build.
     */
    private Provider myCoupangBuilderProvider;
    private Provider purchaseBuilderProvider;
    private Provider<MemberManager> memberManagerProvider;
    private Provider<NetworkUtilProvider> networkUtilProvider;
    private Provider<TabMenuHelper> tabMenuHelperProvider;
    private Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider;
    private Provider<MarketingAnalyticLogger> marketingAnalyticLoggerProvider;
    private Provider<ABTestMap> abTestMapProvider;
    private Provider<HostUrlsProvider> hostUrlsProviderProvider;

    /**
     * Each static inject method is a plain field assignment with no check. A null argument leaves
     * the fragment field null, and calling one again overwrites the earlier value.
     */
    public static void injectAbTestMap(LoyaltyWebViewFragment fragment, ABTestMap abTestMap) {
        fragment.abTestMap = abTestMap;
    }

    public static void injectCampaignLogProvider(LoyaltyWebViewFragment fragment, CampaignLogProvider campaignLogProvider) {
        fragment.campaignLogProvider = campaignLogProvider;
    }

    public static void injectCountBadgeHandler(LoyaltyWebViewFragment fragment, CountBadgeHandler countBadgeHandler) {
        fragment.countBadgeHandler = countBadgeHandler;
    }

    public static void injectFirebaseAnalyticsLogger(LoyaltyWebViewFragment fragment, FirebaseAnalyticsLogger firebaseAnalyticsLogger) {
        fragment.firebaseAnalyticsLogger = firebaseAnalyticsLogger;
    }

    public static void injectHostUrlsProvider(LoyaltyWebViewFragment fragment, HostUrlsProvider hostUrlsProvider) {
        fragment.hostUrlsProvider = hostUrlsProvider;
    }

    public static void injectMarketingAnalyticLogger(LoyaltyWebViewFragment fragment, MarketingAnalyticLogger marketingAnalyticLogger) {
        fragment.marketingAnalyticLogger = marketingAnalyticLogger;
    }

    public static void injectMemberManager(LoyaltyWebViewFragment fragment, MemberManager memberManager) {
        fragment.memberManager = memberManager;
    }

    /**
     * Takes a javax.inject.Provider rather than a built object, so the fragment can create builder
     * instances on demand after injection.
     */
    public static void injectMyCoupangBuilder(LoyaltyWebViewFragment fragment, javax.inject.Provider myCoupangBuilderProvider) {
        fragment.myCoupangBuilderProvider = myCoupangBuilderProvider;
    }

    public static void injectNetworkUtilProvider(LoyaltyWebViewFragment fragment, NetworkUtilProvider networkUtilProvider) {
        fragment.networkUtilProvider = networkUtilProvider;
    }

    public static void injectPromotionHeaderRepository(LoyaltyWebViewFragment fragment, PromotionHeaderRepository promotionHeaderRepository) {
        fragment.promotionHeaderRepository = promotionHeaderRepository;
    }

    /**
     * Like the builder injector above, this stores the provider itself rather than a value taken
     * from it.
     */
    public static void injectPurchaseBuilder(LoyaltyWebViewFragment fragment, javax.inject.Provider purchaseBuilderProvider) {
        fragment.purchaseBuilderProvider = purchaseBuilderProvider;
    }

    public static void injectReferrerStore(LoyaltyWebViewFragment fragment, ReferrerStore referrerStore) {
        fragment.referrerStore = referrerStore;
    }

    public static void injectRocketPayModelProvider(LoyaltyWebViewFragment fragment, RocketPayModelProvider rocketPayModelProvider) {
        fragment.rocketPayModelProvider = rocketPayModelProvider;
    }

    public static void injectSchemeHandler(LoyaltyWebViewFragment fragment, SchemeHandler schemeHandler) {
        fragment.schemeHandler = schemeHandler;
    }

    public static void injectTabMenuHelper(LoyaltyWebViewFragment fragment, TabMenuHelper tabMenuHelper) {
        fragment.tabMenuHelper = tabMenuHelper;
    }

    public static void injectTitleBarBuilder(LoyaltyWebViewFragment fragment, TitleBarBuilder titleBarBuilder) {
        fragment.titleBarBuilder = titleBarBuilder;
    }

    public static void injectWebViewBehavior(LoyaltyWebViewFragment fragment, WebViewBehavior webViewBehavior) {
        fragment.webViewBehavior = webViewBehavior;
    }

    @Override
    public void injectMembers(LoyaltyWebViewFragment fragment) {
        injectWebViewBehavior(fragment, (WebViewBehavior) this.webViewBehaviorProvider.get());
        injectSchemeHandler(fragment, (SchemeHandler) this.schemeHandlerProvider.get());
        injectRocketPayModelProvider(fragment, (RocketPayModelProvider) this.rocketPayModelProvider.get());
        injectReferrerStore(fragment, (ReferrerStore) this.referrerStoreProvider.get());
        injectTitleBarBuilder(fragment, (TitleBarBuilder) this.titleBarBuilderProvider.get());
        injectCountBadgeHandler(fragment, (CountBadgeHandler) this.countBadgeHandlerProvider.get());
        injectCampaignLogProvider(fragment, (CampaignLogProvider) this.campaignLogProvider.get());
        injectPromotionHeaderRepository(fragment, (PromotionHeaderRepository) this.promotionHeaderRepositoryProvider.get());
        // No get() here, unlike the surrounding lines: the provider field is passed as is.
        injectMyCoupangBuilder(fragment, this.myCoupangBuilderProvider);
        injectPurchaseBuilder(fragment, this.purchaseBuilderProvider);
        injectMemberManager(fragment, (MemberManager) this.memberManagerProvider.get());
        injectNetworkUtilProvider(fragment, (NetworkUtilProvider) this.networkUtilProvider.get());
        injectTabMenuHelper(fragment, (TabMenuHelper) this.tabMenuHelperProvider.get());
        injectFirebaseAnalyticsLogger(fragment, (FirebaseAnalyticsLogger) this.firebaseAnalyticsLoggerProvider.get());
        injectMarketingAnalyticLogger(fragment, (MarketingAnalyticLogger) this.marketingAnalyticLoggerProvider.get());
        injectAbTestMap(fragment, (ABTestMap) this.abTestMapProvider.get());
        injectHostUrlsProvider(fragment, (HostUrlsProvider) this.hostUrlsProviderProvider.get());
    }
}
