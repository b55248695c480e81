/*
 * Names the review screens that can be reached by link. Each constant holds one IntentLink built
 * from a fixed path, and the getters hand back that link's app link, deep link and path.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.deeplink;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;

public enum ReviewIntentLinkInfo {
    REVIEW_ALARM_HISTORY           (new IntentLink("/review_alarm_history")),
    BEST_REVIEW_MVP                (new IntentLink("/best_review_mvp")),
    IMAGE_GALLERY                  (new IntentLink("/image_gallery")),
    COUPANG_ADVENTURER             (new IntentLink("/coupang_adventurer")),
    MY_COUPANG_REVIEW              (new IntentLink("/my_coupang_review")),
    REVIEWER_RANK_MVP              (new IntentLink("/reviewer_rank_mvp")),
    REVIEW_LOUNGE_MVP              (new IntentLink("/review_lounge_mvp")),
    REVIEW_IMAGE_GALLERY           (new IntentLink("/review_image_gallery")),
    REVIEW_VENDOR_ITEM_SELECTION   (new IntentLink("/review_vendor_item_selection")),
    REVIEW_WRITE                   (new IntentLink("/review_write")),
    REVIEWABLE_PRODUCT_LIST_MVP    (new IntentLink("/reviewable_product_list_mvp")),
    CUSTOMER_FEEDBACK              (new IntentLink("/customer_feedback")),
    REVIEW_DETAIL                  (new IntentLink("/review_detail")),
    REVIEW_SELLER                  (new IntentLink("/review_seller")),
    REVIEWER_PAGE                  (new IntentLink("/reviewer_page")),
    PRODUCT_REVIEW_NOTIFICATION_DETAIL (new IntentLink("/product_review_notification_detail")),
    SELLER_REVIEW_NOTIFICATION_DETAIL  (new IntentLink("/seller_review_notification_detail")),
    REVIEW_IMAGE                   (new IntentLink("/review_image")),
    REVIEW_VIDEO                   (new IntentLink("/review_video")),
    REVIEW_MEDIA                   (new IntentLink("/review_media"));

    /**
     * Created once per constant when the enum initialises. It is public and final, so callers may
     * read it directly instead of through the getters.
     */
    public final IntentLink intentLink;

    ReviewIntentLinkInfo(final IntentLink intentLink) {
        this.intentLink = intentLink;
    }

    /**
     * The three getters pass straight through to the held IntentLink, so any turning of the path
     * into an app link or deep link happens there, not here.
     */
    public String getAppLink() {
        return intentLink.getAppLink();
    }

    public String getDeepLink() {
        return intentLink.getDeepLink();
    }

    public String getPath() {
        return intentLink.getPath();
    }
}
