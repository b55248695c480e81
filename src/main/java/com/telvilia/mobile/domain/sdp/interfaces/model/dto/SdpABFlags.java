/*
 * Compares one raw HashMap entry's value with "B" or "C"; a missing or non-string value gives
 * false, and at most one of the two checks is true.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.Keep;

import java.util.HashMap;

@Keep
public class SdpABFlags extends HashMap {
    private static final String AB_KEY_SDP_ATF_REVIEW = "13543";

    public boolean isAtfReviewShouldShow() {
        return "B".equals(get(AB_KEY_SDP_ATF_REVIEW));
    }

    public boolean isShowReviewsViewHeader() {
        return "C".equals(get(AB_KEY_SDP_ATF_REVIEW));
    }
}
