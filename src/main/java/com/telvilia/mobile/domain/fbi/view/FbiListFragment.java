/*
 * Runs a product list screen as the passive view of an MVP pair: it builds its presenter from the
 * hosting activity's intent extras and shared modules, then forwards taps, scrolls and lifecycle
 * calls to it. The presenter calls back through the view methods to fill the adapter, size the
 * footer and spacer header, set up the floating filter bar and move the title bar and tab menu as
 * the list scrolls. The isFirstLaunch flag is set in createListPresenter and read in
 * onActivityCreated, so the presenter must be created before the activity-created step.
 * isRemainingDataExist is written only by setFooter and gates all header movement in
 * onScrollChanged.
 */
package com.telvilia.mobile.domain.fbi.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.KeyEvent;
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
import com.telvilia.mobile.common.application.CommonABTest;
import com.telvilia.mobile.common.cache.CacheFileManager;
import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher;
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductListLoadInteractor;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.ThemeInfoVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderFactory;
import com.telvilia.mobile.common.referrer.ContributionContext;
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment;
import com.telvilia.mobile.commonui.architecture.fragment.list.ListPageProgressHandler;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabHelper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.web.url.TargetUrlParamsBuilder;
import com.telvilia.mobile.commonui.web.url.WebAuthUrlParamsBuilder;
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
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder;
import com.telvilia.mobile.domain.cart.common.url.CartUrlParamsBuilder;
import com.telvilia.mobile.domain.checkout.common.url.PurchaseUrlParamsBuilder;
import com.telvilia.mobile.domain.fbi.common.R;
import com.telvilia.mobile.domain.fbi.common.filter.FbiFloatingFilterView;
import com.telvilia.mobile.domain.fbi.common.model.FbiFilterDataEntity;
import com.telvilia.mobile.domain.fbi.common.model.FbiListModel;
import com.telvilia.mobile.domain.fbi.model.FbiAddCartInteractorImpl;
import com.telvilia.mobile.domain.fbi.presenter.FbiListPresenter;
import com.telvilia.mobile.domain.fbi.util.FbiTrackingLogger;
import com.telvilia.mobile.domain.sdp.common.model.SdpNetworkHelper;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every presenter call casts getPresenter() to FbiListPresenter, so the presenter returned by
 * createPresenter must be of that type.
 */
public class FbiListFragment extends BaseMvpFragment implements FbiListView {

    private ListView listView;
    private ViewGroup containerLayout;
    private View topBtnLayout;
    private TabMenu tabMenu;
    private BaseTitleBar titleBar;

    private View listHeaderView;
    private LinearLayout listFooterView;

    private CoupangListAdapter adapter;
    private FbiFloatingFilterView floatingFilterView;
    private FloatingViewScrollController floatingViewScrollController;
    private ScrollControlHelper scrollControlHelper;

    /**
     * Set from the "isRocketFresh" intent extra. It decides the load mode in onActivityCreated and
     * how setRemainingCount shows the notice header, and cancelRocketFreshMode clears it.
     */
    private boolean isFirstLaunch;
    /**
     * True only when setFooter finds rows still off screen; while false, onScrollChanged leaves
     * the title bar, filter bar and tab menu where they are.
     */
    private boolean isRemainingDataExist;

    /**
     * Holds the add-cart button tapped for each product until setEnableAddCartButton re-enables
     * it, so an entry stays here for as long as that request is pending.
     */
    private Map<ProductVitaminEntity, View> mapPendingAddCartViews = new HashMap<>();
    /**
     * Inflated on first use by setRocketFreshNoticeHeader and reused afterwards, so
     * removeHeaderView can find the same instance.
     */
    private View rocketFreshNoticeHeader;

    /**
     * Supplies URL builders to goToUrl and moveToWebCartPage; createListPresenter fetches the same
     * module straight from ModuleManager instead.
     */
    private final ModuleLazy<UrlParamsBuilderFactory> urlParamsBuilderFactoryModuleLazy = new ModuleLazy<>(CommonModule.URL_PARAMS_BUILDER_FACTORY);

    @Override
    public MvpPresenter createPresenter() {
        return createListPresenter();
    }

    /**
     * Handles taps on views inside a row, and only for product entities. A String tag on the
     * tapped view selects add-cart or also-viewed by comparing it with resource strings. Any other
     * tag counts as a plain item click.
     */
    private ViewInnerItemListener.ClickListener clickListener = (action, view) -> {
        if (action instanceof ProductVitaminEntity) {
            // Without a context the resource strings used for the tag comparison cannot be read,
            // so the tap is dropped.
            if (getContext() == null) {
                return;
            }
            if (view.getTag() instanceof String) {
                String tag = (String) view.getTag();
                if (getContext().getString(R.string.fbi_add_cart_id).equals(tag)) {
                    // The view is stored before the presenter is told, so setEnableAddCartButton
                    // can find the button by its entity when the result arrives.
                    mapPendingAddCartViews.put((ProductVitaminEntity) action, view);
                    ((FbiListPresenter) getPresenter()).onAddCartClick((ProductVitaminEntity) action);
                } else if (getContext().getString(R.string.fbi_also_viewed_id).equals(tag)) {
                    ((FbiListPresenter) getPresenter()).onAlsoViewedClick((ProductVitaminEntity) action);
                }
            } else {
                ((FbiListPresenter) getPresenter()).onClickItem(view, (ListItemEntity) action);
            }
        }
    };

    /**
     * Registered through scrollControlHelper rather than directly on the list. It only forwards
     * the first visible position and the visible count, and ignores scroll-state changes.
     */
    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView absListView, int i) {
        }

        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int i2) {
            ((FbiListPresenter) getPresenter()).onScroll(firstVisibleItem, visibleItemCount);
        }
    };

    public static Fragment newInstance() {
        return new FbiListFragment();
    }

    /**
     * Reads "isRocketFresh" and "pageName" from the activity intent. The analytics value stays ""
     * only when there is no intent; getStringExtra returns null when the extra is absent. The
     * tracking logger gets a null contribution unless the activity is a ContributionContext.
     */
    public FbiListPresenter createListPresenter() {
        FbiTrackingLogger fbiTrackingLogger;
        Intent intent = getActivity().getIntent();
        String analyticsAttrValue = "";
        if (intent != null) {
            isFirstLaunch = intent.getBooleanExtra("isRocketFresh", false);
            analyticsAttrValue = intent.getStringExtra("pageName");
        }

        DeviceUser user = ModuleManager.get(CommonModule.DEVICE_USER);
        fbiTrackingLogger = new FbiTrackingLogger(getActivity() instanceof ContributionContext
                ? ((ContributionContext) getActivity()).getContribution() : null, ModuleManager.get(CommonModule.REFERRER_STORE));

        return new FbiListPresenter(new ProductListLoadInteractor(createProgressHandler(), user), new FbiAddCartInteractorImpl(new SdpNetworkHelper()),
                ModuleManager.get(CommonModule.NETWORK), new ProductListIntentDispatcher(getActivity()), fbiTrackingLogger, ModuleManager.get(CommonModule.RESOURCE_WRAPPER),
                ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_FACTORY), analyticsAttrValue);
    }

    /**
     * Finds the list, container, top button layout and tab menu first, because the init methods
     * below use these fields. The top button is null-checked since the layout may not contain it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(com.telvilia.mobile.domain.fbi.R.layout.fragment_fbi_list, null);

        listView = (ListView) rootView.findViewById(com.telvilia.mobile.domain.fbi.R.id.product_list);
        containerLayout = (ViewGroup) rootView.findViewById(com.telvilia.mobile.domain.fbi.R.id.container_layout);
        topBtnLayout = rootView.findViewById(com.telvilia.mobile.domain.fbi.R.id.top_btn_layout);
        tabMenu = (TabMenu) rootView.findViewById(com.telvilia.mobile.domain.fbi.R.id.tab_menu);
        View topBtn = rootView.findViewById(com.telvilia.mobile.domain.fbi.R.id.top_select_view);
        if (topBtn != null) {
            topBtn.setOnClickListener(v -> onClickTopBtn(v));
        }

        initTitleBar(rootView);
        initList();
        initTabMenu();

        return rootView;
    }

    /**
     * Passes the first-launch flag to onLoadData, then calls onRetry, the same entry the empty
     * view's retry button uses.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isFirstLaunch) {
            ((FbiListPresenter) getPresenter()).onLoadData(true);
        } else {
            ((FbiListPresenter) getPresenter()).onLoadData(false);
        }
        ((FbiListPresenter) getPresenter()).onRetry();
    }

    /**
     * Resets the scroll helper before the adapter and presenter resume, so scrolling starts again
     * from the helper's base state.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (scrollControlHelper != null) {
            scrollControlHelper.reset();
        }

        if (adapter != null) {
            adapter.onResume();
        }

        ((FbiListPresenter) getPresenter()).onResume();
    }

    /**
     * Releases the helper created in initList; the null check covers a fragment whose view was
     * never created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (scrollControlHelper != null) {
            scrollControlHelper.release();
        }
    }

    /**
     * The title bar is built into rootView in the white back-title style; the global navigation
     * styling is then applied to the activity.
     */
    private void initTitleBar(View rootView) {
        titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).build(getContext(),
                TitleBarStyle.WHITE_GNB_BACK_TITLE, rootView);
        NewGnbUtils.apply(getActivity());
    }

    /**
     * Header and footer are added before setAdapter, which older ListView versions require. The
     * empty view is created here and later inserted into containerLayout.
     */
    private void initList() {
        adapter = (CoupangListAdapter) AdapterFactory.createAdapter(getContext(), null);
        adapter.setViewInnerItemClickListener(clickListener);
        listView.setEmptyView(createEmptyView());
        listView.addHeaderView(buildEmptyHeaderView());
        listView.addFooterView(createFooterView());
        listView.setAdapter(adapter);
        listView.setFadingEdgeLength(0);
        listView.setDivider(null);
        listView.setScrollingCacheEnabled(false);
        listView.setSelector(android.R.color.transparent);
        listView.setOnItemClickListener(onItemDoubleClickListener);
        // A recycled row is deactivated only if it observes activation, is no longer visible and
        // sits above the list top (negative Y). Rows recycled off the bottom stay active.
        listView.setRecyclerListener(view -> {
            if (view instanceof IViewActivationObserver && !WidgetUtil.isViewVisible(listView, view, false)) {
                if (view.getY() < 0) {
                    ((IViewActivationObserver) view).deactivate();
                }
            }
        });
        initBG(listView);

        // Index 0 puts the empty view beneath every later child of the container, so the floating
        // filter view added afterwards draws over it.
        containerLayout.addView(listView.getEmptyView(), 0);

        // isAvailable keeps slide events from reaching a missing presenter. The float slide amount
        // is truncated to int before forwarding.
        scrollControlHelper = new ScrollControlHelper(listView, new ScrollControlHelper.OnScrollStatusListener() {
            @Override
            public boolean isAvailable() {
                return getPresenter() != null;
            }

            @Override
            public void onSlideScrollY(float slideScrollY) {
                ((FbiListPresenter) getPresenter()).onSlideScrollChanged((int) slideScrollY);
            }
        });
        scrollControlHelper.addOnScrollListener(onScrollListener);
    }

    /**
     * getItemAtPosition counts header rows. The spacer header was added with no data, so tapping
     * it returns null and is ignored. Double clicks do nothing.
     */
    private OnItemDoubleClickListener onItemDoubleClickListener = new OnItemDoubleClickListener() {
        @Override
        public void onItemSingleClick(AdapterView<?> parent, View view, int position, long id) {
            Object object = parent.getItemAtPosition(position);

            if (object == null) {
                return;
            }

            if (object instanceof ListItemEntity) {
                ((FbiListPresenter) getPresenter()).onClickItem(view, (ListItemEntity) object);
            }
        }

        @Override
        public void onItemDoubleClick(AdapterView<?> parent, View view, int position, long id) {
            // no-op
        }
    };

    /**
     * Sets the tab menu's parent screen to "/home_fbi" and sets it up with no extra argument.
     */
    private void initTabMenu() {
        tabMenu.setParentScreen("/home_fbi");
        TabHelper.setUp(tabMenu, null);
    }

    /**
     * Uses the cached theme's list colour when it is present and non-empty. An unparsable value
     * such as "#12" makes Color.parseColor throw, and the list falls back to the same light gray
     * used when no colour is set.
     */
    private void initBG(ListView targetListView) {
        if (getContext() == null) {
            return;
        }
        ThemeInfoVO themeInfo = CacheFileManager.getInstance().getThemeInfo();
        if (themeInfo != null && StringUtil.isNotEmpty(themeInfo.getListBgColor())) {
            try {
                targetListView.setBackgroundColor(Color.parseColor(themeInfo.getListBgColor()));
            } catch (Exception e) {
                targetListView.setBackgroundColor(WidgetUtil.getColor(getContext().getResources(),
                        com.telvilia.mobile.commonui.R.color.light_gray_eeeeee));
            }

        } else {
            targetListView.setBackgroundColor(WidgetUtil.getColor(getContext().getResources(),
                    com.telvilia.mobile.commonui.R.color.light_gray_eeeeee));
        }
    }

    /**
     * Returns 0 until the filter view has layout params, which it gets once added to the
     * container. Otherwise it measures with an AT_MOST bound of Integer.MAX_VALUE >> 2, which
     * keeps the size clear of the mode bits a MeasureSpec stores in its top two bits.
     */
    private int getFloatingViewHeight() {
        if (floatingFilterView != null) {
            if (floatingFilterView.getLayoutParams() == null) {
                return 0;
            }

            floatingFilterView.measure(ViewGroup.LayoutParams.MATCH_PARENT, View.MeasureSpec.makeMeasureSpec(
                    Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
            return floatingFilterView.getMeasuredHeight();
        }

        return 0;
    }

    /**
     * Measures the title bar with the same large AT_MOST bound and returns its measured height, or
     * 0 if the title bar is not built yet.
     */
    private int getTitleBarHeight() {
        if (titleBar != null) {
            titleBar.measure(ViewGroup.LayoutParams.MATCH_PARENT, View.MeasureSpec.makeMeasureSpec(
                    Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
            return titleBar.getMeasuredHeight();
        }

        return 0;
    }

    /**
     * Used both for the list's own empty view and for the no-more-data footer. A theme colour that
     * fails to parse leaves the default background. Retry and refresh go to the presenter, and
     * contact does nothing.
     */
    private ListEmptyView createEmptyView() {
        ListEmptyView listEmptyView = new ListEmptyView(getContext());
        ThemeInfoVO themeInfo = CacheFileManager.getInstance().getThemeInfo();
        if (themeInfo != null && StringUtil.isNotEmpty(themeInfo.getListBgColor())) {
            try {
                listEmptyView.setBackgroundColor(Color.parseColor(themeInfo.getListBgColor()));
            } catch (Exception e) {
                //ignore;
            }
        }

        listEmptyView.setOnListEmptyViewListenerAdapter(new ListEmptyView.OnListEmptyViewListenerAdapter() {
            @Override
            public void onClickRetry(View targetView) {
                ((FbiListPresenter) getPresenter()).onRetry();
            }

            @Override
            public void onClickRefresh(View targetView) {
                ((FbiListPresenter) getPresenter()).onClickRefreshEmptyView();
            }

            @Override
            public void onClickContact(View contactButton) {
            }
        });

        return listEmptyView;
    }

    /**
     * A bare LinearLayout with AbsListView params, as a list child needs; setFooter later fills it
     * or changes its height.
     */
    private View createFooterView() {
        listFooterView = new LinearLayout(getContext());
        listFooterView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        return listFooterView;
    }

    /**
     * Calls arriving before initList has created the adapter are ignored.
     */
    @Override
    public void setData(List<ListItemEntity> data) {
        if (adapter != null) {
            adapter.setData(data);
        }
    }

    @Override
    public void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setEmptyView(ListEmptyView.LoadStatus status) {
        tryToSetEmptyView(status);
    }

    /**
     * Only the first call, and only once the scroll helper exists, creates the filter view and its
     * scroll controller; later calls just rebind data. The starting Y is the header height minus
     * the title bar's scroll, for example 150 - 40 = 110.
     */
    @Override
    public void setFloatingView(FbiFilterDataEntity data) {
        if (floatingFilterView == null && scrollControlHelper != null) {
            data.setCancelClickListener(onCancelFilterClickListener);
            data.setConfirmClickListener(onConfirmFilterClickListener);
            floatingFilterView = new FbiFloatingFilterView(getContext());
            floatingFilterView.setY(scrollControlHelper.getHeaderHeight() - (titleBar == null ? 0 : titleBar.getScrollY()));

            setFloatingViewScrolledByList(true);

            // The view is added before its height is measured, because getFloatingViewHeight
            // returns 0 for a view with no layout params.
            containerLayout.addView(floatingFilterView);
            // Any earlier controller is taken off the helper before a new one is built over the
            // model's filter list and attached to the container and list.
            scrollControlHelper.removeFloatingViewScrollController(floatingViewScrollController);
            floatingViewScrollController = new FloatingViewScrollController(getActivity(), floatingFilterView,
                    ((FbiListModel) ((FbiListPresenter) getPresenter()).model()).getFilterList());
            floatingViewScrollController.attach(containerLayout, listView);

            if (floatingFilterView != null) {
                floatingViewScrollController.setFloatingViewHeight(getFloatingViewHeight());
            }

            scrollControlHelper.addFloatingViewScrollController(floatingViewScrollController);
        }

        if (floatingFilterView != null) {
            floatingFilterView.setData(data);
            floatingFilterView.setFbiFloatingFilterListener(onFbiFloatingFilterListener);
        }
    }

    /**
     * Cancelling clears the filter in the presenter and then refreshes, in that order.
     */
    private View.OnClickListener onCancelFilterClickListener = v -> {
        ((FbiListPresenter) getPresenter()).onFilterCancel();
        ((FbiListPresenter) getPresenter()).onRefresh();
    };

    private View.OnClickListener onConfirmFilterClickListener = v -> {
        ((FbiListPresenter) getPresenter()).onConfirmFilter();
    };

    private FbiFloatingFilterView.FbiFloatingFilterListener onFbiFloatingFilterListener = () -> {
        // 해당 로켓프레시 상단의 검색결과 클릭시 일반 검색으로 전환
        cancelRocketFreshMode();
    };

    /**
     * Wraps the target URL with the target URL builder, then opens it in a web view with a visible
     * title bar, back button and the white back-title style.
     */
    @Override
    public void goToUrl(String url, String title) {
        TargetUrlParamsBuilder targetUrlParamsBuilder = urlParamsBuilderFactoryModuleLazy.get().createBuilder(TargetUrlParamsBuilder.class);
        targetUrlParamsBuilder.setTargetUrl(url);
        String urlParams = targetUrlParamsBuilder.buildUrl();
        WebViewActivityMVP.intentBuilder().url(urlParams).
                title(title).showTitleBar(true).
                showBackButton(true).titleBarStyle(TitleBarStyle.WHITE_GNB_BACK_TITLE.value()).start(getContext());
    }

    /**
     * Action for the snackbar's "move" button; it opens the cart page.
     */
    private View.OnClickListener onAddCartLoginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View moveView) {
            moveToWebCartPage();
        }
    };

    /**
     * Shows a long snackbar confirming the add to cart, with a "move" action that opens the cart.
     */
    @Override
    public void showAddCartCompleteMessage() {
        Snackbar snackbar = SnackBarFactory.create(containerLayout, Snackbar.LENGTH_LONG)
                .message(getContext().getString(com.telvilia.mobile.domain.cart.common.R.string.coupang_detail_text_add_cart_popup))
                .anchorView(this.tabMenu)
                .action(getContext().getResources().getString(com.telvilia.mobile.commonui.R.string.move), onAddCartLoginClickListener).build();

        // Forces the snackbar text to white.
        View snackbarView = snackbar.getView();
        TextView textView = (TextView) snackbarView.findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);

        // Anchors the snackbar to the top edge of the tab menu so it appears above the tabs; the
        // params are only changed when present.
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) snackbarView.getLayoutParams();
        if (lp != null) {
            lp.setAnchorId(com.telvilia.mobile.domain.fbi.R.id.tab_menu);
            lp.gravity = Gravity.CENTER_VERTICAL | Gravity.TOP;
            lp.anchorGravity = Gravity.TOP;
        }

        snackbar.show();
    }

    /**
     * Builds two cart URLs: a purchase cart-with-campaign URL layered on a web-auth login URL
     * through createBuilderWithBuffer, and a plain cart URL. The web-view-login A/B test picks
     * one. The cart activity starts with FLAG_ACTIVITY_CLEAR_TOP, then the presenter is notified.
     */
    private void moveToWebCartPage() {
        WebAuthUrlParamsBuilder webAuthUrlParamsBuilder =
                urlParamsBuilderFactoryModuleLazy.get().createBuilder(WebAuthUrlParamsBuilder.class);
        webAuthUrlParamsBuilder.setUrlType(WebAuthUrlParamsBuilder.WebAuthUrlType.ALL_LOGIN_FALSE);

        String coupangAllLoginFalseUrl = webAuthUrlParamsBuilder.buildUrl();

        PurchaseUrlParamsBuilder purchaseUrlParamsBuilder = urlParamsBuilderFactoryModuleLazy.get().createBuilderWithBuffer(
                PurchaseUrlParamsBuilder.class, coupangAllLoginFalseUrl);
        purchaseUrlParamsBuilder.setTargetUrlType(PurchaseUrlParamsBuilder.TargetUrlType.CART_VIEW_WITH_CAMPAIGN);

        CartUrlParamsBuilder cartUrlParamsBuilder = urlParamsBuilderFactoryModuleLazy.get().createBuilder(CartUrlParamsBuilder.class);

        CartActivityRemoteIntentBuilder.create().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .url(CommonABTest.isWebViewLoginEnabled() ? cartUrlParamsBuilder.buildUrl() : purchaseUrlParamsBuilder.buildUrl())
                .build().start(getContext());

        ((FbiListPresenter) getPresenter()).moveToWebCartPage();
    }

    /**
     * An entity with no stored view does nothing. Disabling keeps the entry, and enabling removes
     * it, so the map only holds buttons still waiting for a result.
     */
    @Override
    public void setEnableAddCartButton(boolean enabled, ProductVitaminEntity productVitaminEntity) {
        View view = mapPendingAddCartViews.get(productVitaminEntity);
        if (view != null) {
            view.setEnabled(enabled);
            if (enabled) {
                mapPendingAddCartViews.remove(productVitaminEntity);
            }
        }
    }

    /**
     * Resets the slide state before selecting row 0, so the title bar and filter bar return to
     * their base position along with the list.
     */
    @Override
    public void focusFirstRow() {
        if (scrollControlHelper != null) {
            scrollControlHelper.reset();
        }

        listView.setSelection(0);
    }

    /**
     * Always hides the filter view's fresh-info line first. Out of first-launch mode the notice
     * header is removed. In that mode a positive count shows the notice header, while zero shows
     * the info line instead, and both lock the filter checkbox. Finally the spacer header is set
     * to title bar plus filter height, for example 56 + 120 = 176.
     */
    @Override
    public void setRemainingCount(int remainingCount) {
        if (floatingFilterView != null) {
            floatingFilterView.setRocketFreshInfoVisibility(View.GONE);
        }
        if (!isFirstLaunch) {
            listView.removeHeaderView(rocketFreshNoticeHeader);
        } else {
            if (remainingCount > 0) {
                setRocketFreshNoticeHeader();
                if (floatingFilterView != null) {
                    floatingFilterView.setCheckBoxEnable(false);
                }
            } else {
                if (floatingFilterView != null) {
                    floatingFilterView.setRocketFreshInfoVisibility(View.VISIBLE);
                    floatingFilterView.setCheckBoxEnable(false);
                }
            }
        }

        if (listHeaderView != null) {
            listHeaderView.getLayoutParams().height = getTitleBarHeight() + getFloatingViewHeight();
            listHeaderView.requestLayout();
        }
    }

    /**
     * Created only once, so later height changes apply to the same view the list holds as its
     * first header.
     */
    private View buildEmptyHeaderView() {
        if (listHeaderView == null) {
            listHeaderView = new View(getContext());
            listHeaderView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        }
        return listHeaderView;
    }

    /**
     * Pads the empty view by the title bar height. With EMPTY_WITH_FILTER and a non-empty filter
     * list, the padding also covers the floating filter view, for example 150 + 120 = 270, so the
     * message is not hidden under the filter bar.
     */
    private void tryToSetEmptyView(ListEmptyView.LoadStatus status) {
        if (listView != null && listView.getEmptyView() != null) {
            ListEmptyView listEmptyView = ((ListEmptyView) listView.getEmptyView());
            listEmptyView.setEmptyViewTopPadding(titleBar == null ? 0 : titleBar.getHeight());

            listEmptyView.setEmptyView(status);
            if (status == ListEmptyView.LoadStatus.EMPTY_WITH_FILTER) {
                setEmptyMessageView(listEmptyView);

                if (CollectionUtil.isNotEmpty(((FbiListModel) ((FbiListPresenter) getPresenter()).model()).getFilterList())) {
                    listEmptyView.setEmptyViewTopPadding(titleBar.getHeight() + getFloatingViewHeight());
                }
            }
        }
    }

    /**
     * The presenter builds the no-result message as a spannable from the "detailed search" string.
     */
    private void setEmptyMessageView(ListEmptyView listEmptyView) {
        listEmptyView.setNoResultMassage(((FbiListPresenter) getPresenter()).getSpannable(
                getContext().getResources().getString(com.telvilia.mobile.commonui.R.string.detailed_search), getResources()));
    }

    /**
     * Removing before adding keeps repeated calls from adding the header twice. Because it is
     * added after the spacer header, it appears below the spacer.
     */
    private void setRocketFreshNoticeHeader() {
        if (rocketFreshNoticeHeader == null) {
            rocketFreshNoticeHeader = View.inflate(getContext(), R.layout.item_rocket_fresh_notice_header, null);
        }

        TextView seeAllText = (TextView) rocketFreshNoticeHeader.findViewById(R.id.see_all_text);
        seeAllText.setOnClickListener(v -> onClickSeeAll(v));

        listView.removeHeaderView(rocketFreshNoticeHeader);
        listView.addHeaderView(rocketFreshNoticeHeader);
    }

    private void onClickSeeAll(View v) {
        cancelRocketFreshMode();
    }

    /**
     * Clears the flag and unlocks the checkbox before asking the presenter to load in normal mode,
     * leave fresh mode and clear the filter, in that order.
     */
    private void cancelRocketFreshMode() {
        isFirstLaunch = false;

        if (floatingFilterView != null) {
            floatingFilterView.setCheckBoxEnable(true);
        }

        ((FbiListPresenter) getPresenter()).onLoadData(false);
        ((FbiListPresenter) getPresenter()).onCancelRocketFreshMode();
        ((FbiListPresenter) getPresenter()).onFilterCancel();
    }

    /**
     * Acts only when the helper allows slide scrolling and setFooter found more rows than fit on
     * screen. The title bar's content scrolls by the slide amount, and the filter bar moves up by
     * the same amount from the header height.
     */
    @Override
    public void onScrollChanged(int slideScrollValue) {
        if (scrollControlHelper != null && scrollControlHelper.isSlideScrollEnabled()) {
            if (isRemainingDataExist) {
                if (titleBar != null) {
                    titleBar.scrollTo(0, slideScrollValue);
                }

                if (floatingFilterView != null) {
                    floatingFilterView.setY(scrollControlHelper.getHeaderHeight() - slideScrollValue);
                    floatingFilterView.getSubFoldView().scrollTo(0, slideScrollValue);
                    View subFoldView = floatingFilterView.getSubFoldView();
                    int subFoldViewHeight = subFoldView.getHeight();
                    // A height of 0 means the sub-fold view has not been laid out yet, so it is
                    // measured to get a usable height.
                    if (subFoldViewHeight <= 0) {
                        subFoldView.measure(ViewGroup.LayoutParams.MATCH_PARENT, View.MeasureSpec.makeMeasureSpec(
                                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));

                        subFoldViewHeight = subFoldView.getMeasuredHeight();
                    }

                    int scrollY = 0;
                    if (subFoldViewHeight > 0) {
                        // The sub-fold view scrolls in proportion to its share of the header. With
                        // header 200, sub-fold 60 and slide 100, the ratio is 0.3 and it scrolls
                        // by 30.
                        float ratio = (float) subFoldViewHeight / scrollControlHelper.getHeaderHeight();
                        scrollY = (int) (ratio * slideScrollValue);
                    }
                    floatingFilterView.getSubFoldView().scrollTo(0, scrollY);
                }

                // The tab menu moves down in the same way. With tab height 50, header 200 and
                // slide 100, it moves by 25.
                float ratio = (float) tabMenu.getHeight() / scrollControlHelper.getHeaderHeight();
                int translationY = (int) (ratio * slideScrollValue);
                tabMenu.setTranslationY(translationY);
            }
        }
    }

    @Override
    public void setAlphaDecided(float alphaValue) {
        listView.setAlpha(alphaValue);
    }

    /**
     * Rebuilds the footer on every call. With no remaining rows it shows a NO_DATA empty view with
     * the search message and, after layout, selects the last position so that footer comes into
     * view.
     */
    @Override
    public void setFooter(int remainingCount) {
        if (listFooterView == null) {
            return;
        }

        listFooterView.removeAllViews();
        if (remainingCount <= 0) {
            isRemainingDataExist = false;
            ListEmptyView listEmptyView = createEmptyView();
            listEmptyView.setEmptyView(ListEmptyView.LoadStatus.NO_DATA);
            listFooterView.addView(listEmptyView);
            setEmptyMessageView(listEmptyView);
            listView.post(() -> listView.setSelection(listView.getAdapter().getCount() - 1));
            return;
        }

        // Posted so the child count is read after layout. The adapter count includes header and
        // footer rows, and footers are subtracted. If every other row is already on screen, for
        // example first 0 + 12 children >= count 12, the footer takes the tab menu's height so the
        // last row is not covered, and slide scrolling stays off.
        listView.post(() -> {
            int count = listView.getAdapter() != null ? listView.getAdapter().getCount() -
                    listView.getFooterViewsCount() : 0;
            if (listView.getFirstVisiblePosition() + listView.getChildCount() >= count) {
                listFooterView.getLayoutParams().height = tabMenu.getHeight();
                isRemainingDataExist = false;
            } else {
                listFooterView.getLayoutParams().height = 0;
                isRemainingDataExist = true;
            }
            listFooterView.requestLayout();
        });
    }

    /**
     * Passes the always-visible choice through to the filter view once it exists; setFloatingView
     * calls it with true.
     */
    private void setFloatingViewScrolledByList(boolean alwaysVisibleFloatingView) {
        if (floatingFilterView != null) {
            floatingFilterView.setAlwaysVisibleFloatingView(alwaysVisibleFloatingView);
        }
    }

    /**
     * The presenter decides when the top button layout is shown.
     */
    @Override
    public void setViewVisibility(int visibility) {
        topBtnLayout.setVisibility(visibility);
    }

    @Override
    public void showToastMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The progress handler is created for the load interactor, and its cancel condition always
     * allows cancelling.
     */
    public NetworkProgressHandler createProgressHandler() {
        ListPageProgressHandler progressHandler = new ListPageProgressHandler(getActivity(), true);
        progressHandler.setCancelCondition(() -> true);
        return progressHandler;
    }

    @Override
    public void setTitle(String title) {
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    /**
     * Restores the default title and shrinks the helper's header height to the title bar alone,
     * then resizes the spacer header to match.
     */
    @Override
    public void scrollToTopList() {
        setTitle(getContext().getString(R.string.fbi_title));
        if (scrollControlHelper != null) {
            scrollControlHelper.setHeaderHeight(getTitleBarHeight());
            if (listHeaderView != null) {
                listHeaderView.getLayoutParams().height = scrollControlHelper.getHeaderHeight();
                listHeaderView.requestLayout();
            }
        }
    }

    private void onClickTopBtn(View view) {
        if (scrollControlHelper != null) {
            scrollControlHelper.reset();
        }
        if (adapter != null) {
            // jump close to the top first so the smooth scroll stays short
            if (listView.getFirstVisiblePosition() > 4) {
                listView.setSelection(4);
            }

            listView.smoothScrollToPosition(0);
            // After the smooth scroll, a plain selection 200 ms later lands exactly on row 0; for
            // example, from row 30 the list first jumps to row 4 and then glides up.
            listView.postDelayed(() -> listView.setSelection(0), 200);
        }
    }

    /**
     * Back and clear both finish the activity and consume the key; any other key is left
     * unhandled.
     */
    @Override
    public boolean onKeyEvent(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_CLEAR:
                getActivity().finish();
                return true;

            default:
                return false;
        }
    }
}
