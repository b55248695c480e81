/*
 * Holds a flat set of string values for the review feature. Each value sits in its own private
 * field behind a plain getter and, for most fields, a setter. No method reads another field or
 * does more than a direct return or assignment, so the object carries no logic, validation or
 * call-order rules. Every field starts as null and stays null until a setter or a field-level
 * writer fills it, so callers must handle null from any getter, not only the ones marked nullable.
 * Because every field is a String, a whole instance can go through Java serialization as is.
 */
package com.telvilia.mobile.common.dto.serviceinfo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-argument one yields an instance with every field
 * null, and values arrive only through the setters or direct field writes.
 */
public class ReviewUrisVO implements Serializable, VO {

    /**
     * Values are kept exactly as given, with no trimming, format check or placeholder
     * substitution. If a value holds {name} placeholders, RequestUrisVO.formatUri is the method in
     * this document that fills them.
     */
    private String adventurerProductList;
    private String attachedImageList;
    private String commentDelete;
    private String commentList;
    private String commentSave;
    private String dislike;
    private String find;
    private String interactionHistoryCheck;
    private String interactionHistoryList;
    private String like;
    private String list;
    private String modifyTemplate;
    private String productIdInfo;
    private String ratingTotalSummary;
    private String reviewAdventurer;
    private String reviewDdpSlotList;
    private String reviewHome;
    private String reviewProductWithCondition;
    /**
     * This value has a getter but no setter in this class, so it stays null unless something
     * writes the field directly, such as reflection-based deserialization.
     */
    private String reviewSearch;
    private String reviewerDisplayImageReset;
    private String reviewerDisplayImageUpload;
    private String reviewerPdpLink;
    /**
     * Like reviewSearch, this value has a getter but no setter here, so only a direct field write
     * can fill it.
     */
    private String reviewerProfileAndReviews;
    private String reviewerWritableProducts;
    private String reviewerReviews;
    private String save;
    private String smartFilters;
    private String surveyTotalSummary;
    private String demandReviewProducts;
    private String deleteReviewWithSellerReview;
    private String deleteReviewableProduct;
    private String reviewerReviewsWithSellerReview;
    private String saveReviewAndPublishSellerReview;

    /**
     * Field order has no effect on any method here, since each getter and setter touches only its
     * own field; it matters only to tools that walk fields in declaration order.
     */
    private String writeTemplate;
    private String delete;
    /**
     * The field carries no nullable mark, but its getter does; the value can be null either way,
     * as with every field in the class.
     */
    private String coupangChallengerHelpMessage;
    private String fileUploadInfo;
    private String reviewVideoUpload;
    private String reviewer;
    private String writableInfo;
    private String writingGuideline;
    private String writeGuideImages;
    private String writablePurchaseProductCondition;
    private String reviewerTop;

    /**
     * Marked nullable because the value may be absent. This field also has no setter, so only a
     * direct field write can give it a value.
     */
    @Nullable
    private String reviewProductWithConditionWithBulk;
    /**
     * Marked nullable, but unlike the field above it has a setter, which accepts null and so can
     * clear a stored value.
     */
    @Nullable
    private String reviewerWithWritableProducts;

    /**
     * Getters return the stored reference directly. Since String is immutable, a caller cannot
     * change this object through the result.
     */
    public String getAdventurerProductList() {
        return adventurerProductList;
    }

    public String getAttachedImageList() {
        return attachedImageList;
    }

    public String getCommentDelete() {
        return commentDelete;
    }

    public String getCommentList() {
        return commentList;
    }

    public String getCommentSave() {
        return commentSave;
    }

    /**
     * The nullable mark warns callers to check the result; the stored value comes back unchanged,
     * with no fallback.
     */
    @Nullable
    public String getCoupangChallengerHelpMessage() {
        return coupangChallengerHelpMessage;
    }

    public String getDelete() {
        return delete;
    }

    public String getDeleteReviewWithSellerReview() {
        return deleteReviewWithSellerReview;
    }

    public String getDeleteReviewableProduct() {
        return deleteReviewableProduct;
    }

    public String getDemandReviewProducts() {
        return demandReviewProducts;
    }

    public String getDislike() {
        return dislike;
    }

    public String getFileUploadInfo() {
        return fileUploadInfo;
    }

    public String getFind() {
        return find;
    }

    public String getInteractionHistoryCheck() {
        return interactionHistoryCheck;
    }

    public String getInteractionHistoryList() {
        return interactionHistoryList;
    }

    public String getLike() {
        return like;
    }

    public String getList() {
        return list;
    }

    public String getModifyTemplate() {
        return modifyTemplate;
    }

    public String getProductIdInfo() {
        return productIdInfo;
    }

    public String getRatingTotalSummary() {
        return ratingTotalSummary;
    }

    public String getReviewAdventurer() {
        return reviewAdventurer;
    }

    public String getReviewDdpSlotList() {
        return reviewDdpSlotList;
    }

    public String getReviewHome() {
        return reviewHome;
    }

    public String getReviewProductWithCondition() {
        return reviewProductWithCondition;
    }

    /**
     * With no setter in the class, this returns null unless the field was written directly.
     */
    @Nullable
    public String getReviewProductWithConditionWithBulk() {
        return reviewProductWithConditionWithBulk;
    }

    public String getReviewSearch() {
        return reviewSearch;
    }

    public String getReviewVideoUpload() {
        return reviewVideoUpload;
    }

    public String getReviewer() {
        return reviewer;
    }

    public String getReviewerDisplayImageReset() {
        return reviewerDisplayImageReset;
    }

    public String getReviewerDisplayImageUpload() {
        return reviewerDisplayImageUpload;
    }

    public String getReviewerPdpLink() {
        return reviewerPdpLink;
    }

    public String getReviewerProfileAndReviews() {
        return reviewerProfileAndReviews;
    }

    public String getReviewerReviews() {
        return reviewerReviews;
    }

    public String getReviewerReviewsWithSellerReview() {
        return reviewerReviewsWithSellerReview;
    }

    public String getReviewerTop() {
        return reviewerTop;
    }

    /**
     * Check for null before use. If the result goes to RequestUrisVO.formatUri, a null url there
     * yields null rather than an exception, and that null then travels further.
     */
    @Nullable
    public String getReviewerWithWritableProducts() {
        return reviewerWithWritableProducts;
    }

    public String getReviewerWritableProducts() {
        return reviewerWritableProducts;
    }

    public String getSave() {
        return save;
    }

    public String getSaveReviewAndPublishSellerReview() {
        return saveReviewAndPublishSellerReview;
    }

    public String getSmartFilters() {
        return smartFilters;
    }

    public String getSurveyTotalSummary() {
        return surveyTotalSummary;
    }

    public String getWritableInfo() {
        return writableInfo;
    }

    public String getWritablePurchaseProductCondition() {
        return writablePurchaseProductCondition;
    }

    public String getWriteGuideImages() {
        return writeGuideImages;
    }

    public String getWriteTemplate() {
        return writeTemplate;
    }

    public String getWritingGuideline() {
        return writingGuideline;
    }

    /**
     * Setters assign without copying, checking or guarding against null. Passing null clears a
     * value, and a later call simply overwrites the earlier one.
     */
    public void setAdventurerProductList(String adventurerProductList) {
        this.adventurerProductList = adventurerProductList;
    }

    public void setAttachedImageList(String attachedImageList) {
        this.attachedImageList = attachedImageList;
    }

    public void setCommentDelete(String commentDelete) {
        this.commentDelete = commentDelete;
    }

    public void setCommentList(String commentList) {
        this.commentList = commentList;
    }

    public void setCommentSave(String commentSave) {
        this.commentSave = commentSave;
    }

    /**
     * The parameter has no nullable mark, yet the matching getter is marked nullable, so null may
     * be stored here like anywhere else.
     */
    public void setCoupangChallengerHelpMessage(String coupangChallengerHelpMessage) {
        this.coupangChallengerHelpMessage = coupangChallengerHelpMessage;
    }

    public void setDelete(String delete) {
        this.delete = delete;
    }

    public void setDeleteReviewWithSellerReview(String deleteReviewWithSellerReview) {
        this.deleteReviewWithSellerReview = deleteReviewWithSellerReview;
    }

    public void setDeleteReviewableProduct(String deleteReviewableProduct) {
        this.deleteReviewableProduct = deleteReviewableProduct;
    }

    public void setDemandReviewProducts(String demandReviewProducts) {
        this.demandReviewProducts = demandReviewProducts;
    }

    public void setDislike(String dislike) {
        this.dislike = dislike;
    }

    public void setFileUploadInfo(String fileUploadInfo) {
        this.fileUploadInfo = fileUploadInfo;
    }

    public void setFind(String find) {
        this.find = find;
    }

    public void setInteractionHistoryCheck(String interactionHistoryCheck) {
        this.interactionHistoryCheck = interactionHistoryCheck;
    }

    public void setInteractionHistoryList(String interactionHistoryList) {
        this.interactionHistoryList = interactionHistoryList;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public void setList(String list) {
        this.list = list;
    }

    public void setModifyTemplate(String modifyTemplate) {
        this.modifyTemplate = modifyTemplate;
    }

    public void setProductIdInfo(String productIdInfo) {
        this.productIdInfo = productIdInfo;
    }

    public void setRatingTotalSummary(String ratingTotalSummary) {
        this.ratingTotalSummary = ratingTotalSummary;
    }

    public void setReviewAdventurer(String reviewAdventurer) {
        this.reviewAdventurer = reviewAdventurer;
    }

    public void setReviewDdpSlotList(String reviewDdpSlotList) {
        this.reviewDdpSlotList = reviewDdpSlotList;
    }

    public void setReviewHome(String reviewHome) {
        this.reviewHome = reviewHome;
    }

    public void setReviewProductWithCondition(String reviewProductWithCondition) {
        this.reviewProductWithCondition = reviewProductWithCondition;
    }

    public void setReviewVideoUpload(String reviewVideoUpload) {
        this.reviewVideoUpload = reviewVideoUpload;
    }

    public void setReviewer(String reviewer) {
        this.reviewer = reviewer;
    }

    public void setReviewerDisplayImageReset(String reviewerDisplayImageReset) {
        this.reviewerDisplayImageReset = reviewerDisplayImageReset;
    }

    public void setReviewerDisplayImageUpload(String reviewerDisplayImageUpload) {
        this.reviewerDisplayImageUpload = reviewerDisplayImageUpload;
    }

    public void setReviewerPdpLink(String reviewerPdpLink) {
        this.reviewerPdpLink = reviewerPdpLink;
    }

    public void setReviewerReviews(String reviewerReviews) {
        this.reviewerReviews = reviewerReviews;
    }

    public void setReviewerReviewsWithSellerReview(String reviewerReviewsWithSellerReview) {
        this.reviewerReviewsWithSellerReview = reviewerReviewsWithSellerReview;
    }

    public void setReviewerTop(String reviewerTop) {
        this.reviewerTop = reviewerTop;
    }

    /**
     * Accepts null, which matches the nullable mark on the field and its getter.
     */
    public void setReviewerWithWritableProducts(String reviewerWithWritableProducts) {
        this.reviewerWithWritableProducts = reviewerWithWritableProducts;
    }

    public void setReviewerWritableProducts(String reviewerWritableProducts) {
        this.reviewerWritableProducts = reviewerWritableProducts;
    }

    public void setSave(String save) {
        this.save = save;
    }

    public void setSaveReviewAndPublishSellerReview(String saveReviewAndPublishSellerReview) {
        this.saveReviewAndPublishSellerReview = saveReviewAndPublishSellerReview;
    }

    public void setSmartFilters(String smartFilters) {
        this.smartFilters = smartFilters;
    }

    public void setSurveyTotalSummary(String surveyTotalSummary) {
        this.surveyTotalSummary = surveyTotalSummary;
    }

    public void setWritableInfo(String writableInfo) {
        this.writableInfo = writableInfo;
    }

    public void setWritablePurchaseProductCondition(String writablePurchaseProductCondition) {
        this.writablePurchaseProductCondition = writablePurchaseProductCondition;
    }

    public void setWriteGuideImages(String writeGuideImages) {
        this.writeGuideImages = writeGuideImages;
    }

    public void setWriteTemplate(String writeTemplate) {
        this.writeTemplate = writeTemplate;
    }

    public void setWritingGuideline(String writingGuideline) {
        this.writingGuideline = writingGuideline;
    }
}
