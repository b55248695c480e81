/*
 * MvpView contract for the above-the-fold accommodation section: each method hands one piece of
 * display data to the implementing view. Implementers must accept null wherever a parameter is
 * marked Nullable.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO;
import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceAccommodationData;
import com.telvilia.mobile.domain.travel.tdp.data.ReviewRatingAccommodationData;
import com.telvilia.mobile.domain.travel.tdp.review.vo.TravelBestProductReviewVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelWowCashBackSummaryVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelWowCashBackTextVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelBadgeImageVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

public interface TravelDetailAboveTheFoldAccommodationView extends MvpView {
    void updateBenefit(List<TravelBadgeImageVO> badgeImages);

    /**
     * The tag list may be null, so implementers need to handle it being absent.
     */
    void updateBenefitTag(@Nullable List<TagVO> tags, boolean flag);

    /**
     * Both review objects and the text may each be null independently, for example a first review
     * with no second one.
     */
    void updateBestProductReview(@Nullable TravelBestProductReviewVO travelBestProductReviewVO, @Nullable TravelBestProductReviewVO secondTravelBestProductReviewVO, @Nullable String text);

    void updateCashBackBadge(TravelWowCashBackTextVO travelWowCashBackTextVO, boolean flag);

    void updateCashBackSummary(TravelWowCashBackSummaryVO travelWowCashBackSummaryVO, boolean flag);

    void updatePriceInfo(DisplayPriceAccommodationData displayPriceAccommodationData, boolean flag);

    void updatePromotionInfo(List<String> promotions);

    void updateRatingInfo(ReviewRatingAccommodationData reviewRatingAccommodationData);

    /**
     * Takes five strings purely by position, so callers must pass them in the order the
     * implementation expects.
     */
    void updateTitleInfo(String firstText, String secondText, String thirdText, String fourthText, String fifthText);
}
