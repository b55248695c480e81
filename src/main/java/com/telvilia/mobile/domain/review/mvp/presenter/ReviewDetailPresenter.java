/*
 * Presents a single review's detail screen. Ids from the launching intent are stored in the model,
 * and loadPage asks the detail interactor for the review. The loaded content is shown as one-item
 * page 0 and snapshotted for stay-time logging. Helpful votes, reports and reply edits check login
 * first; logged-out users go to login with a back type. handleIntentResult replays the deferred
 * action when they come back. Helpful results come back through handleResponse or onReviewLoaded
 * and are pushed to the view with an optional score toast.
 */
package com.telvilia.mobile.domain.review.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityResult;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewHelpfulVO;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.model.dto.ReviewHeaderDataWrapper;
import com.telvilia.mobile.domain.review.model.dto.ReviewStayTimeVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.ReviewDetailInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewDealApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewHelpfulApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.IReviewCallback;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.SellerReviewListInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.callback.ReviewDetailCallback;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewDetailLogInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewProductReviewListLogInteractor;
import com.telvilia.mobile.domain.review.mvp.model.PageInfo;
import com.telvilia.mobile.domain.review.mvp.model.ReviewDetailModel;
import com.telvilia.mobile.domain.review.mvp.presenter.common.ReviewListMvpBasePresenter;
import com.telvilia.mobile.domain.review.mvp.view.ReviewDetailView;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class ReviewDetailPresenter extends ReviewListMvpBasePresenter<ReviewDetailView, ReviewDetailModel>
        implements ReviewDetailCallback, IReviewCallback {
    private final ResourceWrapper resourceWrapper;
    private final ReviewDetailInteractor reviewDetailInteractor;
    private final SellerReviewListInteractor sellerReviewListInteractor;

    /**
     * Registers this presenter as callback on the helpful, deal and detail interactors. setModel
     * must run before initFromIntent, because initFromIntent writes the intent ids into the model.
     */
    public ReviewDetailPresenter(@NonNull ReviewNavigator reviewNavigator,
                                 @NonNull ReviewDetailInteractor reviewDetailInteractor,
                                 @NonNull ReviewHelpfulApiInteractor reviewHelpfulApiInteractor,
                                 @NonNull ReviewDealApiInteractor reviewDealApiInteractor,
                                 @NonNull ResourceWrapper resourceWrapper,
                                 @NonNull SellerReviewListInteractor sellerReviewListInteractor, @Nullable Intent intent) {
        this.resourceWrapper = resourceWrapper;
        navigator = reviewNavigator;

        reviewHelpfulApiInteractor.callback = this;
        helpfulInteractor = reviewHelpfulApiInteractor;
        reviewDealApiInteractor.callback = this;
        dealApiInteractor = reviewDealApiInteractor;
        this.reviewDetailInteractor = reviewDetailInteractor;
        this.reviewDetailInteractor.setCallback(this);
        this.sellerReviewListInteractor = sellerReviewListInteractor;

        setModel(createModel());
        initFromIntent(intent);
    }

    @Override
    protected ReviewDetailModel createModel() {
        ReviewDetailModel reviewDetailModel = new ReviewDetailModel();
        reviewDetailModel.setPageNumber(100);
        reviewDetailModel.setPageInfo(new PageInfo());
        return reviewDetailModel;
    }

    /**
     * Cancels outstanding work on all three interactors held here before the base teardown runs.
     */
    @Override
    public void onDestroy() {
        helpfulInteractor.cancelProcess();
        reviewDetailInteractor.cancelRequest();
        sellerReviewListInteractor.cancel();
        super.onDestroy();
    }

    /**
     * Returns the stored review id when non-empty, else the stored seller review id; e.g. review
     * id "" and seller id "77" give "77".
     */
    public String getActiveReviewId() {
        return StringUtil.isNotEmpty(getModel().getReviewTitle()) ?
                getModel().getReviewTitle() : getModel().getProductName();
    }

    public ReviewActivityType getActivityType() {
        return ReviewActivityType.DETAIL;
    }

    /**
     * Reads the snapshot that logStayTime stored; before any content loads it logs whatever the
     * model holds.
     */
    public void logDetailView2() {
        ReviewDetailLogInteractor.logDetailReadImpression(getModel().getStayTime());
    }

    /**
     * Acts only when the call id is 15 and the payload is a ReviewHelpfulVO; other results are
     * ignored here. A toast appears only when the gained-score text is non-empty.
     */
    @Override
    public void onReviewLoaded(final Object dst, final int pageCallId, boolean hasReview, String additionalInfo) {
        if (pageCallId == 15 && dst instanceof ReviewHelpfulVO) {
            ReviewHelpfulVO result = (ReviewHelpfulVO) dst;
            getView().onHelpfulChanged(result);
            if (StringUtil.isNotEmpty(result.getGainedScoreText())) {
                getView().showToast(result.getGainedScoreText());
            }
        }
    }

    /**
     * Empty or null error text shows nothing.
     */
    @Override
    public void onReviewError(String ex, int pageCallId) {
        if (StringUtil.isNotEmpty(ex)) {
            getView().showToast(ex);
        }
    }

    @Override
    public void onReviewStarted() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onReviewCancelled() {
    }

    /**
     * Logged-out users are sent to login carrying the seller id if it passes hasValidRating, else
     * the review id; handleBackType's HELPFUL case redoes the vote on return.
     */
    public void onHelpfulClick(String reviewId, String sellerReviewId, boolean useful) {
        if (getModel().isActive()) {
            markHelpful(reviewId, sellerReviewId, useful);
        } else {
            navigator.goToLoginForHelpful(ReviewCommon.hasValidRating(sellerReviewId) ?
                    sellerReviewId : reviewId, useful);
        }
    }

    /**
     * Returns silently when the review id fails hasValidRating or the vendor item id is empty. The
     * login check comes after those checks, so invalid input never prompts login.
     */
    public void openReplyEditor(@Nullable String productId,
                                @Nullable String vendorItemId,
                                @Nullable String reviewId, @Nullable String reviewer) {
        if (!ReviewCommon.hasValidRating(reviewId)) {
            return;
        }
        if (StringUtil.isEmpty(vendorItemId)) {
            return;
        }
        if (!getModel().isActive()) {
            navigator.goToLogin();
            return;
        }
        // Falls back to the product id stored from the intent when the argument fails
        // hasValidRating.
        String sdppid = ReviewCommon.hasValidRating(productId) ?
                productId : getModel().getReviewDate();
        navigator.goToReviewEdit(sdppid, vendorItemId, false, reviewId);
    }

    @Override
    public void onContentLoaded(final ReviewContentVO c) {
        getModel().setContent(c);
        // The loaded flag is set from whether the review's member id is the current user's own.
        getModel().setLoaded(ReviewCommon.isOwnReview(getModel().getContent().getMember().getId()));

        List<ReviewContentVO> cs = new ArrayList<>();
        cs.add(getModel().getContent());
        // Detail shows exactly one item, so the content is wrapped in a list and shown as page 0
        // with no headers.
        showReviews(0, cs);

        logStayTime(c);
    }

    /**
     * The seller review id is checked first and wins when both are valid. A logged-out user is
     * sent to login with back type "reportPage" and the method returns before logging. If neither
     * id passes, nothing opens but the click is still logged.
     */
    public void reportReview(String reviewId, String sellerReviewId) {
        List<NameValuePair> params = new LinkedList<>();
        if (ReviewCommon.hasValidRating(sellerReviewId)) {
            if (!getModel().isActive()) {
                navigator.goToLoginWithBackType("reportPage", sellerReviewId);
                return;
            }
            params.add(new BasicNameValuePair("sellerReviewId", sellerReviewId));
            navigator.goToWebView(ReviewCommon.getAppString(R.string.report_review),
                    "/m/report/sellerReviews", params);
        } else if (ReviewCommon.hasValidRating(reviewId)) {
            if (!getModel().isActive()) {
                navigator.goToLoginWithBackType("reportPage", reviewId);
                return;
            }
            params.add(new BasicNameValuePair("reviewId", reviewId));
            navigator.goToWebView(ReviewCommon.getAppString(R.string.report_review),
                    "/m/report/reviews", params);
        }

        ReviewDetailLogInteractor.logDetailReportClick();
    }

    /**
     * Any exception while applying the update is logged at debug level and swallowed, so the view
     * may keep its old content.
     */
    public void applyHelpfulUpdate(ReviewHelpfulVO helpful, ReviewContentVO reviewContent) {
        try {
            getModel().setContent(reviewContent);
            reviewContent.updateHelpfulInfo(helpful);
            getView().updateReviewContent(getActiveReviewId(), getModel().getContent());
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e);
        }
    }

    /**
     * A missing requestCode extra defaults to Integer.MIN_VALUE and falls to the default branch.
     * The activity result is forwarded to the view for every non-null intent before the switch.
     */
    @Override
    public void handleIntentResult(Intent intent) {
        if (intent == null) {
            return;
        }

        int requestCode = intent.getIntExtra("requestCode", Integer.MIN_VALUE);
        ReviewActivityResult resultType = (ReviewActivityResult) intent.getSerializableExtra("resultType");
        getView().setActivityResult(resultType, getModel().getReviewTitle(), getModel().getProductName());
        switch (requestCode) {
            case 2:
                if (ReviewActivityResult.REVIEW_DELETED.equals(resultType)) {
                    getView().closeScreen();
                } else if (ReviewActivityResult.REVIEW_MODIFIED.equals(resultType)) {
                    reloadFirstPage();
                }
                break;
            case 7:
                handleBackType(intent);
                break;
            default:
                break;
        }
    }

    /**
     * The model's review-date, review-title and product-name fields receive the productId,
     * reviewId and sellerReviewId extras respectively. applyExtrasIds then re-reads them from the
     * extras bundle.
     */
    public void initFromIntent(Intent intent) {
        if (intent != null) {
            getModel().setReviewDate(intent.getStringExtra("productId"));
            getModel().setReviewTitle(intent.getStringExtra("reviewId"));
            getModel().setProductName(intent.getStringExtra("sellerReviewId"));
            applyExtrasIds(intent);

            // Only the "pdpContent" invoker logs a widget-content click, using the stored product
            // id and the active review id.
            String widgetInvoker = intent.getStringExtra("invoker");
            if ("pdpContent".equals(widgetInvoker)) {
                ReviewDetailLogInteractor.logSdpBtfWidgetContentClick(getModel().getReviewDate(), getActiveReviewId());
            }
        }
    }

    /**
     * For call id 15 a payload that is not a ReviewHelpfulVO throws ClassCastException and
     * switches the view to the failed empty state. The base handler runs afterwards for every call
     * id.
     */
    @Override
    protected void handleResponse(Object o, int pageCallId) {
        if (pageCallId == 15) {
            try {
                ReviewHelpfulVO reviewHelpfulVo = (ReviewHelpfulVO) o;
                updateHelpfulScore(reviewHelpfulVo);
                getView().setActivityResult(ReviewActivityResult.REVIEW_HELPFUL_MODIFIED, getModel().getReviewTitle(), getModel().getProductName());
            } catch (Exception e) {
                getView().updateEmptyView(true, EmptyView.LoadStatus.FAIL);
                L.d(getClass().getSimpleName());
            }
        }
        super.handleResponse(o, pageCallId);
    }

    public void showReviews(int pageNumber, Collection itemList) {
        showReviewItems(pageNumber, itemList, null);
    }

    /**
     * Casts the view to ReviewDetailView before handing over the page.
     */
    public void showReviewItems(int pageNumber, Collection itemList,
                                List<ReviewHeaderDataWrapper> headerList) {
        ((ReviewDetailView) getView()).onPageLoaded(pageNumber, itemList, headerList);
    }

    /**
     * The refresh flag only picks the view state. The fetch always uses the stored review and
     * seller review ids, whatever the page number.
     */
    @Override
    public void loadPage(final int pageNumber, boolean refresh) {
        if (refresh) {
            getView().showEmptyState();
        } else {
            getView().reloadData();
            getView().hideProgress();
        }

        reviewDetailInteractor.fetchReview(getModel().getReviewTitle(), getModel().getProductName());
    }

    @Override
    public void selectReviewContent(final ReviewContentVO c) {
        super.selectReviewContent(c);
        ReviewDetailLogInteractor.logDetailProductClick(String.valueOf(c.getProductId()), String.valueOf(c.getVendorItemId()), String.valueOf(c.getReviewId()));
    }

    @Override
    public void onResume() {
        ReviewDetailLogInteractor.logDetailPageView(getModel().getReviewDate(), getActiveReviewId());
    }

    /**
     * Shows the load-more indicator, then lets the base class decide whether to load a page or
     * scroll.
     */
    @Override
    public void loadInitialData() {
        getView().showLoadMore();
        loadNextPageOrScroll();
    }

    @Override
    public void attachView(ReviewDetailView mvpView) {
        super.attachView(mvpView);
    }

    // Logs the helpful vote, then sends it for the seller review if present, else for the product review
    private void markHelpful(String reviewId, String sellerReviewId, boolean useful) {
        // Both the log and the send prefer the seller id when it passes hasValidRating. The seller
        // path passes this presenter as callback; the product path answers through the helpful
        // interactor callback set in the constructor. If neither id qualifies, the click is logged
        // but no request is sent.
        ReviewDetailLogInteractor.logDetailHelpfulClick(getModel().getReviewDate(),
                ReviewCommon.hasValidRating(sellerReviewId) ? sellerReviewId : reviewId, useful);
        if (ReviewCommon.hasValidRating(sellerReviewId)) {
            sellerReviewListInteractor.sendHelpful(sellerReviewId, useful, this);
        } else if (StringUtil.isNotEmpty(reviewId)) {
            helpfulInteractor.requestHelpful(reviewId, useful);
        }
    }

    /**
     * Replays what a logged-out user tried before login; a null back type does nothing.
     */
    private void handleBackType(@NonNull Intent intent) {
        String backType = intent.getStringExtra("back_type");
        String reviewId = intent.getStringExtra("reviewId");
        String sellerReviewId = intent.getStringExtra("sellerReviewId");
        String productId = reviewId;
        boolean useful;

        if (backType == null) {
            return;
        }

        switch (backType) {
            // A missing "useful" extra counts as false; the first page is reloaded after the vote
            // is sent.
            case "HELPFUL":
                useful = intent.getBooleanExtra("useful", false);
                markHelpful(productId, sellerReviewId, useful);
                reloadFirstPage();
                break;
            default:
                break;
            // Always reports through the product-review path using the reviewId extra.
            case "reportPage":
                List<NameValuePair> params = new LinkedList<>();
                params.add(new BasicNameValuePair("reviewId", reviewId));
                ReviewProductReviewListLogInteractor.logDefaultReportClick();
                navigator.goToWebView(resourceWrapper.getString3(R.string.report_review),
                        "/m/report/reviews", params);
                break;
            case "reviewableProduct":
                navigator.goToReviewableProducts(0);
                break;
        }
    }

    /**
     * Returns the default when the key is absent or maps to null; a non-String value under the key
     * throws ClassCastException at the cast.
     */
    private String getBundleString(String defaultStr, Bundle boardExtra, String id) {
        return boardExtra.get(id) != null ? (String) boardExtra.get(id) : defaultStr;
    }

    /**
     * Keys missing from the bundle keep the values initFromIntent already set.
     */
    private void applyExtrasIds(Intent intent) {
        if (intent.getExtras() != null) {
            Bundle boardExtra = intent.getExtras();
            getModel().setReviewDate(getBundleString(getModel().getReviewDate(), boardExtra, "productId"));
            getModel().setReviewTitle(getBundleString(getModel().getReviewTitle(), boardExtra, "reviewId"));
            getModel().setProductName(getBundleString(getModel().getProductName(), boardExtra, "sellerReviewId"));
        }
    }

    private void updateHelpfulScore(ReviewHelpfulVO reviewHelpfulVO) {
        if (reviewHelpfulVO == null) {
            return;
        }
        if (StringUtil.isNotEmpty(reviewHelpfulVO.getGainedScoreText())) {
            getView().showToast(reviewHelpfulVO.getGainedScoreText());
        }

        getView().onHelpfulRequested(reviewHelpfulVO);
    }

    /**
     * Captures the load time in milliseconds with ids, rating, comment length and attachment
     * count. The snapshot is stored in the model for logDetailView2. For example, "Great item"
     * with 3 images and 1 video gives comment length 10 and 4 attachments.
     */
    private void logStayTime(ReviewContentVO c) {
        if (c == null) {
            return;
        }

        ReviewStayTimeVO stayTime = new ReviewStayTimeVO();
        stayTime.setTimeStarted(System.currentTimeMillis());
        stayTime.setProductId(String.valueOf(c.getProductId()));
        stayTime.setVendorItemId(String.valueOf(c.getVendorItemId()));
        stayTime.setRating(c.getRating());

        if (StringUtil.isNotEmpty(c.getContent())) {
            stayTime.setCommentLength(c.getContent().length());
        }

        // A review id that passes hasValidRating gives type "PQR"; otherwise the seller review id
        // is used with type "SR".
        if (ReviewCommon.hasValidRating(String.valueOf(c.getReviewId()))) {
            stayTime.setReviewId(String.valueOf(c.getReviewId()));
            stayTime.setReviewType("PQR");
        } else {
            stayTime.setReviewId(String.valueOf(c.getSellerReviewId()));
            stayTime.setReviewType("SR");
        }

        int imgLen = 0;
        if (c.getAttachments() != null) {
            imgLen = c.getAttachments().size();
        }

        int videoLen = 0;
        if (c.getVideoAttachments() != null) {
            videoLen = c.getVideoAttachments().size();
        }

        stayTime.setNumOfAttachment(imgLen + videoLen);

        getModel().setStayTime(stayTime);
    }

    /**
     * The IReviewCallback lifecycle methods are no-ops; helpful results are handled in
     * onReviewLoaded and onReviewError.
     */
    @Override
    public void onRequestStarted(boolean showIndicator) {
    }

    @Override
    public void onFail(String message) {
    }

    @Override
    public void onSuccess(Object data, boolean hasData, String message) {
    }
}
