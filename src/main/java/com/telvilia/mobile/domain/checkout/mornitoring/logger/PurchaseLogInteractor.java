/*
 * Contract for the checkout logging sink, grouped into ad tracking, event and click logging, and
 * failure, API and web view SSL error reporting, plus purchase-done and page views.
 */
package com.telvilia.mobile.domain.checkout.mornitoring.logger;

import android.net.http.SslError;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.checkout.dto.purchase.PurchaseDoneUrlDTO;
import com.telvilia.mobile.domain.checkout.dto.purchase.PurchaseTrackDTO;

import java.util.Map;

public interface PurchaseLogInteractor {

    /* Adx 로그 발송 */
    void logAdRequest(@NonNull final String url, @NonNull final PurchaseDoneUrlDTO purchaseDoneUrlDTO);
    /**
     * The two ad overloads differ by the DTO they take: the done-URL form, or the tracking form
     * that also carries a referrer.
     */
    void logAdRequest(@NonNull final String referrer, @NonNull final String url, @NonNull final PurchaseTrackDTO purchaseTrackDTO);

    /* 이벤트 로그 발송 */
    void logEvent(String pageName, String pageType, String placement);
    void logEvent(String pageName, String pageType, String placement, Map<String, String> params);
    void logClickedView(String elementName, String elementType, String placement);

    /* ETC 로그 발송 */
    void logFailureCheck(String requestId, String checkSum);
    void logApiError(@NonNull final String endpoint, final long httpStatus, @Nullable final String rocketToken);
    void logWebviewSslError(SslError sslError);

    void logPurchaseDoneView(@NonNull final String referrer, final String productId, final String pageType);
    void logView(@NonNull final String pageName, final String searchKeyword);
}
