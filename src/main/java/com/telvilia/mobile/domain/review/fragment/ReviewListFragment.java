/*
 * Base review-list screen: it fills a RecyclerView with pages of review items and adds
 * pull-to-refresh, a scroll-to-top button, a next-page button, an optional floating tab and an
 * empty-state text. Pages arrive through applyPage or setPage, which build the ReviewBaseAdapter
 * on the first page and append items on later pages. pageInfo and the adapter are shared state:
 * reset drops the adapter and replaces pageInfo, so the next applyPage starts over from the
 * first-page path. setupViews must run before paging starts, because it creates pageInfo through
 * reset and wires the list callbacks that move the top button and request more pages. Subclasses
 * fill in hooks such as isFloatingTabVisible, createFloatingView and configureEmptyWarning.
 */
package com.telvilia.mobile.domain.review.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.ReviewListCallback;
import com.telvilia.mobile.domain.review.ReviewListPage;
import com.telvilia.mobile.domain.review.ScrollCallback;
import com.telvilia.mobile.domain.review.adapter.ReviewBaseAdapter;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.model.dto.CoupangSrlVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewHeaderDataWrapper;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewDealApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewDetailApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewHelpfulApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewListLogInteractor;
import com.telvilia.mobile.domain.review.mvp.model.PageInfo;
import com.telvilia.mobile.domain.review.widget.ReviewListView;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListItemViewHolderFactory;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListItemViewHolderFactoryImpl;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderClickType;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Collection;
import java.util.List;

public abstract class ReviewListFragment extends ReviewNetworkFragment implements ReviewListPage {
    protected PageInfo pageInfo;
    protected ReviewBaseAdapter adapter;
    protected ReviewListCallback listCallback;

    protected View popupView;
    protected ImageButton popupCloseButton;
    protected ImageView popupWriteButton;

    protected TextView emptyText;
    protected ReviewListView listView;
    protected ImageView topButton;
    protected LinearLayout topButtonLayout;
    private ImageView nextPageButton;
    private ReviewListItemViewHolderFactoryImpl viewHolderFactory;
    protected ReviewDealApiInteractor dealApiInteractor;
    protected ReviewDetailApiInteractor detailApiInteractor;
    protected ReviewHelpfulApiInteractor helpfulApiInteractor;

    /**
     * Review to open when the deal lookup answers with a positive product id; it is cleared once
     * used, or when the lookup falls back to opening a deal.
     */
    protected ReviewContentVO pendingContent;
    private ScrollCallback scrollCallback;
    /**
     * Set when loadNextPageIfNeeded requests another page. While it stays true, each applyPage
     * runs that check again, so loading continues until the adjusted last visible position no
     * longer reaches the item count or no page is left.
     */
    private boolean loadingNextPage = false;
    protected boolean popupClosed = false;
    protected RelativeLayout floatingTabLayout;
    protected RelativeLayout writeButtonLayout;
    protected RelativeLayout emptyWarnLayout;
    protected boolean pendingRefresh = false;
    /**
     * Passed to the navigator as the log source when a lookup result opens review content or a
     * product.
     */
    protected View logSource;
    /**
     * Extra positions added to the last visible index in loadNextPageIfNeeded before it is
     * compared with the item count.
     */
    private int headerOffset;

    /**
     * Skips the update when the refresh layout is missing or disabled, so a disabled
     * pull-to-refresh never shows its indicator.
     */
    private void setRefreshing(boolean refreshing) {
        if (refreshLayout != null && refreshLayout.isEnabled()) {
            refreshLayout.setRefreshing(refreshing);
        }
    }

    private void setHeaderData(List<ReviewHeaderDataWrapper> headerList) {
        if (adapter != null && headerList != null) {
            adapter.setHeaders(headerList);
        }
    }

    protected void setTopButtonEnabled(boolean enabled) {
        if (topButton != null) {
            topButton.setEnabled(enabled);
        }
    }

    /**
     * The default keeps the floating tab hidden; subclasses decide from the first visible item and
     * its view.
     */
    protected boolean isFloatingTabVisible(int firstVisibleItem, View firstVisibleView) {
        return false;
    }

    protected void onTopButtonScrolled() {
        // no-op
    }

    /**
     * Shows the button only while it is enabled, so setTopButtonEnabled(false) stops every path
     * here from revealing it.
     */
    private void showTopButton() {
        if (topButton != null && topButton.isEnabled()) {
            topButton.setVisibility(View.VISIBLE);
        }
    }

    protected void configureEmptyWarning(ViewGroup emptyWarnLayout) {
    }

    /**
     * Built lazily once and reused for every adapter created later, including adapters rebuilt
     * after reset.
     */
    private ReviewListItemViewHolderFactory getViewHolderFactory() {
        if (viewHolderFactory == null) {
            viewHolderFactory = ReviewListItemViewHolderFactoryImpl.create(false);
        }
        return viewHolderFactory;
    }

    /**
     * Same as applyPage with no header list, so no headers are set when the adapter is first
     * built.
     */
    public void setPage(int updatedCurrentPage, Collection itemList) {
        applyPage(updatedCurrentPage, itemList, null);
    }

    /**
     * On the first page (adapter null) it builds the adapter, attaches headers, calls
     * showErrorView, sets the adapter on the list, installs the header click listener, calls
     * showLoadingView and reports pageInfo's total element count to listCallback. On later calls
     * it appends items only when updatedCurrentPage is above 0, so a page-0 result with an adapter
     * already in place adds nothing.
     */
    public void applyPage(int updatedCurrentPage, Collection itemList, List<ReviewHeaderDataWrapper> headerList) {
        if (adapter == null) {
            initAdapter(itemList, getViewHolderFactory());
            // setHeaderData does nothing without an adapter, so it has to follow initAdapter.
            setHeaderData(headerList);
            showErrorView();
            listView.setAdapter(adapter);
            setHeaderClickListener();
            showLoadingView();
            if (listCallback != null) {
                listCallback.onReviewSelected(pageInfo.getTotalElements());
            }
        } else {
            if (updatedCurrentPage > 0) {
                adapter.appendItems(itemList);
            }
        }
        // Clears the empty state for every delivered page, even one with no items.
        showEmptyState(false, null);
        if (loadingNextPage) {
            loadNextPageIfNeeded();
        }
    }

    /**
     * Requests the next page when the last visible position, adjusted for headers, reaches the
     * adapter's item count; otherwise it scrolls. Example: 2 headers, first visible 0, last
     * visible 8 and headerOffset 0 give 10; with 10 items, currentPage 0 and totalPages 3, the
     * test 0 < 2 and 10 >= 10 passes, so page 1 is requested.
     */
    protected void loadNextPageIfNeeded() {
        if (listView != null && adapter != null) {
            int lastVisibleItemPosition = listView.getLastVisibleItemPosition();
            // The header count is added only while the list shows its first row.
            if (adapter.hasHeaders() && listView.getFirstVisibleItemPosition() == 0) {
                lastVisibleItemPosition += adapter.getHeaderCount();
                lastVisibleItemPosition += headerOffset;
            } else {
                lastVisibleItemPosition += headerOffset;
            }

            // currentPage is compared with totalPages - 1, so it is treated as zero-based and the
            // last page stops further requests.
            if ((pageInfo.getCurrentPage() < (pageInfo.getTotalPages() - 1)) && lastVisibleItemPosition >= adapter.getItemCount()) {
                loadingNextPage = true;
                updateReviewCount(pageInfo.getCurrentPage() + 1, true);
            } else {
                loadingNextPage = false;
                // The adjusted position is clamped to the last item: with 10 items and a position
                // of 12 the list scrolls to 9.
                if (lastVisibleItemPosition >= adapter.getItemCount()) {
                    listView.scrollToPosition(adapter.getItemCount() - 1);
                } else {
                    listView.scrollToPosition(lastVisibleItemPosition);
                }

            }
        }
    }

    /**
     * Dropping the adapter sends the next applyPage down the first-page path and makes hasAdapter
     * report false.
     */
    public void reset() {
        adapter = null;
        pageInfo = new PageInfo();
        if (listView != null) {
            listView.resetPageInfo();
        }
    }


    /**
     * An empty second argument opens the link directly; otherwise dealApiInteractor performs a
     * lookup whose result is handled in onDataReceived.
     */
    protected void handleLink(String linkUrl, String coupangSrl) {
        if (StringUtil.isEmpty(coupangSrl)) {
            navigator.openLink(linkUrl);
        } else {
            dealApiInteractor.requestCoupangSrl(coupangSrl);
        }
    }

    /**
     * Shows the spinner, clears adapter and page state, then requests from page 0.
     */
    public void refresh() {
        setRefreshing(true);
        reset();
        updateReviewCount(0, false);
    }

    /**
     * Attaches the new adapter only when the list has none yet; otherwise the caller must set it,
     * as applyPage does.
     */
    public void initAdapter(@NonNull Collection objects, ReviewListItemViewHolderFactory itemViewHolderFactory) {
        adapter = new ReviewBaseAdapter(objects, itemViewHolderFactory);
        if ((listView != null) && (listView.getAdapter() == null)) {
            listView.setAdapter(adapter);
            showLoadingView();
        }
    }

    public boolean hasAdapter() {
        return adapter != null;
    }


    @Override
    protected void showErrorInfo(JsonReviewErrorInfoVO.ReviewErrorInfo errorInfo) {
        if (toastManager != null) {
            toastManager.show(errorInfo.getErrorMessage());
        }
    }

    protected void setEmptyText(@NonNull String text) {
        if (emptyText != null) {
            emptyText.setText(text);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A result stored before this point is handled now and then cleared, so it is not
        // processed twice.
        if (activityResultIntent != null) {
            onReviewResult(activityResultIntent);
            activityResultIntent = null;
        }

        // Tapping the empty view clears state and reloads from the first page.
        setEmptyViewListener(new EmptyView.OnEmptyViewListener() {
            @Override
            public void onEmptyViewClick(final View view) {
                reset();
                refresh();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindInteractor installs the shared callback, so each interactor's responses reach
        // onResponse and onDataReceived on this fragment.
        dealApiInteractor = (ReviewDealApiInteractor) bindInteractor(new ReviewDealApiInteractor(getContext()));
        detailApiInteractor = (ReviewDetailApiInteractor) bindInteractor(new ReviewDetailApiInteractor(getContext()));
        helpfulApiInteractor = (ReviewHelpfulApiInteractor) bindInteractor(new ReviewHelpfulApiInteractor(getContext()));
    }

    @Override
    public void onDestroy() {
        // Cancels the three interactors bound in onCreate before the base class tears down.
        dealApiInteractor.cancelProcess();
        detailApiInteractor.cancelProcess();
        helpfulApiInteractor.cancelProcess();
        super.onDestroy();
    }

    protected void hideTopButton() {
        if (topButton != null) {
            topButton.setVisibility(View.GONE);
        }
    }

    protected View createFloatingView() {
        return null;
    }

    /**
     * Needs an existing adapter; with a null adapter no listener is installed. Only the banner
     * click type is handled, and the others are ignored.
     */
    protected void setHeaderClickListener() {
        if (adapter != null) {
            adapter.setHeaderItemClickListener(new ReviewHeaderViewHolder.ReviewHeaderItemClickListener() {
                @Override
                public void onItemClick(View view, Object item, ReviewHeaderClickType reviewHeaderClickType) {
                    switch (reviewHeaderClickType) {
                        case REVIEW_HEADER_BANNER_CLICK:
                            ReviewListLogInteractor.logAdventurerBannerClick();
                            navigator.openWebView(getString(com.telvilia.mobile.commonui.R.string.check_adventurer), "/m/adventurer/howToAdventurer", 11);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, View layout) {
        // The shared ViewStub is swapped for fragment_review_list, which holds the views that
        // setupViews looks up by id.
        ViewStub viewStub = (ViewStub) layout.findViewById(com.telvilia.mobile.commonui.R.id.content_view_multi_fragment);
        viewStub.setLayoutResource(R.layout.fragment_review_list);
        viewStub.inflate();

    }

    /**
     * Replaces the adapter item matching updatedKey; before the first page builds the adapter, the
     * call does nothing.
     */
    protected void notifyItemChanged(@NonNull String updatedKey, @NonNull Object o) {
        if (adapter != null) {
            adapter.replaceItemByKey(updatedKey, o);
        }
    }

    protected void setListBackground(@ColorRes int resId) {
        if (listView != null) {
            listView.setBackgroundResource(resId);
        }
    }

    @Override
    protected void setupViews(LayoutInflater inflater, View layout) {
        if (layout == null) {
            return;
        }

        // Inflated with no parent, so the popup layout stays detached from the fragment's view
        // tree.
        popupView = View.inflate(getContext(), R.layout.review_writable_popup, null);
        popupWriteButton = (ImageView) popupView.findViewById(R.id.review_write_button);
        popupCloseButton = popupView.findViewById(R.id.review_close_button);
        emptyText = (TextView) layout.findViewById(R.id.empty_list_text);
        emptyWarnLayout = layout.findViewById(R.id.empty_warn_layout);
        writeButtonLayout = layout.findViewById(R.id.to_write_review_btn);
        topButtonLayout = (LinearLayout) layout.findViewById(R.id.review_top_button_layout);
        
        // The subclass hook receives whatever the lookup above returned, which is null if the
        // layout lacks that id.
        configureEmptyWarning(emptyWarnLayout);
        topButton = (ImageView) layout.findViewById(R.id.review_top_button);
        if (topButton != null) {
            topButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Hides the button, jumps to the first row, then lets subclasses react through
                    // onTopButtonScrolled.
                    hideTopButton();
                    listView.scrollToPosition(0);
                    onTopButtonScrolled();
                }
            });
        }
        nextPageButton = layout.findViewById(R.id.review_next_page);
        if (nextPageButton != null) {
            nextPageButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Reveals the top button (if enabled) and checks for the next page right away,
                    // without waiting for a scroll.
                    showTopButton();
                    loadNextPageIfNeeded();
                }
            });
        }
        listView = (ReviewListView) layout.findViewById(R.id.review_listview);
        if (listView != null) {
            listView.setImpressLogName(getString(com.telvilia.mobile.common.R.string.review_list_impression));
            listView.setLayoutManager(new LinearLayoutManager(getActivity()));
            listView.setCallback(new ReviewListView.Callback() {
                // Net vertical scroll since the top button was last revealed by scrolling.
                private int scrollDistance;

                {
                    scrollDistance = 0;
                }

                @Override
                public void onReachedTop() {
                    hideTopButton();
                    if (scrollCallback != null) {
                        scrollCallback.onScroll();
                    }
                }

                @Override
                public void onReachedBottom() {
                    hideTopButton();
                }

                @Override
                public void onLoadMore(int totalItemsCount) {
                    // Forwards the count reported by the list, with false as the second argument.
                    updateReviewCount(totalItemsCount, false);
                }

                @Override
                public void onScrollChanged(int dx, int dy) {
                    scrollDistance += dy;
                    // Downward and upward scrolls cancel out. For example, scrolls of 400, 400 and
                    // 300 reach 1100, which shows the button and resets the total to 0; -1000
                    // triggers it too.
                    if (Math.abs(scrollDistance) >= 1000) {
                        showTopButton();
                        scrollDistance = 0;
                    }
                }
            });
        }
        refreshLayout = (SwipeRefreshLayout) layout.findViewById(R.id.list_refresh_layout);
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refresh();
                }
            });
            refreshLayout.setColorSchemeColors(getResources().getColor(com.telvilia.mobile.commonui.R.color.progress_bar_color));
        }
        if (listView != null) {
            listView.setFirstVisibleItemObserver(new ReviewListView.FirstVisibleItemObserver() {
                @Override
                public void onFirstVisibleItemChanged(int firstVisibleItem, View firstVisibleView) {
                    // Nothing to toggle when the layout has no floating tab container.
                    if (floatingTabLayout == null) {
                        return;
                    }

                    if (isFloatingTabVisible(firstVisibleItem, firstVisibleView)) {
                        floatingTabLayout.setVisibility(View.VISIBLE);
                    } else {
                        floatingTabLayout.setVisibility(View.GONE);
                    }
                }
            });
        }

        setupFloatingTab(layout);
        // Runs last, so pageInfo exists and the list's paging state is reset after listView has
        // been assigned.
        reset();
    }

    protected void addListDecoration(@NonNull RecyclerView.ItemDecoration itemDecoration) {
        if (listView != null) {
            listView.addItemDecoration(itemDecoration);
        }
    }

    private void setupFloatingTab(View layout) {
        floatingTabLayout = layout.findViewById(R.id.floating_tab_container);
        if (floatingTabLayout == null) {
            return;
        }

        // Starts hidden; afterwards the first-visible-item observer alone sets its visibility.
        floatingTabLayout.setVisibility(View.GONE);
        View v = createFloatingView();
        if (floatingTabLayout != null) {
            // Cleared on each setup so repeated calls never stack views; a null createFloatingView
            // result leaves it empty.
            floatingTabLayout.removeAllViews();
            if (v != null) {
                floatingTabLayout.addView(v);
            }
        }
    }

    @Override
    protected void onDataReceived(Object data, int processId) {
        // response to the coupangSrl lookup
        if (processId == 28) {
            try {
                CoupangSrlVO coupangSrlVO = (CoupangSrlVO) data;
                long productId = coupangSrlVO.getProductId();
                // With a positive product id, a pending review takes priority over opening the
                // product page.
                if (productId > 0) {
                    if (pendingContent != null) {
                        navigator.openReviewContent(pendingContent, logSource);
                        pendingContent = null;
                    } else
                        navigator.openProduct(String.valueOf(productId), coupangSrlVO.getVendorItemPackageId(), logSource);
                } else {
                    // A non-positive product id falls back to opening the deal by the returned
                    // serial and discards any pending review.
                    navigator.openDeal(String.valueOf(coupangSrlVO.getCoupangSrl()));
                    pendingContent = null;
                }
            } catch (Exception e) {
                // Any failure while reading the result, such as data of another type, shows the
                // failed empty state and logs the message.
                showEmptyState(true, EmptyView.LoadStatus.FAIL);
                L.d(this.getClass().getSimpleName(), e.getMessage());
            }
        }
    }

    @Override
    protected void onLoadingChanged3(boolean show) {
        setRefreshing(false);
        if (show) {
            // When shown, the list appears only if the adapter has items; otherwise the empty text
            // replaces it and the top button is hidden.
            if (adapter != null && adapter.getItemCount() > 0) {
                listView.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.GONE);
            } else {
                listView.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
                hideTopButton();
            }
        } else {
            // When hidden, both the list and the empty text are removed from view.
            listView.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);
            hideTopButton();
        }
    }
}
