/*
 * Turns user actions on the review search screen into analytics events. Each static method builds
 * one schema object with its builder, fills the fields from its arguments and hands it to
 * logEvent, inherited from ReviewBaseLogInteractor. Most click events also attach a "currentView"
 * extra, read from the REFERRER_STORE module at call time. logPageView is the only method that
 * writes state: it saves the search page's referrer string before sending its page-view event.
 * Counts that arrive as text are converted to longs here.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.review.schema.ReviewReviewSearchGnbSearchClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewSearchImageClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewSearchInputKeywordEnterClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewSearchPageView;
import com.telvilia.mobile.domain.review.schema.ReviewReviewSearchProductClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewSearchReportClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewSearchReviewerClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewSearchUsefulClick;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;
import com.telvilia.mobile.foundation.util.StringUtil;

public class ReviewSearchLogInteractor extends ReviewBaseLogInteractor {
    /**
     * All logging methods are static, so callers use the class directly and need no instance from
     * this constructor.
     */
    public ReviewSearchLogInteractor() {
    }

    /**
     * 리뷰 검색에서 도움이 되었습니까? 선택 로그
     *
     * @param isPositive  긍정 / 부정
     * @param productId   리뷰 정보가 표시되는 상품 ID
     * @param reviewId    하나의 리뷰 아이디
     * @param rank        리뷰 정렬 순서
     * @param totalCount  응답 갯수
     */
    public static void logUsefulClick(final boolean isPositive, final String productId, final String reviewId, final int rank, final String totalCount) {
        // Positive and negative votes share one event type and are told apart by the positive
        // flag. totalCount falls back to 0 when StringUtil.isEmpty reports it empty, so "" gives 0
        // and "37" gives 37. Non-numeric text such as "n/a" makes Long.parseLong throw
        // NumberFormatException before anything is logged. rank is already an int and goes in
        // unchanged.
        logEvent(ReviewReviewSearchUsefulClick.newBuilder()
                .setPositive(isPositive)
                .setReviewId(reviewId)
                .setProductId(productId)
                .setRank(rank)
                .setTotalCount(StringUtil.isEmpty(totalCount) ? 0 : Long.parseLong(totalCount))
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    /**
     * 검색 키워드 입력 완료 클릭
     *
     * @param query 검색 키워드
     */
    public static void logInputKeywordEnterClick(final String query) {
        logEvent(ReviewReviewSearchInputKeywordEnterClick.newBuilder().setQuery(query)
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    /**
     * 신규 리뷰 검색에서 리뷰 내 상품 바로가기 클릭
     *
     * @param productId 리뷰 정보가 표시되는 상품 ID
     */
    public static void logProductClick(final String productId, final String vendorItemId, final String reviewId) {
        logEvent(ReviewReviewSearchProductClick
                .newBuilder()
                .setProductId(productId)
                .setReviewId(reviewId)
                .setVendorItemId(vendorItemId)
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    /**
     * 신규 리뷰 검색에서 이미지 클릭
     *
     * @param query 검색 키워드
     */
    public static void logImageClick(final String query) {
        // An empty query ends the call early, so an image click with no keyword produces no event
        // at all.
        if(StringUtil.isEmpty(query)){
            return;
        }
        logEvent(ReviewReviewSearchImageClick.newBuilder()
                .setQuery(query)
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    /**
     * 신고하기 클릭
     */
    public static void logReportClick() {
        logEvent(ReviewReviewSearchReportClick.newBuilder()
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    /**
     * 상품리뷰어 클릭
     */
    public static void logReviewerClick() {
        logEvent(ReviewReviewSearchReviewerClick.newBuilder()
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    /**
     * 리뷰 검색에서 검색 GNB 클릭
     */
    public static void logGnbSearchClick() {
        logEvent(ReviewReviewSearchGnbSearchClick.newBuilder()
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    /**
     * 리뷰 검색 페이지 뷰
     */
    public static void logPageView() {
        // The referrer is saved before the page-view event is built and logged, and the two calls
        // stay in that order.
        saveReferrer(loadString(R.string.review_search_page));
        logEvent(ReviewReviewSearchPageView.newBuilder().build());
    }
}
