/*
 * Holds a detractor's code and display name, exposed through FeedbackDetractorItem and Parcelable
 * so lists of them can be written with writeTypedList and rebuilt through CREATOR.
 */
package com.telvilia.mobile.domain.review.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvilia.mobile.foundation.dto.VO;

@SuppressWarnings("unused")
public class DetractorItemVO implements VO, Parcelable, FeedbackDetractorItem {
    private String detractorCode;
    private String detractorName;

    public DetractorItemVO(){}

    @Override
    public String getDetractorCode() {
        return detractorCode;
    }

    @Override
    public String getDetractorName() {
        return detractorName;
    }

    public void setDetractorCode(String detractorCode) {
        this.detractorCode = detractorCode;
    }

    public void setDetractorName(String detractorName) {
        this.detractorName = detractorName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Code is written before name; the Parcel constructor must read them in that same order or
        // the two values swap.
        dest.writeString(this.detractorCode);
        dest.writeString(this.detractorName);
    }

    public static final Parcelable.Creator<DetractorItemVO> CREATOR = new Parcelable.Creator<DetractorItemVO>() {
        @Override
        public DetractorItemVO createFromParcel(Parcel source) {
            return new DetractorItemVO(source);
        }

        @Override
        public DetractorItemVO[] newArray(int size) {
            return new DetractorItemVO[size];
        }
    };

    /**
     * Mirrors writeToParcel: code first, then name.
     */
    public DetractorItemVO(Parcel in) {
        this.detractorCode = in.readString();
        this.detractorName = in.readString();
    }
}
