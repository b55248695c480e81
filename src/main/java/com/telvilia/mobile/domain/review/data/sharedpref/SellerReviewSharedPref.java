/*
 * Persists the seller-review API URL set into shared preferences under keys made of
 * SELLER_REVIEW_API_LIST, an underscore and a field name, for example SELLER_REVIEW_API_LIST_like.
 * saveApiUrls either writes all eleven fields from the value object or, given null, removes the
 * same eleven keys. It then commits once, asynchronously.
 */
package com.telvilia.mobile.domain.review.data.sharedpref;

import android.content.SharedPreferences;

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPref;
import com.telvilia.mobile.common.dto.serviceinfo.SellerReviewUrisVO;

public class SellerReviewSharedPref extends BaseSharedPref {

    public static final String SELLER_REVIEW_API_LIST = "SELLER_REVIEW_API_LIST";
    public static final String REVIEW_WRITE_INTRO = "REVIEW_WRITE_INTRO";

    public static void saveApiUrls(SellerReviewUrisVO vo) {
        // All edits go through this one Editor, so the whole set of writes or removals lands in a
        // single apply.
        final SharedPreferences.Editor editor = getSharedPref().getPreferences().edit();

        // A null value object clears every stored URL, so readers then find no key instead of URLs
        // left over from an earlier save.
        if (vo == null) {
            editor.remove(SELLER_REVIEW_API_LIST + "_" + "writeTemplate");
            editor.remove(SELLER_REVIEW_API_LIST + "_" + "modifyTemplate");
            editor.remove(SELLER_REVIEW_API_LIST + "_" + "find");
            editor.remove(SELLER_REVIEW_API_LIST + "_" + "like");
            editor.remove(SELLER_REVIEW_API_LIST + "_" + "dislike");
            editor.remove(SELLER_REVIEW_API_LIST + "_" + "attachedImageList");
            editor.remove(SELLER_REVIEW_API_LIST + "_" + "save");
            editor.remove(SELLER_REVIEW_API_LIST + "_" + "evaluationRegistration");
            editor.remove(SELLER_REVIEW_API_LIST + "_" + "list");
            editor.remove(SELLER_REVIEW_API_LIST + "_" + "reviewSearch");
            editor.remove(SELLER_REVIEW_API_LIST + "_" + "sellerReviewWithProductReview");
        } else {
            // Under the SharedPreferences contract, putString with a null value removes that key,
            // so a field missing from vo clears only its own entry.
            editor.putString(SELLER_REVIEW_API_LIST + "_" + "writeTemplate", vo.getWriteTemplate());
            editor.putString(SELLER_REVIEW_API_LIST + "_" + "modifyTemplate", vo.getModifyTemplate());
            editor.putString(SELLER_REVIEW_API_LIST + "_" + "find", vo.getFind());
            editor.putString(SELLER_REVIEW_API_LIST + "_" + "like", vo.getLike());
            editor.putString(SELLER_REVIEW_API_LIST + "_" + "dislike", vo.getDislike());
            editor.putString(SELLER_REVIEW_API_LIST + "_" + "attachedImageList", vo.getAttachedImageList());
            editor.putString(SELLER_REVIEW_API_LIST + "_" + "save", vo.getSave());
            editor.putString(SELLER_REVIEW_API_LIST + "_" + "evaluationRegistration", vo.getEvaluationRegistration());
            editor.putString(SELLER_REVIEW_API_LIST + "_" + "list", vo.getList());
            editor.putString(SELLER_REVIEW_API_LIST + "_" + "reviewSearch", vo.getReviewSearch());
            editor.putString(SELLER_REVIEW_API_LIST + "_" + "sellerReviewWithProductReview", vo.getSellerReviewWithProductReview());
        }
        // apply updates the in-memory values at once and writes to disk in the background, and it
        // reports no success. A new key must go into both branches to keep writing and clearing in
        // step.
        editor.apply();
    }
}
