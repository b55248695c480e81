/*
 * Declares the server calls for checkout landing. These are initial and update landing requests
 * that yield a JsonCheckoutPageDTO, a redirect request, and a legacy redirect with no return
 * value.
 */
package com.telvilia.mobile.domain.checkout.data.datasource;

import com.telvilia.mobile.domain.checkout.dto.CheckoutIntentDTO;
import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO;
import com.telvilia.mobile.domain.checkout.dto.JsonCheckoutPageDTO;
import com.telvilia.mobile.domain.checkout.dto.JsonRedirectCheckoutDTO;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 체크아웃 랜딩 서버 전송
 *
 */
public interface LandingRemoteDataSource extends DataSource {
    /**
     * The url, payload and interceptor are all optional; only the intent is required.
     */
    @NotNull
    Single<JsonCheckoutPageDTO> requestLanding(@NotNull CheckoutIntentDTO intentDTO, @Nullable String url, @Nullable String payloadJson, @Nullable Interceptor<?> interceptor);

    @NotNull
    Single<JsonCheckoutPageDTO> requestLandingUpdate(@NotNull CheckoutIntentDTO intentDTO, @NotNull CheckoutUpdateParamVO updateParamVO);

    /**
     * Returns void and takes an int request code, so callers get no Single to observe or dispose.
     */
    void legacyRedirect(@NotNull CheckoutIntentDTO intentDTO, int requestCode);

    /**
     * Same as the four-argument requestLanding, plus an optional map of update parameters with
     * unbounded key and value types.
     */
    @NotNull
    Single<JsonCheckoutPageDTO> requestLanding(@NotNull CheckoutIntentDTO intentDTO, @Nullable String url, @Nullable String payloadJson, @Nullable Interceptor<?> interceptor, @Nullable Map<?, ?> updateParamVO);

    @NotNull
    Single<JsonRedirectCheckoutDTO> redirect(@NotNull CheckoutIntentDTO intentDTO);
}
