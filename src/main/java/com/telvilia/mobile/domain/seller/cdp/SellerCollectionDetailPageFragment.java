/*
 * Shows one seller collection: a collapsing header holding the collection detail view, a paged
 * RecyclerView of items, an empty or retry view, and a title bar that switches from transparent to
 * opaque as the header collapses. The presenter is built from the argument bundle that newInstance
 * writes, and it drives the screen through the SellerCollectionDetailPageView callbacks such as
 * showItems, showLoadStatus and setPagingEnabled. Lifecycle steps are forwarded to the presenter
 * in order: latency measurement starts in onCreate, render completion is reported once views
 * exist, the first page loads in onActivityCreated, page impressions are logged on resume, and
 * pending item and tracking data are flushed on pause and stop. Adapter, impression, scroll and
 * empty-view listeners send user actions back to the presenter, which is always cast to
 * SellerCollectionDetailPagePresenter.
 */
package com.telvilia.mobile.domain.seller.cdp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment;
import com.telvilia.mobile.commonui.badge.CartCountMvpView;
import com.telvilia.mobile.commonui.badge.CartCountObserver;
import com.telvilia.mobile.commonui.badge.CartCountViewUtil;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabHelper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder;
import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.R2;
import com.telvilia.mobile.domain.seller.dto.OnSellerAdapterEventListener;
import com.telvilia.mobile.domain.seller.dto.SellerCollectionEntity;
import com.telvilia.mobile.domain.seller.interactor.cdp.SellerCollectionDetailPageInteractorImpl;
import com.telvilia.mobile.domain.seller.interactor.simple.SimpleInteractorImpl;
import com.telvilia.mobile.domain.seller.log.ListAndImageLatencyLoggerImpl;
import com.telvilia.mobile.domain.seller.sellerdomain.asyncposition.AsyncPositionManager;
import com.telvilia.mobile.domain.seller.sellerdomain.cdp.SellerCollectionDetailPagePresenter;
import com.telvilia.mobile.domain.seller.sellerdomain.cdp.SellerCollectionDetailPageView;
import com.telvilia.mobile.domain.seller.widget.SellerCollectionDetailView;
import com.telvilia.mobile.domain.seller.widget.SellerListEmptyView;
import com.telvilia.mobile.domain.seller.widget.SellerRecyclerViewScrollEventListener;
import com.telvilia.mobile.domain.seller.widget.SellerRecyclerViewScrollListener;
import com.telvilia.mobile.domain.seller.widget.list.SellerRecyclerViewAdapter;
import com.telvilia.mobile.domain.seller.widget.list.SellerViewInnerItemListener;
import com.telvilia.mobile.domain.travel.common.util.TravelToolbarUtil;
import com.telvilia.mobile.domain.travel.common.view.TravelAdultAuthManager;
import com.telvilia.mobile.domain.travel.common.view.TravelAdultAuthResultView;
import com.telvilia.mobile.domain.travel.common.widget.OnCommonClickListener;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.tti.ListViewSupportUtil;

import java.util.List;

public class SellerCollectionDetailPageFragment extends BaseMvpFragment implements CartCountMvpView, SellerCollectionDetailPageView {

    /**
     * The bound view fields below are assigned by ButterKnife.bind in onCreateView through the
     * generated binding class. They are null before that call and again after unbind.
     */
    @BindView(R2.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R2.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @BindView(R2.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;

    @BindView(R2.id.toolbar)
    Toolbar toolbar;

    @BindView(R2.id.seller_collection_detail_view)
    SellerCollectionDetailView sellerCollectionDetailView;

    @BindView(R2.id.empty_scroll_view)
    View emptyScrollView;

    @BindView(R2.id.empty_view)
    SellerListEmptyView emptyView;

    @BindView(R2.id.product_list_view)
    RecyclerView itemListView;

    @BindView(R2.id.tab_and_move_top_layout)
    View tabAndMoveTopLayout;

    @BindView(R2.id.tab_menu)
    TabMenu tabMenu;

    @BindView(R2.id.move_top_image)
    ImageView moveTopImage;

    /**
     * Created in setupTitleBar. The offset listener and applyTitleBarState use it without a null
     * check, so it must exist before either of them runs.
     */
    private BaseTitleBar titleBar;

    /**
     * The scheme handler is resolved through ModuleLazy on first use. Both showHeader and openUrl
     * send URIs through it.
     */
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    private SellerRecyclerViewAdapter adapter;
    private SellerRecyclerViewScrollListener scrollListener;

    /**
     * Only click events on a BannerEntity whose sub-view type is LIST_BANNER reach the presenter.
     * Every other event and entity type is ignored.
     */
    private OnSellerAdapterEventListener adapterEventListener = (event, view, entity, position, extra) -> {
        if (ListItemEntity.ItemEvent.CLICK == event && entity instanceof BannerEntity) {

            if (SubViewType.LIST_BANNER == entity.getSubViewType()) {
                ((SellerCollectionDetailPagePresenter) presenter).onBannerClicked((BannerEntity) entity);
            }
        }
    };

    /**
     * Vitamin product events are forwarded only when a view is present, because showVitaminItem
     * uses that view as the transition source. Position events are deliberately left empty.
     */
    private SellerViewInnerItemListener innerItemListener = new SellerViewInnerItemListener() {
        @Override
        public void onItemViewEvent(ListItemEntity entity, View view) {
            if (entity instanceof ProductVitaminEntity && view != null) {
                ((SellerCollectionDetailPagePresenter) presenter).onVitaminClicked((ProductVitaminEntity) entity, view);
            }
        }

        @Override
        public void onItemPositionEvent(ListItemEntity entity, int position) { }
    };

    /**
     * Each item impression goes to the presenter together with its adapter position.
     */
    private SellerRecyclerViewAdapter.ItemImpressionListener impressionListener = new SellerRecyclerViewAdapter.ItemImpressionListener() {
        @Override
        public void onImpression(ListItemEntity entity, int position) {
            ((SellerCollectionDetailPagePresenter) presenter).onItemShown(entity, position);
        }
    };

    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * The generated binding wires this to the move-top image through a debouncing click listener.
     * It does nothing while the presenter is null.
     */
    @OnClick(R2.id.move_top_image)
    public void setOnTopClick() {
        if(presenter != null){
            ((SellerCollectionDetailPagePresenter)presenter).hideProgress();
        }
    }

    /**
     * Every value is stored as a string under a fixed key, and any of them may be null.
     * buildPresenter and showVitaminItem read these same keys back, so the names must stay in
     * sync.
     */
    public static SellerCollectionDetailPageFragment newInstance(final String collectionId, final String title,
                                                                 final String vendorId, final String requestUri, final String cdpEntryType) {
        SellerCollectionDetailPageFragment sellerCollectionDetailPageFragment = new SellerCollectionDetailPageFragment();

        Bundle bundle = new Bundle();
        bundle.putString("collection_id", collectionId);
        bundle.putString("vendor_id", vendorId);
        bundle.putString("title", title);
        bundle.putString("request_uri", requestUri);
        bundle.putString("cdp_entry_type", cdpEntryType);
        sellerCollectionDetailPageFragment.setArguments(bundle);
        return sellerCollectionDetailPageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Latency measurement starts here, before the layout is inflated. It is skipped when no
        // presenter exists yet.
        if (presenter != null) {
            ((SellerCollectionDetailPagePresenter) presenter).startLatencyMeasure();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The layout is inflated with a null parent, so the root's layout_ attributes are not
        // resolved against container.
        View rootView = inflater.inflate(R.layout.fragment_seller_collection_detail_page, null);
        // Binding has to come before initViews, because every setup step dereferences the bound
        // fields.
        ButterKnife.bind(this, rootView);

        initViews(rootView);

        // Render completion is reported only after all the setup steps in initViews have run.
        if (presenter != null) {
            ((SellerCollectionDetailPagePresenter) presenter).onRenderComplete();
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The first page is requested only after the views, the adapter and the scroll listener
        // exist. This lets showItems, showLoadStatus and setPagingEnabled find their targets.
        if (presenter != null) {
            ((SellerCollectionDetailPagePresenter) presenter).loadFirstPage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (presenter != null) {
            ((SellerCollectionDetailPagePresenter) presenter).logPageImpression();
        }
    }

    @Override
    public void onPause() {
        // The presenter is notified before super.onPause. onStop uses the same order.
        if (presenter != null) {
            ((SellerCollectionDetailPagePresenter) presenter).onCurrentItemShown();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (presenter != null) {
            ((SellerCollectionDetailPagePresenter) presenter).onStopTracking();
        }
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are offered to TravelAdultAuthManager along with the request and result
        // codes.
        if (TravelAdultAuthManager.handleActivityResult(getActivity(), new TravelAdultAuthResultView() {
            @Override
            public void onAuthFailure() {
            }

            @Override
            public void onAuthSuccess() {
            }
        }, requestCode, resultCode)) {
        }
    }

    /**
     * The presenter's arguments come from the bundle. When there is no bundle at all, each value
     * falls back to an empty string, but a key missing from an existing bundle still comes back as
     * null. The cdp_entry_type value is not passed to the presenter; showVitaminItem reads it
     * directly.
     */
    public SellerCollectionDetailPagePresenter buildPresenter() {
        String title;
        String collectionId;
        String vendorId;
        String requestUri;
        if (getArguments() != null) {
            title = getArguments().getString("title");
            collectionId = getArguments().getString("collection_id");
            vendorId = getArguments().getString("vendor_id");
            requestUri = getArguments().getString("request_uri");
        }
        else {
            title = "";
            collectionId = "";
            vendorId = "";
            requestUri = "";
        }
        ResourceWrapper resourceWrapper = ModuleManager.get(CommonModule.RESOURCE_WRAPPER);

        return new SellerCollectionDetailPagePresenter(title, collectionId, vendorId, requestUri,
                    SellerCollectionDetailPageInteractorImpl.create(),
                    new AsyncPositionManager(SimpleInteractorImpl.create()),
                resourceWrapper,
                    new ListAndImageLatencyLoggerImpl("SELLER_CDP",
                        new SimpleLatencyLogger.CheckImageDownload() {
                            @Override
                            public boolean shouldCheck(int index) {
                                // Only the first image counts toward latency. For example,
                                // shouldCheck(0) returns true and shouldCheck(1) returns false,
                                // which matches the index-0 image listener that setupStoreView
                                // attaches.
                                return index == 0;
                            }
                        }));
    }

    @Override
    public void showCartCount(long cartCount) {
        CartCountViewUtil.updateCartBadges(getActivity(), cartCount);
    }

    /**
     * Registers a CartCountObserver on this fragment's lifecycle with the fragment as its view,
     * which gives the observer access to showCartCount.
     */
    @Override
    public void initView() {
        getLifecycle().addObserver(new CartCountObserver(this));
    }

    @Override
    public boolean onBackPressed() {
        ((SellerCollectionDetailPagePresenter) presenter).logBackClick();
        return super.onBackPressed();
    }

    @Override
    public void showTitle(String title) {
        // The title is dropped if the title bar has not been created yet.
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    @Override
    public void showCollection(SellerCollectionEntity sellerCollectionEntity) {
        sellerCollectionDetailView.setData(sellerCollectionEntity);
    }

    @Override
    public void setEmptyVisible(boolean visible) {
        // The visible flag marks the collection header as invalid. It does not toggle a separate
        // view.
        sellerCollectionDetailView.setInvalid(visible);
    }

    @Override
    public void setPagingEnabled(boolean enabled, int page) {
        // scrollListener is created in setupRecyclerView, so this must not be called before the
        // views are set up.
        scrollListener.configure(enabled, page);
    }

    @Override
    public void showItems(List<ListItemEntity> entities) {
        // Entities are dropped while the adapter does not exist.
        if (adapter != null) {
            adapter.setEntities(entities);
        }
    }

    @Override
    public void showLoadStatus(SellerListEmptyView.LoadStatus status) {
        // A null status means content is available: the list and the move-top image are shown and
        // the empty view is hidden. Any other status does the reverse and passes that status to
        // the empty view. NO_DATA additionally stops the app bar from being dragged.
        boolean hideEmptyView = status == null;

        WidgetUtil.setVisible(itemListView, hideEmptyView);
        moveTopImage.setVisibility(hideEmptyView ? View.VISIBLE : View.INVISIBLE);
        WidgetUtil.setVisible(emptyView, !hideEmptyView);
        if (!hideEmptyView) {
            emptyView.setEmptyView(status);

            if (SellerListEmptyView.LoadStatus.NO_DATA == status) {
                disableAppBarDrag();
            }
        }

        // The 44dp bottom padding is applied on every call, whichever branch ran.
        WidgetUtil.setPadding(itemListView, 0, 0, 0, WidgetUtil.dpToPx(44));
    }

    @Override
    public void showHeader(SellerCollectionEntity sellerCollectionEntity) {
        // The seller store's request URI is handed to the scheme handler, so getSellerStore must
        // return a non-null value.
        schemeHandlerLazy.get().handleScheme(getContext(), sellerCollectionEntity.getSellerStore().getRequestUri());
    }

    @Override
    public void hideLoading() {
        // Any in-progress touch nested scroll is stopped first, then the app bar expands with
        // animation and the list jumps to its first item, so header and list both return to the
        // top.
        coordinatorLayout.onStopNestedScroll(appBarLayout, ViewCompat.TYPE_TOUCH);
        appBarLayout.setExpanded(true, true);
        itemListView.scrollToPosition(0);
    }

    @Override
    public void showVitaminItem(ProductVitaminEntity entity, View view) {
        String cdpEntryType = "";

        if (getArguments() != null) {
            cdpEntryType = getArguments().getString("cdp_entry_type");
        }

        // The page type is the lowercased entry type plus _sellercdp, for example HOME becomes
        // home_sellercdp. With an empty entry type it is plain sellercdp, while entryType still
        // receives the raw value.
        String pageType = StringUtil.isNotEmpty(cdpEntryType)? cdpEntryType.toLowerCase() + "_sellercdp" : "sellercdp";
        SdpRemoteIntentBuilder.create(entity)
                .sourceType(pageType)
                .entryType(cdpEntryType)
                .transitionView(view)
                .start(getActivity());
    }

    @Override
    public void openUrl(String linkUrl) {
        schemeHandlerLazy.get().handleScheme(getContext(), linkUrl);
    }

    @Override
    public void showEmptyView() {
        // In this view contract, the empty-view callback starts the adult authentication flow.
        TravelAdultAuthManager.startAuth(getActivity());
    }

    @Override
    public void showErrorView() {
        // In this view contract, the error-view callback shows the adult authentication failure.
        TravelAdultAuthManager.showAuthFailed(getActivity());
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showAdultDialog() {
        // In this view contract, the adult dialog callback finishes the host activity after any
        // shared-element transition.
        ActivityCompat.finishAfterTransition(getActivity());
    }

    private void initViews(View rootView) {
        // Order matters here. Views that depend on titleBar need setupTitleBar, setupStoreView
        // reads the presenter's latency logger, and setupRecyclerView creates the adapter and
        // scrollListener that later view callbacks use.
        setupAppBar();
        setupTitleBar(rootView);
        setupStoreView();
        setupTabMenu();
        setupRecyclerView();
        setupEmptyView();
    }

    private void setupAppBar() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            private int topInset = WidgetUtil.getStatusBarHeight(getContext());
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and grows more negative
                // as it collapses.
                int layoutHeight = toolbarLayout.getHeight();
                int titleBarHeight = titleBar.getHeight();

                // The title bar turns opaque once the collapsing area has scrolled up behind it
                boolean isBaseTolbarBehind = (layoutHeight + verticalOffset) <= (topInset + titleBarHeight);

                applyTitleBarState(isBaseTolbarBehind);

                if (moveTopImage.getVisibility() >= 0) {
                    // The move-top button is visible only while the title bar is opaque.
                    moveTopImage.setVisibility(isBaseTolbarBehind ? View.VISIBLE : View.INVISIBLE);
                }
            }
        });
    }

    private void setupTitleBar(View rootView) {
        NewGnbUtils.initNewGnb(getActivity());
        // The title bar is attached to rootView. It starts transparent because the header begins
        // fully expanded.
        titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).createTitleBar(getActivity(), TitleBarStyle.WHITE_GNB_BACK_TITLE, rootView);
        applyTitleBarState(false);
    }

    private void setupStoreView() {
        // A store click asks the presenter to show the display banner.
        sellerCollectionDetailView.setOnSellerStoreClickListener(new OnCommonClickListener() {
            @Override
            public void onClick(Object entity) {
                if (presenter != null) {
                    ((SellerCollectionDetailPagePresenter) presenter).showDisplayBanner();
                }
            }
        });
        // The presenter is dereferenced without a null check. The index-0 image listener matches
        // the shouldCheck rule set in buildPresenter.
        if (((SellerCollectionDetailPagePresenter) presenter).getLatencyLogger() != null) {
            sellerCollectionDetailView.setImageDownLoadListener(((SellerCollectionDetailPagePresenter) presenter).getLatencyLogger().createImageDownloadListener(0));
        }
    }

    private void setupRecyclerView() {
        adapter = new SellerRecyclerViewAdapter();
        adapter.setAdapterEventListener(adapterEventListener);
        adapter.setInnerItemListener(innerItemListener);
        adapter.setItemImpressionListener(impressionListener);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        itemListView.setLayoutManager(layoutManager);
        itemListView.setFadingEdgeLength(0);
        // setHasFixedSize(true) tells RecyclerView that adapter changes do not change the list's
        // own size.
        itemListView.setHasFixedSize(true);
        itemListView.setAdapter(adapter);
        itemListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Layout passes that produce no children are skipped. The listener then removes
                // itself, so the TTI logger attachment and onPageResumed run once, after the first
                // items are laid out.
                if (itemListView.getChildCount() > 0) {
                    CompatUtils.removeOnGlobalLayoutListener(itemListView, this);

                    if (((SellerCollectionDetailPagePresenter) presenter).getLatencyLogger() != null) {
                        ListViewSupportUtil.attachLogger(((SellerCollectionDetailPagePresenter) presenter).getTtiLogger(),
                                itemListView);
                    }

                    ((SellerCollectionDetailPagePresenter) presenter).onPageResumed();
                }
            }
        });

        // The next-page request uses loadPage(true), while the empty view's retry uses
        // loadPage(false). Whether paging is active is set later through setPagingEnabled.
        scrollListener = new SellerRecyclerViewScrollListener(layoutManager, new SellerRecyclerViewScrollEventListener() {
            @Override
            public void onLoadNextRequired() {
                ((SellerCollectionDetailPagePresenter) presenter).loadPage(true);
            }

            @Override
            public void onFirstVisiblePositionChanged(int position) {
            }
        });

        itemListView.addOnScrollListener(scrollListener);
    }

    private void setupTabMenu() {
        // The tab menu is initialized twice: first with a null type, then with CATEGORY2 after the
        // GNB setup.
        TabHelper.initTabMenu(tabMenu, null);

        NewGnbUtils.initNewGnb(getActivity());
        TabHelper.initTabMenu(tabMenu, TabType.CATEGORY2);
    }

    private void setupEmptyView() {
        emptyView.setOnListEmptyViewRequestListener(new SellerListEmptyView.OnListEmptyViewRequestListener() {
            @Override
            public void onRequest(View v) {
                ((SellerCollectionDetailPagePresenter) presenter).loadPage(false);
            }
        });

        // The empty view takes two string resources, a main message and a sub message.
        emptyView.setMessages(getString(R.string.seller_collection_product_list_empty_main), getString(R.string.seller_collection_product_list_empty_sub));
    }

    /**
     * A leading value of true selects the opaque style and false selects the transparent style.
     */
    private void applyTitleBarState(boolean leading) {
        if (leading) {
            applyOpaqueTitleBar();
        } else {
            applyTransparentTitleBar();
        }
    }

    /**
     * In the opaque style the title is fully visible and the background is white. The icon color
     * filters are set to transparent, which leaves the icons with their own colors.
     */
    private void applyOpaqueTitleBar() {
        if (titleBar.getTextMainTitle() != null) {
            titleBar.getTextMainTitle().setAlpha(1f);
        }
        titleBar.getLayoutBase().setBackgroundResource(com.telvilia.mobile.design.R.color.primary_white_01);
        if (titleBar.getButtonBack() != null) {
            titleBar.getButtonBack().setColorFilter(Color.TRANSPARENT);
        }
        if (titleBar.getButtonSearch() != null) {
            titleBar.getButtonSearch().setColorFilter(Color.TRANSPARENT);
        }
        if (titleBar.getButtonCart() != null) {
            titleBar.getButtonCart().setColorFilter(Color.TRANSPARENT);
        }
    }

    /**
     * In the transparent style the title alpha is 0 and the back, search and cart icons are tinted
     * white to stand out over the header.
     */
    private void applyTransparentTitleBar() {
        if (titleBar.getTextMainTitle() != null) {
            titleBar.getTextMainTitle().setAlpha(0f);
        }
        TravelToolbarUtil.applyTransparentBackground(titleBar.getLayoutBase());
        if (titleBar.getButtonBack() != null) {
            titleBar.getButtonBack().setColorFilter(Color.WHITE);
        }
        if (titleBar.getButtonSearch() != null) {
            titleBar.getButtonSearch().setColorFilter(Color.WHITE);
        }
        if (titleBar.getButtonCart() != null) {
            titleBar.getButtonCart().setColorFilter(Color.WHITE);
        }
    }

    /**
     * Installs a drag callback that always refuses drags, so the app bar cannot be dragged by
     * touch. Nothing changes if no behavior is attached.
     */
    private void disableAppBarDrag() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        if (behavior != null) {
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(AppBarLayout appBarLayout) {
                    return false;
                }
            });
        }
    }
}
