/*
 * Use case whose single invoke call returns a Single of the all-coupons result for a referrer and
 * an optional, untyped identifier.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.domain;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.CouponDownloadAllResultVO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GetAllCouponUseCase {
    @NotNull
    Single<CouponDownloadAllResultVO> invoke(@NotNull String referrer, @Nullable Object coupangUUID);
}
