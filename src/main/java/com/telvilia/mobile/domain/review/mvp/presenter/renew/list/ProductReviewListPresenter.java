/*
 * Drives a product review list screen: launch arguments are copied into the model, reviews are
 * requested through the list interactor, and the results come back through the IReviewCallback
 * methods, which dispatch on a service id to bind summaries, helpful votes, writable info and
 * navigation. The model holds the screen state (product keyword, rating filters, tags, sort type,
 * paging, stay-time record) and is shared by the request builders and the response handlers, so
 * filters must be on the model before loadReviews reads them. Navigation goes through the
 * navigator and logging through the log interactors and static log helpers. Latency tracking
 * starts in the constructor and follows the onLogPause and onLogResume hooks.
 */
package com.telvilia.mobile.domain.review.mvp.presenter.renew.list;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.architecture.mvp.LogLifeCycle;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.ReviewFilterType;
import com.telvilia.mobile.domain.review.ReviewListParam;
import com.telvilia.mobile.domain.review.adapter.ReviewListAdapter;
import com.telvilia.mobile.domain.review.common.ReviewABTest;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityResult;
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.common.model.dto.DetailReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewHelpfulVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.common.video.ReviewVideoPlayerManager;
import com.telvilia.mobile.domain.review.model.dto.CoupangSrlVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewHeaderDataWrapper;
import com.telvilia.mobile.domain.review.model.dto.ReviewStayTimeVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewWritableVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.IProductReviewListInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.IReviewCallback;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.ReviewInfoInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewListLogInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewProductReviewListLogInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.renew.ProductReviewListLogInteractor;
import com.telvilia.mobile.domain.review.mvp.model.PageInfo;
import com.telvilia.mobile.domain.review.mvp.model.renew.list.ProductReviewListModel;
import com.telvilia.mobile.domain.review.mvp.view.renew.list.ProductReviewListPageView;
import com.telvilia.mobile.domain.review.network.url.ReviewSearchParam;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderViewType;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Presenter bound to ProductReviewListPageView and ProductReviewListModel; it implements
 * LogLifeCycle for the pause, resume and impression logging hooks, and IReviewCallback so it can
 * pass itself as the callback to its interactor requests.
 */
public class ProductReviewListPresenter extends MvpBasePresenterModel<ProductReviewListPageView, ProductReviewListModel> implements LogLifeCycle,
        IReviewCallback {

    /**
     * Sends the list, search, helpful, writable and single-review requests; it is cancelled in
     * destroy.
     */
    private IProductReviewListInteractor reviewListInteractor;
    private ProductReviewListLogInteractor productLogInteractor;
    private ReviewListLogInteractor reviewListLogInteractor;
    private ReviewInfoInteractor reviewInfoInteractor;
    /**
     * Started in the constructor, paused and resumed with the log lifecycle, and given a new
     * request in loadReviews; it also supplies the network interceptors installed on the list
     * interactor.
     */
    private LatencyTrackerInteractor latencyTracker;
    private ResourceWrapper resourceWrapper;
    private ReviewNavigator navigator;
    /**
     * Its login state is copied into the model's photoReviewOnly flag by loadUserInfo, and the
     * other methods read that flag as the logged-in check.
     */
    private DeviceUser deviceUser;

    public ProductReviewListPresenter(@NonNull final ResourceWrapper resourceWrapper, @NonNull final ReviewNavigator navigator,
                                      @NonNull final IProductReviewListInteractor interactor,
                                      @NonNull final ReviewInfoInteractor reviewInfoInteractor,
                                      @NonNull final LatencyTrackerInteractor latencyTrackerInteractor,
                                      @NonNull final ProductReviewListLogInteractor productLogInteractor,
                                      @NonNull final ReviewListLogInteractor reviewListLogInteractor,
                                      @NonNull final DeviceUser deviceUser) {
        super();
        this.resourceWrapper = resourceWrapper;
        this.navigator = navigator;
        this.reviewListInteractor = interactor;
        this.reviewInfoInteractor = reviewInfoInteractor;
        this.latencyTracker = latencyTrackerInteractor;
        this.productLogInteractor = productLogInteractor;
        this.reviewListLogInteractor = reviewListLogInteractor;
        this.deviceUser = deviceUser;
        // Tracking starts as soon as the presenter exists, before any arguments are read or any
        // request is sent.
        startLatencyTracking();
    }

    @Override
    public void onReviewStarted() {
        view().finishLoading();
    }

    @Override
    public void onReviewCancelled() {
        view().showLoadingView();
    }

    /**
     * Loading is finished before the error is shown, and the error carries the service id of the
     * request that failed.
     */
    @Override
    public void onReviewError(final String errorCode, int serviceId) {
        view().finishLoading();
        view().showErrorMessage(errorCode, serviceId);
    }

    /**
     * Dispatches each interactor result on serviceId, and ids not listed here are ignored. Most
     * branches check the payload type with instanceof, so a payload of another type is dropped
     * without effect.
     */
    @Override
    public void onReviewLoaded(final Object data, final int serviceId, final boolean isSuccessful, final String displayMessage) {
        switch (serviceId) {
            case 0: {
                handleSummaryResponse(data);
                break;
            }
            // Binds the summary the same way as id 0, then scrolls the list to position 2.
            case 56: {
                handleSummaryResponse(data);
                view().scrollToPosition(2);
                break;
            }
            // The helpful counts are always updated; the gained-score text is shown only when it
            // is non-empty.
            case 15: {
                if (data instanceof ReviewHelpfulVO) {
                    ReviewHelpfulVO reviewHelpfulVO = (ReviewHelpfulVO) data;
                    view().updateHelpful(reviewHelpfulVO);
                    if (StringUtil.isNotEmpty(reviewHelpfulVO.getGainedScoreText())) {
                        view().showGainedScore(reviewHelpfulVO.getGainedScoreText());
                    }
                }
                break;
            }
            // The page is appended with the current tags only when the payload is a List, but the
            // move to review detail runs in either case.
            case 48: {
                if (data instanceof List) {
                    ((ProductReviewListPageView) view()).appendReviews((List<ReviewContentVO>) data, model().getTags());
                }
                view().moveToReviewDetail(model().getKeyword(), model().getReviewTarget());
                break;
            }
            // With a positive product id, a review stored by selectReview is opened and then
            // cleared; if none is stored, the product page opens with the vendor item package id.
            // A product id of zero or below falls back to the navigator call that takes the
            // result's other id as a string.
            case 28: {
                if (data instanceof CoupangSrlVO) {
                    CoupangSrlVO coupangSrlVO = (CoupangSrlVO) data;
                    long productId = coupangSrlVO.getProductId();
                    if (productId > 0) {
                        if (model().getReviewContent() != null) {
                            navigator.openReviewItem(model().getReviewContent(), view().getActivityContext());
                            model().setReviewContent(null);
                        } else {
                            navigator.openProductWithPackage(String.valueOf(productId),
                                    coupangSrlVO.getVendorItemPackageId(), view().getActivityContext());
                        }
                    } else {
                        navigator.openCoupangSrl(String.valueOf(coupangSrlVO.getCoupangSrl()));
                        model().setReviewContent(null);
                    }
                }
                break;
            }
            // Logs the event under the review's own key, passing the whole review along.
            case 14: {
                if (data instanceof ReviewContentVO) {
                    ReviewContentVO reviewContentVO = (ReviewContentVO) data;
                    view().logEvent(reviewContentVO.getKey(), reviewContentVO);
                }
                break;
            }
            case 53: {
                if (data instanceof ReviewWritableVO) {
                    applyWritableInfo((ReviewWritableVO) data);
                }
                break;
            }
        }
    }

    /**
     * Stores whether the writable info names a single product, which the write handlers read
     * through isSelected, and the info itself, which gates the write button in onWriteReviewClick.
     * An empty popup image falls back to the app string resource. The list refreshes only when the
     * server asks for the write popup, isReady is false (it is set by the 'ispopup' argument or
     * startLoading) and isMonthlyOnly is off.
     */
    private void applyWritableInfo(ReviewWritableVO reviewWritableVO) {
        model().setSelected(reviewWritableVO.getSingleWritableProduct());
        model().setWritableInfo(reviewWritableVO);

        String writablePopupImage = reviewWritableVO.getWritablePopupImage();
        if (StringUtil.isEmpty(writablePopupImage)) {
            writablePopupImage = ReviewCommon.getAppString(R.string.review_write_popup_image_path);
        }

        view().showEmptyMessage(writablePopupImage);

        if (reviewWritableVO.getShowReviewWritePopup() && !model().isReady() && !model().isMonthlyOnly()) {
            view().refreshList();
        }
    }

    /**
     * Builds a fresh stay-time record for each summary and stores it in the model, where
     * onLogPause logs it. Its vendor item id is read from the model's productId before the first
     * review's id can overwrite it below, so the record keeps the earlier value.
     */
    private void bindSummary(final ReviewSummaryVO reviewSummaryVO) {
        ReviewStayTimeVO stayTimeVO = new ReviewStayTimeVO();
        stayTimeVO.setProductId(model().getKeyword());
        stayTimeVO.setVendorId(model().getBrandName());
        stayTimeVO.setVendorItemId(model().getProductId());

        if (reviewSummaryVO.getReviews() != null) {
            if (CollectionUtil.isNotEmpty(reviewSummaryVO.getReviews().getContent())) {
                // The first review's vendor item id replaces the model's productId, which later
                // feeds logging, openWriteReviewWithItem and openWriteFormWithIds.
                model().setProductId(String.valueOf(reviewSummaryVO.getReviews().getContent().get(0).getVendorItemId()));
            }
            ((ProductReviewListPageView) view()).showReviewList(model().getPageInfo(), reviewSummaryVO.getReviews().getContent(),
                    buildHeaderItems(reviewSummaryVO));
            // The empty state follows the content list of this response, not the total count.
            if (CollectionUtil.isEmpty(reviewSummaryVO.getReviews().getContent())) {
                showEmptyMessage(true);
            } else {
                showEmptyMessage(false);
            }

            // getReviewCount is given the model's start date and its result is used as a scroll
            // target; a negative result or an empty start date skips the scroll. After a scroll,
            // the stored review id is cleared.
            final int moveToIndex = view().getReviewCount(model().getStartDate());

            if (StringUtil.isNotEmpty(model().getStartDate()) && moveToIndex >= 0) {
                view().scrollToPosition(moveToIndex);
                model().setReviewId(null);
            }

            // The review total is recorded only when metadata is present; otherwise the record
            // keeps its default.
            if (reviewSummaryVO.getReviews().getMetadata() != null) {
                stayTimeVO.setNumOfReview(reviewSummaryVO.getReviews().getMetadata().getTotalElements());
            }
        }

        view().showReviewSummary(reviewSummaryVO);
        ((ProductReviewListPageView) view()).showRatingSummary(reviewSummaryVO.getRatingSummaryTotal(), model().getRatingFilters(), model().getTags());

        // The rating average is recorded only when a rating summary exists, and the start time is
        // stamped last, after all binding work.
        if (reviewSummaryVO.getRatingSummaryTotal() != null) {
            stayTimeVO.setRating(reviewSummaryVO.getRatingSummaryTotal().getRatingAverage());
        }

        stayTimeVO.setTimeStarted(System.currentTimeMillis());
        model().setStayTime(stayTimeVO);
    }

    /**
     * Only ReviewSummaryVO payloads are handled. Paging is updated from the metadata before
     * binding, so the page info passed to showReviewList already reflects this response. A summary
     * with no reviews instead shows the no-result message formatted with nextPageKey.
     */
    private void handleSummaryResponse(final Object data) {
        if (data instanceof ReviewSummaryVO) {
            ReviewSummaryVO reviewSummaryVO = (ReviewSummaryVO) data;
            if (reviewSummaryVO.getReviews() != null) {
                model().getPageInfo().updateFromMetaData(reviewSummaryVO.getReviews().getMetadata());
            } else {
                view().showMessage(String.format(resourceWrapper.getString(R.string.product_review_list_no_result), model().getNextPageKey()));
            }

            // Carries model values back onto the summary for the view: detail content, isImageOnly
            // as survey-available and isBestOnly as only-rating-available.
            reviewSummaryVO.setReviewContent(model().getDetailContent());
            reviewSummaryVO.setSurveyAvailable(model().isImageOnly());
            reviewSummaryVO.setOnlyRatingAvailable(model().isBestOnly());
            bindSummary(reviewSummaryVO);
            reviewListInteractor.getSmartFilterReviews(model().getKeyword(), model().getBrandName(), model().getCategory(), this);
            // Writable reviews are fetched only when the login flag is set, the current page is
            // zero or below, and neither isExpanded nor isMonthlyOnly is set.
            if (model().isPhotoReviewOnly() && model().getPageInfo().getCurrentPage() <= 0 && !model().isExpanded() && !model().isMonthlyOnly()) {
                reviewListInteractor.getWritableReviews(model().getKeyword(), this);
            }
            // When this response follows loadReviews, which copies a non-null search query into
            // tags, get(0) is that query. Clearing the query afterwards keeps later loads from
            // putting it back into the tags.
            if (model().getSearchQuery() != null) {
                view().showToast(model().getTags().get(0));
                model().setSearchQuery(null);
            }

            // The loading flag, seeded from the 'expandSurvey' argument, is passed to
            // setRefreshing while it is still true and is then cleared, so this runs at most once
            // per setLoading(true).
            if (model().isLoading()) {
                view().setRefreshing(model().isLoading());
                model().setLoading(false);
            }
        }
    }

    private void refreshSingleReview(String reviewId) {
        // The result comes back through onReviewLoaded like every other request made with this
        // callback.
        reviewListInteractor.findReview(reviewId, this);
    }

    /**
     * An empty vendor item id opens the product detail directly; otherwise review info is
     * requested and its result arrives through onReviewLoaded.
     */
    private void openReviewTarget(final String productId, final String vendorItemId) {
        if (StringUtil.isEmpty(vendorItemId)) {
            navigator.openProductDetail(productId);
        } else {
            reviewInfoInteractor.getReviewInfo(vendorItemId, this);
        }
    }

    /**
     * Always two header items, in this order: the product header, then the filter header.
     */
    private List<ReviewHeaderDataWrapper> buildHeaderItems(ReviewSummaryVO reviewSummaryVO) {
        List<ReviewHeaderDataWrapper> headers = new ArrayList<>();
        headers.add(ReviewHeaderViewType.REVIEW_PRODUCT_HEADER.createDataWrapper(reviewSummaryVO));
        headers.add(ReviewHeaderViewType.REVIEW_PRODUCT_FILTER.createDataWrapper(reviewSummaryVO));
        return headers;
    }

    /**
     * The header is the model's nextPageKey (from the 'title' argument) or the default list title.
     * When the list is empty, the tag check runs after the rating check and wins: with both a
     * rating filter and a tag set, the keyword message is used. When the list is not empty, the
     * default message is still passed along with false.
     */
    private void showEmptyMessage(boolean isEmpty) {
        String header = StringUtil.isNotEmpty(model().getNextPageKey()) ? model().getNextPageKey() :
                resourceWrapper.getString(R.string.review_list_title);
        String emptyMessage = String.format(resourceWrapper.getString(R.string.product_review_list_no_result), header);

        if (isEmpty) {
            if (CollectionUtil.isNotEmpty(model().getRatingFilters())) {
                emptyMessage = String.format(ReviewCommon.getAppString(R.string.review_no_rating_filter_result_new), header);
            }

            if (CollectionUtil.isNotEmpty(model().getTags())) {
                emptyMessage = String.format(ReviewCommon.getAppString(R.string.review_no_search_keyword_result_new), header);
            }
        }

        view().showEmptyState(isEmpty, emptyMessage);
    }

    /**
     * Sends the vote, then logs it with the position and the total element count converted to
     * strings.
     */
    private void voteHelpful(String reviewId, boolean isHelpful, int position) {
        reviewListInteractor.likeReview(reviewId, isHelpful, this);
        productLogInteractor.logProductReview(isHelpful, model().getKeyword(),
                reviewId, String.valueOf(position), String.valueOf(model().getPageInfo().getTotalElements()));
    }

    /**
     * Reads 'back_type' and 'reviewId' from the returned intent; a missing back type or an unknown
     * value does nothing.
     */
    private void handleBackResult(@NonNull Intent data) {
        String backType = data.getStringExtra("back_type");
        String reviewId = data.getStringExtra("reviewId");
        if (backType == null) {
            return;
        }
        switch (backType) {
            case "HELPFUL":
                // The position is looked up in the view at this moment, and the list then reloads
                // from page 0.
                voteHelpful(reviewId, data.getBooleanExtra("useful", false), view().getReviewPosition(reviewId));
                loadReviews(0);
                break;
            case "reviewableProduct":
                navigator.navigateBackWithResult(0);
                break;
            // Logs the report page with the review target, then opens the report web view with the
            // review id as its only parameter.
            case "reportPage": {
                final List<NameValuePair> params = new LinkedList<>();
                params.add(new BasicNameValuePair("reviewId", reviewId));
                ReviewProductReviewListLogInteractor.logReportPage(model().getReviewTarget());
                navigator.openWebView(ReviewCommon.getAppString(R.string.report_review),
                        "/m/report/reviews", params);
                break;
            }
        }
    }

    /**
     * Maps the serialized result to an action; only the single-review and full refreshes act.
     * Exceptions from the mapping or the refresh are logged at debug level and go no further.
     */
    private void handleResultType(Intent data) {
        ReviewActivityResult resultCode =
                (ReviewActivityResult) data.getSerializableExtra("resultType");
        String reviewId = data.getStringExtra("reviewId");
        if (resultCode == null) {
            return;
        }
        try {
            switch (ReviewCommon.mapResultToAction(resultCode)) {
                case REFRESH_SINGLE_REVIEW:
                    refreshSingleReview(reviewId);
                    break;
                case REFRESH_ALL_REVIEW:
                    loadReviews(0);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            L.d(e.getMessage());
        }
    }

    /**
     * For a single writable product, product info is shown if the model holds one, otherwise the
     * write page opens with the keyword, an empty string and the model's productId. Otherwise the
     * write page opens by type. The screen finishes in every branch.
     */
    private void navigateToWrite(final Boolean isSingleProduct, String invoker) {
        if (isSingleProduct) {
            final ReviewProductVO reviewProduct = model().getReviewProduct();
            if (reviewProduct != null) {
                view().showProductInfo(reviewProduct, invoker);
            } else {
                navigator.openWriteReviewWithItem(model().getKeyword(), "", model().getProductId());
            }
        } else {
            navigator.openWriteReviewByType(model().getKeyword(), invoker);
        }
        view().finish();
    }

    /**
     * The button works only when writable info has arrived and allows the button; otherwise the
     * view shows the reason writing is not possible.
     */
    public void onWriteReviewClick() {
        if (model().getWritableInfo() != null && model().getWritableInfo().getShowReviewWriteButton()) {
            ReviewProductReviewListLogInteractor.logWriteButtonClick(model().getKeyword());
            navigateToWrite(model().isSelected(), "rlp_button");
        } else {
            view().showTitle(resourceWrapper.getString(R.string.review_write_impossible_reason_new));
        }
    }

    /**
     * The popup path skips the writable-info check that the button path makes.
     */
    public void onWritePopupClick() {
        ReviewProductReviewListLogInteractor.logWritePopupClick(model().getKeyword());
        navigateToWrite(model().isSelected(), "rlp_popup");
    }

    /**
     * Copies launch arguments into the model; a null bundle leaves the model untouched and skips
     * loadUserInfo. Keys map to differently named fields: productId to keyword, vendorItemId to
     * productId (default "0"), title to nextPageKey, reviewCategoryId to endDate, surveyAvailable
     * to imageOnly (default true), onlyRatingAvailable to bestOnly, expandSurvey to loading, ddp
     * to expanded, ispopup to ready, roleCode to category, vendorId to brandName.
     */
    public void readArguments(final Bundle data) {
        if (data != null) {
            model().setKeyword(data.getString("productId"));
            model().setEndDate(data.getString("reviewCategoryId"));
            model().setImageOnly(data.getBoolean("surveyAvailable", true));
            model().setBestOnly(data.getBoolean("onlyRatingAvailable", false));
            model().setDetailContent((DetailReviewContentVO) data.getParcelable("pdpContent"));
            model().setReviewId(data.getString("reviewId"));
            model().setSearchQuery(data.getString("search"));
            model().setLoading(data.getBoolean("expandSurvey", false));
            model().setExpanded(data.getBoolean("ddp", false));
            model().setCategory(data.getString("roleCode"));
            model().setBrandName(data.getString("vendorId"));
            model().setProductId(data.getString("vendorItemId", "0"));
            model().setNextPageKey(data.getString("title"));
            model().setReady(data.getBoolean("ispopup", false));
            // Any non-empty 'tab' value sets the review target to PRODUCT; its content is not
            // read.
            if (StringUtil.isNotEmpty(data.getString("tab"))) {
                model().setReviewTarget(ReviewConstants.ReviewTarget.PRODUCT);
            }
            // Each invoker gets its own entry log. 'searchKeyword' also sets monthlyOnly, which
            // blocks the writable lookup and the popup refresh until goBack clears it.
            String invoker = data.getString("invoker");
            if ("pdpHeader".equals(invoker)) {
                ReviewProductReviewListLogInteractor.logPdpHeaderEntry(model().getKeyword());
                productLogInteractor.logTitleClick(model().getKeyword(), model().getProductId(), data.getDouble("rating", 0));
            } else if ("pdpFooter".equals(invoker)) {
                ReviewProductReviewListLogInteractor.logPdpFooterEntry(model().getKeyword());
                productLogInteractor.logFooterClick(model().getKeyword(), model().getProductId(), data.getDouble("rating", 0));
            } else if ("searchKeyword".equals(invoker)) {
                model().setMonthlyOnly(true);
                ReviewProductReviewListLogInteractor.logSearchKeywordEntry(model().getKeyword(), model().getSearchQuery());
            } else if ("pdpProductSurvey".equals(invoker)) {
                ReviewProductReviewListLogInteractor.logProductSurveyEntry(model().getKeyword());
            }
            // bestOnly true gives latest-first sorting and false gives recommended; applyFilters
            // repeats the same rule.
            model().setSortType(model().isBestOnly() ? ReviewConstants.SortType.SORT_BY_LATEST : ReviewConstants.SortType.SORT_BY_RECOMMEND);
            // Login state is read last, after all fields are set, so later handlers see the
            // current value.
            loadUserInfo();
        }
    }

    /**
     * The web view opens with request code 11, which is not one of the codes onActivityResult
     * handles.
     */
    public void openAdventurerGuide() {
        navigator.openWebViewForResult(resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.check_adventurer),
                "/m/adventurer/howToAdventurer", 11);
    }

    public void openWriteReviewPage() {
        // When logged in, the keyword is parsed with Long.valueOf, so a non-numeric keyword throws
        // NumberFormatException.
        if (model().isPhotoReviewOnly()) {
            navigator.openWriteReviewForm(Long.valueOf(model().getKeyword()));
        } else {
            navigator.openReviewPage("review_write");
        }
    }

    /**
     * Changes only the model; changeSortType also updates the view.
     */
    public void setSortType(final ReviewConstants.SortType sortType) {
        model().setSortType(sortType);
    }

    /**
     * Marks the model ready and hides the filter view; no reviews are requested here.
     */
    public void onPullRefresh() {
        startLoading();
        ReviewListLogInteractor.logPullRefresh(model().getKeyword());
    }

    @Override
    public void destroy() {
        // Pending requests are cancelled before the base destroy runs.
        reviewListInteractor.cancel();
        reviewInfoInteractor.cancel();
        super.destroy();
    }

    public void reportReview(String reviewId) {
        // An empty review id is ignored. When logged out, the report goes through the review page
        // with the 'reportPage' type; when logged in, the report web view opens directly.
        if (StringUtil.isEmpty(reviewId)) {
            return;
        }

        if (!model().isPhotoReviewOnly()) {
            navigator.openReviewPageWithType("reportPage", reviewId);
        } else {
            productLogInteractor.logProductImpression();
            final List<NameValuePair> params = new LinkedList<>();
            params.add(new BasicNameValuePair("reviewId", reviewId));
            navigator.openWebView(ReviewCommon.getAppString(R.string.report_review), "/m/report/reviews", params);
        }
    }

    @Override
    public void onLogPause() {
        latencyTracker.pauseTracking();
        // Logs the stay-time record that bindSummary stored for the last summary.
        productLogInteractor.logStayTime(model().getStayTime());
    }

    /**
     * Votes directly when logged in; otherwise opens login carrying the review id and the vote.
     */
    public void voteOrLogin(String reviewId, boolean isHelpful, int position) {
        if (model().isPhotoReviewOnly()) {
            voteHelpful(reviewId, isHelpful, position);
        } else {
            navigator.openLoginForHelpful(reviewId, isHelpful);
        }
    }

    /**
     * For the user's own review while logged out, login opens and the method returns before the
     * log call. Every other path logs.
     */
    public void onActionClick(String reviewId, String userId) {
        if (ReviewCommon.isOwnReview(userId)) {
            if (!model().isPhotoReviewOnly()) {
                navigator.openLogin();
                return;
            }
            navigator.openMyReviewActions();
        } else {
            navigator.openReviewReportPage(reviewId, userId);
        }
        productLogInteractor.logFilterSelect(model().getKeyword());
    }

    public void setPageInfoReset() {
        // Replaces the page info object rather than resetting it in place.
        model().setPageInfo(new PageInfo());
    }

    @Override
    public void onLogImpression() {
        productLogInteractor.logTargetEvent(model().getKeyword(), model().getReviewTarget());
    }

    public void openReviewableProducts() {
        if (!model().isPhotoReviewOnly()) {
            navigator.openReviewPage("reviewableProduct");
        } else {
            navigator.openMyReviewActions();
            productLogInteractor.logFragmentView();
        }
    }

    public void onListVisible() {
        productLogInteractor.logProductTab(model().getKeyword());
        view().scrollListToTop();
    }

    /**
     * monthlyOnly is cleared before any branch. An empty list scrolls to the top; with no rating
     * filters and no tags the screen finishes; otherwise impressions are flushed and the search
     * state is reset.
     */
    public void goBack() {
        model().setMonthlyOnly(false);
        ReviewProductReviewListLogInteractor.logBackPress();
        if (view().isListEmpty()) {
            view().scrollListToTop();
        } else if (!CollectionUtil.isNotEmpty(model().getRatingFilters()) && !CollectionUtil.isNotEmpty(model().getTags())) {
            view().finish();
        } else {
            flushImpressionLogs();
            resetSearchState();
        }
    }

    /**
     * Clears the filter and tag lists in place, so the model must hold mutable lists. It then
     * restores the default empty message and the floating tab and reloads from page 0.
     */
    private void resetSearchState() {
        model().getRatingFilters().clear();
        model().getTags().clear();
        showEmptyMessage(false);
        view().hideProgress();
        view().setFloatingTabVisible(true);
        loadReviews(0);
    }

    public void openAttachmentViewer(final int selectedIdx, final List<ReviewAttachmentInfoVO> attachmentInfos) {
        // Opens only when the list is non-empty and the index is below its size.
        if (!CollectionUtil.isEmpty(attachmentInfos) && selectedIdx < attachmentInfos.size()) {
            navigator.showAttachments(selectedIdx, attachmentInfos);
        }
    }

    public void changeSortType(final ReviewConstants.SortType sortType) {
        model().setSortType(sortType);
        view().setSortType(sortType);
    }

    /**
     * The review is stored before the request so the id 28 branch of onReviewLoaded can open it. A
     * null review still clears any stored one.
     */
    public void selectReview(ReviewContentVO reviewContent) {
        model().setReviewContent(reviewContent);

        if (reviewContent != null) {
            openReviewTarget(String.valueOf(reviewContent.getProductId()), String.valueOf(reviewContent.getVendorItemId()));
            productLogInteractor.logReviewAction(String.valueOf(reviewContent.getProductId()),
                    String.valueOf(reviewContent.getVendorItemId()), String.valueOf(reviewContent.getReviewId()));
        }
    }

    /**
     * Rating filters are checked before keywords, so a map with both applies only ratings. Each
     * branch clears the other filter kind, resets the sort type from bestOnly, hides the floating
     * tab and reloads from page 0.
     */
    public void applyFilters(Map<ReviewFilterType, String[]> filterMap) {
        // monthlyOnly is set on every call, including the reset path below.
        model().setMonthlyOnly(true);
        if (filterMap == null || filterMap.isEmpty()) {
            resetSearchState();
            productLogInteractor.logProductSelect(model().getKeyword());
            return;
        }

        if (filterMap.get(ReviewFilterType.RATING) != null && filterMap.get(ReviewFilterType.RATING).length > 0) {
            String[] ratingLabels = filterMap.get(ReviewFilterType.RATING);
            if (ratingLabels != null && ratingLabels.length > 0) {
                // Labels are parsed with Integer.valueOf: {"5","4"} becomes [5, 4], so
                // setReviewCount gets 5 and the event log gets "5". A non-numeric label throws
                // NumberFormatException.
                List<Integer> ratingList = new ArrayList<>();
                for (String rating : ratingLabels) {
                    ratingList.add(Integer.valueOf(rating));
                }
                model().getTags().clear();
                model().setRatingFilters(ratingList);
                model().setSortType(model().isBestOnly() ? ReviewConstants.SortType.SORT_BY_LATEST : ReviewConstants.SortType.SORT_BY_RECOMMEND);
                view().setReviewCount(ratingList.get(0));
                view().setFloatingTabVisible(false);
                loadReviews(0);
                productLogInteractor.logProductEvent(model().getKeyword(), String.valueOf(ratingList.get(0)));
            }
        } else if (filterMap.get(ReviewFilterType.KEYWORD) != null &&
                filterMap.get(ReviewFilterType.KEYWORD).length > 0) {
            // All keywords are stored as tags, but only the first is shown in the dialog, logged,
            // and sent as the query by loadReviews.
            String[] searchQuery = filterMap.get(ReviewFilterType.KEYWORD);
            List<String> tags = new ArrayList<>();
            Collections.addAll(tags, searchQuery);
            model().getRatingFilters().clear();
            model().setTags(tags);
            model().setSortType(model().isBestOnly() ? ReviewConstants.SortType.SORT_BY_LATEST : ReviewConstants.SortType.SORT_BY_RECOMMEND);
            view().showDialog(tags.get(0));
            view().setFloatingTabVisible(false);
            loadReviews(0);
            productLogInteractor.logProductAction(model().getKeyword(), tags.get(0));
        }
    }

    public void openProductQuestions() {
        productLogInteractor.logReviewTarget(model().getKeyword(), model().getReviewTarget());
        // Passes null as the third argument and the model's nextPageKey as the title.
        navigator.openProductQuestionPage(model().getKeyword(), model().getCategory(), null, model().getNextPageKey());
    }

    /**
     * A null intent is ignored for every request code. Code 1 resets the sort type to recommended,
     * fetches writable reviews again and reloads. Codes 2, 3 and 47 go through the result-type
     * mapping, 7 through the back-type handling, and 8 reloads.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 1:
                model().setSortType(ReviewConstants.SortType.SORT_BY_RECOMMEND);
                reviewListInteractor.getWritableReviews(model().getKeyword(), this);
                loadReviews(0);
                break;
            case 2:
            case 3:
            case 47:
                handleResultType(data);
                break;
            case 7:
                handleBackResult(data);
                break;
            case 8:
                loadReviews(0);
                break;
            default:
        }
    }

    public void loadUserInfo() {
        // The model's photoReviewOnly flag holds the login state and is the flag the other methods
        // read as the logged-in check.
        model().setPhotoReviewOnly(deviceUser.isLoggedIn());
    }

    public void trackAbTestNavigation(String keyword, boolean isOverlayType, String category) {
        // Navigates only when the video test is enabled; otherwise the call does nothing.
        if (ReviewABTest.isVideoEnabled()) {
            navigator.navigateAbTest(keyword, isOverlayType, category);
        }
    }

    @Override
    protected ProductReviewListModel createModel() {
        return new ProductReviewListModel();
    }

    public TtiLogger getTtiLogger() {
        return latencyTracker.getTtiLogger();
    }

    public void stopLatencyTracking() {
        latencyTracker.stopTracking();
    }

    public void onPagePositionChanged(int position) {
        // Only positions 1 and 2 count: moving from offset 0 to 1 with a full-screen player stops
        // playback, while moving to 3 does not.
        final boolean hasArrived = position > 0 && position < 3;

        if (ReviewVideoPlayerManager.getFullScreen() && model().getOffset() != position && hasArrived) {
            view().stopVideoPlayback();
        }

        // The offset is stored in every case, so a repeated report of the same position does not
        // stop playback again.
        model().setOffset(position);
    }

    public void startLoading() {
        // Setting ready also blocks the popup refresh in applyWritableInfo.
        model().setReady(true);
        view().hideFilterView();
    }

    public void resetFilterAndReload() {
        // Only the rating filters are cleared; any tags remain and still drive the reload as a
        // keyword search.
        model().getRatingFilters().clear();
        loadReviews(0);
        productLogInteractor.logProductSelect(model().getKeyword());
    }

    /**
     * Page 0 or below hides the empty view first. A pending search query replaces all current
     * tags. The latency request and interceptors are set before the request so its timing is
     * captured.
     */
    public void loadReviews(final int page) {
        if (page <= 0) {
            view().hideEmptyView();
        }
        if (model().getSearchQuery() != null) {
            model().getTags().clear();
            model().getTags().add(model().getSearchQuery());
        }

        latencyTracker.startRequest(latencyTracker.getRequestTag(), null);
        reviewListInteractor.setInterceptors(latencyTracker.getInterceptors());
        view().showLoadingView();

        // a search keyword takes precedence over the rating filters
        if (CollectionUtil.isNotEmpty(model().getTags())) {
            // The search ignores the model's sort type and always sends 'listOrder' ascending,
            // with only the first tag as the query.
            final ReviewSearchParam searchParam = new ReviewSearchParam();
            searchParam.setProductId(model().getKeyword());
            searchParam.setVendorId(model().getBrandName());
            searchParam.setQuery(model().getTags().get(0));
            searchParam.setPage(page);
            searchParam.setSort("listOrder");
            searchParam.setDirection("asc");
            searchParam.setRoleCode(model().getCategory());

            reviewListInteractor.searchReviews(searchParam, this);
        } else {
            // The boolean passed to ReviewListParam is true only when the sort type is
            // recommended.
            final ReviewListParam param = ReviewListParam.create(model().getKeyword(), model().getEndDate(),
                    model().getRatingFilters(), ReviewConstants.SortType.SORT_BY_RECOMMEND.equals(model().getSortType()), page,
                    model().isImageOnly(), model().getCategory(), model().getBrandName());
            reviewListInteractor.getProductReviews(param, false, this);
        }
    }

    public void refreshReviews() {
        // Always page 0 with true as the second argument, unlike loadReviews. It starts no latency
        // request, shows no loading view and ignores tags and the search query.
        final ReviewListParam param = ReviewListParam.create(model().getKeyword(), model().getEndDate(),
                model().getRatingFilters(), ReviewConstants.SortType.SORT_BY_RECOMMEND.equals(model().getSortType()), 0,
                model().isImageOnly(), model().getCategory(), model().getBrandName());
        reviewListInteractor.getProductReviews(param, true, this);
    }

    /**
     * The raw list is stored as given, then the reviews refresh through refreshReviews.
     */
    public void applyRatingFilters(List ratingFilters) {
        model().setRatingFilters(ratingFilters);
        refreshReviews();
        productLogInteractor.logProductEvent(model().getKeyword(), null);
    }

    @Override
    public void onLogResume() {
        latencyTracker.resumeTracking();
    }

    public void logReviewImpressions(ReviewListAdapter adapter, List<Integer> items) {
        // A null adapter or an empty position list is skipped; the impressions are recorded
        // against the current page info.
        if (adapter != null && !CollectionUtil.isEmpty(items)) {
            reviewListLogInteractor.updateImpressions(adapter, items, model().getPageInfo());
        }
    }

    public void startLatencyTracking() {
        // The tracker is initialized before it is named and started.
        latencyTracker.initialize();
        latencyTracker.setPageName("product_review");
        latencyTracker.startTracking();
    }

    public void flushImpressionLogs() {
        // Sends the pending impressions for the current page info; goBack calls it before the
        // search state is reset.
        reviewListLogInteractor.flushImpressions(model().getPageInfo());
    }

    public void openWriteFormWithIds(String productId, String vendorItemId, String reviewId, String ddp) {
        // An empty review id is ignored and login opens when logged out. When hasValidRating
        // returns true for the product id, the model keyword is used instead, and the same check
        // on the vendor item id swaps in the model's productId.
        if (StringUtil.isEmpty(reviewId)) {
            return;
        }

        if (!model().isPhotoReviewOnly()) {
            navigator.openLogin();
        } else {
            productId = ReviewCommon.hasValidRating(productId) ? model().getKeyword() : productId;
            vendorItemId = ReviewCommon.hasValidRating(vendorItemId) ? model().getProductId() : vendorItemId;

            navigator.openWriteForm(productId, reviewId, false, vendorItemId);
        }
    }
}
