/*
 * Pairs an optional text with an optional URL for a coupon download link; both are read-only and
 * may be null.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.DTO;

public class CouponDownloadVO implements DTO {

    @Nullable
    private String text;

    @Nullable
    private String url;

    @Nullable
    public String getText() {
        return text;
    }

    @Nullable
    public String getUrl() {
        return url;
    }
}
