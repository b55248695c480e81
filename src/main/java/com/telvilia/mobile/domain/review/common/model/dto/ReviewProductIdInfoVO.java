/*
 * A mutable holder of product, item, vendor and category identifiers, rating and survey summaries,
 * sort and search strings, a theme, and a set of boolean switches. Every one of its fields has a
 * getter. Every field but reviewTabAvailable also has a setter. No method validates, derives or
 * links values, so consistency between related fields (for example productId and productIds) is
 * left to whoever fills the object.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.platform.rds.theme.Theme;

import java.util.List;

@SuppressWarnings("unused")
public class ReviewProductIdInfoVO implements DTO {
    /**
     * Primitive ids read 0 when never set, so 0 stands for missing; the boxed itemId below shows
     * absence as null instead.
     */
    private long categoryId;
    @Nullable
    private Long itemId;
    @Nullable
    private String llmKeywordId;
    @Nullable
    private String optionAmount;
    private long productId;
    /**
     * Numeric ids kept as strings next to the long productId; the list has no default, so it is
     * null until setProductIds runs.
     */
    private List<String> productIds;
    private ReviewRatingSummaryTotalVO ratingSummaryTotal;
    private boolean ratingAvailable;
    private boolean reviewAvailable;
    private long reviewCategoryId;
    /**
     * Held as a String here, unlike the long review ids in ReviewProductVO; null means unset.
     */
    @Nullable
    private String reviewId;
    @Nullable
    private String reviewExtraParams;
    @Nullable
    private String reviewWritableStyle;
    private String roleCode;
    @Nullable
    private String sortBy;
    private boolean surveyAvailable;
    /**
     * Nullable list: callers must handle null as well as an empty list.
     */
    @Nullable
    private List<TextAttributeVO> surveySummary;
    /**
     * Plain int with no link to any list held here; it reads 0 until set.
     */
    private int totalElements;
    private String vendorId;
    private long vendorItemId;
    /**
     * Starts false, and no method in this class assigns it, so isReviewTabAvailable reports false
     * unless the field is written some other way.
     */
    private boolean reviewTabAvailable = false;
    @Nullable
    private String sdpVisitKey;
    /**
     * Fields with an is prefix drop it in their setters (setDDP, setPopUp, setSizeReviewShown),
     * except isReviewCategory, whose setter is setIsReviewCategory. Match these exact names when
     * calling them.
     */
    private boolean isDDP = false;
    private boolean isPopUp = false;
    @Nullable
    private String searchQuery;
    /**
     * Null until setTheme runs; getTheme passes the null straight through.
     */
    @Nullable
    private Theme theme;
    private boolean isReviewCategory;
    private boolean isSizeReviewShown;
    private boolean hideGNB;

    public long getCategoryId() {
        return categoryId;
    }

    @Nullable
    public Long getItemId() {
        return itemId;
    }

    @Nullable
    public String getLlmKeywordId() {
        return llmKeywordId;
    }

    @Nullable
    public String getOptionAmount() {
        return optionAmount;
    }

    public long getProductId() {
        return productId;
    }

    /**
     * Returns the stored list itself, so changes made by a caller alter this object.
     */
    public List<String> getProductIds() {
        return productIds;
    }

    public ReviewRatingSummaryTotalVO getRatingSummaryTotal() {
        return ratingSummaryTotal;
    }

    public long getReviewCategoryId() {
        return reviewCategoryId;
    }

    @Nullable
    public String getReviewExtraParams() {
        return reviewExtraParams;
    }

    @Nullable
    public String getReviewId() {
        return reviewId;
    }

    @Nullable
    public String getReviewWritableStyle() {
        return reviewWritableStyle;
    }

    public String getRoleCode() {
        return roleCode;
    }

    @Nullable
    public String getSortBy() {
        return sortBy;
    }

    @Nullable
    public List<TextAttributeVO> getSurveySummary() {
        return surveySummary;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public String getVendorId() {
        return vendorId;
    }

    public long getVendorItemId() {
        return vendorItemId;
    }

    public boolean isRatingAvailable() {
        return this.ratingAvailable;
    }

    public boolean isReviewAvailable() {
        return reviewAvailable;
    }

    public boolean isSurveyAvailable() {
        return surveyAvailable;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setItemId(@Nullable Long itemId) {
        this.itemId = itemId;
    }

    public void setLlmKeywordId(@Nullable String llmKeywordId) {
        this.llmKeywordId = llmKeywordId;
    }

    public void setOptionAmount(@Nullable String optionAmount) {
        this.optionAmount = optionAmount;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    /**
     * Stores the given reference without copying, and null is accepted.
     */
    public void setProductIds(List<String> productIds) {
        this.productIds = productIds;
    }

    public void setRatingAvailable(boolean ratingAvailable) {
        this.ratingAvailable = ratingAvailable;
    }

    public void setRatingSummaryTotal(ReviewRatingSummaryTotalVO ratingSummaryTotal) {
        this.ratingSummaryTotal = ratingSummaryTotal;
    }

    public void setReviewAvailable(boolean reviewAvailable) {
        this.reviewAvailable = reviewAvailable;
    }

    public void setReviewCategoryId(long reviewCategoryId) {
        this.reviewCategoryId = reviewCategoryId;
    }

    public void setReviewWritableStyle(@Nullable String reviewWritableStyle) {
        this.reviewWritableStyle = reviewWritableStyle;
    }

    public void setReviewExtraParams(@Nullable String reviewExtraParams) {
        this.reviewExtraParams = reviewExtraParams;
    }

    public void setReviewId(@Nullable String reviewId) {
        this.reviewId = reviewId;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public void setSortBy(@Nullable String sortBy) {
        this.sortBy = sortBy;
    }

    public void setSurveyAvailable(boolean surveyAvailable) {
        this.surveyAvailable = surveyAvailable;
    }

    /**
     * Stores the reference as given; passing null clears the summary.
     */
    public void setSurveySummary(@Nullable List<TextAttributeVO> surveySummary) {
        this.surveySummary = surveySummary;
    }

    /**
     * No range check, so negative counts are stored as given.
     */
    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public void setVendorItemId(long vendorItemId) {
        this.vendorItemId = vendorItemId;
    }

    public boolean isReviewTabAvailable() {
        return reviewTabAvailable;
    }

    @Nullable
    public String getSdpVisitKey() {
        return sdpVisitKey;
    }

    public void setSdpVisitKey(@Nullable String sdpVisitKey) {
        this.sdpVisitKey = sdpVisitKey;
    }

    public boolean isDDP() {
        return isDDP;
    }

    /**
     * Assigns the isDDP field; the parameter differs from it only by the missing prefix.
     */
    public void setDDP(boolean DDP) {
        isDDP = DDP;
    }

    public boolean isPopUp() {
        return isPopUp;
    }

    public void setPopUp(boolean popUp) {
        isPopUp = popUp;
    }

    @Nullable
    public String getSearchQuery() {
        return searchQuery;
    }

    public void setSearchQuery(@Nullable String searchQuery) {
        this.searchQuery = searchQuery;
    }

    @Nullable
    public Theme getTheme() {
        return theme;
    }

    public void setTheme(@Nullable Theme theme) {
        this.theme = theme;
    }

    public boolean isReviewCategory() {
        return isReviewCategory;
    }

    /**
     * The only setter among the is-prefixed fields that keeps "Is" in its name.
     */
    public void setIsReviewCategory(boolean reviewCategory) {
        isReviewCategory = reviewCategory;
    }

    public boolean isSizeReviewShown() {
        return isSizeReviewShown;
    }

    public void setSizeReviewShown(boolean sizeReviewShown) {
        isSizeReviewShown = sizeReviewShown;
    }

    public boolean isHideGNB() {
        return hideGNB;
    }

    public void setHideGNB(boolean hideGNB) {
        this.hideGNB = hideGNB;
    }
}
