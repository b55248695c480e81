/*
 * Declares the remote payment call for one-touch purchase. Given an endpoint URL and optional
 * parameters, it yields one asynchronous JsonOneTouchPurchasePaymentResponseDTO.
 */
package com.telvilia.mobile.domain.checkout.data.datasource.onetouch;

import com.telvilia.mobile.domain.checkout.dto.JsonOneTouchPurchasePaymentResponseDTO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OneTouchOrderRemoteDataSource extends DataSource {

    @NotNull
    Single<JsonOneTouchPurchasePaymentResponseDTO> requestOneClickPurchasePayment(@NotNull String url, @Nullable Map<String, ?> requestParams);
}
