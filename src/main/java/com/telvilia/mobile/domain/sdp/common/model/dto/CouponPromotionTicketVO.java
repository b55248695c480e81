/*
 * Describes one coupon promotion: banner texts, title, image, link, expiry, its coupon tickets and
 * a display flag. isPromotionBannerEmpty decides from four fields whether the banner has content.
 * CouponDownloadDTO combines that result with isDisplay to choose which promotion ids to report.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class CouponPromotionTicketVO implements DTO {

    @Nullable
    private List<TextAttributeVO> bannerDescription;
    @Nullable
    private List<TextAttributeVO> promotionTitle;
    @Nullable
    private List<CouponDownloadTicketVO> couponList;
    @Nullable
    private String promotionId;
    @Nullable
    private String image;
    @Nullable
    private List<TextAttributeVO> condition;
    @Nullable
    private String link;
    @Nullable
    private List<TextAttributeVO> specifier;
    @Nullable
    private List<TextAttributeVO> expiryDate;
    @Nullable
    private List<TextAttributeVO> bannerTitle;
    /**
     * Defaults to false, so a promotion stays out of the displayed ids until setDisplay(true) is
     * called.
     */
    private boolean display;

    /**
     * A public mutable flag with no accessor; nothing in this class reads or sets it.
     */
    public boolean isFirst;

    @Nullable
    public List<TextAttributeVO> getBannerDescription() {
        return bannerDescription;
    }

    @Nullable
    public List<TextAttributeVO> getBannerTitle() {
        return bannerTitle;
    }

    @Nullable
    public List<TextAttributeVO> getCondition() {
        return condition;
    }

    @Nullable
    public List<CouponDownloadTicketVO> getCouponList() {
        return couponList;
    }

    @Nullable
    public List<TextAttributeVO> getExpiryDate() {
        return expiryDate;
    }

    @Nullable
    public String getImage() {
        return image;
    }

    @Nullable
    public String getLink() {
        return link;
    }

    /**
     * Stores "" in place of null on the first call, so after this getter runs, the field that
     * isPromotionBannerEmpty reads holds "" instead of null.
     */
    @NonNull
    public String getPromotionId() {
        if (promotionId == null) {
            promotionId = "";
        }
        return promotionId;
    }

    @Nullable
    public List<TextAttributeVO> getPromotionTitle() {
        return promotionTitle;
    }

    @Nullable
    public List<TextAttributeVO> getSpecifier() {
        return specifier;
    }

    public boolean isDisplay() {
        return display;
    }

    /**
     * Returns true as soon as any of the four checks holds. They test promotionId, link,
     * bannerTitle and bannerDescription in that order with short-circuit, so the banner counts as
     * non-empty only when all four pass. It reads the raw promotionId field, not getPromotionId.
     */
    public boolean isPromotionBannerEmpty() {
        return StringUtil.o(promotionId)
                || StringUtil.o(link)
                || CollectionUtil.l(bannerTitle)
                || CollectionUtil.l(bannerDescription);
    }

    /**
     * Unlike the other setters, this one takes a non-null list, which it stores by reference.
     */
    public void setCouponItems(@NonNull List<CouponDownloadTicketVO> newCouponItems) {
        couponList = newCouponItems;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public void setImage(@Nullable String str) {
        image = str;
    }

    public void setLink(@Nullable String str) {
        link = str;
    }

    public void setPromotionId(@Nullable String str) {
        promotionId = str;
    }
}
