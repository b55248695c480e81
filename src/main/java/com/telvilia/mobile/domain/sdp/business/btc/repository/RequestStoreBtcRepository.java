/*
 * Defines the repository behind the BTC use case. One call fetches store info from URL parameters
 * and the other posts an add-to-cart request, both keyed by a nonce and returned as single-result
 * RxJava streams.
 */
package com.telvilia.mobile.domain.sdp.business.btc.repository;

import com.telvilia.mobile.domain.sdp.dto.AddToCartRequestInfo;
import com.telvilia.mobile.domain.sdp.dto.AddToCartResult;
import com.telvilia.mobile.domain.sdp.dto.StoreBtcInfoVo;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface RequestStoreBtcRepository {
    @NotNull
    Single<StoreBtcInfoVo> requestStoreBtc(@NotNull String nonce, @NotNull Map<String, ? extends Object> urlParams);

    @NotNull
    Single<AddToCartResult> requestStoreAddToCart(@NotNull String nonce, @NotNull AddToCartRequestInfo requestData);
}
