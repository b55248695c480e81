/*
 * Maps each review and seller-review API to the shared-preference key under which its URL is
 * stored, and builds the product-id lookup request from such a URL. loadUrlFromPref resolves a
 * ReviewUrlType to its stored URL string. requestProductIdInfo combines that URL with a
 * legacyProductId parameter and the caller's network process into an HttpRequestVO whose response
 * is read as JsonReviewProductIdInfoVO.
 */
package com.telvilia.mobile.domain.review.data.legacy.requeststep;

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewProductIdInfoVO;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.NetworkProcess;

import java.util.ArrayList;
import java.util.List;

public class ReviewNetworkRequests {
    /**
     * Each constant carries the preference key for one endpoint; keys start with REVIEW_API_LIST_,
     * or with SELLER_REVIEW_API_LIST_ for the seller entries. Several key suffixes differ from the
     * constant names, for example REVIEWER_RANK uses reviewerTop and ALARM_HISTORY_LIST uses
     * interactionHistoryList, so take keys from getPrefKey rather than deriving them from name().
     */
    public enum ReviewUrlType {
        PRODUCT_ID_INFO("REVIEW_API_LIST_productIdInfo"),
        WRITABLE_INFO("REVIEW_API_LIST_writableInfo"),
        WRITE_TEMPLATE("REVIEW_API_LIST_writeTemplate"),
        MODIFY_TEMPLATE("REVIEW_API_LIST_modifyTemplate"),
        FIND("REVIEW_API_LIST_find"),
        FIND_WITH_AD("REVIEW_API_LIST_findWithAd"),
        LIKE("REVIEW_API_LIST_like"),
        DELETE("REVIEW_API_LIST_delete"),
        SAVE("REVIEW_API_LIST_save"),
        COMMENT_SAVE("REVIEW_API_LIST_commentSave"),
        COMMENT_LIST("REVIEW_API_LIST_commentList"),
        COMMENT_DELETE("REVIEW_API_LIST_commentDelete"),
        FILE_UPLOAD_INFO("REVIEW_API_LIST_fileUploadInfo"),
        RATING_TOTAL_SUMMARY("REVIEW_API_LIST_ratingTotalSummary"),

        SURVEY_TOTAL_SUMMARY("REVIEW_API_LIST_surveyTotalSummary"),
        COUPANG_CHALLENGER_HELP("REVIEW_API_LIST_coupangChallengerHelpMessage"),
        DISLIKE("REVIEW_API_LIST_dislike"),
        ATTACHED_IMAGE_LIST("REVIEW_API_LIST_attachedImageList"),
        ATTACHED_IMAGE_LIST_WITH_AD("REVIEW_API_LIST_attachedImageListWithAd"),
        REVIEWER_PROFILE("REVIEW_API_LIST_reviewer"),
        REVIEWER_REVIEWS("REVIEW_API_LIST_reviewerReviews"),
        PROFILE_IMAGE_UPLOAD_URL("REVIEW_API_LIST_reviewerDisplayImageUpload"),
        PROFILE_IMAGE_RESET_URL("REVIEW_API_LIST_reviewerDisplayImageReset"), REVIEW_DDP_LIST("REVIEW_API_LIST_reviewDdpSlotList"),
        REVIEWER_PROFILE_WITH_WRITABLE_PRODUCT("REVIEW_API_LIST_reviewerWithWritableProducts"),
        REVIEWER_WRITABLE_PRODUCT("REVIEW_API_LIST_reviewerWritableProducts"),
        PRODUCT_COUPANG_SRL("REVIEW_API_LIST_reviewerPdpLink"),
        ADVENTURER_PRODUCT_LIST("REVIEW_API_LIST_adventurerProductList"),
        ALARM_HISTORY_LIST("REVIEW_API_LIST_interactionHistoryList"),
        ALARM_HISTORY_CHECK("REVIEW_API_LIST_interactionHistoryCheck"),
        DELETE_REVIEWABLE_PRODUCT("REVIEW_API_LIST_deleteReviewableProduct"),
        REVIEW_PRODUCT_WITH_CONDITION("REVIEW_API_LIST_reviewProductWithCondition"),
        REVIEW_PRODUCT_WITH_CONDITION_BULK("REVIEW_API_LIST_reviewProductWithConditionWithBulk"),
        REVIEW_HOME("REVIEW_API_LIST_reviewHome"),
        REVIEWER_RANK("REVIEW_API_LIST_reviewerTop"),
        REVIEW_ADVENTURER("REVIEW_API_LIST_reviewAdventurer"),
        REVIEWER_WRITTEN_REVIEWS("REVIEW_API_LIST_reviewerReviewsWithSellerReview"),
        REVIEW_SAVE_REVIEW_AND_SELLER("REVIEW_API_LIST_saveReviewAndPublishSellerReview"),
        DELETE_WITH_SELLER("REVIEW_API_LIST_deleteReviewWithSellerReview"),
        REVIEW_VIDEO_UPLOAD("REVIEW_API_LIST_reviewVideoUpload"),
        REVIEW_SELLER_PRODUCT_WITH_CONDITION("REVIEW_API_LIST_writablePurchaseProductCondition"),
        DEMAND_REVIEW_PRODUCTS("REVIEW_API_LIST_demandReviewProducts"),
        // 셀러리뷰
        SELLER_WRITE_TEMPLATE("SELLER_REVIEW_API_LIST_writeTemplate"),
        SELLER_MODIFY_TEMPLATE("SELLER_REVIEW_API_LIST_modifyTemplate"),
        SELLER_LIKE("SELLER_REVIEW_API_LIST_like"),
        SELLER_DISLIKE("SELLER_REVIEW_API_LIST_dislike"),
        SELLER_ATTACHED_IMAGE_LIST("SELLER_REVIEW_API_LIST_attachedImageList"),
        SELLER_SAVE("SELLER_REVIEW_API_LIST_save"),
        SELLER_LIST("SELLER_REVIEW_API_LIST_list"),
        SELLER_REVIEW_WITH_PRODUCT_REVIEW("SELLER_REVIEW_API_LIST_sellerReviewWithProductReview");

        /**
         * Set only by the constructor; the key string is the only data a constant carries.
         */
        private String prefKey;

        ReviewUrlType(String prefKey) {
            this.prefKey = prefKey;
        }

        public String getPrefKey() {
            return prefKey;
        }
    }

    /**
     * Returns null when type is null, or when the default shared-preference instance has no value
     * under the key, because null is passed as the default; otherwise callers get the stored
     * string as it is.
     */
    public static String loadUrlFromPref(ReviewUrlType type){
        String urlAddress = null;
        if(type != null){
            urlAddress = CoupangSharedPref.getDefaultInstance().getString(type.getPrefKey(), null);
        }
        return urlAddress;
    }

    public static HttpRequestVO requestProductIdInfo(NetworkUtilProvider networkUtilProvider, String legacyProductId, NetworkProcess networkProcess){
        List params = new ArrayList<>();
        // String.valueOf on a null String yields the text "null", so a null legacyProductId is
        // sent as legacyProductId=null rather than left out.
        params.add(new BasicNameValuePair("legacyProductId", String.valueOf(legacyProductId)));
        // The URL is null when nothing is stored under the PRODUCT_ID_INFO key, and it is passed
        // to the provider unchanged in that case.
        HttpRequestVO requestVO = networkUtilProvider.getHttpRequestVO(loadUrlFromPref(ReviewUrlType.PRODUCT_ID_INFO), JsonReviewProductIdInfoVO.class, false, false, params);
        // Attaches the caller's NetworkProcess to the built request before returning it.
        requestVO.setProcess(networkProcess);
        return requestVO;
    }

}
