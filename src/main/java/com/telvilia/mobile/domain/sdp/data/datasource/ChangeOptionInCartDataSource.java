/*
 * Declares a change-option-in-cart request with the same parameters and response type as the
 * add-to-cart call. Its result arrives as an Observable.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

import com.telvilia.mobile.domain.sdp.dto.Add2CartResponse;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ChangeOptionInCartDataSource {

    /**
     * Holds no helpers, so there is no default-argument path for this request.
     */
    final class DefaultImpls {
    }

    @NotNull
    Observable<Add2CartResponse> requestChangeOptionInCart(
            @NotNull String url,
            @Nullable Map<String, ?> addParams,
            @NotNull List<? extends Interceptor<?>> backgroundInterceptors,
            @Nullable Map<String, String> headers);
}
