/*
 * Declares the network call that applies a coupon for a cart, along with a URL builder for its
 * endpoint.
 */
package com.telvilia.mobile.domain.cart.data.datasource.coupon;

import com.telvilia.mobile.domain.cart.dto.CartBenefitVO;
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ApplyCouponRemoteDataSource extends DataSource {

    /**
     * Payload and interceptor may be null, and the Interceptor wildcard accepts an interceptor of
     * any type; the result arrives as one CartBenefitVO or an error.
     */
    @NotNull
    Single<CartBenefitVO> invoke(long eligibilityHashKey, boolean activate, @NotNull String cartType, @Nullable RequestPaginationParams.ICouponRequestPayload couponRequestPayload, @Nullable Interceptor<?> interceptor);

    /**
     * The URL depends on activate and an optional cart type, so one data source can serve more
     * than one endpoint.
     */
    @NotNull
    String getUrl(boolean activate, @Nullable String cartType);

}
