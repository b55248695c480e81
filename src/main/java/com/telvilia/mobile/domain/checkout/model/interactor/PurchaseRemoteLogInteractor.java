/*
 * Implements PurchaseLogInteractor by passing each call to an injected collaborator. Page views
 * and clicks go to FluentLogger as schema events, and referrer changes go to ReferrerStore. Errors
 * go to CartErrorHandler, and Rocketpay URLs and SSL errors to RocketpayWrapper, using the held
 * Activity. Both purchase-tracking calls send an "ORDER" ad log through createAdRequest.
 */
package com.telvilia.mobile.domain.checkout.model.interactor;

import android.app.Activity;
import android.net.http.SslError;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.requester.AdLogRequester;
import com.telvilia.mobile.common.network.url.UrlUtils;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.domain.cart.common.module.CartErrorHandler;
import com.telvilia.mobile.domain.checkout.dto.PurchaseDoneUrlDTO;
import com.telvilia.mobile.domain.checkout.dto.PurchaseTrackDTO;
import com.telvilia.mobile.domain.checkout.schema.PurchasePageView;
import com.telvilia.mobile.domain.checkout.schema.PurchaseViewClick;
import com.telvilia.mobile.domain.rocketpay.common.module.RocketpayWrapper;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;

import java.util.HashMap;
import java.util.Map;

public class PurchaseRemoteLogInteractor implements PurchaseLogInteractor {

    /**
     * The Activity is the context passed to Rocketpay and to error logging, so this object must
     * not outlive it.
     */
    private final Activity activity;
    private final ReferrerStore referrerStore;
    private final CartErrorHandler errorHandler;
    private final RocketpayWrapper rocketpayWrapper;

    public PurchaseRemoteLogInteractor(@NonNull Activity activity, @NonNull ReferrerStore referrerStore, @NonNull CartErrorHandler errorHandler, @NonNull RocketpayWrapper rocketpayWrapper) {
        this.activity = activity;
        this.referrerStore = referrerStore;
        this.errorHandler = errorHandler;
        this.rocketpayWrapper = rocketpayWrapper;
    }

    @Override
    public void logPageViewWithoutParams(String url, String pageName, String clickUrl) {
        // Logged as a click event with an empty parameter map, so the params field is the query
        // string of an empty map.
        logViewClick(url, pageName, clickUrl, new HashMap<>());
    }

    @Override
    public void handleError(@NonNull String url, long errorCode, @Nullable String errorMessage) {
        errorHandler.handleError(url, errorCode, errorMessage);
    }

    @Override
    public void clearReferrer(@NonNull String url, String referrer, String defaultReferrer) {
        // The store is told of the URL change before the URL is recorded as current.
        referrerStore.onUrlChanged(url);
        referrerStore.setCurrentUrl(url);
    }

    @Override
    public void openRocketpay(String url, String referrer) {
        rocketpayWrapper.openUrl(activity, url, referrer);
    }

    @Override
    public void logPageView(@NonNull String url, String referrer) {
        // The referrer store is updated before the event is sent. A null referrer is logged as an
        // empty string.
        referrerStore.onUrlChanged(url);
        final PurchasePageView purchasePageView = PurchasePageView.newBuilder()
                .setReferrer(StringUtil.nullToEmpty(referrer))
                .setUrl(url)
                .build();
        FluentLogger.getInstance().withData(purchasePageView).send();
    }

    @Override
    public void handleSslError(@NonNull SslError error) {
        rocketpayWrapper.handleSslError(activity, error);
    }

    @Override
    public void logViewClick(String url, String pageName, String clickUrl, Map<String, String> extraParams) {
        // Any exception here, such as a null clickUrl, is logged through L.error instead of
        // reaching the caller.
        try {
            // the click URL is logged without its query string
            final PurchaseViewClick purchaseViewClick = PurchaseViewClick.newBuilder()
                    .setPageName(pageName)
                    .setUrl(UrlUtils.normalizeUrl(clickUrl.split("\\?")[0]))
                    .setParams(UrlUtil.toQueryString(extraParams))
                    .build();
            FluentLogger.getInstance().withData(purchaseViewClick).send();
        } catch (Exception e) {
            L.error(activity, e.getMessage(), e);
        }
    }

    /**
     * Package-private, and the single place both purchase-tracking methods get their ad log
     * request.
     */
    AdLogRequester.Request createAdRequest() {
        return AdLogRequester.newRequest();
    }

    @Override
    public void logDonePurchase(@NonNull String orderTrackPixel, @NonNull PurchaseDoneUrlDTO purchaseDoneUrlDTO) {
        // The request sent is always "ORDER"; the arguments do not change it.
        createAdRequest()
                .send("ORDER");
    }

    @Override
    public void logTrackPurchase(@NonNull String orderTrackPixel, @NonNull String referrer, @NonNull PurchaseTrackDTO purchaseTrackDTO) {
        // The referrer is passed to the store as a URL change before the "ORDER" request is sent.
        referrerStore.onUrlChanged(referrer);
        createAdRequest()
                .send("ORDER");
    }

    @Override
    public void logSimpleClick(String url, String pageName, String referrer) {
        // The event carries only a page name, and that name is filled from the referrer argument.
        final PurchaseViewClick simpleClick = PurchaseViewClick.newBuilder()
                .setPageName(referrer)
                .build();
        FluentLogger.getInstance().withData(simpleClick).send();
    }
}
