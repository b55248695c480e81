/*
 * Holds a rating average and rating count, and can be passed between Android components as a
 * Parcelable or stored through Java serialization.
 */
package com.telvilia.mobile.common.dto.product;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class RatingVO implements Serializable, Parcelable, VO {
	/**
	 * Rebuilds a rating by reading the count as an int and then the average as a double. This
	 * order must match writeToParcel exactly, or the values are read from the wrong bytes.
	 */
	public static final Creator<RatingVO> CREATOR = new Creator<RatingVO>() {
		@Override
		public RatingVO createFromParcel(Parcel parcel) {
			RatingVO data = new RatingVO();
			data.setRatingCount(parcel.readInt());
			data.setRatingAverage(parcel.readDouble());
			return data;
		}

		@Override
		public RatingVO[] newArray(int size) {
			return new RatingVO[size];
		}
	};
	private double ratingAverage;
	private int ratingCount;

	public double getRatingAverage() {
		return ratingAverage;
	}

	public int getRatingCount() {
		return ratingCount;
	}

	public void setRatingAverage(double ratingAverage) {
		this.ratingAverage = ratingAverage;
	}

	public void setRatingCount(int ratingCount) {
		this.ratingCount = ratingCount;
	}

	/**
	 * Parcelable Interface Methods
	 */
	@Override
	public int describeContents() {
		// Zero means the parcel contains no special objects such as file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(@NonNull Parcel parcel, int flags) {
		// Writes the count before the average; CREATOR reads them back in this same order.
		parcel.writeInt(ratingCount);
		parcel.writeDouble(ratingAverage);
	}
}
