/*
 * Describes one downloadable coupon: code, titles, condition and discount text, validity times,
 * download and applied state, flags for special coupon kinds, badges, a download button, and
 * before/after action titles and icons. It is Parcelable. writeToParcel and the Parcel constructor
 * move a fixed subset of the fields in one shared order, and CREATOR rebuilds instances through
 * that constructor. getCode turns a null code into "" and keeps that value.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.ArrayList;

public class CouponDownloadTicketVO implements Parcelable, DTO {
    @Nullable private String code;
    @Nullable private String title;
    @Nullable private String description;
    @Nullable private String valueWithType;
    private boolean downloaded;
    @Nullable private ArrayList<TextAttributeVO> condition;
    @Nullable private ArrayList<TextAttributeVO> discountPrice;
    private long conditionValue;
    private boolean applied;
    private boolean applicable;
    @Nullable private String startAt;
    @Nullable private String endAt;
    @Nullable private String promotionId;
    private boolean needWonIcon;
    private boolean wowOnlyCoupon;
    private boolean liveOnlyCoupon;
    private boolean instantDiscountCoupon;
    @Nullable private String couponCategory;
    @Nullable private CouponWowOnlyBadgeVO wowOnlyBadge;
    @Nullable private CouponWowOnlyBadgeVO liveOnlyBadge;
    @Nullable private CouponListDownloadBtn downloadButton;
    @Nullable private String moreLink;
    @Nullable private String beforeActionTitle;
    @Nullable private String afterActionTitle;
    @Nullable private String iconUrlBeforeAction;
    @Nullable private String iconUrlAfterAction;
    @Nullable private String discountType;
    @Nullable private String webLogCouponType;
    private boolean dismissAfterDownloadCoupon;

    /**
     * Used for instances that are not built from a Parcel; every field starts as null, false or
     * zero.
     */
    public CouponDownloadTicketVO() {}

    /**
     * Writes "" into the field when the code is null, so the object changes on first read and a
     * later writeToParcel sends "" rather than null.
     */
    public @NonNull String getCode() {
        if (code == null) {
            code = "";
        }
        return code;
    }

    public @Nullable String getTitle() {
        return title;
    }

    public @Nullable String getDescription() {
        return description;
    }

    public @Nullable String getValueWithType() {
        return valueWithType;
    }

    public boolean hasDownloaded() {
        return downloaded;
    }

    public @Nullable ArrayList<TextAttributeVO> getCondition() {
        return condition;
    }

    public @Nullable ArrayList<TextAttributeVO> getDiscountPrice() {
        return discountPrice;
    }

    public long getConditionValue() {
        return conditionValue;
    }

    public boolean isApplied() {
        return applied;
    }

    public void setApplied(boolean applied) {
        this.applied = applied;
    }

    public boolean isApplicable() {
        return applicable;
    }

    public void setApplicable(boolean applicable) {
        this.applicable = applicable;
    }

    public @Nullable String getStartAt() {
        return startAt;
    }

    public @Nullable String getEndAt() {
        return endAt;
    }

    public @Nullable String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(@Nullable String promotionId) {
        this.promotionId = promotionId;
    }

    public boolean isNeedWonIcon() {
        return needWonIcon;
    }

    public boolean isWowOnlyCoupon() {
        return wowOnlyCoupon;
    }

    public boolean isLiveOnlyCoupon() {
        return liveOnlyCoupon;
    }

    public boolean isInstantDiscountCoupon() {
        return instantDiscountCoupon;
    }

    public @Nullable CouponWowOnlyBadgeVO getWowOnlyBadge() {
        return wowOnlyBadge;
    }

    public @Nullable CouponWowOnlyBadgeVO getLiveOnlyBadge() {
        return liveOnlyBadge;
    }

    public @Nullable CouponListDownloadBtn getDownloadButton() { return downloadButton; }

    public void setDownloadButton(@Nullable CouponListDownloadBtn downloadButton) {
        this.downloadButton = downloadButton;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public @Nullable String getMoreLink() {
        return moreLink;
    }

    public @Nullable String getBeforeActionTitle() {
        return beforeActionTitle;
    }

    public @Nullable String getAfterActionTitle() {
        return afterActionTitle;
    }

    public @Nullable String getIconUrlBeforeAction() {
        return iconUrlBeforeAction;
    }

    public @Nullable String getIconUrlAfterAction() {
        return iconUrlAfterAction;
    }

    public void setDiscountType(@Nullable String discountType) {
        this.discountType = discountType;
    }

    public @Nullable String getDiscountType() {
        return discountType;
    }

    public @Nullable String getWebLogCouponType() { return webLogCouponType; }

    public void setWebLogCouponType(@Nullable String webLogCouponType) {
        this.webLogCouponType = webLogCouponType;
    }

    public boolean isDismissAfterDownloadCoupon() {
        return dismissAfterDownloadCoupon;
    }

    /**
     * Returns 0, so no special contents such as file descriptors are flagged for this Parcelable.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in exactly the order the Parcel constructor reads them. Adding, removing or
     * reordering a field here needs the same change there, or every later value lands in the wrong
     * field. Booleans go as one byte, 1 or 0. These fields are not written and are back at their
     * defaults after a round trip: condition, discountPrice, conditionValue, applied, applicable,
     * needWonIcon, downloadButton, webLogCouponType and dismissAfterDownloadCoupon.
     */
    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flag) {
        parcel.writeString(code);
        parcel.writeString(title);
        parcel.writeString(description);
        parcel.writeString(valueWithType);
        parcel.writeByte((byte)(downloaded ? 1 : 0));
        parcel.writeString(startAt);
        parcel.writeString(endAt);
        parcel.writeString(promotionId);
        parcel.writeByte((byte) (wowOnlyCoupon ? 1 : 0));
        parcel.writeByte((byte) (liveOnlyCoupon ? 1 : 0));
        parcel.writeByte((byte) (instantDiscountCoupon ? 1 : 0));
        parcel.writeString(couponCategory);
        // Badges may be null; writeParcelable records null so that readParcelable on the other
        // side returns null for it.
        parcel.writeParcelable(wowOnlyBadge, 0);
        parcel.writeParcelable(liveOnlyBadge, 0);
        parcel.writeString(moreLink);
        parcel.writeString(beforeActionTitle);
        parcel.writeString(afterActionTitle);
        parcel.writeString(iconUrlBeforeAction);
        parcel.writeString(iconUrlAfterAction);
        parcel.writeString(discountType);
    }

    /**
     * Mirrors writeToParcel field for field; any byte other than 0 reads back as true.
     */
    protected CouponDownloadTicketVO(@NonNull Parcel parcel) {
        code = parcel.readString();
        title = parcel.readString();
        description = parcel.readString();
        valueWithType = parcel.readString();
        downloaded = parcel.readByte() != 0;
        startAt = parcel.readString();
        endAt = parcel.readString();
        promotionId = parcel.readString();
        wowOnlyCoupon = parcel.readByte() != 0;
        liveOnlyCoupon = parcel.readByte() != 0;
        instantDiscountCoupon = parcel.readByte() != 0;
        couponCategory = parcel.readString();
        // Both badges are read with CouponWowOnlyBadgeVO's class loader because liveOnlyBadge has
        // that same declared type.
        wowOnlyBadge = parcel.readParcelable(CouponWowOnlyBadgeVO.class.getClassLoader());
        liveOnlyBadge = parcel.readParcelable(CouponWowOnlyBadgeVO.class.getClassLoader());
        moreLink = parcel.readString();
        beforeActionTitle = parcel.readString();
        afterActionTitle = parcel.readString();
        iconUrlBeforeAction = parcel.readString();
        iconUrlAfterAction = parcel.readString();
        discountType = parcel.readString();
    }

    /**
     * Lets Android rebuild tickets, and arrays of them, from a Parcel; createFromParcel delegates
     * to the protected constructor.
     */
    public static final Creator<CouponDownloadTicketVO> CREATOR = new Creator<CouponDownloadTicketVO>() {
        @Override
        public CouponDownloadTicketVO createFromParcel(Parcel parcel) {
            return new CouponDownloadTicketVO(parcel);
        }

        @Override
        public CouponDownloadTicketVO[] newArray(int size) {
            return new CouponDownloadTicketVO[size];
        }
    };
}
