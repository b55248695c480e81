/*
 * Bundles the popup, redirect, threshold, gift wrapping, interstitial landing and logging data
 * that one validation step hands back, on top of what PopupRelatedData holds. Most getters return
 * a field as it is. The redirect getters reach into the nested UrlInfo and yield null or false
 * when no redirect is present. The item id getters yield 0 when no invalid item info is present.
 * Several fields are public, so they can be read directly as well as through getters.
 */
package com.telvilia.mobile.domain.cart.dto.vo;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.domain.cart.common.dto.CartToolTipVO;
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingInfo;
import com.telvilia.mobile.domain.cart.dto.HeaderContent;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;
import java.util.Map;

public class ValidateCartVO extends PopupRelatedData implements VO {

    /**
     * Source for getCartItemId and getVendorItemId, which both fall back to 0 when this is null.
     */
    @Nullable
    private CartIdVO invalidItemInfoMap;

    @Nullable
    private String groupId;

    @Nullable
    private UrlInfo redirectUrl;

    @Nullable
    private CartThresholdSnackBarVO thresholdSnackBar;
    @Nullable
    private CartThresholdBottomSheetInfoVO thresholdBottomSheetInfoVO;
    @Nullable
    private PopupTemplateVO tradeInAlertPopup;
    @Nullable
    private LoggingVO popupCloseLogging;

    @Nullable
    private GiftWrappingInfo giftWrappingInfo;

    @Nullable
    private Object fdsResponse;
    /**
     * Primitive, so it reads false when never set.
     */
    private boolean isImprovedPopup;
    @Nullable
    private PopupDataVO popupDataVo;

    @Nullable
    private LoggingVO interstitialFrequencyControlLogging;
    @Nullable
    private String landingUrl;
    @Nullable
    private Map<String, Object> postData;

    @Nullable
    private InterstitialLandingInfo recommendationInfo;

    /**
     * Public and also returned by getRDSPopup, so it can be read or replaced without going through
     * the getter.
     */
    @Nullable
    public CartRDSPopupVO rdsPopup;

    @Nullable
    public CartToolTipVO topWowNudgeInfo;

    /**
     * Redirect target. isDirectUrl defaults to false, and the item ids for a POST redirect sit in
     * postMethodRequestMap under the "cartItemIds" key.
     */
    public static class UrlInfo implements VO {
        @Nullable
        String requestUrl;
        @Nullable
        String schemaUrl;
        boolean isDirectUrl;
        @Nullable
        Map<String, String> postMethodRequestMap;

        /**
         * Returns null when there is no request map, and also when the map lacks the "cartItemIds"
         * key.
         */
        @Nullable
        String getCartItemIds() {
            return postMethodRequestMap == null ? null : postMethodRequestMap.get("cartItemIds");
        }
    }

    public long getCartItemId() {
        return invalidItemInfoMap != null ? invalidItemInfoMap.getCartItemId() : 0;
    }

    /**
     * Null when no redirect is set; otherwise delegates to UrlInfo.getCartItemIds.
     */
    @Nullable
    public String getCartItemIds() {
        return redirectUrl == null ? null : redirectUrl.getCartItemIds();
    }

    @Nullable
    public GiftWrappingInfo getGiftWrappingInfo() {
        return giftWrappingInfo;
    }

    @Nullable
    public String getGroupId() {
        return groupId;
    }

    @Nullable
    public LoggingVO getInterstitialFrequencyControlLogging() {
        return interstitialFrequencyControlLogging;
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
    public LoggingVO getPopupCloseLogging() {
        return popupCloseLogging;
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

    /**
     * Like getSchemeUrl, this reads one UrlInfo field and yields null when redirectUrl is absent.
     */
    @Nullable
    public String getRequestUrl() {
        return redirectUrl == null ? null : redirectUrl.requestUrl;
    }

    @Nullable
    public String getSchemeUrl() {
        return redirectUrl == null ? null : redirectUrl.schemaUrl;
    }

    @Nullable
    public SeparateCheckoutBottomSheetVO getSeparateCheckoutBottomSheetData() {
        return separateCheckoutBottomSheet;
    }

    @Nullable
    public ProductPopupVO getSeparateCheckoutPopupData() {
        return separateCheckoutPopupData;
    }

    @Nullable
    public CartThresholdBottomSheetInfoVO getThresholdBottomSheetInfoVO() {
        return thresholdBottomSheetInfoVO;
    }

    @Nullable
    public CartThresholdSnackBarVO getThresholdSnackBar() {
        return thresholdSnackBar;
    }

    @Nullable
    public CartToolTipVO getTopWowNudgeInfo() {
        return topWowNudgeInfo;
    }

    @Nullable
    public PopupTemplateVO getTradeInAlertPopup() {
        return tradeInAlertPopup;
    }

    public long getVendorItemId() {
        return invalidItemInfoMap != null ? invalidItemInfoMap.getVendorItemId() : 0;
    }

    /**
     * Returns false both when no redirect is present and when the redirect is not direct, so
     * callers cannot tell those two cases apart from this value.
     */
    public boolean isDirectUrl() {
        return redirectUrl != null && redirectUrl.isDirectUrl;
    }

    public boolean isImprovedPopup() {
        return isImprovedPopup;
    }

    /**
     * Boxed, so null is a third state besides true and false.
     */
    @Nullable
    public Boolean getUnderThreshold() {
        return underThreshold;
    }

    public void setTradeInAlertPopup(@Nullable PopupTemplateVO tradeInAlertPopup) {
        this.tradeInAlertPopup = tradeInAlertPopup;
    }

    /**
     * Public lists with no getter in this class; they are read and written directly.
     */
    public List<HeaderContent> contents;
    public List<EventModel> loggings;

    // 분리 결제 팝업
    @Nullable
    public ProductPopupVO separateCheckoutPopupData;

    //분리 결제 bottomSheet Data
    @Nullable
    public SeparateCheckoutBottomSheetVO separateCheckoutBottomSheet;
    @Nullable
    public Boolean underThreshold;

}
