/*
 * Row model for a coupon list: one mutable class covers every row kind, and the int type field
 * marks which kind an item is. The static factories each create an empty item with only type set;
 * callers then fill the public fields directly or use setters for the private ones. Fields for
 * every kind live side by side, so a given row leaves most of them at null, false or 0. Nothing
 * here checks that the fields filled in fit the chosen type.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.CouponListDownloadBtn;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class CouponDisplayItemVO implements VO {
    /**
     * Row type values stored in type; they are not declared in numeric order, and type alone tells
     * rows apart, so every value has to stay distinct.
     */
    public static final int COUPON_DEFAULT_ITEM = 0;
    public static final int COUPON_HEADER = 1;
    public static final int COUPON_INSTANT_DISCOUNT_ITEM = 4;
    public static final int COUPON_ROCKET_WOW_ITEM = 3;
    public static final int COUPON_SAVING_AMOUNT = 5;
    public static final int COUPON_TOP_FLEXBOX = 6;
    public static final int FOOTER = 2;
    @Nullable
    private String afterActionTitle;
    /**
     * Set through setApplied, separately from downloaded, which is a public field assigned
     * directly.
     */
    private boolean applied;
    @Nullable
    private String beforeActionTitle;
    @Nullable
    public String code;
    @Nullable
    public List<TextAttributeVO> condition;
    @Nullable
    private String couponType;
    @Nullable
    public List<TextAttributeVO> discountPrice;
    /**
     * Read through isDismissAfterDownloadCoupon; like every boolean field here it is false until a
     * setter or direct assignment changes it.
     */
    private boolean dismissAfterDownloadCoupon;
    @Nullable
    private CouponListDownloadBtn downloadButton;
    public boolean downloaded;
    @Nullable
    public List<TextAttributeVO> expiryDate;
    @Nullable
    private String iconUrlAfterAction;
    @Nullable
    private String iconUrlBeforeAction;
    /**
     * The two flags are stored under is-prefixed names while the setters drop the prefix, so
     * setWowOnlyCoupon(true) sets isWowOnlyCoupon and isWowOnlyCoupon() then returns true.
     */
    private boolean isLiveOnlyCoupon;
    private boolean isWowOnlyCoupon;
    @Nullable
    private String liveCouponIconUrl;
    @Nullable
    private List<TextAttributeVO> liveCouponText;
    @Nullable
    private String moreLink;
    public boolean needWonIcon;
    @Nullable
    public String promotionId;
    @Nullable
    public TextButtonVO promotionSubTitle;
    @Nullable
    public List<TextAttributeVO> promotionTitle;
    /**
     * Nothing in this class assigns realIndex, so it stays 0 until a caller sets it.
     */
    public int realIndex;
    @Nullable
    private FlexBoxVO savingAmountInfoFlexBox;
    @Nullable
    private UDynamicLayoutVO sduiSavingAmountInfoFlexBox;
    @Nullable
    public List<TextAttributeVO> specifier;
    @Nullable
    public String theme;
    @Nullable
    private FlexBoxVO topFlexBox;
    /**
     * Defaults to 0, which is COUPON_DEFAULT_ITEM, so an item built with new rather than a factory
     * counts as a plain coupon row.
     */
    public int type;
    @Nullable
    public String url;
    @Nullable
    private ImageVO wowIcon;
    /**
     * Deprecated together with getWowIconUrl; setWowIconUrl carries no such marker.
     */
    @Deprecated
    @Nullable
    private String wowIconUrl;
    private String wowMember;
    @Nullable
    private List<TextAttributeVO> wowText;
    /**
     * Has no getter or setter; callers read and write it directly, and it starts as false.
     */
    public boolean firstCoupon = false;

    @Nullable
    public String getAfterActionTitle() {
        return this.afterActionTitle;
    }

    @Nullable
    public String getBeforeActionTitle() {
        return this.beforeActionTitle;
    }

    @Nullable
    public String getCouponType() {
        return this.couponType;
    }

    @Nullable
    public CouponListDownloadBtn getDownloadButton() {
        return this.downloadButton;
    }

    @Nullable
    public String getLiveCouponIconUrl() {
        return this.liveCouponIconUrl;
    }

    @Nullable
    public List<TextAttributeVO> getLiveCouponText() {
        return this.liveCouponText;
    }

    @Nullable
    public String getMoreLink() {
        return this.moreLink;
    }

    @Nullable
    public FlexBoxVO getSavingAmountInfoFlexBox() {
        return this.savingAmountInfoFlexBox;
    }

    @Nullable
    public UDynamicLayoutVO getSduiSavingAmountInfoFlexBox() {
        return this.sduiSavingAmountInfoFlexBox;
    }

    @Nullable
    public FlexBoxVO getTopFlexBox() {
        return this.topFlexBox;
    }

    @Nullable
    public ImageVO getWowIcon() {
        return this.wowIcon;
    }

    @Deprecated
    @Nullable
    public String getWowIconUrl() {
        return this.wowIconUrl;
    }

    public String getWowMember() {
        return this.wowMember;
    }

    @Nullable
    public List<TextAttributeVO> getWowText() {
        return this.wowText;
    }

    public boolean isApplied() {
        return this.applied;
    }

    public boolean isDismissAfterDownloadCoupon() {
        return this.dismissAfterDownloadCoupon;
    }

    public boolean isLiveOnlyCoupon() {
        return this.isLiveOnlyCoupon;
    }

    public boolean isWowOnlyCoupon() {
        return this.isWowOnlyCoupon;
    }

    /**
     * Each factory returns a new item with every other field null, false or 0; here type 1 matches
     * COUPON_HEADER.
     */
    @NonNull
    public static CouponDisplayItemVO newCouponHeader() {
        CouponDisplayItemVO item = new CouponDisplayItemVO();
        item.type = 1;
        return item;
    }

    /**
     * Sets type 4, COUPON_INSTANT_DISCOUNT_ITEM.
     */
    @NonNull
    public static CouponDisplayItemVO newCouponInstantDiscountItem() {
        CouponDisplayItemVO item = new CouponDisplayItemVO();
        item.type = 4;
        return item;
    }

    /**
     * Sets type 0 explicitly, the same value a bare constructor leaves, so newCouponItem and new
     * CouponDisplayItemVO() give the same row type.
     */
    @NonNull
    public static CouponDisplayItemVO newCouponItem() {
        CouponDisplayItemVO item = new CouponDisplayItemVO();
        item.type = 0;
        return item;
    }

    /**
     * Sets type 3, COUPON_ROCKET_WOW_ITEM.
     */
    @NonNull
    public static CouponDisplayItemVO newCouponRocketWowItem() {
        CouponDisplayItemVO item = new CouponDisplayItemVO();
        item.type = 3;
        return item;
    }

    /**
     * Sets type 2, FOOTER, the one type constant without the COUPON_ prefix.
     */
    @NonNull
    public static CouponDisplayItemVO newFooter() {
        CouponDisplayItemVO item = new CouponDisplayItemVO();
        item.type = 2;
        return item;
    }

    /**
     * Sets type 5, COUPON_SAVING_AMOUNT.
     */
    @NonNull
    public static CouponDisplayItemVO newSavingAmountItem() {
        CouponDisplayItemVO item = new CouponDisplayItemVO();
        item.type = 5;
        return item;
    }

    /**
     * Sets type 6, COUPON_TOP_FLEXBOX, the highest type value.
     */
    @NonNull
    public static CouponDisplayItemVO newTopFlexboxItem() {
        CouponDisplayItemVO item = new CouponDisplayItemVO();
        item.type = 6;
        return item;
    }

    public void setAfterActionTitle(@Nullable String afterActionTitle) {
        this.afterActionTitle = afterActionTitle;
    }

    public void setWowMember(String wowMember) {
        this.wowMember = wowMember;
    }

    public void setApplied(boolean applied) {
        this.applied = applied;
    }

    public void setBeforeActionTitle(@Nullable String beforeActionTitle) {
        this.beforeActionTitle = beforeActionTitle;
    }

    public void setCouponType(@Nullable String couponType) {
        this.couponType = couponType;
    }

    public void setDismissAfterDownloadCoupon(boolean dismissAfterDownloadCoupon) {
        this.dismissAfterDownloadCoupon = dismissAfterDownloadCoupon;
    }

    public void setDownloadButton(@Nullable CouponListDownloadBtn downloadButton) {
        this.downloadButton = downloadButton;
    }

    public void setIconUrlAfterAction(@Nullable String iconUrlAfterAction) {
        this.iconUrlAfterAction = iconUrlAfterAction;
    }

    public void setIconUrlBeforeAction(@Nullable String iconUrlBeforeAction) {
        this.iconUrlBeforeAction = iconUrlBeforeAction;
    }

    public void setLiveCouponIconUrl(@Nullable String liveCouponIconUrl) {
        this.liveCouponIconUrl = liveCouponIconUrl;
    }

    public void setLiveCouponText(@Nullable List<TextAttributeVO> liveCouponText) {
        this.liveCouponText = liveCouponText;
    }

    public void setLiveOnlyCoupon(boolean liveOnlyCoupon) {
        this.isLiveOnlyCoupon = liveOnlyCoupon;
    }

    public void setMoreLink(@Nullable String moreLink) {
        this.moreLink = moreLink;
    }

    public void setSavingAmountInfoFlexBox(@Nullable FlexBoxVO savingAmountInfoFlexBox) {
        this.savingAmountInfoFlexBox = savingAmountInfoFlexBox;
    }

    public void setSduiSavingAmountInfoFlexBox(@Nullable UDynamicLayoutVO sduiSavingAmountInfoFlexBox) {
        this.sduiSavingAmountInfoFlexBox = sduiSavingAmountInfoFlexBox;
    }

    public void setTopFlexBox(@Nullable FlexBoxVO topFlexBox) {
        this.topFlexBox = topFlexBox;
    }

    public void setWowIcon(@Nullable ImageVO wowIcon) {
        this.wowIcon = wowIcon;
    }

    public void setWowIconUrl(@Nullable String wowIconUrl) {
        this.wowIconUrl = wowIconUrl;
    }

    public void setWowOnlyCoupon(boolean wowOnlyCoupon) {
        this.isWowOnlyCoupon = wowOnlyCoupon;
    }

    public void setWowText(@Nullable List<TextAttributeVO> wowText) {
        this.wowText = wowText;
    }
}
