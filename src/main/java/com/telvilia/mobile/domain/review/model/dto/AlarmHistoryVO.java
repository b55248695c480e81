/*
 * Describes one activity alarm entry shown as an ALARM_HISTORY row: who acted on whom, on which
 * review, product or comment, with its message, time, read state and score gained. Every field has
 * a getter and a setter, and getKey uses the interaction history id. A seller review id and a
 * review type sit beside the plain review id, and the review type alone may be null.
 */
package com.telvilia.mobile.domain.review.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewMemberVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO;

public class AlarmHistoryVO implements ReviewVO {

    /**
     * Read through isHelpful; a primitive, so it is false unless set.
     */
    private boolean helpful;
    private long interactionHistoryId; // 활동의 식별자
    private long reviewId; // 리뷰의 식별자
    private String productName; // 상품의 이름
    private long productId; // 상품의 식별자
    private String itemImagePath; // 상품 이미지의 uri
    private long sellerReviewId; //판매자 리뷰 식별자.
    private String message; // 알림 메세지
    private String actionType; // 활동 유형
    private ReviewMemberVO fromMember; // 활동주체, from
    private ReviewMemberVO toMember; // 활동 대상자, to
    private long createdAt; // 활동 일시(timestamp)
    private boolean checked; // 이미 확인한 알림인가? 확인했음 true, 안했음 false
    /**
     * Score the activity earned, 0 when never set.
     */
    private int gainedScore;
    private long commentId; // 댓글의 식별자
    /**
     * The only field marked nullable, so callers must check it before use; the rest are primitives
     * or plain references.
     */
    @Nullable
    private String reviewType;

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

    /**
     * May return null, matching the annotation on the field.
     */
    @Nullable
    public String getReviewType() {
        return reviewType;
    }

    public long getSellerReviewId() {
        return sellerReviewId;
    }

    public ReviewMemberVO getToMember() {
        return toMember;
    }

    /**
     * True once the alarm has been seen; setChecked is the only way to change it.
     */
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

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setFromMember(ReviewMemberVO member) {
        this.fromMember = member;
    }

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

    /**
     * The key is the interaction history id as text, e.g. 42 gives "42", so each activity maps to
     * one row key.
     */
    @Override
    public String getKey() {
        return String.valueOf(interactionHistoryId);
    }

    /**
     * Fixed view type; it does not depend on actionType.
     */
    @Override
    public ReviewViewType getReviewViewType() {
        return ReviewViewType.ALARM_HISTORY;
    }
}
