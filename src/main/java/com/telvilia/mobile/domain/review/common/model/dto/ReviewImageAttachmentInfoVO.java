/*
 * Holds one image attached to a review: origin and thumbnail URLs, a review id, product and seller
 * review contents, and optional layout and tag data. As a review row it always reports
 * ATTACHED_IMAGE and uses the origin URL as its key. It implements Parcelable, so writeToParcel
 * and the Parcel constructor must write and read the same fields in the same order, and CREATOR
 * rebuilds instances from that stream. When the size-tag flag is not set, it is derived from
 * whether desc is present.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO;
import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.foundation.dto.DTO;

@SuppressWarnings("unused")
public class ReviewImageAttachmentInfoVO implements Parcelable, ReviewVO, DTO {
    private int id;
    private String imgSrcOrigin;
    private String imgSrcThumbnail;
    private long reviewId;
    @Nullable
    private String viewerExtraParam;

    private ReviewContentVO productReview;
    private ReviewContentVO sellerReview;

    /**
     * Its presence decides what getHasSizeTag returns whenever hasSizeTag is null.
     */
    @Nullable
    private FlexBoxVO desc;
    @Nullable
    private TagVO overlayTag;
    /**
     * A boxed Boolean, so "unset" is kept apart from false; writeValue and readValue carry a null
     * through a Parcel.
     */
    @Nullable
    private Boolean hasSizeTag;

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Nullable
    public FlexBoxVO getDesc() {
        return desc;
    }

    /**
     * An explicit value wins, otherwise the flag follows desc. For example, hasSizeTag null with
     * desc set gives true, and both null gives false, so the returned value is never null.
     */
    @Nullable
    public Boolean getHasSizeTag() {
        return hasSizeTag == null ? (null != desc) : hasSizeTag;
    }

    public int getId() {
        return id;
    }

    public String getImgSrcOrigin() {
        return imgSrcOrigin;
    }

    public String getImgSrcThumbnail() {
        return imgSrcThumbnail;
    }

    /**
     * String.valueOf turns a null imgSrcOrigin into the text "null", so every image without an
     * origin URL gets that same key.
     */
    @Override
    public String getKey() {
        return String.valueOf(imgSrcOrigin);
    }

    @Nullable
    public TagVO getOverlayTag() {
        return overlayTag;
    }

    public ReviewContentVO getProductReview() {
        return productReview;
    }

    public long getReviewId() {
        return reviewId;
    }

    @Override
    public ReviewViewType getReviewViewType() {
        return ReviewViewType.ATTACHED_IMAGE;
    }

    public ReviewContentVO getSellerReview() {
        return sellerReview;
    }

    @Nullable
    public String getViewerExtraParam() {
        return viewerExtraParam;
    }

    public void setDesc(@Nullable FlexBoxVO desc) {
        this.desc = desc;
    }

    public void setHasSizeTag(@Nullable Boolean hasSizeTag) {
        this.hasSizeTag = hasSizeTag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgSrcOrigin(String imgSrcOrigin) {
        this.imgSrcOrigin = imgSrcOrigin;
    }

    public void setImgSrcThumbnail(String imgSrcThumbnail) {
        this.imgSrcThumbnail = imgSrcThumbnail;
    }

    public void setOverlayTag(@Nullable TagVO overlayTag) {
        this.overlayTag = overlayTag;
    }

    public void setProductReview(ReviewContentVO productReview) {
        this.productReview = productReview;
    }

    public void setReviewId(long reviewId) {
        this.reviewId = reviewId;
    }

    public void setSellerReview(ReviewContentVO sellerReview) {
        this.sellerReview = sellerReview;
    }

    /**
     * Writes eight fields in a fixed order that the Parcel constructor reads back in the same
     * sequence; a new field must go at the same position in both. desc and overlayTag are not
     * written, so an unparceled copy holds them as null and getHasSizeTag then returns the stored
     * flag or false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.imgSrcOrigin);
        dest.writeString(this.imgSrcThumbnail);
        dest.writeLong(this.reviewId);
        dest.writeParcelable(this.productReview, flags);
        dest.writeParcelable(this.sellerReview, flags);
        dest.writeString(this.viewerExtraParam);
        // writeValue tags the value's type, which lets a null Boolean survive the round trip,
        // unlike writeInt.
        dest.writeValue(this.hasSizeTag);
    }

    /**
     * Leaves every field at its Java default for the setters to fill.
     */
    public ReviewImageAttachmentInfoVO() {
    }

    protected ReviewImageAttachmentInfoVO(Parcel in) {
        this.id = in.readInt();
        this.imgSrcOrigin = in.readString();
        this.imgSrcThumbnail = in.readString();
        this.reviewId = in.readLong();
        // The class loader lets the Parcel find ReviewContentVO's CREATOR for the nested objects;
        // a null written by writeParcelable reads back as null.
        this.productReview = in.readParcelable(ReviewContentVO.class.getClassLoader());
        this.sellerReview = in.readParcelable(ReviewContentVO.class.getClassLoader());
        this.viewerExtraParam = in.readString();
        this.hasSizeTag = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Required by the Parcelable contract: createFromParcel delegates to the Parcel constructor,
     * and newArray allocates typed arrays.
     */
    public static final Creator<ReviewImageAttachmentInfoVO> CREATOR = new Creator<ReviewImageAttachmentInfoVO>() {
        @Override
        public ReviewImageAttachmentInfoVO createFromParcel(Parcel source) {
            return new ReviewImageAttachmentInfoVO(source);
        }

        @Override
        public ReviewImageAttachmentInfoVO[] newArray(int size) {
            return new ReviewImageAttachmentInfoVO[size];
        }
    };
}
