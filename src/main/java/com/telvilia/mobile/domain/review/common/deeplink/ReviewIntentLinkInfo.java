/*
 * Maps each review destination to an IntentLink created from a fixed path string such as
 * "/review_detail". The builders in this package read that path through getPath and pass it to
 * their constructors as the base argument. Each constant holds its own IntentLink instance,
 * created once when the enum initializes.
 */
package com.telvilia.mobile.domain.review.common.deeplink;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;

public enum ReviewIntentLinkInfo {
    REVIEW_ALARM_HISTORY(new IntentLink("/review_alarm_history")),
    BEST_REVIEW_MVP(new IntentLink("/best_review_mvp")),
    IMAGE_GALLERY(new IntentLink("/image_gallery")),
    COUPANG_ADVENTURER(new IntentLink("/coupang_adventurer")),
    MY_COUPANG_REVIEW(new IntentLink("/my_coupang_review")),
    REVIEWER_RANK_MVP(new IntentLink("/reviewer_rank_mvp")),
    REVIEW_LOUNGE_MVP(new IntentLink("/review_lounge_mvp")),
    REVIEW_IMAGE_GALLERY(new IntentLink("/review_image_gallery")),
    REVIEW_VENDOR_ITEM_SELECTION(new IntentLink("/review_vendor_item_selection")),
    REVIEW_WRITE(new IntentLink("/review_write")),
    REVIEW_LIST_MVP(new IntentLink("/review_list_mvp")),
    REVIEWABLE_PRODUCT_LIST_MVP(new IntentLink("/reviewable_product_list_mvp")),
    MY_COUPANG_REVIEW_RENEW(new IntentLink("/my_coupang_review_renew")),
    RLP(new IntentLink("/rlp")),
    SELLER_FEEDBACK(new IntentLink("/seller_feedback")),
    CUSTOMER_FEEDBACK(new IntentLink("/customer_feedback")),
    REVIEW_CONTENT_WRITE(new IntentLink("/review_content_write")),
    REVIEW_DETAIL(new IntentLink("/review_detail")),
    REVIEW_SELLER(new IntentLink("/review_seller")),
    REVIEWER_PAGE(new IntentLink("/reviewer_page")),
    CDM(new IntentLink("/cdm")),
    PRODUCT_VIDEO(new IntentLink("/product_video")),
    PRODUCT_VIDEO_LIST(new IntentLink("/product_video_list")),
    PRODUCT_REVIEW_NOTIFICATION_DETAIL(new IntentLink("/product_review_notification_detail")),
    SELLER_REVIEW_NOTIFICATION_DETAIL(new IntentLink("/seller_review_notification_detail"));

    /**
     * Public and final, so callers can reach the IntentLink directly as well as through getPath,
     * but cannot swap it for another.
     */
    public final IntentLink intentLink;

    /**
     * Runs once per constant during enum initialization, so each IntentLink is built exactly once
     * and shared by every use.
     */
    ReviewIntentLinkInfo(final IntentLink intentLink) {
        this.intentLink = intentLink;
    }

    /**
     * Returns whatever intentLink.b() yields, and each newBuilder in this package passes that
     * value as the builder's constructor argument.
     */
    public String getPath() {
        return intentLink.b();
    }
}
