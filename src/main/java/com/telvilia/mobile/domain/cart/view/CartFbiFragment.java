/*
 * Shows a product list inside the cart screen and forwards each user action to a CartFbiPresenter,
 * which answers through the CartFbiView and CartFragmentView methods below to fill the list, a
 * floating filter bar, a header spacer and a footer. The presenter is built from module-registry
 * services plus two intent flags. onActivityCreated starts the first load once the views exist. A
 * ScrollControlHelper carries all scroll listening: it reports slide distance to the presenter
 * and, once filter data arrives, also drives the floating filter controller. Tab selection,
 * add-to-cart follow-ups and cart counts are passed to the host activity when it is a
 * CartActivity.
 */
package com.telvilia.mobile.domain.cart.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.cache.CacheFileManager;
import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher;
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductListLoadInteractor;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.ThemeInfoVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderFactory;
import com.telvilia.mobile.common.referrer.ContributionContext;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.architecture.fragment.list.ListPageProgressHandler;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.web.url.TargetUrlParamsBuilder;
import com.telvilia.mobile.commonui.web.view.WebViewActivityMVP;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.floating.FloatingViewScrollController;
import com.telvilia.mobile.commonui.widget.list.IViewActivationObserver;
import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.commonui.widget.list.ScrollControlHelper;
import com.telvilia.mobile.commonui.widget.list.action.OnItemDoubleClickListener;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.adapter.AdapterFactory;
import com.telvilia.mobile.commonui.widget.list.adapter.CoupangListAdapter;
import com.telvilia.mobile.design.snackbar.SnackBarFactory;
import com.telvilia.mobile.domain.cart.common.CartABTest;
import com.telvilia.mobile.domain.cart.common.marker.CartActivityMarker;
import com.telvilia.mobile.domain.cart.model.ModelFactory;
import com.telvilia.mobile.domain.cart.presenter.CartFbiPresenter;
import com.telvilia.mobile.domain.fbi.common.R;
import com.telvilia.mobile.domain.fbi.common.filter.FbiFloatingFilterView;
import com.telvilia.mobile.domain.fbi.common.model.FbiFilterDataEntity;
import com.telvilia.mobile.domain.fbi.common.model.FbiListModel;
import com.telvilia.mobile.domain.fbi.common.module.FbiModelFactory;
import com.telvilia.mobile.domain.fbi.common.module.FbiModule;
import com.telvilia.mobile.domain.sdp.common.model.SdpNetworkHelper;
import com.telvilia.mobile.foundation.mvp.MvpFragment;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartFbiFragment extends MvpFragment implements TabLayout.OnTabSelectedListener, CartFbiView, CartFragmentView {

    /**
     * Footer row that is added to the list once; setColumnCount either fills it with a no-data
     * empty view or collapses it to zero height.
     */
    private LinearLayout footerLayout;
    private ListView productList;
    private ViewGroup containerLayout;
    private View topBtnLayout;
    private BaseTitleBar titleBar;
    private TabLayout tabLayout;
    private View headerSpacer;
    private CoupangListAdapter listAdapter;
    private FbiFloatingFilterView floatingFilterView;
    private FloatingViewScrollController floatingScrollController;
    private ScrollControlHelper scrollControlHelper;
    /**
     * Set from the "isRocketFresh" intent extra in buildPresenter and cleared only by
     * disableRocketFresh. It decides whether showCount shows the notice header and whether the
     * presenter's filter starts checked.
     */
    private boolean rocketFresh;
    /**
     * Set in updateFooter to whether rows lie beyond the visible window, and reset to false when
     * setColumnCount gets a count of zero or less. removeItemAt moves the title bar and filter
     * only while it is true.
     */
    private boolean hasMoreItems;
    private View rocketFreshHeader;
    /**
     * Set from the "item_management" intent extra; together with a logged-in user it makes
     * setupTabs add the preselected TAB_FBI tab.
     */
    private boolean itemManagement;
    /**
     * Holds the add-to-cart button that was pressed for each product, so setItemSelected can
     * enable or disable it later. A second press on the same product replaces the stored view, and
     * an entry is removed only once the item is reported selected.
     */
    private Map<ProductVitaminEntity, View> addCartViews = new HashMap<>();

    /**
     * Resolved on first use: the URL builder for showMessage, the user for setupTabs and the
     * scheme handler for showTitle.
     */
    private final ModuleLazy<UrlParamsBuilderFactory> urlParamsBuilderFactoryLazy = new ModuleLazy<>(CommonModule.URL_PARAMS_BUILDER_FACTORY);
    private final ModuleLazy<DeviceUser> deviceUserLazy = new ModuleLazy<>(CommonModule.DEVICE_USER);
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    /**
     * Delegates to buildPresenter, which also sets the rocketFresh and itemManagement flags as a
     * side effect.
     */
    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Handles a click inside a list row, but only for ProductVitaminEntity items and only while a
     * context exists. A String tag on the clicked view picks the action by matching it to string
     * resources, and a tag that matches neither is ignored. A view without a String tag counts as
     * a tap on the whole item.
     */
    private void onInnerItemClick(Object item, View view) {
        if (!(item instanceof ProductVitaminEntity) || getContext() == null) {
            return;
        }

        if (view.getTag() instanceof String) {
            String tag = (String) view.getTag();
            if (getContext().getString(R.string.fbi_add_cart_id).equals(tag)) {
                // The button is stored before the presenter is told, so the later setItemSelected
                // callback can find it.
                addCartViews.put((ProductVitaminEntity) item, view);
                ((CartFbiPresenter) getPresenter()).onAddToCart((ProductVitaminEntity) item);
            } else if (getContext().getString(R.string.fbi_also_viewed_id).equals(tag)) {
                ((CartFbiPresenter) getPresenter()).onAlsoViewed((ProductVitaminEntity) item);
            }
        } else {
            ((CartFbiPresenter) getPresenter()).onItemClick(view, (ListItemEntity) item);
        }
    }

    private final ViewInnerItemListener.ClickListener innerItemClickListener = (item, view) -> onInnerItemClick(item, view);

    /**
     * Only onScroll does any work: it passes the first visible position and the visible row count
     * to the presenter. Both values count the header views, because ListView positions include
     * them.
     */
    private final AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            ((CartFbiPresenter) getPresenter()).onScroll(firstVisibleItem, visibleItemCount);
        }
    };

    /**
     * A single tap opens the row only when its item is a ListItemEntity. Header and footer rows
     * give null from getItemAtPosition and are skipped. Double taps do nothing.
     */
    private final OnItemDoubleClickListener itemDoubleClickListener = new OnItemDoubleClickListener() {
        @Override
        public void onSingleClick(final AdapterView<?> parent, final View view, final int position, final long id) {
            final Object item = parent.getItemAtPosition(position);
            if (null == item) {
                return;
            }

            if (item instanceof ListItemEntity) {
                ((CartFbiPresenter) getPresenter()).onItemClick(view, (ListItemEntity) item);
            }
        }

        @Override
        public void onDoubleClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        }
    };

    /**
     * Reloads the list and then logs the scroll. This is wired to the floating filter's filter
     * click through filterClickListener.
     */
    private void onRefreshClick(View view) {
        ((CartFbiPresenter) getPresenter()).reload();
        ((CartFbiPresenter) getPresenter()).logScroll();
    }

    private final View.OnClickListener filterClickListener = (view) -> onRefreshClick(view);

    /**
     * Asks the presenter to refresh its filter. This is wired to the floating filter's delivery
     * click through retryClickListener.
     */
    private void onFilterClick(View view) {
        ((CartFbiPresenter) getPresenter()).refreshFilter();
    }

    private final View.OnClickListener retryClickListener = (view) -> onFilterClick(view);

    /**
     * Called by the floating filter to leave fresh-only mode, which also clears the filter and
     * reloads.
     */
    private final FbiFloatingFilterView.FbiFloatingFilterListener floatingFilterListener = () -> disableRocketFresh();

    /**
     * Takes no arguments; the flags come from the host activity's intent when the presenter is
     * built.
     */
    public static CartFbiFragment newInstance() {
        CartFbiFragment cartFbiFragment = new CartFbiFragment();
        return cartFbiFragment;
    }

    /**
     * Reads the two intent flags first, then assembles the presenter from registry services. The
     * tracking model gets the activity's contribution only when the activity implements
     * ContributionContext, and null otherwise. setupTabs and onActivityCreated read the flags, so
     * they depend on this method having run.
     */
    public CartFbiPresenter buildPresenter() {
        Intent intent = getActivity().getIntent();
        // When there is no intent, both flags keep their false defaults.
        if (intent != null) {
            rocketFresh = intent.getBooleanExtra("isRocketFresh", false);
            itemManagement = intent.getBooleanExtra("item_management", false);
        }
        FbiModelFactory modelFactory = ModuleManager.get(FbiModule.FBI_MODEL_FACTORY);
        DeviceUser deviceUser = ModuleManager.get(CommonModule.DEVICE_USER);
        CoupangNetwork coupangNetwork = ModuleManager.get(CommonModule.NETWORK);
        ResourceWrapper resourceWrapper = ModuleManager.get(CommonModule.RESOURCE_WRAPPER);
        UrlParamsBuilderFactory urlBuilderFactory = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_FACTORY);

        CartFbiPresenter cartFbiPresenter = new CartFbiPresenter(new ProductListLoadInteractor(createProgressHandler(), deviceUser),
                modelFactory.createAddCartInteractor(new SdpNetworkHelper()),
                coupangNetwork,
                new ProductListIntentDispatcher(getActivity()),
                modelFactory.createTracking(getActivity() instanceof ContributionContext ? ((ContributionContext) getActivity()).getContribution() : null),
                ModelFactory.createCartModel(), resourceWrapper, urlBuilderFactory);

        return cartFbiPresenter;
    }

    /**
     * Inflates the layout without a parent and stores the views. It then builds the title bar, the
     * list, the tabs and the top-button placement. The top button's click listener is attached
     * only if the layout contains that view.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View layout = inflater.inflate(com.telvilia.mobile.domain.cart.R.layout.fragment_cart_fbi, null);
        productList = layout.findViewById(com.telvilia.mobile.domain.cart.R.id.product_list);
        containerLayout = layout.findViewById(com.telvilia.mobile.domain.cart.R.id.container_layout);
        topBtnLayout = layout.findViewById(com.telvilia.mobile.domain.cart.R.id.top_btn_layout);
        if (topBtnLayout != null) {
            topBtnLayout.setOnClickListener(view -> onTopButtonClick(view));
        }
        tabLayout = layout.findViewById(com.telvilia.mobile.domain.cart.R.id.cart_tab);
        setupTitleBar(layout);
        setupList();
        setupTabs();
        layoutTopButton();
        return layout;
    }

    /**
     * Pins the top button to the bottom-right of its CoordinatorLayout parent and clears any
     * anchor, since -1 is View.NO_ID. The cast requires that parent type.
     */
    private void layoutTopButton() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) topBtnLayout.getLayoutParams();
        if (params != null) {
            params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            params.setAnchorId(-1);
        }
    }

    /**
     * Always adds a normal tab and an SNS tab, both unselected. A custom-view or plain TAB_FBI tab
     * is inserted between them and selected only when itemManagement is set and the user is logged
     * in. The string tags are what onTabSelected, updateTabTexts and showTimestamp match on.
     */
    private void setupTabs() {
        TabLayout.Tab tabNormal = tabLayout.newTab().setTag("TAB_NORMAL");
        tabLayout.addTab(tabNormal, false);
        if (itemManagement && deviceUserLazy.get().isLoggedIn()) {
            if (CartABTest.isFbiTabCustomViewEnabled()) {
                ConstraintLayout tabView = (ConstraintLayout) LayoutInflater.from(getContext()).inflate(com.telvilia.mobile.domain.cart.R.layout.tab_cart_fbi, null);
                TabLayout.Tab tabFbi = tabLayout.newTab().setCustomView(tabView).setIcon(com.telvilia.mobile.commonui.R.drawable.dc_iconbtn_rectangle_new).setTag("TAB_FBI");
                tabLayout.addTab(tabFbi, true);
            } else {
                TabLayout.Tab tabFbi = tabLayout.newTab().setTag("TAB_FBI");
                tabLayout.addTab(tabFbi, true);
            }
        }

        TabLayout.Tab tabSns = tabLayout.newTab().setTag("TAB_SNS");
        tabLayout.addTab(tabSns, false);

        // The listener is registered after the tabs are added, so the selection made during addTab
        // does not reach onTabSelected.
        tabLayout.addOnTabSelectedListener(this);
    }

    /**
     * Copies the fresh-only flag into the presenter's filter state before the first load, so that
     * load already uses it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (rocketFresh) {
            ((CartFbiPresenter) getPresenter()).setFilterChecked(true);
        } else {
            ((CartFbiPresenter) getPresenter()).setFilterChecked(false);
        }

        ((CartFbiPresenter) getPresenter()).loadFbiList();
    }

    /**
     * Expands the collapsible header, refreshes item exposure tracking, then logs a click event
     * through the presenter.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (scrollControlHelper != null) {
            scrollControlHelper.expand();
        }
        if (listAdapter != null) {
            listAdapter.updateExposure();
        }
        ((CartFbiPresenter) getPresenter()).logClick();
    }

    /**
     * Detaches every scroll listener held by the helper, including the floating filter controller
     * if one was added.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (scrollControlHelper != null) {
            scrollControlHelper.clearScrollListeners();
        }
    }

    /**
     * Builds the white back-and-title bar inside the given layout and applies the global
     * navigation style. The bar is hidden when the host context is a CartActivityMarker, which
     * leaves getTitleBarHeight and the header offsets to work with a hidden bar.
     */
    private void setupTitleBar(View parent) {
        titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).build(getContext(), TitleBarStyle.WHITE_GNB_BACK_TITLE, parent);
        NewGnbUtils.applyGnbStyle(getActivity());

        if (getContext() instanceof CartActivityMarker) {
            if (titleBar != null) {
                titleBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Creates the adapter, empty view, header spacer and footer, then hands scrolling to a
     * ScrollControlHelper. The header and footer are added before setAdapter, as older ListView
     * versions require.
     */
    private void setupList() {
        listAdapter = (CoupangListAdapter) AdapterFactory.createListAdapter(getContext(), null);
        listAdapter.setClickListener(innerItemClickListener);

        productList.setEmptyView(createEmptyView());

        productList.addHeaderView(createHeaderView());
        productList.addFooterView(createFooterView());
        productList.setAdapter(listAdapter);
        productList.setFadingEdgeLength(0);
        productList.setDivider(null);
        productList.setScrollingCacheEnabled(false);
        productList.setSelector(android.R.color.transparent);
        productList.setOnItemClickListener(itemDoubleClickListener);
        productList.setRecyclerListener(view -> onItemRecycled(view));
        applyListBackground(productList);
        // The empty view is inserted at index 0 of the container, so the list and the floating
        // filter are drawn above it.
        containerLayout.addView(productList.getEmptyView(), 0);
        // Scrolling counts as enabled only while a presenter exists. The slide distance is
        // truncated to an int before it reaches setCount, so 37.8 becomes 37.
        scrollControlHelper = new ScrollControlHelper(productList, new ScrollControlHelper.OnScrollStatusListener() {
            @Override
            public boolean isScrollEnabled() {
                return getPresenter() != null;
            }

            @Override
            public void onSlideScrollY(float slidedY) {
                ((CartFbiPresenter) getPresenter()).setCount((int) slidedY);
            }
        });
        scrollControlHelper.addScrollListener(scrollListener);
    }

    /**
     * Deactivates a recycled row only if it implements IViewActivationObserver, is no longer
     * visible in the list, and has left through the top edge, which shows as a negative y.
     */
    private void onItemRecycled(final View v) {
        if (!(v instanceof IViewActivationObserver)) {
            return;
        }

        if (WidgetUtil.isViewVisible(productList, v, false)) {
            return;
        }

        if (v.getY() < 0) {
            ((IViewActivationObserver) v).deactivate();
        }
    }

    /**
     * Uses the cached theme's list colour when one is set and parses. Otherwise, or if parsing
     * throws, it falls back to light gray.
     */
    private void applyListBackground(final ListView listView) {
        if (getContext() == null) {
            return;
        }
        final ThemeInfoVO themeInfo = CacheFileManager.getInstance().getThemeInfo();
        if (null != themeInfo && StringUtil.isNotEmpty(themeInfo.getListBgColor())) {
            try {
                listView.setBackgroundColor(Color.parseColor(themeInfo.getListBgColor()));
            } catch (Exception e) {
                listView.setBackgroundColor(WidgetUtil.getColor(getContext().getResources(), com.telvilia.mobile.commonui.R.color.light_gray_eeeeee));
            }
        } else {
            listView.setBackgroundColor(WidgetUtil.getColor(getContext().getResources(), com.telvilia.mobile.commonui.R.color.light_gray_eeeeee));
        }
    }

    /**
     * Returns 0 when there is no filter view or it has no layout params yet. Otherwise it measures
     * the view against a very large AT_MOST height (Integer.MAX_VALUE >> 2 = 536870911, which fits
     * the size bits of a MeasureSpec) to get its natural height.
     */
    private int getFilterHeight() {
        int filterHeight = 0;
        if (floatingFilterView != null) {
            if (floatingFilterView.getLayoutParams() == null) {
                return 0;
            }
            floatingFilterView.measure(ViewGroup.LayoutParams.MATCH_PARENT, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
            filterHeight = floatingFilterView.getMeasuredHeight();
        }
        return filterHeight;
    }

    /**
     * Measures the title bar the same way as the filter and returns 0 when no bar was built.
     */
    private int getTitleBarHeight() {
        int titleBarHeight = 0;
        if (titleBar != null) {
            titleBar.measure(ViewGroup.LayoutParams.MATCH_PARENT, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
            titleBarHeight = titleBar.getMeasuredHeight();
        }
        return titleBarHeight;
    }

    /**
     * Makes a new empty view each time it is called. setupList and setColumnCount each get their
     * own instance. A theme colour that fails to parse leaves the default background. Retry reruns
     * the first load, the link opens a web view, and plain taps are ignored.
     */
    private ListEmptyView createEmptyView() {
        final ListEmptyView emptyView = new ListEmptyView(getContext());
        final ThemeInfoVO themeInfo = CacheFileManager.getInstance().getThemeInfo();

        if (null != themeInfo && StringUtil.isNotEmpty(themeInfo.getListBgColor())) {
            try {
                emptyView.setBackgroundColor(Color.parseColor(themeInfo.getListBgColor()));
            } catch (Exception e) {
                // exception ignore
            }
        }

        emptyView.setOnListEmptyViewListenerAdapter(new ListEmptyView.OnListEmptyViewListenerAdapter() {
            @Override
            public void onEmptyViewClick(final View view) {
            }

            @Override
            public void onRetryClick(View view) {
                ((CartFbiPresenter) getPresenter()).loadFbiList();
            }

            @Override
            public void onLinkClick(View view) {
                ((CartFbiPresenter) getPresenter()).openWebView();
            }

        });

        return emptyView;
    }

    /**
     * The footer starts empty with wrap-content height; later content and height come from
     * setColumnCount and updateFooter.
     */
    private View createFooterView() {
        footerLayout = new LinearLayout(getContext());
        footerLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        return footerLayout;
    }

    /**
     * Replaces the adapter's items; before setupList has run there is no adapter and the call does
     * nothing.
     */
    @Override
    public void showItemList(List<ListItemEntity> items) {
        if (listAdapter != null) {
            listAdapter.setItems(items);
        }
    }

    /**
     * Only notifies the adapter. The ListView then shows or hides its empty view based on the
     * adapter count.
     */
    @Override
    public void showEmptyView() {
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadStatus(ListEmptyView.LoadStatus status) {
        updateEmptyView(status);
    }

    /**
     * The first call with a scroll helper present builds the floating filter, places it at the
     * helper's offset minus the title bar's scroll, and attaches a scroll controller. Every call
     * then pushes the new data and listener into the filter. The click listeners are put on the
     * data only on that first call.
     */
    @Override
    public void showFilterData(FbiFilterDataEntity data) {
        if (floatingFilterView == null && scrollControlHelper != null) {
            data.setFilterClickListener(filterClickListener);
            data.setDeliveryClickListener(retryClickListener);
            floatingFilterView = new FbiFloatingFilterView(getContext());
            floatingFilterView.setY(scrollControlHelper.getInitialOffset() - (titleBar != null ? titleBar.getScrollY() : 0));
            setAlwaysVisibleFloating(true);
            containerLayout.addView(floatingFilterView);
            // Any earlier controller is removed before the new one is added, so the helper never
            // drives two controllers; on the first pass this removes null.
            scrollControlHelper.removeScrollListener(floatingScrollController);
            floatingScrollController = new FloatingViewScrollController(getActivity(), floatingFilterView, ((FbiListModel) ((CartFbiPresenter) getPresenter()).model()).getFilterItems());
            floatingScrollController.bindViews(containerLayout, productList);
            if (floatingFilterView != null) {
                // The offset is the filter's measured height, so the controller knows how far the
                // bar can slide.
                floatingScrollController.setFloatingOffset(getFilterHeight());
            }
            scrollControlHelper.addScrollListener(floatingScrollController);
        }
        if (floatingFilterView != null) {
            floatingFilterView.setData(data);
            floatingFilterView.setFbiFloatingFilterListener(floatingFilterListener);
        }
    }

    /**
     * Runs the URL through the target-URL builder, then opens it in the in-app web view with a
     * back button and the given title.
     */
    @Override
    public void showMessage(String url, String title) {
        TargetUrlParamsBuilder targetUrlParamsBuilder = urlParamsBuilderFactoryLazy.get().create(TargetUrlParamsBuilder.class);
        targetUrlParamsBuilder.setTargetUrl(url);
        url = targetUrlParamsBuilder.buildUrl();
        WebViewActivityMVP.builder().url(url).title(title).showTitleBar(true).showBackButton(true).titleBarStyle(TitleBarStyle.WHITE_GNB_BACK_TITLE.getCode()).start(getContext());
    }

    /**
     * Shows a bottom snackbar with the add-to-cart message, white text and a move action. Nothing
     * happens when the fragment has no context.
     */
    @Override
    public void hideProgress() {
        if (getContext() == null) {
            return;
        }
        final Snackbar snackbar = SnackBarFactory.make(containerLayout, 0)
                .message(getContext().getString(com.telvilia.mobile.domain.cart.common.R.string.coupang_detail_text_add_cart_popup))
                .action(getContext().getResources().getString(com.telvilia.mobile.commonui.R.string.move), view -> onSnackbarMoveClick(view))
                .build();
        View view = snackbar.getView();
        TextView textView = view.findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        if (params != null) {
            params.gravity = Gravity.BOTTOM;
            params.anchorGravity = Gravity.BOTTOM;
        }
        snackbar.show();
    }

    /**
     * Logs an impression, then asks the host CartActivity to show the normal cart tab.
     */
    private void onSnackbarMoveClick(View view) {
        ((CartFbiPresenter) getPresenter()).logImpression();
        notifyDataChanged();
    }

    /**
     * Enables or disables the button stored for this product; products with no stored button are
     * ignored. A true result also forgets the button, while a false result keeps it for a later
     * call.
     */
    @Override
    public void setItemSelected(boolean itemSelected, ProductVitaminEntity productVitaminEntity) {
        View view = addCartViews.get(productVitaminEntity);
        if (view != null) {
            view.setEnabled(itemSelected);
            if (itemSelected) {
                addCartViews.remove(productVitaminEntity);
            }
        }
    }

    /**
     * Passes the string to the scheme handler with the host activity, so it is treated as a link
     * or scheme rather than a title text.
     */
    @Override
    public void showTitle(final String title) {
        schemeHandlerLazy.get().handle(getActivity(), title);
    }

    /**
     * Expands the collapsible header and jumps the list back to its first row.
     */
    @Override
    public void finishView() {
        if (scrollControlHelper != null) {
            scrollControlHelper.expand();
        }
        productList.setSelection(0);
    }

    /**
     * In normal mode the notice header is removed. In fresh-only mode, a position above 0 adds the
     * notice header, and 0 or less shows the info line inside the filter instead; both fresh-only
     * cases lock the filter checkbox. The spacer is then resized to the title bar plus the filter,
     * e.g. 56 + 48 = 104 px.
     */
    @Override
    public void showCount(final int position) {
        if (floatingFilterView != null) {
            floatingFilterView.setRocketFreshInfoVisibility(View.GONE);
        }

        if (!rocketFresh) {
            productList.removeHeaderView(rocketFreshHeader);
        } else if (position > 0) {
            showRocketFreshHeader();

            if (floatingFilterView != null) {
                floatingFilterView.setCheckBoxEnable(false);
            }
        } else {
            if (floatingFilterView != null) {
                floatingFilterView.setRocketFreshInfoVisibility(View.VISIBLE);
                floatingFilterView.setCheckBoxEnable(false);
            }
        }

        if (headerSpacer != null) {
            final ViewGroup.LayoutParams layoutParams = headerSpacer.getLayoutParams();
            layoutParams.height = getTitleBarHeight() + getFilterHeight();
            headerSpacer.requestLayout();
        }
    }

    /**
     * Creates the spacer once and reuses it. Its height is set later by showLoading and showCount,
     * so the rows start below the overlaid title bar and filter.
     */
    private View createHeaderView() {
        if (headerSpacer == null) {
            headerSpacer = new View(getContext());
            final AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT
            );
            headerSpacer.setLayoutParams(layoutParams);
        }
        return headerSpacer;
    }

    /**
     * Pads the empty view below the title bar and shows the requested status. For a filtered empty
     * result it also sets the no-result message and, when filter items exist, adds the filter
     * height to the padding.
     */
    private void updateEmptyView(final ListEmptyView.LoadStatus loadStatus) {
        if (productList == null || productList.getEmptyView() == null) {
            return;
        }

        final ListEmptyView listEmptyView = (ListEmptyView) productList.getEmptyView();
        listEmptyView.setEmptyViewTopPadding(titleBar != null ? titleBar.getHeight() : 0);
        listEmptyView.setEmptyView(loadStatus);

        if (loadStatus == ListEmptyView.LoadStatus.EMPTY_WITH_FILTER) {
            setNoResultMessage(listEmptyView);
            if (CollectionUtil.isNotEmpty(((FbiListModel) ((CartFbiPresenter) getPresenter()).model()).getFilterItems())) {
                listEmptyView.setEmptyViewTopPadding(titleBar.getHeight() + getFilterHeight());
            }
        }
    }

    /**
     * Builds the message from the "detailed search" string through the presenter; it is skipped
     * when detached.
     */
    private void setNoResultMessage(final ListEmptyView listEmptyView) {
        if (getContext() == null) {
            return;
        }
        listEmptyView.setNoResultMassage(((CartFbiPresenter) getPresenter()).buildMessage(
                getContext().getResources().getString(com.telvilia.mobile.commonui.R.string.detailed_search),
                getResources()));
    }


    /**
     * Inflates the notice once and reattaches its click listener each time. Removing before adding
     * keeps the header from being added twice, and it then sits after the spacer.
     */
    private void showRocketFreshHeader() {
        if (rocketFreshHeader == null) {
            rocketFreshHeader = View.inflate(getContext(), R.layout.item_rocket_fresh_notice_header, null);
        }

        TextView seeAllText = rocketFreshHeader.findViewById(R.id.see_all_text);
        seeAllText.setOnClickListener(vie -> onSeeAllClick(vie));
        productList.removeHeaderView(rocketFreshHeader);
        productList.addHeaderView(rocketFreshHeader);
    }

    private void onSeeAllClick(final View view) {
        disableRocketFresh();
    }

    /**
     * Clears fresh-only mode, unlocks the filter checkbox, unchecks and clears the presenter's
     * filter, then reloads.
     */
    private void disableRocketFresh() {
        rocketFresh = false;
        if (floatingFilterView != null) {
            floatingFilterView.setCheckBoxEnable(true);
        }
        ((CartFbiPresenter) getPresenter()).setFilterChecked(false);
        ((CartFbiPresenter) getPresenter()).clearFilter();
        ((CartFbiPresenter) getPresenter()).reload();
    }

    /**
     * Runs only while the list can scroll and rows remain below the visible window. The title bar
     * scrolls by position, the filter moves up by the same amount, and the filter's fold view
     * scrolls in proportion. For example, a fold height of 120, an offset of 240 and a position of
     * 60 give 120/240 × 60 = 30.
     */
    @Override
    public void removeItemAt(int position) {
        if (scrollControlHelper != null && scrollControlHelper.canScrollList() && hasMoreItems) {
            if (titleBar != null) {
                titleBar.scrollTo(0, position);
            }
            if (floatingFilterView != null) {
                floatingFilterView.setY(scrollControlHelper.getInitialOffset() - position);
                floatingFilterView.getSubFoldView().scrollTo(0, position);
                View subFoldView = floatingFilterView.getSubFoldView();
                int subFoldViewHeight = subFoldView.getHeight();
                if (subFoldViewHeight <= 0) {
                    // A fold view that has not been laid out yet reports 0, so it is measured to
                    // get a usable height.
                    subFoldView.measure(ViewGroup.LayoutParams.MATCH_PARENT, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
                    subFoldViewHeight = subFoldView.getMeasuredHeight();
                }
                int scrollY = 0;
                if (subFoldViewHeight > 0) {
                    scrollY = (int) (((float) subFoldViewHeight / scrollControlHelper.getInitialOffset()) * position);
                }
                floatingFilterView.getSubFoldView().scrollTo(0, scrollY);
            }
        }
    }

    /**
     * Fades the whole list, for example 0.5 for half opacity.
     */
    @Override
    public void showRatio(float ratio) {
        productList.setAlpha(ratio);
    }

    /**
     * Always clears the footer first. A count of zero or less shows a no-data view with the
     * no-result message and scrolls to the end. A positive count recomputes the footer after
     * layout.
     */
    @Override
    public void setColumnCount(int count) {
        if (footerLayout == null) {
            return;
        }

        footerLayout.removeAllViews();
        if (count <= 0) {
            hasMoreItems = false;
            ListEmptyView listEmptyView = createEmptyView();
            listEmptyView.setEmptyView(ListEmptyView.LoadStatus.NO_DATA);
            footerLayout.addView(listEmptyView);
            setNoResultMessage(listEmptyView);
            // Posted so the scroll runs after the list has laid out the new footer content.
            productList.post(() -> scrollToLastItem());
            return;
        }
        productList.post(() -> updateFooter());
    }

    /**
     * The adapter count includes headers and the footer, so count − 1 selects the footer itself.
     */
    private void scrollToLastItem() {
        productList.setSelection(productList.getAdapter().getCount() - 1);
    }

    /**
     * Counts rows without footers and sets hasMoreItems when the visible window ends before them.
     * For example, first 0 with 6 children against 19 rows gives true. The footer is then
     * collapsed to zero height.
     */
    private void updateFooter() {
        int itemCount = 0;
        if (productList.getAdapter() != null) {
            itemCount = productList.getAdapter().getCount() - productList.getFooterViewsCount();
        }
        hasMoreItems = (productList.getFirstVisiblePosition() + productList.getChildCount() < itemCount);
        ViewGroup.LayoutParams layoutParams = footerLayout.getLayoutParams();
        layoutParams.height = 0;
        footerLayout.requestLayout();
    }

    private void setAlwaysVisibleFloating(boolean alwaysVisibleFloating) {
        if (floatingFilterView != null) {
            floatingFilterView.setAlwaysVisibleFloatingView(alwaysVisibleFloating);
        }
    }

    /**
     * The int is passed straight to setVisibility, so callers must send a View visibility
     * constant.
     */
    @Override
    public void scrollToPosition(int position) {
        topBtnLayout.setVisibility(position);
    }

    /**
     * Shows the text as a short toast.
     */
    @Override
    public void showSubtitle(String title) {
        Toast.makeText(getContext(), title, Toast.LENGTH_SHORT).show();
    }

    /**
     * Progress shown on the list page; its cancel condition is always true.
     */
    public NetworkProgressHandler createProgressHandler() {
        ListPageProgressHandler handler = new ListPageProgressHandler(getActivity(), true);
        handler.setCancelCondition(CartFbiFragment::alwaysTrue);
        return handler;
    }

    private static boolean alwaysTrue() {
        return true;
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Sets the title bar text, or does nothing when no bar was built.
     */
    @Override
    public void showNotice(final String subtitle) {
        if (titleBar != null) {
            titleBar.setTitle(subtitle);
        }
    }

    /**
     * Sets the default title, then uses the title bar's measured height as the helper's initial
     * offset and as the spacer height. Other offsets, such as the filter's Y, start from this
     * value.
     */
    @Override
    public void showLoading() {
        showNotice(getContext().getString(R.string.fbi_title));
        if (scrollControlHelper != null) {
            scrollControlHelper.setInitialOffset(getTitleBarHeight());
            if (headerSpacer != null) {
                final ViewGroup.LayoutParams layoutParams = headerSpacer.getLayoutParams();
                layoutParams.height = scrollControlHelper.getInitialOffset();
                headerSpacer.requestLayout();
            }
        }
    }

    /**
     * When the list is more than four rows down, it first jumps to row 4 so the smooth scroll
     * stays short. A delayed setSelection(0) after 200 ms then makes sure the list ends at the
     * top.
     */
    private void onTopButtonClick(View view) {
        if (scrollControlHelper != null) {
            scrollControlHelper.expand();
        }
        if (listAdapter != null) {
            if (productList.getFirstVisiblePosition() > 4) {
                productList.setSelection(4);
            }
            productList.smoothScrollToPosition(0);
            productList.postDelayed(() -> scrollToTop(), 200);
        }
    }

    private void scrollToTop() {
        productList.setSelection(0);
    }

    /**
     * The normal tab calls onTabShown and the SNS tab calls onTabHidden. TAB_FBI and untagged tabs
     * fall through with no action.
     */
    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
        final String tabTag = tab.getTag() instanceof String ? (String) tab.getTag() : "";
        switch (tabTag) {
            case "TAB_NORMAL":
                ((CartFbiPresenter) getPresenter()).onTabShown();
                break;
            case "TAB_SNS":
                ((CartFbiPresenter) getPresenter()).onTabHidden();
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Asks the host to show the normal cart, but only when it is a CartActivity that is not
     * finishing.
     */
    @Override
    public void notifyDataChanged() {
        Activity activity = getActivity();
        if (activity instanceof CartActivity && !activity.isFinishing()) {
            ((CartActivity) activity).showNormalCart();
        }
    }

    /**
     * Asks a live CartActivity host to refresh its cart, using the same guard as
     * notifyDataChanged.
     */
    @Override
    public void refreshList() {
        Activity activity = getActivity();
        if (activity instanceof CartActivity && !activity.isFinishing()) {
            ((CartActivity) activity).refreshCart();
        }
    }

    /**
     * Labels each tab from its tag. The normal and SNS tabs take their counts from the activity,
     * and the TAB_FBI tab takes the fixed list title. Missing or untagged tabs are skipped.
     */
    private void updateTabTexts(final CartActivity activity) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            final TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            final String tabTag = (String) tab.getTag();
            if (tabTag == null) {
                continue;
            }
            switch (tabTag) {
                case "TAB_NORMAL":
                    tab.setText(getString(com.telvilia.mobile.domain.cart.R.string.cart_normal_tab, activity.getNormalCartCount()));
                    break;
                case "TAB_SNS":
                    tab.setText(getString(com.telvilia.mobile.domain.cart.R.string.cart_sns_tab, activity.getSnsCartCount()));
                    break;
                case "TAB_FBI":
                    tab.setText(getString(R.string.fbi_title));
                    break;
            }
        }
    }


    /**
     * Refreshes the tab labels from the host's counts; it does not clear the list adapter.
     */
    @Override
    public void clearList() {
        final FragmentActivity activity = getActivity();
        if (activity instanceof CartActivity) {
            updateTabTexts((CartActivity) activity);
        }
    }

    /**
     * Puts the value into the normal tab's label as its count, then stores it on the host
     * CartActivity as the normal cart count.
     */
    @Override
    public void showTimestamp(long timestamp) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null && "TAB_NORMAL".equals(tab.getTag())) {
                tab.setText(getString(com.telvilia.mobile.domain.cart.R.string.cart_normal_tab, timestamp));
            }
        }
        Activity activity = getActivity();
        if (activity instanceof CartActivity) {
            ((CartActivity) activity).setNormalCartCount(timestamp);
        }
    }
}
