/*
 * Use case that turns a coupon code into a Single emitting the download result or an error.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.domain;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.CouponDownloadDTO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface GetCouponInfoUseCase {
    @NotNull
    Single<CouponDownloadDTO> invoke(@NotNull String couponCode);
}
