/*
 * Holds the coupon-download data for one item: button label, style and URLs, the downloadable
 * coupon tickets and the promotion tickets, plus Lombok-generated accessors for the summary,
 * discount and card texts. Beyond plain accessors, it turns the ticket lists into comma-joined id
 * strings for callers, and several getters swap a null field for an empty value so callers need no
 * null checks there.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class CouponDownloadEntity implements DTO {
    private String currentKey;
    private List<TextAttributeVO> downloadBtnLabel;
    private String downloadBtnStyle;
    private boolean needWonIcon;                      // need to display won icon
    private int total;                                // total coupon count
    private String buttonLabel;
    private String downloadUrl;
    private List<CouponDownloadTicketVO> couponList;
    private String vendorItemId;
    private List<CouponPromotionTicketVO> promotionList;
    /**
     * Lombok generates only a getter here, so this URL, like the fields above that have no setter
     * method, cannot be changed through this class's own API.
     */
    @Getter private String downloadAllUrl;
    private String topBadgeUrl;

    @Getter @Setter private List<TextAttributeVO> summary;              // 쿠폰 summary
    @Getter @Setter private List<TextAttributeVO> maxDiscount;          // 최대 할인 금액
    @Getter @Setter private String applicableColor;
    @Getter @Setter private List<TextAttributeVO> applicableText;
    @Getter @Setter private String linkText;
    @Getter @Setter private BenefitVO benefit;
    @Getter @Setter private List<TextAttributeVO> creditCard;
    @Getter @Setter private List<TextAttributeVO> creditCardInstallment;
    @Getter @Setter private SdpResourceVO couponBadge;
    public String getCurrentKey() {
        return this.currentKey;
    }

    public void setCurrentKey(String key) {
        this.currentKey = key;
    }

    public List<TextAttributeVO> getDownloadBtnLabel() {
        return this.downloadBtnLabel;
    }

    public String getDownloadBtnStyle() {
        return this.downloadBtnStyle;
    }

    public boolean isNeedWonIcon() {
        return this.needWonIcon;
    }

    public int getTotal() {
        return this.total;
    }

    public String getButtonLabel() {
        return this.buttonLabel;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public List<CouponDownloadTicketVO> getCouponList() {
        return this.couponList;
    }

    public void setVendorItemId(final String vendorItemId) {
        this.vendorItemId = vendorItemId;
    }
    public String getVendorItemId() {
        // A null id becomes an empty string; a stored empty string is returned unchanged.
        return this.vendorItemId == null ? "" : this.vendorItemId;
    }

    public List<CouponPromotionTicketVO> getPromotionList() {
        // On null this returns a new empty list that is not stored in the field, so items added to
        // it are lost; use setPromotionList to attach a list.
        return this.promotionList == null ? new ArrayList<>() : this.promotionList;
    }

    public String getTopBadgeUrl() {
        return StringUtil.nullToEmpty(this.topBadgeUrl);
    }

    public void setCouponList(final ArrayList<CouponDownloadTicketVO> tempList) {
        this.couponList = tempList;

    }

    public void setPromotionList(final List<CouponPromotionTicketVO> promotionList) {
        this.promotionList = promotionList;
    }

    public String getCouponIds() {
        if (CollectionUtil.isEmpty(this.couponList)) {
            return "";
        }

        final StringBuilder stringBuilder = new StringBuilder();
        // Each code is followed by a comma and the final comma is kept, so codes 11 and 22 give
        // "11,22,"; a list that CollectionUtil.isEmpty reports empty gives "".
        for (final CouponDownloadTicketVO couponData : this.couponList) {
            stringBuilder.append(couponData.getCode()).append(",");
        }

        return stringBuilder.toString();
    }

    public String getPromotionIds() {
        if (CollectionUtil.isEmpty(this.promotionList)) {
            return "";
        }

        final StringBuilder stringBuilder = new StringBuilder();
        for (final CouponPromotionTicketVO couponPromotionData : this.promotionList) {
            stringBuilder.append(couponPromotionData.getPromotionId()).append(",");
        }

        // Every pass appends a comma, so removing the last character turns "7,8," into "7,8".
        if (stringBuilder.length() > 0) {
            // drop last , comma
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }

        return stringBuilder.toString();
    }

    /**
     * 표시 대상이면서 프로모션 배너가 있는 promotion id 목록
     */
    public String getDisplayedPromotionIds() {
        if (CollectionUtil.isEmpty(this.promotionList)) {
            return "";
        }

        final StringBuilder stringBuilder = new StringBuilder();
        for (final CouponPromotionTicketVO couponPromotionData : this.promotionList) {
            // With promotion 7 displayed and having a banner and promotion 8 not displayed, only 7
            // passes and the result is "7".
            if (couponPromotionData.isDisplay() && !couponPromotionData.isPromotionBannerEmpty()) {
                stringBuilder.append(couponPromotionData.getPromotionId()).append(",");
            }
        }

        // The filter can reject every ticket and leave the builder empty, where deleteCharAt(-1)
        // would throw StringIndexOutOfBoundsException; this check prevents that.
        if (stringBuilder.length() > 0) {
            // drop last , comma
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }

        return stringBuilder.toString();
    }

}
