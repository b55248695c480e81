/*
 * Holds the subscription display data for a product: badges, styled text runs, discount and
 * promotion text, the list of selectable delivery periods and a help link. Every field has a plain
 * setter and getter with no logic, so a getter returns exactly what was last set, including null.
 * Most text is kept as lists of TextAttributeVO runs rather than single strings, so styling is
 * left to whatever renders them. The only fields that cannot be null are hasCouponDiscount and
 * discountRate, which read as false and 0 until set.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class SdpSnsInfoVO implements DTO {
    @Nullable
    private SdpResourceVO badge;
    @Nullable
    private SdpResourceVO optionBadge;
    @Nullable
    private List<TextAttributeVO> badgeLabel;
    /**
     * A plain string URL, unlike badge and optionBadge, which are SdpResourceVO objects.
     */
    @Nullable
    private String optionListBadgeUrl;
    @Nullable
    private List<SdpResourceVO> badgeList;
    @Nullable
    private List<TextAttributeVO> benefitDescriptions;
    @Nullable
    private List<TextAttributeVO> description;
    /**
     * Despite the plural name this is one String, not a list of text runs like the description
     * fields around it.
     */
    @Nullable
    private String quantityLimitDescriptions;
    @Nullable
    private List<TextAttributeVO> discount;
    private boolean hasCouponDiscount;
    /**
     * Plain int with no range check; an unset rate also reads as 0, so a zero here does not show
     * whether a rate was ever given.
     */
    private int discountRate;
    @Nullable
    private List<TextAttributeVO> discountRateMessage;
    /**
     * Each SdpSnsPeriodVO carries its own isDefault flag, and nothing in this class checks how
     * many entries in the list are marked default.
     */
    @Nullable
    private List<SdpSnsPeriodVO> periods;
    @Nullable
    private List<TextAttributeVO> promotion;
    /**
     * Structured promotion entries with an id, detail text and cash amount, unlike promotion
     * above, which holds only text runs.
     */
    @Nullable
    private List<SubscriptionPromotion> handleBarPromotion;
    @Nullable
    private String infoHelpLink;

    /**
     * Setters store the passed reference without copying, so later changes to a passed list show
     * through the matching getter.
     */
    public void setBadge(@Nullable SdpResourceVO badge) {
        this.badge = badge;
    }

    public void setOptionBadge(@Nullable SdpResourceVO optionBadge) {
        this.optionBadge = optionBadge;
    }

    public void setBadgeLabel(@Nullable List<TextAttributeVO> badgeLabel) {
        this.badgeLabel = badgeLabel;
    }

    public void setOptionListBadgeUrl(@Nullable String optionListBadgeUrl) {
        this.optionListBadgeUrl = optionListBadgeUrl;
    }

    public void setBadgeList(@Nullable List<SdpResourceVO> badgeList) {
        this.badgeList = badgeList;
    }

    public void setBenefitDescriptions(@Nullable List<TextAttributeVO> benefitDescriptions) {
        this.benefitDescriptions = benefitDescriptions;
    }

    public void setDescription(@Nullable List<TextAttributeVO> description) {
        this.description = description;
    }

    public void setQuantityLimitDescriptions(@Nullable String quantityLimitDescriptions) {
        this.quantityLimitDescriptions = quantityLimitDescriptions;
    }

    public void setDiscount(@Nullable List<TextAttributeVO> discount) {
        this.discount = discount;
    }

    @SuppressWarnings("unused")
    public void setHasCouponDiscount(boolean hasCouponDiscount) {
        this.hasCouponDiscount = hasCouponDiscount;
    }

    public void setDiscountRate(int discountRate) {
        this.discountRate = discountRate;
    }

    public void setDiscountRateMessage(@Nullable List<TextAttributeVO> discountRateMessage) {
        this.discountRateMessage = discountRateMessage;
    }

    public void setPeriods(@Nullable List<SdpSnsPeriodVO> periods) {
        this.periods = periods;
    }

    public void setPromotion(@Nullable List<TextAttributeVO> promotion) {
        this.promotion = promotion;
    }

    public void setHandleBarPromotion(@Nullable List<SubscriptionPromotion> handleBarPromotion) {
        this.handleBarPromotion = handleBarPromotion;
    }

    @SuppressWarnings("unused")
    public void setInfoHelpLink(@Nullable String infoHelpLink) {
        this.infoHelpLink = infoHelpLink;
    }

    @Nullable
    public SdpResourceVO getBadge() {
        return badge;
    }

    @Nullable
    public List<TextAttributeVO> getBadgeLabel() {
        return badgeLabel;
    }

    @Nullable
    public SdpResourceVO getOptionBadge() {
        return optionBadge;
    }

    @Nullable
    public String getOptionListBadgeUrl() {
        return optionListBadgeUrl;
    }

    @Nullable
    public List<SdpResourceVO> getBadgeList() {
        return badgeList;
    }

    @Nullable
    public List<TextAttributeVO> getBenefitDescriptions() {
        return benefitDescriptions;
    }

    @Nullable
    public List<TextAttributeVO> getDescription() {
        return description;
    }

    @Nullable
    public String getQuantityLimitDescriptions() {
        return quantityLimitDescriptions;
    }

    @Nullable
    public List<TextAttributeVO> getDiscount() {
        return discount;
    }

    /**
     * Returns false unless setHasCouponDiscount(true) has been called.
     */
    public boolean isHasCouponDiscount() {
        return hasCouponDiscount;
    }

    public int getDiscountRate() {
        return discountRate;
    }

    @Nullable
    public List<TextAttributeVO> getDiscountRateMessage() {
        return discountRateMessage;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes the periods this object
     * holds.
     */
    @Nullable
    public List<SdpSnsPeriodVO> getPeriods() {
        return periods;
    }

    @Nullable
    public List<TextAttributeVO> getPromotion() {
        return promotion;
    }

    @Nullable
    public List<SubscriptionPromotion> getHandleBarPromotion() {
        return handleBarPromotion;
    }

    @Nullable
    public String getInfoHelpLink() {
        return infoHelpLink;
    }
}
