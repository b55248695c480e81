/*
 * Stores review-screen settings in shared preferences through the store returned by
 * getSharedPref() from BaseSharedPref. Each boolean flag has a static getter that reads its key
 * with a fixed default, and a setter that writes the caller's value under the same key.
 * saveReviewApiList copies the review API URI strings from a ReviewUrisVO into one key per field,
 * or removes all of those keys when given null, and batches every change in a single editor. The
 * class holds no state of its own, so a getter returns whatever the last setter or save stored
 * under that key.
 */
package com.telvilia.mobile.domain.review.model.preference;

import android.content.SharedPreferences;

import com.telvilia.mobile.common.dto.serviceinfo.ReviewUrisVO;
import com.telvilia.mobile.common.files.preference.BaseSharedPref;

/**
 * 설  명: 리뷰에서 사용하는 sharedPref 저장 클래스.
 */
public class ReviewSharedPref extends BaseSharedPref {
    /**
     * The key constants are the literal strings stored on the device, so changing a constant's
     * value, not just its name, leaves previously saved data under the old key where these methods
     * no longer find it.
     */
    public static final String NEW_REVIEW = "NEW_REVIEW";
    public static final String REVIEW_VIDEO_UPLOAD_3G_LTE_REMINDER = "REVIEW_VIDEO_ULOAD_3G_LTE_REMINDER";
    public static final String REVIEW_WRITE_EDUCATION = "REVIEW_WRITE_EDUCATION";
    public static final String REVIEW_SWIPE_ANIMATION_GUIDE = "REVIEW_SWIPE_ANIMATION_GUIDE";
    public static final String REVIEW_ATTRIBUTE_FILTER_GUIDE = "REVIEW_ATTRIBUTE_FILTER_GUIDE";
    public static final String REVIEW_WRITE_GUIDE = "REVIEW_WRITE_GUIDE";
    /**
     * Prefix for the API URI keys: saveReviewApiList appends an underscore and a field name, so
     * the find URI is stored under REVIEW_API_LIST_find, and any reader must build the key the
     * same way.
     */
    public static final String REVIEW_API_LIST = "REVIEW_API_LIST";
    public static final String REVIEW_ALARM_STATUS = "REVIEW_ALARM_STATUS";
    public static final String REVIEW_SEARCH_GUIDE = "REVIEW_SEARCH_GUIDE";

    /**
     * The default is true, unlike every other flag in this class, so the 3G/LTE reminder counts as
     * on until setVideoUpload3gLteReminder(false) has been stored.
     */
    public static boolean isVideoUpload3gLteReminder() {
        return getSharedPref().getBoolean(REVIEW_VIDEO_UPLOAD_3G_LTE_REMINDER, true);
    }

    public static void setVideoUpload3gLteReminder(final boolean checked) {
        getSharedPref().putBoolean(REVIEW_VIDEO_UPLOAD_3G_LTE_REMINDER, checked);
    }

    /**
     * Returns false while the key has never been written, so the education state counts as not
     * done until setWriteEducation(true) is called.
     */
    public static boolean isWriteEducation() {
        return getSharedPref().getBoolean(REVIEW_WRITE_EDUCATION, false);
    }

    public static void setWriteEducation(final boolean checked) {
        getSharedPref().putBoolean(REVIEW_WRITE_EDUCATION, checked);
    }

    /**
     * Like the other guide flags, this returns false for a missing key, so a fresh install or
     * cleared preferences reads as the guide not yet seen.
     */
    public static boolean isAttributeFilterGuide() {
        return getSharedPref().getBoolean(REVIEW_ATTRIBUTE_FILTER_GUIDE, false);
    }

    public static void setAttributeFilterGuide(final boolean checked) {
        getSharedPref().putBoolean(REVIEW_ATTRIBUTE_FILTER_GUIDE, checked);
    }

    public static boolean isSwipeAnimationGuide() {
        return getSharedPref().getBoolean(REVIEW_SWIPE_ANIMATION_GUIDE, false);
    }

    public static void setSwipeAnimationGuide(final boolean checked) {
        getSharedPref().putBoolean(REVIEW_SWIPE_ANIMATION_GUIDE, checked);
    }

    /**
     * Shares the false default, and the key REVIEW_WRITE_GUIDE, only with setWriteGuide below; no
     * other method here touches this key.
     */
    public static boolean isWriteGuide() {
        return getSharedPref().getBoolean(REVIEW_WRITE_GUIDE, false);
    }

    public static void setWriteGuide(final boolean checked) {
        getSharedPref().putBoolean(REVIEW_WRITE_GUIDE, checked);
    }

    /**
     * 상품 리뷰 API LIST SharedPref로 관리. null 이면 저장된 목록을 삭제.
     * @param reviewUrisVO 리뷰 API 목록
     */
    public static void saveReviewApiList(ReviewUrisVO reviewUrisVO) {
        // One editor collects every removal or write below, and the single apply() at the end
        // publishes them together, so readers never see part of an old list mixed with part of a
        // new one.
        SharedPreferences.Editor editor = getSharedPref().getPreferences().edit();
        // Null clears the whole list: each of the 45 suffixes removed here matches one written in
        // the else branch. A new URI field needs a line in both branches, or it will either
        // survive a clear or never be saved.
        if (reviewUrisVO == null) {
            editor.remove(REVIEW_API_LIST + "_productIdInfo");
            editor.remove(REVIEW_API_LIST + "_writableInfo");
            editor.remove(REVIEW_API_LIST + "_writeTemplate");
            editor.remove(REVIEW_API_LIST + "_modifyTemplate");
            editor.remove(REVIEW_API_LIST + "_find");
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
            editor.remove(REVIEW_API_LIST + "_demandReviewProducts");
        } else {
            // Each getter's value goes to REVIEW_API_LIST_<field>. If a getter returns null,
            // putString removes that key instead of storing null, so a null field leaves no stale
            // URI from an earlier save.
            editor.putString(REVIEW_API_LIST + "_productIdInfo", reviewUrisVO.getProductIdInfo());
            editor.putString(REVIEW_API_LIST + "_writableInfo", reviewUrisVO.getWritableInfo());
            editor.putString(REVIEW_API_LIST + "_writeTemplate", reviewUrisVO.getWriteTemplate());
            editor.putString(REVIEW_API_LIST + "_modifyTemplate", reviewUrisVO.getModifyTemplate());
            editor.putString(REVIEW_API_LIST + "_find", reviewUrisVO.getFind());
            editor.putString(REVIEW_API_LIST + "_like", reviewUrisVO.getLike());
            editor.putString(REVIEW_API_LIST + "_delete", reviewUrisVO.getDelete());
            editor.putString(REVIEW_API_LIST + "_save", reviewUrisVO.getSave());
            editor.putString(REVIEW_API_LIST + "_list", reviewUrisVO.getList());
            editor.putString(REVIEW_API_LIST + "_commentSave", reviewUrisVO.getCommentSave());
            editor.putString(REVIEW_API_LIST + "_commentList", reviewUrisVO.getCommentList());
            editor.putString(REVIEW_API_LIST + "_commentDelete", reviewUrisVO.getCommentDelete());
            editor.putString(REVIEW_API_LIST + "_fileUploadInfo", reviewUrisVO.getFileUploadInfo());
            editor.putString(REVIEW_API_LIST + "_ratingTotalSummary", reviewUrisVO.getRatingTotalSummary());
            editor.putString(REVIEW_API_LIST + "_surveyTotalSummary", reviewUrisVO.getSurveyTotalSummary());
            editor.putString(REVIEW_API_LIST + "_coupangChallengerHelpMessage", reviewUrisVO.getCoupangChallengerHelpMessage());
            editor.putString(REVIEW_API_LIST + "_dislike", reviewUrisVO.getDislike());
            editor.putString(REVIEW_API_LIST + "_attachedImageList", reviewUrisVO.getAttachedImageList());
            editor.putString(REVIEW_API_LIST + "_reviewerReviews", reviewUrisVO.getReviewerReviews());
            editor.putString(REVIEW_API_LIST + "_reviewer", reviewUrisVO.getReviewer());
            editor.putString(REVIEW_API_LIST + "_reviewerDisplayImageUpload", reviewUrisVO.getReviewerDisplayImageUpload());
            editor.putString(REVIEW_API_LIST + "_reviewerDisplayImageReset", reviewUrisVO.getReviewerDisplayImageReset());
            editor.putString(REVIEW_API_LIST + "_reviewDdpSlotList", reviewUrisVO.getReviewDdpSlotList());
            editor.putString(REVIEW_API_LIST + "_reviewerWritableProducts", reviewUrisVO.getReviewerWritableProducts());
            editor.putString(REVIEW_API_LIST + "_reviewerWithWritableProducts", reviewUrisVO.getReviewerWithWritableProducts());
            editor.putString(REVIEW_API_LIST + "_reviewerPdpLink", reviewUrisVO.getReviewerPdpLink());
            editor.putString(REVIEW_API_LIST + "_adventurerProductList", reviewUrisVO.getAdventurerProductList());
            editor.putString(REVIEW_API_LIST + "_interactionHistoryList", reviewUrisVO.getInteractionHistoryList());
            editor.putString(REVIEW_API_LIST + "_interactionHistoryCheck", reviewUrisVO.getInteractionHistoryCheck());
            editor.putString(REVIEW_API_LIST + "_deleteReviewableProduct", reviewUrisVO.getDeleteReviewableProduct());
            editor.putString(REVIEW_API_LIST + "_reviewProductWithCondition", reviewUrisVO.getReviewProductWithCondition());
            editor.putString(REVIEW_API_LIST + "_reviewHome", reviewUrisVO.getReviewHome());
            editor.putString(REVIEW_API_LIST + "_reviewAdventurer", reviewUrisVO.getReviewAdventurer());
            editor.putString(REVIEW_API_LIST + "_reviewerTop", reviewUrisVO.getReviewerTop());
            editor.putString(REVIEW_API_LIST + "_writingGuideline", reviewUrisVO.getWritingGuideline());
            editor.putString(REVIEW_API_LIST + "_writeGuideImages", reviewUrisVO.getWriteGuideImages());
            editor.putString(REVIEW_API_LIST + "_smartFilters", reviewUrisVO.getSmartFilters());
            editor.putString(REVIEW_API_LIST + "_reviewerReviewsWithSellerReview", reviewUrisVO.getReviewerReviewsWithSellerReview());
            editor.putString(REVIEW_API_LIST + "_saveReviewAndPublishSellerReview", reviewUrisVO.getSaveReviewAndPublishSellerReview());
            editor.putString(REVIEW_API_LIST + "_deleteReviewWithSellerReview", reviewUrisVO.getDeleteReviewWithSellerReview());
            editor.putString(REVIEW_API_LIST + "_reviewVideoUpload", reviewUrisVO.getReviewVideoUpload());
            editor.putString(REVIEW_API_LIST + "_writablePurchaseProductCondition", reviewUrisVO.getWritablePurchaseProductCondition());
            editor.putString(REVIEW_API_LIST + "_reviewSearch", reviewUrisVO.getReviewSearch());
            editor.putString(REVIEW_API_LIST + "_reviewerProfileAndReviews", reviewUrisVO.getReviewerProfileAndReviews());
            editor.putString(REVIEW_API_LIST + "_demandReviewProducts", reviewUrisVO.getDemandReviewProducts());
        }
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background without returning a result, so callers cannot tell whether the save reached
        // storage.
        editor.apply();
    }

}
