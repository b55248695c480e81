/*
 * Shows a travel gateway page: a search-wizard header in a collapsing app bar above a paginated
 * travel list, with a title bar, tab menu, top button and map top button that follow the scroll.
 * The fragment is the MVP view. createPresenter builds a TravelGatewayPagePresenter from the
 * activity's intent extras, and that presenter drives loading and calls back into view methods
 * such as setItems, showNoResult, showEmptyState and bindSearchWizard. Lifecycle callbacks are
 * forwarded to the presenter and to the recycler container, and picker results are routed by
 * request code to the presenter or the header. The hasResults flag, set by the view methods,
 * decides whether the coordinator behavior pins the title bar or slides it with the list.
 */
package com.telvilia.mobile.domain.travel.gateway.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.tti.SimpleLatencyLoggerImpl;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabHelper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.TopButtonUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip.CartTooltipMvpView;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.R2;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.model.dto.AdultChildData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.common.util.AvailabilityStatusHolder;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.data.listitem.TravelAsyncContainerListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelSearchWizardContainerVO;
import com.telvilia.mobile.domain.travel.dto.gateway.source.TravelGatewayPageIntentData;
import com.telvilia.mobile.domain.travel.gateway.interactor.GatewayPageDataLoadInteractor;
import com.telvilia.mobile.domain.travel.gateway.model.TravelGatewaySearchCondition;
import com.telvilia.mobile.domain.travel.gateway.presenter.TravelGatewayPagePresenter;
import com.telvilia.mobile.domain.travel.gateway.vo.TravelGatewayGoldenTripButtonVO;
import com.telvilia.mobile.domain.travel.gateway.widget.TravelGatewayHeaderAble;
import com.telvilia.mobile.domain.travel.input.vo.TravelChannelKeywordCategory;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelEmptyView;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelNoResultView;
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType;
import com.telvilia.mobile.domain.travel.tlp.view.TravelListContentsFragment;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelListNoResultMessageVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelPaginationVO;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelCarouselPagerView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelDefaultRecyclerViewEventHandler;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelLayeredGoldenTripButtonView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelMapTopButtonView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelRecyclerViewContainer;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelRecyclerViewManager;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelRecyclerViewScrollEventListener;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelRecyclerViewScrollListener;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.domain.travel.widget.async.model.interactor.TravelAsyncContainerInteractor;
import com.telvilia.mobile.domain.travel.widget.listitem.OnTravelAdapterEventListener;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.List;

/**
 * Fragment that binds the gateway layout through ButterKnife, acts as TravelGatewayPageView for
 * its presenter and takes the cart tooltip view role.
 */
public class TravelGatewayPageFragment extends TravelListContentsFragment<TravelGatewayPageView, TravelGatewayPagePresenter> implements TravelGatewayPageView, CartTooltipMvpView {
    @BindView(R2.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @BindView(R2.id.nestedScrollContent)
    View contentLayout;

    @BindView(R2.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R2.id.travel_recyclerview)
    TravelRecyclerViewContainer travelRecyclerView;

    @BindView(R2.id.travel_no_result_view)
    TravelNoResultView travelNoResultView;

    @BindView(R2.id.travel_empty_view)
    TravelEmptyView travelEmptyView;

    @BindView(R2.id.tab_menu)
    TabMenu tabMenu;

    @BindView(R2.id.travel_map_top_button_view)
    TravelMapTopButtonView mapTopButtonView;

    @BindView(R2.id.top_button)
    ImageView topButton;

    @BindView(R2.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;

    @BindView(R2.id.golden_trip_button_view)
    TravelLayeredGoldenTripButtonView goldenTripButtonView;

    /**
     * Stays null if header inflation failed in initSearchHeader, so every method that uses it
     * checks for null first.
     */
    private TravelGatewayHeaderAble<TravelSearchWizardContainerVO, TravelGatewaySearchCondition> searchWizardHeader;
    private BaseTitleBar titleBar;
    /**
     * When true, updateTitleBarPosition holds the title bar at y 0 instead of tracking the list
     * position; showEmptyState sets it to the inverse of its argument.
     */
    private boolean hasResults;
    /**
     * Handles item events that the presenter sends back through handleItemEvent, using the host
     * activity.
     */
    private TravelDefaultRecyclerViewEventHandler recyclerViewEventHandler = new TravelDefaultRecyclerViewEventHandler();

    /**
     * Resolved from the module registry on the first get(), so openScheme does no lookup until a
     * scheme is actually opened.
     */
    @NonNull
    private final ModuleLazy<SchemeHandler> schemeHandler = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    /**
     * Lazily resolved cart tooltip manager, whose scroll offset scrollTabMenu keeps in step with
     * the tab menu.
     */
    @NonNull
    private final ModuleLazy<CartTooltipWrapper> cartTooltipManager = new ModuleLazy<>(CommonModule.CART_TOOLTIP_MANAGER);

    // Moves the title bar, tab menu and map top button along with the scrolling list.
    private class TitleBarActionBehavior extends AppBarLayout.ScrollingViewBehavior {
        /**
         * Turns the title bar's displacement into a percentage of its height and moves the tab
         * menu, map top button and cart tooltip by the same share of the tab menu height. Example:
         * title bar height 120 and delta -60 give totalDelta 50; with a tab menu height of 140,
         * delta2 is -70. Integer division truncates the percentage. The caller passes only a
         * positive titleBarHeight, which keeps the division safe.
         */
        private void scrollTabMenu(int titleBarHeight, int delta) {
            int tabMenuHeight = tabMenu.getHeight();
            // Before layout the tab menu height is 0, so nothing is moved and the tooltip offset
            // is left as it was.
            if (tabMenuHeight == 0) {
                return;
            }

            int totalDelta = Math.abs((delta * 100) / titleBarHeight);
            int delta2 = -(tabMenuHeight * totalDelta / 100);
            // scrollTo with a negative y shifts the view's content down by that many pixels.
            tabMenu.scrollTo(0, delta2);
            mapTopButtonView.scrollTo(0, delta2);
            cartTooltipManager.get().setScrollOffset(delta2);
        }

        /**
         * Measures how far the list's top edge has risen above the bottom of the status bar plus
         * title bar, and moves the title bar up by that amount. Example: status bar 60, title bar
         * 120, list top at 150 gives delta -30, so the title bar sits at y -30. A positive delta
         * leaves it at 0, so the bar is never pushed below its resting place.
         */
        private void updateTitleBarPosition() {
            if (hasResults) {
                titleBar.setY(0.0f);
                return;
            }

            int[] pos = new int[2];
            travelRecyclerView.getLocationOnScreen(pos);
            final int delta = pos[1] - (WidgetUtil.getStatusBarHeight(getContext()) + titleBar.getHeight() + 0);

            int titleBarY = (delta < 0) ? delta : 0;
            titleBar.setY(titleBarY);
            int titleBarHeight = titleBar.getHeight();
            // A title bar that has not been measured yet reports height 0, which would divide by
            // zero in scrollTabMenu.
            if (titleBarHeight > 0) {
                scrollTabMenu(titleBarHeight, titleBarY);
            }
        }

        @Override
        public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
            // The base behavior's result is still returned so the coordinator knows whether the
            // child moved; the title bar update runs on every app bar change.
            final boolean next = super.onDependentViewChanged(parent, child, dependency);

            updateTitleBarPosition();

            return next;
        }
    }

    /**
     * Builds the title bar through the module registry, sets up the global navigation, and selects
     * the category tab for category entries or the search tab otherwise. getPageTitle reads the
     * presenter, so this must run only after the presenter exists, as initViews ensures.
     */
    private void setupTitleBar(View view) {
        titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).build(getActivity(), presenter.getTitleBarType(), view);
        NewGnbUtils.setupGnb(getActivity());
        tabMenu.setParentScreen(getResources().getString(R.string.travel_list_page_title));
        TabHelper.selectTab(tabMenu, presenter.isCategoryEntry() ? TabType.CATEGORY2 : TabType.SEARCH);
        mapTopButtonView.setBottomMargin((int)getResources().getDimension(R.dimen.travel_list_page_gnb_bottom_margin));

        if (titleBar != null) {
            titleBar.setTitle(getPageTitle());
            if (titleBar.getButtonBack() != null) {
                // Back in the title bar forces the exit through the presenter and then finishes
                // the activity, unlike the hardware back key, which calls exitPage(false).
                titleBar.getButtonBack().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        exitPage(true);
                        closeActivity();
                    }
                });
            }
        }
    }

    /**
     * Attaching the scrolling behavior to the content's layout params makes the coordinator call
     * onDependentViewChanged whenever the app bar moves, and that is what drives the title bar and
     * tab menu offsets.
     */
    private void setupContentBehavior() {
        TitleBarActionBehavior behavior = new TitleBarActionBehavior();
        ((CoordinatorLayout.LayoutParams) contentLayout.getLayoutParams()).setBehavior(behavior);
    }

    private void setupRecyclerView() {
        if (presenter == null) {
            return;
        }
        // Reaching the end of the list asks the presenter for the next page; the per-item scroll
        // callback is not used.
        travelRecyclerView.setRecyclerViewScrollListener(new TravelRecyclerViewScrollListener((LinearLayoutManager) travelRecyclerView.getLayoutManager(), new TravelRecyclerViewScrollEventListener() {
            @Override
            public void onLoadMore() {
                if (presenter != null) {
                    presenter.loadNextPage();
                }
            }

            @Override
            public void onScrolled(int lastVisibleItemPos) {
            }
        }));

        // Gives every row 15dp of horizontal padding except image banners, which get 0 so they
        // fill the width. The pixel value is computed once when the listener is created.
        travelRecyclerView.setItemDecoratorEventListener(new TravelRecyclerViewManager.ItemDecoratorEventListener() {
            private final int padding = Dp.toPx(getContext(), 15);
            @Override
            public void onDecorateItem(RecyclerView.ViewHolder holder, int position) {
                if ((holder == null) || (holder.itemView == null)) {
                    return;
                }

                int p = (TravelListItemType.fromViewType(travelRecyclerView.getAdapter().getItemViewType(position)) == TravelListItemType.IMAGE_BANNER) ? 0 : padding;
                holder.itemView.setPadding(p, 0, p, 0);
            }
        });

        // Carousel page changes are dropped here, async container selections go to
        // onAsyncItemSelected, and every other event goes to the presenter's general handler.
        // Events that arrive with no presenter are ignored.
        travelRecyclerView.setOnAdapterEventListener(new OnTravelAdapterEventListener() {
            @Override
            public void onItemEvent(ListItemEntity.ItemEvent event, View eventView, TravelListItemWrapper listItemWrapper, int position, Object extra) {
                if (presenter == null) {
                    return;
                }

                if (eventView instanceof TravelCarouselPagerView && event == ListItemEntity.ItemEvent.PAGE_SELECTED) {
                    return;
                }

                if (listItemWrapper instanceof TravelAsyncContainerListItem && event == ListItemEntity.ItemEvent.ASYNC_ITEM_SELECTED) {
                    presenter.onAsyncItemSelected(listItemWrapper, position);
                } else {
                    presenter.onItemEvent(event, eventView, listItemWrapper, position, extra);
                }
            }
        });
    }

    public static TravelGatewayPageFragment newInstance() {
        return new TravelGatewayPageFragment();
    }

    /**
     * Reads the serialized intent data from the activity extras. It falls back to
     * TravelGatewayPageIntentData.create() when there is no activity, the extra is missing, or
     * reading throws; the exception is logged.
     */
    private TravelGatewayPageIntentData getIntentData() {
        TravelGatewayPageIntentData intentData = null;

        try {
            if (getActivity() != null) {
                intentData = TravelBundleWrapper.with(getActivity().getIntent().getExtras()).getSerializable(TravelGatewayPageIntentData.class);
            }

            if (intentData != null) {
                return intentData;
            }
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);
        }

        return TravelGatewayPageIntentData.create();
    }

    /**
     * Chooses the page title. Missing intent data, a missing search condition (title ""), an empty
     * condition title, a read error (title left null) or a category entry all yield the default
     * travel list title. Otherwise the search condition's own title is used.
     */
    private String getPageTitle() {
        String strTitle = null;

        try {
            TravelGatewayPageIntentData intentData = (getActivity() == null) ? new TravelGatewayPageIntentData()
                                                                             : TravelBundleWrapper.with(getActivity().getIntent().getExtras()).getSerializable(TravelGatewayPageIntentData.class);
            if (intentData == null) {
                return getString(R.string.travel_list_page_title);
            } else if (intentData.getTravelSearchCondition() == null) {
                strTitle = "";
            } else {
                strTitle = intentData.getTravelSearchCondition().getTitle();
            }
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);
        }

        return (StringUtil.isEmpty(strTitle) || presenter.isCategoryEntry()) ? getString(R.string.travel_list_page_title) : strTitle;
    }

    /**
     * Inflates the header layout into the stub and looks up the header by id. Any failure is
     * logged and leaves searchWizardHeader null rather than stopping view setup.
     */
    private void initSearchHeader(View view) {
        try {
            ViewStub aboveFoldLayoutStub = (ViewStub) view.findViewById(R.id.above_fold_layout_stub);
            aboveFoldLayoutStub.setLayoutResource(R.layout.travel_gateway_page_header_view);
            aboveFoldLayoutStub.inflate();
            searchWizardHeader = (TravelGatewayHeaderAble) view.findViewById(R.id.search_wizard_header_view);
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);
        }
    }

    /**
     * Shows the top button only once the collapsing toolbar is fully scrolled away. Example:
     * toolbar height 200 and offset -200 give 0, so isHidden is true. A button set to INVISIBLE by
     * showNoResult is left alone, which keeps it hidden while the no-result view is up.
     */
    private void setupAppBarListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
                final boolean isHidden = toolbarLayout.getHeight() + verticalOffset <= 0;
                if (topButton.getVisibility() != View.INVISIBLE) {
                    WidgetUtil.setVisible(topButton, isHidden);
                }
            }
        });
    }

    /**
     * The header stub is inflated before the base initViews runs. The remaining setup is skipped
     * when there is no presenter, because title and list wiring both call into it.
     */
    @Override
    protected void initViews(View view) {
        initSearchHeader(view);
        super.initViews(view);
        if (presenter == null) {
            return;
        }

        setupTitleBar(view);
        setupAppBarListener();
        setupContentBehavior();
        setupRecyclerView();
        travelEmptyView.setOnRetryListener(this);
    }

    // implementation TravelGatewayPageView
    @Override
    public void showResults() {
        hasResults = false;
        // VISIBLE clears the INVISIBLE marker, so the app bar listener resumes toggling the top
        // button.
        topButton.setVisibility(View.VISIBLE);
        travelNoResultView.setVisibility(View.GONE);
    }

    @Override
    public void showNoResult(boolean isPortrait, TravelListNoResultMessageVO messageVO) {
        hasResults = false;
        // INVISIBLE, not GONE, marks the button as suppressed so that setupAppBarListener does not
        // show it again while scrolling.
        topButton.setVisibility(View.INVISIBLE);
        travelNoResultView.setVisibility(View.VISIBLE);
        travelNoResultView.bind(messageVO);

        // The no-result view is 50dp tall in portrait and 110dp otherwise.
        int viewHeight = WidgetUtil.dpToPx(isPortrait ? 50 : 110);
        WidgetUtil.setHeight(travelNoResultView, viewHeight);
    }

    @Override
    public void bindSearchWizard(TravelSearchWizardContainerVO wizardVO, TravelGatewaySearchCondition searchCondition) {
        if (searchWizardHeader != null) {
            searchWizardHeader.bind(this, wizardVO, searchCondition);
        }
    }

    @Override
    public void pauseHeader() {
        if (searchWizardHeader != null) {
            searchWizardHeader.pause();
        }
    }

    @Override
    public void resumeHeader() {
        if (searchWizardHeader != null) {
            searchWizardHeader.resume();
        }
    }

    @Override
    public void setPagination(TravelPaginationVO vo) {
        travelRecyclerView.setPagination(vo);
    }

    @Override
    public void setItems(List<TravelListItemWrapper> items) {
        travelRecyclerView.setItems(items);
    }

    @Override
    public void notifyDataSetChanged() {
        travelRecyclerView.notifyDataSetChanged();
    }

    @Override
    public void scrollToTop() {
        // Ends any nested scroll the coordinator is tracking on the app bar, then expands the app
        // bar with animation and jumps the list to its first item.
        coordinatorLayout.onStopNestedScroll(appBarLayout, 0);
        appBarLayout.setExpanded(true, true);
        travelRecyclerView.scrollToPosition(0);
    }

    @Override
    public void openScheme(String scheme) {
        // Null or empty schemes are ignored, so the scheme handler is never resolved for them.
        if (StringUtil.isEmpty(scheme)) {
            return;
        }

        schemeHandler.get().open(getContext(), scheme);
    }

    @Override
    public void applyKeywordCategory(final TravelChannelKeywordCategory keywordCategory) {
        if (searchWizardHeader != null) {
            searchWizardHeader.setKeywordCategory(keywordCategory);
        }
    }

    @Override
    public void showEmptyState(boolean show) {
        // Hiding the empty state also sets hasResults, which makes the title bar stay at y 0.
        travelEmptyView.updateState(show);
        coordinatorLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        hasResults = !show;
    }

    @Override
    public void updateMapTopButton(boolean show, int bottomMargin) {
        TopButtonUtil.updatePosition(mapTopButtonView, 20, show, bottomMargin);
    }

    /**
     * Builds the presenter from the intent data. When a search condition exists but its
     * availability status is missing or empty, the status is resolved from the condition's product
     * type and stored back into the intent data first. The latency logger gets the log label, or
     * "" when the log info or label is missing.
     */
    @NonNull
    @Override
    public TravelGatewayPagePresenter createPresenter() {
        TravelGatewayPageIntentData intentData = getIntentData();
        AvailabilityStatusHolder holder = AvailabilityStatusHolder.create();
        AvailabilityStatusData statusData = intentData.getStatusData();
        if ((intentData.getTravelSearchCondition() != null) && (statusData == null || statusData.isEmpty())) {
            statusData = holder.resolveStatus(TravelProductType.findByName(intentData.getTravelSearchCondition().getProductType()));
            intentData.setStatusData(statusData);
        }

        return new TravelGatewayPagePresenter(intentData,
                                               GatewayPageDataLoadInteractor.create(),
                                               TravelAsyncContainerInteractor.create(),
                                               ModuleManager.get(CommonModule.RESOURCE_WRAPPER),
                                               TravelLogger.getInstance(),
                                               new SimpleLatencyLoggerImpl((intentData.getLogDataInfo() == null || StringUtil.isEmpty(intentData.getLogDataInfo().getLogLabel())) ? "" : intentData.getLogDataInfo().getLogLabel(), false, null));
    }

    @Override
    public void handleItemEvent(ListItemEntity.ItemEvent event, View eventView, TravelListItemWrapper listItemWrapper, Object extra, AvailabilityStatusData availabilityStatusData, TravelLogDataInfo logData) {
        // Delegates the event the presenter resolved to the shared event handler, together with
        // the availability and log data it attached.
        recyclerViewEventHandler.handleEvent(getActivity(), event, listItemWrapper, extra, availabilityStatusData, logData);
    }

    public void closeActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public boolean onBackPressed() {
        return exitPage(false);
    }

    /**
     * Lets the presenter record the exit, forced or not, before the base class decides the
     * back-press result that is returned.
     */
    public boolean exitPage(boolean isForce) {
        if (presenter != null) {
            presenter.onExitPage(isForce);
        }

        return super.onBackPressed();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        // The presenter's onActivityCreated runs before loadData, and onCreateView has already
        // bound the views that loading will fill.
        super.onActivityCreated(savedInstanceState);
        if (presenter != null) {
            presenter.onActivityCreated();
            presenter.loadData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, as are results that arrive with no presenter.
        if (resultCode != Activity.RESULT_OK || presenter == null) {
            return;
        }
        // 100, 200: keyword or category selection, 300: dates with guests, 400: dates only
        switch(requestCode) {
            // 100 and 200 share the same handling: the selected keyword or category goes to the
            // presenter.
            case 100:
                // continue
            case 200:
                TravelChannelKeywordCategory category = (TravelChannelKeywordCategory) data.getSerializableExtra("SELECTED_RESULT");
                presenter.onKeywordCategorySelected(category);
                return;
            case 300: {
                // Date and guest results are dropped when the header failed to inflate.
                if (searchWizardHeader != null) {
                    CalendarSelectSource dateSelectData = (CalendarSelectSource) data.getSerializableExtra("calendar_select_intent_data");
                    AdultChildData adultChildData = (AdultChildData) data.getSerializableExtra("adult_child_select_intent_data");
                    searchWizardHeader.setCalendarAndGuestSelection(dateSelectData, adultChildData);
                }
                return;
            }
            case 400: {
                if (searchWizardHeader != null) {
                    CalendarSelectSource dateSelectData = (CalendarSelectSource) data.getSerializableExtra("calendar_select_intent_data");
                    searchWizardHeader.setCalendarSelection(dateSelectData);
                }
                return;
            }
        }
    }

    @OnClick(R2.id.link_button)
    void onClickLinkButton() {
        if (presenter != null) {
            presenter.onLinkButtonClick();
        }
    }

    @OnClick(R2.id.top_button)
    void onClickTopButton() {
        if (presenter != null) {
            presenter.onTopButtonClick();
        }
    }

    @Override
    public void retry() {
        if (presenter != null) {
            presenter.retry();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter's onCreate runs only after the base fragment's onCreate.
        super.onCreate(savedInstanceState);
        if (presenter != null) {
            presenter.onCreate();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound and set up here, before onActivityCreated starts loading.
        View view = inflater.inflate(R.layout.fragment_travel_gateway_page, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The recycler container is paused after the base fragment's onPause.
        travelRecyclerView.onPause();
    }

    @Override
    public void onResume() {
        // The presenter resumes and resumes the header before the recycler container resumes.
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
            presenter.resumeHeader();
        }
        travelRecyclerView.onResume();
    }

    @Override
    public void onStop() {
        // The presenter stops and pauses the header before the base fragment's onStop runs.
        if (presenter != null) {
            presenter.onStop();
            presenter.pauseHeader();
        }

        super.onStop();
    }

    @Override
    public void showGoldenTripButton(TravelGatewayGoldenTripButtonVO travelGoldenTripButtonVO) {
        // A null button model hides the view. Otherwise clicks on the button and on its link are
        // forwarded to the presenter before the model is bound.
        if (travelGoldenTripButtonVO == null) {
            goldenTripButtonView.setVisibility(View.GONE);
            return;
        }

        goldenTripButtonView.setEventListener(new TravelLayeredGoldenTripButtonView.OnEventListener() {
            @Override
            public void onButtonClick() {
                presenter.onGoldenTripButtonClick();
            }

            @Override
            public void onLinkClick(String url) {
                presenter.onGoldenTripLinkClick(url);
            }
        });
        goldenTripButtonView.bind(travelGoldenTripButtonVO);
    }
}
