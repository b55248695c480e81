/*
 * Declares the remote calls behind the cart reminder interstitial. requestReminderList returns the
 * reminder page as a Single. requestCheckout validates a set of deal ids as a Single.
 * requestRemoteData is a generic request whose response type is chosen by the class argument and
 * which is returned as an Observable. The error key is declared both on the interface and on its
 * Companion singleton, with the same value in both places.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.data.datasource;

import com.telvilia.mobile.domain.cart.business.interstitial.dto.JsonCartReminderPageDTO;
import com.telvilia.mobile.domain.cart.dto.JsonValidateCartDTO;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.tti.TtiLogger;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartReminderRemoteDataSource extends DataSource {
    @NotNull
    String ERROR_REQUEST_CONTROLLER_NOT_RELEASE = "error_request_controller_not_release";
    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    @NotNull
    Single<JsonCartReminderPageDTO> requestReminderList(@NotNull String url, @NotNull String rCode, @Nullable TtiLogger ttiLogger, @Nullable String deviceType);

    @NotNull
    Single<JsonValidateCartDTO> requestCheckout(@NotNull String url, @NotNull Set<Long> dealIdSet, boolean couponCheck, @Nullable String couponId,
                                                boolean isFinalCheck, boolean isOneClick);

    @NotNull
    <T> Observable<T> requestRemoteData(@NotNull String url, @Nullable Object jsonData, @NotNull Class<T> clazz, boolean isCache,
                                        @Nullable Map<String, String> headerMap, @Nullable TtiLogger ttiLogger);

    /**
     * Mirrors the interface constant as a public static field. The private constructor leaves
     * INSTANCE as the only instance.
     */
    final class Companion {
        static final Companion INSTANCE = new Companion();

        @NotNull
        public static final String ERROR_REQUEST_CONTROLLER_NOT_RELEASE = "error_request_controller_not_release";

        private Companion() {
        }
    }
}
