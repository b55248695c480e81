/*
 * Side effects needed by the purchase screen: page-view and click logging, referrer bookkeeping,
 * error and SSL error handling, opening a Rocketpay URL, and purchase-completion tracking. Callers
 * use only this interface, so a different logging back end can be supplied without changing them.
 */
package com.telvilia.mobile.domain.checkout.model.interactor;

import android.net.http.SslError;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.checkout.dto.PurchaseDoneUrlDTO;
import com.telvilia.mobile.domain.checkout.dto.PurchaseTrackDTO;

import java.util.Map;

public interface PurchaseLogInteractor {

    void logPageViewWithoutParams(String url, String pageName, String clickUrl);

    void handleError(@NonNull String url, long errorCode, @Nullable String errorMessage);

    void clearReferrer(@NonNull String url, String referrer, String label);

    void openRocketpay(String url, String referrer);

    void logPageView(@NonNull String url, String referrer);

    void handleSslError(SslError error);

    void logViewClick(String url, String pageName, String clickUrl, Map<String, String> extraParams);

    /**
     * Called once an order is done, with the completion URL and its parsed data.
     */
    void logDonePurchase(@NonNull String url, @NonNull PurchaseDoneUrlDTO purchaseDoneUrlDTO);

    /**
     * Records purchase tracking for a tracking id and referrer.
     */
    void logTrackPurchase(@NonNull String trackingId, @NonNull String referrer, @NonNull PurchaseTrackDTO purchaseTrackDTO);

    void logSimpleClick(String url, String pageName, String referrer);
}
