/*
 * Describes a banner image by URL, width and height and makes it Parcelable; CREATOR rebuilds
 * instances through the protected constructor, which reads a string and two ints in the order
 * writeToParcel writes them.
 */
package com.telvilia.mobile.domain.review.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvilia.mobile.foundation.dto.VO;

public class ReviewBannerImageVO implements Parcelable, VO {

	private String imgUrl;
	private int width;
	private int height;

	protected ReviewBannerImageVO(Parcel in) {
		imgUrl = in.readString();
		width = in.readInt();
		height = in.readInt();
	}

	public static final Creator<ReviewBannerImageVO> CREATOR = new Creator<ReviewBannerImageVO>() {
		@Override
		public ReviewBannerImageVO createFromParcel(Parcel in) {
			return new ReviewBannerImageVO(in);
		}

		@Override
		public ReviewBannerImageVO[] newArray(int size) {
			return new ReviewBannerImageVO[size];
		}
	};

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes imgUrl, width, then height; any change to this order or set of fields must be
	 * mirrored in the Parcel constructor, or values are read into the wrong fields.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(imgUrl);
		parcel.writeInt(width);
		parcel.writeInt(height);
	}
}
