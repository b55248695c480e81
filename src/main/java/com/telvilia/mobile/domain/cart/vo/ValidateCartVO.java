/*
 * Carries the result of a cart validation on top of what PopupRelatedData provides: invalid item
 * ids, redirect information, landing and sign-up urls, popup data and logging models. Getters that
 * reach into nested objects return 0, null or false when the nested object is absent instead of
 * throwing.
 */
package com.telvilia.mobile.domain.cart.vo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingInfo;
import com.telvilia.mobile.domain.cart.dto.HeaderContent;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;
import java.util.Map;

public class ValidateCartVO extends PopupRelatedData implements VO {
    /**
     * Redirect details; postMethodRequestMap holds request values, and the cart item ids are read
     * from it under the key "cartItemIds".
     */
    public static class UrlInfo implements VO {
        boolean isDirectUrl;
        @Nullable String requestUrl;
        @Nullable String schemaUrl;
        @Nullable Map<String, String> postMethodRequestMap;

        @Nullable
        String getCartItemIds() {
            return postMethodRequestMap == null ? null : postMethodRequestMap.get("cartItemIds");
        }
    }

    @Nullable
    private CartIdVO invalidItemInfoMap;
    @Nullable
    private UrlInfo redirectUrl;
    @Nullable
    private String landingUrl;
    @Nullable
    public Boolean underThreshold;
    @Nullable
    private PopupDataVO popupDataVo;
    @Nullable
    public CartRDSPopupVO rdsPopup;
    @Nullable
    private InterstitialLandingInfo recommendationInfo;
    @Nullable
    private String groupId;
    @Nullable
    private Map<String, Object> postData;
    @Nullable
    private Object fdsResponse;
    @Nullable private String wowSighUpUrl;
    public List<HeaderContent> contents;
    public List<EventModel> loggings;

    /**
     * Returns 0 when there is no invalid item info, so 0 stands for no item; getVendorItemId
     * follows the same rule.
     */
    public long getCartItemId() {
        return invalidItemInfoMap == null ? 0 : invalidItemInfoMap.getCartItemId();
    }

    /**
     * Null either when no redirect info exists or when its request map is null or lacks the
     * cartItemIds key.
     */
    @Nullable
    public String getCartItemIds() {
        return redirectUrl == null ? null : redirectUrl.getCartItemIds();
    }

    @Nullable
    public String getGroupId() {
        return groupId;
    }

    @Nullable
    public String getLandingUrl() {
        return landingUrl;
    }

    @Nullable
    public PopupDataVO getPopupDataVo() {
        return popupDataVo;
    }

    @Nullable
    public Map<String, Object> getPostData() {
        return postData;
    }

    @Nullable
    public CartRDSPopupVO getRDSPopup() {
        return rdsPopup;
    }

    @Nullable
    public InterstitialLandingInfo getRecommendationInfo() {
        return recommendationInfo;
    }

    @Nullable
    public String getRequestUrl() {
        return redirectUrl == null ? null : redirectUrl.requestUrl;
    }

    @Nullable
    public String getSchemeUrl() {
        // Returns the schemaUrl field of the redirect info, or null when there is none;
        // getRequestUrl reads requestUrl the same way.
        return redirectUrl == null ? null : redirectUrl.schemaUrl;
    }

    @Nullable
    public Boolean getUnderThreshold() {
        return underThreshold;
    }

    public long getVendorItemId() {
        return invalidItemInfoMap == null ? 0 : invalidItemInfoMap.getVendorItemId();
    }

    @Nullable
    public String getWowSighUpUrl() {
        return wowSighUpUrl;
    }

    /**
     * False when redirectUrl is absent; otherwise it mirrors the isDirectUrl flag.
     */
    public boolean isDirectUrl() {
        return redirectUrl != null && redirectUrl.isDirectUrl;
    }
}
