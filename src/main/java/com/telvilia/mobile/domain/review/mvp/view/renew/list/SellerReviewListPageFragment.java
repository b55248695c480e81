/*
 * Shows a seller's review list page with a title bar, a paged review list with headers, a floating
 * filter bar, a go-to-top button and loading, failure and empty states. The fragment is the
 * passive view of an MVP pair. It builds a SellerReviewListPresenter in createPresenter and
 * forwards taps, scrolls, refreshes and lifecycle events to it. The presenter answers through the
 * SellerReviewListPageView methods such as updatePage, showLoading and showLoadFailed. Views are
 * bound in onCreateView and wired up in onViewCreated through setupTitleBar, and the first load
 * starts in onActivityCreated at offset 0.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.domain.review.adapter.ReviewBaseAdapter;
import com.telvilia.mobile.domain.review.adapter.ReviewListAdapter;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;
import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewModule;
import com.telvilia.mobile.domain.review.common.video.ReviewVideoPlayerManager;
import com.telvilia.mobile.domain.review.model.dto.ReviewHeaderDataWrapper;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.SellerReviewListInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewListLogInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.renew.SellerReviewListLogInteractor;
import com.telvilia.mobile.domain.review.mvp.model.PageInfo;
import com.telvilia.mobile.domain.review.mvp.presenter.renew.list.SellerReviewListPresenter;
import com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp.SellerListHeaderView;
import com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp.SellerReviewListFilterView;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;
import com.telvilia.mobile.domain.review.widget.ReviewListView;
import com.telvilia.mobile.domain.review.widget.popup.MessageWithTitleAlertDialog;
import com.telvilia.mobile.domain.review.widget.popup.ReviewerRankInfoDialog;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListItemViewHolderFactory;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListItemViewHolderFactoryImpl;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListPageItemViewHolder;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderClickType;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderViewHandler;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.tti.ListViewSupportUtil;

import java.util.Collection;
import java.util.List;

/**
 * Acts both as the page view and as the header click listener, so filter taps from list headers
 * and from the floating filter bar all arrive at onItemClick.
 */
public class SellerReviewListPageFragment extends BaseMvpFragment<SellerReviewListPageView, SellerReviewListPresenter>
        implements SellerReviewListPageView, ReviewHeaderViewHolder.ReviewHeaderItemClickListener {
    @BindView(com.telvilia.mobile.domain.review.R.id.title_bar)
    ViewGroup titleBarLayout;
    @BindView(com.telvilia.mobile.domain.review.R.id.review_parent_layout)
    ViewGroup listParentLayout;
    @BindView(com.telvilia.mobile.domain.review.R.id.empty_view)
    ListEmptyView listEmptyView;
    @BindView(com.telvilia.mobile.domain.review.R.id.empty_warn_layout)
    ViewGroup emptyWarnLayout;
    @BindView(com.telvilia.mobile.domain.review.R.id.list_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(com.telvilia.mobile.domain.review.R.id.review_listview)
    ReviewListView reviewListView;
    @BindView(com.telvilia.mobile.domain.review.R.id.review_top_button_layout)
    LinearLayout goListTopBtnLayout;
    @BindView(com.telvilia.mobile.domain.review.R.id.review_top_button)
    ImageView goToTopBtn;
    @BindView(com.telvilia.mobile.domain.review.R.id.floating_filter_view)
    SellerReviewListFilterView floatingTabView;

    /**
     * Stays null until setupAdapter runs from setupTitleBar, which is why several methods check it
     * before use; it is replaced whenever the view is set up again.
     */
    private ReviewBaseAdapter adapter;
    /**
     * Created in setupTitleBar before setupListeners registers its listener; confirming it starts
     * review writing in the presenter and then dismisses it.
     */
    private ReviewerRankInfoDialog rankInfoDialog;
    /**
     * createPresenter calls get on this to obtain the provider that builds the presenter's model
     * for this view.
     */
    @NonNull
    private final ModuleLazy<ReviewModelProvider> modelProviderLazy = new ModuleLazy<>(ReviewModule.REVIEW_MODEL_PROVIDER);

    /**
     * The bundle is read later: its "title" string sets the title bar text in setupTitleBar, and
     * the whole bundle goes to the presenter in onActivityCreated.
     */
    public static SellerReviewListPageFragment newInstance(Bundle bundle) {
        SellerReviewListPageFragment sellerSellerReviewListPageFragment = new SellerReviewListPageFragment();
        sellerSellerReviewListPageFragment.setArguments(bundle);
        return sellerSellerReviewListPageFragment;
    }

    /**
     * Skips a null list, so a first-page update without header data keeps the headers the adapter
     * already holds.
     */
    private void updateHeaderData(final List<ReviewHeaderDataWrapper> headerData) {
        if (adapter != null && headerData != null) {
            adapter.setHeaders(headerData);
        }
    }

    /**
     * Runs on each first-page update, so taps from header view holders and from the floating
     * filter bar both reach onItemClick.
     */
    private void bindHeaderClickListener() {
        if (adapter != null) {
            adapter.setHeaderItemClickListener(this);
        }

        floatingTabView.setReviewHeaderItemClickListener(this);
    }

    /**
     * Builds a new ReviewListAdapter marked as a seller list and routes item taps to the
     * presenter; option, helpful, unhelpful, modify and attached-image taps have empty handlers
     * here.
     */
    private void setupAdapter(final ReviewListItemViewHolderFactory factory) {
        (adapter = new ReviewListAdapter(factory)).setActivityType(ReviewActivityType.SELLER_LIST);
        adapter.setReviewListListener(new ReviewListPageItemViewHolder.OnReviewListItemClickListener() {
            @Override
            public void onTopReviewerBadgeClick() {
                dismissAlertDialog();
            }

            @Override
            public void onReportClick(final String reviewId, final String reviewUrl) {
                getPresenter().reportReview(reviewUrl);
            }

            @Override
            public void onVineReviewerBadgeClick() {
                getPresenter().openAdventurerGuide();
            }

            @Override
            public void onProfileClick(final View view, final String thumbnailUrl, final String thumbnailType) {
                getPresenter().playReviewMedia(thumbnailUrl, thumbnailType);
            }

            @Override
            public void onAttachedItemSelected(final int position, final List<ReviewAttachmentInfoVO> photoList) {
                ((SellerReviewListPresenter)getPresenter()).openAttachmentViewer(position, photoList);
            }

            @Override
            public void onOptionClick(ReviewContentVO reviewContentVO, @NonNull View view) {
            }

            @Override
            public void onHelpfulClick(String reviewId, String vendorId, String itemId) {
            }

            @Override
            public void onModifyClick(String justification, String endpoint, String method, String requestBody) {
            }

            @Override
            public void onAttachedImageClick(final String url, final boolean vertical, final String ratio) {
                // Do nothing.
            }

            @Override
            public void onUnhelpfulClick(String reviewId, String vendorId, String itemId) {
            }
        });
    }

    /**
     * Fires on every layout pass until the list has at least one child, then removes itself, so
     * list rendering is tracked and latency tracking ends only once; passes with an empty list are
     * ignored.
     */
    private void registerGlobalLayoutListener() {
        reviewListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (reviewListView.getChildCount() > 0) {
                    CompatUtils.removeOnGlobalLayoutListener(reviewListView, this);
                    ListViewSupportUtil.trackListRendered(getPresenter().getTtiLogger(), reviewListView);
                    getPresenter().endLatencyTracking();
                }
            }
        });
    }

    /**
     * Leaves the button hidden while it is disabled, so disabling it turns off the
     * scroll-triggered reveal.
     */
    private void showGoToTopButton() {
        if (goToTopBtn.isEnabled()) {
            goToTopBtn.setVisibility(View.VISIBLE);
        }
    }

    private void goBack2() {
        getPresenter().goBack();
    }

    /**
     * Must run after the adapter and rankInfoDialog exist, because the item-visibility and dialog
     * listeners below use them.
     */
    private void setupListeners() {
        swipeRefreshLayout.setOnRefreshListener(() -> reloadList());
        listEmptyView.setOnListEmptyViewListenerAdapter(new ListEmptyView.OnListEmptyViewListenerAdapter() {
            @Override
            public void onRetryButtonClick(View btn) {
                // Retry restarts from offset 0, the same as a pull-to-refresh.
                getPresenter().loadReviews(0);
            }
        });
        reviewListView.setCallback(new ReviewListView.Callback() {
            // Running sum of vertical scroll deltas since the button was last shown: scrolling
            // down adds to it and scrolling up subtracts from it.
            private int totalScrolled = 0;

            @Override
            public void onReachedTop() {
                hideGoToTopButton();
            }

            @Override
            public void onReachedBottom() {
                // Do nothing.
            }

            @Override
            public void onLoadMore(int offset) {
                getPresenter().loadReviews(offset);
            }

            @Override
            public void onScrollChanged(int offsetX, int offsetY) {
                totalScrolled += offsetY;
                int scrollThreshold = 1000;
                // Example: deltas of 400, 400 and 300 reach 1100, so the button shows and the sum
                // restarts at 0; because of the absolute value, scrolling up by 1000 in total
                // shows it too.
                if (Math.abs(totalScrolled) >= scrollThreshold) {
                    showGoToTopButton();
                    totalScrolled = 0;
                }
            }
        });
        reviewListView.setFirstVisibleItemObserver(new ReviewListView.FirstVisibleItemObserver() {
            @Override
            public void onFirstVisibleItemChanged(int position, View firstVisibleItem) {
                // The floating filter bar is shown and raised above the list only while a
                // SellerListHeaderView is not the first visible item, so it appears once the
                // header has scrolled out of the first position.
                if (!(firstVisibleItem instanceof SellerListHeaderView)) {
                    floatingTabView.setVisibility(View.VISIBLE);
                    floatingTabView.bringToFront();
                } else {
                    floatingTabView.setVisibility(View.GONE);
                }
            }
        });
        goToTopBtn.setOnClickListener(this::onGoToTopClicked);
        reviewListView.setOnItemObservable(new ReviewListView.ItemVisibleListener() {
            @Override
            public void onItemsVisible(List<Integer> changedItems) {
                ((SellerReviewListPresenter) getPresenter()).logExposedItems((ReviewListAdapter) adapter, changedItems);
            }

            @Override
            public void onFirstItemChanged(int pos) {
                getPresenter().onSortChanged(pos);
            }
        });
        // Confirming the dialog first tells the presenter to start review writing, then closes the
        // dialog if it is still showing.
        rankInfoDialog.setListener(new MessageWithTitleAlertDialog.OnDialogListener() {
            @Override
            public void onConfirmClick() {
                getPresenter().onWriteReviewClicked();
                rankInfoDialog.dismissIfShowing();
            }

            @Override
            public void onDismissed() {
                // Do nothing.
            }
        });
    }

    /**
     * The null check covers calls made before setupTitleBar has created the dialog.
     */
    private void dismissAlertDialog() {
        if (rankInfoDialog != null) {
            rankInfoDialog.closeDialog();
        }
    }

    /**
     * Besides the title bar, this sets up the whole screen, and its order matters. The adapter is
     * built before it is attached to the list, and rankInfoDialog is created before setupListeners
     * registers its listener, which would otherwise hit null.
     */
    private void setupTitleBar() {
        final Activity activity = getActivity();
        // The builder may return null; then only the title bar steps are skipped and the rest of
        // the setup still runs.
        final BaseTitleBar titleBarView = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).create(activity, TitleBarStyle.WHITE_GNB_BACK_TITLE);
        NewGnbUtils.initGnb(activity);

        if (titleBarView != null) {
            // The title is taken from the "title" argument only when it is present and non-empty;
            // otherwise the bar keeps its default text.
            if (getArguments() != null && StringUtil.isNotEmpty(getArguments().getString("title"))) {
                titleBarView.setTitle(getArguments().getString("title"));
            }
            titleBarView.getDelimiterLine().setVisibility(View.VISIBLE);
            titleBarLayout.addView(titleBarView);
            titleBarView.setCloseCallback(() -> goBack2());
        }
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.progress_bar_color));
        registerGlobalLayoutListener();
        reviewListView.setBackgroundColor(getResources().getColor(R.color.light_gray_eeeeee));
        reviewListView.setImpressLogName(getString(com.telvilia.mobile.common.R.string.review_list_impression));
        reviewListView.setLayoutManager(new LinearLayoutManager(getContext()));
        final ReviewListItemViewHolderFactory viewHolderFactory = ReviewListItemViewHolderFactoryImpl.create(false);
        setupAdapter(viewHolderFactory);
        reviewListView.setAdapter(adapter);
        floatingTabView.setTarget(ReviewConstants.ReviewTarget.SELLER);
        rankInfoDialog = new ReviewerRankInfoDialog(getActivity());
        setupListeners();
        hideGoToTopButton();
    }

    private void reloadList() {
        getPresenter().loadReviews(0);
    }

    private void hideGoToTopButton() {
        goToTopBtn.setVisibility(View.GONE);
    }

    private void onGoToTopClicked(final View v) {
        scrollListToTop();
    }

    @Override
    public void showEmptyMessage(final String message) {
        // The refresh spinner is stopped only when pull-to-refresh is enabled.
        setEmptyWarningVisible(true, message);
        if (swipeRefreshLayout.isEnabled()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Called at the end of every page update; it ends any pull-to-refresh and hides the loading or
     * failure view.
     */
    public void hideLoadingState() {
        swipeRefreshLayout.setRefreshing(false);
        listEmptyView.setVisibility(View.GONE);
    }

    public void scrollListToTop() {
        reviewListView.scrollToPosition(0);
    }

    @Override
    public void setEmptyWarningVisible(final boolean visible, final String warningMessage) {
        if (visible) {
            final TextView emptyPromptMessage = (TextView) this.emptyWarnLayout.findViewById(com.telvilia.mobile.domain.review.R.id.empty_list_text);
            if (emptyPromptMessage == null) {
                emptyWarnLayout.setVisibility(View.GONE);
                return;
            }
            if (warningMessage != null) {
                emptyPromptMessage.setText(warningMessage);
            }
            if (adapter != null) {
                adapter.clearItems();
            }
            emptyWarnLayout.setVisibility(View.VISIBLE);
            floatingTabView.setVisibility(View.GONE);
            emptyWarnLayout.bringToFront();
        } else {
            emptyWarnLayout.setVisibility(View.GONE);
            floatingTabView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRequestError(String errorMessage, int errorCode) {
        // Without a connection, a generic network message replaces the server message; with a
        // connection, an empty message shows nothing.
        if (!NetworkInfoUtil.isNetworkConnected(ModuleManager.get(CommonModule.APPLICATION_CONTEXT))) {
            showToast(getString(R.string.msg_network_status_error));
        } else if (StringUtil.isNotEmpty(errorMessage)) {
            showToast(errorMessage);
        }
    }

    @Override
    public void updatePage(@NonNull final PageInfo pageInfo, @NonNull final Collection items, final List<ReviewHeaderDataWrapper> headerDataList) {
        // A current page of 0 or less marks the first page: the list is cleared, headers are
        // replaced and their click listener is bound before the new items are appended, and then
        // the list scrolls to the top. Example: page 0 with 20 items shows only those 20, while a
        // later page adds its items after the existing ones.
        if (pageInfo.getCurrentPage() <= 0) {
            adapter.clearItems();
            updateHeaderData(headerDataList);
            bindHeaderClickListener();
        }
        reviewListView.applyPageInfo(pageInfo);
        adapter.appendItems(items);
        if (pageInfo.getCurrentPage() <= 0) {
            reviewListView.scrollToPosition(0);
        }
        hideLoadingState();
    }

    @NonNull
    @Override
    public SellerReviewListPresenter createPresenter() {
        // Shared dependencies come from ModuleManager; the same DeviceUser goes to both the list
        // interactor and the presenter.
        final CoupangNetwork coupangNetwork = ModuleManager.get(CommonModule.NETWORK);
        final DeviceUser deviceUser = ModuleManager.get(CommonModule.DEVICE_USER);
        final ResourceWrapper resourceWrapper = ModuleManager.get(CommonModule.RESOURCE_WRAPPER);
        return new SellerReviewListPresenter(
                resourceWrapper,
                modelProviderLazy.get().createModel(this),
                new SellerReviewListInteractor(coupangNetwork, deviceUser),
                new LatencyTrackerInteractor(getString(com.telvilia.mobile.domain.review.R.string.review)),
                new SellerReviewListLogInteractor(),
                new ReviewListLogInteractor(),
                deviceUser);
    }

    @Override
    public void resetReviewList() {
        // Paging is reset in both the presenter and the list view, so the next load starts from
        // the beginning on both sides.
        getPresenter().resetPageInfo();
        reviewListView.resetPageInfo();
    }

    @Override
    public void showToast(String message) {
        // Messages rejected by StringUtil.isNotEmpty show no toast.
        if (StringUtil.isNotEmpty(message)) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void closeView() {
        // Does nothing once detached; an exception from finishing the activity is logged at debug
        // level and then swallowed.
        if (getActivity() == null) {
            return;
        }
        try {
            getActivity().finish();
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e);
        }
    }

    @Override
    public int findHeaderPosition(String headerName) {
        // Integer.MIN_VALUE signals that no adapter exists yet; otherwise the adapter's own lookup
        // result is returned.
        return adapter == null ? Integer.MIN_VALUE : adapter.findPosition(headerName);
    }

    @Override
    public void showLoadFailed() {
       listEmptyView.setEmptyView(ListEmptyView.LoadStatus.FAIL);
       listEmptyView.bringToFront();
       if (swipeRefreshLayout.isEnabled()) {
           swipeRefreshLayout.setRefreshing(false);
       }
    }

    @Override
    public void onItemClick(View view, Object extras, ReviewHeaderClickType type) {
        // Only seller filter taps are handled, and only when extras is a SellerFilterType. The
        // floating bar and the list header both show the new selection, paging is reset, a new
        // search starts and the choice is logged.
        switch (type) {
            case REVIEW_SELLER_FILTER_CLICK:
                if (extras instanceof ReviewConstants.SellerFilterType) {
                    floatingTabView.setFilterButtonStatusByType((ReviewConstants.SellerFilterType) extras);
                    if (adapter != null) {
                        adapter.updateHeader(ReviewViewType.REVIEW_SELLER_FILTER, ReviewHeaderViewHandler.REVIEW_SUMMARY_SORT_BUTTON_SELECT_STATUS_CHANGE, extras);
                    }
                    resetReviewList();
                    // The tapped label becomes the search category; the All filter or a tap on a
                    // view that is not a TextView sends null.
                    String category = view instanceof TextView && !ReviewConstants.SellerFilterType.All.equals(extras) ?
                            ((TextView) view).getText().toString() : null;
                    getPresenter().searchReviews(category);
                    getPresenter().logFilterSelected((ReviewConstants.SellerFilterType) extras);
                }
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Arguments must reach the presenter before initialize runs, and paging is reset before
        // the first load at offset 0 while the loading view is shown.
        super.onActivityCreated(savedInstanceState);
        getPresenter().applyBundleArguments(getArguments());
        getPresenter().initialize();
        resetReviewList();
        showLoading();
        getPresenter().loadReviews(0);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are forwarded; other result codes stop here.
        if (resultCode == Activity.RESULT_OK && getPresenter() != null) {
            getPresenter().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ReviewVideoPlayerManager.setFullScreen(false);
        // Keeps this fragment instance across configuration changes, while its views are bound
        // again in each onCreateView.
        setRetainInstance(true);
        ReviewBaseLogInteractor.logPageUsage("SellerReviewListPageFragment");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(com.telvilia.mobile.domain.review.R.layout.fragment_seller_review_list, container, false);
        // Fills the annotated view fields from the inflated layout; the returned binding is not
        // kept, so the fields are never cleared through unbind here.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().onViewResumed();
        getPresenter().syncDeviceUser();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Exposure logging runs before the presenter is told the view has stopped.
        getPresenter().logListExposure();
        getPresenter().onViewStopped();
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup needs the bound views, so it runs here, after onCreateView has bound them.
        setupTitleBar();
    }

    @Override
    public void goBackPressed() {
        // Skips the call when no presenter is available.
        if (getPresenter() != null) {
            getPresenter().goBack();
        }
    }

    @Override
    public void scrollToPosition(final int position) {
        // The scroll runs 300 ms after the call and is skipped unless the list uses a
        // LinearLayoutManager.
        reviewListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (reviewListView.getLayoutManager() instanceof LinearLayoutManager) {
                    reviewListView.scrollToPositionOffset(position, 0);
                    // Scroll back by the height of the filter view so it does not cover the item
                    floatingTabView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The correction applies only while the floating filter bar is
                            // visible; otherwise nothing covers the item.
                            if (floatingTabView.isShown()) {
                                reviewListView.smoothScrollBy(0, -floatingTabView.getHeight());
                            }
                        }
                    }, 150);
                }
            }
        }, 300);
    }

    @Override
    public void showLoading() {
        // Raised above the list; showLoadFailed replaces it with the failure state and
        // hideLoadingState hides it.
        listEmptyView.setEmptyView(ListEmptyView.LoadStatus.LOADING);
        listEmptyView.bringToFront();

    }

    @Override
    public void notifyAdapterChanged() {
        // Rebinds every item; does nothing before the adapter exists.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
