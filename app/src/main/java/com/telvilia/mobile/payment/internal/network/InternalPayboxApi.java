/*
 * Retrofit service for the payment-method endpoints: each method takes the full endpoint address
 * as its first @Url argument and sends every other argument as a query-string parameter, so no
 * request body is built, even for the two POST calls.
 */
package com.telvilia.mobile.payment.internal.network;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface InternalPayboxApi {
    /**
     * Retrofit leaves out a query parameter whose value is null, so a null paymentMethodId sends
     * the request without any paymentMethodId parameter.
     */
    @POST
    @NotNull
    Observable<RetrofitResponse<Map<String, Object>>> deletePaymentMethod(@Url @NotNull String url, @Query("payServiceId") @Nullable String payServiceId, @Query("paymentMethodId") @Nullable Long paymentMethodId);

    /**
     * Primitive parameters are always written to the query: payAmount 0 and isWowMember false
     * still send payAmount=0 and isWowMember=false.
     */
    @GET
    @NotNull
    Observable<RetrofitResponse<Object>> getPaymentMethodList(@Url @NotNull String url, @Query("payServiceId") @Nullable String payServiceId, @Query("checkoutId") long checkoutId, @Query("payAmount") int payAmount, @Query("agreeSavePaymentOption") boolean agreeSavePaymentOption, @Query("payType") @NotNull String payType, @Query("isWowMember") boolean isWowMember, @Query("paymentMethodId") long paymentMethodId);

    @GET
    @NotNull
    Observable<RetrofitResponse<Object>> getPaymentMethodListForMyCoupang(@Url @NotNull String url, @Query("payServiceId") @Nullable String payServiceId);

    @POST
    @NotNull
    Observable<RetrofitResponse<Map<String, Object>>> changePaymentMethod(@Url @NotNull String url, @Query("payServiceId") @Nullable String payServiceId, @Query("paymentMethodId") @Nullable Long paymentMethodId);
}
