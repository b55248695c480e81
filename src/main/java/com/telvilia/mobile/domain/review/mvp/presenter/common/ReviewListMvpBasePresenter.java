/*
 * Shared presenter logic for paged review lists, which subclasses supply by implementing
 * loadInitialData and loadPage. loadNextPageOrScroll decides whether to fetch the next page or
 * scroll the list instead, and loadMoreIfNeeded repeats that decision while the model's loading
 * flag is set. Clicks on reviewers, attachments and review content go to the navigator.
 * selectReviewContent keeps the content in the model, then either opens the product directly or
 * asks the deal interactor for a lookup. The lookup's reply comes back through handleResponse,
 * which reads the stored content and clears it. attachView hands the view's bundle arguments to
 * the onRestoreState hook.
 */
package com.telvilia.mobile.domain.review.mvp.presenter.common;

import android.os.Bundle;

import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.model.dto.CoupangSrlVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewDetailApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewHelpfulApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewDetailLogInteractor;
import com.telvilia.mobile.domain.review.mvp.model.PageInfo;
import com.telvilia.mobile.domain.review.mvp.model.common.ReviewListModel;
import com.telvilia.mobile.domain.review.mvp.view.common.ReviewListMvpView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public abstract class ReviewListMvpBasePresenter<V extends ReviewListMvpView, M extends ReviewListModel> extends ReviewMvpBasePresenter<V, M> {

    protected ReviewDetailApiInteractor detailInteractor;
    protected ReviewHelpfulApiInteractor helpfulInteractor;

    public void logDetailView() {
        ReviewDetailLogInteractor.logDetailRankClick();
    }

    public void resetListView() {
        getView().hideLoadMore();
        getView().scrollToTop();
    }

    public abstract void loadInitialData();

    public abstract void loadPage(int page, boolean isAppend);

    public void requestPage(int page, boolean isAppend) {
        loadPage(page, isAppend);
    }

    /**
     * The model's reviewCount serves here as a running sum of scroll offsets, and once its
     * magnitude reaches 1000 the load-more control is shown and the sum starts over at 0. For
     * example, offsets of 600 and then 450 give 1050, so the control appears and the sum resets.
     */
    public void accumulateScrollOffset(int firstVisibleItemPosition, int scrollOffset) {
        getModel().setReviewCount(getModel().getReviewCount() + scrollOffset);
        if (Math.abs(getModel().getReviewCount()) >= 1000) {
            getView().showLoadMore();
            getModel().setReviewCount(0);
        }
    }

    /**
     * Your own review while the model is inactive sends you to login and returns early, so no
     * click is logged. Your own review while active opens My Review, and anyone else's opens their
     * profile; both of those paths log the click.
     */
    public void onReviewClicked(String productId, String vendorUserId) {
        if(ReviewCommon.isOwnReview(vendorUserId)){
            if(!getModel().isActive()){
                navigator.openLoginForMyReview();
                return;
            }else {
                navigator.openMyReview();
            }
        } else {
            navigator.openReviewerProfile(productId, vendorUserId);
        }
        ReviewDetailLogInteractor.logDetailReviewerNameClick(vendorUserId);
    }

    /**
     * Proceeds only when the view's isEmpty() returns true. A next page is requested only when
     * more pages remain and the computed total covers the list's item count; otherwise the loading
     * flag is cleared, which also stops loadMoreIfNeeded from calling again.
     */
    public void loadNextPageOrScroll() {
        if (!getView().isEmpty()) {
            return;
        }
        int totalItemCount = getTotalItemCount();
        int size = getView().getListItemCount();
        // Example: currentPage 2 and totalPages 5 give 2 < 4, so if totalItemCount is 32 and size
        // is 30, page 3 is appended.
        boolean needLoadMoreContent = getModel().getPageInfo().getCurrentPage() < (getModel().getPageInfo().getTotalPages() - 1) && totalItemCount >= size;
        if (needLoadMoreContent) {
            getModel().setLoading(true);
            loadPage(getModel().getPageInfo().getCurrentPage() + 1, true);
        } else {
            getModel().setLoading(false);
            // When the computed total reaches the list size, the scroll is clamped to the last
            // item (size - 1); otherwise it goes to the computed total.
            if (totalItemCount >= size) {
                getView().scrollToPosition(size - 1);
            } else {
                getView().scrollToPosition(totalItemCount);
            }
        }
    }

    public void openAttachment(int index, List<ReviewAttachmentInfoVO> attachments) {
        // Guards against an empty list and against an index past the end before the viewer is
        // opened.
        if (CollectionUtil.isEmpty(attachments) || index >= attachments.size()) {
            return;
        }

        navigator.openAttachmentViewer(index, attachments);
        ReviewDetailLogInteractor.logDetailAttachedImageClick();
    }

    public void selectReviewContent(ReviewContentVO reviewContent) {
        // Stored before the null check, so passing null clears an earlier selection.
        getModel().setReviewContent(reviewContent);
        if (reviewContent == null) {
            return;
        }
        String productId = String.valueOf(reviewContent.getProductId());
        String vendorItemId = String.valueOf(reviewContent.getVendorItemId());
        handleVendorItem(productId, vendorItemId);
    }

    /**
     * An empty vendorItemId opens the product by id right away. Otherwise an asynchronous lookup
     * starts, and navigation finishes in handleResponse.
     */
    public void handleVendorItem(String productId, String vendorItemId) {
        if (StringUtil.isEmpty(vendorItemId)) {
            navigator.openProductById(productId);
        } else {
            dealApiInteractor.requestCoupangSrl(String.valueOf(vendorItemId));
        }
    }

    public void setPageInfo(PageInfo pageInfo) {
        getModel().setPageInfo(pageInfo);
    }

    /**
     * For the lookup reply, a positive productId opens product detail. Stored review content is
     * used first and then cleared, so a later lookup cannot reuse it. A non-positive productId
     * opens by srl instead. A failed cast or any other exception shows the failed empty view.
     */
    @Override
    protected void handleResponse(Object result, int actionId) {
        // response to the coupang srl lookup
        if (actionId == 28) {
            try {
                CoupangSrlVO coupangSrlVO = (CoupangSrlVO) result;
                long productId = coupangSrlVO.getProductId();
                if (productId > 0) {
                    if (getModel().getReviewContent() != null) {
                        navigator.openProductDetailFromReview(getModel().getReviewContent(), getView().getContentView());
                        getModel().setReviewContent(null);
                    } else {
                        navigator.openProductDetail(String.valueOf(productId), coupangSrlVO.getVendorItemPackageId(), getView().getContentView());
                    }
                } else {
                    navigator.openProductBySrl(String.valueOf(coupangSrlVO.getCoupangSrl()));
                    getModel().setReviewContent(null);
                }
            } catch (Exception e) {
                getView().updateEmptyView(true, EmptyView.LoadStatus.FAIL);
                L.d(getClass().getSimpleName());
            }
        }
    }

    @Override
    public void refreshData() {
        // The recycler is rebuilt first, and the list is then reloaded from page 0, replacing its
        // contents.
        getView().setupRecyclerView();
        reloadFirstPage();
    }

    @Override
    public void attachView(V view) {
        // super.attachView runs first so that getView() is usable inside onRestoreState.
        super.attachView(view);
        Bundle bundle = view.getBundleArguments();
        onRestoreState(bundle);
    }

    protected void onRestoreState(Bundle bundle) {
    }

    public void loadMoreIfNeeded() {
        if (getModel().isLoading()) {
            loadNextPageOrScroll();
        }
    }

    public void reloadFirstPage() {
        // The list is cleared before page 0 is requested with append false, so old items never
        // stay above the first page.
        getView().resetList();
        loadPage(0, false);
    }

    /**
     * Starts from the model's total page count and adds the last visible position. When the view
     * holds reviews and the first visible position is 0, it also adds the review count. Example: 3
     * pages, last visible 9 and 20 reviews give 3 + 9 + 20 = 32 at the top of the list, or 12 once
     * scrolled away.
     */
    protected int getTotalItemCount() {
        int itemCount = getView().getReviewCount();
        int headerCount = getModel().getTotalPages();
        int lastVisibleItemPosition = getView().getLastVisiblePosition();
        if (itemCount > 0 && getView().getFirstVisiblePosition() == 0) {
            headerCount += lastVisibleItemPosition + itemCount;
        } else {
            headerCount += lastVisibleItemPosition;
        }
        return headerCount;
    }
}
