/*
 * Declares the order submission call, which returns a JsonCheckoutPageDTO through a non-null
 * RxJava Single.
 */
package com.telvilia.mobile.domain.checkout.data.datasource;

import com.telvilia.mobile.domain.checkout.dto.CheckoutIntentDTO;
import com.telvilia.mobile.domain.checkout.dto.CheckoutOrderParams;
import com.telvilia.mobile.domain.checkout.dto.JsonCheckoutPageDTO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 체크아웃 주문하기 서버 전송
 *
 */
public interface OrderRemoteDataSource extends DataSource {
    /**
     * All three arguments are nullable, so implementations must accept a missing intent, data map
     * or order parameters.
     */
    @NotNull
    Single<JsonCheckoutPageDTO> requestOrder(@Nullable CheckoutIntentDTO intentDTO, @Nullable HashMap<String, Object> data, @Nullable CheckoutOrderParams params);
}
