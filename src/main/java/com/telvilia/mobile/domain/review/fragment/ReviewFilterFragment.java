/*
 * Lists reviews for one product, read from the "productId" argument, and finishes the activity
 * when that id is missing or empty. Loads go through a list API interactor bound in onCreate and
 * cancelled in onDestroy. Results come back to onDataReceived keyed by request type: type 0
 * updates paging and the list page, type 15 merges a helpful-vote result into the matching adapter
 * item. Visible rows are reported as impressions, and those logs are flushed on stop.
 */
package com.telvilia.mobile.domain.review.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.domain.review.ReviewListParam;
import com.telvilia.mobile.domain.review.adapter.ReviewBaseAdapter;
import com.telvilia.mobile.domain.review.adapter.ReviewListAdapter;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewHelpfulVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewListApiInteractor;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;
import com.telvilia.mobile.domain.review.widget.ReviewDrawerSmartFilterView;
import com.telvilia.mobile.domain.review.widget.ReviewListView;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListItemViewHolderFactory;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Collection;
import java.util.List;

public class ReviewFilterFragment extends ReviewListFragment {

    /**
     * Pairs the drawer layout with its smart filter view; it is handed in through newInstance.
     */
    public static class DrawerFilterInteractor {
        private final DrawerLayout drawerLayout;
        private final ReviewDrawerSmartFilterView smartFilterView;
        public DrawerFilterInteractor(DrawerLayout drawerLayout, ReviewDrawerSmartFilterView smartFilterView) {
            this.drawerLayout = drawerLayout;
            this.smartFilterView = smartFilterView;
        }
    }


    private String productId;
    private ReviewListApiInteractor apiInteractor;
    private DrawerFilterInteractor drawerInteractor;

    /**
     * The interactor is stored only in a field, not in the arguments bundle.
     */
    public static Fragment newInstance(Bundle args, DrawerFilterInteractor interactor) {
        ReviewFilterFragment f = new ReviewFilterFragment();
        f.setArguments(args);
        f.setDrawerInteractor(interactor);
        return f;
    }

    /**
     * A null item is ignored; otherwise the list item whose key is the review id string is
     * replaced with this content.
     */
    private void updateReviewContent(@Nullable ReviewContentVO contentVO) {
        if (contentVO != null) {
            notifyItemChanged(String.valueOf(contentVO.getReviewId()), contentVO);
        }
    }

    @Override
    public void showErrorView() {
        // Only switches the adapter to the LIST activity type; the failure empty state comes from
        // onErrorStatus.
        adapter.setActivityType(ReviewActivityType.LIST);
    }

    @Override
    public void refresh() {
        // A fresh param with only the product id set, so other params keep their defaults.
        ReviewListParam param = new ReviewListParam();
        param.setProductId(productId);
        apiInteractor.loadReviewList(param);
    }

    @Override
    public void updateReviewCount(int reviewCount, boolean force) {
        ReviewListParam param = new ReviewListParam();
        param.setProductId(productId);
        // The reviewCount value becomes the sort type of a new param carrying the product id;
        // force is not read.
        param.setSortType(reviewCount);
        apiInteractor.loadReviewList(param);
    }

    public void setDrawerInteractor(DrawerFilterInteractor interactor) {
        drawerInteractor = interactor;
    }

    @Override
    public void initAdapter(@NonNull Collection collection, ReviewListItemViewHolderFactory viewHolderFactory) {
        // Replaces the adapter field on each call with a list adapter over the given collection.
        adapter = new ReviewListAdapter(collection, viewHolderFactory);
    }

    @Override
    protected void onErrorStatus(int requestType) {
        // Every failed request shows the FAIL empty state, whatever its request type.
        showEmptyState(true, EmptyView.LoadStatus.FAIL);
    }

    @Override
    public void showLoadingView() {
        // Nothing to do.
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // productId is read after super so the base setup has run; a missing or empty id finishes
        // the activity, since every load needs it.
        super.onActivityCreated(savedInstanceState);

        if (getArguments() != null) {
            productId = getArguments().getString("productId");
        }

        if (StringUtil.isEmpty(productId)) {
            finishActivity();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The interactor is registered through bindInteractor and cast back to its concrete type
        // for loadReviewList and cancelProcess.
        apiInteractor = (ReviewListApiInteractor) bindInteractor(new ReviewListApiInteractor(getContext()));
        ReviewBaseLogInteractor.logPageUsage("ReviewFilterFragment");
    }

    @Override
    public void onDestroy() {
        // Pending requests are cancelled before the base teardown runs.
        apiInteractor.cancelProcess();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // listView is assigned during view setup, so it can still be null here if no view was
        // created.
        if (listView != null) {
            listView.flushImpressLogs();
        }

    }

    @Override
    protected void inflateContent(LayoutInflater inflater, @Nullable View container) {
        ViewStub contentView = container.findViewById(R.id.content_view_multi_fragment);
        contentView.setLayoutResource(com.telvilia.mobile.domain.review.R.layout.fragment_review_filter);
        contentView.inflate();
    }

    @Override
    protected void setupViews(LayoutInflater inflater, @Nullable View container) {
        super.setupViews(inflater, container);
        
        // Only the visible-items callback does work; changes to the first visible index are
        // ignored.
        listView.setOnItemObservable(new ReviewListView.ItemVisibleListener() {
            @Override
            public void onFirstItemChanged(int firstVisibleIndex) {
                // Nothing to do.
            }

            @Override
            public void onItemsVisible(List<Integer> indices) {
                // Impressions are recorded only when an adapter exists and at least one index is
                // visible.
                if (null != adapter && !CollectionUtil.isEmpty(indices)) {
                    listView.updateImpressions(adapter, indices);
                }
            }
        });

        // The empty text is the no-search-result message for this screen.
        setEmptyText(getString(com.telvilia.mobile.domain.review.R.string.review_no_search_keyword_result_new));
    }

    @Override
    protected void onDataReceived(Object data, int requestType) {
        try {
            // Request type 0 is a review list page and 15 a helpful-vote result; any other type is
            // ignored.
            switch (requestType) {
                case 0:
                    ReviewSummaryVO reviewList = (ReviewSummaryVO) data;
                    if (reviewList.getReviews() != null) {
                        // Paging metadata is stored and pushed to the list before the page content
                        // is set.
                        pageInfo.update(reviewList.getReviews().getMetadata());
                        listView.applyPageInfo(pageInfo);
                    }
                    setPage(reviewList.getReviews().getMetadata().getCurrentPage(), reviewList.getReviews().getContent());
                    break;

                case 15:
                    ReviewHelpfulVO helpful = (ReviewHelpfulVO) data;
                    ReviewBaseAdapter baseAdapter = adapter;
                    if (baseAdapter != null) {
                        // The affected review is found in the adapter by its id as a string,
                        // merged with the vote result, and pushed back as a changed item.
                        ReviewContentVO content = (ReviewContentVO) baseAdapter.findItemByKey(String.valueOf(helpful.getReviewId()));
                        updateReviewContent(content.updateHelpfulInfo(helpful));
                    }

                    // A toast appears only when the response carries non-empty gained-score text.
                    if (StringUtil.isNotEmpty(helpful.getGainedScoreText())) {
                        toastManager.showToast(helpful.getGainedScoreText());
                    }
                    break;

            }
        } catch (Exception e) {
            // Any exception, including a failed cast of data, shows the FAIL empty state and is
            // logged at debug level.
            showEmptyState(true, EmptyView.LoadStatus.FAIL);
            L.d(getClass().getSimpleName(), e);
        }
    }
}
