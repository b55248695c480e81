/*
 * Repository-level contract for the cart reminder interstitial. It repeats the reminder-list and
 * generic remote-data requests of the data source and offers a checkout call without the one-click
 * flag. It also exposes page state through getter and setter pairs: the page mode, the list model
 * and the view-type map. Coupon lookups return nullable results.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.data.repository;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialGroupEntity;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartReminderListModel;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.InterstitialPageMode;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.JsonCartReminderPageDTO;
import com.telvilia.mobile.domain.cart.dto.JsonValidateCartDTO;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.tti.TtiLogger;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartReminderRepository extends Repository {
    @NotNull
    Single<JsonCartReminderPageDTO> requestReminderList(@NotNull String url, @NotNull String rCode, @Nullable TtiLogger ttiLogger, @Nullable String deviceType);

    @NotNull
    Single<JsonValidateCartDTO> requestCheckout(@NotNull String url, @NotNull Set<Long> dealIdSet, boolean couponCheck,
                                                @Nullable String couponId, boolean isFinalCheck);

    @NotNull
    InterstitialPageMode getMode();

    void setMode(@NotNull InterstitialPageMode pageMode);

    @NotNull
    <T extends JsonResponse> Observable<T> requestRemoteData(@NotNull String url, @Nullable Object jsonData, @NotNull Class<T> clazz,
                                                             boolean isCache, @Nullable Map<String, String> headerMap, @Nullable TtiLogger ttiLogger);

    @Nullable
    List<String> getCouponListIds();

    @Nullable
    CartInterstitialGroupEntity getGroupEntityWithCouponList();

    @NotNull
    CartReminderListModel getListModel();

    void setListModel(@NotNull CartReminderListModel reminderListModel);

    @NotNull
    HashMap<String, Integer> getViewTypes();

    void setViewTypes(@NotNull HashMap<String, Integer> viewTypes);
}
