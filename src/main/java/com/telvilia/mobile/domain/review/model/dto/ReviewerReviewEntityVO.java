/*
 * Holds one review shown with a style string and an image resource, and can pass through an
 * Android Parcel. writeToParcel and the Parcel constructor handle the three fields in the same
 * order: style, review, resource. The order must stay the same on both sides or the fields read
 * back into the wrong slots.
 */
package com.telvilia.mobile.domain.review.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.foundation.dto.VO;

public class ReviewerReviewEntityVO implements Parcelable,VO {
    private String style;
    private ReviewContentVO review;
    private ReviewerImageVO resource;

    public String getStyle() {
        return style;
    }

    public ReviewContentVO getReview() {
        return review;
    }

    /**
     * Returns the resource field. The getter name differs from the field and from setResource.
     */
    public ReviewerImageVO getImagePath() {
        return resource;
    }

    public void setResource(final ReviewerImageVO resource) {
        this.resource = resource;
    }

    public void setReview(final ReviewContentVO review) {
        this.review = review;
    }

    public void setStyle(final String style) {
        this.style = style;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(style);
        dest.writeParcelable(review, flags);
        dest.writeParcelable(resource, flags);
    }

    protected ReviewerReviewEntityVO(final Parcel in) {
        this.style = in.readString();
        // Each nested Parcelable is read with its own class loader so that Android can rebuild the
        // concrete type.
        this.review = in.readParcelable(ReviewContentVO.class.getClassLoader());
        this.resource = in.readParcelable(ReviewerImageVO.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReviewerReviewEntityVO> CREATOR = new Parcelable.Creator<ReviewerReviewEntityVO>() {
        @Override
        public ReviewerReviewEntityVO createFromParcel(Parcel source) {
            return new ReviewerReviewEntityVO(source);
        }

        @Override
        public ReviewerReviewEntityVO[] newArray(int size) {
            return new ReviewerReviewEntityVO[size];
        }
    };
}
