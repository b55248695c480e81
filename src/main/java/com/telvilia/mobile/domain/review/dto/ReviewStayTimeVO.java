/*
 * Mutable holder for review stay-time logging, covering start time, review type, ids, rating and
 * counts, accessed only through getters and setters.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.foundation.dto.VO;

public class ReviewStayTimeVO implements VO {
    /**
     * Starts at 0, as do the rating and all three counts, so a value not yet set reads as zero
     * rather than null.
     */
    private long timeStarted = 0;
    private String reviewType;
    /**
     * The product, vendor, vendor item and review ids are kept as Strings here, unlike the long
     * ids in ReviewImpressLogVO, so converting between the two needs parsing.
     */
    private String productId;
    private String vendorId;
    private String vendorItemId;
    private String reviewId;
    /**
     * A double, unlike the int rating in ReviewImpressLogVO, so it can hold a fractional value.
     */
    private double rating = 0.0;
    private int numOfReview = 0;
    private int commentLength = 0;
    private int numOfAttachment = 0;

    public int getCommentLength() {
        return commentLength;
    }

    public int getNumOfAttachment() {
        return numOfAttachment;
    }

    public int getNumOfReview() {
        return numOfReview;
    }

    public String getProductId() {
        return productId;
    }

    public double getRating() {
        return rating;
    }

    public String getReviewId() {
        return reviewId;
    }

    public String getReviewType() {
        return reviewType;
    }

    public long getTimeStarted() {
        return timeStarted;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getVendorItemId() {
        return vendorItemId;
    }

    public void setCommentLength(int commentLength) {
        this.commentLength = commentLength;
    }

    public void setNumOfAttachment(int numOfAttachment) {
        this.numOfAttachment = numOfAttachment;
    }

    public void setNumOfReview(int numOfReview) {
        this.numOfReview = numOfReview;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public void setReviewId(String reviewId) {
        this.reviewId = reviewId;
    }

    public void setReviewType(String reviewType) {
        this.reviewType = reviewType;
    }

    public void setTimeStarted(long timeStarted) {
        this.timeStarted = timeStarted;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public void setVendorItemId(String vendorItemId) {
        this.vendorItemId = vendorItemId;
    }
}
