/*
 * Holds a path string and a params string for an event and makes them Parcelable. writeToParcel
 * writes path and then params, and the Parcel constructor reads them back in the same order.
 */
package com.telvilia.mobile.domain.home.main.dto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.telvilia.mobile.foundation.dto.VO;

public class EventTracking implements Parcelable, VO {
    public static final Creator<EventTracking> CREATOR = new Creator<EventTracking>() {
        public EventTracking createFromParcel(@NonNull Parcel source) {
            return new EventTracking(source);
        }

        public EventTracking[] newArray(int size) {
            return new EventTracking[size];
        }
    };

    /**
     * These are package-private, so code in this package can set them directly without the
     * setters.
     */
    String path;
    String params;

    public EventTracking() {
    }

    public String getParams() {
        return params;
    }

    public String getPath() {
        return path;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeString(this.path);
        parcel.writeString(this.params);
    }

    /**
     * Must read path before params to match writeToParcel. Either field may be null, because
     * Parcel.writeString accepts null and readString returns it.
     */
    public EventTracking(@NonNull Parcel parcel) {
        this.path = parcel.readString();
        this.params = parcel.readString();
    }
}
