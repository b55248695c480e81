/*
 * Describes one written review by its review, product, item, vendor item and order ids, item name,
 * images, locale and several flags, and can carry the review body as a nested
 * WrittenReviewContentVO. It is keyed by reviewId and reports the CONTENT view type. Instances
 * come from setters or field binding, from a ReviewProductVO or ReviewContentVO whose ids are
 * copied over, or from a Parcel through CREATOR. writeToParcel and the Parcel constructor must
 * keep the same field order.
 */
package com.telvilia.mobile.domain.review.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO;
import com.telvilia.mobile.foundation.dto.DTO;

public class WrittenReviewVO extends JsonReviewErrorInfoVO implements Parcelable, ReviewVO, DTO {
    private long reviewId;
    private long productId;
    private long itemId;
    private long vendorItemId;
    private long orderId;
    private long completedOrderVendorItemId;
    /**
     * locale, blindContentName and the four boolean flags have no setters in this class. Apart
     * from the Parcel constructor, they are only filled by code that writes the fields directly.
     */
    private String locale;
    private String itemName;
    private String productThumbnail;
    private String itemImagePath;
    private String blindContentName;
    /**
     * blockedUser has no getter either, so within this class its value is only carried through the
     * parcel.
     */
    private boolean blockedUser;
    private boolean blinded;
    private boolean coupangChallengeReview;
    private boolean attachmentsBlinded;

    /**
     * The nested review body is null unless set through setProductReview or read from a parcel
     * that held one. Neither copying constructor fills it.
     */
    private WrittenReviewContentVO productReview;

    public WrittenReviewVO() {
    }

    public String getBlindContentName() {
        return blindContentName;
    }

    public long getCompletedOrderVendorItemId() {
        return completedOrderVendorItemId;
    }

    public long getItemId() {
        return itemId;
    }

    public String getItemImagePath() {
        return itemImagePath;
    }

    public String getItemName() {
        return itemName;
    }

    /**
     * Keys by reviewId, so 987 gives "987", whereas WrittenReviewContentVO keys by productId.
     */
    @Override
    public String getKey() {
        return String.valueOf(reviewId);
    }

    public String getLocale() {
        return locale;
    }

    public long getOrderId() {
        return orderId;
    }

    public long getProductId() {
        return productId;
    }

    public WrittenReviewContentVO getProductReview() {
        return productReview;
    }

    public String getProductThumbnail() {
        return productThumbnail;
    }

    public long getReviewId() {
        return reviewId;
    }

    @Override
    public ReviewViewType getReviewViewType() {
        return ReviewViewType.CONTENT;
    }

    public long getVendorItemId() {
        return vendorItemId;
    }

    public boolean isAttachmentsBlinded() {
        return attachmentsBlinded;
    }

    public boolean isBlinded() {
        return blinded;
    }

    public boolean isCoupangChallengeReview() {
        return coupangChallengeReview;
    }

    public void setCompletedOrderVendorItemId(final long completedOrderVendorItemId) {
        this.completedOrderVendorItemId = completedOrderVendorItemId;
    }

    public void setItemId(final long itemId) {
        this.itemId = itemId;
    }

    public void setItemImagePath(final String itemImagePath) {
        this.itemImagePath = itemImagePath;
    }

    public void setItemName(final String itemName) {
        this.itemName = itemName;
    }

    public void setOrderId(final long orderId) {
        this.orderId = orderId;
    }

    public void setProductId(final long productId) {
        this.productId = productId;
    }

    public void setProductReview(final WrittenReviewContentVO productReview) {
        this.productReview = productReview;
    }

    public void setProductThumbnail(final String productThumbnail) {
        this.productThumbnail = productThumbnail;
    }

    public void setReviewId(final long reviewId) {
        this.reviewId = reviewId;
    }

    public void setVendorItemId(final long vendorItemId) {
        this.vendorItemId = vendorItemId;
    }

    /**
     * Returning 0 declares that nothing in the parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes six longs, five strings and four flag bytes (1 for true, 0 for false), then the
     * nested review body. The Parcel constructor reads this same sequence.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(this.reviewId);
        dest.writeLong(this.productId);
        dest.writeLong(this.itemId);
        dest.writeLong(this.vendorItemId);
        dest.writeLong(this.orderId);
        dest.writeLong(this.completedOrderVendorItemId);
        dest.writeString(this.locale);
        dest.writeString(this.itemName);
        dest.writeString(this.productThumbnail);
        dest.writeString(this.itemImagePath);
        dest.writeString(this.blindContentName);
        dest.writeByte(this.blockedUser ? (byte) 1 : (byte) 0);
        dest.writeByte(this.blinded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.coupangChallengeReview ? (byte) 1 : (byte) 0);
        dest.writeByte(this.attachmentsBlinded ? (byte) 1 : (byte) 0);
        // The nested body is written with its class name and may be null. Its own writeToParcel
        // writes its fields and receives the same flags.
        dest.writeParcelable(this.productReview, flags);
    }

    /**
     * Android unparcels this type through this static field. createFromParcel delegates to the
     * protected Parcel constructor, and newArray only allocates an empty array.
     */
    public static final Parcelable.Creator<WrittenReviewVO> CREATOR = new Parcelable.Creator<WrittenReviewVO>() {
        @Override
        public WrittenReviewVO createFromParcel(final Parcel source) {
            return new WrittenReviewVO(source);
        }

        @Override
        public WrittenReviewVO[] newArray(final int size) {
            return new WrittenReviewVO[size];
        }
    };

    /**
     * Copies the six ids, the item name and the image path from reviewProduct. locale,
     * productThumbnail, blindContentName, the flags and productReview keep their defaults of null
     * or false.
     */
    public WrittenReviewVO(final ReviewProductVO reviewProduct) {
        setReviewId(reviewProduct.getReviewId());
        setProductId(reviewProduct.getProductId());
        setItemId(reviewProduct.getItemId());
        setVendorItemId(reviewProduct.getVendorItemId());
        setCompletedOrderVendorItemId(reviewProduct.getCompletedOrderVendorItemId());
        setOrderId(reviewProduct.getOrderId());
        setItemName(reviewProduct.getItemName());
        setItemImagePath(reviewProduct.getItemImagePath());
    }

    /**
     * Copies the same fields as the ReviewProductVO constructor except completedOrderVendorItemId,
     * which stays 0. Unlike WrittenReviewContentVO's constructor from the same type, nothing from
     * reviewContent's body is copied here, and productReview stays null.
     */
    public WrittenReviewVO(final ReviewContentVO reviewContent) {
        setReviewId(reviewContent.getReviewId());
        setProductId(reviewContent.getProductId());
        setItemId(reviewContent.getItemId());
        setVendorItemId(reviewContent.getVendorItemId());
        setOrderId(reviewContent.getOrderId());
        setItemName(reviewContent.getItemName());
        setItemImagePath(reviewContent.getItemImagePath());
    }

    /**
     * Mirrors the order used by writeToParcel. Any nonzero flag byte reads as true, and
     * productReview is resolved with WrittenReviewContentVO's class loader and may come back null.
     */
    protected WrittenReviewVO(final Parcel in) {
        this.reviewId = in.readLong();
        this.productId = in.readLong();
        this.itemId = in.readLong();
        this.vendorItemId = in.readLong();
        this.orderId = in.readLong();
        this.completedOrderVendorItemId = in.readLong();
        this.locale = in.readString();
        this.itemName = in.readString();
        this.productThumbnail = in.readString();
        this.itemImagePath = in.readString();
        this.blindContentName = in.readString();
        this.blockedUser = in.readByte() != 0;
        this.blinded = in.readByte() != 0;
        this.coupangChallengeReview = in.readByte() != 0;
        this.attachmentsBlinded = in.readByte() != 0;
        this.productReview = in.readParcelable(WrittenReviewContentVO.class.getClassLoader());
    }
}
