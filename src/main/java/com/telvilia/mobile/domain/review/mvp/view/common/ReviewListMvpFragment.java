/*
 * Generic base fragment for paged review lists that inflates a shared list layout and hands its
 * parts to subclasses and a presenter. onCreateView inflates the binding, and initViews wires
 * swipe refresh, the sticky header and footer, the recycler view and the subclass-built adapter;
 * onActivityCreated then asks the presenter to load data. The presenter answers through the
 * ReviewListMvpView methods, mainly onPageLoaded, which resets the adapter on page 0 and appends
 * rows on every page. Scroll and removal events from the list view flow back to the presenter, and
 * view access is guarded because the binding is null outside the view lifecycle.
 */
package com.telvilia.mobile.domain.review.mvp.view.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.review.ReviewListCallback;
import com.telvilia.mobile.domain.review.ReviewListDataSet;
import com.telvilia.mobile.domain.review.adapter.ReviewBaseAdapter;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewHelpfulVO;
import com.telvilia.mobile.domain.review.databinding.FragmentReviewListBinding;
import com.telvilia.mobile.domain.review.model.dto.ReviewHeaderDataWrapper;
import com.telvilia.mobile.domain.review.mvp.model.PageInfo;
import com.telvilia.mobile.domain.review.mvp.model.common.ReviewListModel;
import com.telvilia.mobile.domain.review.mvp.presenter.common.ReviewListMvpBasePresenter;
import com.telvilia.mobile.domain.review.widget.ReviewListDividerDecoration;
import com.telvilia.mobile.domain.review.widget.ReviewListView;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListItemViewHolderFactoryImpl;
import com.telvilia.mobile.foundation.util.L;

import java.util.Collection;
import java.util.List;

public abstract class ReviewListMvpFragment<M extends ReviewListModel, V extends ReviewListMvpView, P extends ReviewListMvpBasePresenter<V, M>>
        extends ReviewMvpFragment<M, V, P>
        implements ReviewListMvpView {
    /**
     * Assigned in initViews only when the binding exists; every method that goes through
     * getAdapter assumes onCreateView has already run.
     */
    @NonNull
    private ReviewBaseAdapter adapter;
    /**
     * contentDecoration and childDecoration are built from drawables in onAttach, before any view
     * exists, so subclasses can pass them to addDecoration.
     */
    @NonNull
    protected ReviewListDividerDecoration contentDecoration;
    @NonNull
    protected ReviewListDividerDecoration childDecoration;
    @Nullable
    protected ReviewListView listView;
    @Nullable
    protected CoordinatorLayout coordinatorLayout;
    @Nullable
    protected FragmentReviewListBinding binding;
    /**
     * Created lazily by getViewHolderFactory and then reused each time an adapter is built.
     */
    @Nullable
    protected ReviewListItemViewHolderFactoryImpl viewHolderFactory;
    @Nullable
    protected ReviewListCallback callback;
    @Nullable
    protected ReviewContentVO selectedContent;
    /**
     * Returned as the content view by getContentView; it stays null unless a subclass assigns it.
     */
    @Nullable
    protected View extraView;

    public int getLastVisiblePosition() {
        // Returns -1 when no list view has been taken from the binding yet.
        return listView != null ? listView.getLastVisibleItemPosition() : -1;
    }

    public boolean isEmpty() {
        return !getAdapter().hasItems();
    }

    protected void showHeaderData(@Nullable List<ReviewHeaderDataWrapper> headerDataList) {
        if (headerDataList != null) {
            getAdapter().setHeaderDataList(headerDataList);
        }
    }

    @NonNull
    protected ReviewBaseAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void showEmptyState() {
        // The empty state is shown as the swipe spinner running, which setRefreshing only does
        // while the refresh layout is enabled.
        setRefreshing(true);
    }

    @Override
    public void resetList() {
        ((ReviewListMvpBasePresenter)this.getPresenter()).setPageInfo(new PageInfo());

        if (this.listView != null) {
            this.listView.reset();
        }
        this.showEmptyState();
        this.setupRecyclerView();
    }

    @Override
    public void reloadData() {
        // Only stops the refresh spinner; fetching itself goes through the presenter.
        setRefreshing(false);
    }

    @Override
    public void onSearchEmpty(@Nullable String keyword) {
        // removeItem is given the keyword and returns a count; when that count is zero the no-data
        // state is shown.
        if (getAdapter().removeItem(keyword) == 0) {
            showNoData();
        }
    }

    @Nullable
    protected View createHeaderView() {
        return null;
    }

    protected void setupHeaderFooter(@Nullable View fallbackView) {
        if (binding != null) {
            // The sticky layout starts hidden and is emptied before the subclass views are added,
            // so repeated calls do not stack views; onFirstVisibleItemChanged later decides its
            // visibility.
            binding.stickyHeaderLayout.setVisibility(View.GONE);

            View footerView = createFooterView();
            View headerView = createHeaderView();

            binding.stickyHeaderLayout.removeAllViews();

            if (headerView != null) {
                binding.stickyHeaderLayout.addView(headerView);
                // A generated id lets the footer below be positioned relative to the header.
                headerView.setId(View.generateViewId());
            }

            // The footer view is laid out below the header view when both exist
            if (footerView != null) {
                binding.stickyHeaderLayout.addView(footerView);
                if (headerView != null) {
                    // The cast requires the footer to carry RelativeLayout.LayoutParams once
                    // added; otherwise a ClassCastException is thrown.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) footerView.getLayoutParams();
                    params.addRule(RelativeLayout.BELOW, headerView.getId());
                }
            }
        }
    }

    /**
     * Default keeps the sticky header hidden at every scroll position; subclasses override it to
     * reveal the header.
     */
    protected boolean shouldShowHeader(int lastVisiblePosition, @Nullable View lastVisibleView) {
        return false;
    }

    public int getReviewCount() {
        return getAdapter().getReviewCount();
    }

    protected void onHeaderContainerReady(@Nullable ViewGroup headerView) {
    }

    protected void onFooterContainerReady(@Nullable ViewGroup footerView) {
    }

    @Override
    protected void onContentVisibilityChanged(boolean isClientError) {
        // The client-error flag becomes updateListState's show argument, and whether the adapter
        // holds any row decides between list and empty text.
        updateListState(isClientError, getAdapter().getItemCount() > 0);
    }

    protected void setCallback(@Nullable ReviewListCallback callback) {
        this.callback = callback;
    }

    public void onPageLoaded(int page, @Nullable Collection dataList, @Nullable List<ReviewHeaderDataWrapper> headerDataList) {
        // Only a non-null first page resets the list: the adapter is cleared, headers reapplied,
        // subclass data dropped, onListReady called and the callback given the total count from
        // the model's PageInfo.
        if (page == 0 && dataList != null) {
            adapter.clear();
            showHeaderData(headerDataList);
            clearAdapterData();
            this.onListReady();
            if (callback != null) {
                ReviewListModel model = this.getPresenter().getModel();
                callback.onReviewSelected(model.getPageInfo().getTotalElements());
            }
        }
        // Rows are appended for every page, including page 0 right after the reset; for example,
        // page 2 adds its rows below the ones already shown. The loading indicator is hidden
        // afterwards.
        getAdapter().addAll(dataList);
        this.showLoading(false, null);
    }

    public void showLoadMore() {
        // The load-more button is revealed only while it is enabled; a disabled button keeps
        // whatever visibility it had.
        if (binding != null && binding.buttonLayout.primaryButton.isEnabled()) {
            binding.buttonLayout.primaryButton.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoadMore() {
        if (binding != null) {
            binding.buttonLayout.primaryButton.setVisibility(View.GONE);
        }
    }

    /**
     * Values 0 and 8 are the platform's View.VISIBLE and View.GONE. With show true, the list or
     * the empty text appears depending on hasItem; with show false, both are hidden. Load-more is
     * hidden whenever the list is not shown, and nothing happens before the view exists.
     */
    protected void updateListState(boolean show, boolean hasItem) {
        if (null != binding && null != this.listView) {
            this.setRefreshing(false);
            if (show) {
                if (hasItem) {
                    this.listView.setVisibility(0);
                    binding.emptyTextView.setVisibility(8);
                } else {
                    this.listView.setVisibility(8);
                    binding.emptyTextView.setVisibility(0);
                    this.hideLoadMore();
                }
            } else {
                this.listView.setVisibility(8);
                binding.emptyTextView.setVisibility(8);
                this.hideLoadMore();
            }
        }
    }

    protected abstract void onListReady();

    @CallSuper
    protected void initViews(@NonNull View view) {
        if (binding != null) {
            listView = binding.reviewListView;
            coordinatorLayout = binding.coordinatorLayout;
            onHeaderContainerReady(binding.headerContainer);
            onFooterContainerReady(binding.footerContainer);
            binding.buttonLayout.primaryButton.setOnClickListener(this::onRetryClicked);
            binding.buttonLayout.secondaryButton.setOnClickListener(this::onSecondaryButtonClicked);
            setupSwipeRefresh();
            setupHeaderFooter(view);
            setupRecyclerView();
            adapter = createAdapter(new ReviewListDataSet(), this.getViewHolderFactory());
            listView.setAdapter(adapter);
        }
    }

    private void onRetryClicked(View view) {
        ((ReviewListMvpBasePresenter)this.getPresenter()).onRetryClicked();
    }

    private void onSecondaryButtonClicked(View view) {
        ((ReviewListMvpBasePresenter)this.getPresenter()).onSecondaryButtonClicked();
    }

    @NonNull
    protected abstract ReviewBaseAdapter createAdapter(@NonNull ReviewListDataSet dataSet, @NonNull ReviewListItemViewHolderFactoryImpl viewHolderFactory);

    @NonNull
    protected NetworkProgressHandler createProgressHandler() {
        return new NetworkProgressHandler(this.getActivity(), null, true, true);
    }

    protected abstract void clearAdapterData();

    @Nullable
    protected View createFooterView() {
        return null;
    }

    @NonNull
    private ReviewListItemViewHolderFactoryImpl getViewHolderFactory() {
        // Created on the first request and reused for later adapters.
        if (viewHolderFactory == null) {
            viewHolderFactory = ReviewListItemViewHolderFactoryImpl.create(false);
        }

        return viewHolderFactory;
    }

    private void onFirstVisibleItemChanged(int position, View itemView) {
        if (binding != null) {
            // Called by the list view's first-visible-item observer as the list scrolls; the
            // subclass hook decides whether the sticky header shows.
            if (shouldShowHeader(position, itemView)) {
                binding.stickyHeaderLayout.setVisibility(View.VISIBLE);
            } else {
                binding.stickyHeaderLayout.setVisibility(View.GONE);
            }
        }
    }

    private void onRefresh() {
        ((ReviewListMvpBasePresenter)this.getPresenter()).loadData();
    }


    protected void setupSwipeRefresh() {
        if (binding != null) {
            binding.swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.progress_bar_color));
            // Pull-to-refresh asks the presenter to load again, the same call made in
            // onActivityCreated.
            binding.swipeRefreshLayout.setOnRefreshListener(() -> onRefresh());
        }
    }

    public void scrollToTop() {
        if (this.listView != null) {
            listView.scrollToPosition(0);
        }
    }

    protected void setEmptyText(@NonNull String text) {
        if (binding != null) {
            binding.emptyTextView.setText(text);
        }
    }

    public int getPositionOfKey(@Nullable String key) {
        return getAdapter().getPosition(key);
    }

    public int getListItemCount() {
        return adapter.getItemCount();
    }

    @Override
    @CallSuper
    public void setupRecyclerView() {
        // resetList calls this again, so the list view is reset first and then given a new layout
        // manager, callback and first-visible-item observer.
        if (this.listView != null) {
            this.listView.reset();
            listView.setImpressLogName(getString(com.telvilia.mobile.common.R.string.review_list_impression));
            listView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
            listView.setCallback(new ReviewListView.Callback() {
                @Override
                public void onListEndReached() {
                    // Reaching the end of the list or attaching a row both hide the load-more
                    // button.
                    hideLoadMore();
                }

                @Override
                public void onItemAttached() {
                    hideLoadMore();
                }

                @Override
                public void onItemRemoved(int position) {
                    getPresenter().onItemRemoved(position, false);
                }

                @Override
                public void onPositionChanged(int position, int itemCount) {
                    // The presenter receives the position change first, then the subclass hook
                    // receives only the item count.
                    getPresenter().onPositionChanged(position, itemCount);
                    ReviewListMvpFragment.this.onItemPositionChanged(itemCount);
                }
            });
            listView.setFirstVisibleItemObserver((position, itemView) -> onFirstVisibleItemChanged(position, itemView));
        }
    }

    protected void onItemPositionChanged(int itemCount) {

    }

    public void onHelpfulChanged(@NonNull ReviewHelpfulVO vo) {
        try {
            // The review id is the lookup key when positive, otherwise the seller review id; for
            // example, reviewId 0 with sellerReviewId 42 looks up "42".
            ReviewContentVO contentVO = (ReviewContentVO) adapter.findItem(vo.getReviewId() > 0
                    ? String.valueOf(vo.getReviewId())
                    : String.valueOf(vo.getSellerReviewId()));
            updateItem(contentVO.getKey(), contentVO.updateHelpfulInfo(vo));
        } catch (Exception exception) {
            L.d(this.getClass().getSimpleName(), exception.getMessage());
        }
    }

    public int getFirstVisiblePosition() {
        return this.listView != null ? this.listView.getFirstVisibleItemPosition() : -1;
    }

    protected void setBackgroundColorRes(@ColorRes int resId) {
        if (listView != null) {
            listView.setBackgroundResource(resId);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Loading starts once the activity is created, after onCreateView has built the adapter
        // that onPageLoaded fills.
        super.onActivityCreated(savedInstanceState);
        ((ReviewListMvpBasePresenter) this.getPresenter()).loadData();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The drawables need a Context, so the decorations are built on attach.
        contentDecoration = new ReviewListDividerDecoration(ResourcesCompat.getDrawable(context.getResources(), com.telvilia.mobile.domain.review.R.drawable.spacer_review_layout_content, null));
        childDecoration = new ReviewListDividerDecoration(ResourcesCompat.getDrawable(context.getResources(), com.telvilia.mobile.domain.review.R.drawable.divider_review_layout_child, null));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initViews, which does nothing without it.
        binding = FragmentReviewListBinding.inflate(inflater, container, false);
        View result = binding.getRoot();
        initViews(result);
        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding turns every binding-guarded method into a no-op after the view is
        // destroyed; listView and coordinatorLayout keep their references.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume is forwarded to the presenter.
        getPresenter().onResume();
    }

    public void setPageInfo(@Nullable PageInfo pageInfo) {
        if (this.listView != null) {
            listView.setPageInfo(pageInfo);
        }
    }

    public void scrollToPosition(int position) {
        if (listView != null) {
            listView.scrollToPosition(position);
        }
    }

    public void updateItem(@NonNull String key, @NonNull Object data) {
        getAdapter().updateItem(key, data);
    }

    protected void showSecondaryButton() {
        if (binding != null) {
            binding.buttonLayout.secondaryButton.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    @Override
    public View getContentView() {
        return this.extraView;
    }

    protected void addDecoration(@NonNull RecyclerView.ItemDecoration decoration) {
        if (this.listView != null) {
            this.listView.addItemDecoration(decoration);
        }
    }

    protected void setListPadding(int padding) {
        if (listView != null) {
            listView.setPadding(padding, padding, padding, padding);
        }
    }

    protected void setRefreshing(boolean isRefreshing) {
        // Refresh state changes are ignored while pull-to-refresh is disabled.
        if (binding != null && binding.swipeRefreshLayout.isEnabled()) {
            binding.swipeRefreshLayout.setRefreshing(isRefreshing);
        }
    }

    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }
}
