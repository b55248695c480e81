/*
 * Declares one coupon-code call that sends an optional RedeemCouponCodePayload to a given URL and
 * yields a Single of CartRedeemCouponDTO.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.domain.cart.dto.CartRedeemCouponDTO;
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CouponCodeRepository extends Repository {
    /**
     * The URL is required while the payload may be null.
     */
    @NotNull
    Single<CartRedeemCouponDTO> addCouponCode(@NotNull String url, @Nullable RequestPaginationParams.RedeemCouponCodePayload requestParams);
}
