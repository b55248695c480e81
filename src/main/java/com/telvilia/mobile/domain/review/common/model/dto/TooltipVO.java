/*
 * Holds one tooltip string and lets it pass between Android components as a Parcelable.
 * writeToParcel stores only that string, and CREATOR rebuilds the object through the protected
 * constructor, which reads it back.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvilia.mobile.foundation.dto.VO;

public class TooltipVO implements Parcelable, VO {

    private String tooltip;

    public String getTooltip() {
        return tooltip;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The constructor reads exactly one string to match this write. A null tooltip is written
        // and read back as null.
        parcel.writeString(this.tooltip);
    }

    protected TooltipVO(Parcel in) {
        this.tooltip = in.readString();
    }

    public static final Parcelable.Creator<TooltipVO> CREATOR = new Parcelable.Creator<TooltipVO>() {
        @Override
        public TooltipVO createFromParcel(Parcel source) {
            return new TooltipVO(source);
        }

        @Override
        public TooltipVO[] newArray(int size) {
            return new TooltipVO[size];
        }
    };
}
