/*
 * Carries the result of downloading all coupons at once: the per-coupon results, a message, and
 * optional snack bar info and link.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class CouponDownloadAllResultVO implements DTO {

    /**
     * The list and the message are public fields read directly, while snackBarInfo and link are
     * private and reachable only through getters.
     */
    @Nullable
    public List<CouponDownloadSingleResultVO> couponDownloadList;

    @Nullable
    public String message;

    @Nullable
    private CouponDownloadSnackBarInfoVO snackBarInfo;

    @Nullable
    private CouponDownloadSnackBarLinkVO link;

    @Nullable
    public CouponDownloadSnackBarLinkVO getLink() {
        return link;
    }

    @Nullable
    public CouponDownloadSnackBarInfoVO getSnackBarInfo() {
        return snackBarInfo;
    }
}
