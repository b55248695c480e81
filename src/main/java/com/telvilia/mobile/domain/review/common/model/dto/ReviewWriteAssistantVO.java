/*
 * Carries an icon URL, a landing URL and a sort value for one review-writing assistant item, with
 * getters only. Its only constructor reads a Parcel, and writeToParcel writes the same three
 * fields in the same order.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvilia.mobile.foundation.dto.VO;

public class ReviewWriteAssistantVO implements Parcelable, VO {
    private String iconUrl;
    private String landingUrl;
    private int sort;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public int getSort() {
        return sort;
    }

    /**
     * Reads iconUrl, then landingUrl, then sort, matching writeToParcel. Changing one order
     * without the other swaps the two URLs or misreads sort.
     */
    protected ReviewWriteAssistantVO(Parcel in) {
        iconUrl = in.readString();
        landingUrl = in.readString();
        sort = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(iconUrl);
        dest.writeString(landingUrl);
        dest.writeInt(sort);
    }

    public static final Creator<ReviewWriteAssistantVO> CREATOR = new Creator<ReviewWriteAssistantVO>() {
        @Override
        public ReviewWriteAssistantVO createFromParcel(Parcel in) {
            return new ReviewWriteAssistantVO(in);
        }

        @Override
        public ReviewWriteAssistantVO[] newArray(int size) {
            return new ReviewWriteAssistantVO[size];
        }
    };
}
