/*
 * Shows a product list for a category. It wires a ListView with a header spacer, a footer and an
 * empty view, and forwards user actions and lifecycle events to a ProductListRedesignPresenter
 * built from the host activity's intent extras. The presenter calls back through the
 * ProductListContract.View methods to push items, tabs, drop-downs, a best-item rank bar and
 * banners. Most of those calls end in refreshLayoutMetrics, which recomputes scroll limits, the
 * floating filter position and the spacer height from measured header heights. ScrollControlHelper
 * reports slide offsets, and applyScrollOffset moves the bottom tab bar, the header, the best-item
 * bar and the floating filter in proportion. filterController is assigned only in buildPresenter,
 * and setupListView reads the presenter's model, so the presenter must exist before onCreateView
 * runs.
 */
package com.telvilia.mobile.domain.plp.redesign.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.cache.CacheFileManager;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.domainmodel.product.interactor.LazyProductListLoadInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductListLoadInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.common.domainmodel.search.FilterQueryStringUtil;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.category.CategoryTabVO;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.category.HeaderVO;
import com.telvilia.mobile.common.dto.category.SeeAllCategoryEntryVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterShortcutBar;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.dto.widget.ThemeInfoVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderFactory;
import com.telvilia.mobile.common.referrer.ContributionContext;
import com.telvilia.mobile.common.referrer.ContributionVO;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment;
import com.telvilia.mobile.commonui.architecture.fragment.list.ListPageProgressHandler;
import com.telvilia.mobile.commonui.filter.FilterViewController;
import com.telvilia.mobile.commonui.filter.FilterViewFactory;
import com.telvilia.mobile.commonui.filter.FilterViewManager;
import com.telvilia.mobile.commonui.filter.FilterViewTrackingLogger;
import com.telvilia.mobile.commonui.filter.widget.DummyFilterLayout;
import com.telvilia.mobile.commonui.filter.widget.FloatingFilterShortcutView;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabHelper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.module.ViewInteractorGlue;
import com.telvilia.mobile.commonui.web.url.WebAuthUrlParamsBuilder;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.coupon.SignUpCouponHandler;
import com.telvilia.mobile.commonui.widget.list.GridListItemTopInformer;
import com.telvilia.mobile.commonui.widget.list.IViewActivationObserver;
import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.commonui.widget.list.ScrollControlHelper;
import com.telvilia.mobile.commonui.widget.list.action.CategoryProductListAdapterEventListener;
import com.telvilia.mobile.commonui.widget.list.action.OnItemDoubleClickListener;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.adapter.CoupangListAdapter;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.DialogButtonStyle;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.design.snackbar.SnackBarFactory;
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder;
import com.telvilia.mobile.domain.cart.common.module.CartDataStore;
import com.telvilia.mobile.domain.cart.common.module.CartModule;
import com.telvilia.mobile.domain.cart.common.url.CartUrlParamsBuilder;
import com.telvilia.mobile.domain.category.common.deeplink.AllCategoryListRemoteIntentBuilder;
import com.telvilia.mobile.domain.checkout.common.url.PurchaseUrlParamsBuilder;
import com.telvilia.mobile.domain.home.common.marker.CategoryListItemViewMarker;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.domain.plp.common.PlpABTest;
import com.telvilia.mobile.domain.plp.common.deeplink.CategoryProductListRemoteIntentBuilder;
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler;
import com.telvilia.mobile.domain.plp.common.widget.CategoryDropDownSortCommon;
import com.telvilia.mobile.domain.plp.common.widget.CategoryTabCommon;
import com.telvilia.mobile.domain.plp.common.widget.FloatingTitleBannerListView;
import com.telvilia.mobile.domain.plp.model.IntentProductListData;
import com.telvilia.mobile.domain.plp.model.interactor.ProductListAddCartInteractor;
import com.telvilia.mobile.domain.plp.model.interactor.ProductListImpressionInteractor;
import com.telvilia.mobile.domain.plp.model.interactor.ProductListLatencyInteractor;
import com.telvilia.mobile.domain.plp.model.interactor.ProductRestockInteractor;
import com.telvilia.mobile.domain.plp.redesign.ProductListContract;
import com.telvilia.mobile.domain.plp.redesign.model.ProductListModel;
import com.telvilia.mobile.domain.plp.redesign.model.interactor.ProductCategoryInteractor;
import com.telvilia.mobile.domain.plp.redesign.model.interactor.ProductListFilterInteractor;
import com.telvilia.mobile.domain.plp.redesign.model.interactor.ProductListStatisticsInteractor;
import com.telvilia.mobile.domain.plp.redesign.presenter.ProductListRedesignPresenter;
import com.telvilia.mobile.domain.plp.util.PlpImpressionLogger;
import com.telvilia.mobile.domain.plp.widget.BestItemBySegmentRank;
import com.telvilia.mobile.domain.plp.widget.CategoryProductListHeaderView;
import com.telvilia.mobile.domain.plp.widget.FixedFloatingViewScrollController;
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.tti.ListViewSupportUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductListRedesignFragment extends BaseMvpFragment implements ProductListContract.View {
    /**
     * Links a product to the add-to-cart button that was tapped for it. onItemClicked stores the
     * entry and setItemEnabled reads it later. An entry is removed only when the button is enabled
     * again, so a product whose button stays disabled keeps its entry.
     */
    private Map<ProductVitaminEntity, View> pendingButtonViews = new HashMap<>();

    private DrawerLayout drawerLayout;
    private ListView productListView;
    private CategoryProductListHeaderView headerView;
    private TabMenu tabMenu;
    private RelativeLayout containerLayout;
    private FloatingFilterShortcutView floatingShortcutView;
    private ImageView topSelectView;
    private TextView refreshButton;
    private CoordinatorLayout snackBarContainer;
    private ViewGroup bottomLayoutContainer;
    private View headerSpacerView;
    private LinearLayout footerLayout;

    /**
     * Attached to the header in showCategoryTabs. It passes the header's loading flag to the
     * presenter through setLoadingState.
     */
    private CategoryProductListHeaderView.OnTopLogoClickedListener topLogoClickListener = (isLoading) -> {
        setLoadingState(isLoading);
    };
    /**
     * Receives clicks on inner parts of an item view, such as buttons and badges, from the
     * adapter. onItemClicked then picks the action from the view's id and tag.
     */
    private ViewInnerItemListener.ClickListener innerItemClickListener = (data, targetView) -> {
        onItemClicked(data, targetView);
    };

    /**
     * Registered with scrollControlHelper in setupListView, so it receives the list's scroll
     * events through that helper rather than directly from the ListView.
     */
    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            ((ProductListRedesignPresenter) getPresenter()).onListScroll(firstVisibleItem, visibleItemCount);

            // When the grid top informer test flag is on, the last attached child (index
            // visibleItemCount - 1) is checked. If it is a GridListItemTopInformer, it goes to the
            // presenter with the adapter item at the last visible position. With no visible
            // children, getChildAt(-1) returns null and the instanceof check skips the call.
            if (PlpABTest.isGridTopInformerEnabled()) {
                View targetImageView = view.getChildAt(visibleItemCount - 1);
                if (targetImageView instanceof GridListItemTopInformer) {
                    ((ProductListRedesignPresenter) getPresenter()).onLastVisibleItemChanged(
                                                                        (GridListItemTopInformer) targetImageView,
                                                                        view.getItemAtPosition(view.getLastVisiblePosition())
                    );
                }
            }
        }
    };
    /**
     * Created in setupListView with no items. The presenter fills it later through showItems, and
     * onActivityCreated seeds it from the model.
     */
    private CoupangListAdapter listAdapter;
    /**
     * Starts out tracking the floating filter shortcut view. showBestItem replaces it with a
     * controller for the best-item bar, and it is re-registered with scrollControlHelper each time
     * it is rebound.
     */
    private FixedFloatingViewScrollController floatingScrollController;
    private BestItemBySegmentRank bestItemView;
    private ScrollControlHelper scrollControlHelper;
    /**
     * Stays 0 until showBestItem first creates bestItemView, then holds 69dp converted to pixels.
     * It is used both for the scroll offset and for the bar's Y position.
     */
    private int bestItemHeight;
    /**
     * latencyTracker and filterController are set only in buildPresenter. The same instances are
     * passed to the presenter, so both sides share one object.
     */
    private LatencyTrackerInteractor latencyTracker;
    private FilterViewController filterController;
    private SignUpCouponHandler signUpCouponHandler;

    //상품 클릭시 이벤트 처리
    private OnItemDoubleClickListener itemClickListener = new OnItemDoubleClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
            // ListView wraps the adapter once header views exist, so this position counts the
            // header spacer. The spacer was added without data, so tapping it returns null and the
            // click is ignored.
            Object data = parent.getItemAtPosition(position);

            if (data == null)
                return;

            // A product is blocked only when its display item map holds a "clickable" value of
            // false. A missing map or a missing key leaves the product clickable.
            if (data instanceof ProductVitaminEntity) {
                ProductVitaminEntity entity = (ProductVitaminEntity) data;
                if (entity.getDisplayItem() != null) {
                    Object clickableObject = entity.getDisplayItem().get("clickable");
                    if (clickableObject != null) {
                        boolean clickable = (Boolean) clickableObject;
                        if (!clickable) {
                            return;
                        }
                    }
                }
            }

            // The logging VO is put on the host activity before the presenter handles the click,
            // so whatever the presenter starts can see it.
            if (data instanceof ListItemEntity) {
                ProductListRedesignFragment.this.onEntityClicked(data);
                ((ProductListRedesignPresenter) getPresenter()).onListItemClicked(view, (ListItemEntity) data);
            }
        }

        // Double clicks on list rows have no effect.
        @Override
        public void onItemDoubleClick(AdapterView<?> parent, View view, int position, long id) {
        }
    };

    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    private void setLoadingState(boolean isLoading) {
        ((ProductListRedesignPresenter) getPresenter()).onTopLogoClicked(isLoading);
    }

    /**
     * Sets no arguments. buildPresenter reads every input from the host activity's intent.
     */
    public static ProductListRedesignFragment newInstance() {
        ProductListRedesignFragment fragment = new ProductListRedesignFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters here: views are looked up first, and the setup methods then use them.
        // setupListView reads the presenter's model and setupFilterShortcuts uses
        // filterController, so both rely on the presenter having been built already.
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_product_list_redesign, container, false);

        drawerLayout = view.findViewById(R.id.drawer_layout);
        productListView = view.findViewById(R.id.product_list);
        headerView = view.findViewById(R.id.header_view);
        tabMenu = view.findViewById(R.id.tab_menu);
        containerLayout = view.findViewById(R.id.container_layout);
        floatingShortcutView = view.findViewById(R.id.layout_floating_shortcut);
        topSelectView = view.findViewById(R.id.top_select_view);
        refreshButton = view.findViewById(R.id.refresh_button);
        snackBarContainer = view.findViewById(R.id.snack_bar_container);
        bottomLayoutContainer = view.findViewById(R.id.bottom_layout_container);

        topSelectView.setOnClickListener((v) -> onTopSelectClicked(v));
        refreshButton.setOnClickListener((v) -> onRefreshClicked(v));

        setupTabMenu();
        setupListView();
        setupDrawer();
        setupFilterShortcuts(view);

        // The presenter is told the view exists only after the list, tabs, drawer and filter bars
        // are all wired.
        if (getPresenter() != null) {
            ((ProductListRedesignPresenter) getPresenter()).onViewCreated();
        }

        return view;
    }

    /**
     * Expands the header, then jumps close to the top before the smooth scroll. For example, with
     * the first visible row at 30, the selection jumps to 4 and the animation covers only four
     * rows. With the first visible row at 3, there is no jump. The scroll is posted so it runs
     * after the jump has been laid out.
     */
    private void onTopSelectClicked(View view) {
        scrollControlHelper.expand();
        if (listAdapter != null) {
            int firstVisibleIndex = productListView.getFirstVisiblePosition();
            int pos = firstVisibleIndex > 5 ? 4 : 0;
            if (pos > 0) {
                productListView.setSelection(pos);
            }
            productListView.post(this::scrollToTop);
        }
    }

    /**
     * scrollTo clears any view-level scroll offset. smoothScrollToPosition(0) then animates to the
     * header spacer row.
     */
    private void scrollToTop() {
        productListView.scrollTo(0, 0);
        productListView.smoothScrollToPosition(0);
    }

    /**
     * The button is hidden before reloadList runs. Nothing happens while no presenter is attached.
     */
    private void onRefreshClicked(View view) {
        if (getPresenter() != null) {
            ((ProductListRedesignPresenter) getPresenter()).onRefreshButtonClicked();
            refreshButton.setVisibility(View.GONE);
            ((ProductListRedesignPresenter) getPresenter()).reloadList();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Refills the adapter with items the model already holds, for example when the fragment is
        // re-created. Then the list and category loads start.
        if (listAdapter != null) {
            listAdapter.setItems(((ProductListModel) ((ProductListRedesignPresenter) getPresenter()).model()).getListItems());
        }
        ((ProductListRedesignPresenter) getPresenter()).onActivityCreated();
        ((ProductListRedesignPresenter) getPresenter()).loadList();
        ((ProductListRedesignPresenter) getPresenter()).loadCategory();
        // Registered last, so latency tracking ends only when the first loaded rows have been laid
        // out.
        registerLayoutListener();
    }

    @Override
    public void onResume() {
        super.onResume();

        ((ProductListRedesignPresenter) getPresenter()).onResume();
        ((ProductListRedesignPresenter) getPresenter()).refreshItemStates();
        ((ProductListRedesignPresenter) getPresenter()).updatePageTitle(headerView.getTitleBar().getTitleText());
        ((ProductListRedesignPresenter) getPresenter()).resumeTracking();
        ((ProductListRedesignPresenter) getPresenter()).checkPendingActions();

        // Resuming always starts with the header expanded. The adapter's updateExposure runs
        // again, and the sign-up coupon handler refreshes only if ensureSignUpCouponHandler
        // created it earlier.
        if (scrollControlHelper != null) {
            scrollControlHelper.expand();
        }
        if (listAdapter != null) {
            listAdapter.updateExposure();
        }

        if (signUpCouponHandler != null) {
            signUpCouponHandler.refresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ((ProductListRedesignPresenter) getPresenter()).onPause();
    }

    /**
     * The presenter is told about the stop before the fragment's own onStop runs.
     */
    @Override
    public void onStop() {
        ((ProductListRedesignPresenter) getPresenter()).onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Scroll listeners are cleared before the presenter is destroyed, so scrolling no longer
        // reaches the presenter during teardown.
        if (scrollControlHelper != null) {
            scrollControlHelper.clearScrollListeners();
        }
        ((ProductListRedesignPresenter) getPresenter()).onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        if (getPresenter() != null) {
            ((ProductListRedesignPresenter) getPresenter()).onDetach();
        }
        super.onDetach();
    }

    /**
     * Builds the presenter from intent extras under the keys "section_vo", "category", "plp_type"
     * and "filters". The screen name is the simple class name of the hosting context.
     * requireActivity throws if the fragment is not attached.
     */
    public ProductListRedesignPresenter buildPresenter() {
        final IntentProductListData intentData = new IntentProductListData();
        final Intent intent = requireActivity().getIntent();
        intentData.setSectionVO((SectionVO) intent.getSerializableExtra("section_vo"));
        intentData.setCategoryVO((CategoryVO) intent.getSerializableExtra("category"));
        intentData.setPlpType((PlpType) intent.getSerializableExtra("plp_type"));
        intentData.setFilters(intent.getStringExtra("filters"));
        intentData.setScreenName(requireContext().getClass().getSimpleName());

        final ResourceWrapper resourceWrapper = ModuleManager.get(CommonModule.RESOURCE_WRAPPER);
        final ReferrerStore referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
        final DeviceUser deviceUser = ModuleManager.get(CommonModule.DEVICE_USER);
        final CoupangNetwork coupangNetwork = ModuleManager.get(CommonModule.NETWORK);
        final ViewInteractorGlue viewInteractorGlue = ModuleManager.get(CommonUiModule.VIEW_INTERACTOR_GLUE);
        final CartDataStore cartDataStore = ModuleManager.get(CartModule.CART_MODEL_FACTORY).getCartDataStore();

        // Assigns the filterController and latencyTracker fields as a side effect.
        // setupFilterShortcuts, onListItemAction and registerLayoutListener use them later, so
        // this method has to run before onCreateView.
        FilterViewTrackingLogger logger = new FilterViewTrackingLogger(getActivity());
        FilterViewFactory filterViewFactory = new FilterViewFactory(getContext());
        FilterViewManager filterViewManager = new FilterViewManager(filterViewFactory);
        filterController = new FilterViewController(filterViewManager, logger);
        latencyTracker = new ProductListLatencyInteractor();

        // createProgressHandler is called twice, so the list loader and the category loader each
        // get their own progress handler. Each handler shows progress only while the filter drawer
        // is closed.
        return new ProductListRedesignPresenter(
                intentData,
                resourceWrapper,
                new ProductListLoadInteractor(createProgressHandler(), deviceUser),
                new ProductListFilterInteractor(),
                new ProductCategoryInteractor(createProgressHandler(), deviceUser),
                latencyTracker,
                coupangNetwork,
                new ProductListIntentDispatcher(requireActivity()),
                new LazyProductListLoadInteractor(),
                new ProductListStatisticsInteractor(referrerStore, viewInteractorGlue),
                new ProductListImpressionInteractor(new PlpImpressionLogger(getActivity())),
                new ProductListAddCartInteractor(),
                new ProductRestockInteractor(),
                new HorizontalWidgetImpressionHandler(),
                filterController,
                referrerStore,
                cartDataStore);
    }

    private void setupListView() {
        // The adapter starts with a null item list and the CATEGORY list type string. Header and
        // footer views are added before setAdapter, which list views required before Android 4.4.
        listAdapter = new CoupangListAdapter(getContext(), null, PlpType.CATEGORY.toString());
        listAdapter.setClickListener(innerItemClickListener);
        listAdapter.setEventListener(new CategoryProductListAdapterEventListener());
        listAdapter.setItemViewListener((itemView, entity, position) -> onListItemAction(itemView, entity, position));

        // ListView.setEmptyView only switches the view's visibility and does not add it to the
        // layout. It is therefore added to containerLayout at index 0 below, which puts it beneath
        // the list.
        productListView.setEmptyView(createEmptyView());
        productListView.addHeaderView(getHeaderSpacerView());
        productListView.addFooterView(createFooterView());
        productListView.setAdapter(listAdapter);
        productListView.setFadingEdgeLength(0);
        productListView.setDivider(null);
        // The scrolling cache is turned off, and a transparent selector removes the row press
        // highlight.
        productListView.setScrollingCacheEnabled(false);
        productListView.setSelector(android.R.color.transparent);
        productListView.setOnItemClickListener(itemClickListener);
        productListView.setRecyclerListener((view) -> {
            onViewRecycled(view);
        });
        applyListBackground(productListView);
        containerLayout.addView(productListView.getEmptyView(), 0);

        // Scrolling is allowed only while a presenter exists. Each slide offset is cut to an int
        // and used twice: applyScrollOffset moves the overlay views, and the floating controller
        // gets the same value as its bottom offset.
        scrollControlHelper = new ScrollControlHelper(productListView, new ScrollControlHelper.OnScrollStatusListener() {
            @Override
            public boolean isScrollEnabled() {
                return getPresenter() != null;
            }

            @Override
            public void onSlideScrollY(float diff) {
                applyScrollOffset((int) diff);
                floatingScrollController.setBottomOffset((int) diff);
            }
        });
        scrollControlHelper.addScrollListener(scrollListener);

        // This first controller tracks the floating shortcut view with the model's filter items.
        // It is not registered as a scroll listener until showFilteredItems or showBestItem binds
        // it to the list.
        floatingScrollController = new FixedFloatingViewScrollController(getActivity(), floatingShortcutView,
                ((ProductListModel) ((ProductListRedesignPresenter) getPresenter()).model()).getFilterItems());
        floatingScrollController.setFloatingViewClass(DummyFilterLayout.class);
        floatingScrollController.setFooterView(headerView);
    }

    /**
     * The adapter calls this as each item view is bound. Only positions inside the adapter's count
     * are reported to the presenter as exposed.
     */
    private void onListItemAction(View itemView, ListItemEntity entity, int position) {
        if (position < listAdapter.getCount()) {
            ((ProductListRedesignPresenter) getPresenter()).onItemExposed(entity);
        }

        // A filter shortcut row drawn as a DummyFilterLayout gets its inner filter layout
        // refreshed by filterController, so the in-list bar matches the floating bars.
        if (SubViewType.SEARCH_FILTER_SHORTCUT == entity.getSubViewType()) {
            if (itemView instanceof DummyFilterLayout) {
                DummyFilterLayout filterView = (DummyFilterLayout) itemView;
                filterController.updateFilterLayout(filterView.getFilterLayout());
            }
        }
    }

    /**
     * Deactivates recycled views that have scrolled off the top of the list.
     */
    private void onViewRecycled(View view) {
        if (view instanceof IViewActivationObserver) {
            // Only views that implement IViewActivationObserver get the call. A negative Y means
            // the view's top is above the list's top edge.
            if (!WidgetUtil.isVisibleInList(productListView, view, false) && view.getY() < 0) {
                ((IViewActivationObserver) view).deactivate();
            }
        }
    }

    /**
     * Uses the cached theme's list background color when one is set. Color.parseColor throws on a
     * string it cannot read, such as an empty or malformed hex value, and in that case the light
     * gray used when there is no theme applies.
     */
    private void applyListBackground(ListView listView) {
        ThemeInfoVO themeInfo = CacheFileManager.getInstance().getThemeInfo();
        if (themeInfo != null && StringUtil.isNotEmpty(themeInfo.getListBgColor())) {
            try {
                listView.setBackgroundColor(Color.parseColor(themeInfo.getListBgColor()));
            } catch (Exception e) {
                listView.setBackgroundColor(WidgetUtil.getColor(getResources(),
                        com.telvilia.mobile.commonui.R.color.light_gray_eeeeee));
            }
        } else {
            listView.setBackgroundColor(WidgetUtil.getColor(getResources(),
                    com.telvilia.mobile.commonui.R.color.light_gray_eeeeee));
        }
    }

    private void setupTabMenu() {
        // Marks the category screen as the tab menu's parent and highlights the CATEGORY2 tab.
        tabMenu.setParentScreen(getResources().getString(com.telvilia.mobile.common.R.string.category));
        TabHelper.setCurrentTab(tabMenu, TabType.CATEGORY2);
    }

    private void setupDrawer() {
        // The drawer is locked closed, so swiping cannot open it, and the shadow is on the END
        // side where the filter drawer sits. handleKeyCode and isDrawerClosed check the same END
        // gravity.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setScrimColor(WidgetUtil.getColor(getResources(),
                com.telvilia.mobile.commonui.R.color.drawer_dimmer_background));
        drawerLayout.setDrawerShadow(com.telvilia.mobile.commonui.R.drawable.drawer_shadow, GravityCompat.END);
    }

    private void setupFilterShortcuts(View view) {
        // The main bar gets the SERVICE, SIMPLIFIED and TARGET_FILTER shortcut types, and the sub
        // bar gets SUB_SERVICE, CUSTOM and RESULT. The full filter panel goes into the drawer's
        // layout_drawer container.
        filterController.addShortcutBar(floatingShortcutView.getShortcutView(), FilterShortcutBar.Type.SERVICE,
                FilterShortcutBar.Type.SIMPLIFIED, FilterShortcutBar.Type.TARGET_FILTER);
        filterController.addShortcutBar(floatingShortcutView.getSubShortcutView(), FilterShortcutBar.Type.SUB_SERVICE, FilterShortcutBar.Type.CUSTOM, FilterShortcutBar.Type.RESULT);
        ViewGroup filterLayout = view.findViewById(R.id.layout_drawer);
        filterController.setDrawerContainer(filterLayout);
    }

    @Override
    public void showItems(List<ListItemEntity> items) {
        ((ProductListRedesignPresenter) getPresenter()).refreshItemStates();
        listAdapter.setItems(items);
    }

    @Override
    public void refreshAdapter() {
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showEmptyStatus(ListEmptyView.LoadStatus status) {
        updateEmptyView(status);
    }

    @Override
    public void clearEmptyView() {
        // The cast holds because setupListView always installs a ListEmptyView as the list's empty
        // view.
        final ListEmptyView emptyView = (ListEmptyView) productListView.getEmptyView();
        if (emptyView != null) {
            emptyView.reset();
        }
    }

    @Override
    public void updateListBottomMargin() {
        // Only a folded list gets a bottom margin equal to the tab container height. The params
        // object is changed in place and no layout request is made here, so the new margin shows
        // on the next layout pass.
        if (isListFolded()) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) productListView.getLayoutParams();
            params.bottomMargin = tabMenu.getTabContainerHeight();
        }
    }

    @Override
    public void showFilteredItems(DummyEntity entity, List<ListItemEntity> items) {
        // Passes the filter items to the floating bar and then rebinds the floating controller. It
        // is removed first so it is never registered twice, then bound to the container and list
        // and placed from the current filter height before being added back.
        floatingShortcutView.setItemList(items);

        scrollControlHelper.removeScrollListener(floatingScrollController);
        floatingScrollController.setListView(containerLayout, productListView);
        floatingScrollController.onScrollPositionChanged(getFilterHeight());
        scrollControlHelper.addScrollListener(floatingScrollController);

        // The header may have changed, so scroll limits, the floating position and the spacer are
        // recomputed from its newly measured height.
        refreshLayoutMetrics(getHeaderHeight());
    }

    @Override
    public void showBestItem(LinkGroupEntity entity) {

        // A null entity leaves any existing best-item bar as it is.
        if (entity == null) {
            return;
        }

        // The bar is created once, added on top of the container, placed at the helper's current
        // initial offset, and given a fixed height of 69dp. Later calls reuse it and only update
        // its data.
        if (bestItemView == null) {
            bestItemView = new BestItemBySegmentRank(getContext());
            containerLayout.addView(bestItemView);
            bestItemView.initView();
            bestItemView.setY(scrollControlHelper.getInitialOffset());
            bestItemHeight = WidgetUtil.dpToPx(69);
        }

        bestItemView.setData(entity, null);
        bestItemView.setItemList(((ProductListModel) ((ProductListRedesignPresenter) getPresenter()).model()).getFilterItems());

        // Replaces the floating controller with one that tracks the best-item bar. The initial
        // offset becomes the header height plus the bar height. For example, a 300 px header and
        // 69dp at 3x density (207 px) give 507.
        scrollControlHelper.removeScrollListener(floatingScrollController);
        floatingScrollController = new FixedFloatingViewScrollController(getActivity(), bestItemView,
                ((ProductListModel) ((ProductListRedesignPresenter) getPresenter()).model()).getFilterItems());
        floatingScrollController.setListView(containerLayout, productListView);
        floatingScrollController.setFloatingViewClass(BestItemBySegmentRank.class);
        floatingScrollController.onScrollPositionChanged(getFilterHeight());
        scrollControlHelper.addScrollListener(floatingScrollController);
        scrollControlHelper.setInitialOffset(getHeaderHeight() + bestItemHeight);

        // The click listener is set again on every call, so the latest one always applies.
        bestItemView.setViewInnerItemClickListener((data, targetView) -> {
            onBestItemClicked(data, targetView);
        });
    }

    private void onBestItemClicked(Object data, View targetView) {
        // Only LinkVO data with a non-empty rank value is forwarded. Other clicks on the bar are
        // ignored.
        if (data instanceof LinkVO) {
            LinkVO vo = (LinkVO) data;
            if (StringUtil.isNotEmpty(vo.getRankValue())) {
                ((ProductListRedesignPresenter) getPresenter()).onRankSelected(vo.getRankValue());
            }
        }
    }

    @Override
    public void showCategoryDropDown(final PlpType plpType, List<Filter> filters, List<? extends Object> items, int position) {
        // The header builds the drop-down. A sort change returns the presenter's boolean to the
        // drop-down, and sub-element changes are ignored.
        final CategoryDropDownSortCommon categoryDropDown = headerView.addDropDownSort(plpType, filters, items, position);
        categoryDropDown.setOnChangeListener(new CategoryDropDownSortCommon.OnChangeListener() {
            @Override
            public boolean onSortChanged(NameValuePair nameValuePair) {
                return ((ProductListRedesignPresenter) getPresenter()).onSortChanged(nameValuePair);
            }

            @Override
            public void onSubElementChanged(CategoryDropDownSortCommon.SubElement element) {
            }
        });
        // A category choice sends both the index and the drop-down's item at that index to the
        // presenter.
        categoryDropDown.setOnCategoryListener((postion) -> {
            onCategoryDropDownSelected(categoryDropDown, postion);
        });
        refreshLayoutMetrics(getHeaderHeight());
    }

    private void onCategoryDropDownSelected(final CategoryDropDownSortCommon categoryDropDown, int postion) {
        ((ProductListRedesignPresenter) getPresenter()).onDropDownCategorySelected(postion, categoryDropDown.getItem(postion));
    }

    @Override
    public void showCategoryTabs(List<CategoryTabVO> tabs) {
        // Nothing is added once the fragment has lost its activity. Both selecting and reselecting
        // a tab hide the floating shortcut bar.
        if (getActivity() == null) {
            return;
        }
        final CategoryTabCommon categoryTab = headerView.addCategoryTab(tabs);
        headerView.setOnTopLogoClickedListener(topLogoClickListener);
        categoryTab.setOnCategoryListener(new CategoryTabCommon.OnCategoryListener() {
            @Override
            public void onCategorySelected(int position) {
                ((ProductListRedesignPresenter) getPresenter()).onCategoryTabSelected(position);
                floatingShortcutView.hide();
            }

            @Override
            public void onCategoryReselected(int position) {
                ((ProductListRedesignPresenter) getPresenter()).onCategoryTabReselected(position);
                floatingShortcutView.hide();
            }
        });
        refreshLayoutMetrics(getHeaderHeight());
    }

    @Override
    public void updateCategoryTabs(List<CategoryTabVO> tabs) {
        // The old tab is removed first. If the list has rows, the current scroll state is replayed
        // to the floating controller so it adjusts to the smaller header.
        headerView.removeCategoryTab();

        // The visible count passed on is last minus first, which is one less than the inclusive
        // count. For example, first 2 and last 7 give 5. The new tabs are then added and the
        // layout values recomputed.
        if (productListView.getFirstVisiblePosition() >= 0 && productListView.getLastVisiblePosition() >= 1 && productListView.getAdapter().getCount() > 0) {
            floatingScrollController.onScroll(productListView, productListView.getFirstVisiblePosition(),
                    productListView.getLastVisiblePosition() - productListView.getFirstVisiblePosition(),
                    productListView.getAdapter().getCount());
        }

        headerView.updateCategoryTab(tabs);
        refreshLayoutMetrics(getHeaderHeight());
    }

    private void setHeaderSpacerHeight(int tabScrollOffset) {
        if (headerSpacerView != null) {
            // The layout params are changed in place, so requestLayout is needed for the list to
            // use the new spacer height.
            headerSpacerView.getLayoutParams().height = tabScrollOffset;
            headerSpacerView.requestLayout();
        }
    }

    private void updateFloatingFilterY() {
        // Places the floating filter below the header. For example, an initial offset of 400, a
        // header scrollY of 0 and a foldable header with a 120 px unfolding part give 520. A
        // folded list also adds the title bar height.
        int newY = scrollControlHelper.getInitialOffset() - headerView.getScrollY();
        if (headerView.isFoldable()) {
            newY += getUnfoldingHeight();
        }
        if (isListFolded()) {
            newY += getTitleBarHeight();
        }

        floatingShortcutView.setY(newY);
    }

    private void updateScrollRange() {
        // The title height counts only when a title bar exists and the list is not folded. The
        // folding height is 0 when there is no folding view.
        int titleHeight = headerView.getTitleBar() == null || isListFolded() ? 0 : getTitleBarHeight();
        int tabFoldingHeight = headerView.getFoldingView() == null ? 0 : getViewHeight(headerView.getFoldingView());

        //scroll 관련 처리
        if (headerView.isFoldable()) {
            // A foldable header sets the initial offset to title plus folding height. A folded
            // list turns sliding off; otherwise the drag limit is twice the folding height, so 150
            // px of folding gives 300. A header that cannot fold leaves the helper unchanged here.
            scrollControlHelper.setInitialOffset(titleHeight + tabFoldingHeight);
            if (isListFolded()) {
                scrollControlHelper.setSlideEnabled(false);
            } else {
                scrollControlHelper.setDragLimit(tabFoldingHeight * 2);
            }
        }
    }

    private void updateScrollOffset() {
        // When folded, the slide threshold also includes the title bar, because the folded state
        // adds it on top of the unfolding part.
        if (isListFolded()) {
            scrollControlHelper.setSlideThreshold(getTitleBarHeight() + getUnfoldingHeight());
        } else {
            scrollControlHelper.setSlideThreshold(getUnfoldingHeight());
        }
    }

    private void refreshLayoutMetrics(int tabScrollOffset) {
        // updateScrollRange runs first because it sets the initial offset that
        // updateFloatingFilterY reads. The spacer height is applied last.
        updateScrollRange();
        updateScrollOffset();
        updateFloatingFilterY();
        setHeaderSpacerHeight(tabScrollOffset);
    }

    private int getTitleBarHeight() {
        int titleHeight = 0;

        // Returns 0 without a title bar. getViewHeight also returns 0 while the bar is not
        // visible.
        if (headerView.getTitleBar() != null) {
            titleHeight = getViewHeight(headerView.getTitleBar());
        }
        return titleHeight;
    }

    private int getUnfoldingHeight() {

        int height = 0;

        // The unfolding part and the tab divider each count only when present and visible.
        if (headerView.getUnFoldingView() != null) {
            height += getViewHeight(headerView.getUnFoldingView());
        }

        if (headerView.getTabDivider() != null) {
            height += getViewHeight(headerView.getTabDivider());
        }
        return height;
    }

    @Override
    public void showFloatingBanner(List<ListItemEntity> imageVoList) {
        // A null or empty list adds nothing. Otherwise the banner strip is added to the header and
        // the spacer grows by the strip's measured height.
        if (CollectionUtil.isNotEmpty(imageVoList)) {
            FloatingTitleBannerListView imageListView = new FloatingTitleBannerListView(getContext());
            imageListView.setOnClickListener((FloatingTitleBannerListView.FloatingTitleBannerClickListener) entity -> {
                onFloatingBannerClicked((ListItemEntity) entity);
            });
            imageListView.addBanners(imageVoList, null);
            headerView.addFloatingBanner(imageListView);

            int height = headerSpacerView.getLayoutParams().height;
            // The AT_MOST height of Integer.MAX_VALUE >> 2 (536870911) fits in the 30-bit size
            // field of a MeasureSpec and lets the strip report its natural height. The spacer
            // params are changed here without a layout request.
            imageListView.measure(ViewGroup.LayoutParams.MATCH_PARENT, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                    View.MeasureSpec.AT_MOST));
            height += imageListView.getMeasuredHeight();
            headerSpacerView.getLayoutParams().height = height;
        }
    }

    private void onFloatingBannerClicked(ListItemEntity listItem) {
        // Banner clicks follow the same path as list row clicks, but no clicked view is passed to
        // the presenter.
        onEntityClicked(listItem);
        ((ProductListRedesignPresenter) getPresenter()).onListItemClicked(null, listItem);
    }

    @Override
    public void scrollToItem(final int position) {
        // Position 0 scrolls to the top. A positive position hides the floating filter and scrolls
        // to that row. A negative position only expands the header.
        scrollControlHelper.expand();
        if (position == 0) {
            productListView.post(() -> scrollToTopAt(position));
        } else if (position > 0) {
            floatingShortcutView.hide();
            productListView.post(() -> scrollToIndexSmooth(position));
        }
    }

    /**
     * The selection runs first, and the view-level scroll reset is posted so it runs after the
     * selection has been laid out.
     */
    private void scrollToTopAt(int position) {
        productListView.setSelection(position);
        productListView.post(this::resetScrollX);
    }

    private void resetScrollX() {
        productListView.scrollTo(0, 0);
    }

    /**
     * Selects the row, then posts the header correction so it applies to the laid-out position.
     */
    private void scrollToIndexSmooth(final int position) {
        productListView.setSelection(position);
        productListView.post(this::smoothScrollForBest);
    }

    private void smoothScrollForBest() {
        int scrollOffset;
        // When the list can scroll, it moves back by the header height so the selected row is not
        // hidden under the header. For example, with a 360 px header it calls smoothScrollBy(-360,
        // 0).
        scrollOffset = scrollControlHelper.canScrollList() ? -headerView.getHeight() : 0;
        productListView.smoothScrollBy(scrollOffset, 0);
    }

    @Override
    public void scrollToBestItem(int position) {
        scrollControlHelper.expand();
        // Unlike scrollToItem, this is not posted. The bar height minus the header height is
        // applied at once, so 207 - 360 scrolls by -153 px.
        if (position >= 0) {
            productListView.setSelection(position);
            productListView.smoothScrollBy(bestItemHeight - headerView.getHeight(), 0);
        }
    }

    @Override
    public void scrollToEnd() {
        // The distance is larger than any content, so over 500 ms the list scrolls until it stops
        // at its end.
        productListView.smoothScrollBy(Integer.MAX_VALUE, 500);
    }

    @Override
    public void setListAlpha(float alpha) {
        productListView.setAlpha(alpha);
    }

    @Override
    public void showEmptyState(boolean isEmptyWithFilter) {
        // Clears any earlier footer and resets the spacer to the header height alone. With filters
        // active, a separate empty view goes into the footer, padded at the bottom by the tab menu
        // height.
        footerLayout.removeAllViews();
        updateHeaderHeight(false);
        if (isEmptyWithFilter) {
            ListEmptyView emptyView = createEmptyView();
            emptyView.setEmptyView(ListEmptyView.LoadStatus.EMPTY_WITH_FILTER);
            footerLayout.setPadding(0, 0, 0, tabMenu.getHeight());
            footerLayout.addView(emptyView);
            setEmptyNoResultMessage(emptyView);
            // Posted so the footer has been laid out before the list jumps to it.
            ProductListRedesignFragment.this.productListView.post(() -> scrollToLastItem());
        }
    }

    private void scrollToLastItem() {
        this.productListView.scrollTo(0, 0);
        // With a header and a footer, getAdapter returns a wrapping adapter whose count includes
        // both, so count - 1 is the footer holding the empty view.
        this.productListView.setSelection(this.productListView.getAdapter().getCount() - 1);
    }

    @Override
    public void showRefreshButton() {
        // Shows the top-select view. animateRefreshButton is what shows refreshButton.
        topSelectView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTopSelectView() {
        topSelectView.setVisibility(View.GONE);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setRefreshText(SpannableString text) {
        refreshButton.setText(text);
    }

    @Override
    public void openCategory(CategoryVO categoryVO) {
        if (getActivity() != null) {
            CategoryProductListRemoteIntentBuilder.builder().categoryVO(categoryVO).start(getActivity());
        }
    }

    @Override
    public void refreshHeader() {
        headerView.refresh();
    }

    @Override
    public void openAllCategories(String categoryId, String token, boolean isFromSdp) {
        AllCategoryListRemoteIntentBuilder.builder().categoryId(categoryId).token(token).fromSdp(isFromSdp).start(getContext());
    }

    @Override
    public void animateRefreshButton() {
        // The button becomes visible before the animation starts, so it slides in from the bottom
        // over 300 ms after a 750 ms delay.
        Animation animation = AnimationUtils.loadAnimation(getContext(),
                com.telvilia.mobile.commonui.R.anim.common_view_slide_in_from_bottom);
        animation.setDuration(300);
        animation.setStartOffset(750);
        refreshButton.setVisibility(View.VISIBLE);
        refreshButton.startAnimation(animation);
    }

    @Override
    public void hideRefreshButton() {
        refreshButton.setVisibility(View.GONE);
    }

    @Override
    public void showSnackBarWithAction(String message, String actionText) {
        // The snackbar is anchored to the tab menu, so it appears above the bottom tabs. Its
        // message text is found by the design library id and turned white, and the action opens
        // the cart.
        Snackbar snackbar = SnackBarFactory.make(snackBarContainer, 0)
                .setText(message)
                .setAnchorView(tabMenu)
                .setAction(actionText, (v) -> onSnackBarActionClicked(v))
                .build();
        TextView tv = snackbar.getView().findViewById(android.support.design.R.id.snackbar_text);
        tv.setTextColor(Color.WHITE);
        snackbar.show();
    }

    private void onSnackBarActionClicked(final View v) {
        openCartWithCampaign();
    }

    @Override
    public void showSnackBar(String message) {
        // Same look and anchoring as showSnackBarWithAction, but without an action.
        Snackbar snackbar = SnackBarFactory.make(snackBarContainer, 0)
                .setText(message)
                .setAnchorView(tabMenu)
                .build();
        TextView tv = snackbar.getView().findViewById(android.support.design.R.id.snackbar_text);
        tv.setTextColor(Color.WHITE);
        snackbar.show();
    }

    @Override
    public void setItemEnabled(boolean enabled, ProductVitaminEntity vo) {
        // Only products whose button was stored in onItemClicked are affected. Disabling keeps the
        // entry so a later enable can still find the view, and enabling removes it.
        final View itemView = pendingButtonViews.get(vo);
        if (itemView != null) {
            itemView.setEnabled(enabled);
            if (enabled) {
                pendingButtonViews.remove(vo);
            }
        }
    }

    @Override
    public void ensureSignUpCouponHandler() {
        // Creates the handler at most once. Later calls keep the existing one, which onResume
        // refreshes.
        if (signUpCouponHandler == null) {
            signUpCouponHandler = new SignUpCouponHandler(getActivity(), containerLayout, tabMenu);
        }
    }

    @Override
    public void setTitle(String title) {

        // The title is set first. The model's category header then adds a logo and a see-all entry
        // when present, and both set the header's category VO.
        headerView.setTitleBar(title);
        CategoryVO categoryVO = ((ProductListModel) ((ProductListRedesignPresenter) getPresenter()).model()).getCategoryVO();

        if (categoryVO != null) {
            HeaderVO headerVO = categoryVO.getHeader();
            if (headerVO != null) {

                if (headerVO.getPlpHeaderLogo() != null) {
                    headerView.setTitleBarCategoryVO(categoryVO);
                    headerView.setTitleLogo(headerVO.getPlpHeaderLogo().getImage());
                }

                if (headerVO.getSeeAllCategoryEntry() != null) {
                    headerView.setTitleBarCategoryVO(categoryVO);
                    SeeAllCategoryEntryVO entry = headerVO.getSeeAllCategoryEntry();
                    if (entry != null) {
                        headerView.setAllCategoryEntry(entry.getTitle(), entry.getStyle());
                    }
                    // A see-all click goes to the presenter, which then decides whether to call
                    // openAllCategories.
                    headerView.setOnAllCategoryClickListener(() -> onAllCategoryClicked());
                }
            }
        }

        // The tab menu always receives the category, even if it is null, and category search is
        // available only when a category exists.
        tabMenu.setCategoryVO(categoryVO);
        tabMenu.setAvailableInCategorySearch(categoryVO != null);
    }

    private void onAllCategoryClicked() {
        ((ProductListRedesignPresenter) getPresenter()).onAllCategoryClicked();
    }

    @Override
    public void updateHeaderLayout() {
        // The spacer is set to the new initial offset, so the first row starts right below the
        // measured header.
        int height = getHeaderHeight();
        scrollControlHelper.setInitialOffset(height);
        setHeaderSpacerHeight(scrollControlHelper.getInitialOffset());
    }

    @Override
    public boolean handleKeyCode(int keyCode) {
        // Back and Clear first close an open filter drawer. Otherwise they finish the activity.
        // Both keys are always consumed, and every other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_CLEAR) {
            if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.END)) {
                drawerLayout.closeDrawer(GravityCompat.END);
                return true;
            } else {
                requireActivity().finish();
                return true;
            }
        }
        return false;
    }

    private void applyScrollOffset(int offset) {
        // Offsets are ignored when the list cannot scroll, so none of the overlays move.
        if (!scrollControlHelper.canScrollList()) {
            return;
        }

        if (!isListFolded()) {
            // Moves the bottom tab bar in proportion to the offset. For example, a 150 px tab bar,
            // an initial offset of 500 and an offset of 200 give -(0.3 × 200) = -60, which shifts
            // the container's content 60 px down.
            int tabHeight = tabMenu.getHeight();
            int obviousScrollOffsetY = -(int) ((float) tabHeight / (float) scrollControlHelper.getInitialOffset() * (float) offset);
            bottomLayoutContainer.scrollTo(0, obviousScrollOffsetY);
        }

        if (headerView.isFoldable()) {

            if (!isListFolded()) {
                // For a foldable header, the title bar scrolls away in proportion to the offset.
                // Meanwhile the folding view's Y drops from the unfolding height by foldingHeight
                // / initialOffset × offset.
                int titleBarHeight = headerView.getTitleBar() == null ? 0 : getViewHeight(headerView.getTitleBar());

                int scroll = (int) ((float) titleBarHeight / (float) scrollControlHelper.getInitialOffset() * (float) offset);

                headerView.scrollTo(0, scroll);
            }

            if (headerView.getFoldingView() != null) {
                int foldingViewHeight = getViewHeight(headerView.getFoldingView());
                if (foldingViewHeight > 0) {
                    int unFoldingHeight = getUnfoldingHeight();
                    int scroll = (int) ((float) foldingViewHeight / (float) scrollControlHelper.getInitialOffset() * offset);
                    headerView.getFoldingView().setY(unFoldingHeight - scroll);
                }
            }
        } else {
            if (!isListFolded()) {
                // A header that cannot fold scrolls by the full offset unless the list is folded.
                headerView.scrollTo(0, offset);
            }
        }

        if (bestItemView != null) {
            // The best-item bar sits just above the initial offset and moves up by the offset.
            bestItemView.setY((scrollControlHelper.getInitialOffset() - bestItemHeight) - offset);
        }

        if (floatingShortcutView == null) {
            return;
        }
        // The floating filter uses the same layout as updateFloatingFilterY, with the slide offset
        // in place of the header's scrollY.
        int scrollY = scrollControlHelper.getInitialOffset() - offset;

        if (headerView.isFoldable()) {
            scrollY += getUnfoldingHeight();
        }

        if (isListFolded()) {
            scrollY += getTitleBarHeight();
        }

        floatingShortcutView.setY(scrollY);
        View foldingFilterView = floatingShortcutView.getFoldingView();

        // A folding filter that is not laid out yet is measured instead. The scroll range keeps
        // 5dp of it visible. For example, 120 px minus 15 px at 3x gives 105, and with an initial
        // offset of 500 and an offset of 250 it scrolls to 52. A result of 0 or less pins it at 0.
        int desiredScrollY = foldingFilterView.getHeight();
        if (desiredScrollY <= 0) {
            foldingFilterView.measure(ViewGroup.LayoutParams.MATCH_PARENT, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
            desiredScrollY = foldingFilterView.getMeasuredHeight();
        }
        desiredScrollY -= WidgetUtil.dpToPx(5);
        if (desiredScrollY > 0) {
            desiredScrollY = (int) ((float) desiredScrollY / (float) scrollControlHelper.getInitialOffset() * (float) offset);
        } else {
            desiredScrollY = 0;
        }
        floatingShortcutView.getFoldingView().scrollTo(0, desiredScrollY);
    }

    private int getFilterHeight() {
        // The shortcut view takes priority and is measured again on every call. Without layout
        // params a view is not attached, so it counts as 0. The best-item bar is measured only
        // while its laid-out height is 0.
        if (floatingShortcutView != null) {
            if (floatingShortcutView.getLayoutParams() == null) {
                return 0;
            }
            floatingShortcutView.measure(ViewGroup.LayoutParams.MATCH_PARENT, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
            return floatingShortcutView.getMeasuredHeight();
        } else if (bestItemView != null) {
            if (bestItemView.getLayoutParams() == null) {
                return 0;
            }
            if (bestItemView.getHeight() == 0) {
                bestItemView.measure(ViewGroup.LayoutParams.MATCH_PARENT, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
                return bestItemView.getMeasuredHeight();
            }
            return bestItemView.getHeight();
        }
        return 0;
    }

    private int getHeaderHeight() {
        // The header is measured again on every call, so tabs or drop-downs added a moment ago
        // count before the next layout pass.
        headerView.measure(ViewGroup.LayoutParams.MATCH_PARENT, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
        return headerView.getMeasuredHeight();
    }

    private int getViewHeight(final View view) {

        // A view that is not visible (INVISIBLE or GONE) counts as 0. Otherwise the measured
        // height is used first, then a fixed layout height, and only then a fresh measure. The
        // fallback reads layout params, so a view with no measured height must have them.
        if (view.getVisibility() == View.VISIBLE) {
            if (view.getMeasuredHeight() > 0) {
                return view.getMeasuredHeight();
            } else if (view.getLayoutParams().height > 0) {
                return view.getLayoutParams().height;
            } else {
                view.measure(ViewGroup.LayoutParams.MATCH_PARENT, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
                return view.getMeasuredHeight();
            }
        }
        return 0;
    }

    private ListEmptyView createEmptyView() {

        // Each call makes a separate empty view, used both as the list's empty view and as the
        // footer in showEmptyState. A theme color that cannot be parsed keeps the view's default
        // background.
        final ListEmptyView listEmptyView = new ListEmptyView(getContext());
        final ThemeInfoVO themeInfo = CacheFileManager.getInstance().getThemeInfo();
        if (themeInfo != null && StringUtil.isNotEmpty(themeInfo.getListBgColor())) {
            try {
                listEmptyView.setBackgroundColor(Color.parseColor(themeInfo.getListBgColor()));
            } catch (Exception e) {
                // ignore
            }
        }
        listEmptyView.setOnListEmptyViewListenerAdapter(new ListEmptyView.OnListEmptyViewListenerAdapter() {
            @Override
            public void onRetryClicked(View v) {
                ((ProductListRedesignPresenter) getPresenter()).loadList();
                ((ProductListRedesignPresenter) getPresenter()).loadCategory();
            }

            @Override
            public void onLinkClicked(View v) {
                ((ProductListRedesignPresenter) getPresenter()).onEmptyViewLinkClicked();
            }

            @Override
            public void onButtonClicked(View v) {
                ((ProductListRedesignPresenter) getPresenter()).onEmptyViewButtonClicked();
            }

        });
        return listEmptyView;
    }

    private View createFooterView() {
        // Also stores footerLayout for showEmptyState. The layout params are
        // AbsListView.LayoutParams because list rows need that type.
        footerLayout = new LinearLayout(getContext());
        final AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        footerLayout.setLayoutParams(lp);
        return footerLayout;
    }

    private void onEntityClicked(Object data) {
        // The cast relies on the callers, which pass only ListItemEntity data. The logging VO is
        // stored only when the host activity implements ContributionContext.
        ListItemEntity entity = (ListItemEntity) data;
        if (getActivity() instanceof ContributionContext) {
            ContributionContext contributionContext = (ContributionContext) getActivity();
            contributionContext.setLoggingVO(entity.getLoggingVO());
        }
    }

    private NetworkProgressHandler createProgressHandler() {
        // Progress shows only while the filter drawer is closed, so it never covers the open
        // drawer.
        ListPageProgressHandler handler = new ListPageProgressHandler(getActivity(), false);
        handler.setShowCondition(() -> {
            return isDrawerClosed();
        });
        return handler;
    }

    private boolean isDrawerClosed() {
        // A missing drawer counts as closed.
        return drawerLayout == null || !drawerLayout.isDrawerOpen(GravityCompat.END);
    }

    private void openCartWithCampaign() {
        final UrlParamsBuilderFactory urlParamsBuilderFactory = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_FACTORY);
        final WebAuthUrlParamsBuilder web = urlParamsBuilderFactory.createBuilder(WebAuthUrlParamsBuilder.class);
        web.setUrlType(WebAuthUrlParamsBuilder.WebAuthUrlType.ALL_LOGIN_FALSE);

        final PurchaseUrlParamsBuilder purchase =
                urlParamsBuilderFactory.createBuilderWithBuffer(PurchaseUrlParamsBuilder.class, web.buildUrl());

        purchase.setTargetUrlType(PurchaseUrlParamsBuilder.TargetUrlType.CART_VIEW_WITH_CAMPAIGN);

        CartUrlParamsBuilder cart = urlParamsBuilderFactory.createBuilder(CartUrlParamsBuilder.class);

        // CLEAR_TOP brings an existing cart activity in the task to the front and closes the
        // activities above it. The URL passed comes from CartUrlParamsBuilder.
        CartActivityRemoteIntentBuilder.builder().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .url(cart.buildUrl())
                .useDefaultOptions().start(getContext());
    }

    private void registerLayoutListener() {
        final ListView listView = productListView;

        if (listView == null) {
            return;
        }

        // Global layout fires on every layout pass. The listener stays until a row past the spacer
        // (position 0) is visible with children attached, then removes itself, records the list in
        // the latency tracker and ends tracking, so this happens once.
        listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (productListView.getLastVisiblePosition() > 0 && productListView.getChildCount() > 0) {
                    CompatUtils.removeOnGlobalLayoutListener(productListView, this);
                    ListViewSupportUtil.track(latencyTracker.getTracker(), productListView);
                    latencyTracker.endTracking();
                }
            }
        });
    }

    private View getHeaderSpacerView() {
        // Created once. With no content and WRAP_CONTENT, the spacer is 0 px tall until
        // setHeaderSpacerHeight or updateHeaderHeight gives it a height.
        if (headerSpacerView == null) {
            headerSpacerView = new View(getContext());
            headerSpacerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return headerSpacerView;
    }

    private void updateHeaderHeight(boolean showFilter) {

        // With showFilter, the spacer reserves room for both the header and the floating filter
        // bar. Otherwise it reserves the header only.
        if (showFilter) {
            headerSpacerView.getLayoutParams().height = getHeaderHeight() + getFilterHeight();
        } else {
            headerSpacerView.getLayoutParams().height = getHeaderHeight();
        }
        headerSpacerView.requestLayout();
    }

    private void updateEmptyView(final ListEmptyView.LoadStatus status) {
        if (productListView == null || productListView.getEmptyView() == null) {
            return;
        }

        final ListEmptyView emptyView = (ListEmptyView) productListView.getEmptyView();
        // The top padding puts the message below the header. EMPTY_WITH_FILTER also adds the
        // filter height when the model has no filter items.
        emptyView.setEmptyViewTopPadding(headerView.getHeight());
        emptyView.setEmptyView(status);

        if (status == ListEmptyView.LoadStatus.EMPTY_WITH_FILTER) {
            setEmptyNoResultMessage(emptyView);
            if (CollectionUtil.isEmpty(((ProductListModel) ((ProductListRedesignPresenter) getPresenter()).model()).getFilterItems())) {
                emptyView.setEmptyViewTopPadding(headerView.getHeight() + getFilterHeight());
            }
        } else if (status == ListEmptyView.LoadStatus.FAIL) {
            // On failure the adapter is emptied, and full opacity is restored in case setListAlpha
            // had dimmed the list.
            listAdapter.setItems(null);
            productListView.setAlpha(1.0f);
        }
    }

    private void setEmptyNoResultMessage(final ListEmptyView emptyView) {
        // The presenter builds the no-result message, using the detailed-search label text.
        emptyView.setNoResultMassage(((ProductListRedesignPresenter) getPresenter())
                .getNoResultMessage(getString(com.telvilia.mobile.commonui.R.string.detailed_search), getResources()));
    }

    /**
     * 대부분의 아이템 뷰에서 클릭 이벤트가 넘어옴
     * 다중 타입에 따라 분기 처리를 한다
     *
     * @param itemData
     * @param itemView
     */
    private void onItemClicked(Object itemData, View itemView) {
        if (itemData == null) {
            return;
        }

        // The presenter gets the first chance. If it handles the click, the type checks below are
        // skipped.
        if (((ProductListRedesignPresenter) getPresenter()).handleItemClick(itemData)) {
            return;
        }

        if (itemData instanceof LinkVO) {
            // On a PROMOTION_HOME page, a link from a category list item opens its request URI.
            // Otherwise a non-empty rank value selects that rank, and any other link falls through
            // to the generic handling at the end.
            if (itemView instanceof CategoryListItemViewMarker
                    && "PROMOTION_HOME".equals(((ProductListModel) ((ProductListRedesignPresenter) getPresenter()).model()).getPageType())) {
                ((ProductListRedesignPresenter) getPresenter()).openRequestUri(((LinkVO) itemData).getRequestUri());
                return;
            }
            LinkVO vo = (LinkVO) itemData;
            if (StringUtil.isNotEmpty(vo.getRankValue())) {
                ((ProductListRedesignPresenter) getPresenter()).onRankSelected(vo.getRankValue());
                return;
            }
        }

        if (itemData instanceof ProductVitaminEntity && itemView != null) {
            // The sponsored badge shows the product's sponsored description in a popup with one
            // confirm button that only dismisses it.
            if (itemView.getId() == com.telvilia.mobile.commonui.R.id.sponsored_badge_layout) {
                DisplayItemData data = new DisplayItemData((ListItemEntity) itemData);
                String text = data.getSponsoredDescription();
                Popup.with(requireActivity()).setMessage(text)
                        .setButton(DialogButtonInfo.create(getResources()
                                        .getString(com.telvilia.mobile.commonui.R.string.str_identify), DialogButtonStyle.TEXT_PRIMARY,
                                ProductListRedesignFragment::onDialogConfirm))
                        .build()
                        .show();
                return;
            }

            // The view's string tag is compared against resource strings to pick the button
            // action. For add to cart, the button view is stored before the request so
            // setItemEnabled can switch it back later.
            if (itemView.getTag() instanceof String) {
                String buttonType = (String) itemView.getTag();
                ContributionVO contributionVO = null;

                if (getActivity() instanceof ContributionContext) {
                    ContributionContext contributionContext = (ContributionContext) getActivity();
                    contributionVO = contributionContext.getContributionVO();
                }

                Context context = getContext();
                if (context != null && getString(com.telvilia.mobile.domain.plp.common.R.string.easy_repurchase_add_cart_id).equals(buttonType)) {
                    pendingButtonViews.put((ProductVitaminEntity) itemData, itemView);
                    ((ProductListRedesignPresenter) getPresenter()).addToCart((ProductVitaminEntity) itemData, contributionVO);
                    return;
                }

                // For a restock request, a TextView button immediately shows the product's done
                // text and is disabled.
                if (context != null && getString(com.telvilia.mobile.domain.plp.common.R.string.oos_extra_action_id).equals(buttonType)) {
                    ((ProductListRedesignPresenter) getPresenter()).requestRestock((ProductVitaminEntity) itemData, contributionVO);
                    final DisplayItemData data = new DisplayItemData((ProductVitaminEntity) itemData);
                    final List<TextAttributeVO> attr = data.getExtraActionDoneText();
                    if (itemView instanceof TextView) {
                        final TextView textView = (TextView) itemView;
                        textView.setText(SpannedUtil.toSpannable(attr, false, null, null));
                        textView.setEnabled(false);
                    }
                    return;
                }
            }
        }

        // Any ListItemEntity click that none of the branches above consumed gets the usual logging
        // VO and is passed to the presenter.
        if (itemData instanceof ListItemEntity) {
            onEntityClicked(itemData);
            ((ProductListRedesignPresenter) getPresenter()).onListItemClicked(itemView, (ListItemEntity) itemData);
        }
    }

    /**
     * Static so it can be used as a method reference for the sponsored popup button.
     */
    private static void onDialogConfirm(DialogInterface dialog, int position) {
        dialog.dismiss();
    }

    @Override
    public void showBannerSdp(ProductBannerEntity productBannerEntity, ExtraDTO extraDTO) {
        DisplayItemData itemData = new DisplayItemData(productBannerEntity);
        // Runs before the extra is read, so a non-empty source type and search id from the banner
        // item override the extra's own values.
        applyExtraSourceInfo(extraDTO, itemData);

        String categoryId = extraDTO != null ? extraDTO.getCategoryId() : null;
        String promotionId = extraDTO != null ? extraDTO.getPromotionId() : null;
        List nameValuePairList = extraDTO != null ? extraDTO.getAttrFacetFilterList() : null;
        View clickedView = extraDTO != null ? extraDTO.getClickedView() : null;
        String sourceType = extraDTO != null ? extraDTO.getSourceType() : null;
        String campaignId = extraDTO != null ? extraDTO.getCampaignId() : null;
        // With no extra, the product opens as high quality and the other extras are null. The
        // filter string is built from the extra's attribute facet list.
        boolean highQualityProduct = extraDTO == null || extraDTO.isHighQuality();
        String searchId = extraDTO == null ? null : extraDTO.getSearchId();
        String listUri = itemData.getListUri();
        String interactionId = StringUtil.concat(new String[]{FilterQueryStringUtil.toQueryString(nameValuePairList)});
        // The detail screen opens only when the banner has a display item. Otherwise the call does
        // nothing.
        if (productBannerEntity.getDisplayItem() != null) {
            SdpRemoteIntentBuilder.builder(productBannerEntity.getDisplayItem())
                    .categoryId(categoryId)
                    .clickedView(clickedView)
                    .filter(interactionId)
                    .listUri(listUri)
                    .highQuality(highQualityProduct)
                    .sourceType(sourceType)
                    .promotionId(promotionId)
                    .campaignId(campaignId)
                    .searchId(searchId)
                    .start(getActivity());
        }
    }

    private void applyExtraSourceInfo(ExtraDTO extraDTO, DisplayItemData itemData) {
        // Changes extraDTO in place and does nothing when it is null. Empty item values leave the
        // extra's fields as they were.
        if (extraDTO == null) {
            return;
        }

        String listSourceType = itemData.getSourceInfo().getSourceType();
        String searchId = itemData.getSearchId();

        if (StringUtil.isNotEmpty(listSourceType)) {
            extraDTO.setSourceType(listSourceType);
        }

        if (StringUtil.isNotEmpty(searchId)) {
            extraDTO.setSearchId(searchId);
        }
    }

    @Override
    public void hideFloatingFilter() {
        // Hides the bar only when the shortcut view exists.
        if (floatingShortcutView != null) {
            floatingShortcutView.hide();
        }
    }

    private boolean isListFolded() {
        // The header's fold state decides which heights every offset and threshold method adds.
        return headerView.isFolded();
    }
}
