/*
 * Reports one coupon's outcome from a bulk download: its code and whether it was downloaded and is
 * applicable.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.DTO;

public class CouponDownloadSingleResultVO implements DTO {

    public boolean applicable;

    @Nullable
    public String code;

    public boolean downloaded;

    /**
     * Replaces a null code with "" and stores it, so the field stays non-null after the first
     * call.
     */
    @NonNull
    public String getCode() {
        if (code == null) {
            code = "";
        }
        return code;
    }
}
