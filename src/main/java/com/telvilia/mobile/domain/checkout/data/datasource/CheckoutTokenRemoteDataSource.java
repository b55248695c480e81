/*
 * Declares one call that takes a non-null CheckoutTokenRequest and returns an RxJava Single that
 * emits the token response or signals an error.
 */
package com.telvilia.mobile.domain.checkout.data.datasource;

import com.telvilia.mobile.domain.checkout.dto.CheckoutTokenRequest;
import com.telvilia.mobile.domain.checkout.dto.JsonCheckoutTokenVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

/**
 * 체크아웃 Token 요청 서버 전송
 */
public interface CheckoutTokenRemoteDataSource extends DataSource {
    @NotNull
    Single<JsonCheckoutTokenVO> requestCheckoutToken(@NotNull CheckoutTokenRequest request);
}
