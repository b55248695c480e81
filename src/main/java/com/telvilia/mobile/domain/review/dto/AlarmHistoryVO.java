/*
 * Describes one alarm history entry: who acted toward whom, on which review, seller review,
 * comment or product, with an action type, message, score gain and flags for checked and helpful.
 * As a ReviewVO it is keyed by interactionHistoryId and shown with view type ALARM_HISTORY. Every
 * field except reviewType has a setter.
 */
package com.telvilia.mobile.domain.review.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.domain.review.common.model.dto.CreatedAtTypeAdapter;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewMemberVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO;
import com.google.gson.annotations.JsonAdapter;

public class AlarmHistoryVO implements ReviewVO {
    private String actionType;
    private long commentId;
    private boolean checked;
    /**
     * Gson reads and writes this field through CreatedAtTypeAdapter rather than its default long
     * handling, so the JSON form of the time is whatever that adapter accepts and produces.
     */
    @JsonAdapter(CreatedAtTypeAdapter.class)
    private long createdAt;
    private ReviewMemberVO fromMember;
    private int gainedScore;
    private boolean helpful;
    private long interactionHistoryId;
    private String itemImagePath;
    private String message;
    private long productId;
    private String productName;
    private long reviewId;
    /**
     * Can be null and has no setter, so getReviewType returns null unless the field is filled
     * without one.
     */
    @Nullable private String reviewType;
    private long sellerReviewId;
    private ReviewMemberVO toMember;

    public String getActionType() {
        return actionType;
    }

    public long getCommentId() {
        return commentId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public ReviewMemberVO getFromMember() {
        return fromMember;
    }

    public int getGainedScore() {
        return gainedScore;
    }

    public long getInteractionHistoryId() {
        return interactionHistoryId;
    }

    public String getItemImagePath() {
        return itemImagePath;
    }

    @Override
    public String getKey() {
        // Keys on interactionHistoryId rather than reviewId, so several alarms about the same
        // review stay distinct as long as their history ids differ. For example, id 987 gives the
        // key "987".
        return String.valueOf(getInteractionHistoryId());
    }

    public String getMessage() {
        return message;
    }

    public long getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public long getReviewId() {
        return reviewId;
    }

    @Nullable
    public String getReviewType() {
        return reviewType;
    }

    @Override
    public ReviewViewType getReviewViewType() {
        return ReviewViewType.ALARM_HISTORY;
    }

    public long getSellerReviewId() {
        return sellerReviewId;
    }

    public ReviewMemberVO getToMember() {
        return toMember;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isHelpful() {
        return helpful;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    /**
     * Stores the raw long directly; CreatedAtTypeAdapter is involved only when Gson converts the
     * field to or from JSON.
     */
    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setFromMember(ReviewMemberVO fromMember) {
        this.fromMember = fromMember;
    }

    /**
     * Any int is accepted, including zero or negative values; no range is checked here.
     */
    public void setGainedScore(int gainedScore) {
        this.gainedScore = gainedScore;
    }

    public void setHelpful(boolean helpful) {
        this.helpful = helpful;
    }

    public void setInteractionHistoryId(long interactionHistoryId) {
        this.interactionHistoryId = interactionHistoryId;
    }

    public void setItemImagePath(String itemImagePath) {
        this.itemImagePath = itemImagePath;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setReviewId(long reviewId) {
        this.reviewId = reviewId;
    }

    public void setSellerReviewId(long sellerReviewId) {
        this.sellerReviewId = sellerReviewId;
    }

    public void setToMember(ReviewMemberVO toMember) {
        this.toMember = toMember;
    }
}
