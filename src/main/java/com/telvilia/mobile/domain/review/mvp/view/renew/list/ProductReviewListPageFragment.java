/*
 * Runs a paged, filterable list of product reviews as the passive view of
 * ProductReviewListPresenter. User gestures such as swipe refresh, load-more, header and item
 * clicks, and drawer filter choices all go to the presenter. The presenter calls back to update
 * the ReviewListAdapter, the floating filter tab, the drawer filter manager, the empty and loading
 * views, and a write-review popup. Lifecycle order matters: onCreateView binds the views, then
 * onViewCreated builds the title bar, adapter, drawer manager, dialog and listeners. After that,
 * onActivityCreated has the presenter read arguments, initialize and load page 0.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.list;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.design.R;
import com.telvilia.mobile.domain.review.R2;
import com.telvilia.mobile.domain.review.ReviewDrawerSmartFilterManager;
import com.telvilia.mobile.domain.review.ReviewFilterType;
import com.telvilia.mobile.domain.review.adapter.ReviewBaseAdapter;
import com.telvilia.mobile.domain.review.adapter.ReviewListAdapter;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;
import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewHelpfulVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewRatingSummaryTotalVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewModule;
import com.telvilia.mobile.domain.review.common.video.ReviewVideoPlayerManager;
import com.telvilia.mobile.domain.review.model.dto.ReviewHeaderDataWrapper;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.ProductReviewListInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.ReviewInfoInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewListLogInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.renew.ProductReviewListLogInteractor;
import com.telvilia.mobile.domain.review.mvp.model.PageInfo;
import com.telvilia.mobile.domain.review.mvp.presenter.renew.list.ProductReviewListPresenter;
import com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp.ProductListHeaderView;
import com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp.ProductReviewListFilterView;
import com.telvilia.mobile.domain.review.util.ReviewWriteHandler;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;
import com.telvilia.mobile.domain.review.widget.ReviewDrawerSmartFilterView;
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
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.tti.ListViewSupportUtil;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ProductReviewListPageFragment extends BaseMvpFragment<ProductReviewListPageView, ProductReviewListPresenter>
        implements ProductReviewListPageView, ReviewHeaderViewHolder.ReviewHeaderItemClickListener {

    /**
     * Full-area message panel filled and shown by setEmptyWarningVisible, which also brings it in
     * front of the list.
     */
    @BindView(R2.id.empty_warn_layout)
    ViewGroup emptyWarnLayout;
    /**
     * Pinned copy of the sort and filter controls; the first-visible-item observer shows it only
     * once the product header row has scrolled away.
     */
    @BindView(R2.id.floating_tab_view)
    ProductReviewListFilterView floatingTabView;

    /**
     * The title bar's confirm text view, assigned only when a non-empty "title" argument leads to
     * setupTitleBarWriteButton.
     */
    private TextView confirmButtonText;
    @BindView(R2.id.list_parent_layout)
    ViewGroup listParentLayout;
    @BindView(R2.id.title_bar_layout)
    ViewGroup titleBarLayout;
    @BindView(R2.id.main_list)
    ReviewListView reviewListView;

    /**
     * Taken from the activity in initViews; it is null before that, which is why the methods below
     * check it.
     */
    private ReviewDrawerSmartFilterManager drawerFilterManager;
    @BindView(R2.id.go_top_btn_layout)
    LinearLayout goListTopBtnLayout;
    @BindView(R2.id.go_top_btn)
    ImageView goToTopBtn;
    /**
     * Inflated once in setupWritePopup and reused by every PopupWindow that refreshList creates.
     */
    private View popupView;
    /**
     * Replaced by a new instance on each refreshList run; hideFilterView dismisses whichever
     * instance is current.
     */
    private PopupWindow popupWindow;
    private ImageView writeButtonImage;
    private ImageButton writeCloseButton;

    @BindView(R2.id.empty_list_layout)
    ListEmptyView listEmptyView;

    @BindView(R2.id.refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in setupListAdapter during initViews, so methods that can be called earlier return
     * without doing anything while it is null.
     */
    private ReviewBaseAdapter adapter;
    /**
     * View passed with the last option click, kept so the presenter can read it back through
     * getClickedItemView.
     */
    protected View clickedItemView;

    /**
     * Created in initViews before setListeners, which attaches its confirm handler.
     */
    private ReviewerRankInfoDialog rankInfoDialog;

    @NonNull
    private final ModuleLazy<ReviewModelProvider> reviewModelProvider = new ModuleLazy<>(ReviewModule.REVIEW_MODEL_PROVIDER);

    /**
     * The bundle becomes the fragment arguments, which the presenter reads in onActivityCreated
     * and initViews checks for a "title" string.
     */
    public static ProductReviewListPageFragment newInstance(final Bundle bundle) {
        ProductReviewListPageFragment fragment = new ProductReviewListPageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A null header list leaves the adapter's current headers in place.
     */
    private void applyHeaderData(List<ReviewHeaderDataWrapper> reviewHeaderDataList) {
        if (adapter != null && reviewHeaderDataList != null) {
            adapter.setHeaders(reviewHeaderDataList);
        }
    }

    /**
     * Rebound on every first-page load so that both the freshly set header rows and the floating
     * tab report clicks to onItemClick.
     */
    private void bindHeaderListeners() {
        if (adapter != null) {
            adapter.setHeaderItemClickListener(this);
        }
        floatingTabView.setReviewHeaderItemClickListener(this);
    }

    /**
     * Hooks the first layout pass that has children so the time-to-first-draw and latency logs are
     * closed exactly once.
     */
    private void registerLayoutListener() {
        reviewListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs once, as soon as the list has laid out its first children
                if (reviewListView.getChildCount() > 0) {
                    // Removing the listener before logging keeps later layout passes, such as
                    // scrolling or paging, from logging a second first draw.
                    CompatUtils.removeOnGlobalLayoutListener(reviewListView, this);
                    ListViewSupportUtil.trackFirstDraw(getPresenter().getTtiLogger(), reviewListView);
                    getPresenter().stopLatencyTracking();
                }
            }
        });
    }

    /**
     * The button's enabled state gates showing it; hideGoToTopButton hides it regardless.
     */
    private void showGoToTopButton() {
        if (goToTopBtn.isEnabled()) {
            goToTopBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must run after drawerFilterManager and rankInfoDialog are assigned, because both are
     * dereferenced here; initViews keeps that order.
     */
    private void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 0 makes showReviewList treat the result as a fresh list, clearing old items
                // and headers.
                getPresenter().loadReviews(0);
            }
        });

        reviewListView.setCallback(new ReviewListView.Callback() {
            // Signed running total of vertical scroll since the button was last shown.
            private int scrolledDistance = 0;

            @Override
            public void onReachedTop() {
                hideGoToTopButton();
            }

            @Override
            public void onReachedBottom() {
                // ignored
            }

            @Override
            public void onLoadMore(int direction) {
                // The direction from the list view goes unchanged to the presenter, which decides
                // which page to request.
                getPresenter().loadReviews(direction);
            }

            @Override
            public void onScrollChanged(int dx, int dy) {
                // Show the go-to-top button after every 1000px of scrolling in either direction
                scrolledDistance += dy;
                // For example, scrolling down 600 and then 500 gives 1100, which shows the button
                // and resets the total to 0. Scrolling down 600 and then back up 600 nets 0, so
                // the button stays as it was.
                if (Math.abs(scrolledDistance) >= 1000) {
                    showGoToTopButton();
                    scrolledDistance = 0;
                }
            }
        });

        reviewListView.setFirstVisibleItemObserver(new ReviewListView.FirstVisibleItemObserver() {
            @Override
            public void onFirstVisibleItemChanged(int position, View item) {
                // While the header row is the first visible item it shows its own sort controls.
                // Past it, the floating tab takes over, and bringToFront keeps it above the list.
                if (!(item instanceof ProductListHeaderView)) {
                    floatingTabView.setVisibility(View.VISIBLE);
                    floatingTabView.bringToFront();
                } else {
                    floatingTabView.setVisibility(View.GONE);
                }
            }
        });

        goToTopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollListToTop2();
            }
        });

        drawerFilterManager.setOptionSelectListener(new ReviewDrawerSmartFilterView.OnOptionSelectListener() {
            @Override
            public void onOptionSelected(Map<ReviewFilterType, String[]> selectedFilters) {
                // setPadding takes raw pixels, so these offsets do not scale with screen density.
                goListTopBtnLayout.setPadding(0, 0, 40, 40);
                getPresenter().applyFilters(selectedFilters);
            }
        });

        reviewListView.setOnItemObservable(new ReviewListView.ItemVisibleListener() {
            @Override
            public void onItemsVisible(List<Integer> visibleItems) {
                // The cast holds because setupListAdapter always creates a ReviewListAdapter.
                getPresenter().logReviewImpressions((ReviewListAdapter) adapter, visibleItems);
            }

            @Override
            public void onFirstItemChanged(int position) {
                getPresenter().onPagePositionChanged(position);
            }
        });

        rankInfoDialog.setListener(new MessageWithTitleAlertDialog.OnDialogListener() {
            @Override
            public void onConfirmClick() {
                // Confirm opens the reviewable-products flow, then closes the dialog through
                // showRankInfoDialog, which dismisses it.
                getPresenter().openReviewableProducts();
                showRankInfoDialog();
            }

            @Override
            public void onDismissed() {
            }
        });

        listEmptyView.setOnListEmptyViewListenerAdapter(new ListEmptyView.OnListEmptyViewListenerAdapter() {
            @Override
            public void onRetryClick(View v) {
                // Retry from the failure state restarts from page 0, the same as pull-to-refresh.
                getPresenter().loadReviews(0);
            }
        });
    }

    /**
     * Displays the reviewer rank dialog; the top-reviewer badge click on a list item calls it.
     */
    private void dismissAlertDialog() {
        if (rankInfoDialog != null) {
            rankInfoDialog.showDialog();
        }
    }

    /**
     * Closes the rank dialog if it is open; the dialog's confirm handler calls it.
     */
    private void showRankInfoDialog() {
        rankInfoDialog.dismissIfShowing();
    }

    /**
     * Does nothing when the title bar style has no confirm text view.
     */
    private void setupTitleBarWriteButton(final BaseTitleBar titleBar) {
        if (titleBar.getButtonConfirmText() != null) {
            confirmButtonText = titleBar.getButtonConfirmText();
            // setCompoundDrawables uses the drawable's own bounds, so they are set explicitly to a
            // 14dp square; without setBounds the icon would have empty bounds and not appear.
            final int imageSize = Dp.toPx(getContext(), 14);
            Drawable drawable = getResources().getDrawable(R.drawable.dc_iconbtn_create_blue);
            drawable.setBounds(0, 0, imageSize, imageSize);
            confirmButtonText.setCompoundDrawablePadding(Dp.toPx(getContext(), 2));
            confirmButtonText.setCompoundDrawables(drawable, null, null, null);
            confirmButtonText.setText(getString(com.telvilia.mobile.domain.review.R.string.write_review));
            confirmButtonText.setBackgroundResource(com.telvilia.mobile.commonui.R.drawable.selector_item_click_effect);
            confirmButtonText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPresenter().onWriteReviewClick();
                }
            });
        }
    }

    /**
     * Order matters here: the adapter must exist before setAdapter, and setListeners needs the
     * drawer manager and rank dialog created just before it.
     */
    private void initViews() {
        // The builder may return null; then the page gets no title, write button or close
        // callback.
        final BaseTitleBar titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).create(getActivity(), TitleBarStyle.WHITE_GNB_BACK_TITLE_CONFIRM_TEXT);
        NewGnbUtils.applyGnbStyle(getActivity());
        if (titleBar != null) {
            // The write-review button is added only together with a non-empty title.
            if (getArguments() != null &&
                    StringUtil.isNotEmpty(getArguments().getString("title"))) {
                titleBar.setTitle(getArguments().getString("title"));
                setupTitleBarWriteButton(titleBar);
            }
            titleBar.getDelimiterLine().setVisibility(View.VISIBLE);
            titleBarLayout.addView(titleBar);
            // Closing the title bar goes through the presenter's back handling, the same path as
            // onBackPressed.
            titleBar.setCloseCallback(() -> exitPage());
        }

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(com.telvilia.mobile.commonui.R.color.progress_bar_color));

        // Registered before the adapter is attached so the first layout with items is not missed.
        registerLayoutListener();

        reviewListView.setBackgroundColor(getResources().getColor(com.telvilia.mobile.commonui.R.color.light_gray_eeeeee));
        reviewListView.setImpressLogName(getString(com.telvilia.mobile.common.R.string.review_list_impression));
        reviewListView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getContext()));
        setupListAdapter(ReviewListItemViewHolderFactoryImpl.create(false));
        reviewListView.setAdapter(adapter);
        floatingTabView.setTarget(ReviewConstants.ReviewTarget.PRODUCT);

        drawerFilterManager = ReviewDrawerSmartFilterManager.fromContext(getActivity());
        rankInfoDialog = new ReviewerRankInfoDialog(getActivity());
        setListeners();
        // The list starts sorted by recommendation before the first load in onActivityCreated.
        getPresenter().setSortType(ReviewConstants.SortType.SORT_BY_RECOMMEND);
        hideGoToTopButton();
        // Built last; the popup is only shown later when the presenter calls refreshList.
        setupWritePopup();
    }

    private void hideGoToTopButton() {
        goToTopBtn.setVisibility(View.GONE);
    }

    /**
     * Each item callback goes to the presenter. Vote clicks also send the row's adapter position
     * from getPosition so the presenter can refer to that row.
     */
    private void setupListAdapter(ReviewListItemViewHolderFactory viewHolderFactory) {
        adapter = new ReviewListAdapter(viewHolderFactory);
        adapter.setActivityType(ReviewActivityType.PRODUCT_LIST);
        adapter.setReviewListListener(new ReviewListPageItemViewHolder.OnReviewListItemClickListener() {
            @Override
            public void onHelpfulClick(String productId, String reviewId, String rank) {
                getPresenter().voteOrLogin(reviewId, true, getPosition(reviewId));
            }

            @Override
            public void onUnhelpfulClick(String productId, String reviewId, String rank) {
                getPresenter().voteOrLogin(reviewId, false, getPosition(reviewId));
            }

            @Override
            public void onVineReviewerBadgeClick() {
                getPresenter().openAdventurerGuide();
            }

            @Override
            public void onTopReviewerBadgeClick() {
                dismissAlertDialog();
            }

            @Override
            public void onProfileClick(View view, String reviewId, String productId) {
                getPresenter().onActionClick(reviewId, productId);
            }

            @Override
            public void onOptionClick(ReviewContentVO reviewContentVO, @NonNull View view) {
                // Stored before selectReview so the presenter can read it back through
                // getClickedItemView while handling the selection.
                clickedItemView = view;
                getPresenter().selectReview(reviewContentVO);
            }

            @Override
            public void onReportClick(String reviewId, String productId) {
                getPresenter().reportReview(reviewId);
            }

            @Override
            public void onAttachedImageClick(String reviewId, boolean abTest, String productId) {
                getPresenter().trackAbTestNavigation(reviewId, abTest, productId);
            }

            @Override
            public void onAttachedItemSelected(int pagePosition, List<ReviewAttachmentInfoVO> attachmentImages) {
                getPresenter().openAttachmentViewer(pagePosition, attachmentImages);
            }

            @Override
            public void onModifyClick(String productId, String realProductId, String categoryId, String comment) {
                getPresenter().openWriteFormWithIds(productId, realProductId, categoryId, comment);
            }
        });
    }

    /**
     * The close button triggers the presenter's pull-refresh handling. The write button starts the
     * loading state before handing off, so startLoading runs before onWritePopupClick.
     */
    private void setupWritePopup() {
        popupView = View.inflate(getContext(), com.telvilia.mobile.domain.review.R.layout.review_writable_popup, null);
        writeButtonImage = popupView.findViewById(com.telvilia.mobile.domain.review.R.id.review_write_button);
        writeCloseButton = popupView.findViewById(com.telvilia.mobile.domain.review.R.id.review_close_button);
        TextView description = popupView.findViewById(com.telvilia.mobile.domain.review.R.id.review_write_button_text);
        description.setText(getString(com.telvilia.mobile.domain.review.R.string.review_write_text_on_sdp_popup_new));

        writeCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().onPullRefresh();
            }
        });
        writeButtonImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().startLoading();
                getPresenter().onWritePopupClick();
            }
        });
    }

    private void exitPage() {
        getPresenter().goBack();
    }

    /**
     * Reuses the empty-warning panel for the message, which also clears the adapter's items, then
     * stops the refresh spinner if pull-to-refresh is enabled.
     */
    @Override
    public void showMessage(String reviewMessage) {
        setEmptyWarningVisible(true, reviewMessage);
        if (swipeRefreshLayout.isEnabled()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Called at the end of every showReviewList to stop the spinner and hide the loading or
     * failure overlay.
     */
    public void finishLoading2() {
        swipeRefreshLayout.setRefreshing(false);
        listEmptyView.setVisibility(View.GONE);
    }

    public void scrollListToTop2() {
        reviewListView.scrollToPosition(0);
    }

    /**
     * Showing the panel clears the list and hides the floating tab. If the layout lacks its text
     * view, the panel is hidden instead and nothing is cleared. A null message keeps the previous
     * text, and both branches hide the floating tab.
     */
    @Override
    public void setEmptyWarningVisible(boolean visibility, String reviewMessage) {
        if (visibility) {
            final TextView messageView = emptyWarnLayout.findViewById(com.telvilia.mobile.domain.review.R.id.empty_list_text);
            if (messageView == null) {
                emptyWarnLayout.setVisibility(View.GONE);
                return;
            }
            if (reviewMessage != null) {
                messageView.setText(reviewMessage);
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

    /**
     * With no network a generic network toast is shown whatever the message is. With a network, an
     * empty message shows nothing.
     */
    @Override
    public void showErrorMessage(String message, int errorCode) {
        if (!NetworkInfoUtil.isNetworkAvailable(ModuleManager.get(CommonModule.APPLICATION_CONTEXT))) {
            showToastMessage(getString(com.telvilia.mobile.commonui.R.string.msg_network_status_error));
        } else if (StringUtil.isNotEmpty(message)) {
            showToastMessage(message);
        }
    }

    /**
     * Resets the filter state in both the floating tab and the header filter row so the two stay
     * in step.
     */
    @Override
    public void hideProgress() {
        floatingTabView.resetFilter();

        if (adapter != null) {
            adapter.updateHeader(ReviewViewType.REVIEW_PRODUCT_FILTER, ReviewHeaderViewHandler.REVIEW_SORT_FILTER_RESET_VIEW, null);
        }
    }

    /**
     * True only when the drawer manager exists and its drawer is open.
     */
    @Override
    public boolean isListEmpty() {
        return drawerFilterManager != null
                && drawerFilterManager.isDrawerOpen();
    }

    /**
     * Updates both the header sort buttons and the floating tab so both show the same selected
     * sort.
     */
    @Override
    public void setSortType(ReviewConstants.SortType sortType) {
        if (adapter != null) {
            adapter.updateHeader(ReviewViewType.REVIEW_PRODUCT_FILTER,
                    ReviewHeaderViewHandler.REVIEW_SUMMARY_SORT_BUTTON_SELECT_STATUS_CHANGE, sortType);
        }
        floatingTabView.setSortButtonStatusByType(sortType);
    }

    /**
     * A current page of 0 or less is treated as a new list: old items are cleared, headers
     * reinstalled and listeners rebound, and the list scrolls to the top after appending. For
     * example, page 0 with 20 reviews leaves exactly those 20 under fresh headers. Page 1 with 20
     * more appends them after the existing rows without scrolling.
     */
    @Override
    public void showReviewList(@NonNull PageInfo pageInfo,
                               @NonNull Collection reviewList,
                               List<ReviewHeaderDataWrapper> reviewHeaderDataList) {
        if (pageInfo.getCurrentPage() <= 0) {
            adapter.clearItems();
            applyHeaderData(reviewHeaderDataList);
            bindHeaderListeners();
        }
        // Page info goes to the list view before the new items are appended.
        reviewListView.applyPageInfo(pageInfo);
        adapter.appendItems(reviewList);

        if (pageInfo.getCurrentPage() <= 0) {
            reviewListView.scrollToPosition(0);
        }

        finishLoading2();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (adapter == null) return;
        // Posted to the list's message queue, so the header update runs on a later UI pass rather
        // than during the current call. The flag sets the header's survey expansion.
        reviewListView.post(new Runnable() {
            @Override
            public void run() {
                setSurveyExpanded(refreshing);
            }
        });
    }

    @Override
    public void showEmptyMessage(@NonNull String message) {
        // The string is loaded as an image source into the write button inside the write popup.
        ImageLoader.getInstance().load(message).withDefaultOptions().into(writeButtonImage);
    }

    @Override
    public void showProductInfo(@NonNull ReviewProductVO productInfo, String productId) {
        // Skipped when the fragment is detached; otherwise this fragment is handed to
        // ReviewWriteHandler along with the product.
        if (getActivity() != null) {
            ReviewWriteHandler.getInstance().writeReview(this, productInfo, productId);
        }
    }

    @Override
    public void showRatingSummary(ReviewRatingSummaryTotalVO ratingSummary, List<Integer> selectedRatings,
                                  List<String> selectedKeywords) {
        // A null summary leaves the drawer's lock mode and contents unchanged.
        if (drawerFilterManager != null && ratingSummary != null) {
            drawerFilterManager.setDrawerLockMode(0);
            drawerFilterManager.setRatingSummary(ratingSummary, selectedRatings, selectedKeywords);
        }
    }

    @Override
    public void hideEmptyView() {
        // Resets paging in both the presenter and the list view so the next load starts over; used
        // before a sort change reload and on first load.
        getPresenter().resetPageInfo();
        reviewListView.resetPageInfo();
    }

    @Override
    public void setFloatingTabVisible(boolean visibility) {
        // Shows or hides the summary section of the product header row through the adapter; there
        // is no effect before the adapter exists.
        if (adapter == null) return;
        if (visibility) {
            adapter.updateHeader(ReviewViewType.REVIEW_PRODUCT_HEADER, ReviewHeaderViewHandler.REVIEW_SUMMARY_SHOW, null);
        } else {
            adapter.updateHeader(ReviewViewType.REVIEW_PRODUCT_HEADER, ReviewHeaderViewHandler.REVIEW_SUMMARY_HIDE, null);
        }
    }

    @Override
    public void showToastMessage(String message) {
        // Null or empty messages are dropped without a toast.
        if (StringUtil.isNotEmpty(message)) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showReviewSummary(ReviewSummaryVO reviewSummary) {
        floatingTabView.setSummary(reviewSummary);
    }

    @Override
    public void finishPage() {
        if (getActivity() == null) {
            return;
        }
        // Any exception from finishing the activity is logged at debug level and swallowed.
        try {
            getActivity().finish();
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e);
        }
    }

    /**
     * Sends the product id and target to the product header row, the filter row and the floating
     * tab, so all three act on the same product.
     */
    @Override
    public void moveToReviewDetail(String productId, ReviewConstants.ReviewTarget reviewTarget) {
        if (adapter == null) {
            return;
        }
        adapter.updateHeader(ReviewViewType.REVIEW_PRODUCT_HEADER, ReviewHeaderViewHandler.REVIEW_HEADER_PRODUCT_ID, productId);
        adapter.updateHeader(ReviewViewType.REVIEW_PRODUCT_HEADER, ReviewHeaderViewHandler.REVIEW_HEADER_REVIEW_TYPE, reviewTarget);

        adapter.updateHeader(ReviewViewType.REVIEW_PRODUCT_FILTER, ReviewHeaderViewHandler.REVIEW_HEADER_PRODUCT_ID, productId);
        adapter.updateHeader(ReviewViewType.REVIEW_PRODUCT_FILTER, ReviewHeaderViewHandler.REVIEW_HEADER_REVIEW_TYPE, reviewTarget);

        floatingTabView.setProductId(productId);
        floatingTabView.setTarget(reviewTarget);
    }

    @Override
    public void showTitle(String title) {
        // Shows the text in a dialog with only a confirm button; skipped when detached or when the
        // text is empty.
        if (getActivity() != null
                && StringUtil.isNotEmpty(title)) {
            CommonDialog.create(getActivity(),
                    null,
                    title,
                    getString(com.telvilia.mobile.domain.review.R.string.review_confirm),
                    null, null, null).show();
        }
    }

    @Override
    public void scrollListToTop() {
        // Opens or closes the filter drawer.
        if (drawerFilterManager != null) {
            drawerFilterManager.toggleDrawer();
        }
    }

    @Override
    public void setFilterOptions(List filterTypes, List<String> options) {
        if (drawerFilterManager != null) {
            drawerFilterManager.setFilterOptions(filterTypes, options);
        }
    }

    @Override
    public int getReviewCount(String reviewId) {
        // Gives the adapter's position for the review, or Integer.MIN_VALUE when there is no
        // adapter; getPosition uses 0 in that case instead.
        if (adapter == null) {
            return Integer.MIN_VALUE;
        }
        return adapter.findPosition(reviewId);
    }

    @Override
    public void showLoadingView() {
        // Puts the overlay into its failure state, whose retry click reloads page 0, and stops the
        // refresh spinner.
        listEmptyView.setEmptyView(ListEmptyView.LoadStatus.FAIL);
        listEmptyView.bringToFront();
        if (swipeRefreshLayout.isEnabled()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showToast(final String keyword) {
        // Posted so the keyword display and header summary hiding run on a later UI pass.
        reviewListView.post(new Runnable() {
            @Override
            public void run() {
                showDialog(keyword);
                setFloatingTabVisible(false);
            }
        });
    }

    /**
     * Both the header rows and the floating tab call this. The data is type-checked before each
     * cast, so a mismatched payload is ignored, as are unlisted click types.
     */
    @Override
    public void onItemClick(View view, Object data, ReviewHeaderClickType headerType) {
        switch (headerType) {
            case REVIEW_SUMMARY_SORT_CLICK:
                if (data instanceof ReviewConstants.SortType) {
                    // A sort change resets paging before refreshing so the new order starts from
                    // the first page.
                    getPresenter().changeSortType((ReviewConstants.SortType) data);
                    hideEmptyView();
                    getPresenter().refreshReviews();
                }
                break;
            case REVIEW_SUMMARY_DISPLAY_ALL_BUTTON_CLICK:
                getPresenter().resetFilterAndReload();
                break;
            case REVIEW_SUMMARY_RATING_CHART_CLICK:
                if (data instanceof List) {
                    getPresenter().applyRatingFilters((List) data);
                }
                break;
            case REVIEW_SUMMARY_IMAGE_SUMMARY_CLICK:
                getPresenter().openProductQuestions();
                break;
            case REVIEW_SUMMARY_REVIEW_WRITE_BUTTON_CLICK:
                getPresenter().openWriteReviewPage();
                break;
            case REVIEW_DRAWER_FILTER_TOGGLE_CLICK:
                getPresenter().onListVisible();
                break;
            default:
                break;
        }
    }

    @Override
    public void updateHelpful(ReviewHelpfulVO newInfo) {
        if (adapter != null) {
            try {
                // The review id is turned into the adapter's string key. If the lookup gives no
                // ReviewContentVO, the resulting exception is caught and logged, and the list is
                // left as it is.
                final ReviewContentVO item = (ReviewContentVO) adapter.findItemByKey(String.valueOf(newInfo.getReviewId()));
                // The item's updated helpful info replaces the adapter entry under the same key
                // through logEvent.
                logEvent(item.getKey(), item.updateHelpfulInfo(newInfo));
            } catch (Exception e) {
                L.d(getClass().getSimpleName(), e.getMessage());
            }
        }
    }

    @Override
    public void setReviewCount(int count) {
        // The count goes to both the floating tab and the header filter row.
        floatingTabView.showRatingFilter(count);

        if (adapter != null) {
            adapter.updateHeader(ReviewViewType.REVIEW_PRODUCT_FILTER,
                    ReviewHeaderViewHandler.REVIEW_SORT_FILTER_DISPLAY_RATING_FILTER_VALUE, count);
        }
    }

    @NonNull
    @Override
    public ProductReviewListPresenter createPresenter() {
        // The network and device user are shared by both API interactors and the presenter.
        final CoupangNetwork networkInteractor = ModuleManager.get(CommonModule.NETWORK);
        final DeviceUser deviceUser = ModuleManager.get(CommonModule.DEVICE_USER);
        final ResourceWrapper resourceWrapper = ModuleManager.get(CommonModule.RESOURCE_WRAPPER);
        return new ProductReviewListPresenter(
                resourceWrapper,
                reviewModelProvider.get().provideModel(this),
                new ProductReviewListInteractor(networkInteractor, deviceUser),
                new ReviewInfoInteractor(networkInteractor, deviceUser),
                new LatencyTrackerInteractor(getString(com.telvilia.mobile.domain.review.R.string.review)),
                new ProductReviewListLogInteractor(),
                new ReviewListLogInteractor(),
                deviceUser
        );
    }

    public void setSurveyExpanded(boolean isExpanded) {
        // Forwards the expansion flag to the product header row; nothing happens before the
        // adapter exists.
        if (adapter == null) return;
        adapter.updateHeader(ReviewViewType.REVIEW_PRODUCT_HEADER, ReviewHeaderViewHandler.REVIEW_SUMMARY_SURVEY_EXPAND, isExpanded);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are read before initialize, and by this callback onViewCreated has already
        // built the adapter. The paging reset and loading overlay come before the first page-0
        // request.
        getPresenter().readArguments(getArguments());
        getPresenter().initialize();
        hideEmptyView();
        finishLoading();
        getPresenter().loadReviews(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results reach the presenter; cancelled or failed results are dropped
        // here.
        if (resultCode != Activity.RESULT_OK || getPresenter() == null) {
            return;
        }
        getPresenter().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReviewVideoPlayerManager.setFullScreen(false);
        // The retained instance keeps its fields across activity recreation. The views are still
        // rebuilt, so onViewCreated runs initViews again and creates a new adapter.
        setRetainInstance(true);
        ReviewBaseLogInteractor.logPageUsage("ProductReviewListPageFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(com.telvilia.mobile.domain.review.R.layout.fragment_product_review_list, container, false);
        // Fills every @BindView field; initViews in onViewCreated depends on these being bound.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is told the view resumed before user info is reloaded.
        getPresenter().onViewResumed();
        getPresenter().loadUserInfo();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The list-exit log is written before the presenter is told the view stopped.
        getPresenter().logListExit();
        getPresenter().onViewStopped();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onBackPressed() {
        if (getPresenter() != null) {
            getPresenter().goBack();
        }
    }

    @Override
    public void refreshList() {
        // After 100ms any previous popup is dismissed and a new full-screen popup is built around
        // the shared popupView; the final true makes it focusable.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideFilterView();
                popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                // Only show the popup while the list is still attached to a window
                if (listParentLayout.getWindowToken() != null) {
                    popupWindow.showAtLocation(listParentLayout, Gravity.CENTER_VERTICAL, 0, 0);
                }
            }
        }, 100);
    }

    @Override
    public void hideFilterView() {
        // Dismisses the write popup, if one was created.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void scrollToPosition(final int position) {
        // After 300ms the target row is placed at the top with zero offset, and then after another
        // 150ms it is nudged down. Nothing happens unless the layout manager is a
        // LinearLayoutManager.
        reviewListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (reviewListView.getLayoutManager() instanceof LinearLayoutManager) {
                    reviewListView.scrollToPositionOffset(position, 0);

                    // Keep the target item from ending up beneath the floating tab
                    floatingTabView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (floatingTabView.isShown()) {
                                // With a 120px floating tab this scrolls by -120, moving the
                                // content down 120px so the row starts just below the tab.
                                reviewListView.smoothScrollBy(0, -floatingTabView.getHeight());
                            }
                        }
                    }, 150);
                }
            }
        }, 300);
    }

    @Override
    public void logEvent(@NonNull String reviewId, @NonNull Object data) {
        if (adapter != null) {
            // Replaces the adapter entry whose key matches the review id with the given object.
            adapter.replaceItemByKey(reviewId, data);
        }
    }

    @Override
    public void finishLoading() {
        // Puts the overlay into its loading state above the list until finishLoading2 hides it.
        listEmptyView.setEmptyView(ListEmptyView.LoadStatus.LOADING);
        listEmptyView.bringToFront();
    }

    @Override
    public View getClickedItemView() {
        return clickedItemView;
    }

    @Override
    public void showDialog(String keyword) {
        // Shows the keyword filter in both the floating tab and the header filter row.
        floatingTabView.showTextFilter(keyword);

        if (adapter != null) {
            adapter.updateHeader(ReviewViewType.REVIEW_PRODUCT_FILTER, ReviewHeaderViewHandler.REVIEW_SORT_FILTER_DISPLAY_KEYWORD, keyword);
        }
    }

    @Override
    public void notifyListChanged() {
        if (adapter != null) {
            // Rebinds every row, for example after the presenter changes item data in place.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getPosition(String reviewId) {
        if (adapter != null) {
            // Returns the adapter's position for the review, or 0 when there is no adapter; the
            // vote callbacks pass this to the presenter.
            return adapter.lookupPosition(reviewId);
        }
        return 0;
    }
}
