/*
 * Declares three remote calls for one-touch purchase: a landing request that takes interceptors, a
 * recommendation operation request and a purchase API request that can carry headers. The landing
 * and recommendation calls decode into JsonOneTouchPurchaseDTO. The API call decodes into
 * JsonOneTouchPurchaseApiDTO. Each returns a single asynchronous result.
 */
package com.telvilia.mobile.domain.checkout.data.datasource.onetouch;

import com.telvilia.mobile.domain.checkout.dto.onetouch.JsonOneTouchPurchaseApiDTO;
import com.telvilia.mobile.domain.checkout.dto.onetouch.JsonOneTouchPurchaseDTO;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OneTouchLandingRemoteDataSource extends DataSource {
    /**
     * The interceptor list must not be null. An empty list is allowed by the type.
     */
    @NotNull
    Single<JsonOneTouchPurchaseDTO> requestOneClickPurchaseLanding(@NotNull String url, @Nullable Map<String, ?> requestParam, @NotNull List<? extends Interceptor<Object>> interceptor);
    @NotNull
    Single<JsonOneTouchPurchaseDTO> requestOneClickRecoOperation(@NotNull String url, @Nullable Map<String, ?> requestParam);
    /**
     * Headers may be null. When given, they are string name and value pairs.
     */
    @NotNull
    Single<JsonOneTouchPurchaseApiDTO> requestOneClickPurchaseApi(@NotNull String url, @Nullable Map<String, ?> requestParam, @Nullable HashMap<String, String> headers);

    public final class DefaultImpls {
    }
}
