/*
 * Declares the single call that fetches a JsonValidateCartDTO for a cart at checkout and delivers
 * it through an RxJava Single.
 */
package com.telvilia.mobile.domain.cart.data.datasource;

import com.telvilia.mobile.domain.cart.dto.JsonValidateCartDTO;
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CheckOutRemoteDataSource extends DataSource {

    /**
     * Only the cart id is required. Both the interceptor and the checkout payload may be null.
     */
    @NotNull
    Single<JsonValidateCartDTO> invoke(
            @Nullable Interceptor<?> interceptor,
            @Nullable RequestPaginationParams.CheckoutPayload checkoutPayload,
            @NotNull String cartId
    );
}
