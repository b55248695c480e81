/*
 * Gathers subscription purchase data: delivery period choices, badge text and resources, discount
 * text and rate, promotion and benefit text, a coupon flag, a help link and a quantity limit
 * message. Every field is private. Each has a getter and a setter that perform no checks, so any
 * value, including a null list, is stored as given.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class SdpSnsInfoVO implements DTO {
    /**
     * Period choices. Each element can flag itself as the default or the top period, and nothing
     * here enforces how many do.
     */
    @Nullable
    private List<SdpSnsPeriodVO> periods;
    @Nullable
    private List<TextAttributeVO> badgeLabel;
    @Nullable
    private String infoHelpLink;
    @Nullable
    private List<TextAttributeVO> discount;
    /**
     * A plain int, so an unset rate reads 0, the same as an explicit zero. The attributed discount
     * text in discount and discountRateMessage is held separately and is not derived from this
     * number.
     */
    private int discountRate;
    @Nullable
    private List<TextAttributeVO> discountRateMessage;
    @Nullable
    private List<TextAttributeVO> promotion;
    @Nullable
    private List<TextAttributeVO> benefitDescriptions;
    @Nullable
    private List<TextAttributeVO> description;
    /**
     * badge, badgeList and optionBadge are independent slots. Setting one never touches the
     * others, so each must be read on its own.
     */
    @Nullable
    private SdpResourceVO badge;
    @Nullable
    private List<SdpResourceVO> badgeList;
    /**
     * Promotion entries of type SubscriptionPromotion, stored and returned as the same list
     * reference.
     */
    @Nullable
    private List<SubscriptionPromotion> handleBarPromotion;
    /**
     * Defaults to false. Its getter keeps the is-prefix in front of the field name, giving
     * isHasCouponDiscount.
     */
    private boolean hasCouponDiscount;
    @Nullable
    private String optionListBadgeUrl;
    @Nullable
    private SdpResourceVO optionBadge;
    /**
     * Despite the plural name, this is one String, not a list of text attributes like the other
     * description fields.
     */
    @Nullable
    private String quantityLimitDescriptions;

    @Nullable
    public List<SdpSnsPeriodVO> getPeriods() {
        return periods;
    }

    public void setPeriods(@Nullable List<SdpSnsPeriodVO> periods) {
        this.periods = periods;
    }

    @Nullable
    public List<TextAttributeVO> getBadgeLabel() {
        return badgeLabel;
    }

    public void setBadgeLabel(@Nullable List<TextAttributeVO> badgeLabel) {
        this.badgeLabel = badgeLabel;
    }

    @Nullable
    public List<TextAttributeVO> getDiscount() {
        return discount;
    }

    public void setDiscount(@Nullable List<TextAttributeVO> discount) {
        this.discount = discount;
    }

    public int getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(int discountRate) {
        this.discountRate = discountRate;
    }

    @Nullable
    public List<TextAttributeVO> getDiscountRateMessage() {
        return discountRateMessage;
    }

    public void setDiscountRateMessage(@Nullable List<TextAttributeVO> discountRateMessage) {
        this.discountRateMessage = discountRateMessage;
    }

    @Nullable
    public List<TextAttributeVO> getPromotion() {
        return promotion;
    }

    public void setPromotion(@Nullable List<TextAttributeVO> promotion) {
        this.promotion = promotion;
    }

    @Nullable
    public List<TextAttributeVO> getBenefitDescriptions() {
        return benefitDescriptions;
    }

    public void setBenefitDescriptions(@Nullable List<TextAttributeVO> benefitDescriptions) {
        this.benefitDescriptions = benefitDescriptions;
    }

    @Nullable
    public List<TextAttributeVO> getDescription() {
        return description;
    }

    public void setDescription(@Nullable List<TextAttributeVO> description) {
        this.description = description;
    }

    @Nullable
    public SdpResourceVO getBadge() {
        return badge;
    }

    public void setBadge(@Nullable SdpResourceVO badge) {
        this.badge = badge;
    }

    @Nullable
    public SdpResourceVO getOptionBadge() {
        return optionBadge;
    }

    /**
     * Although the parameter is named badge, this writes the optionBadge field, not badge.
     */
    public void setOptionBadge(@Nullable SdpResourceVO badge) {
        this.optionBadge = badge;
    }

    @Nullable
    public List<SdpResourceVO> getBadgeList() {
        return badgeList;
    }

    /**
     * Stores the given list reference for badgeList; it does not copy the list.
     */
    public void setBadgeList(@Nullable List<SdpResourceVO> badges) {
        this.badgeList = badges;
    }

    @Nullable
    public List<SubscriptionPromotion> getHandleBarPromotion() {
        return handleBarPromotion;
    }

    @Nullable
    public String getOptionListBadgeUrl() {
        return optionListBadgeUrl;
    }

    public boolean isHasCouponDiscount() {
        return hasCouponDiscount;
    }

    public void setHasCouponDiscount(boolean hasCouponDiscount) {
        this.hasCouponDiscount = hasCouponDiscount;
    }

    public void setHandleBarPromotion(@Nullable List<SubscriptionPromotion> handleBarPromotion) {
        this.handleBarPromotion = handleBarPromotion;
    }

    public void setOptionListBadgeUrl(@Nullable String optionListBadgeUrl) {
        this.optionListBadgeUrl = optionListBadgeUrl;
    }

    @Nullable
    public String getInfoHelpLink() {
        return infoHelpLink;
    }

    public void setInfoHelpLink(@Nullable String infoHelpLink) {
        this.infoHelpLink = infoHelpLink;
    }

    @Nullable
    public String getQuantityLimitDescriptions() {
        return quantityLimitDescriptions;
    }

    public void setQuantityLimitDescriptions(@Nullable String quantityLimitDescriptions) {
        this.quantityLimitDescriptions = quantityLimitDescriptions;
    }
}
