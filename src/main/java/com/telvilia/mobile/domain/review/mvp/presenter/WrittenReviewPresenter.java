/*
 * Manages a screen that lists written reviews a page at a time. loadPage asks the written-review
 * interactor for a page, keyed by the model's product name. handleResponse turns each result into
 * page info and list items for the view, and also applies helpful-vote and single-review
 * responses. handleIntentResult reads a result intent stored in the model and deletes, refreshes
 * or re-votes a single review. Report and helpful actions go through login when the model is not
 * active. A latency tracker is reset and started at construction, paused through onPauseTracking
 * and stopped in onStop.
 */
package com.telvilia.mobile.domain.review.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.commonui.architecture.mvp.LogLifeCycle;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.domain.review.adapter.ReviewListAdapter;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityResult;
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewHelpfulVO;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.model.dto.ReviewListInfoVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewerReviewListVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewDealApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewDetailApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewHelpfulApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewWrittenApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewListLogInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewProductReviewListLogInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewWrittenLogInteractor;
import com.telvilia.mobile.domain.review.mvp.model.PageInfo;
import com.telvilia.mobile.domain.review.mvp.model.WrittenReviewModel;
import com.telvilia.mobile.domain.review.mvp.presenter.common.ReviewListMvpBasePresenter;
import com.telvilia.mobile.domain.review.mvp.view.WrittenReviewView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * The navigator and the detail, deal and helpful interactor fields are not declared here, so they
 * come from the base presenter. The constructor fills them.
 */
public class WrittenReviewPresenter extends ReviewListMvpBasePresenter<WrittenReviewView, WrittenReviewModel> implements LogLifeCycle {
    private final ReviewWrittenApiInteractor writtenApiInteractor;
    private final ReviewListLogInteractor listLogInteractor;
    /**
     * One tracker serves the whole page: initTracking starts it, onPauseTracking, onStop and
     * clearTracker act on it, and loadPage takes its listener for each request.
     */
    private final LatencyTrackerInteractor latencyTracker;

    public WrittenReviewPresenter(@NonNull ReviewNavigator navigator,
                                  @NonNull ReviewWrittenApiInteractor writtenApiInteractor,
                                  @NonNull ReviewListLogInteractor listLogInteractor,
                                  @NonNull ReviewDetailApiInteractor detailInteractor,
                                  @NonNull ReviewDealApiInteractor dealApiInteractor,
                                  @NonNull ReviewHelpfulApiInteractor helpfulInteractor,
                                  @NonNull LatencyTrackerInteractor latencyTracker) {
        this.navigator = navigator;
        // Each of the four API interactors gets this presenter as its callback before it is
        // stored, so their results are delivered back to this presenter.
        writtenApiInteractor.callback = this;
        this.writtenApiInteractor = writtenApiInteractor;
        this.listLogInteractor = listLogInteractor;
        detailInteractor.callback = this;
        this.detailInteractor = detailInteractor;
        dealApiInteractor.callback = this;
        this.dealApiInteractor = dealApiInteractor;
        helpfulInteractor.callback = this;
        this.helpfulInteractor = helpfulInteractor;
        this.latencyTracker = latencyTracker;
        // The model must exist before any load or handler runs, since they all read it through
        // getModel.
        setModel(createModel());
        initTracking();
    }

    @Override
    public void onRestoreState(Bundle bundle) {
        if (bundle != null) {
            // The bundle's "memberId" string becomes the model's product name, which loadPage
            // passes to loadWrittenReviews. A null bundle leaves the model as created.
            getModel().setProductName(bundle.getString("memberId"));
        }
    }

    @Override
    public void loadInitialData() {
        // do nothing
    }

    @Override
    protected WrittenReviewModel createModel() {
        WrittenReviewModel wrm = new WrittenReviewModel();
        // Pages hold 100 items. The fresh PageInfo is later overwritten from each list response's
        // metadata.
        wrm.setPageSize(100);
        wrm.setPageInfo(new PageInfo());

        return wrm;
    }

    @Override
    public void onDestroy() {
        // Cancels the written-review interactor's pending work before the base class tears down.
        writtenApiInteractor.cancelProcess();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Nothing
    }

    @Override
    public void reportReview(String productIdString) {
        super.reportReview(productIdString);
        ReviewProductReviewListLogInteractor.logDefaultReportClick();
    }

    @Override
    public void onStop() {
        latencyTracker.stop();
    }

    public void initTracking() {
        // Order matters: reset first, then name the page, then start, so each construction begins
        // a new measurement for "user_reviews".
        latencyTracker.reset();
        latencyTracker.setPageName("user_reviews");
        latencyTracker.start();
    }

    @Override
    public void loadPage(int page, boolean reload) {
        // A reload shows a progress dialog. Otherwise the view reloads its data and hides progress
        // before the request goes out.
        if (reload) {
            getView().showProgressDialog();
        } else {
            getView().reloadData();
            getView().hideProgress();
        }

        // Marks the request start under the tracker's current key and gives the interactor the
        // tracker's listener before the call, so this request's latency is recorded.
        latencyTracker.markRequestStart(latencyTracker.getRequestKey(), null);
        writtenApiInteractor.setLatencyListener(latencyTracker.getLatencyListener());
        writtenApiInteractor.loadWrittenReviews(getModel().getProductName(), page);
    }

    @Override
    public void openAttachment(int index, List<ReviewAttachmentInfoVO> list) {
        navigator.openAttachmentViewer(index, list);
    }

    @Override
    public void selectReviewContent(ReviewContentVO reviewContent) {
        super.selectReviewContent(reviewContent);
        // The base selection always runs; only the click logging is skipped for a negative product
        // id, for example -1.
        if (reviewContent.getProductId() < 0) {
            return;
        }

        ReviewWrittenLogInteractor.logMyReviewProductClick(String.valueOf(reviewContent.getProductId()),
                String.valueOf(reviewContent.getVendorItemId()), String.valueOf(reviewContent.getReviewId()));
        ReviewProductReviewListLogInteractor.logProductClick(String.valueOf(reviewContent.getProductId()),
                String.valueOf(reviewContent.getVendorItemId()), String.valueOf(reviewContent.getReviewId()));
    }

    public TtiLogger getTtiLogger() {
        return latencyTracker.getTtiLogger();
    }

    public void clearTracker() {
        latencyTracker.clear();
    }

    @Override
    public void handleIntentResult(Intent dataIntent) {
        // Request code and extras come from the intent held in the model, not from dataIntent.
        // With no stored intent, nothing happens.
        if (getModel().getIntent() == null) {
            return;
        }

        // A missing request code reads as Integer.MIN_VALUE and falls to the default branch.
        switch (getModel().getIntent().getIntExtra("requestCode", Integer.MIN_VALUE)) {
            case 2:
            case 3:
            case 47:
                handleActivityResult2();
                break;
            case 7:
                // Re-sends the helpful vote using the review text that voteHelpful saved in the
                // model, then reloads the first page. A missing "useful" extra counts as false.
                final String reviewId = getModel().getIntent().getStringExtra("reviewId");
                Boolean useful = getModel().getIntent().getBooleanExtra("useful", false);
                updateHelpfulState(getModel().getReviewText(), reviewId, useful);
                reloadFirstPage();
                break;
            default:
                break;
        }
    }

    private void handleActivityResult2() {
        ReviewActivityResult activityResult = (ReviewActivityResult) getModel().getIntent().getSerializableExtra("resultType");
        // An empty or missing review id is replaced by the text of Long.MIN_VALUE, so deleteReview
        // and refreshReview always receive a non-empty string.
        String reviewId = StringUtil.isEmpty(getModel().getIntent().getStringExtra("reviewId"))
                ? String.valueOf(Long.MIN_VALUE) : getModel().getIntent().getStringExtra("reviewId");
        if (activityResult == null) {
            return;
        }

        // Any exception from the mapping or from the chosen action is logged and swallowed.
        try {
            switch (ReviewCommon.mapResultToAction(activityResult)) {
                case DELETE_SINGLE_REVIEW:
                    deleteReview(reviewId);
                    break;

                case REFRESH_SINGLE_REVIEW:
                    refreshReview(reviewId);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e);
        }
    }

    private void refreshReview(String reviewId) {
        // Only a non-empty id triggers a detail request; the result comes back through the detail
        // interactor's callback.
        if (StringUtil.isEmpty(reviewId)) {
            return;
        }

        detailInteractor.requestReview(reviewId);
    }

    private void deleteReview(String reviewId) {
        // Deleting here only passes the review id to the view's setEmptyMessage.
        getView().setEmptyMessage(reviewId);
    }

    public void submitReport(String reportKey, String reportId, String reportText, boolean blind) {
        // Empty report text does nothing. A user whose model is not active is sent to login, and
        // the report page opens only when the model is active.
        if (StringUtil.isEmpty(reportText)) {
            return;
        }

        if (!getModel().isActive()) {
            navigator.openLogin();
            return;
        }

        navigator.openReportPage(reportKey, reportText, blind, reportId);
    }

    @Override
    protected void handleResponse(Object response, int requestCode) {
        // An exception in any branch marks the empty view as failed. super.handleResponse still
        // runs afterwards for every request code.
        try {
            switch (requestCode) {
                case 15:
                    if (response instanceof ReviewHelpfulVO) {
                        ReviewHelpfulVO helpful = (ReviewHelpfulVO) response;
                        getView().onHelpfulChanged(helpful);

                        // The toast appears only when the helpful response has non-empty
                        // gained-score text.
                        if (StringUtil.isNotEmpty(helpful.getGainedScoreText())) {
                            getView().showToast(helpful.getGainedScoreText());
                        }
                    }
                    break;

                case 14:
                    if (response instanceof ReviewContentVO) {
                        ReviewContentVO review = (ReviewContentVO) response;
                        // Replaces the list item whose key is the review id as a string.
                        getView().updateItem(String.valueOf(review.getReviewId()), review);
                    }
                    break;

                case 26:
                    if (response instanceof ReviewerReviewListVO) {
                        ReviewerReviewListVO reviewerList = (ReviewerReviewListVO) response;

                        // The review content is copied into a new list, page info is refreshed
                        // from the metadata and handed to the view, then the view gets the current
                        // page number and the items. A null nested list or null metadata throws
                        // and ends in the catch.
                        List<Object> reviews = new ArrayList<Object>();
                        ReviewListInfoVO reviewList = appendReviews(reviewerList, reviews);
                        getModel().getPageInfo().updateFromMetaData(reviewList.getMetadata());
                        getView().setPageInfo(getModel().getPageInfo());
                        ((WrittenReviewView) getView()).onPageLoaded(reviewList.getMetadata().getCurrentPage(), reviews, null);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            getView().updateEmptyView(true, EmptyView.LoadStatus.FAIL);
            L.d(getClass().getSimpleName(), e.getMessage());
        }
        super.handleResponse(response, requestCode);
    }

    private void updateHelpfulState(String reviewStatus, String reviewId, boolean useful) {
        helpfulInteractor.requestRecommend(reviewId, useful);
        ReviewWrittenLogInteractor.logUsefulReviewClick(reviewStatus, reviewId, useful);
    }

    public void voteHelpful(String reviewText, String reviewId, boolean useful) {
        // The text is saved first so that the post-login result (request code 7) can reuse it.
        // Inactive users go to login with the review id and the vote.
        getModel().setReviewText(reviewText);

        if (getModel().isActive()) {
            updateHelpfulState(reviewText, reviewId, useful);
        } else {
            navigator.openLoginForHelpful(reviewId, useful);
        }
    }

    @NonNull
    private ReviewListInfoVO appendReviews(ReviewerReviewListVO reviewerList, List<Object> list) {
        // Items are appended in response order. The nested list is returned so the caller can read
        // its metadata.
        ReviewListInfoVO reviewList = reviewerList.getReviews();
        list.addAll(reviewList.getContent());
        return reviewList;
    }

    @Override
    public void onPauseTracking() {
        latencyTracker.pause();
    }

    public void logExposure(ReviewListAdapter adapter, List<Integer> list) {
        // Does nothing for a null adapter or an empty position list. A null log interactor also
        // skips the impression update.
        if (adapter == null || CollectionUtil.isEmpty(list)) {
            return;
        }
        if (listLogInteractor != null) {
            listLogInteractor.updateImpressions(adapter, list, getModel().getPageInfo());
        }
    }
}
