/*
 * Parcelable image attachment of a review, holding thumbnail and original image sources plus the
 * owning review id. Fields are set through setters or the parcel constructor. Parcel reads mirror
 * writes in this order: thumbnail, origin, review id.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvilia.mobile.foundation.dto.VO;

public class ReviewAttachedImageInfoVO implements Parcelable, VO {
    private String imgSrcThumbnail;
    private String imgSrcOrigin;
    private long   reviewId;

    /**
     * The read order must match writeToParcel: thumbnail string, origin string, then the long id.
     * Swapping the two string reads would quietly exchange the thumbnail and the original. This
     * protected constructor is the only one the class declares.
     */
    protected ReviewAttachedImageInfoVO(Parcel in) {
        imgSrcThumbnail = in.readString();
        imgSrcOrigin = in.readString();
        reviewId = in.readLong();
    }

    /**
     * Android uses this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<ReviewAttachedImageInfoVO> CREATOR = new Creator<ReviewAttachedImageInfoVO>() {
        @Override
        public ReviewAttachedImageInfoVO createFromParcel(Parcel in) {
            return new ReviewAttachedImageInfoVO(in);
        }

        @Override
        public ReviewAttachedImageInfoVO[] newArray(int size) {
            return new ReviewAttachedImageInfoVO[size];
        }
    };

    public String getImgSrcOrigin() {
        return imgSrcOrigin;
    }

    public String getImgSrcThumbnail() {
        return imgSrcThumbnail;
    }

    public long getReviewId() {
        return reviewId;
    }

    public void setImgSrcOrigin(String imgSrcOrigin) {
        this.imgSrcOrigin = imgSrcOrigin;
    }

    public void setImgSrcThumbnail(String imgSrcThumbnail) {
        this.imgSrcThumbnail = imgSrcThumbnail;
    }

    public void setReviewId(long reviewId) {
        this.reviewId = reviewId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgSrcThumbnail);
        dest.writeString(imgSrcOrigin);
        dest.writeLong(reviewId);
    }

}
