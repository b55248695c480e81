/*
 * Pairs an item image path with a reviewer image path. It can travel between components as a
 * Parcelable or through Java serialization. The Parcel constructor and writeToParcel handle the
 * two strings in the same order, item image first.
 */
package com.telvilia.mobile.domain.review.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvilia.mobile.foundation.dto.DTO;

import java.io.Serializable;

public class ReviewerImageVO implements Parcelable, Serializable, DTO {

    /**
     * Android unmarshals instances through this CREATOR, which calls the protected Parcel
     * constructor.
     */
    public static final Creator<ReviewerImageVO> CREATOR = new Creator<ReviewerImageVO>() {
        @Override
        public ReviewerImageVO createFromParcel(Parcel source) {
            return new ReviewerImageVO(source);
        }

        @Override
        public ReviewerImageVO[] newArray(int size) {
            return new ReviewerImageVO[size];
        }
    };

    private String itemImagePath;
    private String reviewerImagePath;

    /**
     * Reads the item path and then the reviewer path, matching writeToParcel. Swapping the order
     * on only one side would swap the two images.
     */
    protected ReviewerImageVO(Parcel in) {
        itemImagePath = in.readString();
        reviewerImagePath = in.readString();
    }

    public String getItemImagePath() {
        return itemImagePath;
    }

    public String getReviewerImagePath() {
        return reviewerImagePath;
    }

    public void setItemImagePath(String itemImagePath) {
        this.itemImagePath = itemImagePath;
    }

    public void setReviewerImagePath(String reviewerImagePath) {
        this.reviewerImagePath = reviewerImagePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemImagePath);
        dest.writeString(reviewerImagePath);
    }
}
