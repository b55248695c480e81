/*
 * Assigns TravelAirTicketWebViewFragment's injected fields from a set of providers. injectMembers
 * reads each provider and hands the result to a static setter that writes one field on the
 * fragment. Because the setters are public and static, each field can also be set on its own. All
 * fields except purchaseRemoteIntentProvider receive a single value fetched at injection time;
 * that field receives the provider object itself, so the fragment controls when get is called.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.list.fragment;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.util.CampaignLogProvider;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.domain.webview.common.WebViewBehavior;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TravelAirTicketWebViewFragment_MembersInjector implements MembersInjector<TravelAirTicketWebViewFragment> {
    private Provider<WebViewBehavior> webViewBehaviorProvider;

    private Provider<SchemeHandler> schemeHandlerProvider;

    private Provider<ReferrerStore> referrerStoreProvider;

    private Provider<TitleBarBuilder> titleBarBuilderProvider;

    private Provider<DeviceUser> deviceUserProvider;

    private Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider;

    /**
     * Raw provider that is never resolved here; the fragment stores it as
     * purchaseRemoteIntentProvider.
     */
    private Provider javaxProvider;

    private Provider<CoupangNetwork> coupangNetworkProvider;

    private Provider<NetworkUtilProvider> networkUtilProvider;

    private Provider<CampaignLogProvider> campaignLogProvider;

    @Override
    public void injectMembers(TravelAirTicketWebViewFragment instance) {
        // Each get runs once at injection time, so the fragment keeps that one value for the rest
        // of its life.
        injectWebViewBehavior(instance, webViewBehaviorProvider.get());
        injectSchemeHandler(instance, schemeHandlerProvider.get());
        injectReferrerStore(instance, referrerStoreProvider.get());
        injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
        injectDeviceUser(instance, deviceUserProvider.get());
        injectUrlParamsBuilderProvider(instance, urlParamsBuilderProvider.get());
        // Passes the provider itself rather than calling get, unlike the other fields.
        injectJavaxProvider(instance, javaxProvider);
        injectCoupangNetwork(instance, coupangNetworkProvider.get());
        injectNetworkUtilProvider(instance, networkUtilProvider.get());
        injectCampaignLogProvider(instance, campaignLogProvider.get());
    }

    /**
     * Writes the field directly, so the field cannot be private in the fragment.
     */
    public static void injectWebViewBehavior(TravelAirTicketWebViewFragment instance, WebViewBehavior webViewBehavior) {
        instance.webViewBehavior = webViewBehavior;
    }

    public static void injectSchemeHandler(TravelAirTicketWebViewFragment instance, SchemeHandler schemeHandler) {
        instance.schemeHandler = schemeHandler;
    }

    public static void injectReferrerStore(TravelAirTicketWebViewFragment instance, ReferrerStore referrerStore) {
        instance.referrerStore = referrerStore;
    }

    public static void injectTitleBarBuilder(TravelAirTicketWebViewFragment instance, TitleBarBuilder titleBarBuilder) {
        instance.titleBarBuilder = titleBarBuilder;
    }

    public static void injectDeviceUser(TravelAirTicketWebViewFragment instance, DeviceUser deviceUser) {
        instance.deviceUser = deviceUser;
    }

    public static void injectUrlParamsBuilderProvider(TravelAirTicketWebViewFragment instance,
            UrlParamsBuilderProvider urlParamsBuilderProvider) {
        instance.urlParamsBuilderProvider = urlParamsBuilderProvider;
    }

    /**
     * Accepts a raw javax.inject.Provider and stores it unresolved, so the fragment's
     * purchaseRemoteIntentProvider field must be assignable from that type.
     */
    public static void injectJavaxProvider(TravelAirTicketWebViewFragment instance,
            javax.inject.Provider javaxProvider) {
        instance.purchaseRemoteIntentProvider = javaxProvider;
    }

    /**
     * Writes the fragment field named network, not a field matching the setter's name.
     */
    public static void injectCoupangNetwork(TravelAirTicketWebViewFragment instance, CoupangNetwork coupangNetwork) {
        instance.network = coupangNetwork;
    }

    /**
     * Stores the utility object returned by the provider, not a provider.
     */
    public static void injectNetworkUtilProvider(TravelAirTicketWebViewFragment instance,
            NetworkUtilProvider networkUtilProvider) {
        instance.networkUtilProvider = networkUtilProvider;
    }

    /**
     * Like the other value setters, this overwrites any earlier value if it is called again.
     */
    public static void injectCampaignLogProvider(TravelAirTicketWebViewFragment instance,
            CampaignLogProvider campaignLogProvider) {
        instance.campaignLogProvider = campaignLogProvider;
    }
}
