/*
 * Records one impression of a review in a list for logging: its position, review, product and
 * vendor item ids, rating, comment length, attachment count, and the start time and duration of
 * the impression. It also carries the review target type and several flags. Equality and hashing
 * use only reviewId, so hash-based collections keep at most one impression per review, whatever
 * its position or timing.
 */
package com.telvilia.mobile.domain.review.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.foundation.dto.VO;

public class ReviewImpressLogVO implements VO {
    private int itemPosition;
    private long reviewId;
    private long productId;
    private long vendorItemId;

    private int rating;

    private int commentLength;
    private int numOfAttachment;

    /**
     * Set once by the constructor. duration is the only field the constructor does not set, so it
     * stays 0 until setDuration is called.
     */
    private long startAt;
    private long duration;
    /**
     * The constructor always assigns reviewType from its argument, so this initial value is
     * replaced on every construction.
     */
    private ReviewConstants.ReviewTarget reviewType = ReviewConstants.ReviewTarget.SELLER;
    private boolean isContainPriceInfo;
    private @Nullable boolean ifVine;
    private @Nullable String vineType;
    private boolean hasStoreEntrance;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ReviewImpressLogVO that = (ReviewImpressLogVO) o;

        return reviewId == that.getReviewId();
    }

    public int getCommentLength() {
        return commentLength;
    }

    public long getDuration() {
        return duration;
    }

    public @Nullable boolean getIfVine() {
        return ifVine;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public int getNumOfAttachment() {
        return numOfAttachment;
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

    public ReviewConstants.ReviewTarget getReviewType() {
        return reviewType;
    }

    public long getStartAt() {
        return startAt;
    }

    public long getVendorItemId() {
        return vendorItemId;
    }

    public @Nullable String getVineType() {
        return vineType;
    }

    @Override
    public int hashCode() {
        return (int) (reviewId ^ (reviewId >>> 32));
    }

    public boolean isContainPriceInfo() {
        return isContainPriceInfo;
    }

    public boolean isHasStoreEntrance() {
        return hasStoreEntrance;
    }

    public void setCommentLength(int commentLength) {
        this.commentLength = commentLength;
    }

    public void setContainPriceInfo(boolean containPriceInfo) {
        isContainPriceInfo = containPriceInfo;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setHasStoreEntrance(boolean hasStoreEntrance) {
        this.hasStoreEntrance = hasStoreEntrance;
    }

    public void setIfVine(@Nullable boolean ifVine) {
        this.ifVine = ifVine;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public void setNumOfAttachment(int numOfAttachment) {
        this.numOfAttachment = numOfAttachment;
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

    public void setReviewType(ReviewConstants.ReviewTarget reviewType) {
        this.reviewType = reviewType;
    }

    public void setStartAt(long startAt) {
        this.startAt = startAt;
    }

    public void setVendorItemId(long vendorItemId) {
        this.vendorItemId = vendorItemId;
    }

    public void setVineType(@Nullable String vineType) {
        this.vineType = vineType;
    }

    /**
     * Sets every field except duration. The reviewType argument is marked non-null, so callers
     * must pass an explicit ReviewTarget.
     */
    public ReviewImpressLogVO(int itemPosition,
                              long reviewId,
                              long productId,
                              long vendorItemId,
                              int rating,
                              int commentLength,
                              int numOfAttachment,
                              long startAt,
                              @NonNull ReviewConstants.ReviewTarget reviewType,
                              boolean isContainPriceInfo,
                              boolean ifVine,
                              @Nullable String vineType,
                              boolean hasStoreEntrance){
        this.itemPosition = itemPosition;
        this.reviewId = reviewId;
        this.productId = productId;
        this.vendorItemId = vendorItemId;
        this.rating = rating;
        this.commentLength = commentLength;
        this.numOfAttachment = numOfAttachment;
        this.startAt = startAt;
        this.reviewType = reviewType;
        this.isContainPriceInfo = isContainPriceInfo;
        this.ifVine = ifVine;
        this.vineType = vineType;
        this.hasStoreEntrance = hasStoreEntrance;
    }
}
