/*
 * Holds the coupon download section of a product page: downloadable coupons, promotion tickets,
 * download URLs, labels, display flags and an implicit log payload. Besides plain accessors, it
 * builds comma-joined strings of coupon codes, promotion IDs and web-log coupon types from
 * couponList and promotionList. A few getters return an empty value instead of null, and two reach
 * into savingAmountInfo for its flex boxes. getImplicitLog and provideImplicitLog return the same
 * field, so setImplicitLog changes what both report.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.front.datamodel.common.definition.rds.units.BottomSheetContainerVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.implicitlogging.ImplicitLogData;
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider;
import com.telvilia.mobile.network.HttpMethod;

import java.util.ArrayList;
import java.util.List;

public class CouponDownloadDTO implements DTO, ImplicitLogDataProvider {
    @Nullable private String src;
    @Nullable private String topBadgeUrl;
    @Nullable private SdpResourceVO couponBadge;
    @Nullable private BenefitVO benefit;
    @Nullable private List<CouponDownloadTicketVO> couponList;
    @Nullable private List<CouponPromotionTicketVO> promotionList;
    @Nullable private String theme;
    @Nullable private String downloadUrl;
    @Nullable private String downloadAllUrl;
    @Nullable private HttpMethod downloadRequestType;
    private int total;
    @Nullable private String buttonLabel;
    @Nullable private String linkText;
    private String wowMember;
    private boolean needWonIcon;
    @Nullable private Boolean isFarfetch;
    @Nullable private String vendorItemId;
    @Nullable private String applicableColor;
    @Nullable private List<TextAttributeVO> applicableText;
    @Nullable private SdpAdditionalBenefitVO additionalBenefits;
    @Nullable private List<TextAttributeVO> summary;
    @Nullable private List<TextAttributeVO> maxDiscount;
    @Nullable private List<TextAttributeVO> downloadBtnLabel;
    @Nullable private String currentKey;
    @Nullable private BottomSheetContainerVO bottomSheetConfig;
    @Nullable private PromotionReminder promotionReminder;
    @Nullable private FlexBoxVO topFlexBox;
    @Nullable private boolean newCouponUI = false;
    @Nullable private CouponSavingAmountInfoVO savingAmountInfo;
    private boolean hasCcidDiscount = false;
    /**
     * Starts true, unlike the other flags, and this class has no setter for it.
     */
    private boolean isVisibleDownloadAll = true;
    @Nullable private String downloadBtnStyle;
    /**
     * Boxed, so a caller that unboxes it must handle null first.
     */
    @Nullable private Long couponDiscountAmount;
    @Nullable private ImplicitLogData implicitLog;

    public @Nullable String getLinkText() {
        return linkText;
    }

    public void setLinkText(@Nullable String linkText) {
        this.linkText = linkText;
    }

    public @Nullable BenefitVO getBenefit() {
        return benefit;
    }

    /**
     * Appends each coupon's code followed by a comma, the last one included: codes A1 and B2 give
     * "A1,B2,". Codes come through getCode, so a coupon with a null code adds just "," and has its
     * code field set to "". Returns "" when CollectionUtil.isEmpty reports no coupons.
     */
    public @NonNull String getCouponIds() {
        if (CollectionUtil.isEmpty(couponList)) {
            return "";
        }
        StringBuilder couponIds = new StringBuilder();
        for (CouponDownloadTicketVO coupon : couponList) {
            couponIds.append(coupon.getCode());
            couponIds.append(",");
        }
        return couponIds.toString();
    }

    public @Nullable List<CouponDownloadTicketVO> getCouponList() {
        return couponList;
    }

    /**
     * Returns the stored list itself when there is one, so changes to it reach this DTO. With no
     * list it returns a fresh empty ArrayList that is not stored, so items added to that list are
     * lost.
     */
    public @NonNull List<CouponPromotionTicketVO> getPromotionList() {
        return promotionList == null ? new ArrayList<>() : promotionList;
    }

    /**
     * Keeps only promotions that are flagged for display and whose banner is complete (see
     * isPromotionBannerEmpty). Example: P1 shown with a full banner, P2 hidden, and P3 shown but
     * with no link give "P1".
     */
    public @NonNull String getDisplayedPromotionIds() {
        if (CollectionUtil.isEmpty(promotionList)) {
            return "";
        }

        StringBuilder promotionIds = new StringBuilder();

        for (CouponPromotionTicketVO promotion : promotionList) {
            if (promotion.isDisplay() && !promotion.isPromotionBannerEmpty()) {
                promotionIds.append(promotion.getPromotionId()).append(",");
            }
        }
        // Drops the comma left after the last ID. The length check skips this when no promotion
        // qualified, because deleteCharAt on an empty builder would throw.
        if (promotionIds.length() > 0) {
            promotionIds.deleteCharAt(promotionIds.length() - 1);
        }

        return promotionIds.toString();
    }

    /**
     * Joins the IDs of all promotions, whatever their display flag or banner: P1 and P2 give
     * "P1,P2". A null ID shows up as an empty entry, because getPromotionId turns it into "" and
     * stores that in the promotion.
     */
    public @NonNull String getPromotionIds() {
        if (CollectionUtil.isEmpty(promotionList)) {
            return "";
        }

        StringBuilder promotionIds = new StringBuilder();
        for (CouponPromotionTicketVO promotion : promotionList) {
            promotionIds.append(promotion.getPromotionId()).append(",");
        }

        if (promotionIds.length() > 0) {
            promotionIds.deleteCharAt(promotionIds.length() - 1);
        }

        return promotionIds.toString();
    }

    /**
     * Joins each coupon's web-log type and skips coupons whose type is null, so types A, null and
     * B give "A,B". Returns "" both when there are no coupons and when every type is null.
     */
    public @Nullable String getWebLogCouponTypes() {
        if (CollectionUtil.isEmpty(couponList)) {
            return "";
        }

        StringBuilder couponTypes = new StringBuilder();
        for (CouponDownloadTicketVO coupon : couponList) {
            if (coupon.getWebLogCouponType() == null) {
                continue;
            }

            couponTypes.append(coupon.getWebLogCouponType()).append(",");
        }

        if (couponTypes.length() > 0) {
            couponTypes.deleteCharAt(couponTypes.length() - 1);
        }

        return couponTypes.toString();
    }

    public @Nullable List<TextAttributeVO> getDownloadBtnLabel() {
        return downloadBtnLabel;
    }

    public void setDownloadBtnLabel(@Nullable List<TextAttributeVO> downloadBtnLabel) {
        this.downloadBtnLabel = downloadBtnLabel;
    }

    public @Nullable String getDownloadAllUrl() {
        return downloadAllUrl;
    }

    public @Nullable String getDownloadBtnStyle() { return downloadBtnStyle; }

    @VisibleForTesting
    public void setDownloadAllUrl(@Nullable String downloadAllUrl) {
        this.downloadAllUrl = downloadAllUrl;
    }

    public @Nullable String getButtonLabel() {
        return buttonLabel;
    }

    /**
     * Returns a boxed Boolean, so null (nothing set) is distinct from false, and unboxing it
     * directly in a condition would throw.
     */
    public @Nullable Boolean isFarfetch() {
        return isFarfetch;
    }

    public @Nullable List<TextAttributeVO> getApplicableText() {
        return applicableText;
    }

    public void setApplicableText(@Nullable List<TextAttributeVO> applicableText) {
        this.applicableText = applicableText;
    }

    public @Nullable List<TextAttributeVO> getSummary() {
        return summary;
    }

    public void setSummary(@Nullable List<TextAttributeVO> summary) {
        this.summary = summary;
    }

    public @Nullable BottomSheetContainerVO getBottomSheetConfig() {
        return bottomSheetConfig;
    }

    public @Nullable String getTheme() {
        return theme;
    }

    public void setTheme(@Nullable String theme) {
        this.theme = theme;
    }

    public @Nullable String getSrc() {
        return src;
    }

    public @NonNull String getTopBadgeUrl() {
        return StringUtil.nullToEmpty(topBadgeUrl);
    }

    public @Nullable String getApplicableColor() {
        return applicableColor;
    }

    public void setApplicableColor(@Nullable String applicableColor) {
        this.applicableColor = applicableColor;
    }

    public @Nullable String getDownloadUrl() {
        return downloadUrl;
    }

    public @Nullable String getCurrentKey() {
        return currentKey;
    }

    public String getWowMember() {
        return wowMember;
    }

    public @Nullable PromotionReminder getPromotionReminder() {
        return promotionReminder;
    }

    /**
     * Takes only an ArrayList, although the field and getCouponList are typed as List.
     */
    public void setCouponList(@Nullable ArrayList<CouponDownloadTicketVO> couponItems) {
        this.couponList = couponItems;
    }

    public int getTotal() {
        return total;
    }

    public boolean isNeedWonIcon() {
        return needWonIcon;
    }

    /**
     * Returns "" when no ID is set but does not store it, so the field stays null.
     */
    public @NonNull String getVendorItemId() {
        return vendorItemId == null ? "" : vendorItemId;
    }

    public void setVendorItemId(@Nullable String vendorItemId) {
        this.vendorItemId = vendorItemId;
    }

    public @Nullable List<TextAttributeVO> getMaxDiscount() {
        return maxDiscount;
    }

    public void setMaxDiscount(@Nullable List<TextAttributeVO> maxDiscount) {
        this.maxDiscount = maxDiscount;
    }

    public void setBenefit(@Nullable BenefitVO benefit) {
        this.benefit = benefit;
    }

    public void setPromotionReminder(@Nullable PromotionReminder promotionReminder) {
        this.promotionReminder = promotionReminder;
    }

    public void setCurrentKey(@Nullable String currentKey) {
        this.currentKey = currentKey;
    }

    public @Nullable SdpResourceVO getCouponBadge() {
        return couponBadge;
    }

    public void setCouponBadge(@Nullable SdpResourceVO couponBadge) {
        this.couponBadge = couponBadge;
    }

    public @Nullable SdpAdditionalBenefitVO getAdditionalBenefits() {
        return additionalBenefits;
    }

    public void setAdditionalBenefits(@Nullable SdpAdditionalBenefitVO additionalBenefits) {
        this.additionalBenefits = additionalBenefits;
    }

    public void setPromotionList(@Nullable List<CouponPromotionTicketVO> promotionList) {
        this.promotionList = promotionList;
    }

    public @Nullable FlexBoxVO getTopFlexBox() {
        return topFlexBox;
    }

    /**
     * Returns null when savingAmountInfo is absent; otherwise returns its flex box. This class has
     * no setter for savingAmountInfo.
     */
    public @Nullable FlexBoxVO getSavingAmountInfoFlexBox() {
        return savingAmountInfo == null ? null : savingAmountInfo.getFlexBox();
    }

    /**
     * Uses the same null check as getSavingAmountInfoFlexBox but returns the result of
     * savingAmountInfo's getSduiFlexBox.
     */
    public @Nullable UDynamicLayoutVO getSduiSavingAmountInfoexBox() {
        return savingAmountInfo == null ? null : savingAmountInfo.getSduiFlexBox();
    }

    public boolean isNewCouponUI() {
        return newCouponUI;
    }

    public void setNewCouponUI(boolean newCouponUI) {
        this.newCouponUI = newCouponUI;
    }

    public boolean isHasCcidDiscount() {
        return hasCcidDiscount;
    }

    public void setHasCcidDiscount(boolean hasCcidDiscount) {
        this.hasCcidDiscount = hasCcidDiscount;
    }

    public boolean isVisibleDownloadAll() {
        return isVisibleDownloadAll;
    }

    public @Nullable HttpMethod getDownloadRequestType() {
        return downloadRequestType;
    }

    public @Nullable Long getCouponDiscountAmount() { return couponDiscountAmount; }

    public @Nullable ImplicitLogData getImplicitLog() {
        return implicitLog;
    }

    public void setImplicitLog(@Nullable ImplicitLogData implicitLog) {
        this.implicitLog = implicitLog;
    }

    /**
     * Returns the same field as getImplicitLog, so whatever setImplicitLog stores is what this
     * ImplicitLogDataProvider method exposes.
     */
    @Override
    @Nullable
    public ImplicitLogData provideImplicitLog() {
        return implicitLog;
    }
}
