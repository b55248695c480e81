/*
 * Drives the list of reviews the user has written. requestPage fetches pages through
 * writtenListInteractor while latencyTrackerInteractor measures the screen. Every interactor
 * result comes back through onReviewLoaded, which branches on the flux code to show a page, a
 * single review, a deletion or a write-review navigation. restoreState must run with a bundle to
 * set the title, which is the first argument of page requests, and the expanded flag from the
 * login state. onDeleteReview and onEditReview send the user to login while that flag is false.
 * Tracking starts in the constructor, logging follows onStart and onStop, and onScreenClose
 * finishes it.
 */
package com.telvilia.mobile.domain.review.mvp.presenter.renew;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.architecture.mvp.LogLifeCycle;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.model.dto.CoupangSrlVO;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewDeleteVO;
import com.telvilia.mobile.domain.review.model.dto.WrittenReviewContentVO;
import com.telvilia.mobile.domain.review.model.dto.WrittenReviewInfoVO;
import com.telvilia.mobile.domain.review.model.dto.WrittenReviewListVO;
import com.telvilia.mobile.domain.review.model.dto.WrittenReviewVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.IReviewCallback;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.IReviewInfoInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.IWrittenReviewListInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.renew.WrittenReviewListLogInteractor;
import com.telvilia.mobile.domain.review.mvp.model.PageInfo;
import com.telvilia.mobile.domain.review.mvp.model.renew.WrittenReviewListModel;
import com.telvilia.mobile.domain.review.mvp.view.renew.WrittenReviewListView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.tti.TtiLogger;

public class WrittenReviewListPresenter extends MvpBasePresenterModel<WrittenReviewListView, WrittenReviewListModel>
        implements IReviewCallback, LogLifeCycle {

    private final ReviewNavigator reviewNavigator;
    private final IWrittenReviewListInteractor writtenListInteractor;
    private final IReviewInfoInteractor reviewInfoInteractor;
    private final WrittenReviewListLogInteractor writtenLogInteractor;
    private final ResourceWrapper resourceWrapper;
    /**
     * Shared by the constructor, onStart, onStop, requestPage and onScreenClose. Its interceptors
     * are attached to writtenListInteractor before each page request.
     */
    private final LatencyTrackerInteractor latencyTrackerInteractor;
    private final DeviceUser deviceUser;

    public WrittenReviewListPresenter(@NonNull ResourceWrapper resourceWrapper,
                                      @NonNull ReviewNavigator reviewNavigator,
                                      @NonNull IWrittenReviewListInteractor writtenListInteractor,
                                      @NonNull IReviewInfoInteractor reviewInfoInteractor,
                                      @NonNull LatencyTrackerInteractor latencyTrackerInteractor,
                                      @NonNull WrittenReviewListLogInteractor writtenLogInteractor,
                                      @NonNull DeviceUser deviceUser) {
        this.resourceWrapper = resourceWrapper;
        this.reviewNavigator = reviewNavigator;
        this.writtenListInteractor = writtenListInteractor;
        this.reviewInfoInteractor = reviewInfoInteractor;
        this.latencyTrackerInteractor = latencyTrackerInteractor;
        this.writtenLogInteractor = writtenLogInteractor;
        this.deviceUser = deviceUser;

        // Tracking begins here rather than in onStart, so it starts before any lifecycle call.
        startLatencyTracking();
    }

    @Override
    protected WrittenReviewListModel createModel() {
        return new WrittenReviewListModel();
    }

    @Override
    public void onStart() {
        latencyTrackerInteractor.startLogging();
    }

    @Override
    public void onReviewLoaded(Object result, int flux, boolean pagination, String loadErrorMessage) {

        switch (flux) {
            case 28:
                // Same rule as the writable list. A positive product id opens writing with the
                // content saved by onReviewSelected (then cleared), or else by product id.
                // Otherwise the srl is used and any saved content is cleared.
                if (result instanceof CoupangSrlVO) {
                    CoupangSrlVO model = (CoupangSrlVO) result;
                    long productId = model.getProductId();

                    if (productId > 0) {
                        if (getModel().getReviewContent() != null) {
                            reviewNavigator.openWriteReview(getModel().getReviewContent(), getView().getViewContext());
                            getModel().setReviewContent(null);
                        } else {
                            reviewNavigator.openWriteReviewByProduct(String.valueOf(productId), model.getVendorItemPackageId(), getView().getViewContext());
                        }
                    } else {
                        reviewNavigator.openWriteReviewBySrl(String.valueOf(model.getCoupangSrl()));
                        getModel().setReviewContent(null);
                    }
                }
                break;
            case 33:
                // A delete result lowers the stored total by one (5 becomes 4) and removes the row
                // keyed by the deleted review id.
                if (result instanceof JsonReviewDeleteVO.DeleteBodyVO) {
                    JsonReviewDeleteVO.DeleteBodyVO model = (JsonReviewDeleteVO.DeleteBodyVO) result;

                    getModel().getPageInfo().setTotalElements(getModel().getPageInfo().getTotalElements() - 1);
                    getView().updateReviewCount(getModel().getPageInfo().getTotalElements());
                    getView().removeReviewItem(String.valueOf(model.getReviewId()));
                }
                break;
            case 59:
                // The view finds the row by the review id as a string.
                if (result instanceof WrittenReviewVO) {
                    WrittenReviewVO model = (WrittenReviewVO) result;
                    getView().showWrittenReview(String.valueOf(model.getReviewId()), model);
                }
                break;
            case 14:
                // The content is wrapped in a WrittenReviewVO whose product review is built from
                // the same content, so the view receives the same type as in case 59.
                if (result instanceof ReviewContentVO) {
                    ReviewContentVO model = (ReviewContentVO) result;
                    WrittenReviewVO writtenReviewVO = new WrittenReviewVO(model);
                    writtenReviewVO.setProductReview(new WrittenReviewContentVO(model));
                    getView().showWrittenReview(String.valueOf(model.getReviewId()), writtenReviewVO);
                }
                break;
            case 26:
                if (result instanceof WrittenReviewListVO) {
                    WrittenReviewInfoVO reviewInfoVO = ((WrittenReviewListVO) result).getReviews();

                    // An empty page shows the no-written-review text and leaves page info
                    // unchanged. Otherwise page info takes the response metadata before the list
                    // is shown.
                    if (CollectionUtil.isEmpty(reviewInfoVO.getContent())) {
                        getView().showNoWrittenReview(resourceWrapper.getString(R.string.review_no_written_review));
                        return;
                    }
                    getModel().getPageInfo().updateFromMetaData(reviewInfoVO.getMetadata());
                    ((WrittenReviewListView) getView()).showReviewList(getModel().getPageInfo(),
                            reviewInfoVO.getContent());
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onReviewStarted() {
        getView().showProgress();
    }

    /**
     * 리뷰 데이터 로딩/업로드 실패시 에러 처리
     * 수신된 에러 메시지 기반으로 UI 표시
     */
    @Override
    public void onReviewError(String errorMessage, int loadType) {
        getView().hideProgress();
        getView().showErrorMessage(errorMessage, loadType);
    }

    /**
     * 리뷰 데이터 로딩/업로드 취소시 처리
     */
    @Override
    public void onReviewCancelled() {
        getView().hideProgress();
    }


    /**
     * 작성 리뷰 페이지 초기화
     */
    public void resetPageInfo() {
        // A fresh PageInfo discards the total and paging state that cases 26 and 33 maintain.
        getModel().setPageInfo(new PageInfo());
    }

    @Override
    public void onExit() {
        writtenLogInteractor.logWrittenExit();
    }


    public TtiLogger getTtiLogger() {
        return latencyTrackerInteractor.getTtiLogger();
    }

    public void onScreenClose() {
        latencyTrackerInteractor.finishTracking();
    }

    /**
     * Requires a positive review id. With the expanded flag false it opens login instead.
     * Otherwise it calls getWrittenReviews with the review id and logs a write action with the
     * product id.
     */
    public void onDeleteReview(WrittenReviewVO model) {

        if (model != null && model.getReviewId() > 0) {
            if (!getModel().isExpanded()) {
                reviewNavigator.navigateToLogin();
                return;
            }
            writtenListInteractor.getWrittenReviews(String.valueOf(model.getReviewId()), null, this);
            writtenLogInteractor.logWriteAction(String.valueOf(model.getProductId()));
        }
    }

    /**
     * 작성한 리뷰 페이지 요청
     *
     * @param page 요청할 페이지
     */
    public void requestPage(int page) {
        // Page 0 or below clears the list first, so a reload starts empty.
        if (page <= 0) {
            getView().resetList();
        }

        // Network tracking starts and the tracker's interceptors are installed before the request,
        // so this call is measured.
        latencyTrackerInteractor.startNetworkTracking(latencyTrackerInteractor.getNetworkTrackingKey(), null);
        writtenListInteractor.setInterceptors(latencyTrackerInteractor.getInterceptors());
        writtenListInteractor.getWrittenReviewsPage(getModel().getTitle(), page, this);
    }

    public void loadReviews(String reviewId, String reviewSn) {
        // An empty reviewSn requests the detail of reviewId; any non-empty value deletes it.
        if (StringUtil.isEmpty(reviewSn)) {
            writtenListInteractor.getWrittenReviewDetail(reviewId, this);
        } else {
            writtenListInteractor.deleteWrittenReview(reviewId, this);
        }
    }

    /**
     * 지연 시간 측정 시작
     */
    public void startLatencyTracking() {
        latencyTrackerInteractor.initialize();
        latencyTrackerInteractor.setPageName("my_review");
        latencyTrackerInteractor.startTracking();
    }

    public void onEditReview(WrittenReviewVO model) {
        // Unlike onDeleteReview, a review id of 0 is accepted here.
        if (model != null && model.getReviewId() >= 0) {
            if (!getModel().isExpanded()) {
                reviewNavigator.navigateToLogin();
                return;
            }
            reviewNavigator.openEditReview(String.valueOf(model.getProductId()),
                    String.valueOf(model.getReviewId()),
                    false,
                    String.valueOf(model.getVendorItemId()));
            writtenLogInteractor.logWrittenAction(String.valueOf(model.getReviewId()));
        }
    }

    @Override
    public void onStop() {
        latencyTrackerInteractor.stopLogging();
    }

    /**
     * Content is saved before the detail opens, so a later flux 28 result with a positive product
     * id opens writing with that content.
     */
    public void onReviewSelected(ReviewContentVO model) {
        if (model == null) {
            return;
        }
        getModel().setReviewContent(model);
        openReviewDetail(String.valueOf(model.getProductId()),
                String.valueOf(model.getVendorItemId()));
        writtenLogInteractor.logWrittenView(String.valueOf(model.getProductId()),
                String.valueOf(model.getVendorItemId()),
                String.valueOf(model.getSellerReviewId()));
    }

    /**
     * A vendorItemId without a valid rating opens product detail by sku. Otherwise review info for
     * the vendor item is requested, with this presenter as the callback.
     */
    private void openReviewDetail(String sku, String vendorItemId) {
        if (!ReviewCommon.hasValidRating(vendorItemId)) {
            reviewNavigator.openProductDetail(sku);
            return;
        }
        reviewInfoInteractor.getReviewInfo(String.valueOf(vendorItemId), this);
    }

    public void restoreState(Bundle bundle) {

        // A null bundle leaves the title and expanded flag unchanged. The title comes from the
        // bundle's memberId and is the key that requestPage sends.
        if (bundle != null) {
            getModel().setTitle(bundle.getString("memberId"));
            getModel().setExpanded(deviceUser.isLoggedIn());
        }
    }
}
