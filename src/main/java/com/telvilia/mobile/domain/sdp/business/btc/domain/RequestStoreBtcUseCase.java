/*
 * Defines the use case for loading store BTC info and for adding an item to the cart. Each call
 * returns an RxJava Single that emits one result or an error.
 */
package com.telvilia.mobile.domain.sdp.business.btc.domain;

import com.telvilia.mobile.domain.sdp.dto.AddToCartRequestInfo;
import com.telvilia.mobile.domain.sdp.dto.AddToCartResult;
import com.telvilia.mobile.domain.sdp.dto.StoreBtcInfoVo;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface RequestStoreBtcUseCase extends UseCase {
    /**
     * Takes a nonce and a map of request parameters whose values may be of any type, and yields
     * the store info object.
     */
    @NotNull
    Single<StoreBtcInfoVo> invoke(@NotNull String nonce, @NotNull Map<String, ? extends Object> requestParams);

    @NotNull
    Single<AddToCartResult> requestStoreAddToCart(@NotNull String nonce, @NotNull AddToCartRequestInfo requestData);
}
