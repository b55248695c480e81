/*
 * Shows a brand shop product list and renders what its presenter pushes through the contract
 * callbacks. createListPresenter builds the presenter from the host activity's intent and this
 * fragment's arguments, and stores the page type that later decides the title bar, footer, empty
 * view and header height. showDialog runs setupList, which creates the layout manager, adapter,
 * empty view, title bar and footer; callbacks such as showProducts, showTotalCount and
 * scrollToPosition use those fields without null checks, so setupList must run before them.
 * Scroll, bind, click and custom events from the list go to the presenter, and lifecycle callbacks
 * drive page-view, latency and impression tracking.
 */
package com.telvilia.mobile.domain.brandshop.redesign.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.transition.Transition;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.common.resource.ResourceWrapper;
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
import com.telvilia.mobile.commonui.module.ViewInteractorGlue;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler;
import com.telvilia.mobile.commonui.widget.header.SearchBarTypeGnbListener;
import com.telvilia.mobile.commonui.widget.header.SearchKeywordBoxView;
import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.commonui.widget.list.OverScrollDetectListView;
import com.telvilia.mobile.commonui.widget.scrollcontrol.AppBarBehaviorController;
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
import com.telvilia.mobile.domain.brandshop.redesign.model.interactor.BrandShopFilterInteractor;
import com.telvilia.mobile.domain.brandshop.redesign.model.interactor.BrandShopStatisticsTrackerInteractor;
import com.telvilia.mobile.domain.brandshop.redesign.presenter.BrandShopListRedesignPresenter;
import com.telvilia.mobile.domain.brandshop.redesign.util.BrandShopSpannedUtils;
import com.telvilia.mobile.domain.brandshop.redesign.view.viewholder.BrandShopEmptyFooterViewVHFactory;
import com.telvilia.mobile.domain.brandshop.redesign.view.viewholder.BrandShopFooterLoadingBarVHFactory;
import com.telvilia.mobile.domain.brandshop.redesign.view.viewholder.BrandShopSearchResultTotalCountHeaderVHFactory;
import com.telvilia.mobile.domain.brandshop.redesign.view.viewholder.SubCategoryFilterNavigatorHeaderVHFactory;
import com.telvilia.mobile.domain.brandshop.util.ImpressionBrandShopLogger;
import com.telvilia.mobile.domain.brandshop.view.BrandShopCollectionViewPagerFragment;
import com.telvilia.mobile.domain.brandshop.widget.BrandShopSubCategoryDialog;
import com.telvilia.mobile.domain.brandshop.widget.BrandShopSubCategoryPopupView;
import com.telvilia.mobile.domain.brandshop.widget.BrandShopTitleBannerView;
import com.telvilia.mobile.domain.brandshop.widget.BrandShopWishButtonView;
import com.telvilia.mobile.domain.brandshop.widget.BrandStyleFilterListItemLayout;
import com.telvilia.mobile.domain.brandshop.widget.listener.IListItemScrollListener;
import com.telvilia.mobile.domain.brandshop.widget.titlebar.TitleBarWishListener;
import com.telvilia.mobile.domain.wish.common.module.WishModule;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.foundation.util.view.ToastUtil;
import com.telvilia.mobile.tti.ListViewSupportUtil;

import java.util.List;

/**
 * Passive view for the brand shop contract: it creates its presenter, builds the list UI in
 * setupList, forwards list and search events to the presenter, and redraws only when the presenter
 * calls back.
 */
public class BrandShopFragment extends BaseMvpFragment implements BrandShopContract.View, IListItemScrollListener {
    /**
     * 검색 input 공유 요소
     */
    public static final String VIEW_NAME_SEARCH_BOX = "title:edit:view";
    /**
     * 검색 button 공유 요소
     */
    public static final String VIEW_NAME_SEARCH_IMAGE_BUTTON = "title:image:button:view";
    /**
     * 브랜드 명 공유 요소
     */
    public static final String VIEW_NAME_TITLE_TEXT = "title:text:view";

    /**
     * Created in setupList and null until then; showProducts, showTotalCount, scrollToPosition and
     * showProductsWithFilter use it without a null check.
     */
    private CommonListAdapter listAdapter;
    private ViewGroup mainLayout;
    private AppBarLayout appBarLayout;
    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private LinearLayout dummyHeaderLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ImageView topButton;
    private LinearLayout topButtonLayout;
    /**
     * Locked closed in configureDrawer, so only code can open it; onBackPressed and the progress
     * handler both check whether its END drawer is open.
     */
    private DrawerLayout drawerLayout;
    private BrandShopFloatingFilterView floatingFilterView;
    private ViewGroup drawerContainer;
    private ListEmptyView emptyView;
    /**
     * Added only on collection pages by ensureFooterLoadingBar and cleared in
     * removeFooterLoadingBar, so on other page types hideProgress and showEmptyView do nothing.
     */
    private BrandShopFooterLoadingBarVHFactory loadingBarFactory;
    /**
     * Replaced by a new instance on each showEmptyFooter call; the previous one is removed from
     * the adapter first so only one empty footer is ever attached.
     */
    private BrandShopEmptyFooterViewVHFactory emptyFooterFactory;
    private FilterViewController filterController;
    /**
     * Inserted as a header on the first showSubFilterGroup call only; later calls keep this
     * instance and ignore their category name and filter data.
     */
    private SubCategoryFilterNavigatorHeaderVHFactory subCategoryNavigatorFactory;
    private TabMenu tabMenu;
    private BaseTitleBar titleBar;
    /**
     * Taken from the title bar when it implements TitleBarWishListener; stays null on page types
     * whose title bar offers no wish button.
     */
    private BrandShopWishButtonView wishButton;
    private BrandShopTitleBannerView titleBanner;
    /**
     * Created on the first non-null showBrandStyleFilter call and reused after that, so later
     * style filter data is not bound again.
     */
    private BrandStyleFilterListItemLayout styleFilterLayout;
    private BrandShopLatencyTrackerInteractor latencyTracker;

    /**
     * Set in onPause and cleared at the end of onResume, so onResume can tell a return from the
     * background apart from the first resume.
     */
    private boolean paused;
    /**
     * True when the section info carries a non-empty image category request URI; for sub category
     * pages it makes getHeaderHeight return 0.
     */
    private boolean pendingFlag;
    /**
     * Starts at -1, outside the 0..1 alpha range, so the first setHeaderAlpha2 call always
     * applies; later calls with the same value return early.
     */
    private float scrollAlpha = -1;
    // 화면에 추가되기 전에 메뉴 표시 여부가 변경되었는지 여부
    private boolean pendingMenuVisible = false;
    /**
     * Set once in createListPresenter, with BRAND_SHOP as the default when the intent carries no
     * page type.
     */
    private BrandShopPageType pageType;
    // 스크롤 상태 저장
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;
    // 탑버튼 표시를 대기하는 Task
    private final Runnable showTopButtonTask = new Runnable() {
        @Override
        public void run() {
            // The null check matches onCreateView, which also allows the layout to have no top
            // button view.
            if (topButton != null) {
                topButton.setVisibility(View.VISIBLE);
            }
        }
    };
    // 탑버튼 숨기기를 대기하는 Task
    private final Runnable hideTopButtonTask = new Runnable() {
        @Override
        public void run() {
            // The task is posted with a delay and can run after the view is gone, so it checks the
            // field before touching it.
            if (topButton != null) {
                topButton.setVisibility(View.GONE);
            }
        }
    };
    // 리스트 스크롤 상태 및 위치 처리
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // Stores the latest state so getScrollState can report it to the presenter.
        @Override
        public void onScrollStateChanged(RecyclerView view, int newState) {
            scrollState = newState;
        }

        // The listener is registered in setupList after layoutManager is assigned, so
        // layoutManager is non-null whenever this runs.
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            ((BrandShopListRedesignPresenter) presenter).onListScrolled(layoutManager.findFirstVisibleItemPosition(),
                    recyclerView.getChildCount());
            // Re-evaluated on every scroll step; showTopButton and hideTopButton cancel each
            // other's pending task, so only the latest direction takes effect.
            updateTopButton();
        }
    };

    // 검색 입력창
    private CancelableEditTextView searchEditText;
    // 검색키워드
    private String searchKeyword;
    // 검색바 키워드 레이아웃
    private SearchKeywordBoxView searchKeywordBox;

    /**
     * The fragment reads everything it needs from arguments and the host intent, so the factory
     * passes nothing.
     */
    public static BrandShopFragment newInstance() {
        return new BrandShopFragment();
    }

    @Override
    public MvpPresenter createPresenter() {
        // Returns the fully wired brand shop presenter; its construction needs the fragment to be
        // attached, because createListPresenter calls requireActivity.
        return createListPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class view is not used; this method returns its own inflated layout.
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent, so the root's layout params come from the fragment container
        // once it is attached.
        View rootView = inflater.inflate(com.telvilia.mobile.domain.brandshop.R.layout.fragment_brand_shop_layout, null);
        mainLayout = (ViewGroup) rootView.findViewById(com.telvilia.mobile.domain.brandshop.R.id.layout_main);
        appBarLayout = (AppBarLayout) rootView.findViewById(com.telvilia.mobile.domain.brandshop.R.id.app_bar_layout);
        headerLayout = (LinearLayout) rootView.findViewById(com.telvilia.mobile.domain.brandshop.R.id.layout_header_view);
        footerLayout = (LinearLayout) rootView.findViewById(com.telvilia.mobile.domain.brandshop.R.id.layout_footer_view);
        dummyHeaderLayout = (LinearLayout) rootView.findViewById(com.telvilia.mobile.domain.brandshop.R.id.layout_dummy_header_view);
        recyclerView = (RecyclerView) rootView.findViewById(com.telvilia.mobile.domain.brandshop.R.id.listview);
        topButtonLayout = (LinearLayout) rootView.findViewById(com.telvilia.mobile.domain.brandshop.R.id.top_button_layout);
        topButton = (ImageView) rootView.findViewById(com.telvilia.mobile.domain.brandshop.R.id.top_button);
        // The top button starts hidden and is shown later only by the delayed task posted from
        // showTopButton.
        if (topButton != null) {
            topButton.setOnClickListener(this::onTopButtonClick);
            topButton.setVisibility(View.GONE);
        }
        drawerLayout = (DrawerLayout) rootView.findViewById(com.telvilia.mobile.domain.brandshop.R.id.drawer_layout);
        floatingFilterView = (BrandShopFloatingFilterView) rootView.findViewById(com.telvilia.mobile.domain.brandshop.R.id.layout_floating_shortcut);
        drawerContainer = (ViewGroup) rootView.findViewById(com.telvilia.mobile.domain.brandshop.R.id.layout_drawer);
        return rootView;
    }

    /**
     * 탑버튼 클릭 처리
     * @param view 탑버튼 View
     */
    private void onTopButtonClick(View view) {
        scrollToTop();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Latency tracking is paused before the reload so that the global layout listener added by
        // observeLayout can mark the render once the list draws.
        super.onActivityCreated(savedInstanceState);
        ((BrandShopListRedesignPresenter) presenter).pauseLatencyTracking();
        ((BrandShopListRedesignPresenter) presenter).reloadIfNotSearch();
        // Registered after the reload request so it can catch the first layout that shows real
        // items.
        observeLayout();
        // Posts the delayed hide task; it relies on topButtonLayout, which onCreateView has
        // already looked up.
        hideTopButton();
        // 메뉴 화면이 가려진 후에도 탭 메뉴에 대해서 다시 Page View 지표를 내보낸다.
        if (pendingMenuVisible && isMenuShown()) {
            ((BrandShopListRedesignPresenter) presenter).trackPageView();
        }
    }

    @Override
    public void onResume() {
        // A page view is sent on every resume while the fragment was never made menu-visible
        // before attach; otherwise only when the menu is shown and a pause came before this
        // resume.
        super.onResume();
        // 메뉴 화면에 대해서 한번도 Page View 를 전송하지 않은 경우
        if (pendingMenuVisible == false) {
            ((BrandShopListRedesignPresenter) presenter).trackPageView();
        }
        // 메뉴 화면에 대해서 Page View 를 전송한 적 있고 화면이 보여질 때
        else if (isMenuShown() && paused) {
            ((BrandShopListRedesignPresenter) presenter).trackPageView();
        }

        // Cleared after the checks above, so they still see whether this resume follows a pause.
        paused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the pause for onResume and starts impression logging for the items shown before
        // leaving.
        paused = true;
        ((BrandShopListRedesignPresenter) presenter).startImpressionLogging();
    }

    @Override
    public void onStop() {
        ((BrandShopListRedesignPresenter) presenter).resumeLatencyTracking();
        // Latency tracking is resumed before the base class stops the fragment.
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The loading footer is taken off the adapter before teardown; listAdapter is non-null
        // here because the footer can only be added after setupList created it.
        removeFooterLoadingBar();
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        // An open filter drawer takes the back press: it is closed and the fragment reports the
        // event as handled.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.END)) {
            closeDrawer();
            return true;
        }
        // BackPressed 시 키보드를 해제한다.
        if (searchEditText != null) {
            // The keyboard is hidden before the back press goes on, using the search input's
            // window token when a search title bar exists.
            SoftKeyboardManager.hideSoftKeyboard(getActivity(), searchEditText.getWindowToken());
        }
        return super.onBackPressed();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        // A visibility change before attach sets this flag; nothing in this class clears it, so it
        // changes the page-view rules in onResume for the rest of the fragment's life.
        if (isAdded() == false) {
            pendingMenuVisible = true;
        }

        // A page view is sent only when the fragment is attached and the presenter exists, which
        // rules out calls made while the host is still setting the fragment up.
        if (menuVisible && isAdded() && presenter != null) {
            ((BrandShopListRedesignPresenter) presenter).trackPageView();
        }

        super.setMenuVisibility(menuVisible);
    }

    @Override
    public View getContentView() {
        // Returns whatever getListView gives; in this class that method returns null.
        return getListView();
    }

    @Override
    public void showLoading() {
        // DO NOTHING
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // DO NOTHING
    }

    public BrandShopListRedesignPresenter createListPresenter() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so the
        // presenter can only be built while attached.
        Intent intent = requireActivity().getIntent();
        BrandShopPageType brandShopType = null;
        String codeId = null;
        String type  = null;
        String categoryId  = null;
        // Every intent extra stays null when the activity has no intent; the builder below
        // receives those nulls as they are.
        if (intent != null) {
            brandShopType = (BrandShopPageType) intent.getSerializableExtra("brand_shop_page_type");
            codeId = intent.getStringExtra("codeId");
            type = intent.getStringExtra("type");
            categoryId = intent.getStringExtra("componentId");
        }
        // A missing page type becomes BRAND_SHOP, so pageType and the branches that use it never
        // see null.
        if (brandShopType == null) {
            brandShopType = BrandShopPageType.BRAND_SHOP;
        }
        // 브랜드 정보
        SectionVO sectionInfo = null;
        // Sorting Type
        BrandSortType sortType = null;
        // Fragment arguments take precedence: section info comes from the intent only when there
        // are no arguments, and the sort type is read from arguments only.
        if (getArguments() != null) {
            sectionInfo = (SectionVO) getArguments().getSerializable("section_info");
            sortType = (BrandSortType) getArguments().get("sortType");
        } else if (intent != null) {
            sectionInfo = (SectionVO) intent.getSerializableExtra("section_info");
        }
        // A placeholder section with an empty brand name keeps later calls such as getBrandName
        // and getImageCateRequestUri from hitting null.
        if (sectionInfo == null) {
            sectionInfo = new SectionVO();
            sectionInfo.setBrandName("");
        }

        // 페이지 타입 저장
        setPageType(brandShopType);
        // 브랜드샵 Intent 데이터 생성
        BrandShopIntentData intentData = new BrandShopIntentData.Builder()
                .setSectionInfo(sectionInfo)
                .setPageType(brandShopType)
                .setCodeId(codeId)
                .setType(type)
                .setComponentId(categoryId)
                .setSortType(sortType)
                .build();
        // Collection pages get no last-item impression logger, so the impression interactor
        // receives null there.
        ImpressionBrandShopLogger lastItemImpressionLogger = null;
        if (brandShopType != BrandShopPageType.BRAND_SHOP_COLLECTION) {
            lastItemImpressionLogger = new ImpressionBrandShopLogger(getActivity(), brandShopType.getScreenName(), sectionInfo);
        }
        DeviceUser deviceUser = ModuleManager.get(CommonModule.DEVICE_USER);
        // 브랜드 찜 처리 Interactor
        BrandWishEventHandleInteractor brandWishEventHandleInteractor = null;
        // Only collection pages get a brand wish interactor; on every other page type the
        // presenter receives null.
        if (brandShopType == BrandShopPageType.BRAND_SHOP_COLLECTION) {
            brandWishEventHandleInteractor = new BrandWishEventHandleInteractor
                    (getContext(), deviceUser, ModuleManager.get(WishModule.WISH_MODEL_FACTORY).createWishModel());
        }
        // Computed from the section info so getHeaderHeight can later skip header measurement on
        // sub category pages.
        setPendingFlag(StringUtil.isNotEmpty(sectionInfo.getImageCateRequestUri()));
        // Kept in a field because observeLayout later reads its tracker when the first real
        // rendering happens.
        latencyTracker = new BrandShopLatencyTrackerInteractor(brandShopType, sectionInfo.getBrandName(), type, sortType);

        FilterViewTrackingLogger trackingLogger = new FilterViewTrackingLogger(getActivity());
        FilterViewFactory filterViewFactory = new FilterViewFactory(getContext());
        FilterViewManager filterViewManager = new FilterViewManager(filterViewFactory);
        // The same controller goes to the presenter and receives the shortcut, drawer and list
        // filter views, so both sides work on one filter view state.
        filterController = new FilterViewController(filterViewManager, trackingLogger);

        ResourceWrapper resourceWrapper = ModuleManager.get(CommonModule.RESOURCE_WRAPPER);
        ReferrerStore referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
        ViewInteractorGlue viewInteractorGlue = ModuleManager.get(CommonUiModule.VIEW_INTERACTOR_GLUE);

        // Arguments go in the presenter constructor's order; the progress handler built here hides
        // progress while the filter drawer is open.
        return new BrandShopListRedesignPresenter(intentData, resourceWrapper,
                new ProductListIntentDispatcher(requireActivity()),
                new ProductListLoadInteractor(createProgressHandler(), deviceUser),
                new LazyProductListLoadInteractor(),
                new BrandShopFilterInteractor(),
                new BrandShopImpressionLoggerInteractor(lastItemImpressionLogger),
                latencyTracker,
                new BrandShopStatisticsTrackerInteractor(referrerStore, viewInteractorGlue),
                brandWishEventHandleInteractor,
                new BrandCollectionRankingHandleInteractor(),
                new BrandShopListHorizontalImpressionLogInteractor(),
                new ProductRecommendWidgetInteractor(), filterController);
    }

    public boolean isMenuShown() {
        // Reports the fragment's menu visibility, which the lifecycle methods use to decide
        // whether to send a page view.
        return isMenuVisible();
    }

    @Override
    public void showDialog(String brandName, String title) {
        // This is where the list, title bar, footer and empty view get built, so it must run
        // before any callback that uses listAdapter.
        setupList(brandName, title);
    }

    @Override
    public void showProducts(List<ListItemEntity> products) {

        // Re-measures the header first so the empty view's top padding matches the current header
        // height.
        updateEmptyViewPadding();

        // 아이템이 있는 경우 EmptyView 숨김 처리
        emptyView.setVisibility(CollectionUtil.isEmpty(products) ? View.VISIBLE : View.GONE);

        // Empty Footer 존재 시 제거
        if (emptyFooterFactory != null) {
            // The footer removal is followed by the full notifyDataSetChanged below, which redraws
            // the list once for both changes.
            listAdapter.removeFooter(emptyFooterFactory, false);
        }

        // 아이템 교체
        listAdapter.setItems(products);
        // Items are replaced as a whole, so positions reported to the presenter restart from the
        // new list.
        listAdapter.notifyDataSetChanged();

        // Puts the search bar back into result mode; on page types without a search title bar this
        // and setSearchKeyword change nothing.
        updateSearchMode(SearchViewMode.SEARCH);
        setSearchKeyword(searchKeyword);
    }

    @Override
    public void hideLoading() {
        // Only redraws the list; no loading indicator is hidden here.
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void scrollToPosition(int position) {
        // The app bar is expanded without animation even when the position is negative.
        appBarLayout.setExpanded(true, false);

        if (position < 0) {
            return;
        }
        if (layoutManager != null) {
            // Presenter positions do not count headers, so the header count is added: position 3
            // with 2 headers scrolls to adapter position 5, and offset 0 puts its top at the top
            // of the list.
            layoutManager.scrollToPositionWithOffset(position + listAdapter.getHeaderCount(), 0);
        }
    }

    @Override
    public void hideProgress() {
        // Passes true to the loading footer, while showEmptyView passes false; both do nothing
        // unless the collection page added that footer.
        if (loadingBarFactory != null) {
            loadingBarFactory.setLoading(true);
        }
    }

    @Override
    public void showEmptyView() {
        if (loadingBarFactory != null) {
            loadingBarFactory.setLoading(false);
        }
    }

    @Override
    public void showMessage(String message) {
        // Messages are shown only through a collection parent fragment; with an empty message or
        // no such parent nothing appears.
        if (StringUtil.isNotEmpty(message)) {
            final BrandShopCollectionViewPagerFragment parent = getCollectionFragment();
            if (parent != null) {
                parent.showMessage(message);
            }
        }
    }

    @Override
    public void showFilters(List<FilterGroup> filterGroups, String keyword) {
        // Shows the empty footer first so that applyEmptyState can fill in the footer's own empty
        // view.
        showEmptyFooter();

        if (emptyFooterFactory != null) {
            // The footer factory can still be null when createEmptyFooterFactory found no
            // activity, in which case nothing is updated.
            applyEmptyState(emptyFooterFactory.getEmptyView(), filterGroups, keyword);
        }
    }

    @Override
    public void showSortedFilters(List<FilterGroup> filterGroups, String keyword) {
        // Unlike showFilters, this updates the main empty view that setupList added to the layout.
        applyEmptyState(emptyView, filterGroups, keyword);
    }

    @Override
    public void showSubTitle(String keyword) {
        // Switches the main empty view to the filtered-empty layout and shows a no-result message
        // built from the keyword.
        if (emptyView != null) {
            emptyView.setEmptyView(ListEmptyView.LoadStatus.EMPTY_WITH_FILTER);
            emptyView.setNoResultMassage(BrandShopSpannedUtils.createKeywordNoResultMessage(getContext(), keyword));
        }
    }

    @Override
    public void refreshList() {
        // The empty footer is shown with the FAIL status, so its reload button runs the footer's
        // retry listener.
        showEmptyFooter();

        if (emptyFooterFactory != null) {
            emptyFooterFactory.getEmptyView().setEmptyView(ListEmptyView.LoadStatus.FAIL);
        }
    }

    @Override
    public void showFilterBar() {
        // The main empty view shows FAIL, and the search bar goes back to result mode with the
        // last submitted keyword.
        if (emptyView != null) {
            emptyView.setEmptyView(ListEmptyView.LoadStatus.FAIL);
        }
        updateSearchMode(SearchViewMode.SEARCH);
        setSearchKeyword(searchKeyword);
    }

    @Override
    public void showTotalCount(int totalCount) {
        // Each call appends a new header factory; this class keeps no reference to it, so earlier
        // count headers stay in the adapter.
        BrandShopSearchResultTotalCountHeaderVHFactory totalCountViewVFactory = new BrandShopSearchResultTotalCountHeaderVHFactory(totalCount);
        listAdapter.addHeader(totalCountViewVFactory);
    }

    @Override
    public void showSubFilterGroup(String categoryName, FilterGroupVO filterGroupData) {
        // The navigator header is inserted once; its reload callback goes back through
        // reloadSubCategory.
        if (subCategoryNavigatorFactory == null) {
            subCategoryNavigatorFactory = new SubCategoryFilterNavigatorHeaderVHFactory(categoryName, filterGroupData, this::reloadSubCategory);
            listAdapter.insertHeader(subCategoryNavigatorFactory, true);
        }
        // applyDarkTitle dereferences titleBar, so this relies on a page type whose setupTitleBar
        // assigned that field.
        applyDarkTitle();
        if (wishButton != null) {
            wishButton.setVisibility(View.GONE);
        }
        if (titleBanner != null) {
            titleBanner.setVisibility(View.GONE);
        }
    }

    /**
     * 서브 카테고리 목록을 다시 로드 한다.
     */
    private void reloadSubCategory() {
        // The header callback can fire after the fragment is detached, and the presenter calls
        // below would then act on a view that is gone.
        if (!isAdded()) {
            return;
        }
        ((BrandShopListRedesignPresenter) presenter).refreshFilterGroups();
        ((BrandShopListRedesignPresenter) presenter).applyFilterSelection(false);
    }

    @Override
    public void showBanner(BannerEntity bannerVO, BrandWishVO brandWishData) {
        // The wish button is fetched again from the current title bar, since the banner can arrive
        // before setupTitleBar stored it.
        if (titleBar instanceof TitleBarWishListener) {
            wishButton = ((TitleBarWishListener)titleBar).getWishButton();
        }
        if (wishButton == null) {
            return;
        }
        // With a banner, the header alpha is reset to 0, which hides the wish button in
        // setHeaderAlpha2, and the title turns transparent and white over the banner image.
        if (bannerVO != null) {
            showTitleBanner(bannerVO);
            // Does nothing when scrollAlpha is already 0, because setHeaderAlpha2 skips values
            // equal to the current one.
            setFilterOffset(0);
            wishButton.setData(brandWishData);
            wishButton.setAddWishEventCode(getString(com.telvilia.mobile.common.R.string.click_navi_add_wish_brand));
            wishButton.setDeleteWishEventCode(getString(com.telvilia.mobile.common.R.string.click_navi_del_wish_brand));
            wishButton.setVisibility(View.GONE);

            applyTransparentTitle();
            applyWhiteTitle();
        } else {
            // Without a banner the wish data is cleared and the title bar keeps its current
            // colors.
            wishButton.setData(null);
        }
    }

    @Override
    public void showProductsWithFilter(List<ListItemEntity> filterItems, FilterGroupVO filterGroupData) {
        // 플로팅 필터 데이터를 갱신
        floatingFilterView.setItems(filterItems, listAdapter.getHeaderCount());
        // Redraws the floating filter after its items are replaced; the header count passed above
        // lets it line up with adapter positions.
        floatingFilterView.refresh();
        // 드로워 버튼 클릭 설정
        floatingFilterView.setFilterGroup(filterGroupData, view -> onDrawerButtonClick(view));
    }

    /**
     * 드로워 오픈 버튼 클릭 처리
     * @param view 드로워 오픈 버튼 View
     */
    private void onDrawerButtonClick(View view) {
        ((BrandShopListRedesignPresenter) presenter).refreshTitleView();
    }

    @Override
    public void showBrandStyleFilter(BrandStyleFilterVO brandStyleFilterData) {
        // A null style filter leaves the header as it is; with data the header is rebuilt every
        // time, even when the layout already exists.
        if (brandStyleFilterData == null) {
            return;
        }
        // 스타일 필터 처리
        if (styleFilterLayout == null) {
            // Created once; the change listener sends the chosen sort to the presenter through
            // onStyleFilterChanged.
            styleFilterLayout = new BrandStyleFilterListItemLayout(getActivity());
            styleFilterLayout.setOnStyleFilterChangeListener(this::onStyleFilterChanged);
            // BindData
            styleFilterLayout.setData(brandStyleFilterData);
        }
        // Replaces everything in headerLayout with a spacer followed by the style filter.
        setupStyleFilterHeader();
    }

    @Override
    public void showFilterGroup(String categoryName, FilterGroupVO brandFilterData) {
        // The popup runs the same reload steps as reloadSubCategory once a sub category is picked.
        BrandShopSubCategoryDialog.show(getContext(), categoryName, brandFilterData,
                new BrandShopSubCategoryPopupView.OnSuCategoryFilterListener() {
                    @Override
                    public void onSubCategorySelected() {
                        // The dialog can outlive the fragment, so the selection is ignored once it
                        // is detached.
                        if (!isAdded()) {
                            return;
                        }
                        ((BrandShopListRedesignPresenter) presenter).refreshFilterGroups();
                        ((BrandShopListRedesignPresenter) presenter).applyFilterSelection(false);
                    }

                    @Override
                    public boolean shouldKeepDialog() {
                        // Returning false lets the dialog close after a selection.
                        return false;
                    }
                }
        );
    }

    @Override
    public void setHeaderAlpha(float alpha) {
        // Applies the alpha to the RecyclerView; the title bar alpha is set separately through
        // setFilterOffset.
        recyclerView.setAlpha(alpha);
    }

    @Override
    public void hideFilterBar() {
        // Expands the app bar at once, without animation, so the filter area under it comes back
        // into view.
        appBarLayout.setExpanded(true, false);
    }

    @Override
    public void showTitle(String stringTitle) {
        // An empty title shows nothing; otherwise the A/B test flag chooses between a snackbar and
        // a short toast.
        if (StringUtil.isNotEmpty(stringTitle)) {
            if (CommonABTest.isBrandshopDlsEnabled()) {
                Snackbar snackbar = SnackBarFactory.make(mainLayout, Snackbar.LENGTH_LONG).setText(stringTitle).setAnchorView(tabMenu).build();
                // The snackbar view is assumed to sit in a CoordinatorLayout; its params are
                // null-checked before they are changed.
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams)snackbar.getView().getLayoutParams();
                if(layoutParams != null) {
                    // Anchoring to the tab menu id with top gravity places the snackbar just above
                    // the bottom tab menu; setupTabOrPager gives the tab menu that id.
                    layoutParams.setAnchorId(R.id.tab_menu);
                    layoutParams.gravity = Gravity.TOP;
                    layoutParams.anchorGravity = Gravity.TOP;
                }
                snackbar.show();
            } else {
                Toast.makeText(getActivity(), stringTitle, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void setFilterOffset(float offsetAlpha) {
        // The presenter's offset is applied as the title bar alpha through setHeaderAlpha2, which
        // also shows or hides the wish button.
        setHeaderAlpha2(offsetAlpha);
    }

    @Override
    public int getScrollState() {
        // Returns the last state stored by the scroll listener, or SCROLL_STATE_IDLE before any
        // scroll.
        return scrollState;
    }

    /**
     * 필터 그룹과 정렬 필터 유무에 따라 빈 화면 상태를 설정한다.
     * @param emptyView 빈 화면 View
     * @param filterGroups 필터 그룹
     * @param searchKeyword 검색 키워드
     */
    private void applyEmptyState(ListEmptyView emptyView, List<FilterGroup> filterGroups, String searchKeyword) {
        // The view can be null, for example when the empty footer factory was not created.
        if (emptyView == null) {
            return;
        }

        // Only filters whose value type is SORT_KEY feed the no-result message.
        List<Filter> sortKeyFilters = FilterUtils.findFiltersByValueType(filterGroups, FilterValueType.SORT_KEY);

        // Both the groups and the sort-key filters must be non-empty for the filtered message;
        // groups without any SORT_KEY filter fall back to NO_DATA.
        if (CollectionUtil.isNotEmpty(filterGroups) && CollectionUtil.isNotEmpty(sortKeyFilters)) {
            emptyView.setEmptyView(ListEmptyView.LoadStatus.EMPTY_WITH_FILTER);
            // Collection pages build the message from the parent's keyword, while other pages use
            // the search keyword passed in.
            if (getPageType() == BrandShopPageType.BRAND_SHOP_COLLECTION) {
                emptyView.setNoResultMassage(
                        BrandShopSpannedUtils.createCollectionFilterNoResultMessage(requireContext(), getCollectionKeyword(), sortKeyFilters));
            } else {
                emptyView.setNoResultMassage(BrandShopSpannedUtils.createFilterNoResultMessage(requireContext(), sortKeyFilters, searchKeyword));
            }
        } else {
            emptyView.setEmptyView(ListEmptyView.LoadStatus.NO_DATA);
        }
    }

    /**
     * {@link NetworkProgressHandler} 생성
     * @return ListPageProgressHandler
     */
    private NetworkProgressHandler createProgressHandler() {
        // The handler created here is handed to the product list load interactor, so every product
        // load shows its progress through it.
        ListPageProgressHandler progressHandler = new ListPageProgressHandler(getActivity(), true);
        progressHandler.setCallback(new ListPageProgressHandler.Callback() {
            @Override
            public boolean isVisibleProgress() {
                // Progress is shown unless the END drawer is open, so a load started from the
                // filter drawer shows no progress over it.
                return drawerLayout == null || !drawerLayout.isDrawerOpen(GravityCompat.END);
            }
        });
        return progressHandler;
    }

    private boolean isPendingFlag() {
        // Read by getHeaderHeight to decide whether sub category pages measure the header.
        return pendingFlag;
    }

    private void setPendingFlag(boolean pendingFlag) {
        this.pendingFlag = pendingFlag;
    }

    private BrandShopPageType getPageType() {
        // Set once in createListPresenter, so it is non-null from presenter creation on.
        return pageType;
    }

    private void setPageType(BrandShopPageType pageType) {
        this.pageType = pageType;
    }

    private String getCollectionKeyword() {
        // Never returns null: a missing parent or an empty parent keyword both give an empty
        // string.
        String collectionKeyword = null;
        final BrandShopCollectionViewPagerFragment parent = getCollectionFragment();
        if (parent != null) {
            collectionKeyword = parent.getKeyword();
        }
        if (!StringUtil.isNotEmpty(collectionKeyword)) {
            collectionKeyword = "";
        }
        return collectionKeyword;
    }

    private void closeDrawer() {
        if (drawerLayout != null) {
            // Only the END drawer is closed, the side that onBackPressed checks.
            drawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    /**
     * 리스트를 최상단으로 스크롤 처리
     */
    private void scrollToTop() {
        // Stops any fling first; otherwise the running scroll could carry the list away from
        // position 0 after the jump.
        recyclerView.stopScroll();
        recyclerView.scrollToPosition(0);
        // Expanded with animation, unlike the instant expansion in scrollToPosition.
        appBarLayout.setExpanded(true);
        ((BrandShopListRedesignPresenter) presenter).trackScrollToTop();
    }

    /**
     * 리스트 초기화 처리
     * @param brandName 브랜드 명
     * @param title 타이틀
     */
    private void setupList(String brandName, String title) {
        // 리스트 구성
        layoutManager = new LinearLayoutManager(getContext());
        // A new adapter is created here, so every header and footer added later attaches to this
        // instance.
        listAdapter = new CommonListAdapter();

        // Added before the adapter is set, so every scroll of the new list reaches the presenter.
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(listAdapter);

        // Four handlers are registered together: item impressions, filter shortcut binding, item
        // clicks and check box title custom actions.
        ViewEventHandler viewEventHandler = this::onItemBound;
        ViewEventHandler filterShortcutViewEventHandler = this::onFilterShortcutBound;
        ViewEventHandler itemLandingHandler = this::onItemLanding;
        ViewEventHandler headerLandingHandler = this::onItemCustom;

        // Registration ties the handlers to this fragment and this adapter, so events from the
        // adapter reach the handlers below.
        ModuleManager.get(CommonUiModule.VIEW_EVENT_MANAGER).register(this, listAdapter, viewEventHandler, filterShortcutViewEventHandler, itemLandingHandler, headerLandingHandler);

        // The title bar is built before the empty view so that getHeaderHeight measures a header
        // that already contains it.
        setupTitleBar(headerLayout, brandName, title);
        // On collection pages this also adds the loading footer, which needs the adapter created
        // above.
        setupTabOrPager(footerLayout);

        // Created after the header is filled, so its top padding equals the measured header
        // height.
        emptyView = createEmptyView(brandName);
        // The empty view is added to the main layout itself rather than to the list, so it shows
        // even when the adapter is empty.
        mainLayout.addView(emptyView);

        // Links app bar collapsing to the list's scrolling; afterwards the app bar and top button
        // are raised above the list and the empty view.
        AppBarBehaviorController.attach(appBarLayout, recyclerView);
        appBarLayout.bringToFront();
        // Raised last so the top button stays above the app bar.
        topButtonLayout.bringToFront();

        // Refreshes the wish button that setupTitleBar may have given brand data.
        if (wishButton != null) {
            wishButton.refresh();
        }

        // Drawer configuration and shortcut binding both need views looked up in onCreateView.
        configureDrawer();
        bindFilterShortcuts();
    }

    /**
     * 요소 바인딩 처리 핸들러
     * @param event ViewEvent
     */
    private void onItemBound(ViewEvent event) {
        // Only BOUND events whose position is inside the adapter are logged, so -1 or stale
        // positions after a data change are skipped.
        if ((event.action == ViewEvent.Action.BOUND) && event.position != -1 && event.position < listAdapter.getItemCount()) {
            ((BrandShopListRedesignPresenter) presenter).logItemImpression((ListItemEntity) event.entity);
        }
    }

    /**
     * 필터 바로 가기 요소 바인딩 처리 핸들러
     * @param event ViewEvent
     */
    private void onFilterShortcutBound(ViewEvent event) {
        // Only the filter shortcut row rendered as a DummyFilterLayout is wired; other bound rows
        // are ignored.
        if ((event.action == ViewEvent.Action.BOUND) && event.entity != null
                && event.entity.getCommonViewType() == CommonViewType.SEARCH_FILTER_SHORTCUT
                && event.view instanceof DummyFilterLayout) {
            DummyFilterLayout dummyFilterLayout = (DummyFilterLayout) event.view;
            // Clicks on the shortcut row's extra area ask the presenter to refresh the title view,
            // as the floating drawer button does.
            dummyFilterLayout.getExtraLayout().setOnClickListener(this::onFilterShortcutClick);
            // Each bind hands the current row's filter layout to the filter controller, so it
            // always drives the most recently bound row.
            filterController.setListFilterView(dummyFilterLayout.getFilterLayout());
        }
    }

    /**
     * 리스트 영역 필터 바로 가기 클릭 처리 핸들러
     * @param view 클릭 대상 View
     */
    private void onFilterShortcutClick(View view) {
        ((BrandShopListRedesignPresenter) presenter).refreshTitleView();
    }

    /**
     * 아이템 클릭 처리 핸들러
     * @param event ViewEvent
     */
    private void onItemLanding(ViewEvent event) {
        // Only LANDING events with an entity are handled; dispatch comes before click logging.
        if ((event.action == ViewEvent.Action.LANDING) && (event.entity != null)) {
            // Only the tapped view goes into the extra, so the dispatcher can use it for the item
            // navigation.
            ExtraDTO extra = new ExtraDTO(null, null, event.view);
            ((BrandShopListRedesignPresenter) presenter).dispatchItemAction((ListItemEntity) event.entity, extra);
            ((BrandShopListRedesignPresenter) presenter).logItemClick((ListItemEntity) event.entity);
        }
    }

    /**
     * 체크박스 타이틀 커스텀 클릭 처리 핸들러
     * @param event ViewEvent
     */
    private void onItemCustom(ViewEvent event) {
        // Only custom actions on a check box title row go on; the entity is cast to BannerEntity,
        // so such rows must carry that type.
        if (event.action == ViewEvent.Action.CUSTOM && event.entity != null
                && event.entity.getCommonViewType() == CommonViewType.CHECK_BOX_TITLE) {

            ((BrandShopListRedesignPresenter) presenter).setAvailableOnly(((BannerEntity) event.entity).isUnderLine());
        }
    }

    /**
     * 레이아웃 관찰자 등록 처리
     */
    private void observeLayout() {
        // 레이아웃 관찰자 등록 - Latency 측정
        if (recyclerView == null) {
            // Without a list there is nothing to measure, and latency is never marked as rendered.
            return;
        }

        // The listener stays registered through every layout pass until the condition below holds.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // At least two items must be laid out: a layout that shows only position 0 keeps
                // waiting, while one that reaches position 1 counts as rendered.
                if (layoutManager != null && layoutManager.findLastVisibleItemPosition() > 0 &&
                        recyclerView.getChildCount() > 0) {
                    // Removed before tracking so rendering is recorded only once.
                    CompatUtils.removeOnGlobalLayoutListener(recyclerView, this);
                    // Rendering is tracked on the list before the presenter marks latency as
                    // rendered.
                    ListViewSupportUtil.trackRendering(latencyTracker.getTracker(), recyclerView);
                    ((BrandShopListRedesignPresenter) presenter).markLatencyRendered();
                }
            }
        });
    }

    /**
     * 타이틀 바 설정 처리
     * @param headerLayout Header View for TitleBar
     * @param brandName 브랜드 명
     * @param title 타이틀
     */
    private void setupTitleBar(ViewGroup headerLayout, String brandName, String title) {
        // Each page type inflates its own title layout into headerLayout and builds a matching
        // title bar; page types not listed here get no title bar, and titleBar stays null.
        TitleBarBuilder titleBarBuilder = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER);

        if (getPageType() == BrandShopPageType.BRAND_SHOP) {
            // The brand shop page uses a title bar with back, title and wish; the builder receives
            // the headerLayout field, the same view as the parameter here.
            headerLayout.addView(requireActivity().getLayoutInflater().inflate(R.layout.titlebar_layout, null));
            titleBar = titleBarBuilder.build(getActivity(), TitleBarStyle.WHITE_GNB_BACK_TITLE_WISH, this.headerLayout);
            NewGnbUtils.applyNewGnb(getActivity());
            // The title bar stays clickable so taps on it do not reach the list below.
            titleBar.setTitle(title, "");
            titleBar.setClickable(true);
            // Brought to the front so the header stays above the list.
            headerLayout.bringToFront();

            // The base is transparent so that the alpha layout alone controls how opaque the title
            // bar looks.
            if (titleBar.getLayoutBase() != null) {
                titleBar.getLayoutBase().setBackgroundColor(WidgetUtil.getColor(getResources(), android.R.color.transparent));
            }
            // The alpha layout is made visible, and setFilterOffset(0) just below then makes it
            // fully transparent until the presenter raises the alpha.
            if (titleBar.getAlphaLayout() != null) {
                titleBar.getAlphaLayout().setVisibility(View.VISIBLE);
            }
            setFilterOffset(0);

            if (titleBar instanceof TitleBarWishListener) {
                wishButton = ((TitleBarWishListener)titleBar).getWishButton();
            }
            // Without a wish button the remaining wish setup is skipped.
            if (wishButton == null) {
                return;
            }
            // Only the brand name is set, so the wish button starts from brand-only data until
            // showBanner passes full wish data.
            BrandWishVO brandWishVO = new BrandWishVO();
            brandWishVO.setBrandName(brandName);
            wishButton.setData(brandWishVO);
            wishButton.setAddWishEventCode(getString(com.telvilia.mobile.common.R.string.click_navi_add_wish_brand));
            wishButton.setDeleteWishEventCode(getString(com.telvilia.mobile.common.R.string.click_navi_del_wish_brand));
            // Hidden until setHeaderAlpha2 gets an alpha of exactly 1.
            wishButton.setVisibility(View.GONE);
        } else if (getPageType() == BrandShopPageType.BRAND_SHOP_NEW_PRODUCT
                || getPageType() == BrandShopPageType.BRAND_SHOP_ROCKET_WIDGET) {
            // These pages use a simple title bar held only in a local variable, so titleBar stays
            // null and the title color and alpha methods do not apply.
            headerLayout.addView(requireActivity().getLayoutInflater().inflate(R.layout.common_fragment_title_bar, null));
            BaseTitleBar simpleTitleBar = titleBarBuilder.build(getActivity(), TitleBarStyle.WHITE_GNB_BACK_TITLE, this.headerLayout);
            NewGnbUtils.applyNewGnb(getActivity());
            simpleTitleBar.setTitle(title, "");
            // The search button is hidden on these pages.
            if (simpleTitleBar.getButtonSearch() != null) {
                simpleTitleBar.getButtonSearch().setVisibility(View.GONE);
            }
            // The title text gets the shared element name so a transition from another screen can
            // animate it.
            ViewCompat.setTransitionName(simpleTitleBar.getTextMainTitle(), VIEW_NAME_TITLE_TEXT);
        } else if (getPageType() == BrandShopPageType.BRAND_SHOP_SEARCH_RESULT) {
            // This inflate call attaches the layout straight to headerLayout, unlike the addView
            // with a parentless inflate in the other branches.
            LayoutInflater.from(getContext()).inflate(R.layout.titlebar_layout, headerLayout);
            // The search title bar stores searchEditText and searchKeywordBox, which the search
            // methods below need.
            titleBar = createSearchTitleBar(titleBarBuilder, brandName, headerLayout);
            if (titleBar instanceof SearchBarTypeGnbListener) {
                // The shared transition is set up only when the built bar really is a search bar.
                setupSharedTransition((SearchBarTypeGnbListener)titleBar);
            }
        } else if (getPageType() == BrandShopPageType.BRAND_SHOP_SUB_CATEGORY) {
            // Sub category pages get the wish-style title bar, but no wish button is set up here.
            headerLayout.addView(requireActivity().getLayoutInflater().inflate(R.layout.titlebar_layout, null));
            titleBar = titleBarBuilder.build(getActivity(), TitleBarStyle.WHITE_GNB_BACK_TITLE_WISH, this.headerLayout);
            NewGnbUtils.applyNewGnb(getActivity());
            titleBar.setTitle(title, "");
        }

    }

    /**
     * 검색 타이틀 바 생성
     * @param titleBarBuilder TitleBarBuilder 인스턴스
     * @param brandName 브랜드 명
     * @param parentView 타이틀 바를 포함하는 상위 View
     */
    private BaseTitleBar createSearchTitleBar(TitleBarBuilder titleBarBuilder, String brandName, View parentView) {
        // The bar is built against the passed parent view, not the headerLayout field.
        BaseTitleBar baseTitleBar = titleBarBuilder.build(getContext(), TitleBarStyle.WHITE_SEARCH_BAR_TYPE, parentView);
        NewGnbUtils.applyNewGnb(getActivity());
        if (baseTitleBar instanceof SearchBarTypeGnbListener) {
            SearchBarTypeGnbListener searchBarTypeGnbListener  = ((SearchBarTypeGnbListener) baseTitleBar);
            searchEditText = searchBarTypeGnbListener.getEditSearchInput();
            searchKeywordBox = searchBarTypeGnbListener.getSearchKeywordBoxView();
            // Gives the search bar the page's screen name.
            baseTitleBar.setParentScreen(getPageType().getScreenName());
            if (searchKeywordBox != null) {
                // The keyword box and its delete button share one listener, which tells them apart
                // by view id.
                searchKeywordBox.setOnClickListener(searchClickListener);
            }
            if (searchBarTypeGnbListener.getKeywordBoxDeleteButton() != null) {
                searchBarTypeGnbListener.getKeywordBoxDeleteButton().setOnClickListener(searchClickListener);
            }
            if (searchEditText != null) {
                // The hint is the brand name followed by a fixed message from resources.
                searchEditText.getEditText().setHint(buildSearchHint(brandName));
                searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Search, done or an Enter key event submits the current text; the
                        // listener returns true for every action, so the input never handles an
                        // action itself.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
                                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                            onSearchSubmit(searchEditText.getText());
                        }
                        return true;
                    }
                });
            }
            View searchButton = searchBarTypeGnbListener.getButtonSearchAction();
            if (searchButton != null) {
                searchButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the searchEditText field, so submitting through this button depends
                        // on the search input having been found.
                        onSearchSubmit(searchEditText.getText());
                    }
                });
            }
        }
        return baseTitleBar;
    }

    /**
     * 타이틀 바 검색 초기화 버튼 Click Listener
     */
    private View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The delete button clears the input, while a tap on the keyword box opens editing
            // with the current input text kept.
            if (view.getId() == R.id.button_keyword_box_delete) {
                onSearchClear(null);
            }
            else {
                onSearchClear(searchEditText.getText());
            }
        }
    };

    /**
     * 타이틀 바 검색 초기화 버튼 클릭 처리 핸들러
     * @param searchKeyword 초기화 버튼 선택 전 검색어 (없을 수 있음)
     */
    private void onSearchClear(String searchKeyword) {
        // The bar goes back to before-search mode, then the text is set, then the keyboard is
        // requested, so editing starts from the chosen text.
        updateSearchMode(SearchViewMode.BEFORE_SEARCH);
        setSearchText(searchKeyword);
        focusSearchInput();
    }

    /**
     * 검색바 모드 갱신
     * @param viewMode 검색바 모드 {@link SearchViewMode}
     */
    private void updateSearchMode(SearchViewMode viewMode) {
        if (titleBar instanceof SearchBarTypeGnbListener) {
            SearchBarTypeGnbListener searchBarTypeGnbListener  = ((SearchBarTypeGnbListener) titleBar);
            searchBarTypeGnbListener.setSearchViewMode(viewMode);
        }
    }

    /**
     * 검색어 설정 처리
     * @param searchKeyword 검색 문자열
     */
    private void setSearchText(String searchKeyword) {
        if (searchEditText != null) {
            // The cursor is moved to the end of the text so typing continues after it.
            searchEditText.setText(searchKeyword, false);
            searchEditText.setSelection(searchEditText.getTextLength());
        }
    }

    /**
     * 검색바 키워드 박스 갱신
     * @param searchKeyword 검색 키워드
     */
    private void setSearchKeyword(String searchKeyword) {
        if (searchKeywordBox != null) {
            // The box is cleared before the new keyword is set so no earlier keyword stays
            // visible.
            searchKeywordBox.clear();
            searchKeywordBox.setKeyword(searchKeyword);
        }
    }

    /**
     * 검색 입력바 포커스 설정 처리
     */
    private void focusSearchInput() {
        if (searchEditText != null) {
            searchEditText.requestFocus();
            // The keyboard is shown 300 ms after the focus request, letting the focus and mode
            // change settle first.
            searchEditText.postDelayed(this::showKeyboard, 300);
        }
    }

    /**
     * 소프트 키보드 표시 처리
     */
    private void showKeyboard() {
        // Uses the searchEditText field without a null check; it only runs when posted from
        // focusSearchInput after that check.
        SoftKeyboardManager.showSoftKeyboard(getActivity(), searchEditText.getEditText());
    }

    /**
     * 검색 키워드 선택 처리 핸들러
     * @param keyword 검색 키워드
     */
    private void onSearchSubmit(String keyword) {
        // An empty keyword shows a toast and leaves the stored keyword and the results unchanged.
        if (StringUtil.isEmpty(keyword)) {
            ToastUtil.showToast(getActivity(), R.string.msg_search_text04, false);
            return;
        }
        // Stored so showProducts and showFilterBar can show the keyword again after the results
        // arrive.
        searchKeyword = keyword;
        ((BrandShopListRedesignPresenter) presenter).applySearchKeyword(keyword);
        // The keyword box shows the submitted keyword at once, before any result comes back.
        setSearchKeyword(keyword);

        if (searchEditText != null) {
            // After a submit the keyboard is hidden and the input loses focus, so the results are
            // not covered.
            SoftKeyboardUtil.hideSoftKeyboard(searchEditText);
            searchEditText.getEditText().clearFocus();
        }
    }

    /**
     * 타이틀 배너 표시 처리
     * @param bannerVO 배너 데이터
     */
    private void showTitleBanner(BannerEntity bannerVO) {
        // Only the first banner is shown; later banners leave the existing view as it is.
        if (titleBanner == null) {
            titleBanner = new BrandShopTitleBannerView(getContext());
            dummyHeaderLayout.addView(titleBanner);
            titleBanner.setNonListItemData(bannerVO);

            // The app bar becomes transparent so the banner in the dummy header shows behind the
            // title.
            appBarLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * 하단 탭 메뉴 또는 컬렉션 여백 설정 처리
     * @param footerLayout Footer View
     */
    private void setupTabOrPager(ViewGroup footerLayout) {
        // 컬렉션 TabMenu대신 ViewPager의 높이 만큼 여백을 둔다.
        if (getPageType() == BrandShopPageType.BRAND_SHOP_COLLECTION) {
            // Collection pages get no tab menu; a spacer as tall as the parent's footer space
            // keeps the list clear of the parent's pager.
            final BrandShopCollectionViewPagerFragment parent = getCollectionFragment();
            if (parent != null) {
                final int pagerHeight = parent.getFooterSpaceHeight();
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        pagerHeight);
                // A plain FrameLayout acts as the spacer; without a collection parent none is
                // added.
                final View margin = new FrameLayout(requireActivity());
                margin.setLayoutParams(layoutParams);
                footerLayout.addView(margin);
            }
            // The loading footer exists only on collection pages, which is why hideProgress and
            // showEmptyView affect only them.
            ensureFooterLoadingBar();
        } else {
            tabMenu = new TabMenu(getActivity());
            // This id lets showTitle anchor its snackbar above the tab menu.
            tabMenu.setId(R.id.tab_menu);
            tabMenu.setParentScreen(getPageType().getScreenName());
            footerLayout.addView(tabMenu);
            // The tab menu marks the HOME2 tab as selected on every non-collection page.
            TabHelper.selectTab(tabMenu, TabType.HOME2);
        }
    }

    /**
     * 페이지 하단 로딩 Indicator Factory 유효성 제어 처리
     */
    private void ensureFooterLoadingBar() {
        // The null check keeps the loading footer from being added twice.
        if (loadingBarFactory == null) {
            loadingBarFactory = new BrandShopFooterLoadingBarVHFactory();
            listAdapter.addFooter(loadingBarFactory, true);
        }
    }

    /**
     * 페이지 하단 로딩 Indicator Factory 제거 처리
     */
    private void removeFooterLoadingBar() {
        if (loadingBarFactory != null) {
            // Nulled after removal so a second call does nothing.
            listAdapter.removeFooter(loadingBarFactory, false);
            loadingBarFactory = null;
        }
    }

    /**
     * 리스트 비었을 때 표시되는 빈 화면 설정 처리
     * @param keyword 페이지 Keyword
     */
    private ListEmptyView createEmptyView(String keyword) {
        ListEmptyView emptyView = new ListEmptyView(getActivity());

        // Top padding equals the current header height so the empty content starts below the
        // header.
        emptyView.setEmptyViewTopPadding(getHeaderHeight());
        emptyView.setOnListEmptyViewListenerAdapter(new ListEmptyView.OnListEmptyViewListenerAdapter() {
            @Override
            public void onReloadClick(View view) {
                // 상품 목록 재요청
                ((BrandShopListRedesignPresenter) presenter).requestProductList();
            }

            @Override
            public void onFilterResetClick(View view) {
                // Filter reset uses the same path as the footer's reset button.
                onEmptyRetry();
            }
        });
        // Search result pages open on the filtered-empty layout with a message built from the
        // brand name.
        if (getPageType() == BrandShopPageType.BRAND_SHOP_SEARCH_RESULT) {
            emptyView.setEmptyView(ListEmptyView.LoadStatus.EMPTY_WITH_FILTER);
            emptyView.showEmptyLayout();
            View customEmptyView = emptyView.getStatusView(ListEmptyView.LoadStatus.EMPTY_WITH_FILTER);
            // 브랜드 DLS 테스트 구분
            if (CommonABTest.isBrandshopDlsEnabled()) {
                // Under the A/B test the 270dp bottom padding is replaced further down by 92dp top
                // padding when the view is a RelativeLayout, which is then aligned to the top.
                customEmptyView.setPadding(0, 0, 0, WidgetUtil.dpToPx(270));
                ImageView imgView = (ImageView) customEmptyView.findViewById(R.id.no_filter_list_img);
                if (imgView != null) {
                    // The no-result image is resized to 68dp by 68dp, and requestLayout applies
                    // the new size.
                    imgView.getLayoutParams().height = WidgetUtil.dpToPx(68);
                    imgView.getLayoutParams().width = WidgetUtil.dpToPx(68);
                    imgView.requestLayout();
                }
                if (customEmptyView instanceof RelativeLayout) {
                    ((RelativeLayout)customEmptyView).setGravity(Gravity.TOP);
                    customEmptyView.setPadding(0, WidgetUtil.dpToPx(92), 0, 0);
                }
            } else {
                // Without the A/B test, 270dp of bottom padding lifts the empty content upward.
                customEmptyView.setPadding(0, 0, 0, WidgetUtil.dpToPx(270));
            }
            emptyView.setNoResultMassage(BrandShopSpannedUtils.createBrandSearchNoResultMessage(getContext(), keyword));
        } else if (getPageType() == BrandShopPageType.BRAND_SHOP_COLLECTION) {
            // Collection pages use their own empty list message; other page types keep the view's
            // defaults.
            emptyView.setEmptyListMessage(getString(com.telvilia.mobile.domain.brandshop.R.string.brand_shop_empty_list_collection_message));
        }
        return emptyView;
    }

    /**
     * 빈 화면 패딩 설정 처리
     */
    private void updateEmptyViewPadding() {
        if (emptyView != null) {
            // Called before new products are shown, since the header height can change after
            // banners or headers are added.
            emptyView.setEmptyViewTopPadding(getHeaderHeight());
        }
    }

    /**
     * 빈 화면 Footer 표시 처리
     */
    private void showEmptyFooter() {
        // Any exception during the footer swap is logged and swallowed, so a failure here leaves
        // the list as it was.
        try {
            if (listAdapter != null) {
                // The previous footer is removed first so two empty footers are never attached.
                if (emptyFooterFactory != null) {
                    listAdapter.removeFooter(emptyFooterFactory, false);
                }
                // When there is no activity the factory keeps its previous instance, and that
                // instance is added back below.
                createEmptyFooterFactory();
                listAdapter.addFooter(emptyFooterFactory, true);
                // Posted so the scroll runs after the adapter change has been laid out.
                recyclerView.post(this::scrollToLastItem);
            }
        } catch (Exception e) {
            L.e(getClass().getSimpleName(), e);
        }
    }

    /**
     * 마지막 Item 위치로 스크롤 처리
     */
    private void scrollToLastItem() {
        recyclerView.scrollTo(0, 0);
        // Jumps to the last adapter position, where the just-added empty footer sits.
        recyclerView.scrollToPosition(listAdapter.getItemCount() - 1);
    }

    /**
     * {@link BrandShopEmptyFooterViewVHFactory} 인스턴스 생성처리
     */
    private void createEmptyFooterFactory() {
        // The factory needs an activity; without one the field keeps its previous value.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        emptyFooterFactory = new BrandShopEmptyFooterViewVHFactory(activity, new ListEmptyView.OnListEmptyViewListenerAdapter() {
            @Override
            public void onReloadClick(View view) {
                ((BrandShopListRedesignPresenter) presenter).restoreBaseFilter();
                listAdapter.removeFooter(emptyFooterFactory, true);
                // 상품 목록 재요청
                ((BrandShopListRedesignPresenter) presenter).requestProductList();
            }

            @Override
            public void onFilterResetClick(View view) {
                onEmptyRetry();
            }
        });
    }

    /**
     * 빈 화면 필터 초기화 버튼 클릭 처리 핸들러
     */
    private void onEmptyRetry() {
        // 스타일 필터 초기화 처리
        if (styleFilterLayout != null && styleFilterLayout.clearFilter()) {
            styleFilterLayout.clearFilter();
            // When the style filter's clearFilter call in the condition returns true, the
            // presenter's filter groups are left untouched.
            return;
        }

        ((BrandShopListRedesignPresenter) presenter).refreshFilterGroups();
        ((BrandShopListRedesignPresenter) presenter).applyFilterSelection(true);
    }

    /**
     * {@link DrawerLayout} 설정 처리
     */
    private void configureDrawer() {
        // Locked closed so the drawer cannot be swiped open; only the filter controller can open
        // it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Dims the content behind an open drawer and draws a shadow on the END edge.
        drawerLayout.setScrimColor(WidgetUtil.getColor(getResources(), R.color.drawer_dimmer_background));
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.END);
    }

    /**
     * 필터 바로 가기 설정 처리
     */
    private void bindFilterShortcuts() {
        // The main shortcut view takes SERVICE shortcuts, and the sub view takes the SUB_SERVICE,
        // CUSTOM and RESULT types.
        filterController.setShortcutView(floatingFilterView.getShortcutView(), FilterShortcutBar.Type.SERVICE);
        filterController.setShortcutView(floatingFilterView.getSubShortcutView(), FilterShortcutBar.Type.SUB_SERVICE, FilterShortcutBar.Type.CUSTOM, FilterShortcutBar.Type.RESULT);
        // The controller puts its drawer content into this container.
        filterController.setDrawerView(drawerContainer);
    }

    /**
     * 스타일 필터 헤더 설정 처리
     */
    private void setupStyleFilterHeader() {
        // Without a collection parent the spacer height stays 0.
        BrandShopCollectionViewPagerFragment parent = getCollectionFragment();
        int pagerHeight = 0;
        if (parent != null) {
            pagerHeight = parent.getHeaderSpaceHeight();
        }
        // Every view in the header goes, including a title bar added earlier, before the spacer
        // and style filter are added.
        headerLayout.removeAllViews();

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                pagerHeight);
        final View margin = new FrameLayout(requireActivity());
        margin.setLayoutParams(layoutParams);
        headerLayout.addView(margin);

        // 스타일 필터 처리
        if (styleFilterLayout != null) {
            // The style filter sits under the spacer, below the parent's header space.
            headerLayout.addView(styleFilterLayout);
        }
        // Brought to the front so the new header draws above the list.
        headerLayout.bringToFront();
    }

    /**
     * 스타일 필터 정렬 변경 처리 핸들러
     * @param sort 정렬
     */
    private void onStyleFilterChanged(String sort) {
        ((BrandShopListRedesignPresenter) presenter).updateSortQuery(sort);
    }

    /**
     * 검색 힌트 문자열 생성
     * @param keyword 페이지 Keyword
     * @return 검색 힌트 문자열
     */
    private String buildSearchHint(String keyword) {
        // The brand name, a space and a resource message are joined, so "Brand" gives "Brand "
        // followed by that message.
        return keyword + " " + getResources().getString(com.telvilia.mobile.domain.brandshop.R.string.brand_shop_search_default_message);
    }

    /**
     * 투명 타이틀 바 설정 처리
     */
    private void applyTransparentTitle() {
        // Dereferences titleBar, which showBanner only reaches after finding a wish button through
        // it.
        if (titleBar.getLayoutBase() != null) {
            titleBar.getLayoutBase().setBackgroundColor(WidgetUtil.getColor(getResources(), android.R.color.transparent));
        }
        // The divider line is hidden so the transparent title has no visible lower edge over the
        // banner.
        if (titleBar.getDelimiterLine() != null) {
            titleBar.getDelimiterLine().setVisibility(View.GONE);
        }
    }

    /**
     * 하얀색 타이틀 바 설정 처리
     */
    private void applyWhiteTitle() {
        // The title, cart and back icons and the wish button all take the same white color.
        int titleColor = ContextCompat.getColor(requireContext(), android.R.color.white);
        if (titleBar.getTextMainTitle() != null) {
            titleBar.getTextMainTitle().setTextColor(titleColor);
        }
        if (titleBar.getButtonCart() != null) {
            titleBar.getButtonCart().setColorFilter(titleColor);
        }
        if (titleBar.getButtonBack() != null) {
            titleBar.getButtonBack().setColorFilter(titleColor);
        }
        if (wishButton != null) {
            wishButton.setFilterColor(titleColor);
        }
    }

    /**
     * 어두운 타이틀 바 설정 처리
     */
    private void applyDarkTitle() {
        if (titleBar.getTextMainTitle() != null) {
            // Undoes applyWhiteTitle: the title turns dark gray and the icon color filters are
            // removed.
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

    /**
     * 공유 요소 전환 설정 처리
     * @param titleBar 공유 요소를 보유하는 TitleBar
     */
    private void setupSharedTransition(SearchBarTypeGnbListener titleBar) {
        // 1. 공유 요소 이름 설정
        ViewCompat.setTransitionName(titleBar.getEditSearchInput(), VIEW_NAME_SEARCH_BOX);
        // These names must match the ones used by the screen that starts the transition, or the
        // input and button will not animate.
        ViewCompat.setTransitionName(titleBar.getButtonSearchAction(), VIEW_NAME_SEARCH_IMAGE_BUTTON);
        // 2. 검색 입력창에 포커스 설정
        if (searchEditText != null) {
            // Focus is requested at once, and the keyboard waits for the transition below.
            searchEditText.requestFocus();
        }
        // 3. 공유 요소 전환이 끝난 뒤 키보드 표시
        if (VersionUtils.isLollipopOrHigher()) {
            // On Lollipop and later the keyboard waits for the shared element enter transition to
            // end, so it does not open mid-animation.
            final Transition sharedEnter = requireActivity().getWindow().getSharedElementEnterTransition();
            if (sharedEnter != null) {
                sharedEnter.addListener(new Transition.TransitionListener() {
                    @Override
                    public void onTransitionStart(Transition transition) {
                    }

                    @Override
                    public void onTransitionEnd(Transition transition) {
                        // Shows the keyboard once the transition ends.
                        SoftKeyboardManager.showSoftKeyboard(getContext(), titleBar.getEditSearchInput().getEditText());
                        // The listener removes itself so the keyboard opens only once for this
                        // transition.
                        sharedEnter.removeListener(this);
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
                // Without an enter transition there is nothing to wait for, so the keyboard opens
                // at once.
                SoftKeyboardManager.showSoftKeyboard(getContext(), titleBar.getEditSearchInput().getEditText());
            }
        } else {
            // Before Lollipop there are no shared element transitions, so the keyboard opens at
            // once.
            SoftKeyboardManager.showSoftKeyboard(getContext(), titleBar.getEditSearchInput().getEditText());
        }
    }

    /**
     * 탑 버튼 표시 여부 갱신 처리
     */
    private void updateTopButton() {
        // The button hides when the list is empty or position 0 is the first visible item, and
        // shows once the list has scrolled past it.
        if (recyclerView != null && recyclerView.getChildCount() > 0) {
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
     * 탑 버튼 표시 처리
     */
    private void showTopButton() {
        // The opposite pending task is cancelled before this one is posted: if the list scrolls
        // down and back to the top within the delay, the hide cancels the show.
        topButtonLayout.removeCallbacks(hideTopButtonTask);
        topButtonLayout.postDelayed(showTopButtonTask, getResources().getInteger(R.integer.duration_300_ms));
    }

    /**
     * 탑 버튼 숨기기 처리
     */
    private void hideTopButton() {
        // Posted after the same delay as showTopButton, so the last direction requested within
        // that window wins.
        topButtonLayout.removeCallbacks(showTopButtonTask);
        topButtonLayout.postDelayed(hideTopButtonTask, getResources().getInteger(R.integer.duration_300_ms));
    }

    public OverScrollDetectListView getListView() {
        // Returns null; getContentView passes that value to the base class.
        return null;
    }

    /**
     * Header 높이 반환
     * @return Header 높이
     */
    private int getHeaderHeight() {
        // The height sets the empty view's top padding; sub category pages with the pending flag
        // use 0 and skip measuring.
        int headerHeight;
        if (getPageType() == BrandShopPageType.BRAND_SHOP_SUB_CATEGORY && isPendingFlag()) {
            headerHeight = 0;
        } else if (getPageType() == BrandShopPageType.BRAND_SHOP_COLLECTION) {
            final BrandShopCollectionViewPagerFragment parent = getCollectionFragment();
            // Width spec 0 means UNSPECIFIED; Integer.MAX_VALUE >> 2 is 536870911, which fits the
            // 30-bit size field of a MeasureSpec, so AT_MOST lets the header take its full natural
            // height.
            headerLayout.measure(0, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
            // The larger of the measured header and the parent's header space wins: a measured 120
            // with a parent space of 300 gives 300, and without a parent the measured height is
            // used.
            headerHeight = Math.max(headerLayout.getMeasuredHeight(), parent != null ? parent.getHeaderSpaceHeight() : 0);
        } else {
            headerLayout.measure(0, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
            // Other page types use the header's measured height as it stands.
            headerHeight = headerLayout.getMeasuredHeight();
        }
        return headerHeight;
    }

    /**
     * 부모 Fragment {@link BrandShopCollectionViewPagerFragment} 반환
     * @return BrandShopCollectionViewPagerFragment
     */
    private BrandShopCollectionViewPagerFragment getCollectionFragment() {
        // A null or different parent fragment gives null, so every caller must handle pages
        // outside a collection.
        if (getParentFragment() instanceof BrandShopCollectionViewPagerFragment) {
            return (BrandShopCollectionViewPagerFragment) getParentFragment();
        }
        return null;
    }

    /**
     * Header View 투명도 설정 처리
     * @param alpha 투명 값
     */
    private void setHeaderAlpha2(float alpha) {
        // Repeated values are skipped, so the visibility checks below run only when the alpha
        // changes.
        if (scrollAlpha == alpha) {
            return;
        }

        // Stored before the views change, so the next call can compare against it.
        this.scrollAlpha = alpha;

        if (titleBar != null) {
            if (titleBar.getDelimiterLine() != null) {
                // The divider and alpha layout follow the offset, fading the title bar background
                // in from 0 to 1.
                titleBar.getDelimiterLine().setAlpha(alpha);
            }
            if (titleBar.getAlphaLayout() != null) {
                titleBar.getAlphaLayout().setAlpha(alpha);
            }
        }
        if (wishButton != null) {
            // The wish button shows only at exactly 1; any smaller value, such as 0.99, hides it.
            if (alpha == 1) {
                if (!wishButton.isButtonVisible()) {
                    wishButton.setVisibility(View.VISIBLE);
                }
            } else {
                if (wishButton.isButtonVisible()) {
                    wishButton.setVisibility(View.GONE);
                }
            }
        }
    }
}
