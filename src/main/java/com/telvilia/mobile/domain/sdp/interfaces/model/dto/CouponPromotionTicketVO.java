/*
 * Describes one promotion in the coupon section: its ID and display flag, banner image, link,
 * title and description, promotion texts, and its own coupon list. isPromotionBannerEmpty decides
 * whether the banner has everything it needs. CouponDownloadDTO combines that check with isDisplay
 * to choose which promotion IDs count as displayed.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class CouponPromotionTicketVO implements DTO {
    @Nullable
    private String promotionId;
    private boolean display;

    @Nullable
    private String image;
    @Nullable
    private String link;
    @Nullable
    private List<TextAttributeVO> bannerTitle;
    @Nullable
    private List<TextAttributeVO> bannerDescription;

    @Nullable
    private List<TextAttributeVO> promotionTitle;
    @Nullable
    private TextButtonVO promotionSubTitle;
    @Nullable
    private List<TextAttributeVO> condition;
    @Nullable
    private List<TextAttributeVO> specifier;
    @Nullable
    private List<TextAttributeVO> expiryDate;
    @Nullable
    private List<CouponDownloadTicketVO> couponList;
    /**
     * Public and writable directly; nothing in this class reads or sets it.
     */
    public boolean isFirst;

    /**
     * Writes "" into the field when the ID is null, so the promotion itself changes on first read;
     * setPromotionId(null) puts null back.
     */
    public @NonNull String getPromotionId() {
        if (promotionId == null) {
            promotionId = "";
        }
        return promotionId;
    }

    public boolean isDisplay() {
        return display;
    }

    public @Nullable String getImage() {
        return image;
    }

    public @Nullable String getLink() {
        return link;
    }

    public void setPromotionId(@Nullable String promotionId) {
        this.promotionId = promotionId;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public void setImage(@Nullable String image) {
        this.image = image;
    }

    public void setLink(@Nullable String link) {
        this.link = link;
    }

    public @Nullable List<TextAttributeVO> getPromotionTitle() {
        return promotionTitle;
    }

    @VisibleForTesting
    public void setPromotionTitle(@Nullable List<TextAttributeVO> promotionTitle) {
        this.promotionTitle = promotionTitle;
    }

    public @Nullable TextButtonVO getPromotionSubTitle() {
        return promotionSubTitle;
    }

    public @Nullable List<TextAttributeVO> getBannerTitle() {
        return bannerTitle;
    }

    public @Nullable List<TextAttributeVO> getBannerDescription() {
        return bannerDescription;
    }

    public @Nullable List<TextAttributeVO> getCondition() {
        return condition;
    }

    public @Nullable List<TextAttributeVO> getSpecifier() {
        return specifier;
    }

    public @Nullable List<TextAttributeVO> getExpiryDate() {
        return expiryDate;
    }

    public @Nullable List<CouponDownloadTicketVO> getCouponList() {
        return couponList;
    }

    /**
     * Sets the same field that getCouponList returns, despite the different name; the list is
     * stored as given.
     */
    public void setCouponItems(@NonNull List<CouponDownloadTicketVO> couponItems) {
        this.couponList = couponItems;
    }

    /**
     * True when any one of the ID, link, banner title or banner description is empty, so a banner
     * counts as complete only when all four are present. It reads promotionId directly rather than
     * through getPromotionId, so the check never changes the field.
     */
    public boolean isPromotionBannerEmpty() {
        return StringUtil.isEmpty(promotionId)
                || StringUtil.isEmpty(link)
                || CollectionUtil.isEmpty(bannerTitle)
                || CollectionUtil.isEmpty(bannerDescription);
    }
}
