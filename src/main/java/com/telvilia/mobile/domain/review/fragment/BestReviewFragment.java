/*
 * Shows the best-review list as a ReviewListFragment subclass. onCreate binds the lounge API
 * interactor, and onActivityCreated triggers refresh. updateReviewCount turns on the
 * pull-to-refresh spinner and asks the interactor for a page. Results arrive in onDataReceived:
 * request code 36 is read as a BestReviewVO, whose metadata updates the shared page info before
 * applyPage adds the reviews under a single intro header. Click handling is attached to the
 * BestReviewAdapter in showLoadingView, and the interactor is cancelled in onDestroy.
 */
package com.telvilia.mobile.domain.review.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.adapter.BestReviewAdapter;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.model.dto.BestReviewVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewHeaderDataWrapper;
import com.telvilia.mobile.domain.review.model.dto.ReviewListIntroVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewLoungeApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewBestLogInteractor;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;
import com.telvilia.mobile.domain.review.widget.viewholder.BestReviewViewHolder;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListItemViewHolderFactory;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderViewType;
import com.telvilia.mobile.foundation.util.L;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BestReviewFragment extends ReviewListFragment {
    /**
     * Bound in onCreate and cancelled in onDestroy, so it is null before onCreate runs.
     */
    private ReviewLoungeApiInteractor loungeApi;

    /**
     * Builds a new one-element header list on every page load, with title and content taken from
     * string resources. getString needs the fragment to be attached to a context.
     */
    private List<ReviewHeaderDataWrapper> buildIntroHeaders() {
        ReviewListIntroVO data = new ReviewListIntroVO();
        data.setTitle(getString(R.string.best_review_new));
        data.setContent(getString(R.string.best_review_intro_new));

        final List<ReviewHeaderDataWrapper> dataList = new ArrayList<>();
        dataList.add(ReviewHeaderViewType.REVIEW_LIST_INTRO.createDataWrapper(data));
        return dataList;
    }

    @Override
    public void showLoadingView() {
        // The listener is set only when the adapter is a BestReviewAdapter, which initAdapter
        // creates. Any other adapter gets no click handling.
        if (adapter instanceof BestReviewAdapter) {
            ((BestReviewAdapter) adapter).setClickListener(new BestReviewViewHolder.BestReviewViewClickListener() {
                @Override
                public void onProductClick(ReviewContentVO data, @NonNull View source) {
                    // The clicked item and its view are stored in the inherited fields even when
                    // data is null. handleLink runs only for non-null data, but the product click
                    // is logged in every case.
                    pendingContent = data;
                    logSource = source;

                    if (data != null) {
                        handleLink(String.valueOf(data.getProductId()), String.valueOf(data.getVendorItemId()));
                    }

                    ReviewBestLogInteractor.logBestReviewProductClick();
                }

                @Override
                public void onContentClick(ReviewContentVO data) {
                    // Unlike onProductClick, this expects data to be non-null. The numeric ids are
                    // passed as strings through String.valueOf.
                    navigator.openReviewDetail(String.valueOf(data.getProductId()), String.valueOf(data.getReviewId()), String.valueOf(data.getSellerReviewId()));

                    ReviewBestLogInteractor.logBestReviewContentClick();
                }
            });
        }
    }

    @Override
    public void showErrorView() {
        adapter.setActivityType(ReviewActivityType.REVIEW_HOME_DETAIL);
    }

    @Override
    public void updateReviewCount(int pageIndex, boolean includeFilterInfo) {
        // The spinner is switched on only when it is not already showing, so loading further pages
        // leaves a running spinner alone.
        if (!refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
        }
        loungeApi.loadBestReviews(pageIndex);
    }

    @Override
    public void initAdapter(@NonNull Collection dataSource, ReviewListItemViewHolderFactory factory) {
        adapter = new BestReviewAdapter(dataSource, factory);
    }

    @Override
    protected void onErrorStatus(int loadStatus) {
        showEmptyState(true, EmptyView.LoadStatus.FAIL);
    }

    @Override
    protected void showErrorInfo(JsonReviewErrorInfoVO.ReviewErrorInfo errorInfo) {
        // The toast is shown only when the inherited toastManager exists; errorInfo itself is
        // expected to be non-null.
        if (toastManager != null) {
            toastManager.showToast(errorInfo.getErrorMessage());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts here, once the activity exists. onCreate only binds the interactor.
        refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loungeApi = (ReviewLoungeApiInteractor) bindInteractor(new ReviewLoungeApiInteractor(getContext()));
    }

    @Override
    public void onDestroy() {
        // Cancels pending lounge requests before the base class's onDestroy runs.
        loungeApi.cancelProcess();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, so returning to this screen counts as another page view.
        ReviewBestLogInteractor.logBestReviewPageView();
    }

    @Override
    protected void setupViews(LayoutInflater inflater, View view) {
        super.setupViews(inflater, view);
        addListDecoration(childDivider);
        setListBackground(android.R.color.white);
        ReviewBaseLogInteractor.logPageUsage("BestReviewFragment");
    }

    @Override
    protected void onDataReceived(Object result, int requestCode) {
        // Only request code 36 is handled here. Any failure while casting or reading the page,
        // such as missing metadata, shows the failed empty state and logs the exception.
        if (requestCode == 36) {
            try {
                BestReviewVO vo = (BestReviewVO) result;
                pageInfo.updateMetadata(vo.getMetadata());
                listView.setPageInfo(pageInfo);
                applyPage(vo.getMetadata().getCurrentPage(), vo.getReviewList(), buildIntroHeaders());
            } catch (Exception e) {
                showEmptyState(true, EmptyView.LoadStatus.FAIL);
                L.d(getClass().getSimpleName(), e);
            }
        }

        // The base class receives every result, including a code 36 result already handled above.
        super.onDataReceived(result, requestCode);
    }

}
