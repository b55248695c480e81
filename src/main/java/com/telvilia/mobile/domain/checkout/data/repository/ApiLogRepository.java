/*
 * Declares the checkout logging contract. sendLog takes a source string and an optional intent and
 * returns an ApiLogDTO through a Single. The other senders (page view, tracking, pay failure,
 * pay-result error) return nothing. Getter and setter pairs keep logging state between calls, such
 * as the purchase-button event, page-view count and name, order error log and interstitial flags.
 */
package com.telvilia.mobile.domain.checkout.data.repository;

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.domain.checkout.common.dto.OrderMappingLogging;
import com.telvilia.mobile.domain.checkout.dto.ApiLogDTO;
import com.telvilia.mobile.domain.checkout.dto.CheckoutIntentDTO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ApiLogRepository extends Repository {
    /**
     * This is the only method here whose outcome the caller can observe: the Single yields one
     * ApiLogDTO or one error, while every sender below returns void.
     */
    @NotNull
    Single<ApiLogDTO> sendLog(@NotNull String source, @Nullable CheckoutIntentDTO intent);

    void sendPVLog(@NotNull String pageType, @Nullable CheckoutIntentDTO intent, @Nullable  List<EventModel> eventLog);
    void sendTrackingLogData(@Nullable List<EventModel> eventModelList);

    void sendTrackingLogWhenPayFail(@Nullable List<EventModel> eventModelList);
    void reportPayResultErrorAction(@Nullable String errorCode, @Nullable String errorMsg, @Nullable String orderInfo);

    @Nullable
    EventModel getPurchaseBtnLog();
    void setPurchaseBtnLog(@Nullable EventModel purchaseBtnLog);

    int getPvPageCount();
    void setPvPageCount(int pageViewCount);

    @Nullable
    String getPvPageName();
    void setPvPageName(@Nullable String pageViewName);

    @Nullable
    EventModel getOrderErrorLog();
    void setOrderErrorLog(@Nullable EventModel orderErrorLog);

    void setMergeDeliveryBundleImpressed(boolean impressed);
    boolean isMergeDeliveryBundleImpressed();

    /**
     * A boxed Boolean, so null is a third state besides true and false, unlike the primitive
     * merge-delivery bundle flag above.
     */
    @Nullable
    Boolean isFreshInterstitialOverThreshold();

    void setFreshInterstitialOverThreshold(@Nullable Boolean freshInterstitialOverThreshold);

    @Nullable
    String getInterstitialType();

    void setInterstitialType(@Nullable String interstitialType);

    void setOrderMappingLog(@Nullable OrderMappingLogging orderMappingLog);
}
