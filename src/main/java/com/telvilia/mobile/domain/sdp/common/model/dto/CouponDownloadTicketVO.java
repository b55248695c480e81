/*
 * Describes one downloadable coupon ticket: its code, title, texts, validity range, promotion
 * link, member-only flags, and the titles and icons shown before and after the download action. It
 * can pass between Android components as a Parcelable. For that, writeToParcel and the Parcel
 * constructor must write and read the fields in the same order. Some fields are not parceled, so a
 * copy rebuilt from a parcel holds default values for them.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.ArrayList;

public class CouponDownloadTicketVO implements Parcelable, DTO {

    @Nullable
    private String code;
    @Nullable
    private String title;
    /**
     * condition, discountPrice, conditionValue, applicable and needWonIcon are left out of
     * writeToParcel, so an unparceled copy has null, 0 or false in them.
     */
    @Nullable
    private ArrayList<TextAttributeVO> condition;
    @Nullable
    private ArrayList<TextAttributeVO> discountPrice;
    private long conditionValue;
    @Nullable
    private String description;
    @Nullable
    private String valueWithType;
    private boolean downloaded;
    private boolean applicable;
    @Nullable
    private String startAt;
    @Nullable
    private String endAt;
    @Nullable
    private String promotionId;
    @Nullable
    private String couponCategory;
    private boolean wowOnlyCoupon;
    @Nullable
    private CouponWowOnlyBadgeVO wowOnlyBadge;
    @Nullable
    private String moreLink;
    @Nullable
    private String beforeActionTitle;
    @Nullable
    private String afterActionTitle;
    @Nullable
    private String iconUrlBeforeAction;
    @Nullable
    private String iconUrlAfterAction;
    private boolean needWonIcon;

    /**
     * Leaves every field at its default value.
     */
    public CouponDownloadTicketVO() {
    }

    public boolean isNeedWonIcon() {
        return needWonIcon;
    }

    @Nullable
    public String getAfterActionTitle() {
        return afterActionTitle;
    }

    @Nullable
    public String getBeforeActionTitle() {
        return beforeActionTitle;
    }

    @Nullable
    public String getEndAt() {
        return endAt;
    }

    @Nullable
    public String getIconUrlAfterAction() {
        return iconUrlAfterAction;
    }

    @Nullable
    public String getIconUrlBeforeAction() {
        return iconUrlBeforeAction;
    }

    @Nullable
    public String getPromotionId() {
        return promotionId;
    }

    @Nullable
    public String getStartAt() {
        return startAt;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    /**
     * A null code is replaced by "" and stored, so the getter changes the field on its first call
     * and never returns null. getCouponIds in CouponDownloadDTO builds its string from this
     * result.
     */
    @NonNull
    public String getCode() {
        if (code == null) {
            code = "";
        }

        return code;
    }

    @Nullable
    public ArrayList<TextAttributeVO> getCondition() {
        return condition;
    }

    @Nullable
    public ArrayList<TextAttributeVO> getDiscountPrice() {
        return discountPrice;
    }

    public long getConditionValue() {
        return conditionValue;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    @Nullable
    public String getValueWithType() {
        return valueWithType;
    }

    public boolean hasDownloaded() {
        return downloaded;
    }

    public boolean isApplicable() {
        return applicable;
    }

    /**
     * applicable and downloaded can be flipped after construction without rebuilding the ticket.
     * Only downloaded survives a parcel round trip.
     */
    public void setApplicable(boolean applicable) {
        this.applicable = applicable;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public void setPromotionId(@Nullable String promotionId) {
        this.promotionId = promotionId;
    }

    public boolean isWowOnlyCoupon() {
        return wowOnlyCoupon;
    }

    @Nullable
    public CouponWowOnlyBadgeVO getWowOnlyBadge() {
        return wowOnlyBadge;
    }

    @Nullable
    public String getMoreLink() {
        return moreLink;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in exactly the order writeToParcel writes; changing either order misaligns every later
     * field. Booleans come back from a single byte, where nonzero means true, and the badge is
     * rebuilt with its own class's loader.
     */
    protected CouponDownloadTicketVO(@NonNull Parcel in) {
        code = in.readString();
        title = in.readString();
        description = in.readString();
        valueWithType = in.readString();
        downloaded = in.readByte() != 0;
        startAt = in.readString();
        endAt = in.readString();
        promotionId = in.readString();
        wowOnlyCoupon = in.readByte() != 0;
        couponCategory = in.readString();
        wowOnlyBadge = in.readParcelable(CouponWowOnlyBadgeVO.class.getClassLoader());
        moreLink = in.readString();
        beforeActionTitle = in.readString();
        afterActionTitle = in.readString();
        iconUrlBeforeAction = in.readString();
        iconUrlAfterAction = in.readString();
    }

    /**
     * Android uses this creator to rebuild tickets from a parcel and to allocate arrays of them;
     * it must stay a public static field named CREATOR.
     */
    public static final Creator<CouponDownloadTicketVO> CREATOR = new Creator<CouponDownloadTicketVO>() {
        @Override
        @NonNull
        public CouponDownloadTicketVO createFromParcel(@NonNull Parcel source) {
            return new CouponDownloadTicketVO(source);
        }

        @Override
        @NonNull
        public CouponDownloadTicketVO[] newArray(int size) {
            return new CouponDownloadTicketVO[size];
        }
    };

    /**
     * The order here is what the Parcel constructor reads back: code, title, description,
     * valueWithType, downloaded, startAt, endAt, promotionId, wowOnlyCoupon, couponCategory,
     * wowOnlyBadge, then the two action titles and the two icon URLs. Booleans go out as 1 or 0 in
     * one byte.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(valueWithType);
        dest.writeByte((byte) (downloaded ? 1 : 0));
        dest.writeString(startAt);
        dest.writeString(endAt);
        dest.writeString(promotionId);
        dest.writeByte((byte) (wowOnlyCoupon ? 1 : 0));
        dest.writeString(couponCategory);
        // The badge may be null; writeParcelable records that, so readParcelable returns null on
        // the other side.
        dest.writeParcelable(wowOnlyBadge, 0);
        dest.writeString(moreLink);
        dest.writeString(beforeActionTitle);
        dest.writeString(afterActionTitle);
        dest.writeString(iconUrlBeforeAction);
        dest.writeString(iconUrlAfterAction);
    }
}
