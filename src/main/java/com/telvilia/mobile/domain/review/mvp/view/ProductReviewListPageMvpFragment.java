/*
 * Shows a product's review list as the view half of an MVP trio. It builds a presenter wired with
 * summary, list, filter, helpful-vote, logging, latency and one-click rating interactors, and
 * forwards header taps, list item taps, drawer filter choices, popup buttons and activity results
 * to it. The presenter calls back into the view methods here to update header rows through the
 * adapter's updateHeader, show snack bars, popups and dialogs, and reset paging. Sort and
 * attribute filter state is drawn in two places, the adapter's header rows and the floating
 * sortFilterView/attributeFilterView, so most update methods write to both. Views and listeners
 * are wired in initViews after the base class has created listView and binding; onActivityCreated
 * tells the presenter the view is ready, and onStop ends latency tracking, flushes impression logs
 * and cancels requests.
 */
package com.telvilia.mobile.domain.review.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.ReviewDrawerSmartFilterManager;
import com.telvilia.mobile.domain.review.ReviewFilterType;
import com.telvilia.mobile.domain.review.ReviewListDataSet;
import com.telvilia.mobile.domain.review.adapter.ReviewBaseAdapter;
import com.telvilia.mobile.domain.review.adapter.ReviewListAdapter;
import com.telvilia.mobile.domain.review.common.ReviewABTest;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;
import com.telvilia.mobile.domain.review.common.model.ReviewSnackBarIconType;
import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewExtraFilterOptionItemVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewExtraFilterOptionVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewExtraFilterVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageDialogVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewRatingSummaryTotalVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewModule;
import com.telvilia.mobile.domain.review.common.video.ReviewVideoPlayerManager;
import com.telvilia.mobile.domain.review.common.view.ReviewImageDialog;
import com.telvilia.mobile.domain.review.mvp.interactor.api.FeedbackResultFormBuilder;
import com.telvilia.mobile.domain.review.mvp.interactor.api.ReviewListInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.ReviewOneClickStarRatingInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.ReviewSmartFilterInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewDealApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewDetailApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewHelpfulApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewSummaryApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewWritableFilterApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewListLogInteractor;
import com.telvilia.mobile.domain.review.mvp.model.PageInfo;
import com.telvilia.mobile.domain.review.mvp.model.ProductReviewListModel;
import com.telvilia.mobile.domain.review.mvp.presenter.ProductReviewListPresenter;
import com.telvilia.mobile.domain.review.mvp.view.common.ReviewListMvpFragment;
import com.telvilia.mobile.domain.review.mvp.view.renew.ReviewListPageView;
import com.telvilia.mobile.domain.review.util.ReviewWriteHandler;
import com.telvilia.mobile.domain.review.widget.ReviewAttributeFilterView;
import com.telvilia.mobile.domain.review.widget.ReviewDrawerSmartFilterView;
import com.telvilia.mobile.domain.review.widget.ReviewListView;
import com.telvilia.mobile.domain.review.widget.ReviewSortFilterView;
import com.telvilia.mobile.domain.review.widget.ReviewSummaryView;
import com.telvilia.mobile.domain.review.widget.popup.ReviewFilterPopup;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListItemViewHolder;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListItemViewHolderFactoryImpl;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderClickType;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderViewHandler;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.parts.util.ContextExtensionKt;
import com.telvilia.mobile.rds.units.PopUpDialogFragment;
import com.telvilia.mobile.rds.units.SnackBar;
import com.telvilia.mobile.tti.ListViewSupportUtil;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Implements several listener interfaces so the fragment can register itself as the click and log
 * listener on adapter headers, the floating filter views, the title bar and the drawer filter.
 */
public class ProductReviewListPageMvpFragment extends ReviewListMvpFragment<ProductReviewListModel, ProductReviewListView, ProductReviewListPresenter> implements ProductReviewListView,
        ReviewHeaderViewHolder.ReviewHeaderItemClickListener, TitleBarFragment.Callback, ReviewListPageView, ReviewDrawerSmartFilterView.OnOptionSelectListener, ReviewHeaderViewHolder.ReviewHeaderViewLogListener {
    /**
     * Popup content inflated in initViews from review_writable_popup and shown by showPopupWindow;
     * although marked non-null, it is only assigned once initViews runs.
     */
    @NonNull
    protected View writableView;
    /**
     * Child of writableView whose click goes to onRetryClicked.
     */
    @Nullable
    protected ImageButton closeButton;
    /**
     * Child of writableView; setWriteButtonImage loads its image, and its click dismisses the
     * popup before reporting the write tap.
     */
    @Nullable
    protected ImageView writeButton;
    /**
     * The writable popup created by the last showPopupWindow call; the previous one is dismissed
     * before it is replaced.
     */
    @Nullable
    private PopupWindow popupWindow;
    /**
     * Resolved from the module manager the first time openLandingUrl calls get.
     */
    @NonNull
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    /**
     * Floating copy of the sort/filter header built in createFooterView; null until then, which is
     * why most callers check it first.
     */
    @Nullable
    private ReviewSortFilterView sortFilterView;
    /**
     * Taken from the host activity in initViews; its drawer is unlocked only once a non-null
     * rating summary arrives.
     */
    @Nullable
    private ReviewDrawerSmartFilterManager drawerSmartFilterManager;
    /**
     * Created on the first showExtraFilter call and reused afterwards, with its event listener
     * replaced on each call.
     */
    @Nullable
    private ReviewFilterPopup filterPopup;
    /**
     * Built hidden in createHeaderView; updateExtraFilter makes it visible only for a non-null
     * filter.
     */
    @Nullable
    private ReviewAttributeFilterView attributeFilterView;

    /**
     * Running vertical scroll total used to slide sortFilterView, always clamped by
     * onItemPositionChanged to the range 0 to the view height minus 15dp.
     */
    private int scrollOffset = 0;

    /**
     * Passes the arguments bundle through as given, including null.
     */
    @NonNull
    public static ProductReviewListPageMvpFragment newInstance(@Nullable Bundle arguments) {
        ProductReviewListPageMvpFragment instance = new ProductReviewListPageMvpFragment();
        instance.setArguments(arguments);
        return instance;
    }


    /**
     * Puts the target position at the top with zero offset. After 150 ms, if the sticky header is
     * showing, it scrolls back by the header's height so the item sits below the header. For
     * example, a 120 px header gives smoothScrollBy(0, -120). Only runs with a
     * LinearLayoutManager.
     */
    private void scrollToPositionAndAdjust(final int position) {
        if (listView != null && listView.getLayoutManager() instanceof LinearLayoutManager) {
            listView.scrollToPositionOffset(position, 0);

            if (binding != null) {
                binding.stickyHeaderLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again inside the delayed task because the view binding or list
                        // may be gone by the time it runs.
                        if (binding != null && listView != null && binding.stickyHeaderLayout.isShown()) {
                            listView.smoothScrollBy(0, -binding.stickyHeaderLayout.getHeight());
                        }
                    }
                }, 150);
            }
        }
    }

    /**
     * Takes a View so it can be used as the close button's click-listener method reference, and
     * forwards to the presenter's onPopupCloseButtonClicked.
     */
    private void onRetryClicked(View view) {
        getPresenter().onPopupCloseButtonClicked();
    }

    /**
     * Left empty, so presenter calls to toggle progress have no visible effect on this screen.
     */
    @Override
    public void setProgressVisible(boolean visible) {
    }

    /**
     * Wraps the shared data set in a ReviewListAdapter tagged with ReviewActivityType.LIST. The
     * cast to ReviewListAdapter in initViews and onListReady relies on this type.
     */
    @NonNull
    @Override
    protected ReviewBaseAdapter createAdapter(@NonNull ReviewListDataSet dataSet,
                                                 @NonNull ReviewListItemViewHolderFactoryImpl reviewListItemViewHolderFactory) {
        ReviewBaseAdapter adapter = new ReviewListAdapter(dataSet, reviewListItemViewHolderFactory);

        adapter.setActivityType(ReviewActivityType.LIST);

        return adapter;
    }

    /**
     * Shared application context, network and device user come from the ModuleManager. Several
     * interactors take getContext() instead, so this needs the fragment attached. The one-click
     * rating interactor gets a NetworkProgressHandler bound to the host activity. The model comes
     * from ReviewModelProvider for this view, and the argument order must match the presenter's
     * constructor.
     */
    @NonNull
    @Override
    public ProductReviewListPresenter createPresenter() {
        Context context = ModuleManager.get(CommonModule.APPLICATION_CONTEXT);
        CoupangNetwork coupangNetwork = ModuleManager.get(CommonModule.NETWORK);
        DeviceUser deviceUser = ModuleManager.get(CommonModule.DEVICE_USER);

        ReviewModelProvider reviewModelProvider = ModuleManager.get(ReviewModule.REVIEW_MODEL_PROVIDER);
        NetworkProgressHandler<Object> networkProgressHandler = new NetworkProgressHandler<>(getActivity(), null, true, true);

        return new ProductReviewListPresenter(
                new ReviewSummaryApiInteractor(getContext()),
                new ReviewListInteractor(context, coupangNetwork, deviceUser),
                new ReviewSmartFilterInteractor(context, coupangNetwork, deviceUser),
                new ReviewWritableFilterApiInteractor(getContext()),
                new ReviewHelpfulApiInteractor(getContext()),
                new ReviewDetailApiInteractor(getContext()),
                new ReviewDealApiInteractor(getContext()),
                new ReviewListLogInteractor(),
                new LatencyTrackerInteractor(getString(R.string.review)),
                new ReviewOneClickStarRatingInteractor(coupangNetwork, networkProgressHandler),
                new FeedbackResultFormBuilder(),
                reviewModelProvider.provideModel(this),
                deviceUser
        );
    }

    @Override
    protected void initViews(@NonNull View view) {
        // The base class sets up listView and binding here; if either is missing the method stops,
        // leaving the drawer manager, popup views and listeners unset.
        super.initViews(view);

        if (listView == null || binding == null) {
            return;
        }

        // requireNonNull throws if the fragment has no context at this point.
        listView.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), com.telvilia.mobile.commonui.R.color.light_gray_eeeeee));

        drawerSmartFilterManager = ReviewDrawerSmartFilterManager.fromContext(getActivity());
        // Inflated without a parent because it becomes a PopupWindow's content rather than part of
        // the fragment layout.
        writableView = View.inflate(getContext(), R.layout.review_writable_popup, null);
        writeButton = (ImageView) writableView.findViewById(R.id.review_write_button);

        closeButton = (ImageButton) writableView.findViewById(R.id.review_close_button);
        binding.writeButtonLayout.writeButtonText.setText(getString(R.string.review_write_button_title));

        // Popup close goes to onRetryClicked, the popup write button to onSecondaryButtonClicked,
        // and the floating write container to onEmptyButtonClicked.
        closeButton.setOnClickListener(this::onRetryClicked);
        drawerSmartFilterManager.setOptionSelectListener(this);
        writeButton.setOnClickListener(this::onSecondaryButtonClicked);
        binding.writeButtonLayout.writeButtonContainer.setOnClickListener(this::onEmptyButtonClicked);

        // Registered before items arrive so the first layout that has children is caught for
        // latency tracking.
        observeListLayout();
        // Visible-item callbacks drive impression logging and first-visible-index tracking in the
        // presenter; the adapter cast assumes createAdapter returned a ReviewListAdapter.
        listView.setOnItemObservable(new ReviewListView.ItemVisibleListener() {
                @Override
                public void onItemsVisible(@Nullable List<Integer> visibleItemList) {
                    getPresenter().logVisibleItems((ReviewListAdapter) getAdapter(), visibleItemList);
                }

                @Override
                public void onFirstItemChanged(final int firstVisibleItemIndex) {
                    getPresenter().onFirstVisibleItemIndexChanged(firstVisibleItemIndex);
                }
            }
        );

        // Adds the sticky-filter scroll listener only when the A/B flag is on.
        registerSortFilterScrollListener();
        setEmptyText(getString(com.telvilia.mobile.domain.review.common.R.string.review_no_review));
        // Load-more starts hidden; the base class list controls it later.
        hideLoadMore();
    }

    /**
     * Dismisses the popup through the presenter first, then reports the write tap.
     */
    private void onSecondaryButtonClicked(View view) {
        getPresenter().dismissWritablePopup();
        getPresenter().onPopupWriteButtonClicked();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Clears any full-screen video state left from an earlier screen.
        super.onCreate(savedInstanceState);
        ReviewVideoPlayerManager.setFullScreen(false);
        // Keeps the fragment instance, and with it the presenter and view fields, across
        // configuration changes.
        setRetainInstance(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The MVP delegate is notified only after the base class has handled view creation.
        mvpDelegate.onViewCreated();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter starts its work only once the host activity has been created.
        getPresenter().onViewReady();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Canceled results, or results without data, are ignored for every request code.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        // For request code 1, the image popup data and the gained-score text from the result are
        // handed to the presenter; for 61, the report-complete message is shown as a snack bar
        // with no icon.
        if (requestCode == 1) {
            ReviewImageDialogVO imageDialogVO = data.getParcelableExtra("REVIEW_IMAGE_POP_UP");
            String gainedScoreText = data.getStringExtra("gainedScoreText");
            getPresenter().onReviewWriteCompleted(imageDialogVO, gainedScoreText);
        } else if (requestCode == 61) {
            showSnackBar(data.getStringExtra("reportCompleteMessage"), null);
        }
    }

    @Override
    public void updateExtraFilter(@Nullable ReviewExtraFilterVO extraFilter) {
        // Updates the attribute filter header row and the floating attribute view together; a null
        // filter hides the floating view.
        getAdapter().updateHeader(ReviewViewType.REVIEW_ATTRIBUTE_FILTER, ReviewHeaderViewHandler.REVIEW_ATTRIBUTE_FILTER_UPDATE, extraFilter);
        if (attributeFilterView != null) {
            attributeFilterView.bind(extraFilter);
            attributeFilterView.setVisibility(extraFilter == null ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Single place that names the summary header type used by the summary, survey and rating
     * updates.
     */
    @NonNull
    private ReviewViewType getSummaryViewType() {
        return ReviewViewType.REVIEW_SUMMARY;
    }

    @Override
    public void showHelpfulResult(final boolean hasResult, @Nullable String resultMessage) {
        // When hasResult is true, the filter-empty layout is shown with the message, the summary
        // is hidden and the sticky header is kept visible. A null message leaves the previous text
        // in place. When false, both empty layouts and the sticky header are hidden.
        if (binding == null) {
            return;
        }

        if (hasResult) {
            TextView emptyHelpfulTextView = (TextView) binding.emptyFilterResultLayout.findViewById(R.id.empty_list_text);

            // Without the text view, both empty layouts are hidden and the method returns without
            // touching the summary or sticky header.
            if (emptyHelpfulTextView == null) {
                binding.emptyFilterResultLayout.setVisibility(View.GONE);
                binding.emptyMessageLayout.setVisibility(View.GONE);
                return;
            }
            if (resultMessage != null) {
                emptyHelpfulTextView.setText(resultMessage);
            }

            binding.emptyFilterResultLayout.setVisibility(View.VISIBLE);
            binding.emptyMessageLayout.setVisibility(View.GONE);

            setSummaryVisible(false);
            binding.stickyHeaderLayout.setVisibility(View.VISIBLE);
        } else {
            binding.emptyFilterResultLayout.setVisibility(View.GONE);
            binding.emptyMessageLayout.setVisibility(View.GONE);
            binding.stickyHeaderLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        // Latency tracking stops first, then pending impression logs are sent, then in-flight
        // requests are cancelled.
        super.onStop();
        getPresenter().stopLatencyTracking();
        getPresenter().sendImpressionLogs();
        getPresenter().cancelRequests();
    }

    @Override
    public void setWriteButtonImage(@Nullable String url) {
        // Loads the URL into the popup write button scaled with fitCenter; writeButton stays null
        // until initViews has run.
        ImageLoader.getInstance().load(url).fitCenter().into(writeButton);
    }

    @Override
    public void setSortButtonOrderOnlyOnce(@Nullable String sortType) {
        if (sortFilterView != null) {
            sortFilterView.setSortButtonOrderOnlyOnce(sortType);
        }
    }

    @Override
    protected void onItemPositionChanged(int yScroll) {
        // Slides sortFilterView only while the attribute filter and sticky header are shown and
        // neither empty layout is visible. Otherwise the scroll is ignored and scrollOffset keeps
        // its old value.
        if (sortFilterView == null || attributeFilterView == null || !attributeFilterView.isShown()) {
            return;
        }

        if (binding == null || !binding.stickyHeaderLayout.isShown() || binding.emptyFilterResultLayout.isShown() || binding.emptyMessageLayout.isShown()) {
            return;
        }

        scrollOffset += yScroll;

        int minYScroll = 0;
        // Example: a 200 px filter view with 15dp equal to 45 px gives a maximum of 155. An offset
        // of 140 plus a scroll of 30 clamps to 155, and 10 minus 25 clamps to 0.
        int maxYScroll = sortFilterView.getHeight() - Dp.toPx(getContext(), 15);

        scrollOffset = Math.min(Math.max(scrollOffset, minYScroll), maxYScroll);
        sortFilterView.scrollTo(0, scrollOffset);
    }

    private void onEmptyButtonClicked(View view) {
        // Floating write button container tap.
        getPresenter().onFloatingWriteButtonClicked();
    }

    @Override
    public void onItemClick(@Nullable View view, @Nullable Object object, @NonNull ReviewHeaderClickType headerClickType) {
        // Dispatches a header tap by type. Each payload is type-checked before the cast, so a
        // payload of the wrong type makes the tap do nothing.
        switch (headerClickType) {
            case REVIEW_SUMMARY_RATING_CHART_CLICK:
                if (object instanceof List<?>) {
                    // Unchecked cast: only the List type is checked, not its element type.
                    getPresenter().filterByRating((List<Integer>) object);
                }
                break;
            case REVIEW_SUMMARY_DISPLAY_ALL_BUTTON_CLICK:
                getPresenter().showAllReviews();
                break;
            case REVIEW_SUMMARY_SORT_CLICK:
                if (object instanceof ReviewConstants.SortType) {
                    getPresenter().setSortType((ReviewConstants.SortType) object);
                    // Paging is reset before loadReviews(true) so the new sort starts from a fresh
                    // first page.
                    resetList();
                    getPresenter().loadReviews(true);
                }
                break;
            case REVIEW_SUMMARY_REVIEW_WRITE_BUTTON_CLICK:
                getPresenter().onSummaryWriteButtonClicked();
                break;
            case REVIEW_SUMMARY_IMAGE_SUMMARY_CLICK:
                getPresenter().openImageSummary();
                break;
            case REVIEW_HEADER_BANNER_CLICK:
                if (object instanceof String) {
                    getPresenter().openBanner((String) object);
                }
                break;
            case REVIEW_DRAWER_FILTER_TOGGLE_CLICK:
                getPresenter().onDrawerFilterToggleClicked();
                break;
            case REVIEW_ONE_CLICK_STAR_RATE_CLICK:
                if (object instanceof Integer) {
                    getPresenter().rateWithOneClick((int) object);
                }
                break;
            case REVIEW_ONE_CLICK_MODIFY_CLICK:
                getPresenter().modifyOneClickRating();
                break;
            case REVIEW_ATTRIBUTE_FILTER_CLICK:
                getPresenter().onAttributeFilterClicked();

            case REVIEW_CHOOSABILITY_CLICK:
                if (object instanceof String) {
                    // An empty or null string clears the choosability flag; the list is reset
                    // before the filter request is sent.
                    getPresenter().setChoosabilityFilterApplied(!TextUtils.isEmpty((String) object));
                    resetList();
                    getPresenter().filterByChoosability((String) object);
                }
                break;
        }
    }

    @Override
    protected void registerHeaderListeners() {
        // Registers this fragment on the adapter's header rows and, if it already exists, on the
        // floating sort filter view.
        getAdapter().setReviewHeaderItemClickListener(this);
        getAdapter().setReviewHeaderLogListener(this);
        if (sortFilterView != null) {
            sortFilterView.setReviewHeaderItemClickListener(this);
        }
    }

    @Override
    public void onOptionSelected(@Nullable Map<ReviewFilterType, String[]> options) {
        if (binding != null) {
            // A drawer filter choice hides the floating write button and lowers the scroll-to-top
            // button's bottom padding to 40 px, down from the 120 px set by showWriteButton.
            // Padding values are raw pixels.
            binding.scrollTopLayout.getRoot().setPadding(0,0,40,40);
            binding.writeButtonLayout.writeButtonContainer.setVisibility(View.GONE);
        }
        getPresenter().applySmartFilter(options);
    }

    @Override
    public void showRatingSummary(@Nullable ReviewRatingSummaryTotalVO ratingSummary,
                                  @Nullable List<Integer> ratingRate,
                                  @Nullable List<String> positiveKeywords) {
        // The drawer stays in its previous lock mode until a non-null rating summary arrives.
        if (drawerSmartFilterManager != null && ratingSummary != null) {
            drawerSmartFilterManager.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

            drawerSmartFilterManager.setRatingSummary(ratingSummary, ratingRate, positiveKeywords);
        }
    }

    @Override
    public void setFilterOptions(@Nullable List filterOptions, @Nullable List<String> selectedIds) {
        if (drawerSmartFilterManager != null) {
            drawerSmartFilterManager.setFilterOptions(filterOptions, selectedIds);
            // Registers the listener again after new options are set. If the adapter has no rows
            // beyond its headers (for example 3 items and 3 headers), the summary is hidden.
            drawerSmartFilterManager.setOptionSelectListener(this);
        }

        if (getAdapter().getItemCount() - getAdapter().getHeaderCount() <= 0) {
            setSummaryVisible(false);
        }
    }

    @Override
    public void toggleDrawerFilter() {
        if (drawerSmartFilterManager != null) {
            // No-op until initViews has obtained the drawer manager.
            drawerSmartFilterManager.toggleDrawer();
        }
    }

    @Override
    public void setupRecyclerView() {
        super.setupRecyclerView();
        if (listView != null) {
            // Adds the first-visible-item observer after the base setup, which drives the sticky
            // header.
            listView.setFirstVisibleItemObserver(this::onFirstVisibleItemChanged);
        }
    }

    @Override
    public void setSortType(@NonNull ReviewConstants.SortType sortType) {
        // Marks the selected sort both in the adapter's sort header and on the floating sort view.
        getAdapter().updateHeader(ReviewViewType.REVIEW_SORT_FILTER, ReviewHeaderViewHandler.REVIEW_SUMMARY_SORT_BUTTON_SELECT_STATUS_CHANGE, sortType);
        if (sortFilterView != null) {
            sortFilterView.setSortButtonStatusByType(sortType);
        }
    }

    private void onFirstVisibleItemChanged(final int firstVisibleItemIndex,
                                           final View firstVisibleItemView) {
        if (binding == null) {
            return;
        }

        // Sticky header visibility follows shouldShowHeader for the current top item.
        if (shouldShowHeader(firstVisibleItemIndex, firstVisibleItemView)) {
            binding.stickyHeaderLayout.setVisibility(View.VISIBLE);
        } else {
            binding.stickyHeaderLayout.setVisibility(View.GONE);
        }

        // The presenter is told the summary has scrolled out whenever the top view is not a
        // ReviewSummaryView, including when no view is given.
        getPresenter().setSummaryScrolledOut(!(firstVisibleItemView instanceof ReviewSummaryView));
    }

    @Override
    protected boolean shouldShowHeader(int firstVisibleItemIndex, @Nullable View firstVisibleItemView) {
        // True when the summary is not the top view and at least one floating filter view exists.
        return !(firstVisibleItemView instanceof ReviewSummaryView) && (sortFilterView != null || attributeFilterView != null);
    }

    @Override
    public void updateSurveySummary(@Nullable Object object) {
        // Passes the survey summary payload to the summary header row.
        getAdapter().updateHeader(getSummaryViewType(), ReviewHeaderViewHandler.REVIEW_SUMMARY_SURVEY_SUMMARY_UPDATE, object);
    }

    @Override
    public void startReviewWrite(@NonNull ReviewProductVO reviewProductVO, @Nullable String reviewConfigId, boolean closeAfterWrite) {
        // Does nothing when detached. closeAfterWrite selects
        // ReviewWriteHandler.writeReviewWithClose instead of writeReview.
        if (getActivity() != null) {
            if (closeAfterWrite) {
                ReviewWriteHandler.getInstance().writeReviewWithClose(this, reviewProductVO, reviewConfigId);
            } else {
                ReviewWriteHandler.getInstance().writeReview(this, reviewProductVO, reviewConfigId);
            }
        }
    }

    @Override
    public void showFilterKeyword(@Nullable String filterKeyword) {
        if (listView == null) {
            return;
        }

        // Posted to the list so it runs after the current UI work; a null listView drops the
        // keyword.
        listView.post(() -> applySortKeyword(filterKeyword));
    }

    @Override
    public void setOptionChecked(final boolean isWithImage) {
        // Shows the image-only option state in both the adapter sort header and the floating view.
        getAdapter().updateHeader(ReviewViewType.REVIEW_SORT_FILTER, ReviewHeaderViewHandler.REVIEW_OPTION_CHECK_UPDATE, isWithImage);
        if (sortFilterView != null) {
            sortFilterView.setOptionCheckBox(isWithImage);
        }
    }

    @Override
    public void setFilterKeyword(@Nullable String keyword) {
        // Floating view first, then the adapter sort header; both show the same keyword.
        if (sortFilterView != null) {
            sortFilterView.showFilterText(keyword);
        }
        getAdapter().updateHeader(ReviewViewType.REVIEW_SORT_FILTER, ReviewHeaderViewHandler.REVIEW_SORT_FILTER_DISPLAY_KEYWORD, keyword);
    }

    @Override
    public int indexOfOption(@Nullable String optionId) {
        // Adapter position for the given id; the vote callbacks in onListReady use it to pass the
        // item's position to the presenter.
        return getAdapter().lookupPosition(optionId);
    }

    @Override
    public void setRatingFilter(final int star) {
        // Shows the selected star count on the floating view and the adapter sort header.
        if (sortFilterView != null) {
            sortFilterView.showRatingFilter(star);
        }
        getAdapter().updateHeader(ReviewViewType.REVIEW_SORT_FILTER, ReviewHeaderViewHandler.REVIEW_SORT_FILTER_DISPLAY_RATING_FILTER_VALUE, star);
    }

    @Override
    public void resetFilters() {
        // Reuses the sort-tap path with SORT_BY_LATEST, so it sets the sort type, resets paging
        // and reloads the first page.
        onItemClick(null, ReviewConstants.SortType.SORT_BY_LATEST, ReviewHeaderClickType.REVIEW_SUMMARY_SORT_CLICK);
    }

    @Override
    public void hideProgress2() {
        // Resets the floating sort filter view and sends a reset to the adapter's sort filter
        // header.
        if (sortFilterView != null) {
            sortFilterView.reset();
        }

        getAdapter().updateHeader(ReviewViewType.REVIEW_SORT_FILTER, ReviewHeaderViewHandler.REVIEW_SORT_FILTER_RESET_VIEW, null);
    }

    @Override
    public void hideWriteButton() {
        if (binding != null) {
            // Hides the floating write button container; no-op before the binding exists.
            binding.writeButtonLayout.writeButtonContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showWriteButton(@Nullable List<TextAttributeVO> textAttributeList) {
        if (binding != null) {
            // The label is replaced only for a non-empty attribute list; otherwise the text set in
            // initViews stays.
            if (CollectionUtil.isNotEmpty(textAttributeList)) {
                binding.writeButtonLayout.writeButtonText.setText(SpannedUtil.toSpanned(textAttributeList));
            }
            // 120 px bottom padding lifts the scroll-to-top button above the visible write button.
            binding.scrollTopLayout.getRoot().setPadding(0,0,40, 120);
            binding.writeButtonLayout.writeButtonContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isFilterApplied() {
        // Reports the drawer's open state; false when the manager is missing.
        return (drawerSmartFilterManager != null && drawerSmartFilterManager.isDrawerOpen());
    }

    @Override
    public void setReviewSummary(@NonNull ReviewSummaryVO summary) {
        // Only the floating sort view gets the summary here; no adapter header is updated.
        if (sortFilterView != null) {
            sortFilterView.bindSummary(summary);
        }
    }

    @Override
    public void showExtraFilter(@Nullable ReviewExtraFilterVO filter) {
        // Returns without showing anything if the filter, its type or its options are null.
        if (filter == null || filter.getType() == null || filter.getFilterOptions() == null) {
            return;
        }

        final String showFilterType = filter.getType();
        final List<ReviewExtraFilterOptionVO> filterOptions = filter.getFilterOptions();

        if (filterPopup == null) {
            filterPopup = new ReviewFilterPopup(getContext());
        }

        // The listener captures this filter's type. On apply it updates the adapter header, then
        // the floating view, then asks the presenter to filter.
        ReviewFilterPopup.ReviewFilterPopupEventListener filterPopupEventListener = new ReviewFilterPopup.ReviewFilterPopupEventListener() {
            @Override
            public void onFilterApplied(@NonNull Map<String, ReviewExtraFilterOptionItemVO> applyFilters) {
                getAdapter().updateHeader(
                        ReviewViewType.REVIEW_ATTRIBUTE_FILTER,
                        ReviewHeaderViewHandler.REVIEW_ATTRIBUTE_FILTER_APPLY,
                        applyFilters);

                if (attributeFilterView != null) {
                    attributeFilterView.bindOptionValues(applyFilters);
                }

                getPresenter().applyExtraFilter(showFilterType, applyFilters);
            }
        };

        filterPopup.setEventListener(filterPopupEventListener);
        filterPopup.setFilterOptions(filterOptions);
        // The popup closes both when filters are applied and on an outside touch.
        filterPopup.setCloseOnApply(true);
        filterPopup.setCloseOnOutsideTouch(true);
        filterPopup.show();
    }

    @NonNull
    protected PopupWindow createPopupWindow(@NonNull View anchorView, @NonNull View popupRootView) {
        // -1 is MATCH_PARENT for width and height, and true makes the window focusable. It is
        // shown only when the anchor is attached to a window; otherwise it is returned unshown.
        PopupWindow popupWindow = new PopupWindow(popupRootView, -1, -1, true);
        if (anchorView.getWindowToken() != null) {
            popupWindow.showAtLocation(anchorView, Gravity.CENTER_VERTICAL, 0, 0);
        }
        return popupWindow;
    }

    @Override
    public void showMessage(final boolean showMessage, @Nullable String messageText) {
        // Same pattern as showHelpfulResult, but for the message layout: when shown, it hides the
        // summary and keeps the sticky header visible; when hidden, it hides both empty layouts
        // and the sticky header.
        if (binding == null) {
            return;
        }

        if (showMessage) {
            TextView emptyTextView = (TextView) binding.emptyMessageLayout.findViewById(R.id.empty_list_text);

            if (emptyTextView == null) {
                binding.emptyFilterResultLayout.setVisibility(View.GONE);
                binding.emptyMessageLayout.setVisibility(View.GONE);
                return;
            }

            if (messageText != null) {
                emptyTextView.setText(messageText);
            }
            binding.emptyFilterResultLayout.setVisibility(View.GONE);
            binding.emptyMessageLayout.setVisibility(View.VISIBLE);

            setSummaryVisible(false);
            binding.stickyHeaderLayout.setVisibility(View.VISIBLE);
        } else {
            binding.emptyFilterResultLayout.setVisibility(View.GONE);
            binding.emptyMessageLayout.setVisibility(View.GONE);
            binding.stickyHeaderLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRefreshing(final boolean refreshing) {
        if (listView != null) {
            // Posts a survey-summary expand or collapse that follows the refreshing flag; no-op
            // without a list.
            listView.post(() -> toggleSurveyExpand(refreshing));
        }
    }

    private void toggleSurveyExpand(final boolean expand) {
        expandSurveySummary(expand);
    }

    public void expandSurveySummary(boolean expand) {
        // Sends the expand flag to the summary header row.
        getAdapter().updateHeader(getSummaryViewType(), ReviewHeaderViewHandler.REVIEW_SUMMARY_SURVEY_EXPAND, expand);
    }

    @Override
    public void onFragmentEvent(@Nullable MultiFragmentEvent event, @Nullable Object data) {
        // Only SEARCH and BACK_PRESSED are handled; calling equals on the constant also copes with
        // a null event.
        if (MultiFragmentEvent.SEARCH.equals(event)) {
            getPresenter().openSearch();
        } else if (MultiFragmentEvent.BACK_PRESSED.equals(event)) {
            getPresenter().goBack();
        }
    }

    private void showPopupWindow() {
        // Does nothing if the host activity is gone, so the popup is never attached to a finishing
        // window.
        if (!ActivityUtil.isAlive(getActivity())) {
            return;
        }

        // Dismisses any earlier popup so at most one writable popup is showing.
        dismissPopupWindow();

        if (binding != null) {
            // Anchored at the content layout; showing depends on that view having a window token.
            popupWindow = createPopupWindow(binding.contentLayout, writableView);
        }
    }

    @Override
    public void dismissPopupWindow() {
        // The reference is kept after dismiss, and a later showPopupWindow replaces it.
        if (popupWindow != null && ActivityUtil.isAlive(getActivity())) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onViewClick(@NonNull View view, @Nullable LoggingVO logging) {
        // Click and impression logging both go through the presenter.
        getPresenter().logClick(logging);
    }

    @Override
    public void onViewImpression(@NonNull View view, @Nullable LoggingVO logging) {
        getPresenter().logImpression(logging);
    }

    @Override
    public void notifyListChanged() {
        // Full rebind of every row, headers included.
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onBackClicked() {
        // The title bar back tap follows the same path as the BACK_PRESSED fragment event.
        getPresenter().goBack();
    }

    @Override
    public void updateRatingSummary(@Nullable Object data) {
        // The same payload updates the summary header's rating summary and the list filter's
        // rating selector.
        getAdapter().updateHeader(getSummaryViewType(), ReviewHeaderViewHandler.REVIEW_SUMMARY_RATING_SUMMARY_UPDATE, data);
        getAdapter().updateHeader(ReviewViewType.REVIEW_LIST_FILTER, ReviewHeaderViewHandler.REVIEW_SUMMARY_RATING_SELECTOR_UPDATE, data);
    }

    @Override
    public void showEmptyView() {
        // Shows the writable popup 100 ms later through a Handler on the calling thread's looper.
        new Handler().postDelayed(this::showPopupWindow, 100);
    }

    @Override
    public void setSummaryVisible(boolean show) {
        // Toggles the summary header row through the adapter.
        if (show) {
            getAdapter().updateHeader(getSummaryViewType(), ReviewHeaderViewHandler.REVIEW_SUMMARY_SHOW, null);
        } else {
            getAdapter().updateHeader(getSummaryViewType(), ReviewHeaderViewHandler.REVIEW_SUMMARY_HIDE, null);
        }
    }

    @Override
    protected void onListReady() {
        ReviewBaseAdapter adapter = getAdapter();
        // The item click listener is installed only when the adapter is a ReviewListAdapter; each
        // callback maps straight to one presenter call.
        if (adapter instanceof ReviewListAdapter) {
            ((ReviewListAdapter) adapter).setOnReviewListItemClickListener(new ReviewListItemViewHolder.OnReviewListItemClickListener() {
                @Override
                public void onAttachmentClick(@Nullable ReviewContentVO reviewContent, @NonNull View view) {
                    // Stores the tapped view in extraView before the presenter handles the
                    // selected content.
                    extraView = view;
                    getPresenter().selectReviewContent(reviewContent);
                }

                @Override
                public void onTopReviewerClick() {
                    // A top-reviewer tap only dismisses the current alert dialog.
                    dismissAlertDialog();
                }

                @Override
                public void onAttachedImageClick(@Nullable String urlPath, boolean shouldPlay, @Nullable String id) {
                    getPresenter().openReviewAbTestPage(urlPath, shouldPlay, id);
                }

                @Override
                public void onReportReview(@Nullable String reviewId, @Nullable String targetIdList) {
                    getPresenter().reportReview(reviewId);
                }

                @Override
                public void onHelpfulVote(@Nullable String prevId, @Nullable String positiveArticles, @Nullable String likeType) {
                    // positiveArticles serves as the id for the upvote, together with its adapter
                    // position from indexOfOption.
                    getPresenter().voteHelpful(positiveArticles, true, indexOfOption(positiveArticles));
                }

                @Override
                public void onEditReview(@Nullable String reviewId, @Nullable String articleId, @Nullable String nextId, @Nullable String negativeArticles) {
                    // Passes reviewId, nextId and articleId in that order, with false as the last
                    // argument.
                    getPresenter().editReview(reviewId, nextId, articleId, false);
                }

                @Override
                public void onVineReviewerClick() {
                    getPresenter().showAdventurerGuide();
                }

                @Override
                public void onUnhelpfulVote(@Nullable String articleId, @Nullable String negativeArticles, @Nullable String adBadgeVO) {
                    // negativeArticles is the id for the not-helpful vote, together with its
                    // adapter position.
                    getPresenter().voteHelpful(negativeArticles, false, indexOfOption(negativeArticles));
                }

                @Override
                public void onProfileClicked(@Nullable View view, @Nullable String url, @Nullable String userId) {
                    getPresenter().onReviewClicked(url, userId);
                }

                @Override
                public void onAttachedItemClick(int imageSelectionMode, @Nullable List<ReviewAttachmentInfoVO> attachedImages) {
                    getPresenter().openAttachment(imageSelectionMode, attachedImages);
                }

                @Override
                public void onPopupMessageShow(@Nullable List<TextAttributeVO> popupMessage) {
                    getPresenter().showPopupMessage(popupMessage);
                }
            });
        }
    }

    private void applySortKeyword(String filterKeyword) {
        // Shows the keyword in both filter places, then hides the summary.
        setFilterKeyword(filterKeyword);
        setSummaryVisible(false);
    }

    private void observeListLayout() {
        if (listView != null) {
            // The listener removes itself on the first layout that has children, so latency
            // tracking and onListLaidOut run once per registration.
            listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (listView != null && listView.getChildCount() > 0) {
                        CompatUtils.removeOnGlobalLayoutListener(listView, this);

                        ListViewSupportUtil.track(getPresenter().getLatencyTracker(), listView);
                        getPresenter().onListLaidOut();
                    }
                }
            });
        }
    }

    @Override
    public void setProductInfo(@Nullable String sellerName, @Nullable ReviewConstants.ReviewTarget target) {
        // The seller name and target go to both the seller header and the sort filter header under
        // the product-id and review-type keys, then to the floating sort view.
        getAdapter().updateHeader(ReviewViewType.REVIEW_SELLER_HEADER, ReviewHeaderViewHandler.REVIEW_HEADER_PRODUCT_ID, sellerName);
        getAdapter().updateHeader(ReviewViewType.REVIEW_SELLER_HEADER, ReviewHeaderViewHandler.REVIEW_HEADER_REVIEW_TYPE, target);
        getAdapter().updateHeader(ReviewViewType.REVIEW_SORT_FILTER, ReviewHeaderViewHandler.REVIEW_HEADER_PRODUCT_ID, sellerName);
        getAdapter().updateHeader(ReviewViewType.REVIEW_SORT_FILTER, ReviewHeaderViewHandler.REVIEW_HEADER_REVIEW_TYPE, target);
        sortFilterView.setProductId(sellerName);
        sortFilterView.setTarget(target);
    }

    @Override
    public void showSnackBar(@Nullable String content, @Nullable ReviewSnackBarIconType type) {
        // Without a coordinator layout nothing is shown. Empty content with the ERROR type is
        // replaced by the default error message; the icon and tint are applied only when a type is
        // given.
        if (coordinatorLayout != null) {
            if (StringUtil.isEmpty(content) && ReviewSnackBarIconType.ERROR.equals(type)) {
                content = getString(R.string.review_message_widget_error);
            }

            final SnackBar snackBar = SnackBar.Companion.make(coordinatorLayout).text(content);

            if (type != null) {
                snackBar.icon(type.getIconRes(), ContextExtensionKt.getColorCompat(getContext(), type.getTintColorRes()));
            }

            snackBar.show();
        }
    }

    @Override
    protected void onFooterContainerReady(@Nullable ViewGroup footerContainer) {
        // Inflated with attachToRoot true, so for a non-null container the returned view is the
        // container itself and lookups search the new children.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.review_empty_notifycation_with_button_layout, footerContainer, true);
        View retryButton = rootView.findViewById(R.id.empty_list_button);
        View emptyNotificationButtonLayout = rootView.findViewById(R.id.empty_notification_button_layout);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View view) {
                // Retry clears filters, clears the extra filter with nulls, hides the empty
                // layouts and sticky header, and shows the summary again.
                getPresenter().clearFilters();
                getPresenter().applyExtraFilter(null, null);

                showHelpfulResult(false, null);
                setSummaryVisible(true);
            }
        });
        emptyNotificationButtonLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onHeaderContainerReady(@Nullable ViewGroup headerContainer) {
        // Attaches the empty-notification layout to the header container and makes it visible.
        View searchRootView = LayoutInflater.from(getContext()).inflate(R.layout.review_empty_notification_layout, headerContainer, true);

        View emptyNotificationButtonLayout = searchRootView.findViewById(R.id.empty_notification_layout);
        emptyNotificationButtonLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void resetList() {
        // A fresh PageInfo in the presenter and a paging reset in the list keep the two in step
        // before the empty state is shown.
        getPresenter().setPageInfo(new PageInfo());
        if (listView != null) {
            listView.resetPageInfo();
        }
        showEmptyState();
    }

    @Override
    public void scrollToPosition(final int filteredReviewIndex) {
        if (listView == null) {
            return;
        }

        // Waits 300 ms before the scroll, and scrollToPositionAndAdjust adds a further 150 ms
        // before correcting for the sticky header.
        listView.postDelayed(() -> scrollToPositionAndAdjust(filteredReviewIndex), 300);
    }

    @Override
    public void showImageDialog(@NonNull ReviewImageDialogVO imageDialogVO) {
        final DialogFragment dialogFragment = new ReviewImageDialog(imageDialogVO);
        // The dialog is shown only when a fragment manager is available.
        if (getFragmentManager() != null) {
            dialogFragment.show(getFragmentManager(), null);
        }
    }

    @Override
    public void showAttributes(@NonNull List<TextAttributeVO> attrbutes) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        // Empty title and button texts, a close icon and no footer; the body is the spanned
        // attribute text.
        PopUpDialogFragment popUpDialogFragment = PopUpDialogFragment.Companion.newInstance(
                "",
                com.telvilia.mobile.rds.elements.R.drawable.rds_ic_close_outline,
                false,
                0,
                PopUpDialogFragment.FooterType.NONE,
                "",
                ""
        );

        popUpDialogFragment.setContentView(createDescriptionView(context, attrbutes));
        // The close icon only dismisses the popup.
        popUpDialogFragment.setCloseClickListener(view -> popUpDialogFragment.dismiss());
        popUpDialogFragment.show(getFragmentManager(), null);
    }

    @NonNull
    private TextView createDescriptionView(@NonNull Context context, @NonNull List<TextAttributeVO> attributeList) {
        // Line spacing multiplier 1.2 with 24dp padding on the sides and bottom and none on top.
        TextView tv = new TextView(context);
        tv.setText(SpannedUtil.toSpanned(attributeList));
        tv.setLineSpacing(0f, 1.2f);
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setPadding(Dp.toPx(context, 24), 0, Dp.toPx(context, 24), Dp.toPx(context, 24));

        return tv;
    }

    @NonNull
    @Override
    protected View createHeaderView() {
        // Starts hidden; updateExtraFilter shows it when a filter arrives.
        attributeFilterView = new ReviewAttributeFilterView(getContext());
        attributeFilterView.setReviewHeaderItemClickListener(this);
        attributeFilterView.setReviewHeaderLogListener(this);
        attributeFilterView.setVisibility(View.GONE);

        return attributeFilterView;
    }

    @NonNull
    @Override
    protected View createFooterView() {
        // Defaults to the PRODUCT target; setProductInfo later sets the real one.
        sortFilterView = new ReviewSortFilterView(getContext());
        sortFilterView.setTarget(ReviewConstants.ReviewTarget.PRODUCT);

        return sortFilterView;
    }

    private void registerSortFilterScrollListener() {
        if (!ReviewABTest.isStickyFilterScrollEnabled()) {
            return;
        }

        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Scrolls of 20 px or less in either direction are ignored. For example, dy = -35
                // shows the extra filter, dy = 35 hides it, and dy = 15 changes nothing.
                int yScroll = Math.abs(dy);

                if (yScroll <= 20 || sortFilterView == null) {
                    return;
                }

                sortFilterView.setExtraFilterVisible(dy < 0);
            }
        });
    }

    @Override
    public void openLandingUrl(@NonNull String landingUrl) {
        // Hands the URL to the shared scheme handler with the fragment's context.
        schemeHandlerLazy.get().handle(getContext(), landingUrl);
    }
}
