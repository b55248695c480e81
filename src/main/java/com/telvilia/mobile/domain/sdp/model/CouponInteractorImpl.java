/*
 * Requests the download of all coupons from a URL and returns the result with the page and page
 * size the caller gave. page and pageSize are not added to the request; they only travel through
 * to the callback.
 */
package com.telvilia.mobile.domain.sdp.model;

import com.telvilia.mobile.domain.sdp.common.model.SdpRequest;
import com.telvilia.mobile.domain.sdp.internal.SdpInteractor;
import com.telvilia.mobile.domain.sdp.vo.CouponDownloadAllResultVO;
import com.telvilia.mobile.domain.sdp.vo.JsonCouponDownloadAllVO;
import com.telvilia.mobile.foundation.util.StringUtil;

/**
 * Implementation of CouponInteractor
 * Handles download of all coupons
 */
public class CouponInteractorImpl extends SdpInteractor implements CouponInteractor {

    public CouponInteractorImpl(int contextKey) {
        super(contextKey);
    }

    @Override
    public void downloadAllCoupons(String postUrl, final int page, final int pageSize, final Callback callback) {
        // A null callback also stops the call here, so no request is sent whose answer nobody
        // would receive.
        if (StringUtil.isEmpty(postUrl) || callback == null) {
            return;
        }

        SdpRequest request = SdpRequest.Builder.create()
                .url(postUrl)
                .responseType(JsonCouponDownloadAllVO.class)
                .callback(new SdpRequest.SdpRequestCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        // Only a CouponDownloadAllResultVO is forwarded, and page and pageSize are
                        // passed back unchanged: for example, page 2 and size 20 come back as 2
                        // and 20.
                        if (object instanceof CouponDownloadAllResultVO) {
                            callback.onCouponsDownloaded((CouponDownloadAllResultVO) object, page, pageSize);
                        }
                    }
                })
                .build();

        request.execute(this.networkHelper);
    }
}
