/*
 * Reads A/B test group letters from a raw map keyed by the private string constants below. Each
 * check looks up one key and compares the value with a group letter using constant-first equals. A
 * missing key, a null value or a non-String value therefore gives false. The two one-click getters
 * instead return the stored String, or fall back to "A".
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.HashMap;

/**
 * A raw HashMap holds values as Object, so each reader tests the type itself.
 */
@Keep
public class SdpABFlags extends HashMap {

    private static final String AB_KEY_MULTI_NUDGE_BAR = "13219";
    private static final String AB_KEY_FBI_BADGE = "10984";
    private static final String AB_KEY_PRICE_DROP = "11641";
    private static final String AB_KEY_ONE_CLICK = "9910";
    private static final String AB_KEY_ONE_CLICK_V2 = "10847";
    private static final String AB_KEY_SDP_ATF_REVIEW = "13543";
    private static final String AB_KEY_NEW_API_FOR_BUNDLING = "10115";
    private static final String AB_KEY_SDP_ONE_CHOICE = "15085";
    private static final String AB_KEY_SDP_IMPROVE_WOW_TOOLTIP = "16468";

    /**
     * Example: with "B" stored under the one-click key this returns "B"; an absent key, or a
     * non-String value such as an Integer, returns "A".
     */
    public String getAbKeyOneClick() {
        if (get(AB_KEY_ONE_CLICK) instanceof String) {
            return (String) get(AB_KEY_ONE_CLICK);
        } else {
            return "A";
        }
    }

    public String getAbKeyOneClickV2() {
        if (get(AB_KEY_ONE_CLICK_V2) instanceof String) {
            return (String) get(AB_KEY_ONE_CLICK_V2);
        } else {
            return "A";
        }
    }

    /*
    * ATF 후기 AB테스트 B 그룹 여부
    * */
    public boolean isAtfReviewShouldShow() {
        return "B".equals(get(AB_KEY_SDP_ATF_REVIEW));
    }

    /*
    * ATF 후기 AB테스트 C 그룹일 경우, 후기 그룹 헤더를 표시
    * */
    public boolean isShowReviewsViewHeader() {
        // B and C are different values of the same key, so at most one of isAtfReviewShouldShow
        // and this method is true.
        return "C".equals(get(AB_KEY_SDP_ATF_REVIEW));
    }


    public boolean isFbiBadgeB() {
        return "B".equals(get(AB_KEY_FBI_BADGE));
    }

    public boolean isFbiBadgeC() {
        return "C".equals(get(AB_KEY_FBI_BADGE));
    }

    public boolean isMultiNudgeBarB() {
        return "B".equals(get(AB_KEY_MULTI_NUDGE_BAR));
    }

    public boolean isMultiNudgeBarC() {
        return "C".equals(get(AB_KEY_MULTI_NUDGE_BAR));
    }

    /**
     * Only groups C and D are tested, so a value of "A" or "B" makes both price-drop checks false.
     */
    public boolean isPriceDropC() {
        return "C".equals(get(AB_KEY_PRICE_DROP));
    }

    public boolean isPriceDropD() {
        return "D".equals(get(AB_KEY_PRICE_DROP));
    }

    public boolean isNewAPIForProductBundling() {
        return "B".equals(get(AB_KEY_NEW_API_FOR_BUNDLING));
    }

    public boolean isSDPShowOneChoice(){
        // Unlike the other checks, this one is true for group "A".
        return "A".equals(get(AB_KEY_SDP_ONE_CHOICE));
    }

    public boolean isImproveWOWToolTipTargetProduct() {
        // True only when the key is present and its value is a non-empty String. An empty string
        // gives false. A non-String value is mapped to null, which TextUtils.isEmpty treats as
        // empty.
        return containsKey(AB_KEY_SDP_IMPROVE_WOW_TOOLTIP)
            && !TextUtils.isEmpty(get(AB_KEY_SDP_IMPROVE_WOW_TOOLTIP) instanceof String ? (String) get(AB_KEY_SDP_IMPROVE_WOW_TOOLTIP) : null);
    }
}
