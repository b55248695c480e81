/*
 * Implements the purchase logging contract by routing each call to a collaborator. Ad tracking
 * goes to an ad log requester and the referrer store, view and click events go to the fluent event
 * logger, payment failures and web view SSL errors go to the payment wrapper, and API errors go to
 * the cart error handler. The activity is held to give the error logger and the payment wrapper a
 * context. Unlike the other collaborators, the ad log requester is built in the constructor rather
 * than passed in.
 */
package com.telvilia.mobile.domain.checkout.mornitoring.logger;

import android.app.Activity;
import android.net.http.SslError;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.requester.AdLogRequester;
import com.telvilia.mobile.common.logger.requester.AdLogRequesterNew;
import com.telvilia.mobile.common.logger.requester.AdLogRequesterNewImpl;
import com.telvilia.mobile.common.logger.util.CampaignLogProvider;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.common.network.url.UrlUtils;
import com.telvilia.mobile.domain.cart.common.module.CartErrorHandler;
import com.telvilia.mobile.domain.checkout.dto.purchase.PurchaseDoneUrlDTO;
import com.telvilia.mobile.domain.checkout.dto.purchase.PurchaseTrackDTO;
import com.telvilia.mobile.domain.checkout.mornitoring.schema.PurchasePageView;
import com.telvilia.mobile.domain.checkout.mornitoring.schema.PurchaseViewClick;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.payment.common.module.RocketpayWrapper;

import java.util.HashMap;
import java.util.Map;

public class PurchaseRemoteLogInteractor implements PurchaseLogInteractor {
    private final Activity activity;
    private final ReferrerStore referrerStore;
    private final CartErrorHandler cartErrorHandler;
    private final RocketpayWrapper rocketpayWrapper;
    private final CampaignLogProvider campaignLogProvider;
    private final NetworkUtilProvider networkUtilProvider;
    private final AdLogRequesterNew adLogRequester;
    private final ABTestMap abTestMap;
    private final HostUrlsProvider hostUrlsProvider;

    public PurchaseRemoteLogInteractor(final Activity activity, final ReferrerStore referrerStore,
                            final CartErrorHandler cartErrorHandler, final RocketpayWrapper rocketpayWrapper,
                            final CampaignLogProvider campaignLogProvider, final NetworkUtilProvider networkUtilProvider,
                            final ABTestMap abTestMap, final HostUrlsProvider hostUrlsProvider) {
        this.activity = activity;
        this.referrerStore = referrerStore;
        this.cartErrorHandler = cartErrorHandler;
        this.rocketpayWrapper = rocketpayWrapper;
        this.campaignLogProvider = campaignLogProvider;
        this.networkUtilProvider = networkUtilProvider;
        this.adLogRequester = new AdLogRequesterNewImpl();
        this.abTestMap = abTestMap;
        this.hostUrlsProvider = hostUrlsProvider;
    }

    /**
     * Package-private and non-final, so a subclass in this package can replace it; each call
     * builds a new request from the campaign and network providers for the given URL.
     */
    @SuppressWarnings("WeakerAccess")
    AdLogRequester.Request createAdLogRequest(final String adLogRequestUrl) {
        return adLogRequester.newAdLogRequest(campaignLogProvider, networkUtilProvider, adLogRequestUrl);
    }

    @Override
    public void logAdRequest(@NonNull String referrer, @NonNull String url, @NonNull PurchaseTrackDTO purchaseTrackDTO) {
        // The URL is recorded as tracking before the request goes out; the request then sends the
        // ORDER event to the landing URL from the host URL provider, not to the passed URL.
        referrerStore.recordTracking(url);
        createAdLogRequest(hostUrlsProvider.getHostUrls().getLandingUrl())
                .send("ORDER");
    }
    @Override
    public void logAdRequest(@NonNull final String url, @NonNull final PurchaseDoneUrlDTO purchaseDoneUrlDTO) {
        // This overload sends the same ORDER request but records no tracking first.
        createAdLogRequest(hostUrlsProvider.getHostUrls().getLandingUrl())
                .send("ORDER");
    }

    @Override
    public void logEvent(@NonNull final String pageName, @NonNull final String pageType, @NonNull final String placement) {
        // Delegates with an empty parameter map, so both forms share one path.
        logEvent(pageName, pageType, placement, new HashMap<>());
    }

    @Override
    public void logEvent(@NonNull final String pageName, @NonNull final String pageType,
                         @NonNull final String placement, @NonNull final Map<String, String> params) {
        try {
            // Drops any query part, e.g. "/order/done?id=7" becomes "/order/done"; a placement
            // without '?' stays whole, and one starting with '?' becomes empty.
            final String cleanedPath = placement.split("\\?")[0];
            final String encodedPath = UrlUtils.encodeUrlValue(cleanedPath);
            final String paramString = UrlUtil.buildQueryString(params);

            // The page type becomes the event name, with the encoded path as url and the built
            // query string as param.
            final PurchaseViewClick click = PurchaseViewClick.builder()
                    .eventName(pageType)
                    .url(encodedPath)
                    .param(paramString)
                    .build();
            FluentLogger.createEventBuilder()
                    .addEvent(click)
                    .send();
        } catch (final Exception e) {
            // Any exception while building or sending is logged with the activity and swallowed,
            // so a logging failure does not reach the caller.
            L.error(activity, e.getMessage(), e);
        }
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public void logClickedView(@NonNull final String elementName, @NonNull final String elementType, @NonNull final String placement) {
        // Only placement is put into the click event, as its event name.
        final PurchaseViewClick click = PurchaseViewClick.builder()
                .eventName(placement)
                .build();

        FluentLogger.createEventBuilder()
                .addEvent(click)
                .send();
    }

    @Override
    public void logFailureCheck(@NonNull final String requestId, @NonNull final String checkSum) {
        // Failure checks and, below, SSL errors go to the payment wrapper together with the
        // activity; API errors go to the cart error handler unchanged.
        rocketpayWrapper.loggingFailure(activity, requestId, checkSum);
    }

    @Override
    public void logApiError(@NonNull final String endpoint, final long httpStatus, @Nullable final String rocketToken) {
        cartErrorHandler.logApiError(endpoint, httpStatus, rocketToken);
    }

    @Override
    public void logWebviewSslError(final SslError sslError) {
        rocketpayWrapper.loggingForWebviewSslError(activity, sslError);
    }

    @Override
    public void logPurchaseDoneView(@NonNull final String referrer, final String animationId, final String membershipId) {
        // The referrer is first recorded as a tracking step and then set as the current tracking
        // referrer, and the two store calls run in that order.
        referrerStore.recordTracking(referrer);
        referrerStore.setTrackingReferrer(referrer);
    }

    @Override
    public void logView(@NonNull final String pageName, final String searchKeyword) {
        // The page name is recorded as tracking before the view event goes out; the event itself
        // is built as in CheckoutLogInteractor.logPurchaseView, with a null keyword sent as empty.
        referrerStore.recordTracking(pageName);
        final PurchasePageView pageView = PurchasePageView.builder()
                .searchKeyWord(StringUtil.nullToEmpty(searchKeyword))
                .viewName(pageName)
                .build();

        FluentLogger.createEventBuilder()
                .addEvent(pageView)
                .send();
    }
}
