/*
 * Drives a product review list screen: it asks a set of interactors for review summaries, review
 * pages, smart filters, writability, helpful votes, review details and one-click star ratings,
 * stores the answers in the model, and pushes them to the view. The constructor registers the
 * presenter as the callback of each interactor, so results come back through handleResponse,
 * onReviewsLoaded, onPageLoaded, onSortLoaded, onSmartFilterLoaded and the rating callbacks. A
 * summary result goes through handleSummaryResult into renderSummary, which stores it, rebuilds
 * the extra-filter selection, hands the page and its headers to the view, and then asks again for
 * smart filters and writability. Filter entry points change the model's rating filters, keywords
 * and extra-filter selection before reloading, and loadPage reads that same state to build each
 * request. The latency tracker starts in the constructor, is paused in onPause and stopped in
 * onStop.
 */
package com.telvilia.mobile.domain.review.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.commonui.architecture.mvp.LogLifeCycle;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.ReviewFilterType;
import com.telvilia.mobile.domain.review.ReviewListParam;
import com.telvilia.mobile.domain.review.adapter.ReviewListAdapter;
import com.telvilia.mobile.domain.review.common.ReviewABTest;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityResult;
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.common.model.ReviewSnackBarIconType;
import com.telvilia.mobile.domain.review.common.model.dto.DetailReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.OneClickReviewVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCompletePostActionType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCompletePostActionVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewExtraFilterOptionItemVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewExtraFilterOptionVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewExtraFilterVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewHelpfulVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageDialogVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.common.model.dto.SnackBarMessageVO;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.common.video.ReviewVideoPlayerManager;
import com.telvilia.mobile.domain.review.model.dto.CustomerFeedbackSubmitResponseVO;
import com.telvilia.mobile.domain.review.model.dto.ProductFeedbackSubmitResponseVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewHeaderDataWrapper;
import com.telvilia.mobile.domain.review.model.dto.ReviewSmartFilterVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewStayTimeVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewWritableVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.OneClickStarRatingInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.ResultFormBuilder;
import com.telvilia.mobile.domain.review.mvp.interactor.api.ReviewListInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.ReviewSmartFilterInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewDealApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewDetailApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewHelpfulApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewSummaryApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewWritableFilterApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.callback.ReviewListInteractorCallback;
import com.telvilia.mobile.domain.review.mvp.interactor.callback.ReviewSmartFilterCallback;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewListLogInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewProductReviewListLogInteractor;
import com.telvilia.mobile.domain.review.mvp.model.PageInfo;
import com.telvilia.mobile.domain.review.mvp.model.ProductReviewListModel;
import com.telvilia.mobile.domain.review.mvp.presenter.common.ReviewListMvpBasePresenter;
import com.telvilia.mobile.domain.review.mvp.view.ProductReviewListView;
import com.telvilia.mobile.domain.review.network.url.ReviewSearchParam;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderViewType;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.foundation.util.ObjectUtils;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Implements four callback contracts so that the interactors, the logging lifecycle and the
 * one-click rating flow can all report back to one object; the model it works on comes from
 * createModel.
 */
public class ProductReviewListPresenter extends ReviewListMvpBasePresenter<ProductReviewListView, ProductReviewListModel>
        implements ReviewSmartFilterCallback, ReviewListInteractorCallback, LogLifeCycle, OneClickStarRatingInteractor.RatingCallback {
    /**
     * Also used to request the survey summary, and to request the summary again after a review is
     * deleted or updated.
     */
    private ReviewSummaryApiInteractor summaryInteractor;
    private ReviewWritableFilterApiInteractor writableFilterInteractor;

    private ReviewListInteractor listInteractor;
    private ReviewSmartFilterInteractor smartFilterInteractor;

    /**
     * Every caller checks this for null before use.
     */
    private ReviewListLogInteractor logInteractor;
    /**
     * Gets its callback on each submitRating call in submitStarRating, not in the constructor.
     */
    @NonNull
    private OneClickStarRatingInteractor oneClickStarRatingInteractor;
    @NonNull
    private ResultFormBuilder resultFormBuilder;
    /**
     * Initialized and started in the constructor, paused in onPause and stopped in onStop;
     * loadPage starts a timed request on it for each page.
     */
    private LatencyTrackerInteractor latencyTracker;
    /**
     * Read only by onWriteClick; the other login checks use the model's isLoggedIn instead.
     */
    private DeviceUser deviceUser;

    /**
     * The helpful, detail and deal interactors and the navigator are fields that this class does
     * not declare, so they come from the base presenter and are assigned here.
     */
    public ProductReviewListPresenter(@NonNull ReviewSummaryApiInteractor reviewSummaryApiInteractor,
                                      @NonNull ReviewListInteractor reviewListInteractor,
                                      @NonNull ReviewSmartFilterInteractor reviewSmartFilterInteractor,
                                      @NonNull ReviewWritableFilterApiInteractor reviewWritableFilterApiInteractor,
                                      @NonNull ReviewHelpfulApiInteractor reviewHelpfulApiInteractor,
                                      @NonNull ReviewDetailApiInteractor reviewDetailApiInteractor,
                                      @NonNull ReviewDealApiInteractor reviewDealApiInteractor,
                                      @NonNull ReviewListLogInteractor reviewListLogInteractor,
                                      @NonNull LatencyTrackerInteractor latencyTracker,
                                      @NonNull OneClickStarRatingInteractor oneClickStarRatingInteractor,
                                      @NonNull ResultFormBuilder resultFormBuilder,
                                      @NonNull ReviewNavigator reviewNavigator,
                                      @NonNull DeviceUser deviceUser) {
        this.summaryInteractor = reviewSummaryApiInteractor;
        // The summary, writable, helpful, detail and deal interactors take the presenter through a
        // public callback field, while the list and smart filter interactors take it through
        // setCallback.
        this.summaryInteractor.callback = this;

        this.writableFilterInteractor = reviewWritableFilterApiInteractor;
        this.writableFilterInteractor.callback = this;

        this.helpfulInteractor = reviewHelpfulApiInteractor;
        this.helpfulInteractor.callback = this;

        this.detailInteractor = reviewDetailApiInteractor;
        this.detailInteractor.callback = this;

        this.dealApiInteractor = reviewDealApiInteractor;
        this.dealApiInteractor.callback = this;
        this.latencyTracker = latencyTracker;

        this.listInteractor = reviewListInteractor;
        this.listInteractor.setCallback(this);

        this.smartFilterInteractor = reviewSmartFilterInteractor;
        this.smartFilterInteractor.setCallback(this);
        this.oneClickStarRatingInteractor = oneClickStarRatingInteractor;
        this.resultFormBuilder = resultFormBuilder;

        this.logInteractor = reviewListLogInteractor;

        this.navigator = reviewNavigator;

        this.deviceUser = deviceUser;
        // Runs last, so latency tracking starts as soon as the presenter is built, before any page
        // is requested.
        initLatencyTracker();
    }

    @Override
    public void onResume() {
        // Runs on every resume, so returning to the screen logs one more page view.
        ReviewProductReviewListLogInteractor.logPageView(getModel().getProductId(), getModel().getTrackingId());
    }

    @Override
    public void onPause() {
        latencyTracker.pauseTracking();
        // Logs the stay-time record that renderSummary last stored; its start time is the moment
        // that summary was rendered.
        ReviewProductReviewListLogInteractor.logStayTime(getModel().getStayTime());
    }

    @Override
    public void onStop() {
        latencyTracker.stopTracking();
    }

    @Override
    protected ProductReviewListModel createModel() {
        ProductReviewListModel model = new ProductReviewListModel();
        // Pages hold 100 items, and the fresh PageInfo is later updated from each summary
        // response's metadata in handleSummaryResult.
        model.setPageSize(100);
        model.setPageInfo(new PageInfo());
        return model;
    }

    /**
     * Does nothing; in this class, requests start from loadPage, requestReviewList, requestSearch
     * and the result handlers.
     */
    @Override
    public void loadInitialData() {
    }

    @Override
    public void onDestroy() {
        // Cancels every interactor that was given this presenter as callback in the constructor,
        // then hands off to the base class.
        summaryInteractor.cancel();
        writableFilterInteractor.cancel();
        helpfulInteractor.cancel();
        detailInteractor.cancel();
        dealApiInteractor.cancel();
        listInteractor.cancel();
        smartFilterInteractor.cancel();
        super.onDestroy();
    }

    @Override
    public void onReviewsLoaded(@NonNull Object object) {
        // Sort results take the same path in onSortLoaded; onPageLoaded skips the scroll, so
        // loading further pages keeps the user's position.
        handleSummaryResult(object);
        getView().scrollToPosition(3);
    }

    @Override
    public void onPageLoaded(Object object) {
        handleSummaryResult(object);
    }

    /**
     * Does nothing when the adapter is null or no items are visible; the current page info goes
     * along with the impressions.
     */
    public void logImpressions(ReviewListAdapter listAdapter, List<Integer> visibleItems) {
        if (listAdapter != null && !CollectionUtil.isEmpty(visibleItems)) {
            if (logInteractor != null) {
                logInteractor.updateImpressions(listAdapter, visibleItems, getModel().getPageInfo());
            }
        }
    }

    /**
     * goBack calls this before resetLists, so pending impressions are flushed with the page info
     * of the list being left.
     */
    public void flushLogs() {
        if (logInteractor != null) {
            logInteractor.flushImpressions(getModel().getPageInfo());
        }
    }

    /**
     * Only acts when the button is toggleable; otherwise handleWritableResult has already chosen
     * the button's state.
     */
    public void updateWriteButton(boolean showButton) {
        if (!getModel().isWriteButtonToggleable()) return;

        // The button can show only if the writability response allowed it and the screen is not in
        // ddp mode.
        boolean canShowButton = getModel().isShowReviewWriteButton() && !getModel().isDdp();
        if (showButton && canShowButton) {
            ReviewWritableVO review = getModel().getReviewWritable();
            // Both lists stay null until a writability response is stored, so showWriteButton may
            // get null.
            List writeReviewButton = review != null ? review.getWriteReviewButton() : null;
            List modifyReviewButton = review != null ? review.getModifyReviewButton() : null;
            // A writable review gets the write-button list, and an already written one gets the
            // modify-button list.
            getView().showWriteButton(getModel().isReviewWritable() ? writeReviewButton : modifyReviewButton);
        } else {
            getView().hideWriteButton();
        }
    }

    /**
     * 1-click star rating: writes a new review when none exists yet, otherwise opens the modify page
     */
    public void onWriteButtonClick() {
        // In one-click mode, a writable product opens the writer with the one-click flag set, so
        // the screen is not finished; otherwise the existing review is opened for editing. Outside
        // one-click mode, the writer always opens with the flag cleared, and openWriteReview then
        // finishes the screen.
        if (getModel().isOneClickReview()) {
            if (getModel().isReviewWritable()) {
                ReviewProductReviewListLogInteractor.logWriteButtonClick(getModel().getProductId());
                openWriteReview(getModel().isSingleWritableProduct(), "rlp_button", true);
            } else {
                openModifyReview();
            }
        } else {
            ReviewProductReviewListLogInteractor.logWriteButtonClick(getModel().getProductId());
            openWriteReview(getModel().isSingleWritableProduct(), "rlp_button", false);
        }
    }

    /**
     * 1-click star rating submit
     */
    public void submitStarRating(int rating) {
        // Returns without effect when the model has no product or no one-click data; the result
        // comes back through onRatingSuccess or onRatingFail.
        ReviewProductVO reviewProductVO = getModel().getReviewProduct();
        OneClickReviewVO oneClickReviewVO = getModel().getOneClickReview();
        if (reviewProductVO == null || oneClickReviewVO == null) {
            return;
        }

        // Changes the model's product object in place, so the form built just below carries the
        // review id and the new rating.
        reviewProductVO.setReviewId(oneClickReviewVO.getReviewId());
        reviewProductVO.setRating(rating);
        // Without a submit URL nothing is sent and no click is logged.
        if (oneClickReviewVO.getReviewStarRating() != null && oneClickReviewVO.getReviewStarRating().getSubmitUrl() != null) {
            oneClickStarRatingInteractor.submitRating(
                    reviewProductVO.getOrderId(),
                    oneClickReviewVO.getReviewStarRating().getSubmitUrl(),
                    resultFormBuilder.build(ReviewConstants.ReviewSubmitType.STAR_RATING, reviewProductVO),
                    this
            );

            // The click is logged as soon as the request is sent, before the server answers.
            logRatingClick(oneClickReviewVO.getReviewStarRating().getLogging(), rating);
        }
    }

    /**
     * 1-click star rating: opens the review modify page
     */
    public void openModifyReview() {
        // Does nothing when the one-click data, its modify button or the button's URL is missing;
        // the review id is passed as a decimal string.
        OneClickReviewVO reviewVO = getModel().getOneClickReview();
        if (reviewVO != null && reviewVO.getModifyButton() != null && reviewVO.getModifyButton().getSubmitUrl() != null) {

            navigator.openModifyReview(
                    ReviewConstants.CloseBehavior.CLOSE.name(),
                    Long.toString(reviewVO.getReviewId()),
                    reviewVO.getModifyButton().getSubmitUrl()
            );
        }
    }

    /**
     * TitleBar search title setter
     */
    public void setSearchTitle(@NonNull String title) {
        getView().setSearchTitle(title);
    }

    @Override
    public void reportReview(String reviewId) {
        super.reportReview(reviewId);
        // Logs with the tracking id after the base class has handled the report.
        ReviewProductReviewListLogInteractor.logReportClick(getModel().getTrackingId());
    }

    @Override
    public void onReviewClicked(String reviewId, String url) {
        super.onReviewClicked(reviewId, url);
        // Logs the detail click after the base class has handled the tap.
        ReviewProductReviewListLogInteractor.logReviewDetailClick(getModel().getProductId());
    }

    /**
     * helpful 클릭
     */
    public void onHelpfulClick(String reviewId, boolean isHelpful, int position) {
        // A logged-out user is sent to login with the review id and vote; handleBackType has a
        // HELPFUL branch that replays such a vote from the result extras.
        if (getModel().isLoggedIn()) {
            requestHelpful(reviewId, isHelpful, position);
        } else {
            navigator.openLoginForHelpful(reviewId, isHelpful);
        }
    }

    public void requestHelpful(String reviewId, boolean isHelpful, int position) {
        // The server answer reaches handleResponse as a ReviewHelpfulVO; the list position and
        // current page number are turned into strings only for the log.
        helpfulInteractor.requestHelpful(reviewId, isHelpful);
        ReviewProductReviewListLogInteractor.logHelpfulClick(isHelpful, getModel().getProductId(), reviewId,
                String.valueOf(position) , String.valueOf(getModel().getPageInfo().getPage()), getModel().getTrackingId());
    }

    @Override
    public void selectReviewContent(ReviewContentVO review) {
        super.selectReviewContent(review);
        // The review must not be null; its ids are logged as strings after the base class has
        // handled the selection.
        ReviewProductReviewListLogInteractor.logReviewContentClick(String.valueOf(review.getProductId()),
                String.valueOf(review.getVendorItemId()),
                String.valueOf(review.getReviewId()));
    }

    /**
     * widget onClick handler
     */
    public void onWriteClicked(@Nullable String productId, @Nullable String itemId,
                               @Nullable String orderId, boolean coupangOnly) {
        // Returns quietly for an invalid order id or an empty item id; productId is passed on even
        // when null.
        if (!ReviewCommon.isValidId(orderId)) return;
        if (StringUtil.isEmpty(itemId)) return;

        if (getModel().isLoggedIn()) {
            navigator.openProductReviewWrite(productId, itemId, coupangOnly, orderId);
        } else {
            navigator.openLogin();
        }
    }

    /**
     * 리뷰 쓰기 버튼 클릭
     */
    public void onWriteClick() {
        // The product id must parse as a long, or Long.valueOf throws; a logged-out user is sent
        // to login with the "review_write" source.
        if (deviceUser.isLoggedIn()) navigator.openWritableReviews(Long.valueOf(getModel().getProductId()));
        else navigator.requestLogin("review_write");
    }

    /**
     * When the first flag is true (every caller passes the model's single-writable-product flag),
     * the view shows an inline writer if the model holds a product, else the navigator opens the
     * writer with an empty second argument and the vendor item id. Otherwise the list of writable
     * products opens. Outside one-click mode the screen then finishes.
     */
    private void openWriteReview(boolean isCoupangOnly, @NonNull String invoker,
                                 boolean isOneClick) {

        if (isCoupangOnly) {
            ReviewProductVO productVO = getModel().getReviewProduct();
            if (productVO != null)
                getView().showWriteReview(productVO, invoker, isOneClick);
            else navigator.openReviewWrite(getModel().getProductId(), "", String.valueOf(getModel().getVendorItemId()));
        } else {
            navigator.openWritableProducts(getModel().getProductId(), invoker);
        }

        if (!isOneClick) {
            getView().finish();
        }
    }

    /**
     * 연속리뷰 작성 유도 팝업 클릭
     */
    public void onWritePopupOk() {
        // The mode is read before logging and passed through, so a one-click screen stays open
        // after the popup is accepted.
        final boolean isOneClick = getModel().isOneClickReview();
        ReviewProductReviewListLogInteractor.logWritePopupClick(getModel().getProductId());
        openWriteReview(getModel().isSingleWritableProduct(), "rlp_popup", isOneClick);
    }

    /**
     * 연속리뷰 작성 유도 팝업 close
     */
    public void onWritePopupClose() {
        // Marking the popup as shown stops handleWritableResult from showing the nudge popup
        // again; the plain write popup does not depend on this flag.
        beginLoading();
        ReviewListLogInteractor.logWritePopupClose(getModel().getProductId());
    }

    public void beginLoading() {
        getModel().setPopupShown(true);
        getView().dismissWritePopup();
    }

    @Override
    public void onSmartFilterLoaded(List<ReviewSmartFilterVO> data) {
        // The model's current keywords go along so the view can mark which smart filters are
        // active.
        getView().setSmartFilters(data, getModel().getKeywords());
        getView().onSmartFiltersShown(getModel().getProductId(), getModel().getTrackingId());
    }

    @Override
    public void onSortLoaded(Object sortedResult) {
        // Shares the summary path with onReviewsLoaded, including the scroll.
        handleSummaryResult(sortedResult);
        getView().scrollToPosition(3);
    }

    /**
     * @return true if any extra filter option is selected
     */
    private boolean hasSelectedExtraFilter() {
        // An item counts only when its flag equals Boolean.TRUE, so an unset flag is treated as
        // not selected; options without values are skipped.
        ReviewExtraFilterVO extraFilterVO = getModel().getExtraFilter();
        if (extraFilterVO == null
                || CollectionUtil.isEmpty(extraFilterVO.getFilterOptions())) {
            return false;
        }

        List<ReviewExtraFilterOptionVO> filterOptionList = extraFilterVO.getFilterOptions();
        for (ReviewExtraFilterOptionVO extraFilterOptionVO : filterOptionList) {
            if (CollectionUtil.isEmpty(extraFilterOptionVO.getValues())) {
                continue;
            }
            for (ReviewExtraFilterOptionItemVO itemVO : extraFilterOptionVO.getValues()) {
                if (itemVO.isSelected() == Boolean.TRUE) {
                    return true;
                }
            }
        }
        return false;
    }

    private void handleSummaryResult(Object object) {
        // Any result that is not a ReviewSummaryVO is ignored.
        if (object instanceof ReviewSummaryVO) {
            ReviewSummaryVO reviewSummaryVO = (ReviewSummaryVO) object;

            if (reviewSummaryVO.getReviews() != null) {
                // Page info changes only when the response has a reviews block.
                getModel().getPageInfo().update(reviewSummaryVO.getReviews().getMetadata());
                getView().setPageInfo(getModel().getPageInfo());
            }
            // Model values are copied into the summary before rendering, so the header wrappers
            // built from it in buildHeaders see them.
            reviewSummaryVO.setReviewContent(getModel().getPdpContent());
            reviewSummaryVO.setSurveyAvailable(getModel().isSurveyAvailable());
            reviewSummaryVO.setOnlyRatingAvailable(getModel().isOnlyRatingAvailable());
            reviewSummaryVO.setDefaultTab(getModel().getSortBy());
            renderSummary(reviewSummaryVO);
            // Smart filters are requested again on every summary result, including sorts and
            // further pages; writability too, when logged in, not in ddp mode and writing is
            // allowed.
            smartFilterInteractor.requestSmartFilter(getModel().getProductId(), getModel().getVendorId(), getModel().getRoleCode());
            if (getModel().isLoggedIn() && !getModel().isDdp() && !getModel().isReviewWriteDisabled()) {
                writableFilterInteractor.requestWritable(getModel().getProductId());
            }
            // 검색어 초기 입력 시
            if (getModel().getSearchKeyword() != null) {
                getView().setSearchKeyword(getModel().getKeywords().get(0));
                getModel().setSearchKeyword(null);
            }
            // The one-shot expand flag is cleared after use; the last call always runs and passes
            // the size-review flag.
            if (getModel().isExpandSurvey()) {
                getView().expandSurvey(getModel().isExpandSurvey());
                getModel().setExpandSurvey(false);
            }
            getView().expandSurvey(getModel().isSizeReviewShown());
        }
    }

    /**
     * Returns false only when a first summary already exists, the reviews block is present, the
     * current page is 0 and its content is empty. Example: after clearSummary the first summary is
     * null, so an empty page 0 still renders and shows the filtered empty state; a second empty
     * page-0 response without a reset is not rendered.
     */
    private boolean hasRenderableContent(@NonNull ReviewSummaryVO summary) {
        return getModel().getFirstSummary() == null
                || summary.getReviews() == null
                || summary.getReviews().getMetadata().getCurrentPage() != 0
                || !summary.getReviews().getContent().isEmpty();
    }

    /**
     * Forgetting the first summary makes the next response count as the first one in renderSummary
     * and hasRenderableContent.
     */
    private void clearSummary() {
        getModel().setFirstSummary(null);
    }

    /**
     * onActivityResult
     */
    @Override
    public void handleIntentResult(Intent intent) {
        // Works from the result intent stored in the model, not from the argument, and returns
        // when none is stored; a missing requestCode extra reads as Integer.MIN_VALUE and falls to
        // the default case.
        if (getModel().getResultIntent() == null) {
            return;
        }
        int requestCode = getModel().getResultIntent().getIntExtra("requestCode", Integer.MIN_VALUE);
        ReviewActivityResult resultType = (ReviewActivityResult) getModel().getResultIntent().getSerializableExtra("resultType");

        switch (requestCode) {
            case 1:
                // Switches to recommended sort, asks for writability again and reloads from page
                // 0.
                getModel().setSortType(ReviewConstants.SortType.SORT_BY_RECOMMEND);
                writableFilterInteractor.requestWritable(getModel().getProductId());
                reloadFirstPage();
                break;

            case 2:
            // These three codes share one path, where the resultType extra decides between delete,
            // refresh and full reload.
            case 3:
            case 47:
                handleActivityResult(resultType);
                break;

            case 7:
                handleBackType();
                break;

            case 8:
                reloadFirstPage();
                break;

            default:
                break;
        }
    }

    private void handleWritableResult(Object object) {
        if (object instanceof ReviewWritableVO) {
            ReviewWritableVO reviewWritableVO = (ReviewWritableVO) object;
            // Every writability flag is copied into the model first, because the popup and button
            // choices below read them back from there.
            getModel().setShowReviewWritePopup(reviewWritableVO.getShowReviewWritePopup());
            getModel().setShowReviewWriteButton(reviewWritableVO.getShowReviewWriteButton());
            getModel().setSingleWritableProduct(reviewWritableVO.getSingleWritableProduct());
            getModel().setWritablePopupImage(ObjectUtils.toString(reviewWritableVO.getWritablePopupImage()));
            getModel().setReviewWritable(reviewWritableVO);
            // 팝업 이미지 없을때
            if ("null".equals(getModel().getWritablePopupImage())) {
                getModel().setWritablePopupImage(ReviewCommon.getString(R.string.review_write_popup_image_path));
            }

            getView().setWritePopupImage(getModel().getWritablePopupImage());

            // The nudge popup wins and is shown only while the popup-shown flag is false, then
            // sets that flag; the write popup shows only when no nudge was shown.
            if (reviewWritableVO.getReviewNudgePopUp() != null && !getModel().isPopupShown()) {
                getView().showReviewNudgePopup(reviewWritableVO.getReviewNudgePopUp());
                getModel().setPopupShown(true);
            } else if (getModel().isShowReviewWritePopup()) {
                getView().showWritePopup();
            }

            // Toggleable buttons are left to updateWriteButton; here an explicit write button list
            // wins, then the plain button when allowed and not in ddp mode, else the button is
            // hidden.
            if (!getModel().isWriteButtonToggleable()) {
                if (reviewWritableVO.getWriteReviewButton() != null) {
                    getView().showWriteButton(reviewWritableVO.getWriteReviewButton());
                } else if (getModel().isShowReviewWriteButton() && !getModel().isDdp()) {
                    getView().showWriteButton(null);
                } else {
                    getView().hideWriteButton();
                }
            }
        }
    }

    private void handleBackType() {
        // Both extras may be missing; without a back type nothing happens, and the cases below may
        // run with a null review id.
        String backType = getModel().getResultIntent().getStringExtra("back_type");
        String reviewId = getModel().getResultIntent().getStringExtra("reviewId");

        if (backType == null) {
            return;
        }
        switch (backType) {
            case "HELPFUL":
                // Replays the vote with the "useful" extra (false when absent), using the row
                // position of the review for logging, then reloads page 0.
                requestHelpful(reviewId, getModel().getResultIntent().getBooleanExtra("useful", false), getView().getReviewPosition(reviewId));
                reloadFirstPage();
                break;

            case "reviewableProduct":
                navigator.moveToTab(0);
                break;

            case "reportPage":
                // The report page gets a single reviewId parameter; a report click is logged
                // before the web view opens.
                List<NameValuePair> params = new LinkedList<>();
                NameValuePair nameValuePair = new BasicNameValuePair("reviewId", reviewId);
                params.add(nameValuePair);
                ReviewProductReviewListLogInteractor.logReportClick(getModel().getTrackingId());
                navigator.openWebView(ReviewCommon.getString(R.string.report_review), "/m/report/reviews", params);

                break;

            default:
                break;
        }
    }

    private void handleActivityResult(@Nullable ReviewActivityResult result) {
        // A null result does nothing; the review id stays null when the extra is empty, and
        // single-review actions then act on null.
        if (result == null) return;

        String reviewId = null;
        if (!StringUtil.isEmpty(getModel().getResultIntent().getStringExtra("reviewId")))
            reviewId = getModel().getResultIntent().getStringExtra("reviewId");

        try {
            switch (ReviewCommon.getResultAction(result)) {
                case DELETE_SINGLE_REVIEW:
                    onReviewDeleted(reviewId);
                    break;

                case REFRESH_SINGLE_REVIEW:
                    refreshSingleReview(reviewId);
                    break;

                case REFRESH_ALL_REVIEW:
                    reloadFirstPage();
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            L.d(e.getMessage());
        }
    }

    private void refreshSingleReview(String reviewId) {
        // Nothing is requested for an empty id.
        if (StringUtil.isEmpty(reviewId)) return;

        detailInteractor.requestDetail(reviewId);
    }

    private void onReviewDeleted(String reviewId) {
        // The row is removed from the view at once, then the summary is requested again so totals
        // and headers catch up.
        getView().removeReview(reviewId);
        summaryInteractor.requestSummary(getModel().getProductId());
    }

    private void renderSummary(ReviewSummaryVO summary) {
        // Must run before the first summary is stored below, or every response would be judged
        // against itself.
        boolean isSucceedReview = hasRenderableContent(summary);
        ReviewStayTimeVO reviewStayTimeVO = new ReviewStayTimeVO();
        reviewStayTimeVO.setProductId(getModel().getProductId());
        reviewStayTimeVO.setVendorId(getModel().getVendorId());

        getModel().setSummary(summary);

        // Set only once per reset; clearSummary is what lets a later response become the first
        // summary again.
        if (getModel().getFirstSummary() == null) {
            getModel().setFirstSummary(summary);
        }

        getModel().setExtraFilter(summary.getExtraFilter());
        // The server's extra-filter flags replace the model's filter type and selection on every
        // render.
        updateExtraFilterState(summary.getExtraFilter());

        if (summary.getReviews() != null) {
            if (CollectionUtil.isNotEmpty(summary.getReviews().getContent())) {
                // The vendor item id comes from the first review on the page, when there is one.
                getModel().setVendorItemId(((ReviewContentVO) summary.getReviews().getContent().get(0)).getVendorItemId());
            }
            if (isSucceedReview) {
                getView().setReviews(summary.getReviews().getMetadata().getCurrentPage(),
                        summary.getReviews().getContent(),
                        buildHeaders(summary));
            }

            // Runs whether or not the page was passed to the view.
            loadMoreIfNeeded();

            // The filtered empty state needs a rendered page with no reviews; every other case
            // calls showEmptyState with false.
            if (isSucceedReview && CollectionUtil.isEmpty(summary.getReviews().getContent()))
                showEmptyState(true);
            else
                showEmptyState(false);

            // A target review is scrolled to once and then cleared; if it is not on this page
            // (position below 0), the id is kept for later pages.
            int position = getView().findReviewPosition(getModel().getTargetReviewId());
            if (StringUtil.isNotEmpty(getModel().getTargetReviewId()) && position >= 0) {
                getView().scrollToPosition(position);
                getModel().setTargetReviewId(null);
            }
            if (summary.getReviews().getMetadata() != null) {
                reviewStayTimeVO.setNumOfReview(summary.getReviews().getMetadata().getTotalElements());
            }
        }

        if (summary.getLogging() != null) {
            getModel().setLogging(summary.getLogging());
        }

        // Clears the view's loading or failure status after the empty state has been chosen and
        // before the summary is set.
        getView().setEmptyViewStatus(false, null);
        getView().setSummary(summary);

        getView().setRatingSummary(
                summary.getRatingSummaryTotal(),
                getModel().getRatingFilters(),
                getModel().getKeywords()
        );

        getView().setExtraFilter(summary.getExtraFilter());

        if (summary.getRatingSummaryTotal() != null) {
            reviewStayTimeVO.setRating(summary.getRatingSummaryTotal().getRatingAverage());
        }
        // Stay time starts when the summary is rendered, and onPause logs this record.
        reviewStayTimeVO.setTimeStarted(System.currentTimeMillis());
        getModel().setStayTime(reviewStayTimeVO);
    }

    /**
     * Always three headers in this fixed order, each wrapping the same summary.
     */
    private List<ReviewHeaderDataWrapper> buildHeaders(ReviewSummaryVO summary) {
        final List<ReviewHeaderDataWrapper> headerDataWrappers = new ArrayList<>();

        headerDataWrappers.add(ReviewHeaderViewType.REVIEW_SUMMARY.wrap(summary));
        headerDataWrappers.add(ReviewHeaderViewType.REVIEW_ATTRIBUTE_FILTER.wrap(summary));
        headerDataWrappers.add(ReviewHeaderViewType.REVIEW_SORT_FILTER.wrap(summary));

        return headerDataWrappers;
    }

    private void loadSurveySummaryIfNeeded(String productId) {
        // Survey summaries are requested only when the model says surveys are available.
        if (!getModel().isSurveyAvailable()) return;

        summaryInteractor.requestSurveySummary(productId);
    }

    @Override
    protected void handleResponse(Object object, int requestCode) {
        try {
            switch (requestCode) {
                case 14:
                    // Updates the row by its key, then requests the summary again so totals match.
                    ReviewContentVO reviewContentVO = (ReviewContentVO) object;
                    getView().updateReview(reviewContentVO.getKey(), reviewContentVO);
                    summaryInteractor.requestSummary(getModel().getProductId());
                    break;

                case 15:
                    ReviewHelpfulVO reviewHelpfulVO = (ReviewHelpfulVO) object;
                    getView().updateHelpful(reviewHelpfulVO);
                    if (StringUtil.isNotEmpty(reviewHelpfulVO.getGainedScoreText())) {
                        // A toast appears only when the server sent gained-score text.
                        getView().showToast(reviewHelpfulVO.getGainedScoreText());
                    }
                    break;

                case 16:
                    getView().onSurveyLoaded(object);
                    // After the survey itself loads, the survey summary is requested when surveys
                    // are available.
                    loadSurveySummaryIfNeeded(getModel().getProductId());
                    break;

                case 17:
                    getView().onRatingSummaryLoaded(object);
                    break;

                case 53:
                    handleWritableResult(object);
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            getView().setEmptyViewStatus(true, EmptyView.LoadStatus.FAIL);
            L.d(getClass().getSimpleName(), e.getMessage());
        }
        super.handleResponse(object, requestCode);
    }

    /**
     * @param isFiltered whether the empty message should reflect the applied filters
     */
    public void showEmptyState(boolean isFiltered) {
        // Each later match overrides the earlier message: selected extra filter, then keywords,
        // then rating filters, then the default text. Example: rating filters [5] plus a keyword
        // with no extra filter gives the keyword message. A selected extra filter picks the filter
        // empty view even when isFiltered is false, and the message then stays the default one.
        String label = StringUtil.isNotEmpty(getModel().getTitle()) ? getModel().getTitle() : ReviewCommon.getString(R.string.review_list_title);
        String message = String.format(ReviewCommon.getString(R.string.product_review_list_no_result), label);
        boolean hasSelectedFilter = hasSelectedExtraFilter();
        if (isFiltered) {
            if (CollectionUtil.isNotEmpty(getModel().getRatingFilters())) {
                message = String.format(ReviewCommon.getString(R.string.review_no_rating_filter_result_new), label);
            }
            if (CollectionUtil.isNotEmpty(getModel().getKeywords())) {
                message = String.format(ReviewCommon.getString(R.string.review_no_search_keyword_result_new), label);
            }
            if (hasSelectedFilter) {
                // This resource is formatted without the label.
                message = String.format(ReviewCommon.getString(R.string.review_no_filter_result));
            }
        }
        if (hasSelectedFilter) {
            getView().showFilterEmptyView(isFiltered, message);
        } else {
            getView().showEmptyView(isFiltered, message);
        }
    }

    public void onAttributesLoaded(@Nullable List<TextAttributeVO> textAttributes) {
        // Null or empty attribute lists leave the view unchanged.
        if (CollectionUtil.isNotEmpty(textAttributes)) {
            getView().setTextAttributes(textAttributes);
        }
    }

    public void onRatingFilterApplied(List ratingList) {
        // The new filters are stored before the request, because requestReviewList reads them from
        // the model; the log sends null as the rating value.
        getModel().setRatingFilters(ratingList);
        getView().showLoading();
        requestReviewList(true);
        ReviewProductReviewListLogInteractor.logRatingFilter(getModel().getProductId(), null, getModel().getTrackingId());
    }

    @Override
    public void onRatingSuccess(@NonNull CustomerFeedbackSubmitResponseVO customerFeedbackSubmitResponseVO) {
        // Replaces the model's one-click data with a new object carrying the server's review id (0
        // when null), rating and modify button. Example: a response rating of 0 with a previous
        // rating of 4 keeps 4. When the response or the model data is missing, the error snack bar
        // from the response is shown instead.
        OneClickReviewVO oneClickReviewVO = getModel().getOneClickReview();
        ProductFeedbackSubmitResponseVO productReviewResponse = customerFeedbackSubmitResponseVO.getProductReviewWriteResponse();

        if (productReviewResponse != null && oneClickReviewVO != null) {
            long reviewId = productReviewResponse.getReviewId() != null ? productReviewResponse.getReviewId() : 0;
            int rating = productReviewResponse.getRating() > 0 ? productReviewResponse.getRating() : oneClickReviewVO.getRating();

            oneClickReviewVO = new OneClickReviewVO(
                    oneClickReviewVO.getReviewGuideMessage(),
                    oneClickReviewVO.getReviewSubGuideMessage(),
                    oneClickReviewVO.getReviewStarRating(),
                    reviewId,
                    rating,
                    customerFeedbackSubmitResponseVO.getModifyButton(),
                    oneClickReviewVO.getLogging()
            );

            getModel().setOneClickReview(oneClickReviewVO);
            // After a success the one-click state is reset and the write button hidden; the
            // success snack bar and its impression log follow only when the server sent them.
            getView().resetOneClickState();
            getView().hideWriteButton();

            SnackBarMessageVO successSnackBarMessageVO = productReviewResponse.getSnackBarMessage();
            if (successSnackBarMessageVO != null) {
                getView().showSnackBar(successSnackBarMessageVO.getMessage(), ReviewSnackBarIconType.YELLOW_STAR);
                if (successSnackBarMessageVO.getLogging() != null) {
                    ComponentLogFacade.sendImpressionLog(successSnackBarMessageVO.getLogging());
                }
            }
        } else {
            onRatingFail(customerFeedbackSubmitResponseVO.getErrorSnackBarMessage());
        }
    }

    @Override
    public void onRatingFail(@Nullable SnackBarMessageVO failedSnackBarMessageVO) {
        // A null message is passed on when no error data came back.
        String errorMessage = failedSnackBarMessageVO != null ? failedSnackBarMessageVO.getMessage() : null;
        getView().showSnackBar(errorMessage, ReviewSnackBarIconType.ERROR);
    }

    private void logRatingClick(@Nullable LoggingVO loggingVO, int rating) {
        if (loggingVO != null && loggingVO.getClickSchemas() != null && !loggingVO.getClickSchemas().isEmpty()) {
            ((EventModel) loggingVO.getClickSchemas().get(0)).getMandatory().put("rating", rating);
            ComponentLogFacade.sendClickLog(loggingVO);
        }
    }

    public void onFilterReset() {
        // Only rating filters are cleared; keywords and extra filters stay as they are.
        getModel().getRatingFilters().clear();
        reloadFirstPage();
        ReviewProductReviewListLogInteractor.logFilterReset(getModel().getProductId(), getModel().getTrackingId());
    }

    public void showBanner() {
        getView().showBanner(getModel().getSortBy());
    }

    /**
     * 선택한 오피셜 필터 목록이나 서치어 초기화
     */
    public void resetLists() {
        // Clears rating filters and keywords, but not the extra-filter selection, then updates the
        // empty state and the view before reloading page 0.
        getModel().getRatingFilters().clear();
        getModel().getKeywords().clear();
        showEmptyState(false);
        getView().clearFilters();
        getView().setFilterCleared(true);
        reloadFirstPage();
    }

    @Override
    public void reloadFirstPage() {
        // Each first-page reload also forgets the first summary.
        super.reloadFirstPage();
        clearSummary();
    }

    public void closeSearch() {
        ReviewProductReviewListLogInteractor.logSearchClose(getModel().getProductId(), getModel().getTrackingId());
        getView().closeSearch();
    }

    public void goBack() {
        // The filter-applied flag is cleared on every back press; an open search is closed first,
        // active rating or keyword filters are flushed and reset next, and only otherwise does the
        // screen finish.
        getModel().setFilterApplied(false);
        ReviewProductReviewListLogInteractor.logBackClick();
        if (getView().isSearchOpened()) {
            getView().closeSearch();
            return;
        }

        if (CollectionUtil.isNotEmpty(getModel().getRatingFilters()) ||
                CollectionUtil.isNotEmpty(getModel().getKeywords())) {
            flushLogs();
            resetLists();
        } else {
            getView().finish();
        }
    }

    /**
     * 정렬 변경
     */
    public void changeSortType(ReviewConstants.SortType sortType) {
        // Updates the model and the view, while applySortType below changes only the model.
        getModel().setSortType(sortType);
        getView().setSortType(sortType);
    }

    public void applySortType(ReviewConstants.SortType sortType) {
        getModel().setSortType(sortType);
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        // A null bundle changes nothing; surveyAvailable defaults to true, and the same
        // vendorItemId value fills both the current and the origin vendor item id.
        if (savedInstanceState != null) {
            getModel().setProductId(savedInstanceState.getString("productId"));
            getModel().setReviewCategoryId(savedInstanceState.getString("reviewCategoryId"));
            getModel().setSurveyAvailable(savedInstanceState.getBoolean("surveyAvailable", true));
            getModel().setSortBy(savedInstanceState.getString("sortBy"));
            getModel().setOnlyRatingAvailable(savedInstanceState.getBoolean("onlyRatingAvailable", false));
            getModel().setPdpContent((DetailReviewContentVO) savedInstanceState.getParcelable("pdpContent"));
            getModel().setTargetReviewId(savedInstanceState.getString("reviewId"));
            getModel().setSearchKeyword(savedInstanceState.getString("search"));
            getModel().setExpandSurvey(savedInstanceState.getBoolean("expandSurvey", false));
            getModel().setDdp(savedInstanceState.getBoolean("ddp", false));
            getModel().setPopupShown(savedInstanceState.getBoolean("ispopup", false));
            getModel().setRoleCode(savedInstanceState.getString("roleCode"));
            getModel().setVendorId(savedInstanceState.getString("vendorId"));
            getModel().setTitle(savedInstanceState.getString("title"));
            getModel().setVendorItemId(savedInstanceState.getLong("vendorItemId"));
            getModel().setOriginVendorItemId(savedInstanceState.getLong("vendorItemId"));
            // Any non-empty tab value sets the product review target.
            if (StringUtil.isNotEmpty(savedInstanceState.getString("tab"))) {
                getModel().setReviewTarget(ReviewConstants.ReviewTarget.PRODUCT);
            }
            String invoker = savedInstanceState.getString("invoker");
            if ("pdpHeader".equals(invoker)) {
                ReviewProductReviewListLogInteractor.logPdpHeaderEntry(getModel().getProductId());
            } else if ("pdpFooter".equals(invoker)) {
                ReviewProductReviewListLogInteractor.logPdpFooterEntry(getModel().getProductId());
            } else if ("searchKeyword".equals(invoker)) {
                // Entering from a search keyword marks filters as applied and logs the restored
                // keyword.
                getModel().setFilterApplied(true);
                ReviewProductReviewListLogInteractor.logSearchKeywordEntry(getModel().getProductId(), getModel().getSearchKeyword());
            } else if ("pdpProductSurvey".equals(invoker)) {
                ReviewProductReviewListLogInteractor.logProductSurveyEntry(getModel().getProductId());
            }
            // Must run after sortBy and onlyRatingAvailable are restored above, since it reads
            // both.
            applyDefaultSort();

            getModel().setSizeReviewShown(savedInstanceState.getBoolean("isSizeReviewShown"));

        }
    }

    private void applyDefaultSort() {
        // Rating-only products always sort by latest; otherwise "DATE_DESC" means latest, and any
        // other value, null included, means recommended.
        if (getModel().isOnlyRatingAvailable()) {
            applySortType(ReviewConstants.SortType.SORT_BY_LATEST);
            return;
        }

        if ("DATE_DESC".equals(getModel().getSortBy())) {
            applySortType(ReviewConstants.SortType.SORT_BY_LATEST);

        } else {
            applySortType(ReviewConstants.SortType.SORT_BY_RECOMMEND);
        }
    }

    public void logReviewIds() {
        if (logInteractor != null) {
            // Sends the model's review ids when a log interactor is present.
            logInteractor.logReviewIds(getModel().getReviewIds());
        }
    }

    public void onImageDialogResult(@Nullable ReviewImageDialogVO reviewImageDialogVO, @Nullable String resultString) {
        // With no post action, or no type on it, the action falls back to MOVE_TO_REVIEW_HOME,
        // which the default case handles by finishing with result code 1 and the dialog data.
        ReviewCompletePostActionVO completePostActionVO = getModel().getCompletePostAction();
        ReviewCompletePostActionType action = completePostActionVO != null && completePostActionVO.getActionType() != null
                ? completePostActionVO.getActionType()
                : ReviewCompletePostActionType.MOVE_TO_REVIEW_HOME;

        switch (action) {
            case REMAIN_WITH_RELOAD:
                getView().showSnackBar(resultString, ReviewSnackBarIconType.YELLOW_STAR);
                // Stays on the screen: shows the result text and reloads page 0, or asks the view
                // to reload with latest sort in the next case.
                reloadFirstPage();
                break;

            case REMAIN_WITH_LATEST_RELOAD:
                getView().showSnackBar(resultString, ReviewSnackBarIconType.YELLOW_STAR);
                getView().reloadWithLatestSort();
                break;

            default:
                navigator.finishWithResult(1, reviewImageDialogVO, resultString, null);
                getView().finish();
                break;
        }
    }

    public void setExtraFilterSelected(boolean needToSave) {
        // The flag is stored in the model and mirrored to the view.
        getModel().setExtraFilterSelected(needToSave);
        getView().setExtraFilterSelected(needToSave);
    }

    public void showExtraFilterView() {
        getView().showExtraFilterView(getModel().getExtraFilter());
    }

    public void logImpression(@Nullable LoggingVO logging) {
        // Logging objects are passed straight to the shared log facade, nulls included.
        ComponentLogFacade.sendImpressionLog(logging);
    }

    public void logClick(@Nullable LoggingVO logging) {
        ComponentLogFacade.sendClickLog(logging);
    }

    @Override
    public void loadPage(int page, boolean showProgress) {
        // A pending search keyword replaces the whole keyword list on each load until
        // handleSummaryResult clears it.
        if (getModel().getSearchKeyword() != null) {
            getModel().getKeywords().clear();
            getModel().getKeywords().add(getModel().getSearchKeyword());
        }

        // A timed request starts on every page load, and its interceptors are attached before the
        // list interactor sends anything.
        latencyTracker.startRequest(latencyTracker.getRequestName(), null);
        listInteractor.setInterceptors(latencyTracker.getInterceptors());

        // The keyword search uses only the first keyword with a fixed ascending listOrder sort,
        // and it does not send rating filters or the chosen sort type.
        if (CollectionUtil.isNotEmpty(getModel().getKeywords())) {
            ReviewSearchParam reviewSearchParam = new ReviewSearchParam();
            reviewSearchParam.setProductId(getModel().getProductId());
            reviewSearchParam.setQuery(getModel().getKeywords().get(0));
            reviewSearchParam.setPage(page);
            reviewSearchParam.setSort("listOrder");
            reviewSearchParam.setDirection("asc");
            reviewSearchParam.setRoleCode(getModel().getRoleCode());
            reviewSearchParam.setVendorId(getModel().getVendorId());
            reviewSearchParam.setFilterType(getModel().getExtraFilterType());
            reviewSearchParam.setFilter(getModel().getSelectedExtraFilters());
            listInteractor.searchReviews(reviewSearchParam);
        } else {
            // Without keywords, the list request carries rating filters, a flag that is true only
            // for recommended sort, and the extra-filter type and selection.
            ReviewListParam param = ReviewListParam.createWithExtraFilters(
                    getModel().getProductId(), getModel().getReviewCategoryId(), getModel().getRatingFilters(),
                    ReviewConstants.SortType.SORT_BY_RECOMMEND.equals(getModel().getSortType()), page,
                    getModel().isSurveyAvailable(), getModel().getRoleCode(), getModel().getVendorId(),
                    getModel().getExtraFilterType(), getModel().getSelectedExtraFilters());
            // The offset is sent only while the filter A/B test is enabled.
            if (ReviewABTest.isFilterTestEnabled()) {
                param.setOffset(getModel().getOffset());
            }
            listInteractor.loadReviews(param);
        }
    }

    public void requestReviewList(boolean sortView) {
        // Always asks for page 0; the sortView argument does not change the request.
        ReviewListParam param = ReviewListParam.createWithExtraFilters(
                getModel().getProductId(), getModel().getReviewCategoryId(), getModel().getRatingFilters(),
                ReviewConstants.SortType.SORT_BY_RECOMMEND.equals(getModel().getSortType()), 0,
                getModel().isSurveyAvailable(), getModel().getRoleCode(), getModel().getVendorId(),
                getModel().getExtraFilterType(), getModel().getSelectedExtraFilters());
        if (ReviewABTest.isFilterTestEnabled()) {
            param.setOffset(getModel().getOffset());

            // Attribute and source keys are added only under the test and when the model has an
            // attribute key.
            if (getModel().hasAttributeKey()) {
                param.setAttributeKey(getModel().getAttributeKey());
                param.setSourceKey(getModel().getSourceKey());
            }
        }

        // The first summary is cleared before the request, so even an empty result renders and
        // shows the empty state.
        clearSummary();
        listInteractor.sortReviews(param);
    }

    // An empty keyword requests the list without extra filter keys
    public void requestSearch(@Nullable String targetKeyword) {
        ReviewListParam param;

        // Without a keyword the request carries only the offset; with one, the type comes from the
        // stored summary's extra filter, or "" when there is no summary.
        if (StringUtil.isEmpty(targetKeyword)) {
            param = ReviewListParam.createWithOffset(
                    getModel().getProductId(), getModel().getReviewCategoryId(), getModel().getRatingFilters(),
                    ReviewConstants.SortType.SORT_BY_RECOMMEND.equals(getModel().getSortType()), 0,
                    getModel().isSurveyAvailable(), getModel().getRoleCode(), getModel().getVendorId(), getModel().getOffset());
        } else {
            ReviewSummaryVO summary = getModel().getSummary();
            String type = summary != null && summary.getReviewExtraFilter() != null ? summary.getReviewExtraFilter().getType() : "";
            param = ReviewListParam.createWithKeys(
                    getModel().getProductId(), getModel().getReviewCategoryId(), getModel().getRatingFilters(),
                    ReviewConstants.SortType.SORT_BY_RECOMMEND.equals(getModel().getSortType()), 0,
                    getModel().isSurveyAvailable(), getModel().getRoleCode(), getModel().getVendorId(), getModel().getOffset(),
                    targetKeyword, type);
        }

        clearSummary();
        listInteractor.loadReviewOptions(param);
    }

    public void applyFilters(Map<ReviewFilterType, String[]> filterMap) {
        // The flag is set even when the map is empty; a null or empty map resets all lists and
        // logs a reset.
        getModel().setFilterApplied(true);
        if (filterMap == null || filterMap.isEmpty()) {
            resetLists();
            ReviewProductReviewListLogInteractor.logFilterReset(getModel().getProductId(), getModel().getTrackingId());
            return;
        }

        // Rating filters win when both kinds are present. Example: {RATING: ["5","4"]} gives [5,
        // 4], shows 5, clears keywords and extra filters, reloads, and logs "5"; a non-numeric
        // rating makes Integer.valueOf throw.
        if (filterMap.get(ReviewFilterType.RATING) != null
                && filterMap.get(ReviewFilterType.RATING).length > 0) {
            String[] ratingFilters = filterMap.get(ReviewFilterType.RATING);

            if (ratingFilters != null && ratingFilters.length > 0) {
                List<Integer> ratingFilterList = new ArrayList<>();
                for (String rating : ratingFilters) {
                    ratingFilterList.add(Integer.valueOf(rating));
                }

                // Rating and keyword filters exclude each other: each branch clears the other kind
                // before storing its own.
                getModel().getKeywords().clear();
                getModel().setRatingFilters(ratingFilterList);
                applySortType(getModel().isOnlyRatingAvailable() ? ReviewConstants.SortType.SORT_BY_LATEST : ReviewConstants.SortType.SORT_BY_RECOMMEND);
                getView().showRatingFilter(ratingFilterList.get(0));
                getView().setFilterCleared(false);

                // Dropping the extra-filter type, selection and item flags keeps the reload to
                // rating filters alone.
                getModel().setExtraFilterType(null);
                getModel().setSelectedExtraFilters(null);
                clearExtraFilterSelection();
                reloadFirstPage();
                ReviewProductReviewListLogInteractor
                        .logRatingFilter(getModel().getProductId(), String.valueOf(ratingFilterList.get(0)), getModel().getTrackingId());
            }
        } else if (filterMap.get(ReviewFilterType.KEYWORD) != null
                && filterMap.get(ReviewFilterType.KEYWORD).length > 0) {
            String[] keywordFilters = filterMap.get(ReviewFilterType.KEYWORD);
            List<String> keywordFilterList = new ArrayList<>();

            Collections.addAll(keywordFilterList, keywordFilters);

            getModel().getRatingFilters().clear();
            getModel().setKeywords(keywordFilterList);
            applySortType(getModel().isOnlyRatingAvailable() ? ReviewConstants.SortType.SORT_BY_LATEST : ReviewConstants.SortType.SORT_BY_RECOMMEND);
            // Only the first keyword is shown and logged, even when several are stored.
            getView().showKeywordFilter(keywordFilterList.get(0));
            getView().setFilterCleared(false);

            getModel().setExtraFilterType(null);
            getModel().setSelectedExtraFilters(null);
            clearExtraFilterSelection();
            reloadFirstPage();
            ReviewProductReviewListLogInteractor
                    .logKeywordFilter(getModel().getProductId(), keywordFilterList.get(0), getModel().getTrackingId());
        }
    }

    public void applyFilter(@Nullable String type, @Nullable Map<String, ReviewExtraFilterOptionItemVO> selectedMap) {
        // The reverse of applyFilters: rating and keyword filters are cleared and the given
        // extra-filter type and selection are stored before page 0 reloads.
        getModel().getRatingFilters().clear();
        getModel().getKeywords().clear();
        showEmptyState(false);
        getView().clearFilters();
        getView().setFilterCleared(true);

        getModel().setExtraFilterType(type);
        getModel().setSelectedExtraFilters(selectedMap);

        reloadFirstPage();
        getView().scrollToPosition(3);
    }

    public void clearExtraFilterSelection() {
        // Changes the selection flags in place on the model's filter object, so
        // hasSelectedExtraFilter returns false afterwards; does nothing when there are no options.
        ReviewExtraFilterVO filterVO = getModel().getExtraFilter();
        if (filterVO == null || CollectionUtil.isEmpty(filterVO.getFilterOptions())) {
            return;
        }
        for (ReviewExtraFilterOptionVO option : filterVO.getFilterOptions()) {
            if (CollectionUtil.isEmpty(option.getValues())) {
                continue;
            }
            for (ReviewExtraFilterOptionItemVO optionItemVO : option.getValues()) {
                optionItemVO.setSelected(Boolean.FALSE);
            }
        }
    }

    public void openReviewGuide() {
        ReviewProductReviewListLogInteractor.logReviewGuideClick(getModel().getProductId(), getModel().getTrackingId());
        navigator.openReviewGuide(getModel().getProductId(), getModel().getRoleCode(), null, getModel().getTitle());
    }

    public void openReviewList() {
        navigator.openReviewList(getModel().getProductId(), getModel().getVendorId(), getModel().getRoleCode());
    }

    public void endTti() {
        // Ends the time-to-interactive measure on the tracker started in initLatencyTracker.
        latencyTracker.finishTti();
    }

    public TtiLogger getTtiLogger() {
        return latencyTracker.getTtiLogger();
    }

    public void initLatencyTracker() {
        // Initializes, sets the page name and only then starts tracking; calling it again starts
        // the tracker over.
        latencyTracker.initialize();
        latencyTracker.setPageName("product_review");
        latencyTracker.startTracking();
    }

    private void updateExtraFilterState(@Nullable ReviewExtraFilterVO extraFilter) {
        // Without a type or options, the model's extra-filter state is cleared.
        if (extraFilter == null || StringUtil.isEmpty(extraFilter.getType()) || CollectionUtil.isEmpty(extraFilter.getFilterOptions())) {
            getModel().setExtraFilterType(null);
            getModel().setSelectedExtraFilters(null);
            return;
        }
        String type = extraFilter.getType();

        List<ReviewExtraFilterOptionVO> filterVOS = extraFilter.getFilterOptions();

        // One entry per filter key; when several items under a key are selected, the last one
        // wins. Example: red and blue both selected under one key leaves only blue stored for that
        // key.
        HashMap<String, ReviewExtraFilterOptionItemVO> selectedMap = new HashMap<>();
        for (ReviewExtraFilterOptionVO filterOptionVO : filterVOS) {
            if (filterOptionVO.getFilterKey() != null && filterOptionVO.getValues() != null) {
                for (ReviewExtraFilterOptionItemVO itemVO : filterOptionVO.getValues()) {
                    if (itemVO.isSelected() == Boolean.TRUE) {
                        selectedMap.put(filterOptionVO.getFilterKey(), itemVO);
                    }
                }
            }
        }

        getModel().setExtraFilterType(type);
        getModel().setSelectedExtraFilters(selectedMap);
    }

    public void onScrollPositionChanged(int firstVisibleChild) {
        // Video pauses only while it is playing, the first visible child has changed, and the new
        // value is 1 or 2. Example: 0 to 2 pauses, 0 to 3 does not.
        boolean isGoingDown = firstVisibleChild > 0 && firstVisibleChild < 3;
        if (ReviewVideoPlayerManager.isPlaying()
                && getModel().getScrollPosition() != firstVisibleChild
                && isGoingDown) {
            getView().pauseVideo();
        }
        // The position is stored on every call, paused or not, so the next call compares against
        // it.
        getModel().setScrollPosition(firstVisibleChild);
    }
}
