/*
 * Declares the callbacks a presenter uses to push above-the-fold content into its view, one method
 * per section: badges, best review, promotions, cash-back, guarantees, price, descriptions,
 * rating, title and unit price. TravelDetailAboveTheFoldLayout implements it and either binds each
 * section or hides it when the data is null or empty.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceData;
import com.telvilia.mobile.domain.travel.tdp.data.ReviewRatingData;
import com.telvilia.mobile.domain.travel.tdp.review.vo.TravelBestProductReviewVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelWowCashBackSummaryVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelWowCashBackTextVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelBadgeImageVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

public interface TravelDetailAboveTheFoldView extends MvpView {
    void updateBenefit(List<TravelBadgeImageVO> benefit);

    void updateBestProductReview(TravelBestProductReviewVO travelBestProductReviewVO);

    void updateBestPromotions(List<List<TravelTextAttributeVO>> bestPromotions);

    /**
     * The membership flag comes with the cash-back data so the badge can be rendered for that
     * state.
     */
    void updateCashBackBadge(TravelWowCashBackTextVO cashBackBadge, boolean isWowMember);

    void updateCashBackSummary(TravelWowCashBackSummaryVO cashBackSummary, boolean isWowMember);

    void updateGuaranteeMessages(List<List<TravelTextAttributeVO>> guaranteeMessages);

    /**
     * Called with a price that may be null; the implementation shown falls back to its non-widget
     * price view in that case.
     */
    void updatePriceInfo(DisplayPriceData displayPriceData, boolean isWowMember);

    void updateProductDescriptions(List<List<TravelTextAttributeVO>> productDescriptions);

    void updatePromotionInfo(List<List<TravelTextAttributeVO>> promotionText);

    /**
     * Null rating data means the rating section is hidden by the implementation shown.
     */
    void updateRatingInfo(ReviewRatingData ratingData);

    /**
     * Gets both the raw and sanitized title; the layout shown displays only the sanitized one,
     * along with the address text.
     */
    void updateTitleInfo(List<TravelTextAttributeVO> title, List<TravelTextAttributeVO> sanitizedTitle, List<TravelTextAttributeVO> addressDescription);

    void updateTopDescriptions(List<List<TravelTextAttributeVO>> topDescriptions);

    void updateUnitPriceDescriptions(List<List<TravelTextAttributeVO>> unitPriceDescriptions);
}
