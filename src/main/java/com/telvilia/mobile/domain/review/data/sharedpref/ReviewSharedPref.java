/*
 * Stores review settings and review API paths in shared preferences through BaseSharedPref's
 * static accessor. The flag pairs read and write booleans, and each getter supplies its own
 * default for a key that was never written. saveReviewApiUrls copies every path from a
 * ReviewUrisVO into its own string entry under the REVIEW_API_LIST prefix, or deletes all of those
 * entries when given null. It saves the whole batch with one apply. Readers must build keys the
 * same way, prefix plus an underscore suffix, to find the saved values.
 */
package com.telvilia.mobile.domain.review.data.sharedpref;

import android.content.SharedPreferences;

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPref;
import com.telvilia.mobile.common.dto.serviceinfo.ReviewUrisVO;

public class ReviewSharedPref extends BaseSharedPref {

    /**
     * These fixed paths are stored in place of values from ReviewUrisVO. saveReviewApiUrls writes
     * this one under REVIEW_API_LIST_attachedImageListWithAd and the next under
     * REVIEW_API_LIST_findWithAd, so those two entries do not follow the server response.
     */
    public static final String REVIEW_API_ATTACHED_IMAGE_LIST_WITH_AD = "/modular/v1/pages/55/rlp/carousel/image-gallery";
    public static final String REVIEW_API_LIST_WITH_AD = "/modular/v1/pages/54/rdp/landing";

    public static final String NEW_REVIEW = "NEW_REVIEW";

    /**
     * This is a key prefix, not a key. Every API path is stored under this string plus a suffix;
     * for example, REVIEW_API_LIST + "_like" gives REVIEW_API_LIST_like.
     */
    public static final String REVIEW_API_LIST = "REVIEW_API_LIST";
    public static final String REVIEW_WRITE_EDUCATION = "REVIEW_WRITE_EDUCATION";
    /**
     * The stored key is the string value, not the constant name. Changing the value would leave
     * previously saved settings under the old key, where this class no longer reads them.
     */
    public static final String REVIEW_VIDEO_UPLOAD_3G_LTE_REMINDER = "REVIEW_VIDEO_ULOAD_3G_LTE_REMINDER";
    public static final String REVIEW_SEARCH_GUIDE = "REVIEW_SEARCH_GUIDE";
    public static final String REVIEW_SWIPE_ANIMATION_GUIDE = "REVIEW_SWIPE_ANIMATION_GUIDE";
    public static final String REVIEW_WRITE_GUIDE = "REVIEW_WRITE_GUIDE";
    public static final String REVIEW_ALARM_STATUS = "REVIEW_ALARM_STATUS";

    /**
     * Defaults to true, so the reminder is on for a user who has never changed it.
     */
    public static boolean isVideoUploadReminderEnabled() {
        return BaseSharedPref.getSharedPref().getBoolean(REVIEW_VIDEO_UPLOAD_3G_LTE_REMINDER, true);
    }

    public static void setVideoUploadReminderEnabled(boolean enabled) {
        BaseSharedPref.getSharedPref().commitBoolean(REVIEW_VIDEO_UPLOAD_3G_LTE_REMINDER, enabled);
    }

    /**
     * Defaults to false until setSwipeAnimationGuideShown stores a value.
     * ReviewPreferenceDataStore reaches this pair through isSwipeGuideShown and
     * setSwipeGuideShown.
     */
    public static boolean isSwipeAnimationGuideShown() {
        return BaseSharedPref.getSharedPref().getBoolean(REVIEW_SWIPE_ANIMATION_GUIDE, false);
    }

    /**
     * Writes the same key the getter above reads, through the wrapper's commitBoolean rather than
     * an editor.
     */
    public static void setSwipeAnimationGuideShown(boolean shown) {
        BaseSharedPref.getSharedPref().commitBoolean(REVIEW_SWIPE_ANIMATION_GUIDE, shown);
    }

    /**
     * Defaults to false, like the swipe flag. ReviewPreferenceDataStore exposes this pair under
     * the same method names.
     */
    public static boolean isWriteGuideShown() {
        return BaseSharedPref.getSharedPref().getBoolean(REVIEW_WRITE_GUIDE, false);
    }

    public static void setWriteGuideShown(boolean shown) {
        BaseSharedPref.getSharedPref().commitBoolean(REVIEW_WRITE_GUIDE, shown);
    }

    /**
     * One editor handles all 48 entries, so the removals or writes are applied as a single batch.
     * Nothing reaches the preferences until apply runs at the end.
     */
    public static void saveReviewApiUrls(ReviewUrisVO uriVO) {
        // The editor comes from the Android SharedPreferences behind the wrapper, not from wrapper
        // helpers such as commitBoolean.
        SharedPreferences.Editor editor = BaseSharedPref.getSharedPref().getPreferences().edit();

        // A null VO deletes all 48 entries, so readers then find no stored path for any review
        // API.
        if (uriVO == null) {
            // clear stored values
            editor.remove(REVIEW_API_LIST + "_productIdInfo");
            editor.remove(REVIEW_API_LIST + "_writableInfo");
            editor.remove(REVIEW_API_LIST + "_writeTemplate");
            editor.remove(REVIEW_API_LIST + "_modifyTemplate");
            editor.remove(REVIEW_API_LIST + "_find");
            editor.remove(REVIEW_API_LIST + "_findWithAd");
            editor.remove(REVIEW_API_LIST + "_like");
            editor.remove(REVIEW_API_LIST + "_delete");
            editor.remove(REVIEW_API_LIST + "_save");
            editor.remove(REVIEW_API_LIST + "_list");
            editor.remove(REVIEW_API_LIST + "_commentSave");
            editor.remove(REVIEW_API_LIST + "_commentList");
            editor.remove(REVIEW_API_LIST + "_commentDelete");
            editor.remove(REVIEW_API_LIST + "_fileUploadInfo");
            editor.remove(REVIEW_API_LIST + "_ratingTotalSummary");
            editor.remove(REVIEW_API_LIST + "_surveyTotalSummary");
            editor.remove(REVIEW_API_LIST + "_coupangChallengerHelpMessage");
            editor.remove(REVIEW_API_LIST + "_dislike");
            editor.remove(REVIEW_API_LIST + "_attachedImageList");
            // This entry is cleared even though its value comes from a constant and not from the
            // VO, so a null VO also removes the fixed ad paths.
            editor.remove(REVIEW_API_LIST + "_attachedImageListWithAd");
            editor.remove(REVIEW_API_LIST + "_reviewerReviews");
            editor.remove(REVIEW_API_LIST + "_reviewer");
            editor.remove(REVIEW_API_LIST + "_reviewerDisplayImageUpload");
            editor.remove(REVIEW_API_LIST + "_reviewerDisplayImageReset");
            editor.remove(REVIEW_API_LIST + "_reviewDdpSlotList");
            editor.remove(REVIEW_API_LIST + "_reviewerWritableProducts");
            editor.remove(REVIEW_API_LIST + "_reviewerWithWritableProducts");
            editor.remove(REVIEW_API_LIST + "_reviewerPdpLink");
            editor.remove(REVIEW_API_LIST + "_adventurerProductList");
            editor.remove(REVIEW_API_LIST + "_interactionHistoryList");
            editor.remove(REVIEW_API_LIST + "_interactionHistoryCheck");
            editor.remove(REVIEW_API_LIST + "_deleteReviewableProduct");
            editor.remove(REVIEW_API_LIST + "_reviewProductWithCondition");
            editor.remove(REVIEW_API_LIST + "_reviewProductWithConditionWithBulk");
            editor.remove(REVIEW_API_LIST + "_reviewHome");
            editor.remove(REVIEW_API_LIST + "_reviewAdventurer");
            editor.remove(REVIEW_API_LIST + "_reviewerTop");
            editor.remove(REVIEW_API_LIST + "_writingGuideline");
            editor.remove(REVIEW_API_LIST + "_writeGuideImages");
            editor.remove(REVIEW_API_LIST + "_smartFilters");
            editor.remove(REVIEW_API_LIST + "_reviewerReviewsWithSellerReview");
            editor.remove(REVIEW_API_LIST + "_saveReviewAndPublishSellerReview");
            editor.remove(REVIEW_API_LIST + "_deleteReviewWithSellerReview");
            editor.remove(REVIEW_API_LIST + "_reviewVideoUpload");
            editor.remove(REVIEW_API_LIST + "_writablePurchaseProductCondition");
            editor.remove(REVIEW_API_LIST + "_reviewSearch");
            editor.remove(REVIEW_API_LIST + "_reviewerProfileAndReviews");
            // The removal list must name the same suffixes as the put list below. A key written
            // there but missing here would survive a null VO and keep serving a stale path.
            editor.remove(REVIEW_API_LIST + "_demandReviewProducts");
        } else {
            // SharedPreferences treats putString with a null value as a removal. A getter that
            // returns null therefore deletes that one entry instead of storing null.
            editor.putString(REVIEW_API_LIST + "_productIdInfo", uriVO.getProductIdInfo());
            editor.putString(REVIEW_API_LIST + "_writableInfo", uriVO.getWritableInfo());
            editor.putString(REVIEW_API_LIST + "_writeTemplate", uriVO.getWriteTemplate());
            editor.putString(REVIEW_API_LIST + "_modifyTemplate", uriVO.getModifyTemplate());
            editor.putString(REVIEW_API_LIST + "_find", uriVO.getFind());
            // Ignores the VO and stores REVIEW_API_LIST_WITH_AD, so this entry is the same after
            // every call with a non-null VO.
            editor.putString(REVIEW_API_LIST + "_findWithAd", REVIEW_API_LIST_WITH_AD);
            editor.putString(REVIEW_API_LIST + "_like", uriVO.getLike());
            editor.putString(REVIEW_API_LIST + "_delete", uriVO.getDelete());
            editor.putString(REVIEW_API_LIST + "_save", uriVO.getSave());
            editor.putString(REVIEW_API_LIST + "_list", uriVO.getList());
            editor.putString(REVIEW_API_LIST + "_commentSave", uriVO.getCommentSave());
            editor.putString(REVIEW_API_LIST + "_commentList", uriVO.getCommentList());
            editor.putString(REVIEW_API_LIST + "_commentDelete", uriVO.getCommentDelete());
            editor.putString(REVIEW_API_LIST + "_fileUploadInfo", uriVO.getFileUploadInfo());
            editor.putString(REVIEW_API_LIST + "_ratingTotalSummary", uriVO.getRatingTotalSummary());
            editor.putString(REVIEW_API_LIST + "_surveyTotalSummary", uriVO.getSurveyTotalSummary());
            editor.putString(REVIEW_API_LIST + "_coupangChallengerHelpMessage", uriVO.getCoupangChallengerHelpMessage());
            editor.putString(REVIEW_API_LIST + "_dislike", uriVO.getDislike());
            editor.putString(REVIEW_API_LIST + "_attachedImageList", uriVO.getAttachedImageList());
            // Follows the same pattern as _findWithAd: the constant
            // REVIEW_API_ATTACHED_IMAGE_LIST_WITH_AD is stored whatever the VO holds.
            editor.putString(REVIEW_API_LIST + "_attachedImageListWithAd", REVIEW_API_ATTACHED_IMAGE_LIST_WITH_AD);
            editor.putString(REVIEW_API_LIST + "_reviewerReviews", uriVO.getReviewerReviews());
            editor.putString(REVIEW_API_LIST + "_reviewer", uriVO.getReviewer());
            editor.putString(REVIEW_API_LIST + "_reviewerDisplayImageUpload", uriVO.getReviewerDisplayImageUpload());
            editor.putString(REVIEW_API_LIST + "_reviewerDisplayImageReset", uriVO.getReviewerDisplayImageReset());
            editor.putString(REVIEW_API_LIST + "_reviewDdpSlotList", uriVO.getReviewDdpSlotList());
            editor.putString(REVIEW_API_LIST + "_reviewerWritableProducts", uriVO.getReviewerWritableProducts());
            editor.putString(REVIEW_API_LIST + "_reviewerWithWritableProducts", uriVO.getReviewerWithWritableProducts());
            editor.putString(REVIEW_API_LIST + "_reviewerPdpLink", uriVO.getReviewerPdpLink());
            editor.putString(REVIEW_API_LIST + "_adventurerProductList", uriVO.getAdventurerProductList());
            editor.putString(REVIEW_API_LIST + "_interactionHistoryList", uriVO.getInteractionHistoryList());
            editor.putString(REVIEW_API_LIST + "_interactionHistoryCheck", uriVO.getInteractionHistoryCheck());
            editor.putString(REVIEW_API_LIST + "_deleteReviewableProduct", uriVO.getDeleteReviewableProduct());
            editor.putString(REVIEW_API_LIST + "_reviewProductWithCondition", uriVO.getReviewProductWithCondition());
            editor.putString(REVIEW_API_LIST + "_reviewProductWithConditionWithBulk", uriVO.getReviewProductWithConditionWithBulk());
            editor.putString(REVIEW_API_LIST + "_reviewHome", uriVO.getReviewHome());
            editor.putString(REVIEW_API_LIST + "_reviewAdventurer", uriVO.getReviewAdventurer());
            editor.putString(REVIEW_API_LIST + "_reviewerTop", uriVO.getReviewerTop());
            editor.putString(REVIEW_API_LIST + "_writingGuideline", uriVO.getWritingGuideline());
            editor.putString(REVIEW_API_LIST + "_writeGuideImages", uriVO.getWriteGuideImages());
            editor.putString(REVIEW_API_LIST + "_smartFilters", uriVO.getSmartFilters());
            editor.putString(REVIEW_API_LIST + "_reviewerReviewsWithSellerReview", uriVO.getReviewerReviewsWithSellerReview());
            editor.putString(REVIEW_API_LIST + "_saveReviewAndPublishSellerReview", uriVO.getSaveReviewAndPublishSellerReview());
            editor.putString(REVIEW_API_LIST + "_deleteReviewWithSellerReview", uriVO.getDeleteReviewWithSellerReview());
            editor.putString(REVIEW_API_LIST + "_reviewVideoUpload", uriVO.getReviewVideoUpload());
            editor.putString(REVIEW_API_LIST + "_writablePurchaseProductCondition", uriVO.getWritablePurchaseProductCondition());
            editor.putString(REVIEW_API_LIST + "_reviewSearch", uriVO.getReviewSearch());
            editor.putString(REVIEW_API_LIST + "_reviewerProfileAndReviews", uriVO.getReviewerProfileAndReviews());
            // Any suffix added to this list needs a matching remove in the null branch above.
            editor.putString(REVIEW_API_LIST + "_demandReviewProducts", uriVO.getDemandReviewProducts());
        }

        // apply updates the in-memory preferences at once and writes to disk in the background
        // without reporting failure, so callers get no signal if the write is lost.
        editor.apply();
    }

}
