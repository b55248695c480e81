/*
 * Handles review interactor results for the list of products the user can still review, branching
 * on the flux code given to onReviewLoaded. It shows and logs reviewable products, shows a paged
 * list or a write-impossible reason, decrements the total on flux 29, and opens a write-review
 * screen on flux 28. Page info and any pending review content live in WritableReviewListModel. The
 * started, error and cancelled callbacks toggle the view's progress, and onDestroy cancels the
 * three interactors before base-class cleanup.
 */
package com.telvilia.mobile.domain.review.mvp.presenter.renew;

import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.architecture.mvp.LogLifeCycle;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewMetaDataVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.model.dto.CoupangSrlVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewableProductListVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewableProductVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.IReviewCallback;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.IReviewInfoInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.IWritableReviewListInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.ReviewDemandInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.renew.WritableReviewListLogInteractor;
import com.telvilia.mobile.domain.review.mvp.model.renew.WritableReviewListModel;
import com.telvilia.mobile.domain.review.mvp.view.renew.WritableReviewListView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class WritableReviewListPresenter extends MvpBasePresenterModel<WritableReviewListView, WritableReviewListModel>
        implements IReviewCallback, LogLifeCycle {

    private IWritableReviewListInteractor writableListInteractor;
    private IReviewInfoInteractor reviewInfoInteractor;
    private ReviewDemandInteractor reviewDemandInteractor;
    /**
     * Used only in flux 28, to open one of three write-review entry points.
     */
    private ReviewNavigator reviewNavigator;
    private WritableReviewListLogInteractor writableLogInteractor;
    private ResourceWrapper resourceWrapper;

    @Override
    protected WritableReviewListModel createModel() {
        return new WritableReviewListModel();
    }

    /**
     * In-flight requests are cancelled before super.onDestroy runs.
     */
    @Override
    public void onDestroy() {
        writableListInteractor.cancel();
        reviewInfoInteractor.cancel();
        reviewDemandInteractor.cancel();
        super.onDestroy();
    }

    @Override
    public void onReviewLoaded(Object result, int flux, boolean pagination, String loadErrorCode) {
        switch (flux) {
            case 60:
                // Only a non-empty writable list is shown and logged; an empty one leaves the view
                // unchanged.
                if (result instanceof ReviewableProductListVO) {
                    ReviewableProductListVO reviewableProductListVO = (ReviewableProductListVO) result;
                    List<ReviewProductVO> writableList = reviewableProductListVO.getWritableReviews().getContent();
                    if (CollectionUtil.isNotEmpty(writableList)) {
                        getView().showReviewableProducts(writableList);
                        writableLogInteractor.logReviewableProducts(writableList);
                    }
                }
                break;
            case 25:
                if (result instanceof ReviewableProductListVO) {
                    ReviewableProductVO productVO = ((ReviewableProductListVO) result).getWritableReviews();
                    // An empty page shows the impossible-reason text and skips the page-info
                    // update.
                    if (CollectionUtil.isEmpty(productVO.getContent())) {
                        getView().showWriteImpossible(resourceWrapper.getString(R.string.review_write_impossible_reason_new));
                        return;
                    }
                    ReviewMetaDataVO metadata = productVO.getMetadata();
                    // Page info is refreshed from the response metadata before the view receives
                    // it, so the list gets the new paging state.
                    getModel().getPageInfo().updateFromMetaData(metadata);
                    ((WritableReviewListView) getView()).showReviewableList(getModel().getPageInfo(),
                            productVO.getContent());
                }
                break;
            case 29:
                // Lowers the stored total by one (10 becomes 9), shows the new count, then passes
                // the model's review count to removeItem.
                getModel().getPageInfo().setTotalElements(getModel().getPageInfo().getTotalElements() - 1);
                getView().updateReviewCount(getModel().getPageInfo().getTotalElements());
                getView().removeItem(getModel().getReviewCount());
                break;
            case 28:
                if (result instanceof CoupangSrlVO) {
                    CoupangSrlVO model = (CoupangSrlVO) result;
                    long productId = model.getProductId();

                    // A positive product id opens writing for that product. If review content is
                    // saved in the model, that content is used and then cleared; otherwise the
                    // product id and vendor item package id are used. A zero or negative id falls
                    // back to the srl value and also clears any saved content.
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
            default:
                break;
        }
    }

    @Override
    public void onReviewStarted() {
        getView().showProgress();
    }

    @Override
    public void onReviewError(String errorMessage, int errorCode) {
        // Progress is hidden before the error is shown, as onReviewCancelled also does.
        getView().hideProgress();
        getView().showErrorMessage(errorMessage, errorCode);
    }

    @Override
    public void onReviewCancelled() {
        getView().hideProgress();
    }
}
