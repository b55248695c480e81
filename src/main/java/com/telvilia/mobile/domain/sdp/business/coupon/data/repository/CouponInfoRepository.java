/*
 * Repository contract with the same two Single-returning calls as the data source: fetch all
 * coupons for a referrer, or download one by code.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.data.repository;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.CouponDownloadAllResultVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.CouponDownloadDTO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CouponInfoRepository {
    @NotNull
    Single<CouponDownloadAllResultVO> requestAllCoupon(@NotNull String referrer, @Nullable Object coupangUUID);

    @NotNull
    Single<CouponDownloadDTO> requestCouponDownload(@NotNull String couponCode);
}
