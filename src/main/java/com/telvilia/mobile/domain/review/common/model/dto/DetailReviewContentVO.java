/*
 * Parcelable per-product rating record. It holds product and vendor item ids, name, image path,
 * rating average and count, four availability flags and a nullable review summary. Every field has
 * a setter. The parcel constructor and writeToParcel pass the scalar and string fields in one
 * fixed order.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

public class DetailReviewContentVO implements Parcelable, VO {
    private long productId;
    private String productName;
    private long vendorItemId;
    private String itemImagePath;
    /**
     * Its getter is isReviewCategory() and its setter is setIsReviewCategory, unlike the other
     * flags, whose accessors drop the "is" prefix from the field name.
     */
    private boolean isReviewCategory;
    private boolean reviewAvailable;
    private boolean surveyAvailable;
    private boolean ratingAvailable;
    /**
     * ratingAverage and ratingCount are stored separately, and nothing here works one out from the
     * other.
     */
    private double ratingAverage;
    private long ratingCount;
    @Nullable
    private ReviewSummaryVO reviewList;

    /**
     * Reads in this order: ratingCount, productId, vendorItemId, ratingAverage, the four flags,
     * itemImagePath, productName. A Parcel stores no field names, so this order must stay in step
     * with writeToParcel.
     */
    protected DetailReviewContentVO(Parcel in) {
        ratingCount = in.readLong();
        productId = in.readLong();
        vendorItemId = in.readLong();
        ratingAverage = in.readDouble();
        // Each boolean is carried as one byte. Any nonzero byte reads as true, and writeToParcel
        // writes only 0 or 1.
        isReviewCategory = in.readByte() != 0;
        reviewAvailable = in.readByte() != 0;
        surveyAvailable = in.readByte() != 0;
        ratingAvailable = in.readByte() != 0;
        itemImagePath = in.readString();
        productName = in.readString();
    }

    /**
     * Android uses this Creator to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<DetailReviewContentVO> CREATOR = new Creator<DetailReviewContentVO>() {
        @Override
        public DetailReviewContentVO createFromParcel(Parcel in) {
            return new DetailReviewContentVO(in);
        }

        @Override
        public DetailReviewContentVO[] newArray(int size) {
            return new DetailReviewContentVO[size];
        }
    };

    public String getItemImagePath() {
        return itemImagePath;
    }

    public long getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public double getRatingAverage() {
        return ratingAverage;
    }

    public long getRatingCount() {
        return ratingCount;
    }

    /**
     * May be null, so callers must check before use.
     */
    @Nullable
    public ReviewSummaryVO getReviewList() {
        return reviewList;
    }

    public long getVendorItemId() {
        return vendorItemId;
    }

    public boolean isRatingAvailable() {
        return ratingAvailable;
    }

    public boolean isReviewAvailable() {
        return reviewAvailable;
    }

    public boolean isReviewCategory() {
        return isReviewCategory;
    }

    public boolean isSurveyAvailable() {
        return surveyAvailable;
    }

    public void setIsReviewCategory(boolean isReviewCategory) {
        this.isReviewCategory = isReviewCategory;
    }

    public void setItemImagePath(String itemImagePath) {
        this.itemImagePath = itemImagePath;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRatingAvailable(boolean ratingAvailable) {
        this.ratingAvailable = ratingAvailable;
    }

    public void setRatingAverage(double ratingAverage) {
        this.ratingAverage = ratingAverage;
    }

    public void setRatingCount(long ratingCount) {
        this.ratingCount = ratingCount;
    }

    public void setReviewAvailable(boolean reviewAvailable) {
        this.reviewAvailable = reviewAvailable;
    }

    public void setReviewList(@Nullable ReviewSummaryVO reviewList) {
        this.reviewList = reviewList;
    }

    public void setSurveyAvailable(boolean surveyAvailable) {
        this.surveyAvailable = surveyAvailable;
    }

    public void setVendorItemId(long vendorItemId) {
        this.vendorItemId = vendorItemId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in exactly the order the parcel constructor reads them. A new field must
     * be added at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ratingCount);
        dest.writeLong(productId);
        dest.writeLong(vendorItemId);
        dest.writeDouble(ratingAverage);
        // Booleans are written as 1 or 0 bytes, because this method uses writeByte for them.
        dest.writeByte((byte) (isReviewCategory ? 1 : 0));
        dest.writeByte((byte) (reviewAvailable ? 1 : 0));
        dest.writeByte((byte) (surveyAvailable ? 1 : 0));
        dest.writeByte((byte) (ratingAvailable ? 1 : 0));
        dest.writeString(itemImagePath);
        dest.writeString(productName);
    }
}
