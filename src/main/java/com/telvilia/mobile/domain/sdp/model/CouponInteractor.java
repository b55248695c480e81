package com.telvilia.mobile.domain.sdp.model;

import com.telvilia.mobile.domain.sdp.vo.CouponDownloadAllResultVO;

/**
 * Interface for handling coupon-related business logic
 */
public interface CouponInteractor {

    /**
     * Callback interface for coupon operations
     */
    interface Callback {
        /**
         * Called when coupons are successfully downloaded
         * @param result The download result
         */
        void onCouponsDownloaded(CouponDownloadAllResultVO result, int page, int pageSize);
    }

    /**
     * Download all coupons from the given URL
     * @param postUrl URL to download coupons from
     * @param callback Callback to receive results
     */
    void downloadAllCoupons(String postUrl, int page, int pageSize, Callback callback);
}
