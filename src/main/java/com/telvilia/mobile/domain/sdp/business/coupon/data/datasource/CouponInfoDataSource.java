/*
 * Data-source contract for coupons whose calls return RxJava Single values, each emitting one
 * result or an error: one fetches all coupons for a referrer and optional identifier, the other
 * downloads a coupon by code.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.data.datasource;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.CouponDownloadAllResultVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.CouponDownloadDTO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CouponInfoDataSource {
    @NotNull
    Single<CouponDownloadAllResultVO> requestAllCoupon(@NotNull String referrer, @Nullable Object coupangUUID);

    @NotNull
    Single<CouponDownloadDTO> requestCouponDownload(@NotNull String couponCode);
}
