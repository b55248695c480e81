/*
 * Base screen for a paged, pull-to-refresh review list. inflateBodyContent binds the list, the
 * empty-state views and the top and next-page buttons, wires the scroll, refresh and
 * first-visible-item callbacks, and then resets paging. Pages are requested through
 * getListData(int, boolean), which this class only calls, and arrive through updateList: the first
 * response after each reset builds the adapter and later ones append. listAdapter, pageInfo and
 * loadingNextPage are shared state, because a next-page jump may request more rows and then resume
 * from updateList. openCoupangSrl resolves a link to a product or SRL detail screen, and onDestroy
 * cancels that lookup.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.data.legacy.interactor.IReviewCoupangSrlInteractor;
import com.telvilia.mobile.domain.review.data.legacy.interactor.ReviewCoupangSrlInteractor;
import com.telvilia.mobile.domain.review.dto.CoupangSrlVO;
import com.telvilia.mobile.domain.review.dto.ReviewHeaderDataWrapper;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewListLogInteractor;
import com.telvilia.mobile.domain.review.presentation.model.PageInfo;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewListView;
import com.telvilia.mobile.domain.review.presentation.view.widget.adapter.ReviewBaseAdapter;
import com.telvilia.mobile.domain.review.presentation.view.widget.listener.ReviewListCallback;
import com.telvilia.mobile.domain.review.presentation.view.widget.listener.ScrollCallback;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewListItemViewHolderFactory;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewListItemViewHolderFactoryImpl;
import com.telvilia.mobile.domain.review.util.url.ReviewUrlProvider;
import com.telvilia.mobile.foundation.util.StringUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public abstract class ReviewListFragment extends Hilt_ReviewListFragment implements ReviewListPage {

    /**
     * Scroll-to-top button. It shows only while enabled and hides when clicked, at the top or
     * bottom of the list, and when the list has no rows.
     */
    protected ImageView topButton;
    private ImageView nextPageButton;
    protected ReviewListCallback listCallback;

    /**
     * Set true by the write-popup close listener after it dismisses the popup.
     */
    protected boolean fromPopupClick = false;
    /**
     * Passed to product-detail navigation in openCoupangSrl and may be null.
     */
    @Nullable protected View anchorView;
    /**
     * When set, a successful lookup in openCoupangSrl opens product detail with this content
     * instead of the id. The field is then cleared, so each content is used for at most one
     * navigation.
     */
    protected ReviewContentVO reviewContent;
    protected ReviewListView listView;
    protected LinearLayout topButtonLayout;
    protected ReviewBaseAdapter listAdapter;

    @Inject CommonViewTypeStore viewTypeStore;
    @Inject ReviewUrlProvider urlProvider;
    @Inject ReviewListLogInteractor logInteractor;

    private ReviewListItemViewHolderFactoryImpl viewHolderFactory;
    protected ImageButton closeButton;

    protected boolean isEmptyStateShown = false;

    protected TextView emptyListText;
    protected RelativeLayout emptyWarnLayout;

    protected RelativeLayout writeReviewButtonLayout;
    protected ImageView writeButton;
    @Inject CoupangNetwork coupangNetwork;
    private int headerOffset;
    /**
     * True while a next-page jump waits for its page. updateList then calls moveToNextPage again,
     * which clears the flag once the target row is loaded or no pages remain.
     */
    private boolean loadingNextPage = false;
    protected IReviewCoupangSrlInteractor coupangSrlInteractor;
    protected LinearLayout floatingContainer;
    @Inject ReferrerStore referrerStore;
    private ScrollCallback scrollCallback;

    protected View writablePopup;

    /**
     * Paging counters read by moveToNextPage. initListData replaces them with a fresh PageInfo
     * each time.
     */
    protected PageInfo pageInfo;

    /**
     * Created on first use with the injected network, so injection must happen before the first
     * call; later calls reuse the same interactor.
     */
    private IReviewCoupangSrlInteractor getCoupangSrlInteractor() {
        if (coupangSrlInteractor == null) {
            coupangSrlInteractor = new ReviewCoupangSrlInteractor(coupangNetwork, null);
        }
        return coupangSrlInteractor;
    }

    /**
     * Built lazily with the injected referrerStore and reused for every adapter rebuilt after a
     * reset.
     */
    private ReviewListItemViewHolderFactory getViewHolderFactory() {
        if (viewHolderFactory == null) {
            viewHolderFactory = new ReviewListItemViewHolderFactoryImpl(referrerStore);
        }
        return viewHolderFactory;
    }

    /**
     * Starts the container hidden and replaces its children with the view from getFloatingView; if
     * that view is null the container stays empty. After this, only the first-visible-item
     * observer changes its visibility.
     */
    private void initFloatingContainer(View rootView) {
        floatingContainer = rootView.findViewById(R.id.floating_container);
        if(floatingContainer == null) {
            return;
        }
        floatingContainer.setVisibility(View.GONE);
        View floatingView = getFloatingView();
        if (floatingContainer != null) {
            floatingContainer.removeAllViews();
            if (floatingView != null) {
                floatingContainer.addView(floatingView);
            }
        }
    }

    /**
     * Prepends header rows, and does nothing if there is no adapter or the headers are null.
     * updateList calls it only when it first builds the adapter, so headers sit before the first
     * page.
     */
    private void setHeaderData(List<ReviewHeaderDataWrapper> headerData) {
        if (listAdapter != null && headerData != null) {
            listAdapter.prependItems(headerData);
        }
    }

    /**
     * Drives the spinner only while the refresh layout is enabled, so a disabled layout never
     * shows it.
     */
    private void setRefreshing(boolean refreshing) {
        if (refreshLayout != null && refreshLayout.isEnabled()) {
            refreshLayout.setRefreshing(refreshing);
        }
    }

    /**
     * Respects setTopButtonEnabled: a disabled button stays hidden.
     */
    private void showTopButton() {
        if (topButton != null && topButton.isEnabled()) {
            topButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * By default there is no floating view, which leaves the floating container empty.
     */
    protected View getFloatingView() {
        return null;
    }

    /**
     * Shows the error message as a toast when a toast manager exists; otherwise nothing is shown.
     */
    @Override
    protected void showReviewError(JsonReviewErrorInfoVO.ReviewErrorInfo reviewErrorInfo) {
        if(toastManager != null) {
            toastManager.showMessage(reviewErrorInfo.getErrorMessage());
        }
    }

    @Override
    protected void onResponse(Object response, int requestType) {
    }

    /**
     * An empty link skips the lookup and opens product detail for defaultProductId. Otherwise it
     * shows a progress dialog, resolves the link through the interactor, and hides the dialog on
     * both success and failure.
     */
    protected void openCoupangSrl(final String defaultProductId, final String coupangSrlUrl) {
        if (StringUtil.isEmpty(coupangSrlUrl)) {
            navigator.toProductDetailActivity(defaultProductId);
            return;
        }

        updateProgressDialog(true);

        String getCoupangSrlUrl = urlProvider.getCoupangSrlUrl(coupangSrlUrl);
        getCoupangSrlInteractor().getCoupangSrl(getCoupangSrlUrl, new IReviewCoupangSrlInteractor.ReviewCoupangSrlCallback() {
            @Override
            public void onGetCoupangSrlSuccess(CoupangSrlVO coupangSrlVO) {
                updateProgressDialog(false);

                long productId = coupangSrlVO.getProductId();
                // A positive product id leads to a product page; zero or a negative id falls back
                // to the SRL detail screen.
                if (productId > 0) {
                    // 상품 상세로..
                    if (reviewContent != null) {
                        // Pending reviewContent takes priority over the resolved id and is cleared
                        // after use, so the next lookup navigates by id.
                        navigator.toProductDetailActivity(coupangSrlVO.getDivisionType(), reviewContent, anchorView);
                        reviewContent = null;
                    } else {
                        // Without review content, navigation uses the resolved id together with
                        // the division type and the vendor item package id.
                        navigator.toProductDetailActivity(coupangSrlVO.getDivisionType(), String.valueOf(productId), coupangSrlVO.getVendorItemPackageId(), anchorView);
                    }
                } else {
                    // 상품 ID가 없으면 SRL 상세로..
                    navigator.toCoupangDetailActivity(String.valueOf(coupangSrlVO.getCoupangSrl()));
                    // Also cleared on this path, so the next successful lookup starts without
                    // content.
                    reviewContent = null;
                }
            }

            // Only dismisses the progress dialog; no navigation happens and reviewContent keeps
            // its value.
            @Override
            public void onGetCoupangSrlFail() {
                // 실패
                updateProgressDialog(false);
            }
        });
    }

    /**
     * Hides the button whether it is enabled or not, unlike showTopButton.
     */
    protected void hideTopButton() {
        if (topButton != null) {
            topButton.setVisibility(View.GONE);
        }
    }

    /**
     * Hook for subclasses to set up the empty-state layout. inflateBodyContent calls it with the
     * result of findViewById, which may be null.
     */
    protected void initEmptyWarnLayout(ViewGroup viewGroup) {
    }

    /**
     * True from the first updateList after a reset until the next initListData.
     */
    public boolean hasAdapter() {
        return listAdapter != null;
    }

    protected void setEmptyListText(String description) {
        if (emptyListText != null) {
            emptyListText.setText(description);
        }
    }

    /**
     * Handles only the adventurer banner type, by logging the click and opening a web view; other
     * header click types are ignored. Nothing is registered if there is no adapter.
     */
    protected void setHeaderClickListener() {
        if (listAdapter != null) {
            listAdapter.setHeaderItemClickListener((view, item, type) -> {
                switch (type) {
                    case REVIEW_HEADER_BANNER_CLICK:
                        logInteractor.logAdventurerBannerClick();
                        navigator.toReviewWebViewActivity(getString(com.telvilia.mobile.commonui.R.string.check_adventurer), "/m/adventurer/howToAdventurer", 11);
                        break;
                    default:
                        break;
                }
            });
        }
    }

    /**
     * Disabling does not hide a button that is already shown; it only stops later showTopButton
     * calls.
     */
    protected void setTopButtonEnabled(boolean enabled) {
        if (topButton != null) {
            topButton.setEnabled(enabled);
        }
    }

    /**
     * By default the floating container stays hidden at every scroll position; subclasses decide
     * for each first visible item.
     */
    protected boolean shouldShowFloatingContainer(int visibleItem, View visibleItemView) {
        return false;
    }

    /**
     * Hook that runs after a top-button click has hidden the button and scrolled to row 0.
     */
    protected void onTopButtonClicked() {

    }

    /**
     * Fills the multi-fragment stub with fragment_review_list, so the stub must exist in rootView.
     */
    @Override
    protected void inflateTopContent(LayoutInflater layoutInflater, View rootView) {
        ViewStub stubView = rootView.findViewById(com.telvilia.mobile.commonui.R.id.content_view_multi_fragment);
        stubView.setLayoutResource(R.layout.fragment_review_list);
        stubView.inflate();
    }

    /**
     * Does nothing for a null root. Otherwise it binds the views, wires the listeners, and ends
     * with initListData so paging starts from a reset state.
     */
    @Override
    protected void inflateBodyContent(LayoutInflater layoutInflater, View rootView) {
        if (rootView == null) {
            return;
        }

        // Inflated without a parent, so the popup and its write and close buttons live outside
        // rootView and are looked up from the popup itself.
        writablePopup = View.inflate(getContext(), R.layout.review_writable_popup, null);

        writeButton = writablePopup.findViewById(R.id.review_write_button);
        closeButton = writablePopup.findViewById(R.id.review_close_button);

        emptyListText = rootView.findViewById(R.id.empty_list_text);
        emptyWarnLayout = rootView.findViewById(R.id.empty_warn_layout);
        writeReviewButtonLayout = rootView.findViewById(R.id.to_write_review_btn);
        topButtonLayout = rootView.findViewById(R.id.review_top_button_layout);

        initEmptyWarnLayout(emptyWarnLayout);

        topButton =  rootView.findViewById(R.id.review_top_button);
        if (topButton != null) {
            ClickHookDispatcher.setOnClickListener(topButton, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideTopButton();
                    listView.scrollToPosition(0);
                    onTopButtonClicked();
                }
            });
        }

        nextPageButton =  rootView.findViewById(R.id.review_next_page);
        if (nextPageButton != null) {
            ClickHookDispatcher.setOnClickListener(nextPageButton, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shows the top button, because the jump moves the list away from the top,
                    // then jumps past the visible rows.
                    showTopButton();
                    moveToNextPage();
                }
            });
        }

        listView = rootView.findViewById(R.id.review_listview);
        if (listView != null) {
            final String impressionLogName = getString(com.telvilia.mobile.common.R.string.review_list_impression);
            listView.setImpressLogName(impressionLogName);
            listView.setLayoutManager(new LinearLayoutManager(getActivity()));
            listView.setCallback(new ReviewListView.Callback() {
                // Signed scroll total since the top button was last shown by scrolling; it
                // persists across onScroll calls of this callback.
                private int scrollDistance = 0;

                @Override
                public void onGetNextPage(int nextPage) {
                    // Page requests from the list view load without extension.
                    getListData(nextPage, false);
                }

                @Override
                public void onScrollGetTop() {
                    hideTopButton();
                    if (scrollCallback != null) {
                        scrollCallback.onGetScrollTop();
                    }
                }

                @Override
                public void onScrollGetBottom() {
                    hideTopButton();
                }

                @Override
                public void onScroll(int dx, int dy) {
                    // The total is signed, so scrolling back cancels out: 600 followed by -600
                    // gives 0. Steps of 400, 400 and 300 reach 1100, which shows the button and
                    // restarts the total at 0.
                    scrollDistance = scrollDistance + dy;
                    if (Math.abs(scrollDistance) >= 1000) {
                        showTopButton();
                        scrollDistance = 0;
                    }
                }
            });
        }

        refreshLayout = rootView.findViewById(R.id.list_refresh_layout);
        if (refreshLayout != null) {
            // Pull-to-refresh resets paging and reloads page 0 through getListData().
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    getListData();
                }
            });
            refreshLayout.setColorSchemeColors(getResources().getColor(com.telvilia.mobile.commonui.R.color.progress_bar_color));
        }
        if (listView != null) {
            // Toggles the floating container on each scroll. The null guard covers scrolls before
            // initFloatingContainer looks up the container, and layouts that have no container.
            listView.setFirstVisibleItemObserver(new ReviewListView.FirstVisibleItemObserver() {
                @Override
                public void onScroll(int firstVisibleItemPosition, View childView) {
                    if(floatingContainer == null) {
                        return;
                    }
                    if (shouldShowFloatingContainer(firstVisibleItemPosition, childView)) {
                        floatingContainer.setVisibility(View.VISIBLE);
                    } else {
                        floatingContainer.setVisibility(View.GONE);
                    }
                }
            });
        }
        initFloatingContainer(rootView);

        // Leaves the adapter null, so the first updateList builds it.
        initListData();
    }

    @Override
    public void getListData() {
        setRefreshing(true);
        initListData();
        getListData(0, false);
    }

    @Override
    public void getListDataWithRequestCode(int requestCode) {
        setRefreshing(true);
        initListData();
        getListData(0, false, requestCode);
    }

    @Override
    public void initListAdapter(@NonNull Collection list, ReviewListItemViewHolderFactory reviewListItemViewHolderFactory) {
        listAdapter = new ReviewBaseAdapter(list, reviewListItemViewHolderFactory, viewTypeStore);

        if (listView != null && listView.getAdapter() == null) {
            listView.setAdapter(listAdapter);
            setListItemClickListener();
        }
    }

    @Override
    public void initListData() {
        listAdapter = null;
        pageInfo = new PageInfo();
        if (listView != null) {
            listView.resetPageInfo();
        }
    }

    /**
     * The target row is the one past the visible window: last visible position plus headerOffset,
     * plus the first non-header index when the list is at its top and has non-header rows. If that
     * row is not loaded and pages remain, it requests the next page with extension and sets
     * loadingNextPage. Otherwise it clears the flag and scrolls to the target, clamped to the last
     * row. Example with headerOffset 0: last visible 9, first visible 0 and first non-header index
     * 2 give 11; with 11 rows on page 0 of 3 (0 < 2), page 1 is requested.
     */
    protected void moveToNextPage() {
        int selectedIndex = -1;
        // Does nothing until both the list view and an adapter exist, for example right after a
        // reset.
        if (listView == null || listAdapter == null) {
            return;
        }

        selectedIndex = listView.getLastVisibleItemPosition();
        if (listAdapter.hasNonHeaderItems() && listView.getFirstVisibleItemPosition() == 0) {
            selectedIndex = selectedIndex + listAdapter.getFirstNonHeaderIndex();
            selectedIndex = selectedIndex + headerOffset;
        } else {
            selectedIndex = selectedIndex + headerOffset;
        }

        if (pageInfo.getCurrentPage() < pageInfo.getTotalPages() - 1 && selectedIndex >= listAdapter.getItemCount()) {
            loadingNextPage = true;
            getListData(pageInfo.getCurrentPage()+1,true);
        } else {
            loadingNextPage = false;
            if (selectedIndex >= listAdapter.getItemCount()) {
                // Clamps to the last row when no further page can supply the target.
                listView.scrollToPosition(listAdapter.getItemCount() - 1);
            } else {
                listView.scrollToPosition(selectedIndex);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Delivers a pending resultIntent once and clears it, so it is not handled twice.
        if (resultIntent != null) {
            onResultReceived(resultIntent);
            resultIntent = null;
        }
        // The empty view's retry button resets paging and reloads from page 0.
        setEmptyViewListener(new EmptyView.OnEmptyViewListener() {
            @Override
            public void onRequestButtonClick(View v) {
                initListData();
                getListData();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Cancels any pending link lookup before teardown. Because this goes through the lazy
        // getter, it creates an interactor if none existed yet.
        getCoupangSrlInteractor().cancel();
        super.onDestroy();
    }

    @Override
    public void updateList(int pageId, Collection list) {
        // Updates without header rows.
        updateList(pageId, list, null);
    }

    @Override
    protected void onLoadingStateChanged(boolean isShow) {
        setRefreshing(false);

        if (!isShow) {
            listView.setVisibility(View.GONE);
            emptyListText.setVisibility(View.GONE);
            hideTopButton();
        } else {
            if (listAdapter != null && listAdapter.getItemCount() > 0) {
                listView.setVisibility(View.VISIBLE);
                emptyListText.setVisibility(View.GONE);
            } else {
                listView.setVisibility(View.GONE);
                emptyListText.setVisibility(View.VISIBLE);
                hideTopButton();
            }
        }
    }

    @Override
    public void updateList(int pageId, Collection list, List<ReviewHeaderDataWrapper> headerData) {
        if (listAdapter == null) {
            initListAdapter(list, getViewHolderFactory());
            setHeaderData(headerData);
            setAdapterViewType();

            // Attached explicitly because initListAdapter skips attaching while the list view
            // still holds the adapter from before the reset.
            listView.setAdapter(listAdapter);

            setHeaderClickListener();
            setListItemClickListener();
            if (listCallback != null) {
                listCallback.onListRefreshed(pageInfo.getTotalElements());
            }
        } else {
            if (pageId > 0) {
                listAdapter.appendItems(list);
            }
        }

        updateEmptyView(false, null);
        // A pending next-page jump resumes now that more rows exist, and it may request another
        // page.
        if (loadingNextPage) {
            moveToNextPage();
        }
    }

    @Override
    public void getListData(int page, boolean isExtend, int requestCode) {
        setRefreshing(true);
        initListData();
        getListData(0, false);
    }
}
