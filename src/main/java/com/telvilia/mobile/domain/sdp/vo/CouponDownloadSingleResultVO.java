/*
 * Per-coupon outcome inside a download-all result, with public flags and code.
 */
package com.telvilia.mobile.domain.sdp.vo;

import com.telvilia.mobile.foundation.dto.DTO;

public class CouponDownloadSingleResultVO implements DTO {
    public boolean downloaded;

    public String code;

    public boolean applicable;

    /**
     * Swaps a null code for the empty string and stores it, so the getter never returns null.
     */
    public String getCode() {
        if ( code == null ) {
            code = "";
        }
        return code;
    }
}
