/*
 * Holds the query state for a seller review list. That covers product and seller identity, a
 * search query, paging by offset with page info and a next-page key, the review target, a rating,
 * a single tag, and filters for category, start date, photos, images and best reviews. It also
 * keeps detail content and stay time. Every member is a plain getter or setter that stores or
 * returns its field as is, with no derived values.
 */
package com.telvilia.mobile.domain.review.mvp.model.renew.list;

import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.DetailReviewContentVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewStayTimeVO;
import com.telvilia.mobile.domain.review.mvp.model.PageInfo;

public class SellerReviewListModel {
    /**
     * Starts at 0. setOffset accepts any int, including negatives, without checks.
     */
    private int offset = 0;
    private String productId;
    private String sellerName;
    private PageInfo pageInfo;
    private String searchQuery;
    /**
     * Kept separately from offset; the class does not tie this cursor to the numeric offset.
     */
    private String nextPageKey;
    private String brandName;
    /**
     * Defaults to 0.0 until setRating runs. No range is enforced, so any double is stored
     * unchanged.
     */
    private double rating;
    /**
     * Holds a single tag string rather than a list, and null or empty strings are stored as given.
     */
    private String tag;
    /**
     * Defaults to SELLER, so a fresh model targets sellers until setReviewTarget replaces it.
     */
    private ReviewConstants.ReviewTarget reviewTarget = ReviewConstants.ReviewTarget.SELLER;
    private DetailReviewContentVO detailContent;
    /**
     * photoOnly and imageOnly are separate flags that both start false, and setting one does not
     * change the other.
     */
    private boolean photoOnly;
    private String category;
    /**
     * The start date is a plain string with no parsing or validation.
     */
    private String startDate;
    private boolean imageOnly;
    private boolean bestOnly;
    private ReviewStayTimeVO stayTime;

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setBestOnly(boolean bestOnly) {
        this.bestOnly = bestOnly;
    }

    public void setReviewTarget(ReviewConstants.ReviewTarget reviewTarget) {
        this.reviewTarget = reviewTarget;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public void setNextPageKey(String nextPageKey) {
        this.nextPageKey = nextPageKey;
    }

    public int getOffset() {
        return offset;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public String getSellerName() {
        return sellerName;
    }

    public double getRating() {
        return rating;
    }

    public String getStartDate() {
        return startDate;
    }

    public DetailReviewContentVO getDetailContent() {
        return detailContent;
    }

    public ReviewStayTimeVO getStayTime() {
        return stayTime;
    }

    public String getCategory() {
        return category;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public String getNextPageKey() {
        return nextPageKey;
    }

    public String getProductId() {
        return productId;
    }

    public ReviewConstants.ReviewTarget getReviewTarget() {
        return reviewTarget;
    }

    public String getTag() {
        return tag;
    }

    public boolean isPhotoOnly() {
        return photoOnly;
    }

    public boolean isBestOnly() {
        return bestOnly;
    }

    public void setImageOnly(boolean imageOnly) {
        this.imageOnly = imageOnly;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPhotoOnly(boolean photoOnly) {
        this.photoOnly = photoOnly;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setDetailContent(DetailReviewContentVO detailContent) {
        this.detailContent = detailContent;
    }

    public void setStayTime(ReviewStayTimeVO stayTime) {
        this.stayTime = stayTime;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
