/*
 * Gathers the query and display state for a product review list. That covers product and search
 * identifiers, paging by offset with page info and a next-page key, the sort order, the review
 * target, and filters such as ratings, tags, dates, category, keyword and several only-flags. It
 * also keeps the fetched review content, detail content, stay time and writable info. Every member
 * is a plain getter or setter except getReviewProduct, which derives a new product object from the
 * writable info.
 */
package com.telvilia.mobile.domain.review.mvp.model.renew.list;

import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.DetailReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewStayTimeVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewWritableVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewWriteProductVO;
import com.telvilia.mobile.domain.review.mvp.model.PageInfo;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductReviewListModel {
    /**
     * Starts at 0 and is stored exactly as given. Nothing here checks that it stays non-negative
     * or matches pageInfo.
     */
    private int offset  = 0;
    private String productId;
    private String searchQuery;
    private PageInfo pageInfo;
    private ReviewContentVO reviewContent;
    private ReviewWritableVO writableInfo;
    /**
     * This paging cursor is kept alongside offset, but the two are set separately and nothing
     * keeps them consistent.
     */
    private String nextPageKey;
    private String brandName;
    /**
     * Has no default, so getSortType returns null until setSortType is called.
     */
    private ReviewConstants.SortType sortType;
    /**
     * Like loading and ready below, a plain flag that is false by default. No setter here updates
     * any other field.
     */
    private boolean selected;
    private boolean loading;
    private boolean ready;
    /**
     * Defaults to SELLER. setReviewTarget may replace it with any value, including null.
     */
    private ReviewConstants.ReviewTarget reviewTarget = ReviewConstants.ReviewTarget.SELLER;
    private DetailReviewContentVO detailContent;
    /**
     * Both filter lists start as empty ArrayLists, so readers can iterate before any setter runs.
     * The setters swap in the caller's list by reference, and that list may be null.
     */
    private List<Integer> ratingFilters = new ArrayList<>();
    private String keyword;
    private String category;
    private List<String> tags = new ArrayList<>();
    /**
     * The dates are kept as strings with no parsing or ordering check, so startDate may be later
     * than endDate.
     */
    private String startDate;
    private String endDate;
    private boolean expanded;
    /**
     * Four independent only-flags, all false by default. Setting one leaves the others untouched,
     * so any combination can be on at once.
     */
    private boolean photoReviewOnly;
    private boolean imageOnly;
    private boolean bestOnly;
    private boolean monthlyOnly;
    private ReviewStayTimeVO stayTime;


    public boolean isReady() {
        return ready;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setMonthlyOnly(boolean monthlyOnly) {
        this.monthlyOnly = monthlyOnly;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public void setPhotoReviewOnly(boolean photoReviewOnly) {
        this.photoReviewOnly = photoReviewOnly;
    }

    public void setBestOnly(boolean bestOnly) {
        this.bestOnly = bestOnly;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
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

    /**
     * Stores the given reference itself, so later edits to the caller's list show up here and in
     * getTags.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * Same reference behaviour as setTags: no copy is made, and null replaces the starting empty
     * list.
     */
    public void setRatingFilters(List<Integer> ratingFilters) {
        this.ratingFilters = ratingFilters;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setReviewContent(ReviewContentVO reviewContent) {
        this.reviewContent = reviewContent;
    }

    public void setSortType(ReviewConstants.SortType sortType) {
        this.sortType = sortType;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setImageOnly(boolean imageOnly) {
        this.imageOnly = imageOnly;
    }

    public void setReviewTarget(ReviewConstants.ReviewTarget reviewTarget) {
        this.reviewTarget = reviewTarget;
    }

    public void setNextPageKey(String nextPageKey) {
        this.nextPageKey = nextPageKey;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getOffset() {
        return offset;
    }

    public void setWritableInfo(ReviewWritableVO writableInfo) {
        this.writableInfo = writableInfo;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getProductId() {
        return productId;
    }

    public String getEndDate() {
        return endDate;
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

    /**
     * Returns the live list, so adding or removing tags through the result changes this model's
     * filter state.
     */
    public List<String> getTags() {
        return tags;
    }

    public List<Integer> getRatingFilters() {
        return ratingFilters;
    }

    public String getStartDate() {
        return startDate;
    }

    public ReviewContentVO getReviewContent() {
        return reviewContent;
    }

    public ReviewConstants.SortType getSortType() {
        return sortType;
    }

    public ReviewConstants.ReviewTarget getReviewTarget() {
        return reviewTarget;
    }

    public String getNextPageKey() {
        return nextPageKey;
    }

    public String getBrandName() {
        return brandName;
    }

    // Builds a review product from the first writable item, or returns null when there is none.
    public ReviewProductVO getReviewProduct() {
        // Each call builds a fresh instance, so changes made to the returned product are not
        // written back to writableInfo.
        ReviewProductVO reviewProduct = null;
        // writableInfo must be set first. It is dereferenced here without a null check, so calling
        // this before setWritableInfo throws NullPointerException.
        if (CollectionUtil.t(getWritableInfo().getReviewWriteProductVO())) {
            // Only the first entry is copied: with three writable items, the second and third are
            // ignored.
            ReviewWriteProductVO reviewWriteProductVO = getWritableInfo().getReviewWriteProductVO().get(0);
            reviewProduct = new ReviewProductVO();
            reviewProduct.setProductId(reviewWriteProductVO.getProductId());
            reviewProduct.setVendorItemId(reviewWriteProductVO.getVendorItemId());
            reviewProduct.setCompletedOrderVendorItemId(reviewWriteProductVO.getCompletedOrderVendorItemId());
            reviewProduct.setItemImagePath(reviewWriteProductVO.getItemImagePath());
            reviewProduct.setItemName(reviewWriteProductVO.getItemName());
            // The order date is filled from the item's raw delivery date, not from an order-date
            // field.
            reviewProduct.setOrderDate(reviewWriteProductVO.getDeliveryDateRaw());
            reviewProduct.setOrderId(reviewWriteProductVO.getOrderId());
            reviewProduct.setWriteInfo(reviewWriteProductVO.getWriteInfo());
        }
        return reviewProduct;
    }

    public ReviewWritableVO getWritableInfo() {
        return writableInfo;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isMonthlyOnly() {
        return monthlyOnly;
    }

    public boolean isPhotoReviewOnly() {
        return photoReviewOnly;
    }

    public boolean isBestOnly() {
        return bestOnly;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isImageOnly() {
        return imageOnly;
    }
}
