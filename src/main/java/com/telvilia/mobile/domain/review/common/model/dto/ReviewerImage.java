/*
 * Describes the image shown for a reviewer: original and thumbnail paths plus blinded and private
 * flags. It is passed between components as a Parcelable. Its only constructor reads a Parcel, and
 * that constructor and writeToParcel share one order: two strings, then two flags.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvilia.mobile.foundation.dto.DTO;

public class ReviewerImage implements Parcelable, DTO {
    //for Parcelable
    protected ReviewerImage(Parcel in) {
        displayImageOriginalPath = in.readString();
        displayImageThumbnailPath = in.readString();
        displayImageBlinded = in.readByte() != 0;
        displayImagePrivate = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayImageOriginalPath);
        dest.writeString(displayImageThumbnailPath);
        // Each flag takes one byte, 1 for true and 0 for false, and any non-zero byte is read back
        // as true.
        dest.writeByte((byte)(displayImageBlinded?1:0));
        dest.writeByte((byte)(displayImagePrivate?1:0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this CREATOR field to rebuild ReviewerImage instances and arrays from a
     * Parcel.
     */
    public static final Creator<ReviewerImage> CREATOR = new Creator<ReviewerImage>() {
        @Override
        public ReviewerImage createFromParcel(Parcel in) {
            return new ReviewerImage(in);
        }

        @Override
        public ReviewerImage[] newArray(int size) {
            return new ReviewerImage[size];
        }
    };

    private String displayImageOriginalPath;
    private String displayImageThumbnailPath;
    private boolean displayImageBlinded;
    private boolean displayImagePrivate;

    public String getDisplayImageOriginalPath() {
        return displayImageOriginalPath;
    }

    public String getDisplayImageThumbnailPath() {
        return displayImageThumbnailPath;
    }

    public boolean isDisplayImageBlinded() {
        return displayImageBlinded;
    }

    public boolean isDisplayImagePrivate() {
        return displayImagePrivate;
    }

    public void setDisplayImageBlinded(boolean displayImageBlinded) {
        this.displayImageBlinded = displayImageBlinded;
    }

    public void setDisplayImageOriginalPath(String displayImageOriginalPath) {
        this.displayImageOriginalPath = displayImageOriginalPath;
    }

    public void setDisplayImagePrivate(boolean displayImagePrivate) {
        this.displayImagePrivate = displayImagePrivate;
    }

    public void setDisplayImageThumbnailPath(String displayImageThumbnailPath) {
        this.displayImageThumbnailPath = displayImageThumbnailPath;
    }
}
