/*
 * Holds the result of saving a review: the ids for the order item, product, vendor item and
 * review, the seller review id, request context such as user agent type and locale, the saved
 * content, rating and survey answers, and text for the gained score. It extends
 * JsonReviewErrorInfoVO and is Parcelable. writeToParcel writes only the fields declared here, in
 * a fixed order, and the Parcel constructor reads them back in that same order.
 */
package com.telvilia.mobile.domain.review.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.foundation.dto.VO;

public class ReviewSaveResultVO extends JsonReviewErrorInfoVO implements Parcelable, VO {
    /**
     * Has no setter in this class, so code outside it can only read the value through its getter
     * or get it back from a Parcel.
     */
    private long completedOrderVendorItemId;
    private long productId;
    /**
     * Held as a String, while reviewId is a long, so the two ids are not interchangeable.
     */
    private String sellerReviewId;
    private long reviewId;
    private long vendorItemId;
    private String userAgentType;
    private String locale;
    private String content;
    private int rating;
    private String reviewSurveyAnswers;
    private String gainedScoreText;

    public long getCompletedOrderVendorItemId() {
        return completedOrderVendorItemId;
    }

    public String getContent() {
        return content;
    }

    public String getGainedScoreText() {
        return gainedScoreText;
    }

    public String getLocale() {
        return locale;
    }

    public long getProductId() {
        return productId;
    }

    public int getRating() {
        return rating;
    }

    public long getReviewId() {
        return reviewId;
    }

    public String getReviewSurveyAnswers() {
        return reviewSurveyAnswers;
    }

    public String getSellerReviewId() {
        return sellerReviewId;
    }

    public String getUserAgentType() {
        return userAgentType;
    }

    public long getVendorItemId() {
        return vendorItemId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGainedScoreText(String gainedScoreText) {
        this.gainedScoreText = gainedScoreText;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setReviewId(long reviewId) {
        this.reviewId = reviewId;
    }

    public void setReviewSurveyAnswers(String reviewSurveyAnswers) {
        this.reviewSurveyAnswers = reviewSurveyAnswers;
    }

    public void setSellerReviewId(String sellerReviewId) {
        this.sellerReviewId = sellerReviewId;
    }

    public void setUserAgentType(String userAgentType) {
        this.userAgentType = userAgentType;
    }

    public void setVendorItemId(long vendorItemId) {
        this.vendorItemId = vendorItemId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.completedOrderVendorItemId);
        dest.writeLong(this.productId);
        dest.writeString(this.sellerReviewId);
        dest.writeLong(this.reviewId);
        dest.writeLong(this.vendorItemId);
        dest.writeString(this.userAgentType);
        dest.writeString(this.locale);
        dest.writeString(this.content);
        dest.writeInt(this.rating);
        dest.writeString(this.reviewSurveyAnswers);
        dest.writeString(this.gainedScoreText);
    }

    public ReviewSaveResultVO(){}

    /**
     * Must read longs, strings and the int in exactly the order writeToParcel wrote them. Moving
     * one line would shift every later value into the wrong field.
     */
    protected ReviewSaveResultVO(Parcel in) {
        this.completedOrderVendorItemId = in.readLong();
        this.productId = in.readLong();
        this.sellerReviewId = in.readString();
        this.reviewId = in.readLong();
        this.vendorItemId = in.readLong();
        this.userAgentType = in.readString();
        this.locale = in.readString();
        this.content = in.readString();
        this.rating = in.readInt();
        this.reviewSurveyAnswers = in.readString();
        this.gainedScoreText = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ReviewSaveResultVO> CREATOR = new Parcelable.Creator<ReviewSaveResultVO>() {
        @Override
        public ReviewSaveResultVO createFromParcel(Parcel source) {
            return new ReviewSaveResultVO(source);
        }

        @Override
        public ReviewSaveResultVO[] newArray(int size) {
            return new ReviewSaveResultVO[size];
        }
    };
}
