/*
 * Carries the result of a coupon download: a message, a list of per-coupon results, two snackbar
 * descriptions and a link, all nullable.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class CouponDownloadAllResultVO implements DTO {

    /**
     * message and couponDownloadList are public fields with no accessors, so callers read and
     * write them directly.
     */
    @Nullable
    public String message;

    @Nullable
    public List<CouponDownloadSingleResultVO> couponDownloadList;

    /**
     * Two snackbar forms are held side by side, a CouponDownloadSnackBarInfoVO and an SnackbarVO,
     * and either may be null.
     */
    @Nullable
    private CouponDownloadSnackBarInfoVO snackBarInfo;

    @Nullable
    private SnackbarVO rdsSnackBarInfo;

    /**
     * link has a getter but no setter here.
     */
    @Nullable
    private CouponDownloadSnackBarLinkVO link;

    public CouponDownloadAllResultVO() {
    }

    @Nullable
    public CouponDownloadSnackBarLinkVO getLink() {
        return link;
    }

    @Nullable
    public SnackbarVO getRdsSnackBarInfo() {
        return rdsSnackBarInfo;
    }

    @Nullable
    public CouponDownloadSnackBarInfoVO getSnackBarInfo() {
        return snackBarInfo;
    }

    public void setRdsSnackBarInfo(@Nullable SnackbarVO rdsSnackBarInfo) {
        this.rdsSnackBarInfo = rdsSnackBarInfo;
    }

    public void setSnackBarInfo(@Nullable CouponDownloadSnackBarInfoVO snackBarInfo) {
        this.snackBarInfo = snackBarInfo;
    }
}
