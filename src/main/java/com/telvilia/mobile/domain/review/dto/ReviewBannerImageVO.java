/*
 * Describes a banner image by its url, width and height, and is Parcelable so it can travel in an
 * Android Bundle or Intent.
 */
package com.telvilia.mobile.domain.review.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvilia.mobile.foundation.dto.VO;

public class ReviewBannerImageVO implements Parcelable, VO {
    private String imgUrl;
    private int width;
    private int height;

    public int describeContents() {
        return 0;
    }

    public int getHeight() {
        return this.height;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public int getWidth() {
        return this.width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Writes imgUrl, then width, then height; the Parcel constructor reads them back in that same
     * order. A width of 320 and a height of 100 come back unchanged, while swapping the two int
     * reads would return 100 as the width.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.imgUrl);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
    }

    /**
     * Protected, so code outside this package and its subclasses rebuilds instances from a parcel
     * only through CREATOR.
     */
    protected ReviewBannerImageVO(Parcel parcel) {
        this.imgUrl = parcel.readString();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
    }

    public static final Creator<ReviewBannerImageVO> CREATOR = new Creator<ReviewBannerImageVO>() {
        public ReviewBannerImageVO createFromParcel(Parcel parcel) {
            return new ReviewBannerImageVO(parcel);
        }

        public ReviewBannerImageVO[] newArray(int size) {
            return new ReviewBannerImageVO[size];
        }
    };
}
