/*
 * Pairs an item image path with a reviewer image path. The pair can travel as an Android
 * Parcelable or through Java serialization. Both strings are written and read in the same order,
 * item image first.
 */
package com.telvilia.mobile.domain.review.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvilia.mobile.foundation.dto.DTO;

import java.io.Serializable;

public class ReviewerImageVO implements Parcelable, Serializable, DTO {
    /**
     * Android finds this field by name when it unparcels, so it must stay public, static and named
     * CREATOR; each record goes to the protected Parcel constructor.
     */
    public static final Creator<ReviewerImageVO> CREATOR = new Creator<ReviewerImageVO>() {
        @Override
        public ReviewerImageVO createFromParcel(Parcel in) {
            return new ReviewerImageVO(in);
        }

        @Override
        public ReviewerImageVO[] newArray(int size) {
            return new ReviewerImageVO[size];
        }
    };

    private String itemImagePath;
    private String reviewerImagePath;

    /**
     * This is the only constructor, so there is no no-argument one. The two reads must stay in
     * writeToParcel's order, or the paths swap.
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
