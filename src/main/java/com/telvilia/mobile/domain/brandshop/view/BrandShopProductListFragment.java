/*
 * Shows a brand-shop product list and its header, footer, filter drawer, floating filter bar and
 * top button, with a layout that changes with the page type. createProductListPresenter reads the
 * activity intent and the fragment arguments, fixes pageType and headerDisplayed, and builds the
 * presenter with the listener fields below. Calls on the field an start loading, and the many
 * one-letter view methods (a, b, c, f, g, h, i, ...) are called back into to fill the list, empty
 * states, filters, banner and title bar. Scrolling flows from the ScrollControlHelper built in k()
 * into onScrollSlide, which moves the header, footer, top button and floating filter. In a
 * collection page it also moves the parent BrandShopCollectionViewPagerFragment. scrollOffset,
 * pagerScrollY and the cached header heights are shared by these scroll paths.
 */
package com.telvilia.mobile.domain.brandshop.view;

import android.app.Activity;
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
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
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
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductAttributeInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductListLoadInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductRecommendWidgetInteractor;
import com.telvilia.mobile.common.domainmodel.search.FilterLoadingStatus;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterValueType;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.BrandStyleFilterVO;
import com.telvilia.mobile.common.dto.product.ExposeFilterEntity;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.search.enums.SearchViewMode;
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
import com.telvilia.mobile.commonui.filter.listener.ViewTypeChangeClickListener;
import com.telvilia.mobile.commonui.filter.widget.DrawerFilterView;
import com.telvilia.mobile.commonui.filter.widget.FloatingExposeFilterView;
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
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.adapter.CoupangListAdapter;
import com.telvilia.mobile.commonui.widget.textview.CancelableEditTextView;
import com.telvilia.mobile.design.snackbar.SnackBarFactory;
import com.telvilia.mobile.domain.brandshop.collection.BrandSortType;
import com.telvilia.mobile.domain.brandshop.model.enums.BrandShopPageType;
import com.telvilia.mobile.domain.brandshop.model.interactor.BrandCollectionRankingHandleInteractor;
import com.telvilia.mobile.domain.brandshop.model.interactor.BrandShopFilterInteractor;
import com.telvilia.mobile.domain.brandshop.model.interactor.BrandShopImpressionLoggerInteractor;
import com.telvilia.mobile.domain.brandshop.model.interactor.BrandShopLatencyTrackerInteractor;
import com.telvilia.mobile.domain.brandshop.model.interactor.BrandShopListHorizontalImpressionLogInteractor;
import com.telvilia.mobile.domain.brandshop.model.interactor.BrandShopStatisticsTrackerInteractor;
import com.telvilia.mobile.domain.brandshop.model.interactor.BrandWishEventHandleInteractor;
import com.telvilia.mobile.domain.brandshop.model.source.BrandShopIntentData;
import com.telvilia.mobile.domain.brandshop.presenter.BrandShopProductListFragmentPresenter;
import com.telvilia.mobile.domain.brandshop.util.BrandShopSpannedUtil;
import com.telvilia.mobile.domain.brandshop.util.ImpressionBrandShopLogger;
import com.telvilia.mobile.domain.brandshop.widget.BrandShopSubCategoryDialog;
import com.telvilia.mobile.domain.brandshop.widget.BrandShopSubCategoryPopupView;
import com.telvilia.mobile.domain.brandshop.widget.BrandShopTitleBannerView;
import com.telvilia.mobile.domain.brandshop.widget.BrandShopWishButtonView;
import com.telvilia.mobile.domain.brandshop.widget.BrandStyleFilterDialog;
import com.telvilia.mobile.domain.brandshop.widget.BrandStyleFilterListItemLayout;
import com.telvilia.mobile.domain.brandshop.widget.SubCategoryFilterNavigator;
import com.telvilia.mobile.domain.brandshop.widget.listener.IListItemScrollListener;
import com.telvilia.mobile.domain.brandshop.widget.titlebar.TitleBarWishListener;
import com.telvilia.mobile.domain.wish.common.module.WishModule;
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

public class BrandShopProductListFragment extends BaseMvpFragment<BrandShopProductListFragmentPresenter, BrandShopView> implements BrandShopView, IListItemScrollListener {
    private ListView listView;
    private CoupangListAdapter listAdapter;
    private RelativeLayout listViewLayout;

    private LinearLayout topButtonLayout;
    private ImageView topButton;

    private LinearLayout headerLayout;
    private LinearLayout dummyHeaderLayout;
    private LinearLayout footerLayout;
    private LinearLayout headerSpacer;

    /**
     * Vertical offset last given to c(float), stored as an int; syncScrollPosition adds it to
     * pagerScrollY to set the header's scroll.
     */
    private int scrollOffset;
    /**
     * Header scroll share computed by onScrollSlide in collection pages, or the raw slide value
     * when there is no parent pager.
     */
    private int pagerScrollY;

    /**
     * Written only by a(boolean) and read by onScrollSlide to choose the sub-category scroll
     * behaviour.
     */
    private boolean subCategoryVisible;
    /**
     * True when the section's image request URI passes StringUtil.d; makes computeHeaderOffset
     * return 0 for sub-category pages and changes onScrollSlide for them.
     */
    private boolean headerDisplayed;

    private FloatingExposeFilterView floatingFilterView;
    private FloatingViewScrollController floatingScrollController;
    private SubCategoryFilterNavigator subCategoryNavigator;
    private BrandStyleFilterListItemLayout styleFilterLayout;

    private AbsListView.OnScrollListener parentScrollListener;
    /**
     * Last keyword accepted by submitSearch; put back into the keyword box after a list load in
     * a(List) or a failure in i().
     */
    private String lastKeyword;

    /**
     * Row inside loadingFooterContainer whose visibility f() and g() toggle; it is only created on
     * collection pages, so those calls do nothing elsewhere.
     */
    private View loadingFooterLayout;
    private ViewGroup loadingFooterContainer;
    /**
     * Built lazily by attachFooterView the first time a footer empty or failure state is needed.
     */
    private ListEmptyView footerEmptyView = null;
    private BrandShopPageType pageType;

    private CancelableEditTextView searchEditText;
    private SearchKeywordBoxView searchKeywordBox;
    private BaseTitleBar titleBar;

    private DrawerLayout drawerLayout;
    private DrawerFilterView drawerFilterView;
    private LinearLayout bottomLayout;

    private View countHeaderView;

    /**
     * Set in onPause and cleared at the end of onResume, so a fragment with a pending load reloads
     * on resume only when it comes back from a pause.
     */
    private boolean wasPaused;
    /**
     * Last header height taken from the parent pager's h() in getHeaderHeight; computeHeaderOffset
     * compares the full header height against it.
     */
    private int pagerHeaderHeight;
    /**
     * Zero means not measured yet; getHeaderHeight keeps the first non-zero measurement and reuses
     * it.
     */
    private int cachedHeaderHeight = 0;

    /**
     * Starts at -1 so that the first setHeaderAlpha call with any other value is applied and not
     * skipped as a repeat.
     */
    private float lastTitleAlpha = -1f;

    private BrandShopTitleBannerView titleBannerView;
    private BrandShopWishButtonView wishButton;

    private ScrollControlHelper scrollControlHelper;

    private boolean pendingLoad = false; //fragment가 생성되지 않았는데 Visibility가 true가 되어, 온전히 load하지 못하고 pending 하는 flag
    private TabMenu tabMenu;

    /**
     * Key under which newInstance stores the sort type; createProductListPresenter reads it back
     * from the arguments.
     */
    public static final String KEY_SORT_TYPE = "sortType";
    /**
     * 검색 페이지 전환 시
     * 트랜젝션 이름
     */
    public static final String VIEW_NAME_SEARCH_BOX = "title:edit:view";
    /**
     * Shared-element transition name given to the main title text on new-product and rocket-widget
     * pages.
     */
    public static final String VIEW_NAME_TITLE_TEXT = "title:text:view";
    /**
     * Transition name given to the search action button by focusSearchInput.
     */
    public static final String VIEW_NAME_SEARCH_IMAGE_BUTTON = "title:image:button:view";

    public static BrandShopProductListFragment newInstance() {
        return new BrandShopProductListFragment();
    }

    /**
     * Once arguments are set, createProductListPresenter takes the section from them and not from
     * the activity intent, and the sort type is read only from here; a null section still falls
     * back to an empty-named SectionVO.
     */
    public static BrandShopProductListFragment newInstance(SectionVO sectionVO, BrandSortType sortType) {
        final BrandShopProductListFragment productListFragment = new BrandShopProductListFragment();
        final Bundle             bundle      = new Bundle();
        bundle.putSerializable("section_info", sectionVO);
        bundle.putSerializable(KEY_SORT_TYPE, sortType);
        productListFragment.setArguments(bundle);
        return productListFragment;
    }

    @Override
    public BrandShopProductListFragmentPresenter createPresenter() {
        return createProductListPresenter();
    }

    /**
     * Gathers the page type, codeId, type and componentId from the activity intent and the section
     * and sort type from the arguments or the intent, then wires every interactor into the
     * presenter. For example, with no arguments and no extras the page type becomes BRAND_SHOP,
     * the section is a new SectionVO named "", and the sort type is null. getActivity() must be
     * non-null here, since the intent is read without a check.
     */
    public BrandShopProductListFragmentPresenter createProductListPresenter() {
        BrandShopPageType brandShopPageType = (BrandShopPageType) getActivity().getIntent().getSerializableExtra("brand_shop_page_type");
        final String codeId = getActivity().getIntent().getStringExtra("codeId");
        final String type = getActivity().getIntent().getStringExtra("type");
        final String componentId = getActivity().getIntent().getStringExtra("componentId");

        final BrandSortType sortType;
        final SectionVO sectionVO;
        // A missing page type extra defaults to the plain brand shop page.
        if (brandShopPageType == null) {
            brandShopPageType = BrandShopPageType.BRAND_SHOP;
        }
        if (getArguments() != null) {
            sectionVO = (SectionVO) getArguments().getSerializable("section_info");
            sortType = (BrandSortType) getArguments().get(KEY_SORT_TYPE);
        } else {
            // Without arguments the sort type is never read from the intent, so it stays null.
            sectionVO = (SectionVO) getActivity().getIntent().getSerializableExtra("section_info");
            sortType = null;
        }

        // A null section is replaced so that later calls such as getBrandName and
        // getImageCateRequestUri have an object to work on.
        final SectionVO section = sectionVO == null ? new SectionVO() : sectionVO;
        if (sectionVO == null) {
            section.setBrandName("");
        }
        // Must run before any view setup, because setupTitleBar, setupTabArea, createEmptyView and
        // computeHeaderOffset all branch on pageType.
        setPageType(brandShopPageType);

        BrandShopIntentData brandShopIntentData = new BrandShopIntentData.Builder()
                .a(section)
                .a(brandShopPageType)
                .a(codeId)
                .b(type)
                .c(componentId)
                .a(sortType)
                .a();

        // Collection pages get no impression logger, so the impression interactor receives null
        // there.
        ImpressionBrandShopLogger brandShopLogger = (brandShopPageType != BrandShopPageType.BRAND_SHOP_COLLECTION) ?
                new ImpressionBrandShopLogger(getActivity(), brandShopPageType.b(), section) : null;

        DeviceUser deviceUser = ModuleManager.a(CommonModule.DEVICE_USER);
        BrandWishEventHandleInteractor nullWishEventHandleInteractor = null;
        // The reverse of the logger rule: only collection pages get a wish event interactor, other
        // pages pass null.
        BrandWishEventHandleInteractor wishEventHandleInteractor = brandShopPageType == BrandShopPageType.BRAND_SHOP_COLLECTION
                ? new BrandWishEventHandleInteractor(getContext(), deviceUser, ModuleManager.a(WishModule.WISH_MODEL_FACTORY).b())
                : nullWishEventHandleInteractor;

        setHeaderDisplayed(StringUtil.d(section.getImageCateRequestUri()));

        // The four listener fields are instance initializers, so they are already assigned before
        // this method can run and are never null when handed to the filter interactor.
        return new BrandShopProductListFragmentPresenter( brandShopIntentData,
                ModuleManager.a(CommonModule.RESOURCE_WRAPPER),
                new ProductListIntentDispatcher(getActivity()),
                new ProductListLoadInteractor(createProgressHandler(), deviceUser),
                new LazyProductListLoadInteractor(),
                new BrandShopFilterInteractor(filterGroupClickListener, checkBoxClickListener, viewTypeChangeListener, retryClickListener),
                new ProductAttributeInteractor(),
                new BrandShopImpressionLoggerInteractor(brandShopLogger),
                new BrandShopLatencyTrackerInteractor(brandShopPageType, section.getBrandName(), type, sortType),
                new BrandShopStatisticsTrackerInteractor(ModuleManager.a(CommonModule.REFERRER_STORE),
                        ModuleManager.a(CommonUiModule.VIEW_INTERACTOR_GLUE)),
                wishEventHandleInteractor,
                new BrandCollectionRankingHandleInteractor(),
                new BrandShopListHorizontalImpressionLogInteractor(),
                new ProductRecommendWidgetInteractor());
    }

    /**
     * The progress handler asks its callback before showing progress: it shows while the drawer is
     * absent or closed and stays hidden while the filter drawer is open.
     */
    private NetworkProgressHandler createProgressHandler() {
        ListPageProgressHandler handler = new ListPageProgressHandler(getActivity(), true);
        handler.a(new ListPageProgressHandler.Callback() {
            @Override
            public boolean isVisibleProgress() {
                return drawerLayout == null || !drawerLayout.isDrawerOpen(drawerFilterView);
            }
        });
        return handler;
    }

    @Override
    @SuppressWarnings("FindBugsEC_UNRELATED_TYPES")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated without a parent, so the root's XML layout params are not applied here; the
        // returned view is attached by the fragment system.
        View view = inflater.inflate(R.layout.common_fragment_item_list, null);
        listViewLayout = (RelativeLayout) view.findViewById(R.id.layout_listview);
        headerLayout = (LinearLayout) view.findViewById(R.id.layout_header_view);
        footerLayout = (LinearLayout) view.findViewById(R.id.layout_footer_view);
        dummyHeaderLayout = (LinearLayout) view.findViewById(R.id.layout_dummy_header_view);
        listView = (ListView) view.findViewById(R.id.listview);
        topButtonLayout = (LinearLayout) view.findViewById(R.id.top_button_layout);
        topButton = (ImageView) view.findViewById(R.id.top_button);
        if (topButton != null) {
            topButton.setOnClickListener(v -> onTopButtonClick(v));
        }
        drawerLayout = (DrawerLayout) view.findViewById(R.id.drawer_layout);
        drawerFilterView = (DrawerFilterView) view.findViewById(R.id.drawer_filter_view);
        bottomLayout = (LinearLayout) view.findViewById(R.id.bottom_layout_container);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // an.p() and an.h() run first, then the global layout listener is registered and the top
        // button is hidden; a load held back by setMenuVisibility runs only if the fragment is now
        // visible.
        super.onActivityCreated(savedInstanceState);

        an.p();
        an.h();
        registerLayoutListener();
        hideTopButton();

        if (pendingLoad && isMenuShown()) {
            an.j();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Without a pending load every resume calls an.j(); with one, only a visible fragment
        // returning from onPause does.
        if (!pendingLoad) {
            an.j();
        } else if (isMenuShown() && wasPaused) {
            an.j();
        }

        wasPaused = false;
        // Taken again on each resume; the scroll listener set in k() forwards list scroll events
        // to it while this fragment is visible.
        if (getParentFragment() instanceof AbsListView.OnScrollListener) {
            parentScrollListener = (AbsListView.OnScrollListener) getParentFragment();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        wasPaused = true;
        an.k();
    }

    @Override
    public void onStop() {
        super.onStop();

        an.l();
    }

    @Override
    public void onDestroy() {
        // The loading footer is detached while the list still exists; scrollControlHelper must
        // already have been built by k() or this call fails.
        removeLoadingFooter();
        scrollControlHelper.c();
        super.onDestroy();
    }

    /**
     * Back press closes an open filter drawer and reports it consumed; otherwise the search
     * keyboard is hidden before the base class decides.
     */
    @Override
    public boolean e_() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(drawerFilterView)) {
            closeDrawer();
            return true;
        }

        if (searchEditText != null) {
            SoftKeyboardManager.a(getActivity(), searchEditText.getWindowToken());
        }

        return super.e_();
    }

    /**
     * Called by a pager before the fragment may be attached; an unattached call marks the load as
     * pending, and pendingLoad is never cleared in this class. An attached, visible fragment calls
     * an.j() at once, provided an is set.
     */
    @Override
    public void setMenuVisibility(boolean visible) {
        if (!isAdded()) {
            pendingLoad = true;
        }
        if (visible && isAdded() && an != null) {
            an.j();
        }

        super.setMenuVisibility(visible);
    }

    public boolean isMenuShown() {
        return isMenuVisible();
    }

    @Override
    public boolean a(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void a(String userToken, String addWishEventCode) {
        setupListView(userToken, addWishEventCode);
    }

    /**
     * Rebuilds the adapter on every call instead of reusing the old one. The spacer height and
     * empty-view padding are refreshed first so the new rows start below the current header.
     */
    @Override
    public void a(List<ListItemEntity> entityList) {
        updateHeaderSpacer();
        updateEmptyViewPadding();

        listAdapter = createListAdapter();
        listView.setAdapter(listAdapter);
        listAdapter.a(new CoupangListAdapter.ItemViewListener() {
            @Override
            public void onView(View view, ListItemEntity listItemEntity, int position) {
                // Only positions inside the adapter's own count are passed on to an.a.
                if (position < listAdapter.getCount()) {
                    an.a(listItemEntity);
                }
            }
        });
        listAdapter.a(entityList);
        // When CollectionUtil.b accepts the list, any footer empty view left from an earlier empty
        // result is removed.
        if (CollectionUtil.b(entityList)) {
            listView.removeFooterView(footerEmptyView);
        }
        // Returns the search bar to its result mode and shows the last submitted keyword again.
        updateSearchMode(SearchViewMode.SEARCH);
        setSearchKeyword(lastKeyword);

    }

    /**
     * The new list itself is not used; the adapter is only told its data changed.
     */
    @Override
    public void b(List<ListItemEntity> entityList) {
        e();
    }

    @Override
    public void e() {
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Scrolls so that the item at an adapter position sits below the header and floating filter.
     * Example: position 5 with 2 header views selects row 7, then scrolls back by the measured
     * header height (say 180 px) over 500 ms, and after 600 ms scrolls back a further twice the
     * filter height (say 48 px, so 96 px) over 100 ms. The 600 ms delay lets the first 500 ms
     * scroll finish. Position 0 selects row 0 directly, which is the first header view.
     */
    @Override
    public void b(int position) {
        if (position != 0) {
            // Posted so the selection happens after any pending layout of the list.
            listView.post(new Runnable() {
                @Override
                public void run() {
                    listView.setSelection(position + listView.getHeaderViewsCount());
                    listView.smoothScrollBy(-measureHeaderHeight(), 500);
                    listView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listView.smoothScrollBy(-getFloatingFilterHeight() * 2, 100);
                        }
                    }, 600);
                }
            });
        } else {
            listView.setSelection(position);
        }
    }

    @Override
    public void f() {
        if (loadingFooterLayout != null) {
            loadingFooterLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void g() {
        if (loadingFooterLayout != null) {
            loadingFooterLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the token up only when StringUtil.d accepts it and a collection parent pager exists.
     */
    @Override
    public void a(String userToken) {
        if (StringUtil.d(userToken)) {
            BrandShopCollectionViewPagerFragment parentFragment = getParentPagerFragment();
            if (parentFragment != null) {
                parentFragment.a(userToken);
            }
        }
    }

    /**
     * Unlike b(List, String), this shows the empty state as a list footer, below rows already on
     * screen, and not in the list's own empty view.
     */
    @Override
    public void a(List<FilterGroupVO> filterGroupList, String requestText) {
        attachFooterView(listView);
        updateEmptyState(footerEmptyView, filterGroupList, requestText);
    }

    @Override
    public void b(List<FilterGroupVO> filterGroupList, String emptyMessage) {
        updateEmptyState((ListEmptyView) listView.getEmptyView(), filterGroupList, emptyMessage);
    }

    @Override
    public void b(String emptyMessage) {
        // Uses the empty view set up in setupListView; before that it is null and nothing happens.
        ListEmptyView emptyView = (ListEmptyView) listView.getEmptyView();

        if (emptyView != null) {
            emptyView.setEmptyView(ListEmptyView.LoadStatus.EMPTY_WITH_FILTER);
            emptyView.setNoResultMassage(BrandShopSpannedUtil.b(getContext(), emptyMessage));
        }
    }

    /**
     * Shows the failure state as a footer; attachFooterView creates the footer view if needed and
     * scrolls to it.
     */
    @Override
    public void h() {
        attachFooterView(listView);
        footerEmptyView.setEmptyView(ListEmptyView.LoadStatus.FAIL);
    }

    /**
     * Marks the list's empty view and the drawer as failed, then restores the search bar as after
     * a successful load.
     */
    @Override
    public void i() {
        ListEmptyView emptyView = (ListEmptyView) listView.getEmptyView();
        if (emptyView != null) {
            emptyView.setEmptyView(ListEmptyView.LoadStatus.FAIL);
        }

        drawerFilterView.setLoadingStatus(FilterLoadingStatus.FAIL);
        updateSearchMode(SearchViewMode.SEARCH);
        setSearchKeyword(lastKeyword);
    }

    @Override
    public void j() {
        scrollControlHelper.a();
    }

    /**
     * Collection pages ignore the given groups and use the style filter's current selection
     * instead, so styleFilterLayout must exist on those pages. The sort filters are taken with
     * FilterUtil.c and SORT_KEY; when CollectionUtil.b accepts both lists the "empty with filter"
     * state is shown with a message built from the collection keyword or the given keyword,
     * otherwise a plain no-data state.
     */
    private void updateEmptyState(ListEmptyView listEmptyView, List<FilterGroupVO> filterGroupList, String keyword) {
        if (listEmptyView != null) {
            if (getPageType() == BrandShopPageType.BRAND_SHOP_COLLECTION) {
                filterGroupList = styleFilterLayout.getSelectedFilterGroupList();
            }
            java.util.List<FilterVO> sortFilterList = FilterUtil.c(filterGroupList, FilterValueType.SORT_KEY);
            if (CollectionUtil.b(filterGroupList) && CollectionUtil.b(sortFilterList)) {
                listEmptyView.setEmptyView(ListEmptyView.LoadStatus.EMPTY_WITH_FILTER);
                if (getPageType() == BrandShopPageType.BRAND_SHOP_COLLECTION) {
                    listEmptyView.setNoResultMassage(BrandShopSpannedUtil.a(getContext(), getCollectionKeyword(), sortFilterList));
                } else {
                    listEmptyView.setNoResultMassage(BrandShopSpannedUtil.a(getContext(), sortFilterList, keyword));
                }
            } else {
                listEmptyView.setEmptyView(ListEmptyView.LoadStatus.NO_DATA);
            }
        }
    }

    /**
     * Keeps exactly one count header: an existing copy is removed before it is added again, so
     * after each call the count row sits after the other header views. The view is inflated once
     * and reused, and only its text changes.
     */
    @Override
    public void c(int total) {
        if(listView.getHeaderViewsCount()>0) {
            listView.removeHeaderView(countHeaderView);
        }
        if (countHeaderView == null) {
            countHeaderView = View.inflate(getContext(), com.telvilia.mobile.domain.brandshop.R.layout.item_brand_shop_search_result_total_count_header, null);
        }
        TextView textView = (TextView) countHeaderView.findViewById(com.telvilia.mobile.domain.brandshop.R.id.count_text_view);
        textView.setText(BrandShopSpannedUtil.a(getContext(), total, getString(R.string.total_text), getString(R.string.result_count_of)));
        listView.addHeaderView(countHeaderView);
    }

    /**
     * The navigator is created and added as a list header only on the first call; later calls only
     * redo the title styling. A selected category runs an.s(), an.a(false) and hideFilterDrawer,
     * but only while the fragment is attached, and the loading check always reports false.
     */
    @Override
    public void a(String categoryComponentId, FilterGroupVO categoryFilterGroupVO) {
        if (subCategoryNavigator == null) {
            subCategoryNavigator = new SubCategoryFilterNavigator(getActivity());
            listView.addHeaderView(subCategoryNavigator);
            subCategoryNavigator.setOnCategoryFilterSelectedListener(new SubCategoryFilterNavigator.OnCategoryFilterSelectedListener() {
                @Override
                public void onSelected() {
                    if (isAdded()) {
                        an.s();
                        an.a(false);
                        hideFilterDrawer();
                    }
                }
            });
            subCategoryNavigator.a(categoryFilterGroupVO, categoryComponentId);
            subCategoryNavigator.setOnCategoryFilterCheckLoadingListener(new SubCategoryFilterNavigator.OnCategoryFilterCheckLoadingListener() {
                @Override
                public boolean isLoading() {
                    return false;
                }
            });
        }

        // With sub-categories shown, the title turns dark and the wish button and title banner are
        // hidden.
        applyDarkTitleStyle();
        if (wishButton != null) {
            wishButton.setVisibility(View.GONE);
        }
        if (titleBannerView != null) {
            titleBannerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void a(boolean useCtr) {
        subCategoryVisible = useCtr;
    }

    private boolean isSubCategoryVisible() {
        return subCategoryVisible;
    }


    private boolean isHeaderDisplayed() {
        return headerDisplayed;
    }

    private void setHeaderDisplayed(boolean headerDisplayed) {
        this.headerDisplayed = headerDisplayed;
    }

    /**
     * Takes the wish button from the title bar again, since it may be a different instance from
     * the one set up in setupTitleBar. With a banner: the banner is shown, the header alpha is
     * reset to 0, and the wish data and event codes are set. The button stays hidden until
     * setHeaderAlpha reaches 1, and the title becomes transparent with white tints. Without a
     * banner, the wish data is cleared.
     */
    @Override
    public void a(BannerEntity bannerEntity, BrandWishVO wishVO) {
        if (titleBar instanceof TitleBarWishListener) {
            TitleBarWishListener menu = (TitleBarWishListener) titleBar;
            wishButton = menu.getWishButton();
        }

        if (wishButton == null) {
            return;
        }

        if (bannerEntity != null) {
            showTitleBanner(bannerEntity);

            b(0f);
            wishButton.setData(wishVO);
            wishButton.setAddWishEventCode(getString(com.telvilia.mobile.common.R.string.click_navi_add_wish_brand));
            wishButton.setDeleteWishEventCode(getString(com.telvilia.mobile.common.R.string.click_navi_del_wish_brand));
            wishButton.setVisibility(View.GONE);

            applyTransparentTitle();
            applyLightTitleStyle();
        } else {
            wishButton.setData(null);
        }
    }

    /**
     * The floating filter view is built once, but a new scroll controller is made on every call;
     * the old one is removed from scrollControlHelper first, so only the newest controller gets
     * scroll events. The view is then placed at the header's current bottom edge.
     */
    @Override
    public void a(final ExposeFilterEntity floatingFilterEntity, List<ListItemEntity> nonListItems) {
        if (floatingFilterEntity != null) {
            if (floatingFilterView == null) {
                floatingFilterView = new FloatingExposeFilterView(getActivity());
                floatingFilterView.a(floatingFilterEntity, null);
                floatingFilterView.e();
                listViewLayout.addView(floatingFilterView);
            }

            scrollControlHelper.b(floatingScrollController);
            floatingScrollController = new FloatingViewScrollController(getActivity(), floatingFilterView, nonListItems);
            floatingScrollController.a(listViewLayout, listView);
            floatingScrollController.a(getFloatingFilterHeight());
            scrollControlHelper.a(floatingScrollController);

            setFloatingY(getHeaderBottomY());
        }
    }

    /**
     * Only refreshes a floating filter that already exists; before the first a(ExposeFilterEntity,
     * List) call it does nothing.
     */
    @Override
    public void a(final ExposeFilterEntity floatingFilterEntity) {
        if (floatingFilterView != null) {
            floatingFilterView.a(floatingFilterEntity, null);
            e();
        }
    }

    /**
     * Unlocks the drawer that setupDrawer locked closed. The group list is replaced only when the
     * current one is rejected by CollectionUtil.a or differs by equals, so receiving the same
     * groups again does not reset the drawer.
     */
    @Override
    public void a(List<FilterGroupVO> filterGroupVOList, ExposeFilterEntity exposeFilterEntity) {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        List<FilterGroupVO> currentFilterGroupVOList = drawerFilterView.getFilterGroupList();
        if (CollectionUtil.a(currentFilterGroupVOList) || !currentFilterGroupVOList.equals(filterGroupVOList)) {
            drawerFilterView.setFilterGroupList(filterGroupVOList);
        }
        a(exposeFilterEntity);
        drawerFilterView.b();
        drawerFilterView.setLoadingStatus(FilterLoadingStatus.DONE);
    }

    /**
     * The style filter layout and its data are set only on the first non-null call; every non-null
     * call rebuilds the header around it.
     */
    @Override
    public void a(BrandStyleFilterVO brandStyleFilterVO) {
        if (brandStyleFilterVO != null) {
            if (styleFilterLayout == null) {
                styleFilterLayout = new BrandStyleFilterListItemLayout(getActivity());
                styleFilterLayout.setOnStyleFilterChangeListener(new BrandStyleFilterDialog.OnStyleFilterChangeListener() {
                    @Override
                    public void onStyleFilterChange(String content) {
                        onStyleFilterChanged(content);
                    }
                });
                styleFilterLayout.setData(brandStyleFilterVO);
            }

            setupStyleFilterHeader();
        }
    }

    /**
     * Shows the sub-category choice as a dialog; a selection does the same as choosing in the
     * inline navigator, and the dialog's b() check always reports false.
     */
    @Override
    public void b(String categoryComponentId, FilterGroupVO categoryFilterGroupVO) {
        BrandShopSubCategoryDialog.a(getContext(), categoryComponentId, categoryFilterGroupVO,
                new BrandShopSubCategoryPopupView.OnSuCategoryFilterListener() {
                    @Override
                    public boolean b() {
                        return false;
                    }

                    @Override
                    public void a() {
                        if (isAdded()) {
                            an.s();
                            an.a(false);
                            hideFilterDrawer();
                        }
                    }
                });
    }

    private void hideFilterDrawer() {
        drawerFilterView.a();
    }

    @Override
    public void a(float offset) {
        listView.setAlpha(offset);
    }

    /**
     * Jumps to a group only when CollectionUtil.b accepts the list; the drawer opens from the end
     * side either way.
     */
    @Override
    public void a(List<FilterGroupVO> filterGroupVOList, int groupPosition) {
        if (CollectionUtil.b(filterGroupVOList)) {
            drawerFilterView.a(groupPosition, true);
        }

        drawerLayout.openDrawer(Gravity.END);
    }

    /**
     * Acts only on a changed value. When this fragment is not the visible one and its list is at
     * the top, the list is scrolled by the gap between the header's current scroll and the new
     * offset. For example, header scrollY 40 and translation 100 give smoothScrollBy(60, 0). The
     * offset is then stored as an int and applied to the header.
     */
    @Override
    public void c(float translationY) {
        if (scrollOffset != translationY){
            if (!isMenuShown() && listView.getFirstVisiblePosition() == 0) {
                listView.smoothScrollBy((int) (-headerLayout.getScrollY() + translationY), 0);
            }
            scrollOffset = (int) translationY;
            syncScrollPosition();
        }
    }

    /**
     * When StringUtil.d accepts the message, the CommonABTest.o() switch picks a snackbar built on
     * bottomLayout with tabMenu, or a short toast; tabMenu is null on collection pages.
     */
    @Override
    public void c(String message) {
        if (StringUtil.d(message)) {
            if (CommonABTest.o()) {
                SnackBarFactory.a(bottomLayout, 0).a(message)
                        .a(tabMenu).a().show();
            } else {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }

        }
    }

    private BrandShopPageType getPageType() {
        return pageType;
    }

    private void setPageType(BrandShopPageType pageType) {
        this.pageType = pageType;
    }

    /**
     * Reads the keyword from the parent pager and returns "" when StringUtil.d rejects it, so the
     * result is never null.
     */
    private String getCollectionKeyword() {
        BrandShopCollectionViewPagerFragment parentFragment = getParentPagerFragment();
        String keyword = null;
        if (parentFragment != null) {
            keyword = parentFragment.i();
        }
        keyword = !StringUtil.d(keyword) ? "" : keyword;
        return keyword;
    }


    private void closeDrawer() {

        if (drawerLayout != null ) {
            drawerLayout.closeDrawer(Gravity.END);
        }
    }

    /**
     * The smooth scroll may still be running after 200 ms, so setSelection(0) then pins the list
     * to the top; ongoing fling is stopped before an.n() is called.
     */
    private void scrollToTopAndRefresh() {
        listView.smoothScrollToPosition(0);

        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.setSelection(0);
            }
        }, 200);
        stopScroll();

        an.n();
    }

    /**
     * Inner-item clicks are handled like row clicks in setupListView: both build an ExtraDTO
     * holding the clicked view and call an.a then an.b with the item.
     */
    private CoupangListAdapter createListAdapter() {
        final CoupangListAdapter coupangListAdapter = new CoupangListAdapter(getActivity(), null, null);
        coupangListAdapter.a(new BrandShopAdapterEventListener(an, coupangListAdapter));
        coupangListAdapter.a(new ViewInnerItemListener.ClickListener() {
            @Override
            public void onInnerItemClick(Object listItem, View view) {
                if (listItem == null) {
                    return;
                }

                ExtraDTO extra = new ExtraDTO(null, null, view);
                an.a((ListItemEntity) listItem, extra);
                an.b((ListItemEntity) listItem);
            }
        });

        return coupangListAdapter;
    }

    /**
     * Order matters: the header spacer is added before any other header so it stays first, and the
     * empty view is attached before the title bar and footer are built. The drawer is set up last,
     * locked closed until filter groups arrive.
     */
    private void setupListView(String userToken, String addWishEventCode) {
        /* 상품 List View Setting */
        addHeaderSpacer();
        listView.setFadingEdgeLength(0);
        listView.setDivider(null);
        listView.setScrollingCacheEnabled(false);
        listView.setSelector(android.R.color.transparent);
        listView.setCacheColorHint(0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header and footer rows added with addHeaderView or addFooterView give null here,
                // so taps on them are ignored.
                final Object listItem = parent.getItemAtPosition(position);

                if (listItem == null) {
                    return;
                }

                ExtraDTO extra = new ExtraDTO(null, null, view);
                an.a((ListItemEntity) listItem, extra);
                an.b((ListItemEntity) listItem);
            }
        });

        View emptyView = createEmptyView(userToken);
        listViewLayout.addView(emptyView);
        listView.setEmptyView(emptyView);
        /* End 상품 List View Setting */

        /* Header Setting */
        setupTitleBar(headerLayout, userToken, addWishEventCode);
        /* End Header Setting */

        /* Footer Setting */
        setupTabArea(footerLayout);
        /* End Footer Setting */

        topButtonLayout.bringToFront();

        if (wishButton != null) {
            wishButton.b();
        }

        updateEmptyViewPadding();
        setupDrawer();
    }

    /**
     * Waits for a layout in which the list has children and a last visible position above 0, then
     * hands this listener to CompatUtils.a and calls ListViewSupportUtil.a with an.r() and an.q();
     * earlier layouts with an empty list are skipped.
     */
    private void registerLayoutListener() {
        if (listView == null) {
            return;
        }

        listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (listView.getLastVisiblePosition() > 0 && listView.getChildCount() > 0) {
                    CompatUtils.a(listView, this);
                    ListViewSupportUtil.a(an.r(), listView);
                    an.q();
                }
            }
        });
    }

    /**
     * Builds a different header for each page type. BRAND_SHOP gets a wish title bar with a
     * transparent base and alpha 0, and its wish button is seeded with the given name and hidden.
     * New-product and rocket-widget pages get a plain title with search hidden, search-result
     * pages get a search bar, and sub-category pages get a wish title bar. Collection pages get
     * none here; setupStyleFilterHeader fills their header later.
     */
    private void setupTitleBar(ViewGroup headerLayout, String brandName, String addWishEventCode) {
        /* Header Setting */
        TitleBarBuilder builder = ModuleManager.a(CommonUiModule.TITLE_BAR_BUILDER);
        if (getPageType() == BrandShopPageType.BRAND_SHOP) {
            headerLayout.addView(getActivity().getLayoutInflater().inflate(R.layout.titlebar_layout, null));
            titleBar = builder.a(getActivity(), TitleBarStyle.WHITE_GNB_BACK_TITLE_WISH, this.headerLayout);
            NewGnbUtils.a(getActivity());
            titleBar.a(addWishEventCode, "");
            titleBar.setClickable(true);
            headerLayout.bringToFront();

            if (titleBar.getLayoutBase() != null) {
                titleBar.getLayoutBase().setBackgroundColor(WidgetUtil.a(getResources(), android.R.color.transparent));
            }

            if (titleBar.getAlphaLayout() != null) {
                titleBar.getAlphaLayout().setVisibility(View.VISIBLE);
            }

            b(0.f);

            if (titleBar instanceof TitleBarWishListener) {
                TitleBarWishListener menu = (TitleBarWishListener) titleBar;
                wishButton = menu.getWishButton();
            }

            // Without a wish button, the wish data setup is skipped.
            if (wishButton == null) {
                return;
            }

            BrandWishVO wishVO = new BrandWishVO();
            wishVO.setBrandName(brandName);

            wishButton.setData(wishVO);
            wishButton.setAddWishEventCode(getString(com.telvilia.mobile.common.R.string.click_navi_add_wish_brand));
            wishButton.setDeleteWishEventCode(getString(com.telvilia.mobile.common.R.string.click_navi_del_wish_brand));
            wishButton.setVisibility(View.GONE);
        } else if (getPageType() == BrandShopPageType.BRAND_SHOP_NEW_PRODUCT
                || getPageType() == BrandShopPageType.BRAND_SHOP_ROCKET_WIDGET) {
            headerLayout.addView(getActivity().getLayoutInflater().inflate(R.layout.common_fragment_title_bar, null));
            // Kept in a local, so the titleBar field is not set for these two page types.
            BaseTitleBar simpleTitleBar = builder.a(getActivity(), TitleBarStyle.WHITE_GNB_BACK_TITLE, this.headerLayout);
            NewGnbUtils.a(getActivity());
            simpleTitleBar.a(addWishEventCode, "");
            if (simpleTitleBar.getButtonSearch() != null) {
                simpleTitleBar.getButtonSearch().setVisibility(View.GONE);
            }
            ViewCompat.setTransitionName(simpleTitleBar.getTextMainTitle(), VIEW_NAME_TITLE_TEXT);
            headerLayout.bringToFront();
            headerLayout.setClickable(true);
        } else if (getPageType() == BrandShopPageType.BRAND_SHOP_SEARCH_RESULT) {
            LayoutInflater.from(getContext()).inflate(R.layout.titlebar_layout, headerLayout);
            titleBar = createSearchTitleBar(builder, brandName, headerLayout);

            if (titleBar instanceof SearchBarTypeGnbListener) {
                focusSearchInput((SearchBarTypeGnbListener) titleBar);
                headerLayout.bringToFront();
            }
        } else if (getPageType() == BrandShopPageType.BRAND_SHOP_SUB_CATEGORY) {
            headerLayout.addView(getActivity().getLayoutInflater().inflate(R.layout.titlebar_layout, null));
            titleBar = builder.a(getActivity(), TitleBarStyle.WHITE_GNB_BACK_TITLE_WISH, this.headerLayout);
            NewGnbUtils.a(getActivity());
            titleBar.a(addWishEventCode, "");
            headerLayout.bringToFront();
        }

        /* End Header Setting */
    }

    /**
     * Builds the search-style title bar and, when it offers search parts, stores the edit field
     * and keyword box, sets a hint from the name, and sends editor actions and the search button
     * to submitSearch.
     */
    private BaseTitleBar createSearchTitleBar(TitleBarBuilder builder, String brandName, View titleBarLayout) {
        BaseTitleBar titleBar = builder.a(getContext(), TitleBarStyle.WHITE_SEARCH_BAR_TYPE, titleBarLayout);
        NewGnbUtils.a(getActivity());

        if (titleBar instanceof SearchBarTypeGnbListener) {
            SearchBarTypeGnbListener listener = (SearchBarTypeGnbListener) titleBar;
            searchEditText = listener.getEditSearchInput();
            searchKeywordBox = listener.getSearchKeywordBoxView();

            titleBar.setParentScreen(getPageType().b());

            if (searchKeywordBox != null) {
                searchKeywordBox.setOnClickListener(searchBoxClickListener);
            }

            if (listener.getKeywordBoxDeleteButton() != null) {
                listener.getKeywordBoxDeleteButton().setOnClickListener(searchBoxClickListener);
            }

            if (searchEditText != null) {
                searchEditText.getEditText().setHint(buildSearchHint(brandName));
                searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Search, Done or an Enter key submits; the listener returns true for
                        // every action, so the editor never handles one itself.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH
                                || actionId == EditorInfo.IME_ACTION_DONE
                                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                            submitSearch(searchEditText.getText());
                        }

                        return true;
                    }
                });
            }

            View searchButton = listener.getButtonSearchAction();
            if (searchButton != null) {
                searchButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitSearch(searchEditText.getText());
                    }
                });
            }
        }

        return titleBar;
    }

    /**
     * Switches the bar back to its pre-search mode with the given text and raises the keyboard; a
     * null text comes from the delete button.
     */
    private void resetSearch(String keyword) {
        updateSearchMode(SearchViewMode.BEFORE_SEARCH);
        setSearchText(keyword);
        showKeyboard();
    }

    private void updateSearchMode(SearchViewMode mode) {
        if (titleBar instanceof SearchBarTypeGnbListener) {
            SearchBarTypeGnbListener listener = (SearchBarTypeGnbListener) titleBar;
            listener.a(mode);
        }
    }

    private void setSearchText(String text) {
        if (searchEditText != null) {
            searchEditText.a(text, false);
            searchEditText.setSelection(searchEditText.a());
        }
    }

    /**
     * The box is reset before the new keyword is set, so an old keyword is not left behind.
     */
    private void setSearchKeyword(String keyword) {
        if (searchKeywordBox != null) {
            searchKeywordBox.a();
            searchKeywordBox.a(keyword);
        }
    }

    /**
     * Focus is taken at once, but the keyboard is requested 300 ms later.
     */
    private void showKeyboard() {
        if (searchEditText != null) {
            searchEditText.requestFocus();
            searchEditText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    SoftKeyboardManager.a(getActivity(), searchEditText.getEditText());
                }
            }, 300);
        }
    }

    /**
     * A keyword rejected by StringUtil.c only shows a toast and leaves lastKeyword unchanged.
     * Otherwise the keyword is stored, sent to an.c, shown in the box, and the keyboard and focus
     * are dropped.
     */
    private void submitSearch(String keyword) {
        if (StringUtil.c(keyword)) {
            ToastUtil.a(getActivity(), R.string.msg_search_text04, false);
            return;
        }

        lastKeyword = keyword;
        an.c(keyword);
        setSearchKeyword(keyword);
        if (searchEditText != null) {
            SoftKeyboardUtil.a(searchEditText);
            searchEditText.getEditText().clearFocus();
        }
    }

    /**
     * The header scroll is the sum of both offsets; for example pagerScrollY 30 and scrollOffset
     * 20 scroll the header to 50.
     */
    private void syncScrollPosition() {
        headerLayout.scrollTo(0, pagerScrollY + scrollOffset);
    }

    /**
     * The banner view is created and given data only once, so a second banner entity does not
     * replace the first. The list's top padding is set to the measured header height so rows start
     * below the banner, and over-scroll is turned off.
     */
    private void showTitleBanner(BannerEntity bannerEntity) {
        if (titleBannerView == null) {
            titleBannerView = new BrandShopTitleBannerView(getContext());
            dummyHeaderLayout.addView(titleBannerView);

            titleBannerView.setNonListItemData(bannerEntity);
        }

        listView.setPadding(0, measureHeaderHeight(), 0, 0);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * Collection pages add a filler as tall as the parent pager's g() value plus a loading footer;
     * other pages add a TabMenu tied to the page's screen type.
     */
    private void setupTabArea(ViewGroup footerLayout) {
        if (getPageType() == BrandShopPageType.BRAND_SHOP_COLLECTION) {
            BrandShopCollectionViewPagerFragment parentFragment = getParentPagerFragment();
            if (parentFragment != null) {
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, parentFragment.g());
                ViewGroup filler = new FrameLayout(getActivity());
                filler.setLayoutParams(params);
                footerLayout.addView(filler);
            }

            addLoadingFooter(listView);
        } else {
            tabMenu = new TabMenu(getActivity());
            tabMenu.setId(R.id.tab_menu);

            tabMenu.setParentScreen(getPageType().b());
            footerLayout.addView(tabMenu);
            TabHelper.a(tabMenu, TabType.HOME2);
        }
    }

    /**
     * Does nothing when the container already exists, so the footer is added at most once.
     */
    private void addLoadingFooter(ListView listView) {
        if (loadingFooterContainer == null) {
            loadingFooterContainer = (ViewGroup)
                    getActivity().getLayoutInflater().inflate(com.telvilia.mobile.domain.brandshop.R.layout.footer_loading_layout, null);
            loadingFooterLayout = loadingFooterContainer.findViewById(com.telvilia.mobile.domain.brandshop.R.id.footer_loading_layout);

            listView.addFooterView(loadingFooterContainer);
        }
    }

    /**
     * The container is dropped, so a later addLoadingFooter would inflate a fresh one.
     */
    private void removeLoadingFooter() {
        if (listView != null && loadingFooterContainer != null) {
            listView.removeFooterView(loadingFooterContainer);
            loadingFooterContainer.removeAllViews();
            loadingFooterContainer = null;
        }
    }

    /**
     * The spacer is a wrap-content header whose single child holds the height that
     * updateHeaderSpacer sets.
     */
    private void addHeaderSpacer() {
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerSpacer = new LinearLayout(getActivity());
        headerSpacer.setLayoutParams(params);
        headerSpacer.setOrientation(LinearLayout.VERTICAL);
        listView.addHeaderView(headerSpacer);

        updateHeaderSpacer();
    }

    /**
     * The spacer's current height (0 before its first layout) is read before the update and is
     * only used for the holder's first layout params. The holder child is created on the first
     * call and reused after that, then handed to AnimationUtil.a with the header offset.
     * computeHeaderOffset runs twice, and on collection pages each run may also reconfigure
     * scrollControlHelper.
     */
    private void updateHeaderSpacer() {
        final int height = headerSpacer.getHeight();
        if (getActivity() != null && computeHeaderOffset() >= 0) {
            final int headerOffset = computeHeaderOffset();
            boolean isSpacerReady = headerSpacer.getChildCount() == 0;
            View heightHolder = isSpacerReady ? new View(getActivity()) : headerSpacer.getChildAt(0);

            if (isSpacerReady) {
                heightHolder.setLayoutParams(new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, height));
                heightHolder.setBackgroundColor(WidgetUtil.a(getResources(), com.telvilia.mobile.design.R.color.primary_white_01));
                headerSpacer.addView(heightHolder);
            }

            AnimationUtil.a(heightHolder, headerOffset);
        }
    }

    /**
     * The empty view is padded by the header offset so its content starts below the header. Its b
     * callback calls an.i() and its a callback runs handleBackAction. Search-result pages show the
     * filter-empty content with a name-based message. Collection pages set a fixed empty message.
     */
    private View createEmptyView(String brandName) {
        ListEmptyView emptyView = new ListEmptyView(getActivity());
        emptyView.setEmptyViewTopPadding(computeHeaderOffset());
        emptyView.setOnListEmptyViewListenerAdapter(new ListEmptyView.OnListEmptyViewListenerAdapter() {
            @Override
            public void b(View view) {
                an.i();
            }

            @Override
            public void a(View view) {
                handleBackAction();
            }
        });

        if (getPageType() == BrandShopPageType.BRAND_SHOP_SEARCH_RESULT) {
            emptyView.setEmptyView(ListEmptyView.LoadStatus.EMPTY_WITH_FILTER);
            emptyView.b();
            View emptyViewContent = emptyView.a(ListEmptyView.LoadStatus.EMPTY_WITH_FILTER);
            /**
             * 필터초기화 문구가 중앙으로 위치 할 수 있도록 여백을 추가함
             */
            emptyViewContent.setPadding(0, 0, 0, WidgetUtil.a(270));
            // In this branch the second setPadding call sets the bottom padding back to 0, so the
            // content sits at the top with only the top padding.
            if (CommonABTest.o()) {
                ImageView noFilterImg = (ImageView) emptyViewContent.findViewById(R.id.no_filter_list_img);
                if (noFilterImg != null) {
                    noFilterImg.getLayoutParams().height = WidgetUtil.a(68);
                    noFilterImg.getLayoutParams().width = WidgetUtil.a(68);
                    noFilterImg.requestLayout();
                }
                if(emptyViewContent instanceof RelativeLayout) {
                    ((RelativeLayout) emptyViewContent).setGravity(Gravity.TOP);
                    emptyViewContent.setPadding(0, WidgetUtil.a(92), 0, 0);                }
            }
            emptyView.setNoResultMassage(BrandShopSpannedUtil.a(getContext(), brandName));
        } else if (getPageType() == BrandShopPageType.BRAND_SHOP_COLLECTION) {
            emptyView.setEmptyListMessage(getString(com.telvilia.mobile.domain.brandshop.R.string.brand_shop_empty_list_collection_message));
        }

        return emptyView;
    }

    private void updateEmptyViewPadding() {
        ListEmptyView emptyView = (ListEmptyView) listView.getEmptyView();
        if (emptyView != null) {
            emptyView.setEmptyViewTopPadding(computeHeaderOffset());
        }
    }

    /**
     * The footer is removed before being added so it never appears twice. The post then selects
     * the last row of the list's adapter, which includes header and footer rows, so the new footer
     * scrolls into view. Any exception is logged and not rethrown.
     */
    private void attachFooterView(final ListView listView) {
        if (listView != null) {
            try {
                listView.removeFooterView(footerEmptyView);
                if (footerEmptyView == null) {
                    createFooterEmptyView();
                }

                listView.addFooterView(footerEmptyView);
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        listView.setSelection(listView.getAdapter().getCount() - 1);
                    }
                });
            } catch (Exception e) {
                L.e(getClass().getSimpleName(), e);
            }
        }
    }

    /**
     * The footer is 60% as tall as the value DeviceInfoUtil.c returns, truncated; for 2000 it is
     * 1200. Its retry calls an.u(), removes this footer and calls an.i().
     */
    private void createFooterEmptyView() {
        FragmentActivity activity = getActivity();
        footerEmptyView = new ListEmptyView(activity);
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (DeviceInfoUtil.c(getActivity()) * 0.6));
        footerEmptyView.setLayoutParams(lp);

        footerEmptyView.setOnListEmptyViewListenerAdapter(new ListEmptyView.OnListEmptyViewListenerAdapter() {
            @Override
            public void b(View view) {
                an.u();
                listView.removeFooterView(footerEmptyView);
                an.i();
            }

            @Override
            public void a(View view) {
                handleBackAction();
            }
        });
    }

    private void handleBackAction() {
        if (styleFilterLayout != null && styleFilterLayout.e()) {
            styleFilterLayout.e();
        } else {
            // Without a style filter to handle the action, an.s() and an.t() run and
            // drawerFilterView.a() is called.
            an.s();
            an.t();
            drawerFilterView.a();
        }
    }

    /**
     * The drawer stays locked closed until a(List, ExposeFilterEntity) unlocks it. Each close
     * calls drawerFilterView.a(-1, true), and the drawer is 75% as wide as DeviceInfoUtil.b
     * returns; for 1080 it is 810.
     */
    private void setupDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setScrimColor(WidgetUtil.a(getResources(), R.color.drawer_dimmer_background));
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.END);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View view, float offset) {}

            @Override
            public void onDrawerOpened(View view) {}

            @Override
            public void onDrawerClosed(View view) {
                drawerFilterView.a(-1, true);
            }

            @Override
            public void onDrawerStateChanged(int i) {}
        });

        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) drawerFilterView.getLayoutParams();
        layoutParams.width = (int) (DeviceInfoUtil.b(getContext()) * 0.75f);
        drawerFilterView.setLayoutParams(layoutParams);
        drawerFilterView.setFilterItemClickListener(filterEventListener);
    }

    /**
     * Clears the header, dropping anything built there, then adds a spacer as tall as the parent
     * pager's f() value (0 without a parent) so the style filter sits just below it.
     */
    private void setupStyleFilterHeader() {
        BrandShopCollectionViewPagerFragment pagerFragment = getParentPagerFragment();
        int headerHeight = pagerFragment != null ? pagerFragment.f() : 0;
        headerLayout.removeAllViews();

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight);
        ViewGroup heightHolder = new FrameLayout(getActivity());
        heightHolder.setLayoutParams(params);
        headerLayout.addView(heightHolder);

        if (styleFilterLayout != null) {
            headerLayout.addView(styleFilterLayout);
        }

        headerLayout.bringToFront();
        updateHeaderSpacer();
    }

    /**
     * The label goes to an.b and the spacer is resized, since the filter header's height may have
     * changed.
     */
    private void onStyleFilterChanged(String label) {
        an.b(label);
        updateHeaderSpacer();
    }

    /**
     * Plain string concatenation, so a null name gives "null " before the message.
     */
    private String buildSearchHint(String brandName) {
        return brandName + " " + getResources().getString(com.telvilia.mobile.domain.brandshop.R.string.brand_shop_search_default_message);
    }

    private void applyTransparentTitle() {
        if (titleBar.getLayoutBase() != null) {
            titleBar.getLayoutBase().setBackgroundColor(WidgetUtil.a(getResources(), android.R.color.transparent));
        }

        if (titleBar.getDelimiterLine() != null) {
            titleBar.getDelimiterLine().setVisibility(View.GONE);
        }
    }

    /**
     * Tints title, cart, back and wish parts white; applyDarkTitleStyle reverses each of these
     * changes.
     */
    private void applyLightTitleStyle() {
        int filterColor = ContextCompat.getColor(getContext(), android.R.color.white);

        if (titleBar.getTextMainTitle() != null) {
            titleBar.getTextMainTitle().setTextColor(filterColor);
        }

        if (titleBar.getButtonCart() != null) {
            titleBar.getButtonCart().setColorFilter(filterColor);
        }

        if (titleBar.getButtonBack() != null) {
            titleBar.getButtonBack().setColorFilter(filterColor);
        }

        if (wishButton != null) {
            wishButton.setFilterColor(filterColor);
        }
    }

    private void applyDarkTitleStyle() {
        if (titleBar.getTextMainTitle() != null) {
            titleBar.getTextMainTitle().setTextColor(ContextCompat.getColor(getContext(), R.color.dark_gray_222222));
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
     * With VersionUtils.e() true and a shared-element enter transition present, the keyboard waits
     * until the transition ends and the listener then removes itself. Otherwise the keyboard is
     * shown at once. getContext() is cast to Activity here.
     */
    private void focusSearchInput(final SearchBarTypeGnbListener listener) {
        ViewCompat.setTransitionName(listener.getEditSearchInput(), VIEW_NAME_SEARCH_BOX);
        ViewCompat.setTransitionName(listener.getButtonSearchAction(), VIEW_NAME_SEARCH_IMAGE_BUTTON);

        if (VersionUtils.e()) {
            Activity activity = (Activity) getContext();
            final Window window = activity.getWindow();
            final Transition transition = window.getSharedElementEnterTransition();

            if (transition != null) {
                transition.addListener(new Transition.TransitionListener() {

                    @Override
                    public void onTransitionEnd(Transition _transition) {
                        SoftKeyboardManager.a(getContext(), listener.getEditSearchInput().getEditText());
                        transition.removeListener(this);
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

                    @Override
                    public void onTransitionStart(Transition transition) {
                    }


                });
            } else {
                SoftKeyboardManager.a(getContext(), listener.getEditSearchInput().getEditText());
            }
        } else {
            SoftKeyboardManager.a(getContext(), listener.getEditSearchInput().getEditText());
        }
    }

    private View.OnClickListener filterGroupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FilterGroupVO filterGroupVO = null;
            // A tag that is not a FilterGroupVO sends null to an.a.
            if (v.getTag() instanceof FilterGroupVO) {
                filterGroupVO = (FilterGroupVO) v.getTag();
            }

            an.a(filterGroupVO);
        }
    };

    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            an.v();
        }
    };

    private View.OnClickListener checkBoxClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            drawerFilterView.a();
            an.t();

            String sponsorManual = null;
            if (v instanceof CheckBox) {
                // A checkbox gives "on" or "off" by its checked state; any other view sends null.
                sponsorManual = ((CheckBox) v).isChecked() ? "on" : "off";
            }
            an.a(sponsorManual);
        }
    };

    private DrawerFilterView.FilterEventListener filterEventListener = new DrawerFilterView.FilterEventListener() {

        @Override
        public void a(FilterGroupVO filterGroupVO, FilterVO filterVO) {
            an.t();
            an.a(filterGroupVO, filterVO);
        }

        @Override
        public void a() {
            an.t();
        }
    };

    private ViewTypeChangeClickListener viewTypeChangeListener = new ViewTypeChangeClickListener() {
        @Override
        public void a(SubViewType subViewType) {
            an.a(subViewType);
        }
    };

    /**
     * The delete button clears the search text; a tap anywhere else on the box reopens editing
     * with the current text.
     */
    private View.OnClickListener searchBoxClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.button_keyword_box_delete) {
                resetSearch(null);
            } else {
                resetSearch(searchEditText.getText());
            }
        }
    };

    /**
     * Runs on every scroll event; the button is hidden at the top of the list or when the list has
     * no children.
     */
    private void updateTopButtonVisibility() {
        if (listView != null && listView.getChildCount() > 0) {
            if (listView.getFirstVisiblePosition() == 0) {
                hideTopButton();
            } else {
                showTopButton();
            }
        } else {
            hideTopButton();
        }
    }

    private void onTopButtonClick(View view) {
        scrollToTopAndRefresh();
    }

    /**
     * Both show and hide are delayed by duration_300_ms, so after a quick series of changes the
     * last posted one wins.
     */
    private void showTopButton() {
        topButtonLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                topButton.setVisibility(View.VISIBLE);
            }
        }, getResources().getInteger(R.integer.duration_300_ms));
    }

    private void hideTopButton() {
        topButtonLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                topButton.setVisibility(View.GONE);
            }
        }, getResources().getInteger(R.integer.duration_300_ms));
    }

    /**
     * Must run before j(), l(), onDestroy and the floating-filter setup, because they all use
     * scrollControlHelper. Scroll state and positions go to an.a and, while this fragment is
     * visible, to the parent listener, and each scroll updates the top button.
     */
    @Override
    public void k() {
        scrollControlHelper = new ScrollControlHelper(listView, new ScrollControlHelper.OnScrollStatusListener() {
            @Override
            public boolean a() {
                return isAdded();
            }

            @Override
            public void onSlideScrollY(float scrollY) {
                onScrollSlide(scrollY);
            }
        });

        scrollControlHelper.a(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (parentScrollListener != null && isMenuShown()) {
                    parentScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                an.a(firstVisibleItem, visibleItemCount);

                if (parentScrollListener != null && isMenuShown()) {
                    parentScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }

                updateTopButtonVisibility();
            }
        });

        scrollControlHelper.b(getHeaderHeight());
    }

    /**
     * A width spec of 0 measures without a width limit. The height limit is Integer.MAX_VALUE >> 2
     * so the size fits in a MeasureSpec's size bits.
     */
    private int measureHeaderHeight() {
        int measureSpec = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        headerLayout.measure(0, measureSpec);
        return headerLayout.getMeasuredHeight();
    }

    /**
     * Sub-category pages with a header give 0. Collection pages use the larger of the measured
     * header and the parent pager's f() value. When that beats the pager header height,
     * scrollControlHelper gets that height and the extra amount: content 300, f() 250 and a pager
     * height of 200 give 300, with b(200) and c(100). All other pages use the measured header
     * height.
     */
    private int computeHeaderOffset() {
        if (getPageType() == BrandShopPageType.BRAND_SHOP_SUB_CATEGORY && isHeaderDisplayed()) {
            return 0;
        } else if (getPageType() == BrandShopPageType.BRAND_SHOP_COLLECTION) {
            BrandShopCollectionViewPagerFragment pagerFragment = getParentPagerFragment();
            int measureSpec = View.MeasureSpec.makeMeasureSpec(
                    Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
            headerLayout.measure(0, measureSpec);

            int contentHeaderHeight = headerLayout.getMeasuredHeight();
            int pagerHeaderHeight = pagerFragment != null ? pagerFragment.f() : 0;

            // Called only to refresh this.pagerHeaderHeight from the parent pager before the
            // comparison.
            getHeaderHeight();
            int headerHeight = Math.max(contentHeaderHeight, pagerHeaderHeight);

            if (headerHeight > this.pagerHeaderHeight) {
                scrollControlHelper.b(this.pagerHeaderHeight);
                scrollControlHelper.c(headerHeight - this.pagerHeaderHeight);
            }

            return headerHeight;
        }

        int measureSpec = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        headerLayout.measure(0, measureSpec);
        return headerLayout.getMeasuredHeight();
    }

    /**
     * Screen bottom of the header after its scroll; bottom 200 with scrollY 50 gives 150.
     */
    public int getHeaderBottomY() {
        return headerLayout.getBottom() - headerLayout.getScrollY();
    }

    /**
     * On collection pages with a parent, the pager's h() value is returned and stored in
     * pagerHeaderHeight. Otherwise the header is measured once and cached, though a measured
     * height of 0 leads to a new measurement on each call.
     */
    private int getHeaderHeight() {
        if (getPageType() == BrandShopPageType.BRAND_SHOP_COLLECTION) {
            BrandShopCollectionViewPagerFragment pagerFragment = getParentPagerFragment();
            if (pagerFragment != null) {
                pagerHeaderHeight = pagerFragment.h();
                return pagerHeaderHeight;
            }
        }

        if (headerLayout != null) {
            if (cachedHeaderHeight == 0) {
                int measureSpec = View.MeasureSpec.makeMeasureSpec(
                        Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
                headerLayout.measure(0, measureSpec);
                cachedHeaderHeight = headerLayout.getMeasuredHeight();
            }
            return cachedHeaderHeight;
        }

        return 0;
    }

    /**
     * Sub-category pages with sub-categories shown move the header with scrollY only past the
     * third visible row (it stays at 0 before that), and only when scrollControlHelper.e() holds
     * and a floating filter exists. Footer and floating filter follow in every case. Collection
     * pages split the slide between the parent pager and this header. Every other case falls
     * through to the default handling at the end.
     */
    private void onScrollSlide(float scrollY) {
        if (getPageType() == BrandShopPageType.BRAND_SHOP_SUB_CATEGORY) {
            if (isSubCategoryVisible()) {
                if (scrollControlHelper.e() && floatingFilterView != null) {
                    if (listView.getFirstVisiblePosition() > 2) {
                        headerLayout.scrollTo(0, (int) scrollY);
                        scrollSearchBar((int) scrollY);
                    } else {
                        headerLayout.scrollTo(0, 0);
                        scrollSearchBar(0);
                    }
                }

                scrollHeaderBy(scrollY);
                setFloatingY(getHeaderBottomY());
                return;
            }

            if (isHeaderDisplayed()) {
                scrollHeaderBy(scrollY);
                setFloatingY(getHeaderBottomY());
                return;
            }
        } else if (getPageType() == BrandShopPageType.BRAND_SHOP_COLLECTION) {
            BrandShopCollectionViewPagerFragment pagerFragment = getParentPagerFragment();
            if (pagerFragment != null) {
                float headerHeaderHeight = getHeaderHeight();
                float tabHeight = pagerFragment.g();
                // The pager's tab moves by its share of the slide: tab height 150, header 300 and
                // scrollY 100 give -50.
                int scrollY2 = -(int) (tabHeight / headerHeaderHeight * scrollY);

                if (scrollControlHelper.e() || scrollY == 0) {
                    // Header 300, scrollOffset 60 and scrollY 100 give (240 / 300) × 100 = 80.
                    pagerScrollY = (int) ((headerHeaderHeight - scrollOffset) / headerHeaderHeight * scrollY);
                    pagerFragment.b(pagerScrollY);
                }
                pagerFragment.c(scrollY2);
            } else {
                pagerScrollY = (int) scrollY;
            }

            if (scrollControlHelper.e()) {
                syncScrollPosition();
            }
            return;
        }

        // 서브 카테고리에서 위 조건에 해당하지 않으면 기본 처리로 이어진다.
        if (scrollControlHelper.e()) {
            headerLayout.scrollTo(0, (int) scrollY);
            scrollSearchBar((int) scrollY);
        }

        scrollHeaderBy(scrollY);
        setFloatingY(getHeaderBottomY());
    }

    /**
     * The footer moves by the same share of its height as the slide is of the header height.
     * Footer 120, header 240 and scrollY 60 give footerDY -30. The footer then scrolls to -30, the
     * top button's Y becomes -15 + 30 = 15 with integer division, and the bottom layout's Y
     * becomes 30.
     */
    private void scrollHeaderBy(float scrollY) {
        int footerHeight = footerLayout.getHeight();
        int headerHeight = getHeaderHeight();

        int footerDY = -(int) (footerHeight / (float) headerHeight * scrollY);

        footerLayout.scrollTo(0, footerDY);
        topButtonLayout.setY(footerDY / 2 - footerDY);
        bottomLayout.setY(-footerDY);
    }

    private void stopScroll() {
        scrollControlHelper.b();
    }

    /**
     * Moves the floating filter's search bar by its share of the header slide; a bar of 50, header
     * 200 and scrollY 80 give 20.
     */
    private void scrollSearchBar(int scrollY) {
        if (floatingFilterView != null) {
            int searchBarHeight = floatingFilterView.getSearchResultBarHeight();
            int dy = (int) (searchBarHeight / (float) getHeaderHeight() * scrollY);
            floatingFilterView.a(dy);
        }
    }

    private void setFloatingY(int headerBottomY) {
        if (floatingFilterView != null) {
            floatingFilterView.setY(headerBottomY);
        }
    }

    /**
     * Measured again on each call, so it follows changes in the filter's content; 0 when no
     * floating filter exists.
     */
    private int getFloatingFilterHeight() {
        if (floatingFilterView != null) {
            floatingFilterView.measure(0, View.MeasureSpec.makeMeasureSpec(
                    Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
            return floatingFilterView.getMeasuredHeight();
        }

        return 0;
    }

    /**
     * Returns a parent only when this fragment sits inside a collection pager.
     */
    private BrandShopCollectionViewPagerFragment getParentPagerFragment() {
        if (getParentFragment() instanceof BrandShopCollectionViewPagerFragment) {
            return (BrandShopCollectionViewPagerFragment) getParentFragment();
        }

        return null;
    }

    public OverScrollDetectListView getOverScrollListView() {
        return listView instanceof OverScrollDetectListView ? (OverScrollDetectListView) listView : null;
    }

    @Override
    public View n() {
        return getOverScrollListView();

    }

    /**
     * Repeated values are skipped. The wish button becomes visible only at exactly 1 and is hidden
     * for any other alpha, with wishButton.c() checked first so an unchanged state is not set
     * again.
     */
    private void setHeaderAlpha(float alpha) {
        if (lastTitleAlpha == alpha) {
            return;
        }
        lastTitleAlpha = alpha;

        if (titleBar != null) {
            if (titleBar.getDelimiterLine() != null) {
                titleBar.getDelimiterLine().setAlpha(alpha);
            }

            if (titleBar.getAlphaLayout() != null) {
                titleBar.getAlphaLayout().setAlpha(alpha);
            }
        }

        if (wishButton != null) {
            if (alpha == 1) {
                if (!wishButton.c()) {
                    wishButton.setWishVisibility(View.VISIBLE);
                }
            } else {
                if (wishButton.c()) {
                    wishButton.setWishVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void b(float alpha) {
        setHeaderAlpha(alpha);
    }

    @Override
    public void o() {
        drawerFilterView.a();
    }

    @Override
    public int l() {
        return scrollControlHelper.f();
    }

    public ListView getListView() {
        return listView;
    }
}
