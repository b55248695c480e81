/*
 * Shows a brand-shop product list whose overlaid header, title bar, bottom tab area and floating
 * filter shortcut bar move with the list scroll, acting as the view side of an MVP pair.
 * buildPresenter reads the page type, section and sort type from the fragment arguments and the
 * host activity's intent, then wires the presenter with its interactors and a FilterViewController
 * that both sides use. The presenter calls back through the BrandShopContract.View methods to
 * build the screen, show products, filters, banners and empty states. scrollControl is created
 * only in showLoading, so scroll, offset and teardown code relies on that call having happened,
 * and onScrollOffset then repositions header, footer and floating views per page type. Lifecycle
 * callbacks pass page-view, impression and latency tracking on to the presenter.
 */
package com.telvilia.mobile.domain.brandshop.redesign.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.DrawerLayout;
import android.transition.Transition;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.application.CommonABTest;
import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.domainmodel.product.interactor.LazyProductListLoadInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductListLoadInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductRecommendWidgetInteractor;
import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.domainmodel.search.FilterValueType;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.BrandStyleFilterVO;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.enums.SearchViewMode;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.search.filter.FilterShortcutBar;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.BrandWishVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment;
import com.telvilia.mobile.commonui.architecture.fragment.list.ListPageProgressHandler;
import com.telvilia.mobile.commonui.filter.FilterViewController;
import com.telvilia.mobile.commonui.filter.FilterViewFactory;
import com.telvilia.mobile.commonui.filter.FilterViewManager;
import com.telvilia.mobile.commonui.filter.FilterViewTrackingLogger;
import com.telvilia.mobile.commonui.filter.widget.DummyFilterLayout;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabHelper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.AnimationUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.floating.FloatingViewScrollController;
import com.telvilia.mobile.commonui.widget.header.SearchBarTypeGnbListener;
import com.telvilia.mobile.commonui.widget.header.SearchKeywordBoxView;
import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.commonui.widget.list.OverScrollDetectListView;
import com.telvilia.mobile.commonui.widget.list.ScrollControlHelper;
import com.telvilia.mobile.commonui.widget.list.adapter.CoupangListAdapter;
import com.telvilia.mobile.commonui.widget.textview.CancelableEditTextView;
import com.telvilia.mobile.design.snackbar.SnackBarFactory;
import com.telvilia.mobile.domain.brandshop.collection.BrandSortType;
import com.telvilia.mobile.domain.brandshop.model.enums.BrandShopPageType;
import com.telvilia.mobile.domain.brandshop.model.interactor.BrandCollectionRankingHandleInteractor;
import com.telvilia.mobile.domain.brandshop.model.interactor.BrandShopImpressionLoggerInteractor;
import com.telvilia.mobile.domain.brandshop.model.interactor.BrandShopLatencyTrackerInteractor;
import com.telvilia.mobile.domain.brandshop.model.interactor.BrandShopListHorizontalImpressionLogInteractor;
import com.telvilia.mobile.domain.brandshop.model.interactor.BrandWishEventHandleInteractor;
import com.telvilia.mobile.domain.brandshop.model.source.BrandShopIntentData;
import com.telvilia.mobile.domain.brandshop.redesign.BrandShopContract;
import com.telvilia.mobile.domain.brandshop.redesign.model.BrandShopModel;
import com.telvilia.mobile.domain.brandshop.redesign.model.interactor.BrandShopFilterInteractor;
import com.telvilia.mobile.domain.brandshop.redesign.model.interactor.BrandShopStatisticsTrackerInteractor;
import com.telvilia.mobile.domain.brandshop.redesign.presenter.BrandShopListRedesignPresenter;
import com.telvilia.mobile.domain.brandshop.redesign.util.BrandShopSpannedUtils;
import com.telvilia.mobile.domain.brandshop.util.ImpressionBrandShopLogger;
import com.telvilia.mobile.domain.brandshop.view.BrandShopCollectionViewPagerFragment;
import com.telvilia.mobile.domain.brandshop.widget.BrandShopSubCategoryDialog;
import com.telvilia.mobile.domain.brandshop.widget.BrandShopSubCategoryPopupView;
import com.telvilia.mobile.domain.brandshop.widget.BrandShopTitleBannerView;
import com.telvilia.mobile.domain.brandshop.widget.BrandShopWishButtonView;
import com.telvilia.mobile.domain.brandshop.widget.BrandStyleFilterListItemLayout;
import com.telvilia.mobile.domain.brandshop.widget.SubCategoryFilterNavigator;
import com.telvilia.mobile.domain.brandshop.widget.listener.IListItemScrollListener;
import com.telvilia.mobile.domain.brandshop.widget.titlebar.TitleBarWishListener;
import com.telvilia.mobile.domain.wish.common.module.WishModule;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.foundation.util.view.ToastUtil;
import com.telvilia.mobile.tti.ListViewSupportUtil;

import java.util.List;

/**
 * Implements the contract View that the presenter drives; the presenter sits in the base class
 * field and is cast to BrandShopListRedesignPresenter at each call.
 */
public class BrandShopListRedesignFragment extends BaseMvpFragment implements BrandShopContract.View, IListItemScrollListener {

    /**
     * Set in showLoading and read by the scroll, expand/collapse and header-offset code; until
     * showLoading runs it is null.
     */
    private ScrollControlHelper scrollControl;
    /**
     * Collapsible header height reported by the parent collection fragment, stored by
     * getHeaderHeight and compared in computeHeaderOffset with the full header height to split the
     * initial offset from the slide threshold.
     */
    private int            collectionHeightToScroll;
    /**
     * List header built in addHeaderSpacer; its single child view is animated to the header offset
     * so the first rows start below the header that is laid over the list.
     */
    private LinearLayout   headerSpacer;

    /**
     * Transition names given to the search box, title text and search button so a shared-element
     * transition into this screen can match these views.
     */
    public static final String VIEW_NAME_SEARCH_BOX          = "title:edit:view";
    public static final String VIEW_NAME_TITLE_TEXT          = "title:text:view";
    public static final String VIEW_NAME_SEARCH_IMAGE_BUTTON = "title:image:button:view";
    /**
     * Argument key under which buildPresenter reads the sort type.
     */
    public static final String KEY_SORT_TYPE                 = "sortType";

    /**
     * Last submitted search keyword; showProducts and showFilterBar put it back into the keyword
     * box after each result arrives.
     */
    private String                      pendingKeyword;
    private BrandShopLatencyTrackerInteractor latencyTracker;
    /**
     * Built in buildPresenter and passed to the presenter; this fragment then gives it the in-list
     * filter bar layout, both shortcut views and the drawer container.
     */
    private FilterViewController        filterController;

    private RelativeLayout                      listLayout;
    private LinearLayout                        headerLayout;
    private LinearLayout                        footerLayout;
    private LinearLayout                        dummyHeaderLayout;
    private ListView                            listView;
    private LinearLayout                        topButtonLayout;
    private BrandStyleFilterListItemLayout      styleFilterLayout;
    private FloatingBrandFilterShortcutView     floatingShortcutView;
    private SubCategoryFilterNavigator          subCategoryNavigator;
    private SearchKeywordBoxView                      keywordBox;
    private BaseTitleBar                        titleBar;
    private TabMenu                     tabMenu;
    /**
     * Starts at -1 so the first updateTitleAlpha call with a non-negative value is not skipped by
     * its equality check.
     */
    private float titleAlpha             = -1f;
    /**
     * Added to scrollPosition in scrollHeaderToOffset and subtracted from the initial offset in
     * the collection branch of onScrollOffset.
     */
    private int   pageOffset;
    /**
     * Header scroll amount computed in onScrollOffset for collection pages and applied by
     * scrollHeaderToOffset.
     */
    private int   scrollPosition;
    private CoupangListAdapter listAdapter;
    private ImageView                           topButton;
    private BrandShopWishButtonView             wishButton;
    private BrandShopTitleBannerView            titleBanner;
    /**
     * Tapping the keyword box's delete button reopens the search input with no text, while tapping
     * anywhere else on the box reopens it with the current input text; both paths switch to
     * BEFORE_SEARCH mode and focus the input.
     */
    private View.OnClickListener                keywordClickListener     = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.button_keyword_box_delete) {
                startSearchInput(null);
            } else {
                startSearchInput(searchInput.getText());
            }
        }
    };
    private CancelableEditTextView              searchInput;
    /**
     * Zero means not measured yet; getHeaderHeight measures headerLayout and reuses the result for
     * non-collection pages.
     */
    private int                         cachedHeaderHeight       = 0;
    private BrandShopPageType pageType;
    /**
     * Set in onPause and cleared at the end of onResume, so onResume can tell a return from pause
     * apart from the first resume.
     */
    private boolean wasPaused;
    /**
     * Loading footer wrapper added once on collection pages; null means not added, and
     * removeFooterLoading resets it to null.
     */
    private ViewGroup footerLoadingContainer;
    private View                                footerLoadingLayout;
    private FloatingViewScrollController  floatingScrollController;
    private View                                totalCountHeader;
    /**
     * Set when setMenuVisibility arrives before the fragment is added; from then on page views are
     * tracked only when this page's menu is actually visible.
     */
    private boolean                             menuVisibilityPending    = false;
    /**
     * Parent fragment that wants list scroll events, picked up in onResume; events reach it only
     * while this page's menu is visible.
     */
    private AbsListView.OnScrollListener        listScrollListener;
    private LinearLayout                        bottomLayoutContainer;

    private DrawerLayout                        drawerLayout;
    private ViewGroup                           drawerContainer;
    /**
     * Empty view attached as a list footer at 60% of the screen height, used for filtered-empty
     * and failure states so the list headers stay above it; created lazily.
     */
    private ListEmptyView                       footerEmptyView          = null;
    /**
     * True when the section carries a non-empty image category request URI; on sub-category pages
     * it makes the header offset 0 and keeps the header from scrolling.
     */
    private boolean                             isFixedHeader;
    /**
     * Written by setRefreshing and returned by isFilterReady; onScrollOffset reads it on
     * sub-category pages.
     */
    private boolean                             waitingFiltering;

    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public View getContentView() {
        return getOverScrollListView();
    }

    public static BrandShopListRedesignFragment newInstance() {
        return new BrandShopListRedesignFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent and caches child views in fields; only the top button gets a
        // listener here, the rest of the setup waits for the presenter to call showDialog.
        super.onCreateView(inflater, container, savedInstanceState);

        View fragmentView = inflater.inflate(com.telvilia.mobile.domain.brandshop.R.layout.fragment_brand_list_redesign, null);

        listLayout = (RelativeLayout) fragmentView.findViewById(com.telvilia.mobile.domain.brandshop.R.id.layout_listview);
        headerLayout = (LinearLayout) fragmentView.findViewById(com.telvilia.mobile.domain.brandshop.R.id.layout_header_view);
        footerLayout = (LinearLayout) fragmentView.findViewById(com.telvilia.mobile.domain.brandshop.R.id.layout_footer_view);
        dummyHeaderLayout = (LinearLayout) fragmentView.findViewById(com.telvilia.mobile.domain.brandshop.R.id.layout_dummy_header_view);
        listView = (ListView) fragmentView.findViewById(com.telvilia.mobile.domain.brandshop.R.id.listview);
        topButtonLayout = (LinearLayout) fragmentView.findViewById(com.telvilia.mobile.domain.brandshop.R.id.top_button_layout);
        topButton = (ImageView) fragmentView.findViewById(com.telvilia.mobile.domain.brandshop.R.id.top_button);
        if (topButton != null) {
            topButton.setOnClickListener(this::onTopButtonClick);
        }
        drawerLayout = (DrawerLayout) fragmentView.findViewById(com.telvilia.mobile.domain.brandshop.R.id.drawer_layout);
        bottomLayoutContainer = (LinearLayout) fragmentView.findViewById(com.telvilia.mobile.domain.brandshop.R.id.bottom_layout_container);
        floatingShortcutView = (FloatingBrandFilterShortcutView) fragmentView.findViewById(com.telvilia.mobile.domain.brandshop.R.id.layout_floating_shortcut);
        drawerContainer = (ViewGroup) fragmentView.findViewById(com.telvilia.mobile.domain.brandshop.R.id.layout_drawer);
        return fragmentView;
    }

    private void onTopButtonClick(View view) {
        scrollToTop();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        // Latency tracking is paused and the list reloaded, then observeLayout waits for the first
        // rendered rows; a visibility change that arrived before attachment is turned into a page
        // view here when the menu is visible.
        super.onActivityCreated(savedInstanceState);

        ((BrandShopListRedesignPresenter) presenter).pauseLatencyTracking();
        ((BrandShopListRedesignPresenter) presenter).reloadIfNotSearch();
        observeLayout();
        scheduleHideTopButton();
        if (menuVisibilityPending && isMenuShown()) {
            ((BrandShopListRedesignPresenter) presenter).trackPageView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // With no pending visibility change every resume tracks a page view; with one, only a
        // resume that follows a pause while this page's menu is visible does.
        if (!menuVisibilityPending) {
            ((BrandShopListRedesignPresenter) presenter).trackPageView();
        } else if (isMenuShown() && wasPaused) {
            ((BrandShopListRedesignPresenter) presenter).trackPageView();
        }

        wasPaused = false;

        // The parent is re-read on each resume; if it does not listen to scrolling, the value from
        // an earlier resume stays.
        if (getParentFragment() instanceof AbsListView.OnScrollListener) {
            listScrollListener = (AbsListView.OnScrollListener) getParentFragment();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lets the next onResume know it is a return from pause; impressions gathered so far are
        // then handed to logging.
        wasPaused = true;
        ((BrandShopListRedesignPresenter) presenter).startImpressionLogging();
    }

    @Override
    public void onStop() {
        ((BrandShopListRedesignPresenter) presenter).resumeLatencyTracking();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The loading footer is detached before the scroll listeners are cleared; scrollControl is
        // dereferenced here, so showLoading must have run.
        removeFooterLoading();
        scrollControl.clearScrollListeners();
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        // Back first closes an open end-side filter drawer and consumes the event; otherwise the
        // keyboard is hidden and the base class decides.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.END)) {
            closeDrawer();
            return true;
        }
        if (searchInput != null) {
            SoftKeyboardManager.hideKeyboard(getActivity(), searchInput.getWindowToken());
        }

        return super.onBackPressed();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        // Visibility can be set before the fragment is added; the flag records that, and a page
        // view is tracked only when visible, added and the presenter already exists.
        if (!isAdded()) {
            menuVisibilityPending = true;
        }

        if (menuVisible && isAdded() && presenter != null) {
            ((BrandShopListRedesignPresenter) presenter).trackPageView();
        }

        super.setMenuVisibility(menuVisible);
    }

    public BrandShopListRedesignPresenter buildPresenter() {
        // Intent extras supply page type (defaulting to BRAND_SHOP), code id, type and component
        // id; the section and sort type come from the arguments when present, otherwise the
        // section comes from the intent and sort type stays null.
        Intent intent = requireActivity().getIntent();

        final SectionVO sectionVO;
        BrandShopPageType pageType = null;

        String codeId = null;
        String type = null;
        String componentId = null;
        BrandSortType sortType = null;

        if (intent != null) {
            pageType = (BrandShopPageType) intent.getSerializableExtra("brand_shop_page_type");
            codeId = intent.getStringExtra("codeId");
            type = intent.getStringExtra("type");
            componentId = intent.getStringExtra("componentId");
        }

        if (pageType == null) {
            pageType = BrandShopPageType.BRAND_SHOP;
        }

        // Arguments take priority: when they exist the intent's section is ignored, even if the
        // argument section is null.
        if (getArguments() != null) {
            sectionVO = (SectionVO) getArguments().getSerializable("section_info");
            sortType = (BrandSortType) getArguments().get(KEY_SORT_TYPE);
        } else if (intent != null) {
            sectionVO = (SectionVO) intent.getSerializableExtra("section_info");
        } else {
            sectionVO = null;
        }

        // A missing section becomes a new SectionVO with an empty brand name, so every later call
        // receives a non-null section.
        final SectionVO sectionVOForIntentData = sectionVO == null ? new SectionVO() : sectionVO;

        if (sectionVO == null) {
            sectionVOForIntentData.setBrandName("");
        }

        setPageType(pageType);

        final BrandShopIntentData brandShopIntentData = new BrandShopIntentData.Builder()
                .setSectionVO(sectionVOForIntentData)
                .setPageType(pageType)
                .setCodeId(codeId)
                .setType(type)
                .setComponentId(componentId)
                .setSortType(sortType)
                .build();

        // Collection pages get no impression logger, and only collection pages get a wish event
        // interactor; the two are chosen by the same page-type test.
        ImpressionBrandShopLogger impressionBrandShopLogger =
                pageType == BrandShopPageType.BRAND_SHOP_COLLECTION ? null :
                        new ImpressionBrandShopLogger(getActivity(), pageType.getScreen(), sectionVOForIntentData);

        final DeviceUser deviceUser = ModuleManager.get(CommonModule.DEVICE_USER);

        final BrandWishEventHandleInteractor brandWishEventHandleInteractor = pageType == BrandShopPageType.BRAND_SHOP_COLLECTION
                ? new BrandWishEventHandleInteractor(getContext(), deviceUser, ModuleManager.get(WishModule.WISH_MODEL_FACTORY).create())
                : null;

        // A section with an image category request URI turns on the fixed header used by
        // computeHeaderOffset and onScrollOffset.
        setFixedHeader(StringUtil.isNotEmpty(sectionVOForIntentData.getImageCateRequestUri()));

        // Kept in a field because observeLayout later gives its tracker to ListViewSupportUtil
        // once rows are rendered.
        latencyTracker = new BrandShopLatencyTrackerInteractor(pageType, sectionVOForIntentData.getBrandName(), type, sortType);
        final FilterViewTrackingLogger filterLogger = new FilterViewTrackingLogger(getActivity());
        final FilterViewFactory filterViewFactory = new FilterViewFactory(getContext());
        final FilterViewManager filterViewManager = new FilterViewManager(filterViewFactory);

        // The same controller instance goes to the presenter and is configured by
        // setupFilterShortcuts and bindItemView, so both sides drive one set of filter views.
        filterController = new FilterViewController(filterViewManager, filterLogger);

        return new BrandShopListRedesignPresenter(
                brandShopIntentData,
                ModuleManager.get(CommonModule.RESOURCE_WRAPPER),
                new ProductListIntentDispatcher(requireActivity()),
                new ProductListLoadInteractor(createProgressHandler(), deviceUser),
                new LazyProductListLoadInteractor(),
                new BrandShopFilterInteractor(),
                new BrandShopImpressionLoggerInteractor(impressionBrandShopLogger),
                latencyTracker,
                new BrandShopStatisticsTrackerInteractor(ModuleManager.get(CommonModule.REFERRER_STORE), ModuleManager.get(CommonUiModule.VIEW_INTERACTOR_GLUE)),
                brandWishEventHandleInteractor,
                new BrandCollectionRankingHandleInteractor(),
                new BrandShopListHorizontalImpressionLogInteractor(),
                new ProductRecommendWidgetInteractor(),
                filterController
        );
    }

    public boolean isMenuShown() {
        // Used as the gate for page-view tracking and for forwarding scroll events to the parent.
        return isMenuVisible();
    }

    @Override
    public void showDialog(String title, String profile) {
        // Presenter entry point that builds the list screen, title bar, footer, drawer and
        // shortcuts through setupListView.
        setupListView(title, profile);
    }

    @Override
    public void showProducts(List<ListItemEntity> entities) {
        // Each call recomputes the header spacer and empty padding, then replaces the adapter with
        // a new one; the footer empty view is removed once there is at least one item, and the
        // search bar returns to SEARCH mode showing pendingKeyword.
        updateHeaderSpacer();
        updateEmptyPadding();
        listAdapter = createListAdapter();
        listView.setAdapter(listAdapter);
        listAdapter.setItemViewListener(this::bindItemView);
        listAdapter.setItems(entities);

        if (CollectionUtil.isNotEmpty(entities)) {
            listView.removeFooterView(footerEmptyView);
        }

        setSearchMode(SearchViewMode.SEARCH);
        setSearchKeyword(pendingKeyword);
    }

    private void bindItemView(final View view, final ListItemEntity entity, final int position) {
        // Called for each bound row: impressions are logged for positions inside the adapter
        // count, and a filter shortcut row that is a DummyFilterLayout hands its filter layout to
        // filterController and its extra area refreshes the title view.
        if (position < listAdapter.getCount()) {
            ((BrandShopListRedesignPresenter) presenter).logItemImpression(entity);
        }

        // 연관된 Filter 가 없는 경우 return
        if (SubViewType.SEARCH_FILTER_SHORTCUT != entity.getSubViewType()) {
            return;
        }

        // FILTER_BAR 와 연관된 DummyFilterLayout Apply
        if (view instanceof DummyFilterLayout) {
            DummyFilterLayout dummyFilterLayout = (DummyFilterLayout) view;
            dummyFilterLayout.getExtraLayout().setOnClickListener(BrandShopListRedesignFragment.this::onExtraClick);
            filterController.setFilterLayout(dummyFilterLayout.getFilterLayout());
        }
    }

    private void onExtraClick(View view) {
        ((BrandShopListRedesignPresenter) presenter).refreshTitleView();
    }

    @Override
    public void hideLoading() {
        // Only refreshes the rows already in the adapter; before showProducts there is no adapter
        // and nothing happens.
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void scrollToPosition(int position) {
        // The header is expanded first; the selection adds the header view count because presenter
        // positions exclude list headers, so position 3 with 2 headers selects row 5. After
        // layout, when the list can scroll, it moves back by the measured header height over 200
        // ms so the item is not under the header. Negative positions only expand.
        scrollControl.expand();

        if (position >= 0) {
            listView.setSelection(position + listView.getHeaderViewsCount());
            final Runnable scrollOffsetRunnable = new Runnable() {
                @Override
                public void run() {
                    int offset = 0;
                    if (scrollControl.canScrollList()) {
                        offset = -measureHeaderHeight();
                    }
                    listView.smoothScrollBy(offset, 200);
                }
            };
            listView.post(scrollOffsetRunnable);
        }
    }

    @Override
    public void hideProgress() {
        // Acts only on collection pages, where addFooterLoading created footerLoadingLayout; it
        // makes that footer visible.
        if (footerLoadingLayout != null) {
            footerLoadingLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmptyView() {
        // Hides the collection loading footer; on other pages footerLoadingLayout is null and
        // nothing changes.
        if (footerLoadingLayout != null) {
            footerLoadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(String message) {
        // Messages are shown by the parent collection fragment; with empty text or without that
        // parent nothing appears.
        if (StringUtil.isNotEmpty(message)) {
            BrandShopCollectionViewPagerFragment collectionFragment = getCollectionFragment();
            if (collectionFragment != null) {
                collectionFragment.showMessage(message);
            }
        }
    }

    @Override
    public void showFilters(List<FilterGroup> filterGroups, String filterTitle) {
        // Re-adds the footer empty view, which also scrolls to it, then fills it with sort-aware
        // empty text.
        addFooterEmptyView(listView);
        applyEmptyState(footerEmptyView, filterGroups, filterTitle);
    }

    @Override
    public void showSortedFilters(List<FilterGroup> filterGroups, String filterTitle) {
        // Same empty-state text as showFilters, but on the list's own empty view instead of the
        // footer view.
        applyEmptyState((ListEmptyView) listView.getEmptyView(), filterGroups, filterTitle);
    }

    @Override
    public void showSubTitle(String title) {
        // Puts the list's empty view into the filtered-empty state with a message built from the
        // title.
        final ListEmptyView emptyView = (ListEmptyView) listView.getEmptyView();

        if (emptyView != null) {
            emptyView.setEmptyView(ListEmptyView.LoadStatus.EMPTY_WITH_FILTER);
            emptyView.setNoResultMassage(BrandShopSpannedUtils.getEmptyFilterMessage(getContext(), title));
        }
    }

    @Override
    public void refreshList() {
        // Shows the footer empty view in the failure state, whose retry restores the base filter
        // and reloads.
        addFooterEmptyView(listView);

        footerEmptyView.setEmptyView(ListEmptyView.LoadStatus.FAIL);
    }

    @Override
    public void showFilterBar() {
        // Puts the list's empty view into the failure state and restores the search bar with the
        // last keyword.
        ListEmptyView emptyView = (ListEmptyView) listView.getEmptyView();
        if (emptyView != null) {
            emptyView.setEmptyView(ListEmptyView.LoadStatus.FAIL);
        }

        setSearchMode(SearchViewMode.SEARCH);
        setSearchKeyword(pendingKeyword);
    }

    @Override
    public void showTotalCount(int count) {
        // The count header is detached before being re-added, so repeated calls keep one copy that
        // ends up after the other headers; it is inflated once and reused.
        if (listView.getHeaderViewsCount() > 0) {
            listView.removeHeaderView(totalCountHeader);
        }
        if (totalCountHeader == null) {
            totalCountHeader = View.inflate(getContext(), com.telvilia.mobile.domain.brandshop.R.layout.item_brand_shop_search_result_total_count_header, null);
        }

        TextView countTextView = (TextView) totalCountHeader.findViewById(com.telvilia.mobile.domain.brandshop.R.id.count_text_view);

        countTextView.setText(BrandShopSpannedUtils.getTotalCountText(getContext(), count, getString(R.string.total_text), getString(R.string.result_count_of)));

        listView.addHeaderView(totalCountHeader);
    }

    @Override
    public void showSubFilterGroup(String title, FilterGroupVO filterGroups) {
        // The navigator is created, filled and added as a list header only on the first call;
        // later calls keep its data but still apply the dark title and hide the wish button and
        // banner.
        if (subCategoryNavigator == null) {
            subCategoryNavigator = new SubCategoryFilterNavigator(getActivity());
            listView.addHeaderView(subCategoryNavigator);
            subCategoryNavigator.setOnCategoryFilterSelectedListener(this::onSubCategoryFilterSelected);
            subCategoryNavigator.setData(filterGroups, title);
            subCategoryNavigator.setOnCategoryFilterCheckLoadingListener(BrandShopListRedesignFragment::canSwipeBack);
        }

        applyDarkTitle();

        if (wishButton != null) {
            wishButton.setVisibility(View.GONE);
        }

        if (titleBanner != null) {
            titleBanner.setVisibility(View.GONE);
        }
    }

    private void onSubCategoryFilterSelected() {
        // Guarded by isAdded because the callback may fire after detach; the selection is applied
        // with false, whereas the empty-view reset path passes true.
        if (isAdded()) {
            ((BrandShopListRedesignPresenter) presenter).refreshFilterGroups();
            ((BrandShopListRedesignPresenter) presenter).applyFilterSelection(false);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Stores the flag that isFilterReady returns to onScrollOffset.
        waitingFiltering = refreshing;
    }

    @Override
    public void showBanner(BannerEntity banner, BrandWishVO wishData) {
        // The wish button comes from the title bar when it offers one; without it nothing changes.
        // With a banner the title banner is added, title alpha reset to 0, the wish button filled
        // but hidden, and the title bar made transparent with white text and icons; without a
        // banner only the wish data is cleared.
        if (titleBar instanceof TitleBarWishListener) {
            wishButton = ((TitleBarWishListener) titleBar).getWishButton();
        }

        if (wishButton == null) {
            return;
        }

        if (banner != null) {
            setupTitleBanner(banner);

            setFilterOffset(0f);

            wishButton.setData(wishData);
            wishButton.setAddWishEventCode(getString(com.telvilia.mobile.common.R.string.click_navi_add_wish_brand));
            wishButton.setDeleteWishEventCode(getString(com.telvilia.mobile.common.R.string.click_navi_del_wish_brand));
            wishButton.setVisibility(View.GONE);
            applyTransparentTitle();
            applyWhiteTitle();
        } else {
            wishButton.setData(null);
        }
    }

    @Override
    public void showProductsWithFilter(List<ListItemEntity> products, FilterGroupVO profiles) {
        // Rebuilds the floating shortcut bar, then swaps the floating scroll controller: the old
        // one is removed from scrollControl first so only one controller moves the view, and the
        // bar is placed at the header's visible bottom.
        floatingShortcutView.setItemList(products);
        floatingShortcutView.initShortcutView();
        floatingShortcutView.setFilterGroup(profiles, BrandShopListRedesignFragment.this::onShortcutClick);

        scrollControl.removeScrollListener(floatingScrollController);

        floatingScrollController = new FloatingViewScrollController(getActivity(), floatingShortcutView,
                ((BrandShopModel) ((BrandShopListRedesignPresenter) getPresenter()).model()).getFloatingOption());
        floatingScrollController.bindViews(listLayout, listView);
        floatingScrollController.setFloatingOffset(getFloatingHeight());

        scrollControl.addScrollListener(floatingScrollController);

        setFloatingY(getHeaderVisibleBottom());
    }

    private void onShortcutClick(View view) {
        ((BrandShopListRedesignPresenter) presenter).refreshTitleView();
    }

    @Override
    public void showBrandStyleFilter(final BrandStyleFilterVO data) {
        if (data != null) {
            if (styleFilterLayout == null) {
                styleFilterLayout = new BrandStyleFilterListItemLayout(getActivity());
                styleFilterLayout.setOnStyleFilterChangeListener(BrandShopListRedesignFragment.this::onStyleFilterChanged);
                styleFilterLayout.setData(data);
            }

            updateStyleFilterHeader();
        }
    }

    @Override
    public void showFilterGroup(String title, FilterGroupVO filterGroups) {
        // Shows the sub-category dialog; its loading check returns false and a selection does what
        // onSubCategoryFilterSelected does.
        BrandShopSubCategoryDialog.show(getContext(), title, filterGroups, new BrandShopSubCategoryPopupView.OnSuCategoryFilterListener() {
            @Override
            public boolean checkLoading() {
                return false;
            }

            @Override
            public void onCategoryFilterSelected() {
                if (isAdded()) {
                    ((BrandShopListRedesignPresenter) presenter).refreshFilterGroups();
                    ((BrandShopListRedesignPresenter) presenter).applyFilterSelection(false);
                }
            }
        });
    }

    @Override
    public void setHeaderAlpha(float alpha) {
        // The alpha is applied to the list view itself.
        listView.setAlpha(alpha);
    }

    @Override
    public void hideFilterBar() {
        // Expanding the scroll helper brings the header back into view.
        scrollControl.expand();
    }

    @Override
    public void showTitle(String message) {
        // Empty messages are ignored; with the redesign flag a snackbar anchored to tabMenu is
        // shown in the bottom container, otherwise a short toast.
        if (StringUtil.isNotEmpty(message)) {
            if (CommonABTest.isRedesignEnabled()) {
                SnackBarFactory.make(bottomLayoutContainer, 0).setText(message).setAnchorView(tabMenu).build().show();
            } else {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showLoading() {
        // Creates the scroll helper, replacing any earlier one; its slide callback drives
        // onScrollOffset and dispatch stops once the fragment is detached. The added listener asks
        // the presenter about loading more, forwards events to the parent while visible, and
        // updates the top button; the initial offset is the header height.
        scrollControl = new ScrollControlHelper(listView, new ScrollControlHelper.OnScrollStatusListener() {
            @Override
            public void onSlideScrollY(float scrollY) {
                BrandShopListRedesignFragment.this.onScrollOffset(scrollY);
            }

            @Override
            public boolean isDispatchEnabled() {
                return isAdded();
            }
        });

        scrollControl.addScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (listScrollListener != null && isMenuShown()) {
                    listScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, final int firstVisibleItem, final int visibleItemCount, int totalItemCount) {
                ((BrandShopListRedesignPresenter) presenter).checkLoadMore(firstVisibleItem, visibleItemCount);
                if (listScrollListener != null && isMenuShown()) {
                    listScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                updateScrollButton();
            }
        });

        scrollControl.setInitialOffset(getHeaderHeight());
    }

    @Override
    public void setFilterOffset(float filterOffset) {
        // The filter offset is used directly as the title bar alpha.
        updateTitleAlpha(filterOffset);
    }

    @Override
    public int getScrollOffset() {
        // Returns the helper's scroll state, so showLoading must have run.
        return scrollControl.getScrollState();
    }

    public OverScrollDetectListView getOverScrollListView() {
        // Null when the layout's list is a plain ListView.
        return listView instanceof OverScrollDetectListView ? (OverScrollDetectListView) listView : null;
    }

    private void applyEmptyState(ListEmptyView emptyView, List<FilterGroup> filterGroups, String filterTitle) {
        // Sort filters are pulled from the groups; when both lists are non-empty the view shows
        // filtered-empty with a message naming the collection title on collection pages or
        // filterTitle elsewhere, otherwise NO_DATA. A null view is ignored.
        if (emptyView != null) {
            List<Filter> sortFilters = FilterUtils.getFilterList(filterGroups, FilterValueType.SORT_KEY);
            if (CollectionUtil.isNotEmpty(filterGroups) && CollectionUtil.isNotEmpty(sortFilters)) {
                emptyView.setEmptyView(ListEmptyView.LoadStatus.EMPTY_WITH_FILTER);
                if (getPageType() == BrandShopPageType.BRAND_SHOP_COLLECTION) {
                    emptyView.setNoResultMassage(BrandShopSpannedUtils.getCollectionSortMessage(requireContext(), getCollectionTitle(), sortFilters));
                } else {
                    emptyView.setNoResultMassage(BrandShopSpannedUtils.getSortNoResultMessage(requireContext(), sortFilters, filterTitle));
                }
            } else {
                emptyView.setEmptyView(ListEmptyView.LoadStatus.NO_DATA);
            }
        }
    }

    private NetworkProgressHandler createProgressHandler() {
        // While the end drawer is open the callback reports false, so the list progress indicator
        // is not shown over the filter drawer.
        ListPageProgressHandler progressHandler = new ListPageProgressHandler(getActivity(), true);
        progressHandler.setCallback(new ListPageProgressHandler.Callback() {
            @Override
            public boolean isVisibleProgress() {
                return drawerLayout == null || !drawerLayout.isDrawerOpen(Gravity.END);
            }
        });
        return progressHandler;
    }

    private int getHeaderVisibleBottom() {
        // Bottom of the header minus its scroll; a header ending at 300 px scrolled by 120 gives
        // 180, where the floating bar is placed.
        return headerLayout.getBottom() - headerLayout.getScrollY();
    }

    private boolean isFilterReady() {
        // Returns waitingFiltering as set by setRefreshing.
        return waitingFiltering;
    }

    private boolean isFixedHeader() {
        return isFixedHeader;
    }

    private void setFixedHeader(boolean fixedHeader) {
        this.isFixedHeader = fixedHeader;
    }

    private BrandShopPageType getPageType() {
        return pageType;
    }

    private void setPageType(BrandShopPageType pageType) {
        this.pageType = pageType;
    }

    private String getCollectionTitle() {
        // Returns an empty string when there is no parent collection fragment or its title is
        // empty, never null.
        String title = null;
        BrandShopCollectionViewPagerFragment collectionFragment = getCollectionFragment();
        if (collectionFragment != null) {
            title = collectionFragment.getTitle();
        }
        return StringUtil.isNotEmpty(title) ? title : "";
    }

    private void closeDrawer() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(Gravity.END);
        }
    }

    private void scrollToTop() {
        // Starts a smooth scroll, collapses the header at once, and 200 ms later resetScroll
        // forces scroll 0 and selection 0 wherever the smooth scroll has reached.
        listView.smoothScrollToPosition(0);
        listView.postDelayed(this::resetScroll, 200);
        resetScrollState();

        ((BrandShopListRedesignPresenter) presenter).trackScrollToTop();
    }

    private void resetScroll() {
        listView.scrollTo(0, 0);
        listView.setSelection(0);
    }

    private CoupangListAdapter createListAdapter() {
        // Each call returns a new adapter whose event listener gets the presenter and the adapter,
        // and whose item clicks go to onListItemAction.
        CoupangListAdapter listAdapter = new CoupangListAdapter(getActivity(), null, null);
        listAdapter.setEventListener(new BrandShopAdapterEventListener((BrandShopListRedesignPresenter) presenter, listAdapter));
        listAdapter.setClickListener(BrandShopListRedesignFragment.this::onListItemAction);
        return listAdapter;
    }

    private void onListItemAction(Object item, View view) {
        // Null items are ignored; others are cast to ListItemEntity, dispatched with the clicked
        // view, then logged as a click.
        if (item == null) {
            return;
        }
        final ExtraDTO extraDTO = new ExtraDTO(null, null, view);
        ((BrandShopListRedesignPresenter) presenter).dispatchItemAction((ListItemEntity) item, extraDTO);
        ((BrandShopListRedesignPresenter) presenter).logItemClick((ListItemEntity) item);
    }

    private void setupListView(String profile, String title) {
        // Order matters: the spacer header is added first so it stays the first list header, the
        // title bar is built into headerLayout before updateEmptyPadding measures it, and the
        // drawer and filter shortcuts are set up last.
        addHeaderSpacer();
        listView.setFadingEdgeLength(0);
        listView.setDivider(null);
        listView.setScrollingCacheEnabled(false);
        listView.setSelector(android.R.color.transparent);
        listView.setCacheColorHint(0);
        listView.setOnItemClickListener(BrandShopListRedesignFragment.this::onListItemClick);

        // The empty view lives in listLayout beside the list, and setEmptyView makes the list show
        // it whenever the adapter is empty.
        final View emptyView = createEmptyView(profile);
        listLayout.addView(emptyView);
        listView.setEmptyView(emptyView);

        setupTitleBar(headerLayout, profile, title);

        setupTabOrPlaceholder(footerLayout);

        // Keeps the top button above the list and header in drawing order.
        topButtonLayout.bringToFront();

        if (wishButton != null) {
            wishButton.initView();
        }

        updateEmptyPadding();
        setupDrawer();
        setupFilterShortcuts();
    }

    private void onListItemClick(AdapterView parent, View view, int position, long id) {
        // getItemAtPosition counts header rows, and headers added without data return null, so
        // taps on them are ignored.
        Object item = parent.getItemAtPosition(position);
        if (item == null) {
            return;
        }
        final ExtraDTO extraDTO = new ExtraDTO(null, null, view);
        ((BrandShopListRedesignPresenter) presenter).dispatchItemAction((ListItemEntity) item, extraDTO);
        ((BrandShopListRedesignPresenter) presenter).logItemClick((ListItemEntity) item);
    }

    private void observeLayout() {
        // The listener stays registered until the list has children and its last visible position
        // is above 0, then removes itself, registers the list with the latency tracker and marks
        // rendering, so it acts once.
        if (listView == null) {
            return;
        }

        final ViewTreeObserver viewTreeObserver = listView.getViewTreeObserver();

        viewTreeObserver.addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (listView.getLastVisiblePosition() > 0 && listView.getChildCount() > 0) {
                            CompatUtils.removeOnGlobalLayoutListener(listView, this);
                            ListViewSupportUtil.trackListView(latencyTracker.getTracker(), listView);
                            ((BrandShopListRedesignPresenter) presenter).markLatencyRendered();
                        }
                    }
                });
    }

    private void setupTitleBar(ViewGroup container, String profile, String title) {
        // Builds a title bar per page type. BRAND_SHOP gets a transparent wish bar at alpha 0 with
        // a hidden wish button holding the brand name; new-product and rocket-widget pages get a
        // simple bar kept only in a local variable; search results get the search bar;
        // sub-category pages get a wish bar without wish setup; collection pages get none.
        final TitleBarBuilder titleBarBuilder = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER);

        if (getPageType() == BrandShopPageType.BRAND_SHOP) {
            container.addView(requireActivity().getLayoutInflater().inflate(R.layout.titlebar_layout, null));
            titleBar = titleBarBuilder.build(getActivity(), TitleBarStyle.WHITE_GNB_BACK_TITLE_WISH, headerLayout);
            NewGnbUtils.applyNewGnb(getActivity());
            titleBar.setTitle(title, "");
            titleBar.setClickable(true);
            container.bringToFront();

            if (titleBar.getLayoutBase() != null) {
                titleBar.getLayoutBase().setBackgroundColor(WidgetUtil.getColor(getResources(), android.R.color.transparent));
            }

            if (titleBar.getAlphaLayout() != null) {
                titleBar.getAlphaLayout().setVisibility(View.VISIBLE);
            }

            setFilterOffset(0f);

            if (titleBar instanceof TitleBarWishListener) {
                wishButton = ((TitleBarWishListener) titleBar).getWishButton();
            }

            if (wishButton == null) {
                return;
            }

            final BrandWishVO brand = new BrandWishVO();
            brand.setBrandName(profile);
            wishButton.setData(brand);
            wishButton.setAddWishEventCode(getString(com.telvilia.mobile.common.R.string.click_navi_add_wish_brand));
            wishButton.setDeleteWishEventCode(getString(com.telvilia.mobile.common.R.string.click_navi_del_wish_brand));
            wishButton.setVisibility(View.GONE);
        } else if (getPageType() == BrandShopPageType.BRAND_SHOP_NEW_PRODUCT || getPageType() == BrandShopPageType.BRAND_SHOP_ROCKET_WIDGET) {
            container.addView(requireActivity().getLayoutInflater().inflate(R.layout.common_fragment_title_bar, null));
            final BaseTitleBar simpleTitleBar = titleBarBuilder.build(getActivity(), TitleBarStyle.WHITE_GNB_BACK_TITLE, headerLayout);
            NewGnbUtils.applyNewGnb(getActivity());
            simpleTitleBar.setTitle(title, "");

            if (simpleTitleBar.getButtonSearch() != null) {
                simpleTitleBar.getButtonSearch().setVisibility(View.GONE);
            }

            ViewCompat.setTransitionName(simpleTitleBar.getTextMainTitle(), VIEW_NAME_TITLE_TEXT);
            container.bringToFront();
        } else if (getPageType() == BrandShopPageType.BRAND_SHOP_SEARCH_RESULT) {
            // Here the layout is inflated straight into the container, unlike the other branches
            // that add an inflated view.
            LayoutInflater.from(getContext()).inflate(R.layout.titlebar_layout, container);
            titleBar = createSearchTitleBar(titleBarBuilder, profile, container);
            if (titleBar instanceof SearchBarTypeGnbListener) {
                setupSharedTransition((SearchBarTypeGnbListener) titleBar);
                container.bringToFront();
            }
        } else if (getPageType() == BrandShopPageType.BRAND_SHOP_SUB_CATEGORY) {
            container.addView(requireActivity().getLayoutInflater().inflate(R.layout.titlebar_layout, null));
            titleBar = titleBarBuilder.build(getActivity(), TitleBarStyle.WHITE_GNB_BACK_TITLE_WISH, headerLayout);
            NewGnbUtils.applyNewGnb(getActivity());
            titleBar.setTitle(title, "");
            container.bringToFront();
        }
    }

    /**
     * 검색창 타이틀바를 만들고 검색 입력창(editView) / 이벤트 처리를 set
     */
    private BaseTitleBar createSearchTitleBar(TitleBarBuilder titleBarBuilder, String profile, View titleBarView) {
        // When the bar supports search, the hint becomes the profile text plus the default
        // message, keyword box clicks reopen input, and IME search, done or an Enter key submit;
        // the action handler returns true, consuming every editor action.
        BaseTitleBar baseTitleBar = titleBarBuilder.build(getContext(), TitleBarStyle.WHITE_SEARCH_BAR_TYPE, titleBarView);
        NewGnbUtils.applyNewGnb(getActivity());

        if (baseTitleBar instanceof SearchBarTypeGnbListener) {
            SearchBarTypeGnbListener searchBarTypeTitle = (SearchBarTypeGnbListener) baseTitleBar;

            searchInput = searchBarTypeTitle.getEditSearchInput();
            keywordBox = searchBarTypeTitle.getSearchKeywordBoxView();
            baseTitleBar.setParentScreen(getPageType().getScreen());

            if (keywordBox != null) {
                keywordBox.setOnClickListener(keywordClickListener);
            }

            if (searchBarTypeTitle.getKeywordBoxDeleteButton() != null) {
                searchBarTypeTitle.getKeywordBoxDeleteButton().setOnClickListener(keywordClickListener);
            }

            if (searchInput != null) {
                searchInput.getEditText().setHint(buildSearchHint(profile));

                searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_SEARCH
                                || actionId == EditorInfo.IME_ACTION_DONE
                                || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                            submitSearch(searchInput.getText());
                        }
                        return true;
                    }
                });
            }

            final View searchButton = searchBarTypeTitle.getButtonSearchAction();
            if (searchButton != null) {
                searchButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        submitSearch(searchInput.getText());
                    }
                });
            }
        }

        return baseTitleBar;
    }

    private void startSearchInput(String keyword) {
        // Switches the bar to BEFORE_SEARCH, puts the keyword in the input with the cursor at its
        // end, focuses it and shows the keyboard 300 ms later.
        setSearchMode(SearchViewMode.BEFORE_SEARCH);
        setSearchText(keyword);
        focusSearchInput();
    }

    private void setSearchMode(SearchViewMode searchMode) {
        // Only search-style title bars have modes; other bars are left as they are.
        if (titleBar instanceof SearchBarTypeGnbListener) {
            SearchBarTypeGnbListener titleBar = (SearchBarTypeGnbListener) this.titleBar;
            titleBar.setSearchViewMode(searchMode);
        }
    }

    private void setSearchText(String keyword) {
        if (searchInput != null) {
            searchInput.setText(keyword, false);
            // Moves the cursor to the end of the text just set.
            searchInput.setSelection(searchInput.getTextLength());
        }
    }

    private void setSearchKeyword(String keyword) {
        // Replaces the keyword box contents with this single keyword.
        if (keywordBox != null) {
            keywordBox.clearKeywords();
            keywordBox.addKeyword(keyword);
        }
    }

    private void focusSearchInput() {
        if (searchInput != null) {
            searchInput.requestFocus();
            // The keyboard is opened 300 ms after the focus request rather than at once.
            searchInput.postDelayed(this::showSoftKeyboard, 300);
        }
    }

    private void showSoftKeyboard() {
        SoftKeyboardManager.showKeyboard(getActivity(), searchInput.getEditText());
    }

    private void submitSearch(String keyword) {
        // An empty keyword shows a toast and stops; otherwise it is stored in pendingKeyword so
        // later result callbacks redisplay it, sent to the presenter, shown in the keyword box,
        // and the keyboard is hidden.
        if (StringUtil.isEmpty(keyword)) {
            ToastUtil.show(getActivity(), R.string.msg_search_text04, false);
            return;
        }
        pendingKeyword = keyword;
        ((BrandShopListRedesignPresenter) presenter).applySearchKeyword(keyword);
        setSearchKeyword(keyword);
        if (searchInput != null) {
            SoftKeyboardUtil.hideKeyboard(searchInput);
            searchInput.getEditText().clearFocus();
        }
    }

    private void scrollHeaderToOffset() {
        // Scrolls the header by the collection scroll position plus pageOffset.
        headerLayout.scrollTo(0, scrollPosition + pageOffset);
    }

    private void setupTitleBanner(BannerEntity banner) {
        // The banner view is created and filled only once; every call sets the list top padding to
        // the measured header height and turns overscroll off.
        if (titleBanner == null) {
            titleBanner = new BrandShopTitleBannerView(getContext());
            dummyHeaderLayout.addView(titleBanner);
            titleBanner.setNonListItemData(banner);
        }

        listView.setPadding(0, measureHeaderHeight(), 0, 0);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    private void setupTabOrPlaceholder(ViewGroup brandTabLayout) {
        // Collection pages get an empty frame sized to the parent's footer height, when that
        // parent exists, plus the loading footer; other pages get a tab menu with HOME2 selected.
        if (getPageType() == BrandShopPageType.BRAND_SHOP_COLLECTION) {
            final BrandShopCollectionViewPagerFragment fragment = getCollectionFragment();
            if (fragment != null) {
                final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, fragment.getFooterHeight());
                final FrameLayout layout = new FrameLayout(requireActivity());
                layout.setLayoutParams(params);
                brandTabLayout.addView(layout);
            }
            addFooterLoading(listView);
        } else {
            tabMenu = new TabMenu(getActivity());
            tabMenu.setId(R.id.tab_menu);
            tabMenu.setParentScreen(getPageType().getScreen());
            brandTabLayout.addView(tabMenu);
            TabHelper.selectTab(tabMenu, TabType.HOME2);
        }
    }

    private void addFooterLoading(ListView listView) {
        // Added once; later calls do nothing until removeFooterLoading clears the field.
        if (footerLoadingContainer == null) {
            footerLoadingContainer = (ViewGroup) requireActivity().getLayoutInflater().inflate(com.telvilia.mobile.domain.brandshop.R.layout.footer_loading_layout, null);
            footerLoadingLayout = footerLoadingContainer.findViewById(com.telvilia.mobile.domain.brandshop.R.id.footer_loading_layout);
            listView.addFooterView(footerLoadingContainer);
        }
    }

    private void removeFooterLoading() {
        // Detaches the footer, empties it and clears the field so addFooterLoading could add a new
        // one.
        if (listView != null && footerLoadingContainer != null) {
            listView.removeFooterView(footerLoadingContainer);
            footerLoadingContainer.removeAllViews();
            footerLoadingContainer = null;
        }
    }

    private void addHeaderSpacer() {
        // A wrap-content vertical container is added as a list header and then sized through
        // updateHeaderSpacer.
        final AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerSpacer = new LinearLayout(getActivity());
        headerSpacer.setLayoutParams(params);
        headerSpacer.setOrientation(LinearLayout.VERTICAL);
        listView.addHeaderView(headerSpacer);
        updateHeaderSpacer();
    }

    private void updateHeaderSpacer() {
        // The spacer's current height is read before the early return; nothing happens when
        // detached or when the offset is negative. The first call adds a child view with that
        // height, which is 0 before layout, and every call animates the child to the header
        // offset, for example from 0 to 240 px.
        final int headerHeight = headerSpacer.getHeight();
        if (getActivity() == null || computeHeaderOffset() < 0) {
            return;
        }
        final int offset = computeHeaderOffset();
        final boolean shouldInitialize = headerSpacer.getChildCount() == 0;
        final View spacerLayout = shouldInitialize ? new View(getActivity()) : headerSpacer.getChildAt(0);
        if (shouldInitialize) {
            spacerLayout.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
            spacerLayout.setBackgroundColor(WidgetUtil.getColor(getResources(), com.telvilia.mobile.design.R.color.primary_white_01));
            headerSpacer.addView(spacerLayout);
        }
        AnimationUtil.animateHeight(spacerLayout, offset);
    }

    private View createEmptyView(String profile) {
        // The top padding matches the header offset so the empty content starts below the header;
        // retry reloads products and filter reset goes to onEmptyRetry.
        final ListEmptyView emptyView = new ListEmptyView(getActivity());

        emptyView.setEmptyViewTopPadding(computeHeaderOffset());
        emptyView.setOnListEmptyViewListenerAdapter(new ListEmptyView.OnListEmptyViewListenerAdapter() {
            @Override
            public void onRetryClick(View view) {
                ((BrandShopListRedesignPresenter) presenter).requestProductList();
            }

            @Override
            public void onFilterResetClick(View view) {
                onEmptyRetry();
            }
        });

        if (getPageType() == BrandShopPageType.BRAND_SHOP_SEARCH_RESULT) {
            emptyView.setEmptyView(ListEmptyView.LoadStatus.EMPTY_WITH_FILTER);
            emptyView.setupNoResultLayout();
            final View noResultView = emptyView.getLoadStatusView(ListEmptyView.LoadStatus.EMPTY_WITH_FILTER);
            // The no-result view gets 270 dp of bottom padding; with the redesign flag it is
            // instead aligned to the top with 92 dp of top padding and a 68 by 68 dp image.
            noResultView.setPadding(0, 0, 0, WidgetUtil.dpToPx(270));

            if (CommonABTest.isRedesignEnabled()) {
                final ImageView imageView = (ImageView) noResultView.findViewById(R.id.no_filter_list_img);
                if (imageView != null) {
                    imageView.getLayoutParams().height = WidgetUtil.dpToPx(68);
                    imageView.getLayoutParams().width = WidgetUtil.dpToPx(68);
                    imageView.requestLayout();
                }

                if (noResultView instanceof RelativeLayout) {
                    ((RelativeLayout) noResultView).setGravity(Gravity.TOP);
                    noResultView.setPadding(0, WidgetUtil.dpToPx(92), 0, 0);
                }
            }

            emptyView.setNoResultMassage(BrandShopSpannedUtils.getSearchNoResultMessage(getContext(), profile));
        } else if (getPageType() == BrandShopPageType.BRAND_SHOP_COLLECTION) {
            // Collection pages use their own empty-list text; other non-search pages keep the
            // view's default text.
            emptyView.setEmptyListMessage(getString(com.telvilia.mobile.domain.brandshop.R.string.brand_shop_empty_list_collection_message));
        }

        return emptyView;
    }

    private void updateEmptyPadding() {
        // Keeps the empty view's top padding equal to the current header offset after the header
        // changes.
        final ListEmptyView emptyView = (ListEmptyView) listView.getEmptyView();

        if (emptyView != null) {
            emptyView.setEmptyViewTopPadding(computeHeaderOffset());
        }
    }

    private void addFooterEmptyView(ListView listView) {
        // The footer is removed before being added, so it is never attached twice; it is created
        // lazily, the list then scrolls to it after layout, and any exception is logged rather
        // than thrown.
        if (listView == null) {
            return;
        }

        try {
            listView.removeFooterView(footerEmptyView);

            if (footerEmptyView == null) {
                createFooterEmptyView();
            }
            listView.addFooterView(footerEmptyView);

            listView.post(() -> scrollToBottom(listView));
        } catch (Exception e) {
            L.e(getClass().getSimpleName(), e);
        }
    }

    private static void scrollToBottom(ListView listView) {
        // Once headers or footers are attached, the adapter count includes them, so selecting
        // count minus 1 jumps to the last row, the empty footer.
        listView.scrollTo(0, 0);
        listView.setSelection(listView.getAdapter().getCount() - 1);
    }

    private void createFooterEmptyView() {
        // The footer's height is 60% of the screen, 1200 px on a 2000 px screen. Its retry
        // restores the base filter, removes the footer and reloads; filter reset goes to
        // onEmptyRetry.
        FragmentActivity activity = getActivity();
        footerEmptyView = new ListEmptyView(activity);
        final double CHANGED_HEIGHT_PROPORTION = 0.6;
        AbsListView.LayoutParams params = new AbsListView.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, (int) (DeviceInfoUtil.getScreenHeight(getActivity()) * CHANGED_HEIGHT_PROPORTION));
        footerEmptyView.setLayoutParams(params);

        footerEmptyView.setOnListEmptyViewListenerAdapter(new ListEmptyView.OnListEmptyViewListenerAdapter() {
            @Override
            public void onRetryClick(View view) {
                ((BrandShopListRedesignPresenter) presenter).restoreBaseFilter();
                listView.removeFooterView(footerEmptyView);
                ((BrandShopListRedesignPresenter) presenter).requestProductList();
            }

            @Override
            public void onFilterResetClick(View view) {
                onEmptyRetry();
            }
        });
    }

    private void onEmptyRetry() {
        // When the style filter layout exists and collapseFilter reports true, the style filter is
        // handled alone; otherwise filter groups are refreshed and the selection applied with
        // true.
        if (styleFilterLayout != null && styleFilterLayout.collapseFilter()) {
            styleFilterLayout.collapseFilter();
        } else {
            ((BrandShopListRedesignPresenter) presenter).refreshFilterGroups();
            ((BrandShopListRedesignPresenter) presenter).applyFilterSelection(true);
        }
    }

    private void setupDrawer() {
        // Locked closed, so user swipes cannot open the filter drawer; it gets the shared dimmer
        // color and an end-side shadow.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setScrimColor(WidgetUtil.getColor(getResources(), R.color.drawer_dimmer_background));
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.END);
    }

    private void setupFilterShortcuts() {
        // The main shortcut view serves SERVICE bars and the sub shortcut view serves SUB_SERVICE,
        // CUSTOM and RESULT bars, while the drawer container hosts the full filter view.
        filterController.setShortcutView(floatingShortcutView.getShortcutView(), FilterShortcutBar.Type.SERVICE);
        filterController.setShortcutView(floatingShortcutView.getSubShortcutView(), FilterShortcutBar.Type.SUB_SERVICE, FilterShortcutBar.Type.CUSTOM, FilterShortcutBar.Type.RESULT);
        filterController.setDrawerView(drawerContainer);
    }

    private void updateStyleFilterHeader() {
        // Rebuilds the header as a blank frame the height of the parent collection title (0
        // without that parent) followed by the style filter, brings it to the front and resizes
        // the list spacer to match.
        int collectionTitleHeight = 0;

        BrandShopCollectionViewPagerFragment collectionFragment = getCollectionFragment();
        if (collectionFragment != null) {
            collectionTitleHeight = collectionFragment.getHeaderHeight();
        }

        headerLayout.removeAllViews();

        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, collectionTitleHeight);
        ViewGroup headerView = new FrameLayout(requireActivity());
        headerView.setLayoutParams(layoutParams);
        headerLayout.addView(headerView);

        if (styleFilterLayout != null) {
            headerLayout.addView(styleFilterLayout);
        }
        headerLayout.bringToFront();

        updateHeaderSpacer();
    }

    private void onStyleFilterChanged(String query) {
        ((BrandShopListRedesignPresenter) presenter).updateSortQuery(query);
        updateHeaderSpacer();
    }

    private String buildSearchHint(String headerText) {
        // The profile text, a space and the default search message form the hint.
        return headerText + " " + getResources().getString(com.telvilia.mobile.domain.brandshop.R.string.brand_shop_search_default_message);
    }

    private void applyTransparentTitle() {
        // The base layout becomes transparent and the delimiter line is hidden.
        if (titleBar.getLayoutBase() != null) {
            titleBar.getLayoutBase().setBackgroundColor(WidgetUtil.getColor(getResources(), android.R.color.transparent));
        }

        if (titleBar.getDelimiterLine() != null) {
            titleBar.getDelimiterLine().setVisibility(View.GONE);
        }
    }

    private void applyWhiteTitle() {
        // Title text, cart and back icons and the wish button are tinted white so they read over
        // the banner.
        int textColor = ContextCompat.getColor(requireContext(), android.R.color.white);

        if (titleBar.getTextMainTitle() != null) {
            titleBar.getTextMainTitle().setTextColor(textColor);
        }

        if (titleBar.getButtonCart() != null) {
            titleBar.getButtonCart().setColorFilter(textColor);
        }

        if (titleBar.getButtonBack() != null) {
            titleBar.getButtonBack().setColorFilter(textColor);
        }

        if (wishButton != null) {
            wishButton.setFilterColor(textColor);
        }
    }

    private void applyDarkTitle() {
        // Reverses applyWhiteTitle: dark gray title text, color filters cleared, and a 0 filter
        // color for the wish button.
        if (titleBar.getTextMainTitle() != null) {
            titleBar.getTextMainTitle().setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_gray_222222));
        }

        if (titleBar.getButtonCart() != null) {
            titleBar.getButtonCart().clearColorFilter();
        }

        if (titleBar.getButtonBack() != null) {
            titleBar.getButtonBack().clearColorFilter();
        }

        if (wishButton != null) {
            wishButton.setFilterColor(0);
        }
    }

    private void setupSharedTransition(final SearchBarTypeGnbListener titleBar) {
        // On Lollipop and later with a shared-element enter transition, the keyboard opens when
        // that transition ends and the listener removes itself so this happens once; otherwise it
        // opens at once.
        ViewCompat.setTransitionName(titleBar.getEditSearchInput(), VIEW_NAME_SEARCH_BOX);
        ViewCompat.setTransitionName(titleBar.getButtonSearchAction(), VIEW_NAME_SEARCH_IMAGE_BUTTON);

        if (VersionUtils.isLollipopOrLater()) {
            final Transition enterTransition = requireActivity().getWindow().getSharedElementEnterTransition();
            if (enterTransition != null) {
                enterTransition.addListener(new Transition.TransitionListener() {
                    @Override
                    public void onTransitionStart(Transition transition) {
                    }

                    @Override
                    public void onTransitionEnd(Transition transition) {
                        SoftKeyboardManager.showKeyboard(getContext(), titleBar.getEditSearchInput().getEditText());
                        enterTransition.removeListener(this);
                    }

                    @Override
                    public void onTransitionCancel(Transition transition) {
                    }

                    @Override
                    public void onTransitionPause(Transition transition) {
                    }

                    @Override
                    public void onTransitionResume(Transition transition) {
                    }
                });
            } else {
                SoftKeyboardManager.showKeyboard(getContext(), titleBar.getEditSearchInput().getEditText());
            }
        } else {
            SoftKeyboardManager.showKeyboard(getContext(), titleBar.getEditSearchInput().getEditText());
        }
    }

    private void updateScrollButton() {

        if (listView == null || listView.getChildCount() <= 0) {
            scheduleHideTopButton();
            return;
        }

        int offset = listView.getFirstVisiblePosition();

        if (offset == 0) {
            scheduleHideTopButton();
        } else {
            scheduleShowTopButton();
        }
    }

    private void scheduleShowTopButton() {
        topButtonLayout.postDelayed(this::showTopButton, getResources().getInteger(R.integer.duration_300_ms));
    }

    private void showTopButton() {
        topButton.setVisibility(View.VISIBLE);
    }

    private void scheduleHideTopButton() {
        topButtonLayout.postDelayed(this::hideTopButton, getResources().getInteger(R.integer.duration_300_ms));
    }

    private void hideTopButton() {
        topButton.setVisibility(View.GONE);
    }

    private int measureHeaderHeight() {
        // The height bound (1 << 29) - 1, that is 536870911 px, is large enough that the header
        // reports its full content height.
        headerLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.makeMeasureSpec((1 << 29) - 1, View.MeasureSpec.AT_MOST));
        return headerLayout.getMeasuredHeight();
    }

    private int computeHeaderOffset() {
        // Sub-category pages with a fixed header return 0. Collection pages return the larger of
        // the measured header and the parent's header, refreshing collectionHeightToScroll; if
        // that exceeds the collapsible part the helper is reset, so 400 with 250 collapsible gives
        // initial offset 250, threshold 150, and returns 400. Other pages return the measured
        // header height.
        if (getPageType() == BrandShopPageType.BRAND_SHOP_SUB_CATEGORY && isFixedHeader()) {
            return 0;
        }
        if (getPageType() == BrandShopPageType.BRAND_SHOP_COLLECTION) {
            final BrandShopCollectionViewPagerFragment fragment = getCollectionFragment();
            headerLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.makeMeasureSpec((1 << 29) - 1, View.MeasureSpec.AT_MOST));
            final int headerHeight = headerLayout.getMeasuredHeight();
            final int collectionHeight = fragment != null ? fragment.getHeaderHeight() : 0;
            // collectionHeightToScroll 갱신
            getHeaderHeight();

            final int offset = Math.max(headerHeight, collectionHeight);
            if (offset > collectionHeightToScroll) {
                scrollControl.setInitialOffset(collectionHeightToScroll);
                scrollControl.setSlideThreshold(offset - collectionHeightToScroll);
            }
            return offset;
        } else {
            headerLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.makeMeasureSpec((1 << 29) - 1, View.MeasureSpec.AT_MOST));
            return headerLayout.getMeasuredHeight();
        }
    }

    private int getHeaderHeight() {
        // Collection pages with a parent return its collapsible height, re-read on every call;
        // otherwise the header is measured once and cached, and a measured 0 is measured again
        // next time.
        if (getPageType() == BrandShopPageType.BRAND_SHOP_COLLECTION) {
            final BrandShopCollectionViewPagerFragment fragment = getCollectionFragment();
            if (fragment != null) {
                collectionHeightToScroll = fragment.getCollapsibleHeaderHeight();
                return collectionHeightToScroll;
            }
        }

        if (this.headerLayout != null && cachedHeaderHeight == 0) {
            this.headerLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.makeMeasureSpec((1 << 29) - 1, View.MeasureSpec.AT_MOST));
            cachedHeaderHeight = this.headerLayout.getMeasuredHeight();
        }
        return cachedHeaderHeight;
    }

    private void onScrollOffset(float scrollY) {
        // Sub-category pages with filtering ready move the header with the scroll only once the
        // first visible row is past index 2, else pin it at 0; fixed-header sub-category pages
        // move only footer and floating bar. Collection pages scroll the parent's header and
        // footer instead. Every other case falls through to the shared code below.
        if (getPageType() == BrandShopPageType.BRAND_SHOP_SUB_CATEGORY) {
            if (isFilterReady()) {
                if (scrollControl.canScrollList() && floatingShortcutView != null) {
                    if (listView.getFirstVisiblePosition() > 2) {
                        headerLayout.scrollTo(0, (int) scrollY);
                        updateFoldingView((int) scrollY);
                    } else {
                        headerLayout.scrollTo(0, 0);
                        updateFoldingView(0);
                    }
                }

                updateFooterPosition(scrollY);

                setFloatingY(getHeaderVisibleBottom());
                return;
            } else if (isFixedHeader()) {
                updateFooterPosition(scrollY);
                setFloatingY(getHeaderVisibleBottom());
                return;
            }
        } else if (getPageType() == BrandShopPageType.BRAND_SHOP_COLLECTION) {
            final BrandShopCollectionViewPagerFragment fragment = getCollectionFragment();
            if (fragment != null) {
                final int initialOffset = getHeaderHeight();
                // Footer scroll scales with the header: a 150 px footer, 300 px initial offset and
                // 100 px scroll give 50, applied as -50.
                final int collectionHeight = (int) (fragment.getFooterHeight() / (float) initialOffset * scrollY);
                if (scrollControl.canScrollList() || scrollY == 0f) {
                    // With initial offset 300, pageOffset 0 and scrollY 120 the header scroll is
                    // 120; a larger pageOffset shrinks it proportionally.
                    scrollPosition = (int) ((initialOffset - pageOffset) / (float) initialOffset * scrollY);
                    fragment.scrollHeaderTo(scrollPosition);
                }

                fragment.scrollFooterTo(-collectionHeight);
            } else {
                scrollPosition = (int) scrollY;
            }

            if (scrollControl.canScrollList()) {
                scrollHeaderToOffset();
            }

            return;
        }

        if (scrollControl.canScrollList()) {
            headerLayout.scrollTo(0, (int) scrollY);
            updateFoldingView((int) scrollY);
        }

        updateFooterPosition(scrollY);

        setFloatingY(getHeaderVisibleBottom());
    }

    private void updateFooterPosition(float scrollY) {
        // The footer moves by its height scaled to the header scroll: footer 150, header 300,
        // scrollY 100 give -50, so the top button sits at Y 25 and the bottom container at Y 50.
        int footerOffsetY = -(int) (footerLayout.getHeight() / (float) getHeaderHeight() * scrollY);
        footerLayout.scrollTo(0, footerOffsetY);
        topButtonLayout.setY(footerOffsetY / 2 - footerOffsetY);
        bottomLayoutContainer.setY(-footerOffsetY);
    }

    private void resetScrollState() {
        // Collapses the helper, used when jumping back to the top.
        scrollControl.collapse();
    }

    private void updateFoldingView(int scrollY) {
        // The floating bar follows the header, and its folding part scrolls in proportion: 100 px
        // folding height less 5 dp, say 15 px, gives 85; with initial offset 300 and scrollY 150
        // it scrolls 42 px.
        floatingShortcutView.setY(scrollControl.getInitialOffset() - scrollY);

        View foldingView = floatingShortcutView.getFoldingView();

        int foldingHeight = foldingView.getHeight();

        if (foldingHeight <= 0) {
            // Before first layout the height is 0, so the view is measured to get it.
            foldingView.measure(-1, View.MeasureSpec.makeMeasureSpec((1 << 29) - 1, View.MeasureSpec.AT_MOST));
            foldingHeight = foldingView.getMeasuredHeight();
        }

        int foldingMargin = 5;
        int offset = foldingHeight - WidgetUtil.dpToPx(foldingMargin);

        int offsetY = offset > 0 ? (int) ((float) offset / scrollControl.getInitialOffset() * scrollY) : 0;

        floatingShortcutView.getFoldingView().scrollTo(0, offsetY);
    }

    private void setFloatingY(int y) {
        // Moves the floating shortcut bar to this Y within its parent.
        floatingShortcutView.setY(y);
    }

    private int getFloatingHeight() {
        // Uses the laid-out height, measuring the view first when it has not been laid out yet.
        int height = floatingShortcutView.getHeight();
        if (height <= 0) {
            floatingShortcutView.measure(-1, View.MeasureSpec.makeMeasureSpec((1 << 29) - 1, View.MeasureSpec.AT_MOST));
            height = floatingShortcutView.getMeasuredHeight();
        }

        return height;
    }

    private BrandShopCollectionViewPagerFragment getCollectionFragment() {
        // Non-null only when the direct parent is the collection pager fragment; collection code
        // paths fall back when it is null.
        if (getParentFragment() instanceof BrandShopCollectionViewPagerFragment) {
            return (BrandShopCollectionViewPagerFragment) getParentFragment();
        }

        return null;
    }

    private static boolean canSwipeBack() {
        // Used as the sub-category navigator's loading check, which therefore reports no loading.
        return false;
    }

    private void updateTitleAlpha(final float alphaValue) {
        // Unchanged values are skipped. The alpha goes to the delimiter line and alpha layout, and
        // the wish button is visible only at exactly 1, so 0.5 hides it.
        if (titleAlpha == alphaValue) {
            return;
        }

        titleAlpha = alphaValue;

        if (titleBar != null) {
            if (titleBar.getDelimiterLine() != null) {
                titleBar.getDelimiterLine().setAlpha(alphaValue);
            }

            if (titleBar.getAlphaLayout() != null) {
                titleBar.getAlphaLayout().setAlpha(alphaValue);
            }
        }

        if (wishButton != null) {
            if (alphaValue == 1) {
                if (!wishButton.isWishVisible()) {
                    wishButton.setWishVisibility(View.VISIBLE);
                }
            } else {
                if (wishButton.isWishVisible()) {
                    wishButton.setWishVisibility(View.GONE);
                }
            }
        }
    }
}
