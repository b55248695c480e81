/*
 * A parcelable entry pairing review content with an image resource and a style string.
 * writeToParcel and the protected Parcel constructor must keep the same order (style, review,
 * resource), and CREATOR rebuilds instances from a parcel through that constructor.
 */
package com.telvilia.mobile.domain.review.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.foundation.dto.VO;

public class ReviewerReviewEntityVO implements Parcelable, VO {
    private ReviewContentVO review;
    private ReviewerImageVO resource;
    private String style;

    /**
     * Reads fields in exactly the order writeToParcel writes them; each nested parcelable is read
     * with its own class's loader.
     */
    protected ReviewerReviewEntityVO(Parcel in) {
        this.style = in.readString();
        this.review = in.readParcelable(ReviewContentVO.class.getClassLoader());
        this.resource = in.readParcelable(ReviewerImageVO.class.getClassLoader());
    }

    public static final Creator<ReviewerReviewEntityVO> CREATOR = new Creator<ReviewerReviewEntityVO>() {
        @Override
        public ReviewerReviewEntityVO createFromParcel(Parcel in) {
            return new ReviewerReviewEntityVO(in);
        }

        @Override
        public ReviewerReviewEntityVO[] newArray(int size) {
            return new ReviewerReviewEntityVO[size];
        }
    };

    /**
     * Returns the resource field, which setResource assigns.
     */
    public ReviewerImageVO getImagePath() {
        return resource;
    }

    public ReviewContentVO getReview() {
        return review;
    }

    public String getStyle() {
        return style;
    }

    public void setResource(ReviewerImageVO resource) {
        this.resource = resource;
    }

    public void setReview(ReviewContentVO review) {
        this.review = review;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(style);
        dest.writeParcelable(review, flags);
        dest.writeParcelable(resource, flags);
    }

    @Override
    public int describeContents() {
        // Reports no special contents such as file descriptors.
        return 0;
    }
}
