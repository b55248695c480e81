/*
 * Holds the data for one displayed review item: where it appeared, the review, product and vendor
 * item it belongs to, its rating, comment length and attachment count, and when display started.
 * The constructor does not set duration, so it stays 0 until setDuration is called. Equality and
 * hash code use reviewId alone, so two entries for the same review count as one in a hash-based
 * collection.
 */
package com.telvilia.mobile.domain.review.model.dto;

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
    private long duration;
    private long startAt;
    /**
     * The only constructor assigns this field, so the constructor argument always replaces the
     * PRODUCT default, even when that argument is null.
     */
    private ReviewConstants.ReviewTarget reviewType = ReviewConstants.ReviewTarget.PRODUCT;

    public ReviewImpressLogVO(final int itemPosition, final long reviewId, final long productId, final long vendorItemId, final int rating, final int commentLength,
                              final int numOfAttachment, final long startAt, final ReviewConstants.ReviewTarget reviewType) {
        this.itemPosition = itemPosition;
        this.reviewId = reviewId;
        this.productId = productId;
        this.vendorItemId = vendorItemId;
        this.rating = rating;
        this.commentLength = commentLength;
        this.numOfAttachment = numOfAttachment;
        this.startAt = startAt;
        this.reviewType = reviewType;
    }

    public int getCommentLength() {
        return commentLength;
    }

    public long getDuration() {
        return duration;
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

    /**
     * Only reviewId decides equality, matching hashCode. Position, timing, rating and all other
     * fields are ignored.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ReviewImpressLogVO that = (ReviewImpressLogVO) o;

        return reviewId == that.getReviewId();
    }

    /**
     * Folds the 64-bit id into an int by XOR of its upper and lower halves. For reviewId 2^32 + 5
     * the halves are 1 and 5, giving 4.
     */
    @Override
    public int hashCode() {
        return (int) (reviewId ^ (reviewId >>> 32));
    }

    public void setCommentLength(final int commentLength) {
        this.commentLength = commentLength;
    }

    public void setDuration(final long duration) {
        this.duration = duration;
    }

    public void setItemPosition(final int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public void setNumOfAttachment(final int numOfAttachment) {
        this.numOfAttachment = numOfAttachment;
    }

    public void setProductId(final long productId) {
        this.productId = productId;
    }

    public void setRating(final int rating) {
        this.rating = rating;
    }

    public void setReviewId(final long reviewId) {
        this.reviewId = reviewId;
    }

    public void setReviewType(final ReviewConstants.ReviewTarget reviewType) {
        this.reviewType = reviewType;
    }

    public void setStartAt(final long startAt) {
        this.startAt = startAt;
    }

    public void setVendorItemId(final long vendorItemId) {
        this.vendorItemId = vendorItemId;
    }

}
