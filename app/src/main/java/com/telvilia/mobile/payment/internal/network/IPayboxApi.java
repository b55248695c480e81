/*
 * Declares the payment-method operations as reactive calls and URL getters: two methods fetch a
 * list of payment methods, one changes and one deletes a method, and three getters return page
 * URLs as plain strings. Each request method mirrors a method of InternalPayboxApi in this package
 * with the leading url argument dropped, so argument order matches that interface.
 */
package com.telvilia.mobile.payment.internal.network;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IPayboxApi {
    @NotNull
    String getAddPaymentUrl();

    @NotNull
    String getPaymentManagementUrl();

    @NotNull
    Observable<RetrofitResponse<Object>> getPaymentMethodList(@Nullable String payServiceId, long checkoutId, int payAmount, boolean agreeSavePaymentOption, @NotNull String payType, boolean isWowMember, long paymentMethodId);

    @NotNull
    Observable<RetrofitResponse<Object>> getPaymentMethodListForMyCoupang(@Nullable String payServiceId);

    /**
     * Takes a primitive paymentMethodId, while the matching Retrofit method takes a nullable Long,
     * so calls through this interface always carry an id.
     */
    @NotNull
    Observable<RetrofitResponse<Map<String, Object>>> changePaymentMethod(long paymentMethodId, @Nullable String payServiceId);

    @NotNull
    Observable<RetrofitResponse<Map<String, Object>>> deletePaymentMethod(long paymentMethodId, @Nullable String payServiceId);

    @NotNull
    String getPaymentFingerprintActivationUrl();

    final class DefaultImpls {
    }
}
