package com.telvilia.mobile.domain.review.mvp.interactor.logging;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.review.common.ReviewConstants.ReviewTarget;
import com.telvilia.mobile.domain.review.model.dto.ReviewStayTimeVO;
import com.telvilia.mobile.domain.review.schema.ReviewPressBackKeyClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewListBottomWriteClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewListFilterResetClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewListImageSummaryClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewListKeywordFilterClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewListMediaItemClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewListPageView;
import com.telvilia.mobile.domain.review.schema.ReviewReviewListProductClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewListProductReviewTimeImpression;
import com.telvilia.mobile.domain.review.schema.ReviewReviewListRatingChartFoldClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewListRatingFilterClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewListReportClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewListReviewerClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewListSmartFilterClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewListSortByLatestClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewListSortByRecommendationClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewListSurveySummaryFoldClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewListUsefulNegativeClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewListUsefulPositiveClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewListWritePopupOkClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewVideoPlayerStatusImpression;
import com.telvilia.mobile.domain.review.schema.ReviewSdpBtfReviewWidgetFooterClick;
import com.telvilia.mobile.domain.review.schema.ReviewSdpBtfReviewWidgetHeaderClick;
import com.telvilia.mobile.domain.review.schema.ReviewSdpBtfReviewWidgetProductSummaryClick;
import com.telvilia.mobile.domain.review.schema.ReviewSdpBtfReviewWidgetSearchFilterClick;
import com.telvilia.mobile.domain.review.schema.ReviewSdpBtfReviewWidgetSellerSummaryClick;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;
import com.telvilia.mobile.foundation.util.StringUtil;

/**
 * Sends click, impression and page-view events for the product review list and its SDP review
 * widget. Most events also carry the referrer store's current URL as the "currentView" extra.
 * Methods are static and return nothing. They throw only where a numeric string argument cannot be
 * parsed.
 */
public class ReviewProductReviewListLogInteractor extends ReviewBaseLogInteractor {

    /**
     * 설문 요약 접기/펼치기 클릭
     */
    public static void logSurveySummaryFoldClick(final String productId, final boolean isFolded, final ReviewTarget reviewTarget) {
        // The target code comes from getTargetCode. The same conversion is used for every event in
        // this class that has a reviewType field.
        logEvent(ReviewReviewListSurveySummaryFoldClick.newBuilder()
                .setProductId(StringUtil.isNotEmpty(productId) ? productId : "0")
                .setFold(isFolded)
                .setReviewType(getTargetCode(reviewTarget))
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    /**
     * 리뷰 작성 팝업 확인 버튼 클릭
     */
    public static void logWritePopupOkClick(final String productId) {
        logEvent(ReviewReviewListWritePopupOkClick.newBuilder()
                .setProductId(productId)
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build()
        );
    }

    /**
     * 상품 리뷰 리스트 체류 시간 노출 로그
     */
    public static void logProductReviewTimeImpression(final ReviewStayTimeVO stayTimeVO) {
        if (stayTimeVO == null) {
            return;
        }
        // This goes straight through FluentLogger instead of logEvent, and it adds no
        // "currentView" extra.
        FluentLogger.getInstance()
                .withData(ReviewReviewListProductReviewTimeImpression.newBuilder()
                        .setProductId(StringUtil.isNotEmpty(stayTimeVO.getProductId()) ? stayTimeVO.getProductId() : "0")
                        .setVendorId(StringUtil.isNotEmpty(stayTimeVO.getVendorId()) ? stayTimeVO.getVendorId() : "0")
                        .setNumOfReview(stayTimeVO.getNumOfReview())
                        .setRating(stayTimeVO.getRating())
                        .setDuration(System.currentTimeMillis() - stayTimeVO.getTimeStarted())
                        .build())
                .log();
    }

    /**
     *
     * @param reviewId 동영상으로 촬영된 리뷰의 아이디
     */
    public static void logVideoPlayerPlayImpression(final String reviewId) {
        logEvent(ReviewReviewVideoPlayerStatusImpression.newBuilder()
                .setReviewId(reviewId)
                .setMode("play")
                .build());
    }

    /**
     *
     * @param reviewId 동영상으로 촬영된 리뷰의 아이디
     */
    public static void logVideoPlayerStopImpression(final String reviewId) {
        logEvent(ReviewReviewVideoPlayerStatusImpression.newBuilder()
                .setReviewId(reviewId)
                .setMode("stop")
                .build());
    }

    /**
     *
     * @param productId 리뷰 정보가 표시되는 상품 ID
     * @param reviewTarget Application 에서 한건의 Review 가 위치한 정책의 주소
     */
    public static void logPageView(final String productId, final ReviewTarget reviewTarget) {
        saveReferrer(loadString(R.string.review_list_renewal_page));
        logEvent(ReviewReviewListPageView.newBuilder().setProductId(productId).setReviewType(getTargetCode(reviewTarget)).build());
    }

    /**
     * 뒤로가기 키 클릭
     */
    public static void logBackKeyClick() {
        logEvent(ReviewPressBackKeyClick.builder()
                .setPageName(ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl().replace("/", ""))
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl()).build()
        );
    }

    /**
     * 하단 리뷰 작성 클릭
     *
     * @param productId 리뷰 정보가 표시되는 상품 ID
     */
    public static void logBottomWriteClick(final String productId) {
        logEvent(ReviewReviewListBottomWriteClick.newBuilder().setProductId(productId)
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build()
        );
    }

    /**
     * 상품 정보 제공 고객의 도움이 되었습니까? 선택 로그
     *
     * @param isPositive  긍정 / 부정
     * @param productId   리뷰 정보가 표시되는 상품 ID
     * @param reviewId    하나의 리뷰 아이디
     * @param rank        리뷰 정렬 순서
     * @param totalCount  응답 갯수
     * @param reviewTarget Application 에서 한건의 Review 가 위치한 정책의 주소
     */
    public static void logUsefulClick(final boolean isPositive, final String productId, final String reviewId, final String rank, final String totalCount
            , final ReviewTarget reviewTarget) {
        if (isPositive) {
            logEvent(ReviewReviewListUsefulPositiveClick.newBuilder().setReviewId(reviewId).setProductId(productId).setRank(Long.parseLong(rank)).setTotalCount(Long.parseLong(totalCount))
                    .setReviewType(getTargetCode(reviewTarget))
                    .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                    .build());
        } else {
            logEvent(ReviewReviewListUsefulNegativeClick.newBuilder().setReviewId(reviewId).setProductId(productId).setRank(Long.parseLong(rank)).setTotalCount(Long.parseLong(totalCount))
                    .setReviewType(getTargetCode(reviewTarget))
                    .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                    .build());
        }
    }

    /**
     * 이미지 요약 클릭
     *
     * @param productId 리뷰 정보가 표시되는 상품 ID
     * @param reviewTarget Application 에서 한건의 Review 가 위치한 정책의 주소
     */
    public static void logImageSummaryClick(final String productId, final ReviewTarget reviewTarget) {
        logEvent(ReviewReviewListImageSummaryClick.newBuilder()
                .setProductId(StringUtil.isNotEmpty(productId) ? productId : "0")
                .setReviewType(getTargetCode(reviewTarget))
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    /**
     * SDP 리뷰 위젯 하단 클릭
     *
     * @param productId 상품 ID
     */
    public static void logSdpWidgetFooterClick(final String productId) {
        logEvent(ReviewSdpBtfReviewWidgetFooterClick.newBuilder().setProductId(productId)
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    /**
     * SDP 리뷰 위젯 헤더 클릭
     *
     * @param productId 상품 ID
     */
    public static void logSdpWidgetHeaderClick(final String productId) {
        logEvent(ReviewSdpBtfReviewWidgetHeaderClick.newBuilder().setProductId(productId)
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    /**
     * SDP 리뷰 위젯 상품 요약 클릭
     *
     * @param productId 상품 ID
     */
    public static void logSdpWidgetProductSummaryClick(final String productId) {
        logEvent(ReviewSdpBtfReviewWidgetProductSummaryClick.newBuilder().setProductId(productId)
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    /**
     * SDP 리뷰 위젯 판매자 요약클릭
     *
     * @param productId 상품 ID
     */
    public static void logSdpWidgetSellerSummaryClick(final String productId) {
        logEvent(ReviewSdpBtfReviewWidgetSellerSummaryClick.builder().setProductId(productId)
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    /**
     * 리뷰 내 상품 바로가기 클릭
     *
     * @param productId 리뷰 정보가 표시되는 상품 ID
     * @param vendorItemId 리뷰 정보가 표시되는 상품 옵션 ID
     * @param reviewId 하나의 리뷰 아이디
     *
     */
    public static void logProductClick(final String productId, final String vendorItemId, final String reviewId) {
        logEvent(
                ReviewReviewListProductClick.newBuilder()
                        .setProductId(productId)
                        .setReviewId(reviewId)
                        .setVendorItemId(vendorItemId)
                        .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                        .build());
    }

    /**
     * 별점순 필터링
     *
     * @param productId 리뷰 정보가 표시되는 상품 ID
     * @param rating 평점
     * @param reviewTarget Application 에서 한건의 Review 가 위치한 정책의 주소
     */
    public static void logRatingFilterClick(final String productId, final String rating, final ReviewTarget reviewTarget) {
        logEvent(
                ReviewReviewListRatingFilterClick.newBuilder()
                        .setProductId(productId)
                        .setRating(StringUtil.isNotEmpty(rating) ? Long.parseLong(rating) : 0L)
                        .setReviewType(getTargetCode(reviewTarget))
                        .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                        .build()
        );
    }

    /**
     * 별점 차트 접기/펼치기 클릭
     */
    public static void logRatingChartFoldClick(final String productId, final boolean isFolded, final ReviewTarget reviewTarget) {
        logEvent(ReviewReviewListRatingChartFoldClick.newBuilder()
                .setProductId(StringUtil.isNotEmpty(productId) ? productId : "0")
                .setFold(isFolded)
                .setReviewType(getTargetCode(reviewTarget))
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    /**
     * Logs a report click with a null review target, which is passed to getTargetCode as is.
     */
    public static void logDefaultReportClick() {
        logReportClick(null);
    }

    /**
     * 신고하기 클릭
     *
     * @param reviewTarget Application 에서 한건의 Review 가 위치한 정책의 주소
     */
    public static void logReportClick(final ReviewTarget reviewTarget) {
        logEvent(ReviewReviewListReportClick.newBuilder()
                .setReviewType(getTargetCode(reviewTarget))
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    /**
     * 리뷰어 클릭
     */
    public static void logReviewerClick(final String productId) {
        logEvent(ReviewReviewListReviewerClick.newBuilder()
                .setProductId(productId)
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    /**
     * SDP 리뷰 위젯 검색 필터 클릭
     *
     * @param productId 리뷰 정보가 표시되는 상품 ID
     * @param searchKeyword 검색단어
     */
    public static void logSdpWidgetSearchFilterClick(final String productId, final String searchKeyword) {
        // searchKeyword is sent as given. Empty or null values are not filtered here.
        ReviewSdpBtfReviewWidgetSearchFilterClick.Builder builder = ReviewSdpBtfReviewWidgetSearchFilterClick.newBuilder();
        logEvent(builder.setProductId(productId)
                .setSearchKeyword(searchKeyword)
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    /**
     * 필터 초기화 클릭
     *
     * @param productId 리뷰 정보가 표시되는 상품 ID
     * @param reviewTarget   Application 에서 한건의 Review 가 위치한 정책의 주소
     */
    public static void logFilterResetClick(final String productId, final ReviewTarget reviewTarget) {
        logEvent(ReviewReviewListFilterResetClick.newBuilder()
                .setProductId(productId)
                .setReviewType(getTargetCode(reviewTarget))
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    /**
     * 스마트 필터 클릭
     *
     * @param productId 리뷰 정보가 표시되는 상품 ID
     * @param reviewTarget Application 에서 한건의 Review 가 위치한 정책의 주소
     */
    public static void logSmartFilterClick(final String productId, final ReviewTarget reviewTarget) {
        logEvent(
                ReviewReviewListSmartFilterClick.newBuilder()
                        .setProductId(StringUtil.isNotEmpty(productId) ? productId : "0")
                        .setReviewType(getTargetCode(reviewTarget))
                        .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                        .build()
        );
    }

    /**
     * 키워드 클릭
     *
     * @param productId 리뷰 정보가 표시되는 상품 ID
     * @param query         키워드
     * @param reviewTarget        Application 에서 한건의 Review 가 위치한 정책의 주소
     */
    public static void logKeywordFilterClick(final String productId, final String query, final ReviewTarget reviewTarget) {
        logEvent(ReviewReviewListKeywordFilterClick.newBuilder()
                .setProductId(productId)
                .setQuery(query)
                .setReviewType(getTargetCode(reviewTarget))
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    /**
     * 최신순 필터링
     *
     * @param productId 리뷰 정보가 표시되는 상품 ID
     * @param reviewTarget   Application 에서 한건의 Review 가 위치한 정책의 주소
     */
    public static void logSortByLatestClick(final String productId, final ReviewTarget reviewTarget) {
        logEvent(
                ReviewReviewListSortByLatestClick.newBuilder()
                        .setProductId(StringUtil.isNotEmpty(productId) ? productId : "0")
                        .setReviewType(getTargetCode(reviewTarget))
                        .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                        .build()
        );
    }

    /**
     * 추천순 필터링
     *
     * @param productId 리뷰 정보가 표시되는 상품 ID
     * @param reviewTarget   Application 에서 한건의 Review 가 위치한 정책의 주소
     */
    public static void logSortByRecommendationClick(final String productId, final ReviewTarget reviewTarget) {
        logEvent(
                ReviewReviewListSortByRecommendationClick.newBuilder()
                        .setProductId(StringUtil.isNotEmpty(productId) ? productId : "0")
                        .setReviewType(getTargetCode(reviewTarget))
                        .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                        .build()
        );
    }

    /**
     * 이미지 또는 영상 썸네일 클릭
     *
     * @param itemIndex 클릭한 이미지 및 영상의 Index(0-n)
     * @param mediaType 클릭한 이미지 및 영상의 타입
     * @param reviewTarget   Application 에서 한건의 Review 가 위치한 정책의 주소
     */
    public static void logMediaItemClick(final String itemIndex, final String mediaType, final ReviewTarget reviewTarget) {
        logEvent(
                ReviewReviewListMediaItemClick.newBuilder()
                        .setItemIndex(Long.parseLong(itemIndex))
                        .setMediaType(mediaType)
                        .setReviewType(getTargetCode(reviewTarget))
                        .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                        .build()
        );
    }
}
