/*
 * Keeps the state of one delivery feedback form: the product under review, feedback info, a title,
 * free text and a working list of chosen detractor items. Items are added and removed one at a
 * time and read back through getDetractorItems. setDetractorItemList fills a separate list that
 * none of those three methods touch.
 */
package com.telvilia.mobile.domain.review.mvp.model.cdm;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.model.dto.DetractorItemVO;
import com.telvilia.mobile.domain.review.model.dto.FeedbackInfoVO;

import java.util.ArrayList;
import java.util.List;

public class DeliveryFeedbackModel {
    private boolean submitted;
    /**
     * Starts false and is set to true only by setSubmitted, whatever value that receives. Nothing
     * here sets it back.
     */
    private boolean loaded;

    private ReviewProductVO reviewProduct;
    private FeedbackInfoVO feedbackInfo;
    private String feedbackTitle;
    private List<DetractorItemVO> detractorItemList = new ArrayList<>();
    /**
     * Starts empty and accepts duplicates. It is handed out by reference, so a caller that changes
     * the returned list changes this model.
     */
    private List<DetractorItemVO> detractorItems = new ArrayList<>();
    private String feedbackText;

    public void addDetractorItem(DetractorItemVO detractorItem) {
        detractorItems.add(detractorItem);
    }

    /**
     * Uses List.remove(Object), so it drops only the first element equal to the argument and does
     * nothing if none matches.
     */
    public void removeDetractorItem(DetractorItemVO detractorItem) {
        detractorItems.remove(detractorItem);
    }

    public FeedbackInfoVO getFeedbackInfo() {
        return feedbackInfo;
    }

    public String getFeedbackText() {
        return feedbackText;
    }

    public String getFeedbackTitle() {
        return feedbackTitle;
    }

    public ReviewProductVO getReviewProduct() {
        return reviewProduct;
    }

    public List<DetractorItemVO> getDetractorItems() {
        return detractorItems;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setDetractorItemList(List<DetractorItemVO> detractorItemList) {
        this.detractorItemList = detractorItemList;
    }

    public void setFeedbackInfo(FeedbackInfoVO feedbackInfo) {
        this.feedbackInfo = feedbackInfo;
    }

    public void setFeedbackText(String feedbackText) {
        this.feedbackText = feedbackText;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
        this.loaded = true;
    }

    public void setFeedbackTitle(String feedbackTitle) {
        this.feedbackTitle = feedbackTitle;
    }

    public void setReviewProduct(ReviewProductVO reviewProduct) {
        this.reviewProduct = reviewProduct;
    }
}
