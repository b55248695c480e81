/*
 * Declares the logging surface of the product review list: clicks on tabs, products, ratings,
 * filters, keywords, reports and write buttons, page and impression views, stay time, the back
 * key, and TTI timing. It also exposes the TrackingAction used by list tracking, the TtiLogger,
 * and a list of network interceptors. It carries an empty DefaultImpls, so implementers define
 * every method themselves.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.common.dto.logging.LoggingItemVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.dto.ReviewStayTimeVO;
import com.telvilia.mobile.domain.review.presentation.model.PageInfo;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductReviewListLogger {
    void logOnClickBottomWrite(@NotNull String pageName);

    /**
     * ReviewProductsView 상단 탭바 클릭 이벤트 로깅
     */
    void logOnClickPdpHeader(@NotNull String pageName);

    /**
     * ReviewProductsView 하단 탭바 클릭 이벤트 로깅
     */
    void logOnClickPdpFooter(@NotNull String pageName);

    /**
     * ReviewProductsView SurveyView 클릭 이벤트 로깅
     */
    void logOnClickPdpProductSurvey(@NotNull String pageName);

    /***
     * ReviewProductsView 상품 클릭 이벤트 로깅
     */
    void logOnClickProduct(@NotNull String productId, @NotNull String vendorItemId, @NotNull String itemId);

    /**
     * productId is required, while value and rating may be null.
     */
    void logOnClickPopupClose(@NotNull String productId, @Nullable Long value, @Nullable String rating);

    void logOnClickRatingBar(@NotNull String productId, @Nullable String rating, @Nullable ReviewConstants.ReviewTarget reviewTarget);

    void logOnClickDialogConfirm();

    void logOnAddToCartSnackBarActionClick();

    void logOnAddToCartSnackBarImpression();

    /**
     * 상품 섬네일 클릭 이벤트
     */
    void logOnClickAttachedImage();

    /***
     * 상품 리뷰 초기 화면 ( 정적 페이지 ) 이벤트 로깅
     */
    void logOnView(@NotNull String linkerCode, @Nullable ReviewConstants.ReviewTarget reviewTarget, @NotNull String productId, @Nullable String vendorItemId, @Nullable String categoryCode, @Nullable String couponRegistered, @Nullable String couponMissing, @Nullable String isLogin, @Nullable String offerCoupon);

    /**
     * set Start Latency Logger
     */
    void logOnViewCreated();

    /**
     * ReviewProductListFragment 리뷰 리스트 visible 로깅
     */
    void logOnImpressionReviewListPage(@Nullable LoggingVO value);

    /**
     * 도움 안돼요, 도움돼요 클릭 이벤트
     */
    void logOnClickHelpful(boolean isHelpFull,
                           @NotNull String productId,
                           @NotNull String reviewId,
                           @NotNull String sdpVisitKey,
                           @NotNull String reviewContent,
                           @Nullable ReviewConstants.ReviewTarget reviewTarget
    );

    /**
     * 디바이스 back key pressed event 시 발생
     */
    void logOnBackKey();

    /**
     * Like the other filter and summary clicks, the review target may be null, so implementers
     * must handle a null target.
     */
    void logOnClickSeeAll(@NotNull String productId, @Nullable ReviewConstants.ReviewTarget reviewTarget);

    /**
     * range is a boxed Integer and may be null, unlike the primitive long index parameters of the
     * impression calls.
     */
    void logOnClickImageSummary(@NotNull String productId, @Nullable ReviewConstants.ReviewTarget reviewTarget, @Nullable Integer range, @Nullable String isDemandReview, @Nullable String vendorId);

    void logOnClickSmartFilter(@NotNull String productId, @Nullable ReviewConstants.ReviewTarget reviewTarget, @Nullable String filterType);

    void logOnClickSmartFilterKeyword(@NotNull String productId, @NotNull String keyword, @Nullable ReviewConstants.ReviewTarget reviewTarget);

    void logOnClickReport(@Nullable ReviewConstants.ReviewTarget reviewTarget);

    /**
     * 리뷰 작성자의 프로필 클릭 시 로깅
     */
    void logOnClickReviewer(@NotNull String authorId, @NotNull String productId);

    /**
     * 리뷰 작성 시작 클릭 시 로깅
     */
    void logOnClickWrite(@NotNull String productId, @Nullable Long reviewCount, @Nullable String popularBrand);

    void logOnClickSearchKeyword(@NotNull String productId, @Nullable String keywordType);

    void logOnReviewSubmission(@Nullable final Long value, @Nullable final String productId, @Nullable final String pageLinkerCode);

    /**
     * index is a primitive int and always present, while the review, visit and category ids are
     * nullable.
     */
    void logOnReviewSubmitButtonClick(@Nullable final Long reviewId, @Nullable final Long sdpVisitKey, @Nullable final Long categoryCode, final int index);

    /**
     * trackStoredItems and trackVisibleItems both accept a null PageInfo; trackVisibleItems also
     * takes the adapter and the on-screen positions, each of which may be null.
     */
    void trackStoredItems(@Nullable PageInfo impressionLoggerReviewListHolder);

    void trackVisibleItems(@Nullable ReviewListLogProvider adapter,
                           @Nullable List<Integer> positions,
                           @Nullable PageInfo impressionLoggerReviewListHolder);

    /**
     * May return null, so callers must check before passing the action on.
     */
    @Nullable
    TrackingActionHolder.TrackingAction getTrackingAction();

    void logOnStop();

    /**
     * starKey is a plain int, required even when loggingVO is null.
     */
    void logOneClickReviewStarRating(@Nullable LoggingVO loggingVO, int starKey);

    void logOnStayTime(@Nullable ReviewStayTimeVO reviewStayTimeVO);

    /**
     * The three booleans are required flags, while the product, click index and vendor item ids
     * are nullable; linkerCode and itemId must not be null.
     */
    void logOnReviewItemImpression(@Nullable final Long productId, @Nullable final Long clickIndex, @Nullable final Long vendorItemId, @NotNull String linkerCode, @NotNull String itemId, boolean reviewExist, boolean isDemandedProduct, boolean reviewBtnActive);

    /**
     * index is a primitive long, so every smart-filter impression carries a position even when
     * keywordType is null.
     */
    void logOnReviewReviewListSmartFilterImpression(@NotNull String productId, @Nullable String keywordType, long index);

    void logOnReviewReviewListSmartFilterKeywordImpression(@NotNull String productId, @Nullable String keywordType, final long index);

    /**
     * 썸네일 이미지로딩이 끝났을 시 TTI Logger 이벤트를 수집한다.
     */
    void logSummitAddImageLoadTTILogger();

    /**
     * TTI Logger 추출
     */
    @NotNull TtiLogger getTtiLogger();

    /**
     * Both exposure tracking and ad impression tracking accept null input.
     */
    void doExposureTracking(@Nullable LoggingVO loggingVO);

    void doAdzerkImpressionTracking(@Nullable List<? extends LoggingItemVO> list);

    /**
     * Takes no page name, unlike the best-review and alarm-history loggers, whose initTTILogger
     * takes one.
     */
    void initTTILogger();

    /**
     * Declared non-null, so callers can iterate it without a null check.
     */
    @NotNull
    List<Interceptor<?>> getInterceptorList();

    /**
     * Empty: no default bodies exist, so every implementer must define all methods.
     */
    final class DefaultImpls {}
}
