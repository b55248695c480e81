/*
 * Carries the result of one coupon download: public downloaded and applicable flags, and a code
 * that getCode changes from null to "" and stores.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.DTO;

public class CouponDownloadSingleResultVO implements DTO {
    public boolean downloaded;
    @Nullable
    public String code;
    public boolean applicable;

    public @NonNull String getCode() {
        if (code == null) {
            code = "";
        }

        return code;
    }
}
