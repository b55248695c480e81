/*
 * Runs the travel list screen as the passive view of TravelListPagePresenter, for both the
 * category list (presenter.isTlpPage) and the search-result list. onCreateView inflates the layout
 * and binds views through initView. onActivityCreated then wires every listener through
 * setupViews, and each listener forwards the user's action to the presenter after a null check.
 * The presenter calls back through the TravelListPageView methods to fill the list, header,
 * filters, search wizard and map. A header map child fragment is driven by bundle events sent with
 * sendToEvent and answers through onFragmentEvent, while dialogs and other screens report back
 * through onActivityResult with request codes 100, 300, 400 and 600.
 */
package com.telvilia.mobile.domain.travel.tlp.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.ContributionVO;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.FacebookLogger;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.common.tti.SimpleLatencyLoggerImpl;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.widget.TopButtonUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedAttributeType;
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil;
import com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip.CartTooltipMvpView;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.TravelListUpdateCondition;
import com.telvilia.mobile.domain.travel.abtest.TravelABTest;
import com.telvilia.mobile.domain.travel.common.model.KeywordData;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.model.dto.AdultChildData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelMapBoundaryVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelSearchFilter;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEvent;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.common.widget.OnCommonClickListener;
import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelRentalCarDisplayCodeVO;
import com.telvilia.mobile.domain.travel.input.TravelSearchInputReason;
import com.telvilia.mobile.domain.travel.input.vo.TravelChannelKeywordCategory;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelListPageMapRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelListSearchInputRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.model.TravelListPageIntentData;
import com.telvilia.mobile.domain.travel.model.TravelSearchCondition;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.model.preference.TravelSharedPref;
import com.telvilia.mobile.domain.travel.tdp.widget.AdultChildSelectDialogAccommodationFragment;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelEmptyView;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelNoResultView;
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType;
import com.telvilia.mobile.domain.travel.tlp.interactor.ListPageDataLoadInteractor;
import com.telvilia.mobile.domain.travel.tlp.presenter.TravelListPagePresenter;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelCategoryLinkGroupVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelListHeaderMapSource;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelListNoResultMessageVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelPaginationVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelTsrpHeaderImageVO;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelCarouselPagerView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelDefaultRecyclerViewEventHandler;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelDrawerFilterView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelListCategoryLinkGroupView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelListHeaderAble;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelListHeaderView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelListSearchWizard;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelListSearchWizardView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelListTsrpImageView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelMapTopButtonView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelRecyclerViewContainer;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelRecyclerViewManager;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelRecyclerViewScrollEventListener;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelRecyclerViewScrollListener;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelSearchHeaderView;
import com.telvilia.mobile.domain.travel.tlp.widget.guidedfilter.TravelGuidedFilterListView;
import com.telvilia.mobile.domain.travel.tlp.widget.representativeFilter.TravelRepresentativeFilterView;
import com.telvilia.mobile.domain.travel.util.AvailabilityStatusHolder;
import com.telvilia.mobile.domain.travel.util.TravelDateUtil;
import com.telvilia.mobile.domain.travel.util.TravelDialogFragmentUtil;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.domain.travel.widget.calendar.TravelCalendarRentalCarDialogFragment;
import com.telvilia.mobile.domain.travel.widget.calendar.TravelCalendarSelectDialogFragment;
import com.telvilia.mobile.domain.travel.widget.listitem.OnTravelAdapterEventListener;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelViewHolderHandler;
import com.telvilia.mobile.duplo.ModuleLazy;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

@AndroidEntryPoint
public class TravelListPageFragment extends Hilt_TravelListPageFragment<TravelListPageView, TravelListPagePresenter> implements TravelListPageView, CartTooltipMvpView {

    TravelRecyclerViewContainer recyclerContainer;
    ImageView topButton;
    /**
     * Shifted vertically together with the tab menu in scrollTabMenuByOffset, and placed by
     * updateTopButton.
     */
    TravelMapTopButtonView mapTopButtonView;
    /**
     * Visible only when the guided filter UI and map support are both on; the no-hit view sets it
     * INVISIBLE.
     */
    ImageView floatingMapButton;

    private BaseTitleBar titleBar;
    TabMenu tabMenu;
    View listHeaderDivider;
    View listHeaderLayout;
    TravelGuidedFilterListView guidedFilterListView;
    TravelRepresentativeFilterView representativeFilterView;
    /**
     * Assigned inside setupAboveFoldLayout and stays null if that method returned early, which is
     * why the no-hit show and hide methods check it before resizing the map area.
     */
    private ViewStub aboveFoldStub;
    /**
     * Points at the category link group view on category pages or the image view on search-result
     * pages; it stays null for map-type products, so updateCategoryLinkGroup and
     * updateTsrpHeaderImage do nothing for them.
     */
    private TravelListHeaderAble headerAble;
    /**
     * Header row fixed in the layout; it becomes headerView only when guided filters are off and
     * is hidden otherwise.
     */
    TravelListHeaderView fixedHeaderView;
    /**
     * Written by dataResult and the no-hit methods; while true, updateHeaderPosition pins the
     * title bar at y 0 instead of tracking the list.
     */
    private boolean noHitResultShown;
    /**
     * guidedFilterEnabled is fixed once in setupViews; mapFeatureSupported stays false until the
     * presenter calls setMapFeatureSupport.
     */
    private boolean guidedFilterEnabled, mapFeatureSupported;
    /**
     * Guards updateList so the divider decoration is added on the first call only, because each
     * addItemDecoration call stacks another divider.
     */
    private boolean dividerAdded;

    @Inject
    TitleBarBuilder titleBarBuilder;
    @Inject
    CommonGsonProvider gsonProvider;
    @Inject
    CoupangNetwork network;
    @Inject
    TabMenuHelper tabMenuHelper;
    @Inject
    TravelFragmentEventManager eventManager;
    @Inject
    FacebookLogger facebookLogger;

    /**
     * Receives the same scroll offset as the tab menu, so the cart tooltip moves with it.
     */
    @Inject
    CartTooltipWrapper cartTooltipWrapper;

    CoordinatorLayout coordinatorLayout;
    AppBarLayout appBarLayout;
    CollapsingToolbarLayout titleToolbarLayout;
    CollapsingToolbarLayout toolbarLayout;
    Toolbar toolbar;
    TravelListSearchWizard searchWizard;
    TravelSearchHeaderView searchHeaderView;
    TravelEmptyView emptyView;
    TravelNoResultView noResultView;
    DrawerLayout drawerLayout;
    View contentLayout;
    TravelDrawerFilterView drawerFilterView;

    /**
     * The header that receives sort, filter and count updates. In guided mode it is a view built
     * in setupListHeader and shown as the first list row; otherwise it is fixedHeaderView. It is
     * null until setupViews runs, so every updater checks it.
     */
    private TravelListHeaderView headerView;
    /**
     * Handles list item events passed on by clickItem.
     */
    private TravelDefaultRecyclerViewEventHandler recyclerEventHandler = new TravelDefaultRecyclerViewEventHandler();

    /**
     * The scheme handler module is fetched through getModule() each time a scheme has to be
     * opened.
     */
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    /**
     * Chooses one of three layouts for the collapsing area above the list: the map header when
     * TravelProductType.checkMapFeatureSupported holds for the product type, else the
     * category-page header when presenter.isTlpPage, else the search-result header. Only the map
     * layout gets a fixed height from a dimension resource. Any exception is logged and not
     * rethrown, so view creation continues without that header.
     */
    private void setupAboveFoldLayout(View rootView) {
        if (presenter == null) {
            return;
        }

        try {
            // 지도가 지원되는 타입일 경우 맵형 layout을 load, 그 외의 경우는 전통적 패턴으로
            aboveFoldStub = rootView.findViewById(R.id.above_fold_layout_stub);
            if (TravelProductType.checkMapFeatureSupported(presenter.getProductType5())) {
                WidgetUtil.setLayoutHeight(aboveFoldStub
                        , (int) getResources().getDimension(R.dimen.travel_list_page_above_fold_layout_type_map_normal_height));
                aboveFoldStub.setLayoutResource(R.layout.travel_list_page_collapsing_header_type_map);
                aboveFoldStub.inflate();
            } else if (presenter.isTlpPage()) {
                aboveFoldStub.setLayoutResource(R.layout.travel_list_page_collapsing_header_type_common_tlp);
                aboveFoldStub.inflate();

                // Looked up from rootView after inflate, because the view only exists once the
                // chosen layout has replaced the stub.
                headerAble = rootView.findViewById(R.id.category_link_group_view);
            } else {
                aboveFoldStub.setLayoutResource(R.layout.travel_list_page_collapsing_header_type_common_tsrp);
                aboveFoldStub.inflate();

                headerAble = rootView.findViewById(R.id.tsrp_image_view);
            }
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);
        }
    }

    /**
     * Toggles the compact toolbar from the collapse offset: it shows once the collapsing toolbar
     * layout's height plus the (negative) offset fits within the toolbar's height. Example: layout
     * 200 px, toolbar 56 px; offset -160 gives 40 ≤ 56, so it is visible; offset -100 gives 100 >
     * 56, so it is gone. The top button and floating map button follow the same flag.
     */
    private void bindAppBarOffsetListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                final boolean visible = toolbarLayout.getHeight() + verticalOffset <= toolbar.getHeight();
                WidgetUtil.setVisibleOrGone(toolbar, visible);

                // INVISIBLE is what showNoHitResultView sets on the top button; while it holds,
                // scrolling leaves both buttons alone until hideNoHitResultView sets the button
                // VISIBLE again.
                if (topButton.getVisibility() != View.INVISIBLE) {
                    WidgetUtil.setVisibleOrGone(topButton, visible);
                    WidgetUtil.setVisibleOrGone(floatingMapButton, visible && isGuidedFilterEnabled() && isMapFeatureSupported());
                }
                // Only the guided layout ties the divider to the toolbar; in the other mode
                // setupFilterViews keeps the divider visible all the time.
                if (isGuidedFilterEnabled()) {
                    WidgetUtil.setVisibleOrGone(listHeaderDivider, visible);
                }
            }
        });
    }

    /**
     * Switches between the two filter UIs by guidedFilterEnabled: the guided filter list, with the
     * floating map button when maps are supported, or the fixed header plus the representative
     * filter. It must run after guidedFilterEnabled is set. In the non-guided branch it also
     * assigns headerView; the guided branch leaves that to setupListHeader.
     */
    private void setupFilterViews() {
        WidgetUtil.setVisibleOrGone(guidedFilterListView, guidedFilterEnabled);
        WidgetUtil.setVisibleOrGone(floatingMapButton, guidedFilterEnabled && mapFeatureSupported);
        WidgetUtil.setVisibleOrGone(fixedHeaderView, !guidedFilterEnabled);
        WidgetUtil.setVisibleOrGone(representativeFilterView, !guidedFilterEnabled);

        if (guidedFilterEnabled) {
            // Forwards the tapped position of a guided filter chip to the presenter.
            guidedFilterListView.setOnItemClickListener(new OnCommonClickListener<Integer>() {
                @Override
                public void onClick(Integer position) {
                    if (presenter != null) {
                        presenter.onGuidedFilterClick(position);
                    }
                }
            });
        } else {
            headerView = fixedHeaderView;
            headerView.setOnClickEventListener(createHeaderClickListener());
            WidgetUtil.setVisibleOrGone(listHeaderDivider, true);
            // Forwards the tapped index in the representative filter to the presenter.
            representativeFilterView.setOnItemClickListener(new OnCommonClickListener<Integer>() {
                @Override
                public void onClick(Integer index) {
                    if (presenter != null) {
                        presenter.onFilterValueClick(index);
                    }
                }
            });
        }
    }

    /**
     * Wires the side drawer's filter panel: clear resets every filter, a group toggle is only
     * logged, and an item tap passes the group and item positions to the presenter.
     */
    private void setupDrawerFilterListener() {
        drawerFilterView.setOnFilterViewClickListener(new TravelDrawerFilterView.OnFilterViewClickListener() {
            @Override
            public void onClearClick(List items) {
                if (presenter != null) {
                    presenter.onFilterReset();
                }
            }

            @Override
            public void onFilterGroupClick(List items, int filterGroupPosition, boolean isExpanded) {
                if (presenter != null) {
                    presenter.logFilterToggle(items, filterGroupPosition, isExpanded);
                }
            }

            @Override
            public void onFilterItemClick(List items, int filterGroupPosition, int filterItemPosition) {
                if (presenter != null) {
                    presenter.onFilterItemClick(items, filterGroupPosition, filterItemPosition);
                }
            }
        });
    }

    /**
     * Sends taps on the collapsed search header (guest count, keyword, dates) to the presenter's
     * "top" handlers, which are kept apart from the search wizard's handlers.
     */
    private void setupSearchHeaderListener() {
        searchHeaderView.setOnClickEventListener(new TravelSearchHeaderView.OnClickEventListener() {
            @Override
            public void onClickCustomerCount() {
                if (presenter != null) {
                    presenter.onTopPersonClick();
                }
            }

            @Override
            public void onClickSearch() {
                if (presenter != null) {
                    presenter.onTopKeywordClick();
                }
            }

            @Override
            public void onClickStartEndDate() {
                if (presenter != null) {
                    presenter.onTopDateClick();
                }
            }
        });
    }

    /**
     * Builds the white back-and-title bar, switches the status bar to white, and binds the tab
     * menu as CATEGORY2 on category pages or SEARCH on result pages. The title comes from the
     * intent through resolveTitle. The search button listener is attached only when both the title
     * bar and its search button exist.
     */
    private void setupTitleBar(View rootView) {
        if (presenter == null) {
            return;
        }

        titleBar = titleBarBuilder.build(getActivity(), TitleBarStyle.WHITE_GNB_BACK_TITLE, rootView);

        NewGnbUtils.setWhiteStatusBar(getActivity());
        tabMenu.setParentScreen(getResources().getString(R.string.travel_list_page_title));
        tabMenuHelper.bindData(tabMenu, presenter.isTlpPage() ? TabType.CATEGORY2 : TabType.SEARCH);

        mapTopButtonView.setBottomMargin((int) getResources().getDimension(R.dimen.travel_list_page_gnb_bottom_margin));

        if (titleBar != null) {
            titleBar.setTitle(resolveTitle());

            if (titleBar.getButtonSearch() != null) {
                ClickHookDispatcher.setOnClickListener(titleBar.getButtonSearch(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (presenter != null) {
                            presenter.onSearchButtonClick(v);
                        }
                    }
                });
            }
        }
    }

    /**
     * Installs TitleBarActionBehavior on the content layout. As a ScrollingViewBehavior it depends
     * on the AppBarLayout, so CoordinatorLayout calls its onDependentViewChanged whenever the app
     * bar moves.
     */
    private void setupAppBarBehavior() {
        final CoordinatorLayout.LayoutParams contentLayoutLayoutParams = (CoordinatorLayout.LayoutParams) contentLayout.getLayoutParams();
        contentLayoutLayoutParams.setBehavior(new TravelListPageFragment.TitleBarActionBehavior());
    }

    /**
     * In guided mode the header is created in code with match-parent width and hidden, then handed
     * to the list container as the header row holder. It is revealed later by showListHeader.
     */
    private void setupListHeader() {
        if (guidedFilterEnabled) {
            headerView = new TravelListHeaderView(getContext());
            headerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            headerView.setOnClickEventListener(createHeaderClickListener());
            WidgetUtil.setVisibleOrGone(headerView, false);
            recyclerContainer.setListHeaderHandler(new TravelViewHolderHandler() {
                @Override
                public void setOnAdapterEventListener(OnTravelAdapterEventListener listener) {
                }

                @Override
                public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
                }

                @Override
                public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
                    // Hides the fixed header at the moment the list header row is created, so only
                    // one header is on screen.
                    WidgetUtil.setVisibleOrGone(fixedHeaderView, false);
                    return new ListHeaderViewHolder(getHeaderView());
                }

                class ListHeaderViewHolder extends RecyclerView.ViewHolder {
                    ListHeaderViewHolder(TravelListHeaderView itemView) {
                        super(itemView);
                    }
                }
            });
        }
    }

    /**
     * Connects the list to the presenter: near-end scrolling requests the next page, rows get
     * padding, item events are forwarded, and each layout pass refreshes the header map. The
     * layout manager is cast to LinearLayoutManager, so the container must use one.
     */
    private void setupRecyclerView() {
        if (presenter == null) {
            return;
        }

        recyclerContainer.setRecyclerViewScrollListener(new TravelRecyclerViewScrollListener((LinearLayoutManager) recyclerContainer.getLayoutManager(),
                new TravelRecyclerViewScrollEventListener() {
                    @Override
                    public void loadNext() {
                        if (presenter != null) {
                            presenter.loadNextPage();
                        }
                    }

                    @Override
                    public void selected(int position) {
                    }
                }));

        // Runs after setupFilterViews in setupViews, so headerView is set in either mode before
        // the listeners below exist.
        setupListHeader();

        recyclerContainer.setItemDecoratorEventListener(new TravelRecyclerViewManager.ItemDecoratorEventListener() {
            // The 15 dp padding is converted to pixels once, when the decorator listener is
            // created.
            private final int padding = Dp.convertToPixels(getContext(), 15);

            @Override
            public void itemDecorator(RecyclerView.ViewHolder viewHolder, int position) {
                // Each decorated position is reported before the null checks below, so positions
                // count even when the view holder is missing.
                if (presenter != null) {
                    presenter.updateMaxRankPosition(position);
                }

                if (viewHolder == null || viewHolder.itemView == null) {
                    return;
                }

                // Image banner rows get zero padding and run edge to edge; every other row type
                // gets 15 dp on all four sides.
                final int targetPadding = TravelListItemType.findByType(recyclerContainer.getAdapter().getItemViewType(position)) == TravelListItemType.IMAGE_BANNER ? 0 : padding;
                viewHolder.itemView.setPadding(targetPadding, targetPadding, targetPadding, targetPadding);
            }
        });

        recyclerContainer.setOnAdapterEventListener(new OnTravelAdapterEventListener() {
            @Override
            public void onAdapterEvent(ListItemEntity.ItemEvent event, View view, TravelListItemWrapper wrapper, int position, Object obj) {
                if (presenter == null) {
                    return;
                }

                // A carousel page change is reported as a page selection and then also goes to
                // onItemClick, like every other item event.
                if (view instanceof TravelCarouselPagerView
                        && event == ListItemEntity.ItemEvent.PAGE_SELECTED) {
                    presenter.onCarouselPageSelected(position);
                }

                presenter.onItemClick(event, view, wrapper);
            }
        });

        // A global layout callback fires on every layout pass of the container, so the header map
        // is enabled and refreshed again after each relayout.
        recyclerContainer.setOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (presenter != null) {
                    presenter.setHeaderMapEnabled(true);
                    presenter.updateMapIfNeeded();
                }
            }
        });
        // The list container logs latency through the same logger the presenter created, so both
        // report into one measurement.
        recyclerContainer.setLatencyLogger(presenter.getLatencyLogger());
    }

    /**
     * Runs the setup steps in a fixed order. guidedFilterEnabled must be set first because
     * setupFilterViews and setupListHeader branch on it, and setupFilterViews must come before
     * setupRecyclerView so headerView is chosen before the list uses it. The empty view starts its
     * loading state here, and dataResult ends it.
     */
    private void setupViews() {
        guidedFilterEnabled = TravelABTest.isFeatureDisabled();
        setupTitleBar(getView());
        bindAppBarOffsetListener();
        setupSearchHeaderListener();
        setupAppBarBehavior();
        setupDrawerFilterListener();
        setupFilterViews();
        setupRecyclerView();
        emptyView.startLoading(this);
        setupDrawer();
    }

    /**
     * Treats the boundary as empty when it or either corner is null, when any coordinate is null,
     * or when all four coordinates are 0. Since && binds tighter than ||, the zero test needs
     * every value to be 0: topLeft (0,0) with bottomRight (0,1) is not empty.
     */
    private boolean isEmptyMapBoundary(TravelMapBoundaryVO data) {
        return data == null
                || data.getTopLeft() == null
                || data.getBottomRight() == null
                || data.getTopLeft().getLatitude() == null
                || data.getTopLeft().getLongitude() == null
                || data.getBottomRight().getLatitude() == null
                || data.getBottomRight().getLongitude() == null
                || data.getTopLeft().getLatitude() == 0
                && data.getTopLeft().getLongitude() == 0
                && data.getBottomRight().getLatitude() == 0
                && data.getBottomRight().getLongitude() == 0;
    }

    /**
     * Method-reference target for the guided filter count view; the view argument is not used.
     */
    private void onGuidedFilterCountClick(View view) {
        dispatchGuidedFilterClick();
    }

    private void onLinkButtonClick(View view) {
        dispatchLinkClick();
    }

    private void onTopButtonClick(View view) {
        dispatchTopButtonClick();
    }

    private void onFloatingMapClick(View view) {
        dispatchFloatingMapClick();
    }

    public static TravelListPageFragment newInstance() {
        return new TravelListPageFragment();
    }

    /**
     * Passes the guided list's current selection state so the presenter can toggle the result
     * filter.
     */
    private void dispatchGuidedFilterClick() {
        if (presenter != null) {
            presenter.onResultFilterClick(guidedFilterListView.isFilterSelected());
        }
    }

    private void dispatchLinkClick() {
        if (presenter != null) {
            presenter.onNoResultUniversalSearch();
        }
    }

    /**
     * Needs headerView because the map button's current state is read from the header before the
     * presenter toggles the map.
     */
    private void dispatchFloatingMapClick() {
        if (presenter != null && headerView != null) {
            presenter.onFloatingMapClick(headerView.isMapButtonEnabled());
        }
    }

    private void dispatchTopButtonClick() {
        if (presenter != null) {
            presenter.onMoveTopClick();
        }
    }

    private boolean isMapFeatureSupported() {
        return mapFeatureSupported;
    }

    private boolean isGuidedFilterEnabled() {
        return guidedFilterEnabled;
    }

    private TravelListHeaderView getHeaderView() {
        return headerView;
    }

    private boolean hasNoHitResult() {
        return noHitResultShown;
    }

    /**
     * Draws the divider drawable between rows in the vertical direction. Without a context, or if
     * the drawable does not load, nothing is added.
     */
    private void addDividerDecoration(TravelRecyclerViewContainer recyclerView) {
        if (getContext() == null) {
            return;
        }

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.travel_list_page_divider);
        if (drawable != null) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(drawable);
            recyclerView.addItemDecoration(dividerItemDecoration);
        }
    }

    private BaseTitleBar getTitleBar() {
        return titleBar;
    }

    /**
     * One listener object is shared by both header kinds, so filter, map-icon and sort taps reach
     * the same presenter calls whichever header is active.
     */
    private TravelListHeaderView.OnClickEventListener createHeaderClickListener() {
        return new TravelListHeaderView.OnClickEventListener() {
            @Override
            public void onClickFilterLayout(boolean isClicked) {
                if (presenter != null) {
                    presenter.onResultFilterClick(isClicked);
                }
            }

            @Override
            public void onClickMapIcon(boolean isClicked) {
                if (presenter != null) {
                    presenter.onResultTopMapClick(isClicked);
                }
            }

            @Override
            public void onClickSortText(boolean isClicked) {
                if (presenter != null) {
                    presenter.onSortClick(isClicked);
                }
            }
        };
    }

    /**
     * Moves the title bar so it slides away as the list rises under it, and shifts the tab menu,
     * cart tooltip and map top button by a matching share of their own height.
     */
    private class TitleBarActionBehavior extends AppBarLayout.ScrollingViewBehavior {
        private void scrollTabMenuByOffset(int totalHeight, int currentOffset) {
            final int tabMenuHeight = tabMenu.getHeight();
            // A height of 0 means the tab menu is not measured yet, so there is nothing to scroll.
            if (tabMenuHeight == 0) {
                return;
            }

            // Integer arithmetic, truncating toward zero. Example: totalHeight 56 and
            // currentOffset -18 give -1800/56 = -32, so offsetPercent 32; with a 50 px tab menu
            // the scroll is -(50*32/100) = -16.
            final int offsetPercent = Math.abs(currentOffset * 100 / totalHeight);
            final int tabMenuScrollOffset = -(tabMenuHeight * offsetPercent / 100);

            tabMenu.scrollTo(0, tabMenuScrollOffset);
            cartTooltipWrapper.onTabMenuScrolled(tabMenuScrollOffset);
            mapTopButtonView.scrollTo(0, tabMenuScrollOffset);
        }

        /**
         * Computes the title bar's y from the list's on-screen top. Example: status bar 24, title
         * 56, toolbar 48 and header layout 40 give a target bottom of 168; a list top of 150 sets
         * y to -18, so the title bar rises 18 px, and the tab menu follows by the percentage from
         * scrollTabMenuByOffset.
         */
        private void updateHeaderPosition() {
            if (hasNoHitResult()) {
                getTitleBar().setY(0);
                return;
            }

            int[] location = new int[2];
            recyclerContainer.getLocationOnScreen(location);

            int recyclerTop = location[1];
            int statusBarHeight = WidgetUtil.getStatusBarHeight(getContext());

            int titleHeight = getTitleBar().getHeight();
            int headerTargetBottom = statusBarHeight + titleHeight + toolbar.getHeight() + listHeaderLayout.getHeight();

            int y = 0;

            // The offset is applied only while the list top is above the target bottom; otherwise
            // y stays 0 and the title bar sits in its normal place.
            if (recyclerTop < headerTargetBottom) {
                y = recyclerTop - headerTargetBottom;
            }

            getTitleBar().setY(y);

            // Skipped while the title bar is unmeasured, because scrollTabMenuByOffset divides by
            // this height and a zero would throw an ArithmeticException.
            if (titleHeight > 0) {
                scrollTabMenuByOffset(titleHeight, y);
            }
        }

        @Override
        public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
            // The base behavior lays the child out first, then the header is adjusted to the new
            // position; the base result is still returned so the coordinator knows whether the
            // child moved.
            final boolean isChange = super.onDependentViewChanged(parent, child, dependency);
            updateHeaderPosition();
            return isChange;
        }
    }

    /**
     * Keeps the filter drawer shut to swipe gestures and opens it only through showFilterDrawer.
     * DrawerLayout still honors openDrawer while locked. Once it is open the lock is lifted so the
     * user can swipe it closed, and it is locked again on close.
     */
    private void setupDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setScrimColor(WidgetUtil.getColorCompat(getResources(), com.telvilia.mobile.commonui.R.color.drawer_dimmer_background));
        drawerLayout.setDrawerShadow(com.telvilia.mobile.commonui.R.drawable.drawer_shadow, Gravity.END);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    /**
     * Reads the serialized list-page data from the hosting activity's intent extras and copies the
     * tracking contribution ids onto its log data. Any exception is logged, and the finally block
     * substitutes TravelListPageIntentData.create() whenever no data was obtained, so the result
     * is never null.
     */
    private TravelListPageIntentData loadIntentData() {
        TravelListPageIntentData result = null;
        try {
            if (getActivity() != null) {
                result = TravelBundleWrapper.with(getActivity().getIntent().getExtras()).getSerializable(TravelListPageIntentData.class);
                ContributionVO contributionVO = getActivity().getIntent().getParcelableExtra("tracking_contribution");
                TravelLogDataInfo logData = result.getLogDataInfo();
                // Both ids are copied only when the contribution extra and the log data are both
                // present.
                if (contributionVO != null && logData != null) {
                    logData.setTrAid(contributionVO.getTrAid());
                    logData.setTrCid(contributionVO.getTrCid());
                }
            }
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);
        } finally {
            if (result == null) {
                result = TravelListPageIntentData.create();
            }
        }
        return result;
    }

    /**
     * Reads the intent again for the search condition's title. A missing intent payload, an empty
     * title or any exception falls back to the default list page title string.
     */
    private String resolveTitle() {
        String title = null;
        try {
            TravelListPageIntentData intentData = getActivity() == null ? new TravelListPageIntentData()
                    : TravelBundleWrapper.with(getActivity().getIntent().getExtras()).getSerializable(TravelListPageIntentData.class);
            if (intentData == null) {
                return getString(R.string.travel_list_page_title);
            }

            title = intentData.getTravelSearchCondition().getTitle();
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);
        }

        return StringUtil.isEmpty(title) ? getString(R.string.travel_list_page_title) : title;
    }

    /**
     * Adds the header map as a child fragment only while this fragment is attached and the
     * activity is not finishing. commitAllowingStateLoss avoids the exception a plain commit
     * throws after state is saved. The presenter is then marked as waiting for the map, which
     * later reports "onMapReady" through onFragmentEvent.
     */
    @Override
    public void activateHeaderMapFragment() {
        if (presenter == null) {
            return;
        }

        try {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            if (isAdded()) {
                TravelListHeaderMapFragment mapFragment = TravelListHeaderMapFragment.newInstance();
                getChildFragmentManager().beginTransaction()
                        .add(R.id.fragment_header_map_container, mapFragment)
                        .commitAllowingStateLoss();

                presenter.markMapPending();
            }
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);
        }
    }

    @Override
    public void clickButtonSearch(View view) {
        titleBar.onSearchClick(view);
    }

    /**
     * List item events are handed to the shared event handler with the hosting activity and the
     * presenter's status and log data.
     */
    @Override
    public void clickItem(ListItemEntity.ItemEvent event, View view, TravelListItemWrapper wrapper, AvailabilityStatusData statusData, TravelLogDataInfo logData) {
        recyclerEventHandler.handleEvent(getActivity(), event, wrapper, null, statusData, logData);
    }

    /**
     * Shows the list area only when there are results, records the no-hit state for header
     * positioning, and ends the empty view's loading state and any drawer loading indicator.
     */
    @Override
    public void dataResult(boolean hasResult) {
        emptyView.onDataResult(hasResult);
        coordinatorLayout.setVisibility(hasResult ? View.VISIBLE : View.GONE);
        noHitResultShown = !hasResult;
        drawerFilterView.setLoadingLayoutVisibility(false);
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so the group named by
     * filterKey expands on that thread after delay milliseconds.
     */
    @Override
    public void expandFilterGroup(String filterKey, long delay) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                drawerFilterView.expandGroup(filterKey);
            }
        }, delay);
    }

    @Override
    protected TravelFragmentEventManager getFragmentEventManager() {
        return eventManager;
    }

    @Override
    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * The above-fold stub is inflated before super.initView and the lookups below, so views from
     * the chosen header layout are already in the hierarchy when they are searched for. Every
     * field here is bound before onActivityCreated runs setupViews.
     */
    @Override
    protected void initView(View rootView) {
        setupAboveFoldLayout(rootView);

        super.initView(rootView);

        coordinatorLayout = rootView.findViewById(R.id.coordinator_layout);

        appBarLayout = rootView.findViewById(R.id.app_bar_layout);
        titleToolbarLayout = rootView.findViewById(R.id.title_toolbar_layout);
        toolbarLayout = rootView.findViewById(R.id.toolbar_layout);
        toolbar = rootView.findViewById(R.id.toolbar);

        searchWizard = rootView.findViewById(R.id.search_wizard_view);
        searchHeaderView = rootView.findViewById(R.id.travel_search_header_view);

        emptyView = rootView.findViewById(R.id.layout_travel_empty);
        noResultView = rootView.findViewById(R.id.layout_travel_no_result);

        drawerLayout = rootView.findViewById(R.id.lock_drawer_layout);
        listHeaderLayout = rootView.findViewById(R.id.list_header_layout);
        guidedFilterListView = rootView.findViewById(R.id.guided_filter_list);
        representativeFilterView = rootView.findViewById(R.id.representative_filter);
        fixedHeaderView = rootView.findViewById(R.id.list_header_view);
        listHeaderDivider = rootView.findViewById(R.id.list_header_divider);
        contentLayout = rootView.findViewById(R.id.content_layout);
        drawerFilterView = rootView.findViewById(R.id.travel_drawer_filter_view);

        topButton = rootView.findViewById(R.id.top_button);
        recyclerContainer = rootView.findViewById(R.id.travel_recycler_view);
        floatingMapButton = rootView.findViewById(R.id.floating_map_button);
        mapTopButtonView = rootView.findViewById(R.id.map_top_button_view);
        tabMenu = rootView.findViewById(R.id.tab_menu);

        // The guided filter count view and the link button are optional in the layout, so their
        // listeners are attached only when the view is found.
        View view = rootView.findViewById(R.id.guided_filter_count_view);
        if (view != null) {
            ClickHookDispatcher.setOnClickListener(view, this::onGuidedFilterCountClick);
        }

        view = rootView.findViewById(R.id.link_button);
        if (view != null) {
            ClickHookDispatcher.setOnClickListener(view, this::onLinkButtonClick);
        }

        ClickHookDispatcher.setOnClickListener(topButton, this::onTopButtonClick);
        ClickHookDispatcher.setOnClickListener(floatingMapButton, this::onFloatingMapClick);
    }

    /**
     * Accepts only events addressed to this class, sent by TravelListHeaderMapFragment and
     * carrying a non-empty reason. Map clicks and marker clicks both open the map through the
     * presenter, and "onMapReady" triggers a map refresh; any other reason is ignored.
     */
    @Override
    protected void onFragmentEvent(TravelFragmentEvent fragmentEvent) {
        super.onFragmentEvent(fragmentEvent);

        if (fragmentEvent == null || fragmentEvent.isForOtherContext(getActivity())) {
            return;
        }

        final TravelBundleWrapper bundleWrapper = TravelBundleWrapper.with(fragmentEvent.getBundle());
        if (!bundleWrapper.isTo(getClass())
                || StringUtil.isEmpty(bundleWrapper.getReason())
                || !bundleWrapper.isFrom(TravelListHeaderMapFragment.class)) {
            return;
        }

        final String event = bundleWrapper.getReason();
        switch (event) {
            case "onMapClick":
            case "onMarkerClick":
                if (presenter != null) {
                    presenter.onMapClickFromHeader();
                }

                break;
            case "onMapReady":
                if (presenter != null) {
                    presenter.updateMapIfNeeded();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void hideCustomerLayout() {
        searchWizard.hideCustomerLayout();
    }

    /**
     * Undoes showNoHitResultView: the buttons come back (the floating map button only in guided
     * mode with map support), the no-result view hides, and both headers reset.
     */
    @Override
    public void hideNoHitResultView(boolean noError) {
        noHitResultShown = false;

        topButton.setVisibility(View.VISIBLE);
        WidgetUtil.setVisibleOrGone(floatingMapButton, guidedFilterEnabled && mapFeatureSupported);
        noResultView.setVisibility(View.GONE);
        if (headerView != null) {
            headerView.resetView();
        }
        guidedFilterListView.resetView();

        if (aboveFoldStub != null) {
            // 지도 형 서비스 지원일 경우, 지도 영역 확장
            if (presenter != null && TravelProductType.checkMapFeatureSupported(presenter.getProductType5())) {
                // Restores the map area to its normal height and tells the header map fragment to
                // show again.
                WidgetUtil.setLayoutHeight(aboveFoldStub
                        , (int) getResources().getDimension(R.dimen.travel_list_page_above_fold_layout_type_map_normal_height));
                sendToEvent(TravelBundleWrapper.from(getClass()).to(TravelListHeaderMapFragment.class)
                        .setReason("VISIBLE"));
            }
        }
    }

    /**
     * Empty schemes are ignored here; parseToSchemeHandler passes any scheme straight to the
     * handler.
     */
    @Override
    public void moveFromScheme(String scheme) {
        if (StringUtil.isEmpty(scheme)) {
            return;
        }

        schemeHandlerLazy.getModule().handleUrl(getContext(), scheme);
    }

    /**
     * Ends any nested scroll in progress on the app bar first, then expands the app bar with
     * animation and jumps the list to its first row.
     */
    @Override
    public void moveScrollToTop() {
        coordinatorLayout.onStopNestedScroll(appBarLayout, 0);
        appBarLayout.setExpanded(true, true);
        recyclerContainer.scrollToPosition(0);
    }

    /**
     * Opens the full map screen with the presenter's map boundary, the given search condition and
     * status data, and a relabeled log data object. The screen is started for request 600, whose
     * updated condition onActivityResult applies.
     */
    @Override
    public void moveToMap(TravelSearchCondition condition, AvailabilityStatusData statusData) {
        if (presenter == null) {
            return;
        }

        TravelLogDataInfo logData = TravelLogDataInfo.copy(presenter.getLogDataInfo());
        // A label of "tlp" becomes "tlp_map"; any other label, null included, becomes "tsrp_map".
        // The label is set on the object returned by TravelLogDataInfo.copy.
        logData.setLogLabel(StringUtil.isEqual(logData.getLogLabel(), "tlp") ? "tlp_map" : "tsrp_map");

        TravelListPageMapRemoteIntentBuilder.createBuilder()
                .setMapBoundary(presenter.getMapBoundary2())
                .setSearchCondition(condition)
                .setAvailabilityStatusData(statusData)
                .setLogDataInfo(logData)
                .startForResult(getActivity(), 600);
    }

    /**
     * Despite the name, this empties the list container rather than redrawing the current items.
     */
    @Override
    public void notifyDataSetChanged() {
        recyclerContainer.clearItems();
    }

    /**
     * Listeners are wired here, after onCreateView has bound every view field.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupViews();

    }

    /**
     * Handles only RESULT_OK. Request 100 applies a picked search keyword, 400 a calendar
     * selection, and 300 both the dates and the guest counts. Request 600 applies the map screen's
     * condition, but only when it is marked updated.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (presenter == null) {
            return;
        }

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                final TravelChannelKeywordCategory category = (TravelChannelKeywordCategory) data.getSerializableExtra("SELECTED_RESULT");
                presenter.applyAutoCompleteAndSearch(category.getItem(), category.getChannel());
            } else if (requestCode == 400) {
                final CalendarSelectSource source = (CalendarSelectSource) data.getSerializableExtra("calendar_select_intent_data");
                presenter.applyCalendarSelection(source);
            } else if (requestCode == 300) {
                final CalendarSelectSource source = (CalendarSelectSource) data.getSerializableExtra("calendar_select_intent_data");
                final AdultChildData adultChildData = (AdultChildData) data.getSerializableExtra("adult_child_select_intent_data");
                presenter.applySelectionAndRefresh(source, adultChildData);
            } else if (requestCode == 600) {
                final TravelListUpdateCondition condition = (TravelListUpdateCondition) data.getSerializableExtra("UPDATE_CONDITION");
                if (condition != null && condition.isUpdated()) {
                    presenter.applyUpdateCondition(condition);
                }
            }
        }
    }

    /**
     * The presenter is told about every back press, including one the open filter drawer consumes
     * by closing.
     */
    @Override
    public boolean onBackPressed() {
        if (presenter != null) {
            presenter.onBackPressed();
        }

        if (drawerLayout.isDrawerOpen(drawerFilterView)) {
            drawerLayout.closeDrawer(Gravity.END);
            return true;
        }

        return super.onBackPressed();
    }

    /**
     * Latency and time-to-interactive tracking start at creation, before any view exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (presenter != null) {
            presenter.initLatencyAndTti();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        final View rootView = inflater.inflate(R.layout.fragment_travel_list_page, container, false);

        initView(rootView);

        return rootView;
    }

    /**
     * Impressions are logged on pause only while the fragment is still attached.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (presenter != null && isAdded()) {
            presenter.logImpression();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (presenter != null) {
            presenter.onActivityResume();
            presenter.showCursorIfNeeded();
        }
    }

    /**
     * The presenter is notified before the base class stops.
     */
    @Override
    public void onStop() {
        if (presenter != null) {
            presenter.onActivityStop();
        }

        super.onStop();
    }

    @Override
    public void parseToSchemeHandler(String scheme) {
        schemeHandlerLazy.getModule().handleUrl(getContext(), scheme);
    }

    @Override
    public void retry() {
        if (presenter != null) {
            presenter.reloadListData();
        }
    }

    /**
     * Clearing support also hides the header's filter count; the stored flag later gates the
     * floating map button.
     */
    @Override
    public void setMapFeatureSupport(boolean isSupport) {
        mapFeatureSupported = isSupport;
        if (!isSupport && headerView != null) {
            headerView.hideFilterCount();
        }
    }

    /**
     * The dialog targets this fragment with code 300, so its chosen dates and guest counts come
     * back through onActivityResult.
     */
    @Override
    public void showAdultChildDialog(CalendarSelectSource source, AdultChildData adultChildData) {
        final AdultChildSelectDialogAccommodationFragment dialogFragment = AdultChildSelectDialogAccommodationFragment.newInstanceWithData(source, adultChildData);
        dialogFragment.setTargetFragment(this, 300);
        TravelDialogFragmentUtil.showDialog(this, dialogFragment);
    }

    /**
     * Rental cars use their own calendar dialog, switched to single type and shown at once with
     * showDialogNow; other products use the standard calendar. Both target code 400, so the
     * selection returns through onActivityResult.
     */
    @Override
    public void showCalendarDialog(CalendarSelectSource source, TravelProductType productType) {
        if (productType == TravelProductType.RENTAL_CAR) {
            source.setSingleType(true);
            final TravelCalendarRentalCarDialogFragment calendarSelectDialogFragment = TravelCalendarRentalCarDialogFragment.newInstance(source, productType, false, false);
            calendarSelectDialogFragment.setTargetFragment(this, 400);
            TravelDialogFragmentUtil.showDialogNow(this, calendarSelectDialogFragment);
        } else {
            final TravelCalendarSelectDialogFragment calendarSelectDialogFragment = TravelCalendarSelectDialogFragment.newInstance(source, productType, false, true);
            calendarSelectDialogFragment.setTargetFragment(this, 400);
            TravelDialogFragmentUtil.showDialog(this, calendarSelectDialogFragment);
        }
    }

    @Override
    public void showCursor() {
        searchWizard.showCursor();
    }

    /**
     * Builds a search condition from the passed values and opens the search input screen with
     * reason LIST for code 100; the chosen keyword category returns through onActivityResult.
     */
    @Override
    public void showDestinationSearch(String linkCode, String title, KeywordData keywordData, String productType, List types) {
        if (presenter == null) {
            return;
        }

        TravelSearchCondition condition = TravelSearchCondition.create()
                .setTitle(title)
                .setLinkCode(linkCode)
                .setKeywordData(keywordData)
                .setProductType(productType)
                .setProductDetailTypes(types);

        TravelListSearchInputRemoteIntentBuilder.createBuilder()
                .setSearchCondition(condition)
                .setLogDataInfo(presenter.getLogDataInfo())
                .setReason(TravelSearchInputReason.LIST)
                .prepare().startForResult(getActivity(), 100);
    }

    /**
     * The filter list is refreshed before the locked drawer is opened from the end side.
     */
    @Override
    public void showFilterDrawer() {
        drawerFilterView.refresh();
        drawerLayout.openDrawer(Gravity.END);
    }

    /**
     * The loading overlay is shown only while the drawer is open; dataResult hides it again.
     */
    @Override
    public void showFilterLoading() {
        if (drawerLayout.isDrawerOpen(drawerFilterView)) {
            drawerFilterView.setLoadingLayoutVisibility(true);
        }
    }

    @Override
    public void showListHeader() {
        WidgetUtil.setVisibleOrGone(listHeaderLayout, true);
        WidgetUtil.setVisibleOrGone(headerView, true);
    }

    /**
     * Replaces the list with the no-result message. The top and floating map buttons go INVISIBLE,
     * which is the state the app bar listener checks before touching them. The sort text and
     * guided list's no-result state depend on whether the presenter has filters applied.
     */
    @Override
    public void showNoHitResultView(boolean forbidden, TravelListNoResultMessageVO vo, boolean iconTypeWarning) {
        noHitResultShown = false;

        topButton.setVisibility(View.INVISIBLE);
        floatingMapButton.setVisibility(View.INVISIBLE);
        noResultView.setVisibility(View.VISIBLE);
        noResultView.setMessage(vo);

        // Uses 50 for a forbidden result and 110 otherwise, run through WidgetUtil.pxToDp before
        // being set as the top margin.
        final int topMarginDp = WidgetUtil.pxToDp(forbidden ? 50 : 110);
        WidgetUtil.setTopMargin(noResultView, topMarginDp);

        if (headerView != null) {
            headerView.setSortTextEnabled(presenter != null && presenter.hasAppliedFilters());
        }
        guidedFilterListView.showNoResult(presenter != null && presenter.hasAppliedFilters());

        if (aboveFoldStub != null) {
            // 지도 형 서비스 지원일 경우, 지도 영역 축소
            if (presenter != null && TravelProductType.checkMapFeatureSupported(presenter.getProductType5())) {
                WidgetUtil.setLayoutHeight(aboveFoldStub, ViewGroup.LayoutParams.WRAP_CONTENT);
                sendToEvent(TravelBundleWrapper.from(getClass()).to(TravelListHeaderMapFragment.class)
                        .setReason("INVISIBLE"));
            }
        }
    }

    /**
     * An empty or null region list opens no dialog.
     */
    @Override
    public void showRegionDialog(List dtoList) {
        if (CollectionUtil.isEmpty(dtoList)) {
            return;
        }

        searchWizard.showRentalCarRegionDialog(dtoList);
    }

    /**
     * Takes effect only when the header is a category link group, which happens with the
     * category-page layout. The click listener is set again on each update and forwards the tapped
     * scheme and its log data.
     */
    @Override
    public void updateCategoryLinkGroup(TravelCategoryLinkGroupVO vo) {
        if (vo == null) {
            return;
        }

        if (headerAble instanceof TravelListCategoryLinkGroupView) {
            TravelListCategoryLinkGroupView categoryLinkGroupView = (TravelListCategoryLinkGroupView) headerAble;
            categoryLinkGroupView.refreshViews(vo);
            categoryLinkGroupView.setOnClickCategoryLinkGroupListener(new TravelListCategoryLinkGroupView.OnClickCategoryLinkGroupListener() {
                @Override
                public void onClickScheme(String scheme, String logData) {
                    if (presenter != null) {
                        presenter.onCategoryLinkClick(scheme, logData);
                    }
                }
            });
        }
    }

    @Override
    public void updateCustomerCount(String customerCount) {
        searchWizard.updateCustomerCount(customerCount);
    }

    /**
     * Both search views get the same categories and keyword so the expanded wizard and the
     * collapsed header stay in step.
     */
    @Override
    public void updateDisplayCategoryCodes(List categories, String searchKeyword) {
        searchWizard.updateDisplayCategoryCodes(categories, searchKeyword);
        searchHeaderView.updateDisplayCategoryCodes(categories, searchKeyword);
    }

    @Override
    public void updateHeaderStartEndDateCustomerCount(String startEndDate, String customerCount) {
        searchHeaderView.updateStartEndDateCustomerCount(startEndDate, customerCount);
    }

    @Override
    public void updateList(List items) {
        if (!dividerAdded) {
            dividerAdded = true;
            addDividerDecoration(recyclerContainer);
        }

        recyclerContainer.setItems(items);
    }

    /**
     * Builds the product count line from three 14-size spans: the total label plus a space, the
     * count formatted by NumberUtil in bold, and the product-count label. It is shown only when a
     * header exists.
     */
    @Override
    public void updateListTotalCount(int totalCount) {
        List<TravelTextAttributeVO> list = new ArrayList<>();
        String textColor = getString(com.telvilia.mobile.commonui.R.color.black_333333);
        Integer textSize = 14;

        list.add(new TravelTextAttributeVO(getString(R.string.travel_total_text) + " ", textColor, false,
                textSize, ListUtil.singletonListOrEmpty(TravelSpannedAttributeType.SIZE_DIP.name())));
        list.add(new TravelTextAttributeVO(NumberUtil.formatNumber(totalCount), textColor, true,
                textSize, ListUtil.singletonListOrEmpty(TravelSpannedAttributeType.SIZE_DIP.name())));
        list.add(new TravelTextAttributeVO(getString(R.string.travel_count_of_product), textColor, false,
                textSize, ListUtil.singletonListOrEmpty(TravelSpannedAttributeType.SIZE_DIP.name())));

        if (headerView != null) {
            headerView.setProductCountText(TravelSpannedUtil.buildSpannableFromList(headerView.getContext(), list));
        }
    }

    /**
     * Does nothing for an empty boundary. Otherwise the items go to the header map fragment as a
     * serialized source with the DATA_UPDATED operation.
     */
    @Override
    public void updateMap(TravelMapBoundaryVO boundaryVO, List data) {
        if (isEmptyMapBoundary(boundaryVO)) {
            return;
        }

        final TravelListHeaderMapSource source = new TravelListHeaderMapSource();
        source.setItemList(data);
        sendToEvent(TravelBundleWrapper.from(getClass()).to(TravelListHeaderMapFragment.class)
                .setSerializable(source)
                .setOperation(TravelBundleWrapper.Operation.DATA_UPDATED));
    }

    @Override
    public void updatePagination(TravelPaginationVO vo) {
        recyclerContainer.updatePagination(vo);
    }

    /**
     * Rental car products keep their own search text, so only other product types get the new text
     * in both search views.
     */
    @Override
    public void updateSearchText(String searchText) {
        if (presenter != null && !presenter.getProductType5().isRentalCar()) {
            searchWizard.updateSearchText(searchText);
            searchHeaderView.setSearchText(searchText);
        }
    }

    /**
     * Gives the wizard a new listener for each product type. Rental car pick-up, drop-off and
     * region actions sit beside the keyword, date and guest actions, and a region tap passes false
     * to the presenter.
     */
    @Override
    public void updateSearchWizardViewType(TravelProductType type) {
        searchWizard.updateProductType(type, new TravelListSearchWizardView.OnClickEventListener() {
            @Override
            public void onClickCustomerCount() {
                if (presenter != null) {
                    presenter.onPersonClickSearch();
                }
            }

            @Override
            public void onClickDropOffDate() {
                if (presenter != null) {
                    presenter.onDropOffDateClick();
                }
            }

            @Override
            public void onClickPickUpDate() {
                if (presenter != null) {
                    presenter.onPickupDateClick();
                }
            }

            @Override
            public void onClickRegion() {
                if (presenter != null) {
                    presenter.onRegionClick(false);
                }
            }

            @Override
            public void onClickSearch() {
                if (presenter != null) {
                    presenter.onSearchKeywordClick();
                }
            }

            @Override
            public void onClickStartEndDate() {
                if (presenter != null) {
                    presenter.onSearchDateClick();
                }
            }

            @Override
            public void onRegionChanged(TravelRentalCarDisplayCodeVO dto) {
                if (presenter != null) {
                    presenter.applyRentalCarDisplayCode(dto);
                }
            }
        });
    }

    /**
     * The count goes to both the header and the guided filter list, since either may be on screen.
     */
    @Override
    public void updateSelectedFilterCount(int count) {
        if (headerView != null) {
            headerView.setFilterCount(count);
        }
        guidedFilterListView.setFilterCount(count);
    }

    @Override
    public void updateSortText(String sortText) {
        if (headerView != null) {
            headerView.setSortText(sortText);
        }
    }

    @Override
    public void updateStartEndDate(CalendarSelectSource source, String startDate, String endDate) {
        searchWizard.updateDateTimeText(source, startDate, endDate);
    }

    /**
     * After the top button layout updates, a visible button re-sends the tab menu's current scroll
     * to the cart tooltip so the tooltip matches a tab menu that is already scrolled.
     */
    @Override
    public void updateTopButton(boolean visible, int bottom) {
        TopButtonUtil.updateTopButton(mapTopButtonView, 24, visible, bottom);

        if (visible && tabMenu != null && tabMenu.getScrollY() != 0) {
            cartTooltipWrapper.onTabMenuScrolled(tabMenu.getScrollY());
        }
    }

    @Override
    public void updateTsrpHeaderImage(TravelTsrpHeaderImageVO data) {
        if (data == null) {
            return;
        }

        if (headerAble instanceof TravelListTsrpImageView) {
            ((TravelListTsrpImageView) headerAble).refreshViews(data);
        }
    }

    /**
     * Fills the drawer, guided list and representative filter, then sets visibility. In guided
     * mode the header's filter count shows only when there are no shortcut filters, and the guided
     * list shows only when there are. Without guided mode the count always shows, and the
     * representative filter shows when one is given.
     */
    @Override
    public void updateViewByFilter(List primaryFilters, List shortcutFilters, TravelSearchFilter representationFilter) {
        drawerFilterView.setFilterList(primaryFilters);
        guidedFilterListView.setItemList(shortcutFilters);
        representativeFilterView.setItem(representationFilter);

        final boolean isEmptyFilters = CollectionUtil.isEmpty(shortcutFilters);
        if (headerView != null) {
            headerView.setFilterCountVisible(!isGuidedFilterEnabled() || isEmptyFilters);
        }
        WidgetUtil.setVisibleOrGone(guidedFilterListView, isGuidedFilterEnabled() && !isEmptyFilters);
        WidgetUtil.setVisibleOrGone(representativeFilterView, !isGuidedFilterEnabled() && representationFilter != null);
    }

    /**
     * Builds the presenter from the intent data after filling in availability status, with a
     * data-load interactor built from the injected network, the device user and the gson provider,
     * plus a latency logger named by the log label.
     */
    @Override
    public TravelListPagePresenter createPresenter() {
        final TravelListPageIntentData intentData = loadIntentData();
        final AvailabilityStatusHolder statusHolder = AvailabilityStatusHolder.create();
        AvailabilityStatusData availabilityStatusData = intentData.getStatusData();
        // Missing or empty status data is filled in: an empty status for rental cars, otherwise
        // the status AvailabilityStatusHolder returns for the product type.
        if (intentData.getTravelSearchCondition() != null && (availabilityStatusData == null || availabilityStatusData.isEmpty())) {
            TravelProductType type = TravelProductType.findType(intentData.getTravelSearchCondition().getProductType());
            if (type.isRentalCar()) {
                intentData.setStatusData(AvailabilityStatusData.empty());
            } else {
                intentData.setStatusData(statusHolder.getAvailabilityStatus(TravelProductType.findType(intentData.getTravelSearchCondition().getProductType())));
            }
        }

        // Checks the status data the intent originally carried, not the one filled in above. When
        // its start date is not before today, the status is replaced by the one parsed from the
        // TRAVEL_AVAILABILITY_STATUS preference.
        if (availabilityStatusData != null && availabilityStatusData.getStartDate() != null) {
            if (TravelDateUtil.isDateNotBeforeToday(availabilityStatusData.getStartDate(), false)) {
                final String jsonStr = TravelSharedPref.getStringPref("TRAVEL_AVAILABILITY_STATUS");
                intentData.setStatusData(AvailabilityStatusData.fromJson(jsonStr));
            }
        }

        boolean fromSearchAds = intentData.isFromSearchAds();

        // Visits from search ads start with blank dates, blank adult count and no child ages.
        if (fromSearchAds) {
            intentData.getStatusData().setStartDate("");
            intentData.getStatusData().setEndDate("");
            intentData.getStatusData().setAdultCount("");
            intentData.getStatusData().setChildAges(ListUtil.newArrayList());
        }

        final DeviceUser user = ModuleManager.requireModule(CommonModule.DEVICE_USER);
        final ResourceWrapper resourceWrapper = ModuleManager.requireModule(CommonModule.RESOURCE_WRAPPER);
        return new TravelListPagePresenter(intentData, statusHolder
                , ListPageDataLoadInteractor.create(network, user, gsonProvider)
                , resourceWrapper, TravelLogger.empty()
                , new SimpleLatencyLoggerImpl(intentData.getLogDataInfo() == null || StringUtil.isEmpty(intentData.getLogDataInfo().getLogLabel()) ? "" : intentData.getLogDataInfo().getLogLabel().toUpperCase(Locale.getDefault())
                , false, new SimpleLatencyLogger.CheckImageDownload() {
            @Override
            public boolean condition(int totalCount) {
                // The check reports true only for a total count of 0.
                return totalCount == 0;
            }
        }), facebookLogger);
    }

}
