/*
 * Turns review-list and product-page review widget interactions into analytics events. Each method
 * fills the matching schema builder from its arguments and hands the built model to the inherited
 * sendSchemaModel; the stay-time impression is the exception and goes straight through
 * FluentLogger. Numeric arguments arrive as strings and are parsed here, and each method maps
 * empty values to its own fallback of 0, -1 or null. Most click events also attach the referrer
 * store's current tracking referrer under the "currentView" extra. Review targets become either a
 * code via getTargetCode or a schema-specific enum via findTargetEnum.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.dto.ReviewStayTimeVO;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewPressBackKeyClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewListBottomWriteClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewListFilterResetClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewListImageSummaryClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewListKeywordFilterClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewListMediaItemClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewListPageView;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewListProductClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewListProductReviewTimeImpression;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewListRatingChartFoldClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewListRatingFilterClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewListReportClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewListReviewerClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewListSmartFilterClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewListSortByLatestClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewListSortByRecommendationClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewListSurveySummaryFoldClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewListUsefulNegativeClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewListUsefulPositiveClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewListWritePopupOkClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewVideoPlayerStatusImpression;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewSdpBtfReviewWidgetFooterClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewSdpBtfReviewWidgetHeaderClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewSdpBtfReviewWidgetProductSummaryClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewSdpBtfReviewWidgetSearchFilterClick;
import com.telvilia.mobile.foundation.util.StringUtil;

public class ReviewProductReviewListLogInteractor extends ReviewBaseLogInteractor {

    public ReviewProductReviewListLogInteractor(ReferrerStore referrerStore) {
        super(referrerStore);
    }

    /**
     * str is parsed with no emptiness check, so it must be a decimal long or Long.parseLong throws
     * NumberFormatException and nothing is sent. Empty product and review ids become 0, while an
     * empty vendor item id and a null catecode2 become -1. For example, str3 "" and num null give
     * productId 0 and catecode2 -1. The review type is looked up in this schema's own ReviewType
     * enum.
     */
    public void logMediaItemClick(String str, String str2, ReviewConstants.ReviewTarget reviewTarget, String str3, String str4, String str5, Integer num, String str6, String str7) {
        ReviewReviewListMediaItemClick.ReviewType reviewType = (ReviewReviewListMediaItemClick.ReviewType) findTargetEnum(ReviewReviewListMediaItemClick.ReviewType.class, reviewTarget);
        sendSchemaModel(new ReviewReviewListMediaItemClick.Builder(ReviewReviewListMediaItemClick.Domain.REVIEW, ReviewReviewListMediaItemClick.PageName.REVIEW_LIST_RENEWAL_PAGE, Long.valueOf(Long.parseLong(str)), str2, reviewType).setProductId(StringUtil.isNotEmpty(str3) ? Long.parseLong(str3) : 0).setReviewId(StringUtil.isNotEmpty(str4) ? Long.parseLong(str4) : 0).setImageId(str5).setVendorItemId(StringUtil.isNotEmpty(str6) ? Long.parseLong(str6) : -1).setSdpVisitKey(str7).setCatecode2(num != null ? (long) num.intValue() : -1).putExtra("currentView", this.referrerStore.getTrackingReferrer()).build());
    }

    /**
     * When StringUtil.isNotEmpty is false for the product id, "0" is sent instead; z is recorded
     * as the folded flag.
     */
    public void logSurveySummaryFoldClick(String str, boolean z, ReviewConstants.ReviewTarget reviewTarget) {
        sendSchemaModel(ReviewReviewListSurveySummaryFoldClick.newBuilder().setProductId(!StringUtil.isNotEmpty(str) ? "0" : str).setFolded(z).setReviewType(getTargetCode(reviewTarget)).putExtra("currentView", this.referrerStore.getTrackingReferrer()).build());
    }

    /**
     * str goes to the builder constructor, and the vendor item id and visit key are handed to the
     * builder unchanged.
     */
    public void logWritePopupOkClick(String str, Long l, String str2) {
        ReviewReviewListWritePopupOkClick.Builder builder = new ReviewReviewListWritePopupOkClick.Builder(str);
        builder.putExtra("currentView", this.referrerStore.getTrackingReferrer());
        builder.setVendorItemId(l);
        builder.setSdpVisitKey(str2);
        sendSchemaModel(builder.build());
    }

    /**
     * A null value sends nothing. Stay time is the current wall-clock time minus getTimeStarted,
     * so that start must be in epoch milliseconds; a start of 1,000 read at 4,500 logs 3,500.
     * Empty product or vendor ids become "0". The event is built and sent directly with
     * FluentLogger rather than through sendSchemaModel, and it carries no currentView extra.
     */
    public void logProductReviewTimeImpression(ReviewStayTimeVO reviewStayTimeVO) {
        if (reviewStayTimeVO != null) {
            FluentLogger.createEventBuilder().withSchema(ReviewReviewListProductReviewTimeImpression.newBuilder().setProductId(StringUtil.isNotEmpty(reviewStayTimeVO.getProductId()) ? reviewStayTimeVO.getProductId() : "0").setVendorId(StringUtil.isNotEmpty(reviewStayTimeVO.getVendorId()) ? reviewStayTimeVO.getVendorId() : "0").setNumOfReview((long) reviewStayTimeVO.getNumOfReview()).setRating(reviewStayTimeVO.getRating()).setStayTime(System.currentTimeMillis() - reviewStayTimeVO.getTimeStarted()).build()).send();
        }
    }

    /**
     * Play and stop share one schema and differ only in the status string; neither attaches
     * currentView.
     */
    public void logVideoPlayImpression(String str) {
        sendSchemaModel(ReviewReviewVideoPlayerStatusImpression.newBuilder().setVideoId(str).setStatus("play").build());
    }

    public void logVideoStopImpression(String str) {
        sendSchemaModel(ReviewReviewVideoPlayerStatusImpression.newBuilder().setVideoId(str).setStatus("stop").build());
    }

    /**
     * The page's tracking name is recorded from the string resource before the page-view event is
     * built. The arguments map as follows: str2 is the vendor item id, which is parsed and sent as
     * null when empty; str6 is the sort order; str7 is the entry point; str8 is the source type.
     */
    public void logReviewListPageView(String str, String str2, String str3, ReviewConstants.ReviewTarget reviewTarget, String str4, String str5, String str6, String str7, String str8) {
        recordTrackingIfPresent(getString(R.string.review_list_renewal_page));
        ReviewReviewListPageView.Builder builder = new ReviewReviewListPageView.Builder();
        builder.setProductId(str).setReviewType(getTargetCode(reviewTarget)).setSystemLanguage(str4).setReviewAutoTranslationStatus(str5).setVendorItemId(StringUtil.isNotEmpty(str2) ? Long.valueOf(Long.parseLong(str2)) : null).setSdpVisitKey(str3).setEntryPoint(str7).setSortBy(str6).setSourceType(str8);
        sendSchemaModel(builder.build());
    }

    /**
     * The page name is the tracking referrer with every "/" removed, so "/review/list" is sent as
     * "reviewlist"; the unmodified referrer still goes into currentView.
     */
    @Override
    public void logPressBackKey() {
        sendSchemaModel(ReviewPressBackKeyClick.newBuilder().setPageName(this.referrerStore.getTrackingReferrer().replace("/", "")).putExtra("currentView", this.referrerStore.getTrackingReferrer()).build());
    }

    public void logBottomWriteClick(String str) {
        sendSchemaModel(ReviewReviewListBottomWriteClick.newBuilder().setProductId(str).putExtra("currentView", this.referrerStore.getTrackingReferrer()).build());
    }

    /**
     * z picks the positive or negative schema, and both carry the same fields. productId and
     * totalCount are parsed without checks and must be decimal longs, while rank and reviewId stay
     * strings.
     */
    public void logUsefulClick(boolean z, String rank, String reviewId, String productId, String totalCount, ReviewConstants.ReviewTarget reviewTarget) {
        if (z) {
            sendSchemaModel(ReviewReviewListUsefulPositiveClick.newBuilder().setReviewId(reviewId).setRank(rank).setProductId(Long.parseLong(productId)).setTotalCount(Long.parseLong(totalCount)).setReviewType(getTargetCode(reviewTarget)).putExtra("currentView", this.referrerStore.getTrackingReferrer()).build());
        } else {
            sendSchemaModel(ReviewReviewListUsefulNegativeClick.newBuilder().setReviewId(reviewId).setRank(rank).setProductId(Long.parseLong(productId)).setTotalCount(Long.parseLong(totalCount)).setReviewType(getTargetCode(reviewTarget)).putExtra("currentView", this.referrerStore.getTrackingReferrer()).build());
        }
    }

    /**
     * Domain and page name are fixed literals here rather than taken from the referrer. An empty
     * product id becomes "0", a null catecode2 becomes -1, and an empty vendor item id (str2) is
     * sent as null; str3 is the visit key.
     */
    public void logImageSummaryClick(String productId, ReviewConstants.ReviewTarget reviewTarget, Integer catecode2, String str2, String str3) {
        sendSchemaModel(ReviewReviewListImageSummaryClick.newBuilder().setProductId(!StringUtil.isNotEmpty(productId) ? "0" : productId).setReviewType(getTargetCode(reviewTarget)).setCatecode2(catecode2 != null ? (long) catecode2 : -1).setSdpVisitKey(str3).setVendorItemId(StringUtil.isNotEmpty(str2) ? Long.valueOf(Long.parseLong(str2)) : null).setDomain("review").setPageName("review_list_renewal_page").putExtra("currentView", this.referrerStore.getTrackingReferrer()).build());
    }

    public void logSdpFooterClick(String str) {
        sendSchemaModel(ReviewSdpBtfReviewWidgetFooterClick.builder().setProductId(str).putExtra("currentView", this.referrerStore.getTrackingReferrer()).build());
    }

    public void logSdpHeaderClick(String str) {
        sendSchemaModel(ReviewSdpBtfReviewWidgetHeaderClick.builder().setProductId(str).putExtra("currentView", this.referrerStore.getTrackingReferrer()).build());
    }

    public void logSdpProductSummaryClick(String str) {
        sendSchemaModel(ReviewSdpBtfReviewWidgetProductSummaryClick.builder().setProductId(str).putExtra("currentView", this.referrerStore.getTrackingReferrer()).build());
    }

    /**
     * The argument order differs from the setter order: str2 is the item id and str3 is the vendor
     * item id.
     */
    public void logProductClick(String str, String str2, String str3) {
        sendSchemaModel(ReviewReviewListProductClick.newBuilder().setProductId(str).setVendorItemId(str3).setItemId(str2).putExtra("currentView", this.referrerStore.getTrackingReferrer()).build());
    }

    /**
     * A non-empty rating must be a decimal long; an empty rating is sent as 0.
     */
    public void logRatingFilterClick(String str, String rating, ReviewConstants.ReviewTarget reviewTarget) {
        sendSchemaModel(ReviewReviewListRatingFilterClick.newBuilder().setProductId(str).setRating(StringUtil.isNotEmpty(rating) ? Long.parseLong(rating) : 0).setReviewType(getTargetCode(reviewTarget)).putExtra("currentView", this.referrerStore.getTrackingReferrer()).build());
    }

    /**
     * This uses the same defaulting as the survey fold click, so an empty product id becomes "0".
     */
    public void logRatingChartFoldClick(String str, boolean z, ReviewConstants.ReviewTarget reviewTarget) {
        sendSchemaModel(ReviewReviewListRatingChartFoldClick.newBuilder().setProductId(!StringUtil.isNotEmpty(str) ? "0" : str).setFolded(z).setReviewType(getTargetCode(reviewTarget)).putExtra("currentView", this.referrerStore.getTrackingReferrer()).build());
    }

    /**
     * Sends a report click with a null target, so the review type is whatever getTargetCode
     * returns for null.
     */
    public void logDefaultReportClick() {
        logReportClick(null);
    }

    public void logReportClick(ReviewConstants.ReviewTarget reviewTarget) {
        sendSchemaModel(ReviewReviewListReportClick.newBuilder().setReviewType(getTargetCode(reviewTarget)).putExtra("currentView", this.referrerStore.getTrackingReferrer()).build());
    }

    public void logReviewerClick(String str) {
        sendSchemaModel(ReviewReviewListReviewerClick.newBuilder().setProductId(str).putExtra("currentView", this.referrerStore.getTrackingReferrer()).build());
    }

    /**
     * Uses the product-page widget search filter schema, which takes a keyword but no review type.
     */
    public void logSearchFilterClick(String str, String str2) {
        sendSchemaModel(ReviewSdpBtfReviewWidgetSearchFilterClick.builder().setProductId(str).setKeyword(str2).putExtra("currentView", this.referrerStore.getTrackingReferrer()).build());
    }

    public void logFilterResetClick(String str, ReviewConstants.ReviewTarget reviewTarget) {
        sendSchemaModel(ReviewReviewListFilterResetClick.newBuilder().setProductId(str).setReviewType(getTargetCode(reviewTarget)).putExtra("currentView", this.referrerStore.getTrackingReferrer()).build());
    }

    /**
     * The builder constructor requires the product id and the review type enum, so an empty
     * product id is replaced with "0" before construction; str2 is the auto-translation status.
     */
    public void logSmartFilterClick(String str, ReviewConstants.ReviewTarget reviewTarget, String str2) {
        ReviewReviewListSmartFilterClick.ReviewType reviewType = (ReviewReviewListSmartFilterClick.ReviewType) findTargetEnum(ReviewReviewListSmartFilterClick.ReviewType.class, reviewTarget);
        ReviewReviewListSmartFilterClick.Builder builder = new ReviewReviewListSmartFilterClick.Builder(!StringUtil.isNotEmpty(str) ? "0" : str, reviewType);
        builder.putExtra("currentView", this.referrerStore.getTrackingReferrer()).setReviewAutoTranslationStatus(str2);
        sendSchemaModel(builder.build());
    }

    public void logKeywordFilterClick(String str, String str2, ReviewConstants.ReviewTarget reviewTarget) {
        sendSchemaModel(ReviewReviewListKeywordFilterClick.newBuilder().setProductId(str).setKeyword(str2).setReviewType(getTargetCode(reviewTarget)).putExtra("currentView", this.referrerStore.getTrackingReferrer()).build());
    }

    /**
     * The latest and recommendation sort clicks follow the smart filter pattern, and each looks up
     * its own schema's ReviewType enum.
     */
    public void logSortByLatestClick(String str, ReviewConstants.ReviewTarget reviewTarget, String str2) {
        ReviewReviewListSortByLatestClick.ReviewType reviewType = (ReviewReviewListSortByLatestClick.ReviewType) findTargetEnum(ReviewReviewListSortByLatestClick.ReviewType.class, reviewTarget);
        sendSchemaModel(new ReviewReviewListSortByLatestClick.Builder(!StringUtil.isNotEmpty(str) ? "0" : str, reviewType).setReviewAutoTranslationStatus(str2).putExtra("currentView", this.referrerStore.getTrackingReferrer()).build());
    }

    public void logSortByRecommendationClick(String str, ReviewConstants.ReviewTarget reviewTarget, String str2) {
        ReviewReviewListSortByRecommendationClick.ReviewType reviewType = (ReviewReviewListSortByRecommendationClick.ReviewType) findTargetEnum(ReviewReviewListSortByRecommendationClick.ReviewType.class, reviewTarget);
        sendSchemaModel(new ReviewReviewListSortByRecommendationClick.Builder(!StringUtil.isNotEmpty(str) ? "0" : str, reviewType).setReviewAutoTranslationStatus(str2).putExtra("currentView", this.referrerStore.getTrackingReferrer()).build());
    }
}
