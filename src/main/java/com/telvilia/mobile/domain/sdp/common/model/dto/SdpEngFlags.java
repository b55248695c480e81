/*
 * Holds two public boolean flags and a nested content object; getMvpCouponBar reads its
 * mvpCouponBar and yields 0 when content is absent.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import com.telvilia.mobile.foundation.dto.DTO;

public class SdpEngFlags implements DTO {
    private Content content;
    public boolean applyNewLogging;
    public boolean delayBtf;

    public int getMvpCouponBar() {
        return content == null ? 0 : content.mvpCouponBar;
    }

    public static class Content implements DTO {
        public int mvpCouponBar;
    }
}
