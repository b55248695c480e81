/*
 * Contract for two asynchronous requests keyed by a device id: one sends a free-form map body and
 * yields StoreBtcInfoVo, the other sends an AddToCartRequestInfo and yields AddToCartResult, each
 * as a Single.
 */
package com.telvilia.mobile.domain.sdp.business.btc.datasource;

import com.telvilia.mobile.domain.sdp.dto.AddToCartRequestInfo;
import com.telvilia.mobile.domain.sdp.dto.AddToCartResult;
import com.telvilia.mobile.domain.sdp.dto.StoreBtcInfoVo;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface RequestStoreBtcDataSource {
    @NotNull
    Single<StoreBtcInfoVo> requestStoreBtc(@NotNull String deviceId , @NotNull Map<String, ? extends Object> body);

    @NotNull
    Single<AddToCartResult> requestStoreAddToCart(@NotNull String deviceId, @NotNull AddToCartRequestInfo body);

}
