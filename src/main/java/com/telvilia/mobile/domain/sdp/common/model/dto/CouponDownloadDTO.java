/*
 * Holds a coupon download section: styled texts, badge and button data, the coupons and promotions
 * on offer, and the request method and URLs used for downloading. Three methods turn couponList or
 * promotionList into comma-joined id strings. A few getters replace null with an empty value so
 * callers get a non-null result. The two promotion id methods and getPromotionList all read the
 * same promotionList, so replacing it through setPromotionList changes what each of them returns.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.HttpMethod;

import java.util.ArrayList;
import java.util.List;

public class CouponDownloadDTO implements DTO {

    @Nullable
    private SdpResourceVO couponBadge;

    @Nullable
    private List<TextAttributeVO> summary;

    @Nullable
    private String topBadgeUrl;

    @Nullable
    private List<TextAttributeVO> maxDiscount;

    @Nullable
    private String linkText;

    @Nullable
    private List<TextAttributeVO> applicableText;

    @Nullable
    private String applicableColor;


    @Nullable
    private List<TextAttributeVO> downloadBtnLabel;

    @Nullable
    private String downloadBtnStyle;
    @Nullable
    private List<CouponDownloadTicketVO> couponList;

    @Nullable
    private List<CouponPromotionTicketVO> promotionList;

    @Nullable
    private SdpAdditionalBenefitVO additionalBenefits;

    /**
     * The HTTP method for the download call, paired with downloadUrl; both may be null.
     */
    @Nullable
    private HttpMethod downloadRequestType;

    @Nullable
    private String downloadUrl;

    @Nullable
    private String currentKey;

    @Nullable
    private BenefitVO benefit;

    /**
     * Stays 0 when the source data leaves it unset.
     */
    private int total;

    @Nullable
    private String buttonLabel;

    @Nullable
    private String downloadAllUrl;

    /**
     * Unlike most fields, this one has no nullability annotation and no setter.
     */
    private String wowMember;

    @Nullable
    private String vendorItemId;

    private boolean needWonIcon;

    public boolean isNeedWonIcon() {
        return needWonIcon;
    }

    public String getWowMember() {
        return wowMember;
    }

    public int getTotal() {
        return total;
    }

    @Nullable
    public SdpAdditionalBenefitVO getAdditionalBenefits() {
        return additionalBenefits;
    }

    @Nullable
    public String getApplicableColor() {
        return applicableColor;
    }

    @Nullable
    public List<TextAttributeVO> getApplicableText() {
        return applicableText;
    }

    @Nullable
    public BenefitVO getBenefit() {
        return benefit;
    }

    @Nullable
    public String getButtonLabel() {
        return buttonLabel;
    }

    @Nullable
    public SdpResourceVO getCouponBadge() {
        return couponBadge;
    }

    /**
     * Returns an empty string when CollectionUtil.l(couponList) is true. Otherwise it appends each
     * ticket's code followed by a comma and keeps the trailing comma, so codes A and B give
     * "A,B,". getCode never returns null, so a ticket without a code adds just ",".
     */
    @NonNull
    public String getCouponIds() {
        if (CollectionUtil.l(couponList)) {
            return "";
        }

        StringBuilder couponIds = new StringBuilder();
        for (CouponDownloadTicketVO couponDownloadTicket : couponList) {
            String couponId = couponDownloadTicket.getCode();
            couponIds.append(couponId).append(",");
        }

        return couponIds.toString();
    }

    @Nullable
    public List<CouponDownloadTicketVO> getCouponList() {
        return couponList;
    }

    @Nullable
    public String getCurrentKey() {
        return currentKey;
    }

    /**
     * Joins only promotions that are marked for display and whose banner is not empty, then drops
     * the last comma. Example: P1 shown with a full banner, P2 hidden, and P3 shown with no link
     * gives "P1". If none qualify, the result is "".
     */
    @NonNull
    public String getDisplayedPromotionIds() {
        if (CollectionUtil.l(promotionList)) {
            return "";
        }

        StringBuilder promotionIds = new StringBuilder();
        for (CouponPromotionTicketVO couponPromotionTicket : promotionList) {
            if (couponPromotionTicket.isDisplay() && !couponPromotionTicket.isPromotionBannerEmpty()) {
                String promotionId = couponPromotionTicket.getPromotionId();
                promotionIds.append(promotionId).append(",");
            }
        }
        // The length check keeps deleteCharAt from being called on an empty builder, which would
        // throw.
        if (promotionIds.length() > 0) {
            promotionIds.deleteCharAt(promotionIds.length() - 1);
        }

        return promotionIds.toString();
    }

    @Nullable
    public String getDownloadAllUrl() {
        return downloadAllUrl;
    }

    @Nullable
    public List<TextAttributeVO> getDownloadBtnLabel() {
        return downloadBtnLabel;
    }

    @Nullable
    public String getDownloadBtnStyle() {
        return downloadBtnStyle;
    }

    @Nullable
    public HttpMethod getDownloadRequestType() {
        return downloadRequestType;
    }

    @Nullable
    public String getDownloadUrl() {
        return downloadUrl;
    }

    @Nullable
    public String getLinkText() {
        return linkText;
    }

    @Nullable
    public List<TextAttributeVO> getMaxDiscount() {
        return maxDiscount;
    }

    /**
     * Uses the same joining as getDisplayedPromotionIds but applies no filter, so P1, P2 and P3
     * give "P1,P2,P3". A promotion with no id adds an empty entry, such as "P1,,P3", because
     * getPromotionId returns "" for null.
     */
    @NonNull
    public String getPromotionIds() {
        if (CollectionUtil.l(promotionList)) {
            return "";
        }

        StringBuilder promotionIds = new StringBuilder();
        for (CouponPromotionTicketVO couponPromotionTicket : promotionList) {
            String promotionId = couponPromotionTicket.getPromotionId();
            promotionIds.append(promotionId).append(",");
        }

        if (promotionIds.length() > 0) {
            promotionIds.deleteCharAt(promotionIds.length() - 1);
        }

        return promotionIds.toString();
    }

    @NonNull
    public List<CouponPromotionTicketVO> getPromotionList() {
        // A null list yields a fresh empty list that is not stored, so adding to it leaves this
        // object unchanged. A non-null list is returned by reference, so edits to it are seen
        // here.
        return promotionList == null ? new ArrayList<CouponPromotionTicketVO>() : promotionList;
    }

    @Nullable
    public List<TextAttributeVO> getSummary() {
        return summary;
    }

    @NonNull
    public String getTopBadgeUrl() {
        return StringUtil.a(topBadgeUrl);
    }

    @NonNull
    public String getVendorItemId() {
        // Null becomes "" only in the returned value; the field itself stays null.
        return vendorItemId == null ? "" : vendorItemId;
    }

    public void setAdditionalBenefits(@Nullable SdpAdditionalBenefitVO additionalBenefits) {
        this.additionalBenefits = additionalBenefits;
    }

    public void setApplicableColor(@Nullable String string) {
        applicableColor = string;
    }

    public void setApplicableText(@Nullable List<TextAttributeVO> list) {
        applicableText = list;
    }

    public void setBenefit(@Nullable BenefitVO benefit) {
        this.benefit = benefit;
    }

    public void setCouponBadge(@Nullable SdpResourceVO att) {
        couponBadge = att;
    }

    /**
     * Stores the given list by reference, so later edits to it show up in getCouponIds and
     * getCouponList.
     */
    public void setCouponList(@Nullable ArrayList<CouponDownloadTicketVO> newCouponList) {
        couponList = newCouponList;
    }

    public void setCurrentKey(@Nullable String newKey) {
        currentKey = newKey;
    }

    public void setLinkText(@Nullable String str) {
        linkText = str;
    }

    public void setMaxDiscount(@Nullable List<TextAttributeVO> list) {
        maxDiscount = list;
    }

    public void setPromotionList(@Nullable List<CouponPromotionTicketVO> list) {
        this.promotionList = list;
    }

    public void setSummary(@Nullable List<TextAttributeVO> list) {
        summary = list;
    }

    public void setVendorItemId(@Nullable String vendorItemId) {
        this.vendorItemId = vendorItemId;
    }
}
