/*
 * Drives the review lounge home screen. Attaching a view triggers a refresh, and each load
 * rebuilds the home URL from the path the model registered and requests it through the list
 * interactor. Results arrive in onMoreLoaded, which sorts the entities into the model and shows
 * them. Tapping a review with a vendor item id starts a deal lookup whose answer, in onDealLoaded,
 * opens product detail or a deal page. Other taps navigate and log.
 */
package com.telvilia.mobile.domain.review.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.model.dto.CoupangSrlVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewBannerVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewLoungeVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewerRankMemberVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.common.ReviewDealLoadInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.common.ReviewListLoadInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.common.ReviewRequestUrl;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.lounge.ReviewLoungeMvpLogInteractor;
import com.telvilia.mobile.domain.review.mvp.model.ReviewLoungeModel;
import com.telvilia.mobile.domain.review.mvp.model.util.ReviewLoungeModelUtil;
import com.telvilia.mobile.domain.review.mvp.presenter.common.ReviewListMvpBasePresenter;
import com.telvilia.mobile.domain.review.mvp.view.ReviewLoungeView;
import com.telvilia.mobile.domain.review.network.url.ReviewApiUrlParamsBuilder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

public class ReviewLoungePresenter extends ReviewListMvpBasePresenter<ReviewLoungeView, ReviewLoungeModel>
        implements ReviewListLoadInteractor.Callback,
        ReviewDealLoadInteractor.Callback {
    private final ReviewListLoadInteractor listLoadInteractor;
    private final ReviewDealLoadInteractor dealLoadInteractor;
    private final ReviewLoungeMvpLogInteractor loungeLogInteractor;

    public ReviewLoungePresenter(@NonNull ReviewListLoadInteractor listInteractor,
                                 @NonNull ReviewDealLoadInteractor dealInteractor,
                                 @NonNull ReviewLoungeMvpLogInteractor loungeLogInteractor,
                                 @NonNull ReviewNavigator n) {
        this.listLoadInteractor = listInteractor;
        this.dealLoadInteractor = dealInteractor;
        this.loungeLogInteractor = loungeLogInteractor;

        this.navigator = n;
        setModel(createModel());
    }

    /**
     * Registers base paths for both endpoints, which the URL builders later read back through
     * urlFor.
     */
    @Override
    protected ReviewLoungeModel createModel() {
        ReviewLoungeModel model = new ReviewLoungeModel();
        model.putUrl(ReviewRequestUrl.REVIEW_LOUNGE_HOME,
                ReviewRequestUrl.REVIEW_LOUNGE_HOME.getPath());
        model.putUrl(ReviewRequestUrl.REVIEW_GET_COUPANGSRL,
                ReviewRequestUrl.REVIEW_GET_COUPANGSRL.getPath());
        return model;
    }

    /**
     * The refresh is requested after the base attach so the view is already bound.
     */
    @Override
    public void attachView(ReviewLoungeView mvpView) {
        super.attachView(mvpView);
        mvpView.refreshLounge();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void loadLoungeHome() {
        String nextUrl = buildLoungeHomeUrl();
        listLoadInteractor.loadReviewList(nextUrl, this);
    }

    private void bindLoungeModel(ReviewLoungeVO loungeVO) {
        ReviewLoungeModelUtil.sortLoungeEntities(getModel(), loungeVO);
    }

    public void logPageExposure() {
        loungeLogInteractor.logPageExposure();
    }

    public void openBanner(ReviewBannerVO banner) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("banner", banner);
        navigator.goToBannerPage(bundle);
        loungeLogInteractor.logBannerClick();
    }

    /**
     * The click is logged even for null content. The vendor item id goes into the lounge-name
     * field and the product id into the lounge-title field. An empty stored name opens the content
     * directly; otherwise a deal lookup runs and onDealLoaded navigates.
     */
    public void openReview(ReviewContentVO c) {
        loungeLogInteractor.logReviewClick();
        if (c != null) {
            getModel().setLoungeName(String.valueOf(c.getVendorItemId()));
            getModel().setLoungeTitle(String.valueOf(c.getProductId()));
            if (StringUtil.isEmpty(getModel().getLoungeName())) {
                navigator.goToReviewContent(c, getView().getContentView());
            } else {
                loadCoupangSrl();
            }
        }
    }

    public void openProductReviewList(ReviewContentVO c) {
        navigator.goToProductReviewList(String.valueOf(c.getProductId()), String.valueOf(c.getReviewId()), String.valueOf(c.getSellerReviewId()));
        loungeLogInteractor.logProductReviewClick();
    }

    /**
     * Own members who are not logged in go to login and return without logging the click. Other
     * members' profiles open by display name and member id.
     */
    public void onRankMemberClick(ReviewerRankMemberVO rankMember) {
        if (rankMember == null) {
            return;
        }

        if (ReviewCommon.isOwnReview(rankMember.getMember().getId())) {
            if (!ReviewCommon.isLoggedIn()) {
                navigator.goToLogin();
                return;
            } else {
                navigator.goToMyReviewerProfile();
            }
        } else {
            navigator.goToReviewerProfile(rankMember.getDisplayName(), rankMember.getMember().getId());
        }
        loungeLogInteractor.logReviewerRankClick();
    }

    public void openRankingPolicy() {
        navigator.goToRankingPolicy();
    }

    public void openReviewWrite() {
        navigator.goToReviewWrite();
        loungeLogInteractor.logReviewWriteClick();
    }

    public void logMoreClick() {
        loungeLogInteractor.logMoreClick();
    }

    /**
     * Reloads the whole lounge home; no first-page state is kept.
     */
    @Override
    public void reloadFirstPage() {
        loadLoungeHome();
    }

    /**
     * Page number and refresh flag do not change the request; the full home is loaded again.
     */
    @Override
    public void loadPage(int pageNumber, boolean refresh) {
        loadLoungeHome();
    }

    @Override
    public void loadInitialData() {
    }

    @Override
    public void accumulateScrollOffset(int dx, int dy) {
    }

    @Override
    public void requestPage(int pageNumber, boolean refresh) {
    }

    @Override
    public void resetListView() {
    }

    @Override
    public void refreshData() {
    }

    private void loadCoupangSrl() {
        String nextUrl = buildCoupangSrlUrl();
        dealLoadInteractor.loadDeal(nextUrl, this);
    }

    /**
     * Appends the stored vendor item id as the vendorItemId parameter to the registered deal path.
     */
    private String buildCoupangSrlUrl() {
        String nextUrl = getModel().urlFor(ReviewRequestUrl.REVIEW_GET_COUPANGSRL);
        ReviewApiUrlParamsBuilder builder = new ReviewApiUrlParamsBuilder();
        builder.setBaseUrl(nextUrl)
                .appendParam("vendorItemId", getModel().getLoungeName());
        return builder.build();
    }

    private String buildLoungeHomeUrl() {
        String nextUrl = getModel().urlFor(ReviewRequestUrl.REVIEW_LOUNGE_HOME);
        ReviewApiUrlParamsBuilder builder = new ReviewApiUrlParamsBuilder();
        builder.setBaseUrl(nextUrl);
        return builder.build();
    }

    /**
     * Shows the entities that bindLoungeModel stored in the model, not the argument.
     */
    private void showHomeEntities(ReviewLoungeVO loungeVO) {
        getView().showLoungeItems(getModel().getEntities());
    }

    @Override
    public void onListLoading() {
    }

    /**
     * The list callbacks here only refresh the view; entities are bound only in onMoreLoaded.
     */
    @Override
    public void onListLoaded(ReviewLoungeVO loungeVO) {
        hideLoadingState();
    }

    @Override
    public void onListEmpty() {
        hideLoadingState();
    }

    @Override
    public void onListError() {
        hideLoadingState();
    }

    @Override
    public void onListFailed(String url, String url1) {
        hideLoadingState();
    }

    @Override
    public void loadDeviceUser() {
    }

    private void hideLoadingState() {
        getView().reloadData();
    }

    @Override
    public void onDealUrlLoaded(String landingUrl, String sdppid) {
    }

    /**
     * A product id above 0 opens product detail with the vendor item package id. Otherwise the
     * deal number opens a deal page; for example, product id 0 goes to the deal page.
     */
    @Override
    public void onDealLoaded(CoupangSrlVO srl) {
        long productId = srl.getProductId();
        if (productId > 0) {
            navigator.goToProductDetail(String.valueOf(productId), srl.getVendorItemPackageId(), getView().getContentView());
        } else {
            navigator.goToDeal(String.valueOf(srl.getCoupangSrl()));
        }
    }

    @Override
    public void onDealMissing() {
    }

    @Override
    public void onDealError() {
    }

    @Override
    public void onDealLoading() {
    }

    /**
     * Binding must precede showing because showHomeEntities reads the model. An empty home list
     * still shows the sorted entities before onEmptyHome, which does nothing.
     */
    @Override
    public void onMoreLoaded(ReviewLoungeVO loungeVO) {
        hideLoadingState();
        bindLoungeModel(loungeVO);
        showHomeEntities(loungeVO);
        if (CollectionUtil.isEmpty(loungeVO.getHomeEntityList())) {
            onEmptyHome();
        }
    }

    private void onEmptyHome() {
    }

    @Override
    public void onResume() {

    }

    @Override
    public void handleIntentResult(Intent intent) {
    }
}
