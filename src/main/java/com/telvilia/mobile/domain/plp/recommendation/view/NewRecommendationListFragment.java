/*
 * Shows the recommendation feed as a RecyclerView under a stacked header (title bar, then optional
 * tab strip), with an optional floating filter bar, a tab-menu footer and a scroll-to-top button.
 * createPresenter reads the launching intent into the presenter, onCreateView wires the views and
 * a one-shot layout listener, and onActivityCreated starts the first load. The presenter calls
 * back through RecommendationListView to show items, tabs, a filter or an empty footer. When the
 * header content changes, headerHeight is recomputed and the adapter refreshed so the list's dummy
 * header reserves that space. Scroll offsets from CompatScrollControlHelper move the header,
 * filter bar, footer and top button together in syncScroll.
 */
package com.telvilia.mobile.domain.plp.recommendation.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher;
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductListLoadInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.LabelDataVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.EmptyDisplayVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ContributionContext;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment;
import com.telvilia.mobile.commonui.architecture.fragment.list.ListPageProgressHandler;
import com.telvilia.mobile.commonui.filter.listener.ViewTypeChangeClickListener;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabHelper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.rds.FillTabUtil;
import com.telvilia.mobile.commonui.widget.TopButtonUtil;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventManager;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.ExposureTrackingEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.ItemDummyHeaderVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.ItemEmptyFooterVHFactory;
import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.commonui.widget.scrollcontrol.legacy.CompatScrollControlHelper;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip.CartTooltipMvpView;
import com.telvilia.mobile.domain.plp.recommendation.model.IntentRecommendationListData;
import com.telvilia.mobile.domain.plp.recommendation.model.RecomExposeFilterEntity;
import com.telvilia.mobile.domain.plp.recommendation.model.logger.RecommendationListImpressionInteractor;
import com.telvilia.mobile.domain.plp.recommendation.model.logger.RecommendationListTrackingInteractor;
import com.telvilia.mobile.domain.plp.recommendation.presenter.RecommendationListPresenter;
import com.telvilia.mobile.domain.plp.recommendation.widget.FloatingFeedResultBarView;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.units.FillTab;
import com.telvilia.mobile.tti.ListViewSupportUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class NewRecommendationListFragment extends BaseMvpFragment<RecommendationListView, RecommendationListPresenter>
        implements RecommendationListView, CartTooltipMvpView {
    /**
     * Parent that the floating filter bar is added to in showFeedFilter.
     */
    private ViewGroup listContainer;
    /**
     * Holds the title bar, then the tab strip and its divider; syncScroll scrolls it with the list
     * when headerScrollEnabled is set.
     */
    private LinearLayout headerView;
    private LinearLayout footerView; // Tab Footer
    /**
     * Moved vertically by syncScroll and adjusted by showCartTooltip; brought to front in
     * onCreateView so it draws over the list.
     */
    private LinearLayout topButtonLayout;
    private ImageView topButton;
    @Nullable
    private BaseTitleBar titleBar;

    @Nullable
    private FillTab fillTab;
    @Nullable
    private FloatingFeedResultBarView feedResultBar;
    /**
     * Created in setupList; several callbacks null-check it because lifecycle calls can reach them
     * before it exists.
     */
    private CompatScrollControlHelper scrollControlHelper;

    /**
     * Plain title and attributed title are assigned only in createPresenter, and setupTitleBar and
     * refreshHeader read them.
     */
    @Nullable
    private String title;
    @Nullable
    private SpannableString attributedTitle;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private CommonListAdapter adapter;

    /**
     * While true, showFeedFilter returns before creating the bar, so feedResultBar stays null and
     * getFeedBarHeight yields 0.
     */
    boolean filterSuppressed = true; // filter 숨기기용
    /**
     * Height the dummy list header reserves above the first row, read through getHeaderHeight; it
     * stays 0 until showTabs, showFeedFilter or refreshHeader sets it.
     */
    private int headerHeight = 0;
    private boolean headerScrollEnabled = true;
    @NonNull
    private final ModuleLazy<CartTooltipWrapper> cartTooltipLazy = new ModuleLazy<>(CommonModule.CART_TOOLTIP_MANAGER);


    /**
     * Registered on the scroll helper in setupList rather than directly on the RecyclerView.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            getPresenter().reportPosition(newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Position 0 is the dummy header, so the top button hides only while that header is at
            // least partly on screen.
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            int childCount = NewRecommendationListFragment.this.recyclerView.getChildCount();
            getPresenter().onScrolled(firstVisiblePosition, childCount);
            updateTopButton();
        }
    };

    /**
     * Selecting a tab asks the presenter to switch content and resets the scroll helper so the
     * header state starts over; reselecting does nothing.
     */
    @NonNull
    private final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(@NonNull TabLayout.Tab tab) {
            getPresenter().selectTab(tab.getPosition());
            scrollControlHelper.resetScroll();
        }

        @Override
        public void onTabUnselected(@NonNull TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(@NonNull TabLayout.Tab tab) {
            // DO NOTHING
        }
    };

    /**
     * The empty footer's retry action restarts loading from the first page.
     */
    @NonNull
    private ItemEmptyFooterVHFactory emptyFooterFactory = new ItemEmptyFooterVHFactory(new ListEmptyView.OnListEmptyViewListenerAdapter() {
        @Override
        public void onRetry(View v) {
            getPresenter().loadFirstPage();
        }
    });

    /**
     * Detaches the footer, then reattaches it with a fresh binder that captures this call's status
     * and data for when the footer view is bound.
     */
    private void showEmptyView(ListEmptyView.LoadStatus loadStatus, @Nullable Object data) {
        adapter.detachFooter(emptyFooterFactory, false);
        emptyFooterFactory.setEmptyBinder(v -> applyEmptyState(loadStatus, data, v));
        adapter.attachFooter(emptyFooterFactory, true);
    }

    private int getHeaderHeight() {
        return headerHeight;
    }

    /**
     * Waits for a layout in which a row beyond the dummy header is visible. It then removes
     * itself, so the TTI tracking, latency stop, impression enabling and visible-count report run
     * once per call. For example, while only the header is laid out the last visible position is
     * 0, and it keeps waiting.
     */
    private void addLayoutListener() {
        if (recyclerView == null) {
            return;
        }

        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int lastDisplayedPosition = layoutManager.findLastVisibleItemPosition();
                if (lastDisplayedPosition > 0 && recyclerView.getChildCount() > 0) {
                    CompatUtils.removeOnGlobalLayoutListener(recyclerView, this);
                    ListViewSupportUtil.trackListView(getPresenter().getTtiLogger(), recyclerView);
                    getPresenter().stopLatency();
                    getPresenter().enableImpressions();
                    // The last visible position doubles as the count because the header takes
                    // index 0; last position 5 means rows 1 to 5, so 5 is reported.
                    int visibleItemCount = layoutManager.findLastVisibleItemPosition();
                    getPresenter().reportVisibleCount(visibleItemCount);
                }
            }
        });
    }

    private void showTopButton() {
        topButton.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the button when the list has no children or no layout manager, or its first visible
     * position is the header; otherwise shows it.
     */
    private void updateTopButton() {
        if (recyclerView != null && recyclerView.getChildCount() > 0 && layoutManager != null) {
            if (layoutManager.findFirstVisibleItemPosition() == 0) {
                hideTopButton();
            } else {
                showTopButton();
            }
        } else {
            hideTopButton();
        }
    }

    /**
     * Uses the laid-out height when it is non-zero, otherwise measures the bar with a large
     * AT_MOST bound; either way the shadow line height is excluded. A missing bar or missing
     * layout params counts as 0.
     */
    private int getFeedBarHeight() {
        if (feedResultBar == null || feedResultBar.getLayoutParams() == null) {
            return 0;
        }

        if (feedResultBar.getHeight() != 0) {
            return feedResultBar.getHeight() - feedResultBar.getShadowLineHeight();
        }

        feedResultBar.measure(ViewGroup.LayoutParams.MATCH_PARENT, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
        return feedResultBar.getMeasuredHeight() - feedResultBar.getShadowLineHeight();
    }

    private void hideTopButton() {
        topButton.setVisibility(View.GONE);
    }

    /**
     * Resets the scroll helper first so the header and footer offsets return with the list to the
     * top.
     */
    private void onTopButtonClick(View v) {
        scrollControlHelper.resetScroll();
        recyclerView.scrollToPosition(0);
    }

    /**
     * Measures the header with a large AT_MOST bound, so the result is its current content height
     * even before layout.
     */
    private int measureHeaderHeight() {
        headerView.measure(ViewGroup.LayoutParams.MATCH_PARENT, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
        return headerView.getMeasuredHeight();
    }



    /**
     * The dummy header is given getHeaderHeight as a method reference, so it reads the current
     * headerHeight whenever it asks; that is why header changes are followed by notifyDataChanged.
     */
    private void setupList() {
        adapter = new CommonListAdapter();
        adapter.addHeader(new ItemDummyHeaderVHFactory(this::getHeaderHeight, false), false);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        scrollControlHelper = new CompatScrollControlHelper(recyclerView, new CompatScrollControlHelper.OnScrollStatusListener() {
            @Override
            public boolean isAttached() {
                // Reports attached only while a presenter exists.
                return getPresenter() != null;
            }

            @Override
            public void onScrollOffset(float offset) {
                syncScroll((int) offset);
            }

        });
        scrollControlHelper.addScrollListener(scrollListener);

        // Must run after the adapter is created, because the event manager is handed that adapter.
        setupEventManager();
    }

    /**
     * Applies one scroll offset to every floating piece. With footer height 150, header offset 300
     * and scrollY 100: the filter bar goes to Y 200, tempOffset is -(150 / 300 * 100) = -50, the
     * footer scrolls to -50, and the top button goes to 50 + (-50 / 2) = 25. Returns early until
     * the helper exists and reports ready.
     */
    public void syncScroll(int scrollY) {
        if (scrollControlHelper == null || !scrollControlHelper.isReady()) {
            return;
        }

        if (headerScrollEnabled) {
            headerView.scrollTo(0, scrollY);
        }

        if (feedResultBar != null) {
            int feedResultY = (int) (scrollControlHelper.getHeaderOffset() - scrollY);
            feedResultBar.setY(feedResultY);
        }

        // Scales the footer's travel to the header's range, so it moves its full height by the
        // time scrollY reaches the header offset.
        int tempOffset = -(int) ((float) footerView.getHeight() / (float) scrollControlHelper.getHeaderOffset() * scrollY);
        if (footerView.getVisibility() == View.VISIBLE) {
            footerView.scrollTo(
                    0,
                    tempOffset);

            topButtonLayout.setY(-tempOffset + tempOffset / 2);
        }

        // The tooltip gets the offset even while the footer is hidden.
        cartTooltipLazy.get().updateOffset(tempOffset);
    }

    /**
     * Pads the empty view below the title bar and, when visible, the tab strip; for example, a
     * 56-pixel title bar plus a 48-pixel tab strip gives 104. Custom empty content is bound only
     * for NO_DATA_CUSTOM with an EmptyDisplayVO.
     */
    private void applyEmptyState(ListEmptyView.LoadStatus emptyType, Object data, ListEmptyView emptyView) {
        int height = titleBar != null ? titleBar.getHeight() : 0;
        if (fillTab != null && fillTab.getVisibility() == View.VISIBLE) {
            height += fillTab.getMeasuredHeight();
        }
        emptyView.setEmptyViewTopPadding(height);
        emptyView.setEmptyView(emptyType);
        if (emptyType == ListEmptyView.LoadStatus.NO_DATA_CUSTOM && data instanceof EmptyDisplayVO) {
            bindEmptyDisplay(emptyView, (EmptyDisplayVO) data);
        }
    }

    /**
     * Copies the intent's request_url and feed_id into the presenter's input and keeps the titles
     * for the title bar. Without an activity, the input stays empty and the titles stay null.
     */
    @NonNull
    @Override
    public RecommendationListPresenter createPresenter() {
        IntentRecommendationListData intentData = new IntentRecommendationListData();
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = activity.getIntent();

            intentData.setKeyword(intent.getStringExtra("request_url"));
            intentData.setLabel(intent.getStringExtra("feed_id"));
            title = intent.getStringExtra("title");
            CharSequence attrubuteTitle = intent.getCharSequenceExtra("attributed_title");
            // A missing attributed title becomes an empty span, so setupTitleBar then falls back
            // to the plain title.
            if (attrubuteTitle == null) {
                attrubuteTitle = "";
            }
            attributedTitle = SpannableString.valueOf(attrubuteTitle);
        }

        // The same device user is shared by the load interactor and the presenter.
        DeviceUser deviceUser = ModuleManager.get(CommonModule.DEVICE_USER);

        return new RecommendationListPresenter(
                intentData,
                ModuleManager.get(CommonModule.RESOURCE_WRAPPER),
                new ProductListLoadInteractor(new ListPageProgressHandler(getActivity(), true), deviceUser),
                new ProductListIntentDispatcher(getActivity()),
                new RecommendationListTrackingInteractor(ModuleManager.get(CommonModule.REFERRER_STORE)),
                new LatencyTrackerInteractor("recommendation", "recommendation"),
                new RecommendationListImpressionInteractor(),
                ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_PROVIDER),
                deviceUser
        );
    }

    @Override
    public void showCartTooltip(boolean visible, int tooltipHeight) {
        // Shifts the top button layout for the cart tooltip's visibility and height, with 10
        // passed as an extra spacing value.
        TopButtonUtil.adjustForTooltip(topButtonLayout, 10, visible, tooltipHeight);
    }

    /**
     * Every list view event goes to onViewEvent, alongside an exposure-tracking handler bound to
     * this fragment and adapter.
     */
    private void setupEventManager() {
        ViewEventHandler rootEventHandler = this::onViewEvent;

        ViewEventManager viewEventManager = ModuleManager.get(CommonUiModule.VIEW_EVENT_MANAGER);
        viewEventManager.attachFragmentSender(
                this,
                adapter,
                rootEventHandler,
                new ExposureTrackingEventHandler(this, adapter)
        );
    }

    /**
     * Handles only LANDING events on ListItemEntity rows: it records the contribution before the
     * presenter handles the click, and returns false for anything else.
     */
    private boolean onViewEvent(ViewEvent event) {
        if (event.action != ViewEvent.Action.LANDING) {
            return false;
        }

        CommonListEntity commonListEntity = event.item;
        if (commonListEntity instanceof ListItemEntity) {
            ListItemEntity data = (ListItemEntity) commonListEntity;
            setContribution(data.getLoggingVO());
            getPresenter().onItemClick(event.view, data);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Has an effect only when the host activity implements ContributionContext.
     */
    private void setContribution(LoggingVO loggingVO) {
        if (getActivity() instanceof ContributionContext) {
            ((ContributionContext) getActivity()).setContribution(loggingVO);
        }
    }

    /**
     * Shows the custom image and HTML-converted messages, and hides the more-link button.
     */
    private void bindEmptyDisplay(@NonNull ListEmptyView emptyView, @NonNull EmptyDisplayVO emptyDisplayVO) {
        emptyView.setNoListImage(emptyDisplayVO.getImage());
        emptyView.setEmptyListMessage(SpannedUtil.toSpanned(emptyDisplayVO.getMessage()));
        emptyView.setEmptyListSubMessage(SpannedUtil.toSpanned(emptyDisplayVO.getSubMessage()));
        emptyView.setMoreLinkButtonVisibility(false);
    }

    /**
     * Inflated without a parent, hence the lint suppression. The list is set up before the layout
     * listener is added because that listener uses layoutManager, and the tab menu needs
     * footerView already found.
     */
    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.common_fragment_recycler_view_item_list, null);

        listContainer = view.findViewById(R.id.layout_listview);
        headerView = view.findViewById(R.id.layout_header_view);
        this.recyclerView = view.findViewById(R.id.listview);
        footerView = view.findViewById(R.id.layout_footer_view);
        topButtonLayout = view.findViewById(R.id.top_button_layout);
        topButton = view.findViewById(R.id.top_button);
        topButton.setOnClickListener(this::onTopButtonClick);

        setupTitleBar();

        setupList();
        setupTabMenu();
        addLayoutListener();

        topButtonLayout.bringToFront();

        return view;
    }

    /**
     * Inflates the title bar layout into the header, builds the white back-title bar on it and
     * prefers the attributed title when it is non-empty. It returns without a title bar when no
     * activity is attached.
     */
    @SuppressLint("InflateParams")
    private void setupTitleBar() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        headerView.addView(activity.getLayoutInflater().inflate(
                R.layout.titlebar_layout, null));

        titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).build(
                getContext(),
                TitleBarStyle.WHITE_GNB_BACK_TITLE,
                headerView);
        NewGnbUtils.applyGnbStyle(getActivity());

        if (titleBar != null) {
            if (StringUtil.isNotEmpty(attributedTitle)) {
                titleBar.setSpannableTitle(attributedTitle);
            } else {
                titleBar.setTitle(title);
            }
        }

        headerView.bringToFront();
    }

    /**
     * Adds the app's tab menu to the footer with HOME2 shown as selected.
     */
    private void setupTabMenu() {
        TabMenu tabMenu = new TabMenu(getActivity());
        tabMenu.setId(R.id.tab_menu);
        tabMenu.setParentScreen("/recommendation");
        footerView.addView(tabMenu);
        TabHelper.selectTab(tabMenu, TabType.HOME2);
    }

    /**
     * The presenter is created before the first load is requested, and the top button starts
     * hidden until scrolling reveals it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getPresenter().onCreate();
        getPresenter().loadFirstPage();
        hideTopButton();
    }

    /**
     * Impressions are logged before the presenter pauses.
     */
    @Override
    public void onPause() {
        super.onPause();

        getPresenter().logImpressions();
        getPresenter().onPause();
    }

    /**
     * Resets the scroll helper so the header and footer offsets start from zero when the screen
     * returns.
     */
    @Override
    public void onResume() {
        super.onResume();

        getPresenter().onResume();
        if (scrollControlHelper != null) {
            scrollControlHelper.resetScroll();
        }
    }

    /**
     * Releases the scroll helper after the presenter is destroyed; it is null-checked in case the
     * view was never created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        getPresenter().onDestroy();
        if (scrollControlHelper != null) {
            scrollControlHelper.release();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        getPresenter().onStop();
    }

    // RecommendationListView
    @Override
    public void setTitle(String filterTitle) {
        if (titleBar != null && StringUtil.isNotBlank(filterTitle)) {
            titleBar.setTitle(filterTitle);
        }
    }

    @Override
    public void setHeaderScrollEnabled(boolean enabled) {
        // When false, syncScroll leaves the header in place while the other pieces still move.
        this.headerScrollEnabled = enabled;
    }

    @Override
    public void setFooterVisible(boolean visible) {
        footerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Creates the bar only once, placed at the helper's header offset minus the header's current
     * scroll. Each call rebinds the filter, routes view-type clicks to the presenter with a
     * refresh, and recomputes headerHeight as the measured header plus the bar height.
     */
    @Override
    public void showFeedFilter(@NonNull RecomExposeFilterEntity filter) {
        if (filterSuppressed) {
            return;
        }
        if (feedResultBar == null && scrollControlHelper != null) {
            feedResultBar = new FloatingFeedResultBarView(getContext());
            int defaultOffset = scrollControlHelper.getHeaderOffset();
            int offset = headerView != null ? headerView.getScrollY() : 0;
            feedResultBar.setY(defaultOffset - offset);
            listContainer.addView(feedResultBar);
        }
        if (feedResultBar != null) {
            filter.setOnViewTypeClickListener(new ViewTypeChangeClickListener() {
                @Override
                public void onViewTypeClick(CommonViewType commonViewType) {
                    getPresenter().changeViewType(commonViewType);
                    notifyDataChanged();
                }
            });
            feedResultBar.setData(filter);

            headerHeight = measureHeaderHeight() + getFeedBarHeight();
            notifyDataChanged();
        }
    }

    /**
     * Only the first call builds the tab strip and binds data to it; later calls just recompute
     * headerHeight and refresh.
     */
    @Override
    public void showTabs(@Nullable LabelDataVO data) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        if (fillTab == null) {
            fillTab = FillTab.create(activity, FillTab.Style.CIRCULAR_SCROLLABLE_MEDIUM);
            fillTab.setBackgroundResource(R.color.primary_white_01);
            headerView.addView(fillTab);
            headerView.addView(Divider.create(activity, Divider.Style.HORIZONTAL_SMALL));
            FillTabUtil.bindTabs(fillTab, data, tabSelectedListener);
        }

        headerHeight = measureHeaderHeight() + getFeedBarHeight();
        notifyDataChanged();
    }

    /**
     * Replaces the rows, removes any empty footer and returns to the top. It does nothing before
     * setupList has created the adapter.
     */
    @Override
    public void showItems(List<CommonListEntity> items) {
        if (adapter != null) {
            adapter.setItems(items);
            adapter.detachFooter(this.emptyFooterFactory, false);
            recyclerView.scrollToPosition(0);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showEmpty(ListEmptyView.LoadStatus status, @Nullable Object data) {
        showEmptyView(status, data);
    }

    /**
     * Takes headerHeight from the helper's header offset after telling the helper the newly
     * measured header height, rather than adding the filter bar height as showTabs does.
     */
    @Override
    public void refreshHeader() {
        setTitle(title);

        if (scrollControlHelper != null) {
            scrollControlHelper.setHeaderHeight(measureHeaderHeight());
            headerHeight = scrollControlHelper.getHeaderOffset();
        }
    }

    @Override
    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public static NewRecommendationListFragment newInstance() {
        return new NewRecommendationListFragment();
    }

    @Override
    public boolean onKeyEvent(final int keyCode, final KeyEvent event) {
        // Key events are never consumed here.
        return false;
    }
}
