/*
 * Holds one row of a coupon list, with its kind given by type as one of the four constants below.
 * The static factories create an empty item and set only type. Every other field keeps its Java
 * default until a caller fills it, either through the public fields or through the accessors for
 * the private ones.
 */
package com.telvilia.mobile.domain.sdp.vo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

/**
 * 쿠폰 표시용 VO 객체
 */
public class CouponDisplayItemVO implements VO {
    /**
     * Values for type. An item created with new instead of a factory keeps 0, which is
     * COUPON_DEFAULT_ITEM.
     */
    public static final int COUPON_DEFAULT_ITEM = 0;
    public static final int COUPON_HEADER = 1;
    public static final int FOOTER = 2;
    public static final int COUPON_ROCKET_WOW_ITEM = 3;
    public int type;
    /**
     * The public list and string fields stay null until assigned, so readers must handle null for
     * each of them.
     */
    @Nullable public List<TextAttributeVO> promotionTitle;
    @Nullable public List<TextAttributeVO> specifier;
    @Nullable public List<TextAttributeVO> discountPrice;
    @Nullable public List<TextAttributeVO> condition;
    @Nullable public List<TextAttributeVO> expiryDate;
    @Nullable public String code;
    /** 다운로드 전 title */
    @Nullable private String beforeActionTitle;
    /** 다운로드 완료 title */
    @Nullable private String afterActionTitle;
    public boolean needWonIcon;
    /** 다운로드 전 iconUrl */
    @Nullable private String iconUrlBeforeAction;
    /** 다운로드 완료 iconUrl */
    @Nullable private String iconUrlAfterAction;
    @Nullable public String url;
    public int realIndex;
    public boolean downloaded;
    @Nullable public String promotionId;
    @Nullable private String moreLink;
    /** Wow */
    @Nullable private List<TextAttributeVO> wowText;
    private String wowMember;
    @Nullable private String wowIconUrl;
    private boolean isWowOnlyCoupon;
    /** 첫 coupon인지 구분 */
    public boolean firstCoupon = false;

    /**
     * Each call returns a new instance with only type set.
     */
    @NonNull
    public static CouponDisplayItemVO newCouponHeader() {
        CouponDisplayItemVO vo = new CouponDisplayItemVO();
        vo.type = COUPON_HEADER;
        return vo;
    }

    @NonNull
    public static CouponDisplayItemVO newCouponItem() {
        CouponDisplayItemVO vo = new CouponDisplayItemVO();
        vo.type = COUPON_DEFAULT_ITEM;
        return vo;
    }

    @NonNull
    public static CouponDisplayItemVO newCouponRocketWowItem() {
        CouponDisplayItemVO vo = new CouponDisplayItemVO();
        vo.type = COUPON_ROCKET_WOW_ITEM;
        return vo;
    }

    @NonNull
    public static CouponDisplayItemVO newFooter() {
        CouponDisplayItemVO vo = new CouponDisplayItemVO();
        vo.type = FOOTER;
        return vo;
    }

    /**
     * The title getters return whatever the setters stored, or null if no setter has been called.
     */
    @Nullable
    public String getAfterActionTitle() {
        return afterActionTitle;
    }

    @Nullable
    public String getBeforeActionTitle() {
        return beforeActionTitle;
    }

    @Nullable
    public String getMoreLink() {
        return moreLink;
    }

    @Nullable
    public String getWowIconUrl() {
        return wowIconUrl;
    }

    public String getWowMember() {
        return wowMember;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes to it affect this item.
     */
    @Nullable
    public List<TextAttributeVO> getWowText() {
        return wowText;
    }

    public boolean isWowOnlyCoupon() {
        return isWowOnlyCoupon;
    }

    public void setAfterActionTitle(@Nullable String afterActionTitle) {
        this.afterActionTitle = afterActionTitle;
    }

    public void setBeforeActionTitle(@Nullable String beforeActionTitle) {
        this.beforeActionTitle = beforeActionTitle;
    }

    public void setIconUrlAfterAction(@Nullable String iconUrlAfterAction) {
        this.iconUrlAfterAction = iconUrlAfterAction;
    }

    public void setIconUrlBeforeAction(@Nullable String iconUrlBeforeAction) {
        this.iconUrlBeforeAction = iconUrlBeforeAction;
    }

    public void setMoreLink(@Nullable String moreLink) {
        this.moreLink = moreLink;
    }

    public void setWowIconUrl(@Nullable String wowIconUrl) {
        this.wowIconUrl = wowIconUrl;
    }

    public void setWowMember(String wowMember) {
        this.wowMember = wowMember;
    }

    public void setWowOnlyCoupon(boolean wowOnlyCoupon) {
        isWowOnlyCoupon = wowOnlyCoupon;
    }

    public void setWowText(@Nullable List<TextAttributeVO> wowText) {
        this.wowText = wowText;
    }
}
