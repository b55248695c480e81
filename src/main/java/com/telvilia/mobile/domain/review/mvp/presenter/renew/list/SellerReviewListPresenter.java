/*
 * Drives the seller review list page. applyBundleArguments copies launch arguments into the model,
 * and loadReviews requests either a keyword search or a plain review page. Results come back
 * through the IReviewCallback methods, which bind the summary into the view, set the empty state
 * and build a stay-time record. Latency tracking starts in the constructor, wraps each request
 * through interceptors, and pauses and stops with the log lifecycle callbacks. The model's
 * photoOnly flag holds the device user's login state and gates actions that need a login.
 */
package com.telvilia.mobile.domain.review.mvp.presenter.renew.list;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.architecture.mvp.LogLifeCycle;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.ReviewListParam;
import com.telvilia.mobile.domain.review.adapter.ReviewListAdapter;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityResult;
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.common.model.dto.DetailReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.common.video.ReviewVideoPlayerManager;
import com.telvilia.mobile.domain.review.model.dto.ReviewHeaderDataWrapper;
import com.telvilia.mobile.domain.review.model.dto.ReviewStayTimeVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.IReviewCallback;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.IReviewListInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewListLogInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewProductReviewListLogInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.renew.SellerReviewListLogInteractor;
import com.telvilia.mobile.domain.review.mvp.model.PageInfo;
import com.telvilia.mobile.domain.review.mvp.model.renew.list.SellerReviewListModel;
import com.telvilia.mobile.domain.review.mvp.view.renew.list.SellerReviewListPageView;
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
import java.util.LinkedList;
import java.util.List;

/**
 * Passes itself as the callback to every interactor request below, so loading, results, errors and
 * cancellation all return to this class, and each of those methods goes through view().
 */
public class SellerReviewListPresenter extends MvpBasePresenterModel<SellerReviewListPageView, SellerReviewListModel> implements LogLifeCycle, IReviewCallback {
    private IReviewListInteractor reviewListInteractor;
    private ReviewListLogInteractor reviewListLogInteractor;
    private SellerReviewListLogInteractor sellerReviewListLogInteractor;
    private LatencyTrackerInteractor latencyTrackerInteractor;
    private ResourceWrapper resourceWrapper;
    private ReviewNavigator reviewNavigator;
    private DeviceUser deviceUser;

    public SellerReviewListPresenter(@NonNull ResourceWrapper resourceWrapper, @NonNull ReviewNavigator reviewNavigator, @NonNull IReviewListInteractor reviewListInteractor, @NonNull LatencyTrackerInteractor latencyTrackerInteractor, @NonNull SellerReviewListLogInteractor sellerReviewListLogInteractor, @NonNull ReviewListLogInteractor reviewListLogInteractor, @NonNull DeviceUser deviceUser) {
        this.resourceWrapper = resourceWrapper;
        this.reviewNavigator = reviewNavigator;
        this.reviewListInteractor = reviewListInteractor;
        this.latencyTrackerInteractor = latencyTrackerInteractor;
        this.sellerReviewListLogInteractor = sellerReviewListLogInteractor;
        this.reviewListLogInteractor = reviewListLogInteractor;
        this.deviceUser = deviceUser;
        // Runs from the constructor, so tracking is reset, named and started as soon as the
        // presenter is built.
        initLatencyTracking();
    }

    @Override
    protected SellerReviewListModel createModel() {
        return new SellerReviewListModel();
    }

    /**
     * A null bundle is ignored entirely, including the login sync. Keys map to model fields as
     * written. For example, "productId" (default "0") feeds getSellerName, "search" feeds
     * getBrandName, and "vendorItemId" (default "0") feeds getNextPageKey. The rest of the class
     * reads these values only through those getters.
     */
    public void applyBundleArguments(Bundle bundle) {
        if (bundle != null) {
            model().setSellerName(bundle.getString("productId", "0"));
            model().setStartDate(bundle.getString("reviewCategoryId"));
            model().setBestOnly(bundle.getBoolean("surveyAvailable", true));
            model().setDetailContent((DetailReviewContentVO) bundle.getParcelable("pdpContent"));
            model().setProductId(bundle.getString("reviewId"));
            model().setBrandName(bundle.getString("search"));
            model().setImageOnly(bundle.getBoolean("ddp", false));
            model().setCategory(bundle.getString("roleCode"));
            model().setSearchQuery(bundle.getString("vendorId"));
            model().setNextPageKey(bundle.getString("vendorItemId", "0"));
            model().setRating(bundle.getDouble("rating", 0.0d));
            model().setTag(bundle.getString("title"));
            // Any non-empty "tab" value, not only "seller", sets the target to SELLER. Otherwise
            // the model keeps its existing target.
            if (StringUtil.isNotEmpty(bundle.getString("tab"))) {
                model().setReviewTarget(ReviewConstants.ReviewTarget.SELLER);
            }
            // The invoker decides which click is logged. "pdpHeader" logs the header click plus a
            // title click with seller, key, query and rating. "pdpFooter" and "pdpSellerSurvey"
            // log one click each, and any other value logs nothing.
            String invoker = bundle.getString("invoker");
            if ("pdpHeader".equals(invoker)) {
                ReviewProductReviewListLogInteractor.logSdpWidgetHeaderClick(model().getSellerName());
                this.sellerReviewListLogInteractor.logTitleClick(model().getSellerName(), model().getNextPageKey(), model().getSearchQuery(), model().getRating());
            } else if ("pdpFooter".equals(invoker)) {
                ReviewProductReviewListLogInteractor.logSdpWidgetFooterClick(model().getSellerName());
            } else if ("pdpSellerSurvey".equals(invoker)) {
                ReviewProductReviewListLogInteractor.logSdpWidgetSellerSummaryClick(model().getSellerName());
            }
            syncDeviceUser();
        }
    }

    /**
     * Stores isLoggedIn as photoOnly, which playReviewMedia, reportReview and onWriteReviewClicked
     * read as their login check.
     */
    public void syncDeviceUser() {
        model().setPhotoOnly(this.deviceUser.isLoggedIn());
    }

    public void resetPageInfo() {
        model().setPageInfo(new PageInfo());
    }

    public void onSortChanged(int offset) {
        // z holds only for offsets 1 and 2. Example: in full-screen video with the current offset
        // at 0, switching to 2 stops playback, but switching to 0, to 3 or to the current offset
        // does not. The offset is stored in every case.
        boolean z = offset > 0 && offset < 3;
        // Stop full-screen video playback when switching to another of the first tabs
        if (!(!ReviewVideoPlayerManager.getFullScreen() || model().getOffset() == offset || !z)) {
            view().stopVideoPlayback();
        }
        model().setOffset(offset);
    }

    public void initLatencyTracking() {
        this.latencyTrackerInteractor.resetTracking();
        this.latencyTrackerInteractor.setPageName("seller_review");
        this.latencyTrackerInteractor.startTracking();
    }

    public void endLatencyTracking() {
        this.latencyTrackerInteractor.endTracking();
    }

    /**
     * An offset of 0 or less clears the list before the request, so a fresh load starts from an
     * empty list. Positive offsets leave the current rows in place.
     */
    public void loadReviews(int offset) {
        if (offset <= 0) {
            view().resetReviewList();
        }
        // API tracking starts, and its interceptors are attached, before either request is sent.
        this.latencyTrackerInteractor.startApiTracking(this.latencyTrackerInteractor.getTrackingKey(), null);
        this.reviewListInteractor.setInterceptors(this.latencyTrackerInteractor.getInterceptors());
        // A non-empty brand name selects the keyword search, sorted by orderScore ascending and
        // scoped by the search-query and category fields. Otherwise the product-review request is
        // built from seller name, start date, offset, best-only flag, category and search query.
        if (StringUtil.isNotEmpty(model().getBrandName())) {
            ReviewSearchParam request = new ReviewSearchParam();
            request.setVendorId(model().getSearchQuery());
            request.setQuery(model().getBrandName());
            request.setPage(offset);
            request.setSort("orderScore");
            request.setDirection("asc");
            request.setRoleCode(model().getCategory());
            this.reviewListInteractor.searchReviews(request, this);
            return;
        }
        this.reviewListInteractor.getProductReviews(ReviewListParam.create(model().getSellerName(), model().getStartDate(), null, false, offset, model().isBestOnly(), model().getCategory(), model().getSearchQuery()), false, this);
    }

    /**
     * Stores the keyword before reloading from offset 0, so loadReviews takes the search branch.
     * An empty keyword falls back to the plain list.
     */
    public void searchReviews(String resultKeyword) {
        model().setBrandName(resultKeyword);
        loadReviews(0);
    }

    /**
     * When ReviewCommon.isOwnReview holds for vendorId, a logged-out user is sent to login and the
     * method returns without logging, while a logged-in user goes to reviewable products. Any
     * other vendor opens that seller's review. The filter log runs on both paths that don't go to
     * login.
     */
    public void playReviewMedia(String sellerReviewId, String vendorId) {
        if (ReviewCommon.isOwnReview(vendorId)) {
            if (!model().isPhotoOnly()) {
                this.reviewNavigator.openLoginPage();
                return;
            }
            this.reviewNavigator.openReviewableProducts();
        } else {
            this.reviewNavigator.openSellerReview(sellerReviewId, vendorId);
        }
        this.sellerReviewListLogInteractor.logSellerFilter(model().getSellerName());
    }

    public void openAttachmentViewer(int index, List<ReviewAttachmentInfoVO> attachments) {
        // Opens only for a non-empty list and an index below its size; otherwise nothing happens.
        if (!CollectionUtil.isEmpty(attachments) && index < attachments.size()) {
            this.reviewNavigator.openAttachmentViewer(index, attachments);
        }
    }

    public void openAdventurerGuide() {
        this.reviewNavigator.openWebView(this.resourceWrapper.getString3(com.telvilia.mobile.commonui.R.string.check_adventurer), "/m/adventurer/howToAdventurer", 11);
    }

    /**
     * An empty id does nothing. A logged-out user goes to login with the id and the "reportPage"
     * tag. A logged-in user gets an impression log and a report web view whose only parameter is
     * sellerReviewId.
     */
    public void reportReview(String sellerReviewId) {
        if (!StringUtil.isEmpty(sellerReviewId)) {
            if (!model().isPhotoOnly()) {
                this.reviewNavigator.openLoginWithReviewId("reportPage", sellerReviewId);
                return;
            }
            this.sellerReviewListLogInteractor.logSellerImpression();
            List<NameValuePair> nameValuePairList = new LinkedList<>();
            nameValuePairList.add(new BasicNameValuePair("sellerReviewId", sellerReviewId));
            this.reviewNavigator.openWebViewWithParams(ReviewCommon.getAppString(R.string.report_review), "/m/report/sellerReviews", nameValuePairList);
        }
    }

    /**
     * A logged-in user goes straight to reviewable products and the fragment view is logged.
     * Anyone else is sent to login tagged "reviewableProduct".
     */
    public void onWriteReviewClicked() {
        if (model().isPhotoOnly()) {
            this.reviewNavigator.openReviewableProducts();
            this.sellerReviewListLogInteractor.logFragmentView();
            return;
        }
        this.reviewNavigator.openLoginFrom("reviewableProduct");
    }

    public void goBack() {
        ReviewProductReviewListLogInteractor.logBackKeyClick();
        view().finish();
    }

    public void logListExposure() {
        // Flushes the impressions gathered by logExposedItems against the current PageInfo.
        this.reviewListLogInteractor.flushImpressions(model().getPageInfo());
    }

    public void logFilterSelected(ReviewConstants.SellerFilterType sellerFilterType) {
        this.sellerReviewListLogInteractor.logFilterClick(model().getSellerName(), model().getNextPageKey(), model().getSearchQuery(), model().getRating(), sellerFilterType);
    }

    public void logExposedItems(ReviewListAdapter adapter, List<Integer> exposedItems) {
        // A null adapter or an empty index list is skipped, so no empty batch is recorded.
        if (adapter != null && !CollectionUtil.isEmpty(exposedItems)) {
            this.reviewListLogInteractor.updateImpressions(adapter, exposedItems, model().getPageInfo());
        }
    }

    /**
     * Content that is not a summary is ignored. When reviews are missing, the no-result message
     * uses the tag and page info is left unchanged. In both cases the summary is still decorated
     * and passed to updateStayTimeLog, and then a smart-filter request is sent back through this
     * callback.
     */
    private void bindReviewSummary(Object content) {
        if (content instanceof ReviewSummaryVO) {
            ReviewSummaryVO summary = (ReviewSummaryVO) content;
            if (summary.getReviews() != null) {
                model().getPageInfo().updateFromMetaData(summary.getReviews().getMetadata());
            } else {
                view().showEmptyMessage(String.format(this.resourceWrapper.getString3(R.string.seller_review_list_no_result), new Object[]{model().getTag()}));
            }
            summary.setReviewContent(model().getDetailContent());
            summary.setSurveyAvailable(model().isBestOnly());
            updateStayTimeLog(summary);
            this.reviewListInteractor.getSmartFilterReviews(model().getSellerName(), model().getSearchQuery(), model().getCategory(), this);
        }
    }

    /**
     * Builds two rows from the same summary: the seller header first, then the filter.
     */
    private List<ReviewHeaderDataWrapper> buildHeaderItems(ReviewSummaryVO summary) {
        List<ReviewHeaderDataWrapper> viewHolderClassList = new ArrayList<>();
        viewHolderClassList.add(ReviewHeaderViewType.REVIEW_SELLER_HEADER.createDataWrapper(summary));
        viewHolderClassList.add(ReviewHeaderViewType.REVIEW_SELLER_FILTER.createDataWrapper(summary));
        return viewHolderClassList;
    }

    private void refreshSingleReview(String sellerReviewId) {
        this.reviewListInteractor.findReview(sellerReviewId, this);
    }

    /**
     * The title falls back to the review_title string when no tag is set. The search-specific text
     * is used only when the result is empty and a keyword is active. For example, an empty result
     * with no keyword still shows the default no-result text.
     */
    private void showEmptyState(boolean isSearchResultEmpty) {
        String emptyText;
        String titlePattern = null;
        if (StringUtil.isNotEmpty(model().getTag())) {
            titlePattern = model().getTag();
        } else {
            titlePattern = this.resourceWrapper.getString3(R.string.review_title);
        }
        String defaultStringFormat = String.format(this.resourceWrapper.getString3(R.string.seller_review_list_no_result), new Object[]{titlePattern});
        if (!isSearchResultEmpty || !StringUtil.isNotEmpty(model().getBrandName())) {
            emptyText = defaultStringFormat;
        } else {
            emptyText = String.format(ReviewCommon.getAppString(R.string.review_no_search_keyword_result_new), new Object[]{titlePattern});
        }
        view().showEmptyView(isSearchResultEmpty, emptyText);
    }

    /**
     * A null result type does nothing. The mapped action either reloads one review by its
     * sellerReviewId extra or reloads the list from offset 0. Any exception raised while mapping
     * or reloading is logged with L.d and goes no further.
     */
    private void handleResultRefresh(@NonNull Intent data, @Nullable ReviewActivityResult resultType) {
        if (resultType != null) {
            String reviewId = data.getStringExtra("sellerReviewId");
            try {
                switch (ReviewCommon.mapResultToAction(resultType)) {
                    case REFRESH_SINGLE_REVIEW:
                        refreshSingleReview(reviewId);
                        return;
                    case REFRESH_ALL_REVIEW:
                        loadReviews(0);
                        return;
                    default:
                        return;
                }
            } catch (Exception ex) {
                L.d(ex.getMessage());
            }
        }
    }

    /**
     * Builds the record that onLogPause later logs. The page update, empty state, initial scroll
     * and review count happen only when reviews are present. The rating is set only when both the
     * seller widget and its summary exist, and the start time is taken last.
     */
    private void updateStayTimeLog(ReviewSummaryVO summary) {
        ReviewStayTimeVO stayTime = new ReviewStayTimeVO();
        stayTime.setProductId(model().getSellerName());
        stayTime.setVendorId(model().getSearchQuery());
        stayTime.setVendorItemId(model().getNextPageKey());
        if (summary.getReviews() != null) {
            if (summary.getSurveySummary() != null) {
                summary.getSurveySummary().setShowSummaryPercent(Boolean.TRUE);
            }
            ((SellerReviewListPageView) view()).updatePage(model().getPageInfo(), summary.getReviews().getContent(), buildHeaderItems(summary));
            if (CollectionUtil.isEmpty(summary.getReviews().getContent())) {
                showEmptyState(true);
            } else {
                showEmptyState(false);
            }
            // The scroll to the header for the stored id happens once, because the id is cleared
            // afterwards and later loads no longer jump back to it. An empty id or a negative
            // position skips the scroll.
            int scrollPos = view().findHeaderPosition(model().getProductId());
            if (StringUtil.isNotEmpty(model().getProductId()) && scrollPos >= 0) {
                view().scrollToPosition(scrollPos);
                model().setProductId(null);
            }
            if (summary.getReviews().getMetadata() != null) {
                stayTime.setNumOfReview(summary.getReviews().getMetadata().getTotalElements());
            }
        }
        if (!(summary.getSellerWidget() == null || summary.getSellerWidget().getSummary() == null)) {
            stayTime.setRating(summary.getSellerWidget().getSummary().getScore());
        }
        stayTime.setTimeStarted(System.currentTimeMillis());
        model().setStayTime(stayTime);
    }

    @Override
    public void onReviewStarted() {
        view().showLoading();
    }

    @Override
    public void onReviewLoaded(Object content, int type, boolean isGoodReview, String errorMessage) {
        // Only types 0 and 56 are handled. Any other type is ignored, and errorMessage is not used
        // here.
        switch (type) {
            case 0:
                bindReviewSummary(content);
                return;
            case 56:
                // Filtered result: bind and scroll past the header rows
                bindReviewSummary(content);
                view().scrollToPosition(2);
                return;
            default:
                return;
        }
    }

    @Override
    public void onReviewError(String errorMessage, int errorCode) {
        view().showLoadFailed();
        view().showRequestError(errorMessage, errorCode);
    }

    @Override
    public void onReviewCancelled() {
        view().showLoadFailed();
    }

    /**
     * Null data is ignored for every request code, including 8. Codes 2, 3 and 47 refresh
     * according to the resultType extra, while 8 reloads from offset 0 whatever the result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            ReviewActivityResult result = (ReviewActivityResult) data.getSerializableExtra("resultType");
            switch (requestCode) {
                case 2:
                case 3:
                case 47:
                    handleResultRefresh(data, result);
                    return;
                case 8:
                    loadReviews(0);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onLogPause() {
        // Pausing also logs the stay-time record that updateStayTimeLog stored in the model.
        this.latencyTrackerInteractor.pauseTracking();
        this.sellerReviewListLogInteractor.logStayTime(model().getStayTime());
    }

    @Override
    public void onLogResume() {
        this.sellerReviewListLogInteractor.logTargetEvent(model().getSellerName(), model().getReviewTarget());
    }

    @Override
    public void onLogStop() {
        this.latencyTrackerInteractor.stopTracking();
    }

    public TtiLogger getTtiLogger() {
        return this.latencyTrackerInteractor.getTtiLogger();
    }

    @Override
    public void destroy() {
        // Cancels outstanding interactor work before the base destroy, since the callbacks above
        // call view() and model().
        this.reviewListInteractor.cancel();
        super.destroy();
    }
}
