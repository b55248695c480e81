/*
 * Declares the coupon bar's network contract: one call fetches a coupon's download info, the other
 * downloads coupons for an item, and both report back through Callback.
 */
package com.telvilia.mobile.domain.sdp.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadAllResultVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadDTO;
import com.telvilia.mobile.network.HttpMethod;

public interface CouponBarInteractor {

    void fetchCouponDownload(@Nullable String url, @Nullable Callback listener);

    void downloadCoupons(@Nullable String url, int itemIndex,
                         @Nullable Callback listener, @Nullable HttpMethod method, Object body);

    /**
     * callback
     */
    interface Callback {
        void onCouponDownloaded(@NonNull CouponDownloadDTO couponDownloadResultVO);

        /**
         * itemIndex is handed back unchanged from downloadCoupons so the caller can tell which
         * item the result belongs to.
         */
        void onCouponDownloadAllResult(@NonNull CouponDownloadAllResultVO couponDownloadAllResultVO, int itemIndex);
    }
}
