/*
 * Read-only result of one coupon download, holding code, message and a downloaded flag; no setters
 * exist, so the class itself never fills them.
 */
package com.telvilia.mobile.domain.sdp.vo;

import com.telvilia.mobile.foundation.dto.DTO;

public class CouponDownloadResultVO implements DTO {
    private boolean downloaded;
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public boolean hasDownloaded() {
        return downloaded;
    }

    public String getMessage() {
        return message;
    }
}
