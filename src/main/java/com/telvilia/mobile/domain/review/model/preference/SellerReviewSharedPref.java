/*
 * Persists the seller review API URIs from a SellerReviewUrisVO into shared preferences, one
 * string key per field under the SELLER_REVIEW_API_LIST prefix, or clears those keys when passed
 * null. Every change goes through one editor that is applied at the end.
 */
package com.telvilia.mobile.domain.review.model.preference;

import android.content.SharedPreferences;

import com.telvilia.mobile.common.dto.serviceinfo.SellerReviewUrisVO;
import com.telvilia.mobile.common.files.preference.BaseSharedPref;

public class SellerReviewSharedPref extends BaseSharedPref {
    /**
     * Keys are this prefix plus an underscore and a field name, for example
     * SELLER_REVIEW_API_LIST_save. Because the prefix differs, these keys stay distinct from
     * product review keys such as REVIEW_API_LIST_save.
     */
    public static final String SELLER_REVIEW_API_LIST = "SELLER_REVIEW_API_LIST";

    public static final String REVIEW_WRITE_INTRO = "REVIEW_WRITE_INTRO";

    /**
     * 판매자 리뷰 API LIST SharedPref로 관리. null 이면 저장된 목록을 삭제.
     * @param sellerReviewUrisVO 판매자 리뷰 API 목록
     */
    public static void saveSellerReviewApiList(SellerReviewUrisVO sellerReviewUrisVO) {
        SharedPreferences.Editor editor = getSharedPref().getPreferences().edit();
        // Null removes all 11 keys. The suffix set mirrors the put branch, so adding a URI means
        // editing both branches.
        if (sellerReviewUrisVO == null) {
            editor.remove(SELLER_REVIEW_API_LIST + "_writeTemplate");
            editor.remove(SELLER_REVIEW_API_LIST + "_modifyTemplate");
            editor.remove(SELLER_REVIEW_API_LIST + "_find");
            editor.remove(SELLER_REVIEW_API_LIST + "_like");
            editor.remove(SELLER_REVIEW_API_LIST + "_dislike");
            editor.remove(SELLER_REVIEW_API_LIST + "_attachedImageList");
            editor.remove(SELLER_REVIEW_API_LIST + "_save");
            editor.remove(SELLER_REVIEW_API_LIST + "_evaluationRegistration");
            editor.remove(SELLER_REVIEW_API_LIST + "_list");
            editor.remove(SELLER_REVIEW_API_LIST + "_reviewSearch");
            editor.remove(SELLER_REVIEW_API_LIST + "_sellerReviewWithProductReview");
        } else {
            // A null getter value makes putString remove that key rather than store null.
            editor.putString(SELLER_REVIEW_API_LIST + "_writeTemplate", sellerReviewUrisVO.getWriteTemplate());
            editor.putString(SELLER_REVIEW_API_LIST + "_modifyTemplate", sellerReviewUrisVO.getModifyTemplate());
            editor.putString(SELLER_REVIEW_API_LIST + "_find", sellerReviewUrisVO.getFind());
            editor.putString(SELLER_REVIEW_API_LIST + "_like", sellerReviewUrisVO.getLike());
            editor.putString(SELLER_REVIEW_API_LIST + "_dislike", sellerReviewUrisVO.getDislike());
            editor.putString(SELLER_REVIEW_API_LIST + "_attachedImageList", sellerReviewUrisVO.getAttachedImageList());
            editor.putString(SELLER_REVIEW_API_LIST + "_save", sellerReviewUrisVO.getSave());
            editor.putString(SELLER_REVIEW_API_LIST + "_evaluationRegistration", sellerReviewUrisVO.getEvaluationRegistration());
            editor.putString(SELLER_REVIEW_API_LIST + "_list", sellerReviewUrisVO.getList());
            editor.putString(SELLER_REVIEW_API_LIST + "_reviewSearch", sellerReviewUrisVO.getReviewSearch());
            editor.putString(SELLER_REVIEW_API_LIST + "_sellerReviewWithProductReview", sellerReviewUrisVO.getSellerReviewWithProductReview());
        }
        // apply() commits the batch in memory immediately and persists it asynchronously.
        editor.apply();
    }
}
