/*
 * Shows the product list of the vine program. Each page comes from loadAdventurerProducts, and a
 * code 27 response carries the member's adventurer status plus one page of products. The status is
 * bound first, then the products under a single banner header. The banner opens a guide web page.
 * A shown coupon opens the landing page with request code 10, and returning with that code reloads
 * the list from the first page. Latency tracking is set up in the constructor, attached to each
 * page request, and follows the lifecycle.
 */
package com.telvilia.mobile.domain.review.mvp.presenter;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.commonui.architecture.mvp.LogLifeCycle;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewMetaDataVO;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.model.dto.AdventurerProductInfoVO;
import com.telvilia.mobile.domain.review.model.dto.AdventurerProductListVO;
import com.telvilia.mobile.domain.review.model.dto.AdventurerProductVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewHeaderBannerVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewHeaderDataWrapper;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewVineApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewListLogInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewVineProductListLogInteractor;
import com.telvilia.mobile.domain.review.mvp.model.PageInfo;
import com.telvilia.mobile.domain.review.mvp.model.VineProductListModel;
import com.telvilia.mobile.domain.review.mvp.presenter.common.ReviewListMvpBasePresenter;
import com.telvilia.mobile.domain.review.mvp.view.VineProductListView;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderClickType;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderViewType;
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class VineProductListPresenter extends ReviewListMvpBasePresenter<VineProductListView, VineProductListModel> implements LogLifeCycle {

    private final ReviewVineApiInteractor vineApiInteractor;
    private final LatencyTrackerInteractor latencyTracker;

    public VineProductListPresenter(@NonNull ReviewNavigator navigator,
                                    @NonNull ReviewVineApiInteractor apiInteractor,
                                    @NonNull LatencyTrackerInteractor latencyTracker) {
        this.navigator = navigator;
        // Product responses come back to this presenter and reach handleResponse with code 27.
        apiInteractor.callback = this;
        this.vineApiInteractor = apiInteractor;
        this.latencyTracker = latencyTracker;
        // Tracking starts before the model exists, so it does not depend on model state.
        startTracking();
        setModel(createModel());
    }

    @Override
    protected VineProductListModel createModel() {
        VineProductListModel model = new VineProductListModel();
        // Each page request is for 100 products.
        model.setPageSize(100);
        model.setPageInfo(new PageInfo());

        return model;
    }

    @Override
    public void onPageShown() {
        ReviewVineProductListLogInteractor.logPageView();
    }

    @Override
    public void onPause() {
        latencyTracker.pause();
    }

    @Override
    public void loadInitialData() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
        latencyTracker.stop();
    }

    public void onHeaderClick(ReviewHeaderClickType type) {
        // Only a banner click is handled; any other header type is ignored.
        switch (type) {
            case REVIEW_HEADER_BANNER_CLICK:
                ReviewListLogInteractor.logBannerClick();
                String title = ReviewCommon.getString(com.telvilia.mobile.commonui.R.string.check_adventurer);
                navigator.openWebPage(title, "/m/adventurer/coupon/guide", 11);
                break;
        }
    }

    public void onCouponPageShown(String url, boolean isSuccess) {
        // The landing page is opened first, then the click is logged with the same URL.
        openCouponLanding(url);
        ReviewVineProductListLogInteractor.logCouponClick(url);
    }

    @Override
    protected void handleResponse(Object result, int apiCallCode) {
        // adventurer products loaded
        if (apiCallCode == 27) {
            // A wrong result type or a missing list or metadata is caught and shown as a failed
            // empty view.
            try {
                AdventurerProductInfoVO productInfo = (AdventurerProductInfoVO) result;
                // The status is stored so showAdventurerStatus can read it back from the model.
                getModel().setAdventurerStatus(productInfo.getAdventurerStatus());

                // The page's products are copied into a new list before being shown.
                List productList = new ArrayList<>();
                AdventurerProductListVO content = productInfo.getAdventurerProducts();
                productList.addAll(content.getContent());
                ReviewMetaDataVO metaVO = content.getMetadata();

                // The metadata is stored before binding, so the view gets the page info for the
                // page just loaded.
                getModel().getPageInfo().setMetaData(metaVO);
                getView().bindPageInfo(getModel().getPageInfo());

                showAdventurerStatus();
                showProducts(metaVO.getCurrentPage(), productList);
            } catch (Exception e) {
                getView().setEmptyViewStatus(true, EmptyView.LoadStatus.FAIL);
                L.d(getClass().getSimpleName(), e.getMessage());
            }
        }
    }

    public void showProducts(int currentPage, Collection products) {
        showProductList(currentPage, products, buildBannerHeader());
    }

    @Override
    public void destroy() {
        // The pending request is cancelled before the base teardown.
        vineApiInteractor.cancelProcess();
        super.destroy();
    }

    @Override
    public void handleIntentResult(Intent intent) {
        if (intent == null) return;
        // A missing request code yields Integer.MIN_VALUE and is ignored, as is any code other
        // than 10.
        int requestCode = intent.getIntExtra("requestCode", Integer.MIN_VALUE);
        // returning from the coupon landing page
        if(requestCode == 10) {
            reloadFirstPage();
        }
    }

    private void openCouponLanding(String url) {
        String title = ReviewCommon.getString(com.telvilia.mobile.commonui.R.string.experience_title);
        // Request code 10 is the one handleIntentResult reacts to when this page closes.
        navigator.openWebPageWithParam(title, "/m/adventurer/coupon/landing", url, 10);
    }

    public void startTracking() {
        latencyTracker.init();
        latencyTracker.setPageName("coupang_vine_program");
        latencyTracker.start();
    }

    public void showAdventurerStatus() {
        getView().showAdventurerStatus(getModel().getAdventurerStatus());
    }

    public void showProductList(int currentPage, Collection products, List<ReviewHeaderDataWrapper> headers) {
        getView().showList(currentPage, products, headers);
        onPageLoaded();
    }

    private List<ReviewHeaderDataWrapper> buildBannerHeader() {
        List<ReviewHeaderDataWrapper> dataList = new ArrayList<>();
        ReviewHeaderBannerVO banner = new ReviewHeaderBannerVO();
        banner.setImageResId(R.drawable.vine_member_hc);
        dataList.add(ReviewHeaderViewType.REVIEW_LIST_BANNER.wrap(banner));
        return dataList;
    }

    @Override
    public void loadPage(int pageNumber, boolean isReset) {
        // Unlike the ranking screen, a next-page load also hides the empty view.
        if (isReset) {
            getView().showLoading();
        } else {
            getView().hideEmptyView();
            getView().hideLoading();
        }
        latencyTracker.startRequest(latencyTracker.getPageName(), null);
        vineApiInteractor.setNetworkTracker(latencyTracker.getNetworkTracker());
        // The response comes back as code 27 to handleResponse.
        vineApiInteractor.loadAdventurerProducts(pageNumber);
    }

    public TtiLogger getTtiLogger() {
        return latencyTracker.getTtiLogger();
    }

    public void finishTracking() {
        latencyTracker.finish();
    }

    public void openProductDetail(FragmentActivity activity, AdventurerProductVO product) {
        // Product and vendor item ids are passed as strings. The detail screen opens with source
        // type "review" and no animation.
        ReviewVineProductListLogInteractor.logProductClick(String.valueOf(product.getProductId()));
        SdpRemoteIntentBuilder.create(String.valueOf(product.getProductId()))
                .setVendorItemId(String.valueOf(product.getVendorItemId()))
                .setSourceType("review")
                .setAnimation(false)
                .startActivity(activity);
    }
}
