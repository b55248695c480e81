/*
 * Orders the lounge entities by their natural ordering: the best review, the banner and the
 * reviewer rank. It then hands the sorted list to the model.
 */
package com.telvilia.mobile.domain.review.mvp.model.util;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.review.model.dto.ReviewLoungeEntityVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewLoungeVO;
import com.telvilia.mobile.domain.review.mvp.model.ReviewLoungeModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ReviewLoungeModelUtil {
    public static void sortLoungeEntities(@NonNull ReviewLoungeModel model, @NonNull ReviewLoungeVO reviewLoungeVO) {
        // Arrays.asList gives a fixed-size list of exactly three, so the model gets a list that
        // allows sorting and setting but not adding or removing.
        List<ReviewLoungeEntityVO> list = Arrays.asList(reviewLoungeVO.getBestReview(), reviewLoungeVO.getReviewBanner(), reviewLoungeVO.getReviewerRank());
        Collections.sort(list);
        model.setEntities(list);
    }
}
