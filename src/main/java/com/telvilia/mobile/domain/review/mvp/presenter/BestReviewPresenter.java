/*
 * Drives the best-review list screen. It registers itself as the callback of the deal, detail,
 * helpful and lounge interactors, and asks the lounge interactor for one page of best reviews at a
 * time. Each response becomes updated page info plus a list with a single intro header for the
 * view. A latency tracker named "best_review" is reset and started at construction, marked on
 * every page load, stopped in onStop and released in onViewDestroy. Clicks on reviews, the banner
 * header and vendor items become navigator calls and log events.
 */
package com.telvilia.mobile.domain.review.mvp.presenter;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.commonui.architecture.mvp.LogLifeCycle;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.model.dto.BestReviewVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewHeaderDataWrapper;
import com.telvilia.mobile.domain.review.model.dto.ReviewListIntroVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewDealApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewDetailApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewHelpfulApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewLoungeApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewBestLogInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewListLogInteractor;
import com.telvilia.mobile.domain.review.mvp.model.BestReviewModel;
import com.telvilia.mobile.domain.review.mvp.model.PageInfo;
import com.telvilia.mobile.domain.review.mvp.presenter.common.ReviewListMvpBasePresenter;
import com.telvilia.mobile.domain.review.mvp.view.BestReviewView;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderClickType;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderViewType;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BestReviewPresenter extends ReviewListMvpBasePresenter<BestReviewView, BestReviewModel> implements LogLifeCycle {

    private final ReviewLoungeApiInteractor loungeApiInteractor;
    private final LatencyTrackerInteractor latencyTracker;

    public BestReviewPresenter(@NonNull ReviewNavigator navigator,
                               @NonNull ReviewDealApiInteractor dealApiInteractor,
                               @NonNull ReviewDetailApiInteractor detailApiInteractor,
                               @NonNull ReviewHelpfulApiInteractor helpfulApiInteractor,
                               @NonNull ReviewLoungeApiInteractor loungeApiInteractor,
                               @NonNull LatencyTrackerInteractor latencyTracker) {

        this.navigator = navigator;
        this.loungeApiInteractor = loungeApiInteractor;
        this.latencyTracker = latencyTracker;

        // Each interactor gets this presenter as its callback before it is stored, so its results
        // are delivered here; the lounge interactor is kept only in this class's own field.
        dealApiInteractor.callback = this;
        this.dealApiInteractor = dealApiInteractor;
        detailApiInteractor.callback = this;
        this.detailInteractor = detailApiInteractor;
        helpfulApiInteractor.callback = this;
        this.helpfulInteractor = helpfulApiInteractor;
        loungeApiInteractor.callback = this;

        // The model is created before tracking starts and before any load, since handleResponse
        // later reads and updates its PageInfo.
        setModel(createModel());
        startLatencyTracking();
    }

    /**
     * Builds a new one-element header list each time a page arrives: an intro entry with the
     * localized best-review title and text, wrapped for the REVIEW_LIST_INTRO header view type.
     */
    private List<ReviewHeaderDataWrapper> createIntroHeaders() {

        List<ReviewHeaderDataWrapper> headers = new ArrayList<>();

        ReviewListIntroVO introVO = new ReviewListIntroVO();
        introVO.setTitle(ReviewCommon.getString(R.string.best_review_new));
        introVO.setContent(ReviewCommon.getString(R.string.best_review_intro_new));

        headers.add(ReviewHeaderViewType.REVIEW_LIST_INTRO.createDataWrapper(introVO));

        return headers;
    }

    @Override
    public void loadInitialData() {
        // The loading footer is shown first, then the base class is asked to load the next page or
        // scroll.
        getView().showLoadMore();
        loadNextPageOrScroll();
    }

    @Override
    protected BestReviewModel createModel() {
        BestReviewModel model = new BestReviewModel();
        // Zero total pages and an empty PageInfo stand until the first response, whose metadata
        // fills PageInfo in handleResponse.
        model.setTotalPages(0);
        model.setPageInfo(new PageInfo());
        return model;
    }

    @Override
    public void onDestroy() {
        // Every interactor this presenter registered with, including the lounge one held only
        // here, is cancelled before the base teardown runs.
        loungeApiInteractor.cancelProcess();
        dealApiInteractor.cancelProcess();
        detailInteractor.cancelProcess();
        helpfulInteractor.cancelProcess();
        super.onDestroy();
    }

    public void startLatencyTracking() {
        latencyTracker.reset();
        // The name set here is what loadPage reads back through getLatencyName on every page
        // request.
        latencyTracker.setLatencyName("best_review");
        latencyTracker.startTti();
    }

    public void onHeaderClick(final Object value, final ReviewHeaderClickType type) {
        // Only the banner click is handled: it logs the click and opens the adventurer guide web
        // page with the localized title and 11 as the last argument; every other click type is
        // ignored.
        switch (type) {
            case REVIEW_HEADER_BANNER_CLICK:
                ReviewListLogInteractor.logAdventurerBannerClick();
                String title = ReviewCommon.getString(com.telvilia.mobile.commonui.R.string.check_adventurer);
                navigator.openWebViewPage(title, "/m/adventurer/howToAdventurer", 11);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStop() {
        // Only stops the tracker; releasing it happens separately in onViewDestroy.
        latencyTracker.stop();
    }

    // 베스트 리뷰 상세 진입
    public void openReviewDetail(final ReviewContentVO content) {
        // Ids are handed to the navigator as strings, so a numeric id 123 becomes "123"; the
        // content-click event is logged after navigation is requested.
        navigator.showReviewDetail(String.valueOf(content.getProductId()),
                String.valueOf(content.getReviewId()),
                String.valueOf(content.getSellerReviewId()));

        ReviewBestLogInteractor.logBestReviewContentClick();
    }

    // 리스트 갱신
    public void showReviews(int pageNumber, final Collection collection, List<ReviewHeaderDataWrapper> headerList) {
        // After the view takes the page number, items and headers, loadMoreIfNeeded lets the base
        // class continue paging if needed.
        getView().onPageLoaded(pageNumber, collection, headerList);
        loadMoreIfNeeded();
    }

    @Override
    public void onStart() {
        ReviewBestLogInteractor.logBestReviewPageView();
    }

    @Override
    public void loadPage(int pageNumber, boolean first) {

        // The first load shows the empty state while waiting; later loads refresh the existing
        // data instead.
        if (first) {
            getView().showEmptyState();
        } else {
            getView().reloadData();
        }

        // Marks the measurement under its current name, then hands the tracker's latency data to
        // the lounge interactor before the best-review request is sent.
        latencyTracker.track(latencyTracker.getLatencyName(), null);

        loungeApiInteractor.setLatencyData(latencyTracker.getLatencyData());
        loungeApiInteractor.loadBestReviews(pageNumber);
    }

    //베스트 리뷰 Content 클릭 시
    @Override
    public void selectReviewContent(final ReviewContentVO content) {
        // Keeps the base selection behaviour and logs the best-review product-click event after
        // it.
        super.selectReviewContent(content);
        ReviewBestLogInteractor.logBestReviewProductClick();
    }

    public TtiLogger getTtiLogger() {
        return latencyTracker.getTtiLogger();
    }

    public void finishLatencyTracking() {
        latencyTracker.finish();
    }

    @Override
    public void onViewDestroy() {
        latencyTracker.release();
    }

    @Override
    public void onResume() {
        //없는 기능
    }

    @Override
    protected void handleResponse(Object response, int requestCode) {
        // Only responses with request code 36 are parsed here; a failed cast or missing metadata
        // is caught and shown as a failed empty view, and every response is then passed on to the
        // base handler.
        if (requestCode == 36) {
            try {
                BestReviewVO bestReviewListVO = (BestReviewVO) response;

                // PageInfo is updated from the metadata before the view receives it, and the page
                // number for the list comes from the same metadata's current page.
                getModel().getPageInfo().updateFromMetaData(bestReviewListVO.getMetadata());
                getView().setPageInfo(getModel().getPageInfo());

                showReviews(bestReviewListVO.getMetadata().getCurrentPage(), bestReviewListVO.getReviewList(), createIntroHeaders());
            } catch (Exception e) {
                getView().updateEmptyView(true, EmptyView.LoadStatus.FAIL);
                L.d(getClass().getSimpleName());
            }
        }

        super.handleResponse(response, requestCode);
    }

    @Override
    public void handleVendorItem(String attributeTypeName, String coupangSrl) {
        // Without a serial the navigator opens the vendor item by attribute type directly; with
        // one, the deal interactor is asked to make a request with that serial instead.
        if(StringUtil.isEmpty(coupangSrl)) {
            navigator.openVendorItem(attributeTypeName);
        } else {
            dealApiInteractor.requestCoupangSrl(coupangSrl);
        }
    }

    @Override
    public void handleIntentResult(Intent data) {
        //필요 없는 기능
    }
}
