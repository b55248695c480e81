/*
 * Declares the call that applies several coupons at once, returning the cart's benefit data as a
 * Single, and the matching URL builder.
 */
package com.telvilia.mobile.domain.cart.data.datasource.coupon;

import com.telvilia.mobile.domain.cart.dto.CartApiInfo;
import com.telvilia.mobile.domain.cart.dto.CartBenefitVO;
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ApplyMultipleCouponRemoteDataSource extends DataSource{

    /**
     * Unlike the single-coupon call, this takes no cart type string or activate flag; a nullable
     * CartApiInfo comes instead, alongside the payload and an optional interceptor.
     */
    @NotNull
    Single<CartBenefitVO> invoke(long eligibilityHashKey, @Nullable CartApiInfo cartApiInfo, @Nullable RequestPaginationParams.ICouponRequestPayload couponRequestPayload, @Nullable Interceptor<?> interceptor);

    /**
     * Takes the same payload and cart API info as invoke, so the endpoint can vary with either.
     */
    @NotNull
    String getUrl(@Nullable RequestPaginationParams.ICouponRequestPayload couponRequestPayload, @Nullable CartApiInfo cartApiInfo);
}
