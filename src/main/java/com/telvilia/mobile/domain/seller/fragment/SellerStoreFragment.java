/*
 * Shows one seller's store as a paged product list fetched from a vendor products endpoint, with
 * an inline and floating filter bar, a right-hand filter drawer and an optional recommendation
 * widget at the top. The networkSteps object builds each page request from vendorId, the selected
 * filters or brand key, the cursor and the shipping-place toggle. Its onResponse fills the shared
 * items list; on a first page it clears items, then re-adds or fetches the recommendation and
 * re-applies or loads the filters. Its onComplete binds a new adapter for first pages and undims
 * the list. Header clicks, drawer changes and view-type changes reset the cursor and request again
 * or rebuild items, and page views, clicks and widget views are sent as builder-made log events.
 */
package com.telvilia.mobile.domain.seller.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterLoadingStatus;
import com.telvilia.mobile.common.domainmodel.search.FilterModel;
import com.telvilia.mobile.common.domainmodel.search.FilterQueryStringUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterValueType;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminVO;
import com.telvilia.mobile.common.dto.product.VendorVO;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.search.JsonOnlySearchFilter;
import com.telvilia.mobile.common.dto.search.OnlySearchFilterVO;
import com.telvilia.mobile.common.dto.widget.LayoutListVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.dto.widget.ViewToggleVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.network.step.INetworkRequestSteps;
import com.telvilia.mobile.common.network.step.RetryNetworkRequestSteps;
import com.telvilia.mobile.common.network.url.PlpUrlParamsBuilder;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderFactory;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.common.tti.TimeInterceptor;
import com.telvilia.mobile.common.tti.touchdriven.TouchDrivenTtiHelper;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEventListener;
import com.telvilia.mobile.commonui.architecture.fragment.list.ItemListFragment;
import com.telvilia.mobile.commonui.filter.listener.ViewTypeChangeClickListener;
import com.telvilia.mobile.commonui.filter.widget.DrawerFilterListener;
import com.telvilia.mobile.commonui.filter.widget.DrawerFilterView;
import com.telvilia.mobile.commonui.filter.widget.FloatingExposeFilterView;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabHelper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.floating.FloatingViewScrollController;
import com.telvilia.mobile.commonui.widget.list.action.OnItemDoubleClickListener;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.adapter.AdapterFactory;
import com.telvilia.mobile.commonui.widget.list.adapter.BaseItemAdapter;
import com.telvilia.mobile.commonui.widget.list.adapter.CoupangListAdapter;
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder;
import com.telvilia.mobile.domain.search.common.SearchResultModel;
import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.SellerStoreHandler;
import com.telvilia.mobile.domain.seller.activity.SellerStoreActivity;
import com.telvilia.mobile.domain.seller.activity.SellerStoreSearchResultActivity;
import com.telvilia.mobile.domain.seller.dto.SellerStoreDTO;
import com.telvilia.mobile.domain.seller.fragment.view.SellerStoreHeader;
import com.telvilia.mobile.domain.seller.log.LogHandler;
import com.telvilia.mobile.domain.seller.schema.ScpCheckboxClick;
import com.telvilia.mobile.domain.seller.schema.ScpItemClick;
import com.telvilia.mobile.domain.seller.schema.ScpPageView;
import com.telvilia.mobile.domain.seller.schema.ScpSellerWidgetView;
import com.telvilia.mobile.domain.seller.store.v2.schema.SspExternalLink;
import com.telvilia.mobile.domain.seller.url.ScpUrlParamsBuilder;
import com.telvilia.mobile.domain.travel.common.deeplink.CoupangDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.vfp.common.deeplink.VfpIntentHandler;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;
import com.telvilia.mobile.tti.Falcon;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Many members read here (items, cursor, page, listView, loader, queryParams, prefetchPosition,
 * layoutList) are not declared in this class and come from ItemListFragment, so their lifetime and
 * reset rules are shared with that base class.
 */
public class SellerStoreFragment extends ItemListFragment<ListItemEntity> implements MultiFragmentEventListener {
    /**
     * Footer form of the empty view, created lazily by showLoadFooter; onResponse removes it from
     * the list footers once a first page reports a total count above zero.
     */
    private EmptyView emptyView;
    /**
     * Default for sourceType whenever the intent has no KEY_SOURCE_TYPE extra.
     */
    public static final String COME_FROM_CART = "COME_FROM_CART";
    /**
     * Prefix for the brand filter sent when no filter is selected; brand key "b1" becomes the
     * filter value "BRAND_KEY:b1".
     */
    public static final String FILTER_TYPE_BRAND_KEY = "BRAND_KEY";

    private VendorVO vendorVO;
    /**
     * Filled from the intent in readIntentExtras before the first request; it is formatted
     * straight into the page path, the search URI and the filter URL.
     */
    private String vendorId = "";
    private String vendorItemId = "";
    private String outboundShippingPlaceId = "";
    /**
     * Compared case-insensitively with "link" in onActivityCreated to decide whether an
     * external-link event is logged.
     */
    private String sourceType = COME_FROM_CART;
    private SellerStoreHeader sellerStoreHeader;

    /**
     * Holds the latest DealListVO so getViewToggles can read its view toggles; it is null until
     * the first successful response.
     */
    private final SearchResultModel searchResultModel = new SearchResultModel();
    /**
     * Holds filter groups and a loaded flag; while the flag is false every first page calls
     * loadFilter again.
     */
    private final FilterModel filterModel = new FilterModel();
    /**
     * The single filter-bar entity that applyExposeFilter inserts into items and that the floating
     * filter view is bound to.
     */
    SellerStoreExposeFilterEntity exposeFilterEntity = new SellerStoreExposeFilterEntity();

    private DrawerLayout drawerLayout2;
    private DrawerFilterView drawerFilterView2;
    private FloatingExposeFilterView floatingExposeFilterView;
    private FloatingViewScrollController floatingScrollController;
    private BaseItemAdapter itemAdapter;
    /**
     * Kept so a repeated loadFilter call or onDestroy can cancel a filter request still in flight.
     */
    private IRequest filterRequest;
    /**
     * Kept so a repeated loadRecommendation call or onDestroy can cancel a recommendation request
     * still in flight.
     */
    private IRequest recommendRequest;
    /**
     * First entity of the recommendation response; once set, each later first page re-inserts it
     * at index 0 instead of fetching again.
     */
    private ListItemEntity recommendItem;
    private String recommendationUrl = "";
    /**
     * Used as the request filter only while no filter is selected, and cleared after the filter
     * callback applies it to the filter groups.
     */
    private String brandKey;
    private String webPcid;

    private TtiLogger ttiLogger;
    /**
     * Null means no view type has been chosen yet; getListViewType maps null to LIST_DEFAULT, and
     * a response may set it from the server's view toggles.
     */
    protected SubViewType subViewType = null;

    /**
     * When false, requests send an empty outboundShippingPlaceId; the store checkbox flips it, and
     * the initial response can set it from its extras.
     */
    private boolean useOutboundShipping = true;
    /**
     * True from a checkbox toggle until that request completes or fails; the search button uses it
     * to undo a toggle whose load has not finished.
     */
    private boolean isPlaceSwitching = false;
    /**
     * Sent as scpLanding; it is true for the first request and is set to false when the
     * initial-load response arrives.
     */
    private boolean isLanding = true;

    private final ModuleLazy<DeviceUser> deviceUserLazy = new ModuleLazy<>(CommonModule.DEVICE_USER);
    private final ModuleLazy<UrlParamsBuilderFactory> urlParamsBuilderFactoryLazy = new ModuleLazy<>(CommonModule.URL_PARAMS_BUILDER_FACTORY);
    private final ModuleLazy<ReferrerStore> referrerStoreLazy = new ModuleLazy<>(CommonModule.REFERRER_STORE);

    /**
     * One shared instance serves first loads, appends, filter changes and place switches; each
     * request rebuilds its URL from the current fields, so changing a field before requestData
     * changes the next request.
     */
    private final INetworkRequestSteps networkSteps = new RetryNetworkRequestSteps() {
        @Override
        public HttpRequestVO createRequestVO() {
            String url = String.format("/v3/products/vendors/%s", vendorId);
            // Selected filter groups are turned into a query string; a non-empty result wins over
            // the brand key and the sort.
            String filter = FilterQueryStringUtil.toQueryString(FilterUtil.getSelectedFilterGroups(getFilterGroupList(), true));

            PlpUrlParamsBuilder builder = urlParamsBuilderFactoryLazy.get()
                    .create(PlpUrlParamsBuilder.class).setUrl(url).setNextPageKey(cursor);
            // Precedence: selected filters, then brand key, then sort. With no selected filters
            // and brandKey "b1" the filter becomes "BRAND_KEY:b1" and no sort is set; the sort is
            // set only when both are empty.
            if (StringUtil.isNotEmpty(filter)) {
                builder.setFilter(filter);
            } else if (StringUtil.isNotEmpty(brandKey)) {
                builder.setFilter(FILTER_TYPE_BRAND_KEY + ':' + brandKey);
            } else {
                builder.setSort(query, sortKey);
            }

            String path = builder.setProvider(PlpUrlParamsBuilder.Provider.VENDOR).build();

            List<NameValuePair> parameters = new ArrayList<>();
            parameters.add(new BasicNameValuePair("sid", deviceUserLazy.get().getSid()));
            // With the toggle off the parameter is still sent, but empty, so the server does not
            // filter by shipping place.
            parameters.add(new BasicNameValuePair("outboundShippingPlaceId", useOutboundShipping ? outboundShippingPlaceId : ""));
            parameters.add(new BasicNameValuePair("scpLanding", String.valueOf(isLanding)));

            HttpRequestVO requestVO = NetworkUtil.createRequestVO(
                    path, JsonDealList.class, false, false, parameters
            );
            requestVO.setNetworkChecker(networkChecker);

            // Hands the request to the base class before it is returned.
            prepareRequest(requestVO);
            return requestVO;
        }

        @Override
        public RequestFactory createRequestFactory() {
            RequestFactory.Builder builder = new RequestFactory.Builder().setUserInfo(deviceUserLazy.get().getUserInfo());

            // Tags the timing data with page, type and the vendor item id before the timing
            // interceptor is added, so the interceptor has these extras when it records.
            if (ttiLogger != null) {
                ttiLogger.putExtra("page", "scp");
                ttiLogger.putExtra("type", "items");
                ttiLogger.putExtra("key", "vendorItemId");
                ttiLogger.putExtra("value", vendorItemId);
            }
            // The interceptor name matches the API name that onCreate binds to the touch-driven
            // helper.
            builder.addInterceptor(TimeInterceptor.create(ttiLogger, "scpListPageTask"));
            return builder.build();
        }

        @Override
        public void onResponse(Object responseVO, HttpRequestVO originRequestVO) {
            // Responses of any other type are ignored, leaving items and the cursor unchanged.
            if (responseVO instanceof DealListVO) {
                DealListVO dealListVO = (DealListVO) responseVO;
                // Stored first because getViewToggles, used just below, reads the view toggles
                // from this model.
                searchResultModel.setResult(dealListVO);
                SellerStoreDTO sellerStoreDTO = new SellerStoreHandler(originRequestVO).convert(dealListVO);
                // Server view toggles are applied only while no view type has been chosen, so a
                // type picked by the user survives later pages.
                if (subViewType == null) {
                    applyViewToggles(getViewToggles());
                }

                // Updated on every page; an empty next-page key stops onScroll from requesting
                // more.
                cursor = sellerStoreDTO.getNextPageKey();
                // On the initial load only: vendor, sort list, selected filters and the shipping
                // flag come from this response, and sortKey is taken from the first sort pair, so
                // the sort list must hold at least one entry.
                if (originRequestVO.isInitialLoad()) {
                    isLanding = false;
                    vendorVO = sellerStoreDTO.getVendorVO();
                    queryParams = sellerStoreDTO.getSortListAsPair();
                    selectedFilterGroups = sellerStoreDTO.getFilterList();
                    if (dealListVO.getExtras() != null) {
                        // The flag is inverted: extras saying the list is not filtered by shipping
                        // consolidation turn useOutboundShipping off.
                        useOutboundShipping = !dealListVO.getExtras().isNonFilterByShippingConsolidation();
                    }
                    sortKey = ((NameValuePair) queryParams.get(0)).getName();
                }
                // On a first page, page is set to the total item count rather than a page number;
                // hasItems and the filter bar both read it as that count.
                if (originRequestVO.isFirstPage()) {
                    items.clear();
                    page = sellerStoreDTO.getItemTotalCount();

                    // The recommendation is fetched only while none has arrived; after a failure
                    // recommendItem stays null, so the next first page tries again.
                    if (recommendItem == null) {
                        loadRecommendation();
                    } else {
                        items.add(0, recommendItem);
                    }

                    // Items were just cleared, so the filter bar must be re-inserted, either
                    // directly or once the filter request succeeds.
                    if (!filterModel.isLoaded()) {
                        loadFilter();
                    } else {
                        applyExposeFilter();
                    }

                    if(page > 0) {
                        listView.removeFooterView(emptyView);
                    }
                }
                // Stored before converting because resolveViewType reads layoutList to pick a
                // server-driven layout.
                layoutList = dealListVO.getLayoutList();
                // New entities are appended after any recommendation and filter bar already
                // inserted; an empty page calls resumeSliding instead.
                if (CollectionUtil.isNotEmpty(sellerStoreDTO.getItemList())) {
                    List<ListItemEntity> newListEntities = ListItemEntityUtil.convert(sellerStoreDTO.getItemList(),
                            resolveViewType(getListViewType()),
                            null, null, buildLayoutInfoMap(), getListViewType());
                    if (CollectionUtil.isNotEmpty(newListEntities)) {
                        items.addAll(newListEntities);
                    }
                } else {
                    resumeSliding();
                }
            }
        }

        @Override
        public void onComplete(HttpRequestVO requestVO) {
            // Each first page gets a fresh adapter over the same items list, then the header title
            // and the inner-item click listener are set up for it.
            if (requestVO.isFirstPage()) {
                updateHeaderTitle();

                itemAdapter = AdapterFactory.createAdapter(getActivity(), items);
                listView.setAdapter(itemAdapter);
                attachSlidingController();
            }

            if (itemAdapter != null) {
                itemAdapter.notifyDataSetChanged();
            }

            // Undoes the dimming set by a checkbox toggle or filter change once the result has
            // been applied.
            setContentDimmed(false);

            if (drawerFilterView2 != null) {
                drawerFilterView2.refresh();
                drawerFilterView2.setLoadingStatus(FilterLoadingStatus.DONE);
            }

            // Only the initial load sends a page view, so paging, filter changes and place
            // switches do not log again.
            if (requestVO.isInitialLoad()) {
                logPageView();
            }

            isPlaceSwitching = false;
        }

        @Override
        public void onError(Context context, String message, String path) {
            // With no context nothing is reset, so isPlaceSwitching keeps its value.
            if (context == null) {
                return;
            }

            isPlaceSwitching = false;
            // A failed request empties the list and shows the empty view, even when earlier pages
            // had loaded.
            items.clear();
            if (itemAdapter != null) {
                itemAdapter.notifyDataSetChanged();
            }
            showEmptyView();
        }
    };

    @Override
    public void requestData(boolean isAppend, INetworkRequestSteps requestSteps) {
        // Skips the request when the network is unavailable; this also covers the scroll-triggered
        // appends in onScroll.
        if (!networkChecker.isAvailable()) {
            return;
        }
        super.requestData(isAppend, requestSteps);
    }

    /**
     * Sets an inner-item click listener only when the adapter is the list adapter subtype; other
     * adapters get none, and null inner items are dropped.
     */
    protected void attachSlidingController() {
        if (itemAdapter instanceof CoupangListAdapter) {
            ((CoupangListAdapter) itemAdapter).setInnerItemClickListener(
                    new ViewInnerItemListener.ClickListener() {
                        @Override
                        public void onInnerItemClick(Object innerItem, View view) {
                            if (innerItem == null) {
                                return;
                            }
                            handleInnerItemClick(innerItem, view);
                        }
                    }
            );
        }
    }

    /**
     * Shared by inner-item clicks and plain row clicks. Product entities open through
     * VfpIntentHandler when a collection type is set, otherwise through the detail intent builder.
     * Vitamin entities open through SdpRemoteIntentBuilder with the clicked view shared, and only
     * they send an item-click log. Other types are ignored.
     */
    private void handleInnerItemClick(final Object innerItem, final View view) {
        if (!(innerItem instanceof ListItemEntity)) {
            return;
        }

        ListItemEntity entity = (ListItemEntity) innerItem;
        if (entity instanceof ProductEntity) {
            ProductEntity productEntity = (ProductEntity) entity;
            // The resource is read without a null check, so product entities are expected to carry
            // one.
            if(productEntity.getResource().getPdpCollectionType() != null) {
                VfpIntentHandler.start(getActivity(), productEntity.getResource().getPdpCollectionType(),
                        productEntity.getProduct().getId(), "");
            } else {
                CoupangDetailRemoteIntentBuilder.create().productId(productEntity.getProduct().getId()).start(getActivity());
            }
        } else if (entity instanceof ProductVitaminEntity) {
            ProductVitaminEntity vitaminEntity = (ProductVitaminEntity) entity;
            ProductVitaminVO product = vitaminEntity.getProduct();
            SdpRemoteIntentBuilder.create(vitaminEntity).sharedView(view).sourcePage("scp").start(getActivity());
            if (product != null) {
                // These fields hold the clicked product's ids only for the logItemClick call that
                // follows.
                productId = product.getId();
                vendorItemIdOfProduct = product.getVendorItemId();
                itemId = product.getItemId();

                logItemClick();
            }
        }
    }

    private void updateHeaderTitle() {
        if (sellerStoreHeader != null) {
            // Shows an empty title until a response has set vendorVO.
            sellerStoreHeader.setTitle((vendorVO == null) ? "" : vendorVO.getName());
        }
    }

    public static SellerStoreFragment newInstance() {
        return new SellerStoreFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The logger is started here and stopped in onStop; the touch-driven helper is bound to
        // the same API name that createRequestFactory gives the timing interceptor.
        ttiLogger = Falcon.getLogger("scp");
        ttiLogger.start();
        ttiLogger.setLevel(3);
        if(ttiLogger != null) {
            String targetApi = "scpListPageTask";
            TouchDrivenTtiHelper.newInstance(ttiLogger).setTargetApis(targetApi).bind(this);
        }
    }

    /**
     * Missing extras become empty strings, except sourceType, which falls back to COME_FROM_CART;
     * a null intent leaves all fields at their defaults.
     */
    private void readIntentExtras(final Intent intent) {
        if (intent != null) {
            vendorId = StringUtil.nullToEmpty(intent.getStringExtra("KEY_VENDOR_ID"));
            vendorItemId = StringUtil.nullToEmpty(intent.getStringExtra("KEY_VENDOR_ITEM_ID"));
            outboundShippingPlaceId = StringUtil.nullToEmpty(intent.getStringExtra("KEY_OUTBOUND_SHIPPING_PLACE_ID"));
            sourceType = StringUtil.nullToDefault(intent.getStringExtra("KEY_SOURCE_TYPE"), COME_FROM_CART);
            recommendationUrl = StringUtil.nullToEmpty(intent.getStringExtra("recommendation.url"));
            brandKey = StringUtil.nullToEmpty(intent.getStringExtra("brand.key"));
            webPcid = StringUtil.nullToEmpty(intent.getStringExtra("webPcid"));
        }
    }

    @Override
    protected void bindViews(LayoutInflater inflater, View fragmentLayout) {
        // The base class binds its views first, so listView exists before it is configured here;
        // the drawer is set up last.
        super.bindViews(inflater, fragmentLayout);
        setupListView();
        initScrolling();
        setupDrawer();
    }

    @Override
    protected int getHeaderHeight() {
        return sellerStoreHeader == null ? 0 : sellerStoreHeader.getTitleBarHeight();
    }

    /**
     * Places the list below the header view and installs the click and scroll listeners that drive
     * row clicks and paging.
     */
    private void setupListView() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, com.telvilia.mobile.commonui.R.id.layout_header_view);
        listView.setLayoutParams(params);

        // Rows route through the same handler as inner items; the double-click callback does
        // nothing.
        listView.setOnItemClickListener(new OnItemDoubleClickListener() {
            @Override
            public void onSingleClick(AdapterView<?> adapterView, View view, int i, long l) {
                final Object innerItem  = adapterView.getItemAtPosition(i);
                if (innerItem == null) {
                    return;
                }

                handleInnerItemClick(innerItem, view);
            }

            @Override
            public void onDoubleClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });

        // Forwards every scroll event to the base scroll listener and to the floating filter
        // controller once it exists, besides triggering prefetch.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int i) {
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(view, i);
                }

                if (floatingScrollController != null) {
                    floatingScrollController.onScrollStateChanged(view, i);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // Prefetches the next page when a cursor exists and the last visible position
                // passes prefetchPosition: with prefetchPosition 30, first visible 25 and 6
                // visible rows give 31 > 30, so an append request is made.
                if (StringUtil.isNotEmpty(cursor)
                        && (firstVisibleItem + visibleItemCount) > prefetchPosition
                        && networkChecker.isAvailable()) {
                    requestData(true, createRequestSteps());
                }

                if (scrollListener != null) {
                    scrollListener.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
                }

                if (floatingScrollController != null) {
                    floatingScrollController.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Intent extras must be read before requestData, because createRequestVO formats vendorId
        // and the shipping place into the request.
        super.onActivityCreated(savedInstanceState);

        if (ttiLogger != null) {
            ttiLogger.checkpoint();
        }

        readIntentExtras(getActivity().getIntent());
        requestData(networkSteps);
        // The external-link event is sent only on a fresh start, not when the fragment is restored
        // from saved state.
        if (savedInstanceState == null) {
            if (StringUtil.isNotEmpty(sourceType) && "link".equals(sourceType.toLowerCase())) {
                // external source
                LogHandler.send(SspExternalLink.builder()
                        .vendorId(vendorId)
                        .outboundShippingPlaceId(outboundShippingPlaceId)
                        .webPcid(StringUtil.nullToEmpty(webPcid))
                        .build()
                );
            }
        }
    }

    @Override
    public void onStop() {
        if (ttiLogger != null) {
            ttiLogger.stop();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (filterRequest != null && !filterRequest.isCompleted()) {
            filterRequest.cancel();
        }

        if (recommendRequest != null && !recommendRequest.isCompleted()) {
            recommendRequest.cancel();
        }

        super.onDestroy();
    }

    /**
     * Returns true when it closed an open right-side drawer and false otherwise, so the caller can
     * handle the event itself.
     */
    public boolean closeDrawerIfOpen() {
        if (drawerLayout2 != null && drawerLayout2.isDrawerOpen(Gravity.RIGHT)) {
            closeDrawer();
            return true;
        }
        return false;
    }

    @Override
    protected void onHeaderAdded(ListView listView, ViewGroup layoutHeader) {
        if (getActivity() == null) {
            return;
        }
        addSpacerHeader(listView);
        addTitleBar(layoutHeader);

        try {
            EmptyView emptyView = (EmptyView) listView.getEmptyView();
            if (emptyView != null) {
                emptyView.findViewById(com.telvilia.mobile.commonui.R.id.empty_layout).setBackgroundColor(0);
                emptyView.findViewById(com.telvilia.mobile.commonui.R.id.nolist_loading_img).setBackgroundColor(0);
                emptyView.findViewById(com.telvilia.mobile.commonui.R.id.nolist_data_request_failed).setBackgroundColor(
                        WidgetUtil.getColor(getResources(), com.telvilia.mobile.commonui.R.color.light_gray_eeeeee));
            }
        }catch (Exception e) {
            // ignored
        }
    }

    private void addTitleBar(ViewGroup layoutHeader) {
        // The header is created here, so sellerStoreHeader, and the title and height that depend
        // on it, stay unset until the list header has been added.
        sellerStoreHeader = new SellerStoreHeader(getActivity());
        sellerStoreHeader.setHeaderClickListener(headerClickListener);
        layoutHeader.addView(sellerStoreHeader);
        // Keeps the header drawn above the list it overlaps.
        layoutHeader.bringToFront();
    }

    /**
     * Adds a list header that holds one zero-height view, in a vertical layout that wraps its
     * content.
     */
    private void addSpacerHeader(ListView listView) {
        ViewGroup.LayoutParams params = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        LinearLayout spacerHeader = new LinearLayout(getActivity());
        spacerHeader.setLayoutParams(params);
        spacerHeader.setOrientation(LinearLayout.VERTICAL);

        View spacerView = new View(getActivity());
        ViewGroup.LayoutParams spacerParam = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                0);
        spacerView.setLayoutParams(spacerParam);
        spacerHeader.addView(spacerView);
        listView.addHeaderView(spacerHeader);
    }

    @Override
    protected void onFooterAdded(ListView listView, ViewGroup layoutFooter) {
        final TabMenu tabMenu = new TabMenu(getContext());
        tabMenu.setId(com.telvilia.mobile.commonui.R.id.tab_menu);
        tabMenu.setParentScreen(getResources().getString(com.telvilia.mobile.common.R.string.scp));
        TabHelper.setup(tabMenu, null);
        layoutFooter.addView(tabMenu);
        layoutFooter.bringToFront();
    }

    /**
     * Returns the one shared steps object, so appends and reloads build their requests from the
     * same fields.
     */
    @Override
    protected INetworkRequestSteps createRequestSteps() {
        return networkSteps;
    }

    @Override
    public void onMultiFragmentEvent(MultiFragmentEvent event, Object param) {
        switch (event) {
            case BACK_PRESSED:
                break;
            default:
                break;
        }
    }

    /**
     * Selects the group at filterIndex only when groups exist, then opens the right drawer;
     * callers pass -1 when no group matches. Nothing happens unless setupDrawer has run.
     */
    private void openDrawer(final int filterIndex) {
        if (drawerLayout2 != null && drawerFilterView2 != null) {
            if (CollectionUtil.isNotEmpty(getFilterGroupList())) {
                drawerFilterView2.selectFilterGroup(filterIndex, true);
            }
            drawerLayout2.openDrawer(Gravity.RIGHT);
        }
    }

    private void closeDrawer() {
        if (drawerLayout2 != null) {
            drawerLayout2.closeDrawer(Gravity.RIGHT);
        }
    }

    /**
     * Runs only when the host is SellerStoreActivity; otherwise the drawer fields stay null and
     * the drawer helpers do nothing. The drawer is locked closed, so it opens only from code.
     */
    private void setupDrawer() {
        if (getActivity() == null || !(getActivity() instanceof SellerStoreActivity)) {
            return;
        }
        drawerLayout2 = (DrawerLayout) getActivity().findViewById(com.telvilia.mobile.commonui.R.id.drawer_layout);
        drawerLayout2.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout2.setScrimColor(getResources().getColor(com.telvilia.mobile.commonui.R.color.drawer_dimmer_background));
        drawerLayout2.setDrawerShadow(com.telvilia.mobile.commonui.R.drawable.drawer_shadow, Gravity.END);
        drawerLayout2.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            // On close, the group selection is cleared and the filter bar is rebound so it
            // reflects choices made in the drawer.
            @Override
            public void onDrawerClosed(View drawerView) {
                if (drawerFilterView2 != null) {
                    drawerFilterView2.selectFilterGroup(-1, true);
                }
                refreshExposeFilter();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        View drawerView = drawerLayout2.findViewById(com.telvilia.mobile.commonui.R.id.layout_drawer);
        DrawerLayout.LayoutParams drawerLayoutParams = (DrawerLayout.LayoutParams) drawerView.getLayoutParams();
        // The drawer container wraps its content, and the inflated filter view is then given a
        // fixed width of 250dp.
        drawerLayoutParams.width = DrawerLayout.LayoutParams.WRAP_CONTENT;
        drawerView.setLayoutParams(drawerLayoutParams);
        final ViewStub stub = (ViewStub) getActivity().findViewById(com.telvilia.mobile.commonui.R.id.view_stub);
        stub.setLayoutResource(R.layout.scp_drawer_filter_view);
        drawerFilterView2 = (DrawerFilterView) stub.inflate();
        FrameLayout.LayoutParams filterViewLayoutParams = (FrameLayout.LayoutParams) drawerFilterView2.getLayoutParams();
        filterViewLayoutParams.width = WidgetUtil.dpToPx(250);
        drawerFilterView2.setLayoutParams(filterViewLayoutParams);
        drawerFilterView2.setFilterItemClickListener(filterEventListener);
    }

    /**
     * Shared by the title bar and the filter-bar entity; it dispatches on the clicked view id to
     * search, place switch or drawer opening.
     */
    private final View.OnClickListener headerClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v == null) {
                return;
            }

            int viewId = v.getId();
            if (viewId == R.id.go_to_search) {
                // a place switch still loading is undone before leaving for search
                if (loader != null && !loader.isCompleted() && isPlaceSwitching) {
                    isPlaceSwitching = false;
                    // Flipping the flag back restores the shipping choice that was in effect
                    // before the unfinished toggle.
                    useOutboundShipping = !useOutboundShipping;
                    setContentDimmed(false);
                }

                // The clicked view is shared with the search screen under the transition name
                // "title:edit:view".
                ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) getContext(),
                        new Pair<View, String>(v, "title:edit:view"));
                // The search request carries the vendor and, only when the toggle is on, the
                // shipping place id.
                String uri = String.format("/v3/products/vendors/%s?outboundShippingPlaceId=%s", vendorId, useOutboundShipping ? outboundShippingPlaceId : "");
                SectionVO section = new SectionVO();
                section.setSellerStore(vendorVO != null ? vendorVO.getName() : "");
                section.setRequestUri(uri);
                if(StringUtil.isNotEmpty(section.getRequestUri())) {
                    SellerStoreSearchResultActivity.intentBuilder().section(section).options(activityOptions.toBundle()).start(getContext());
                }
            } else if (viewId == R.id.checked_place || viewId == com.telvilia.mobile.commonui.R.id.seller_store_check_box) {
                // Cancels any page load in flight so its response cannot mix with the reloaded
                // list.
                if (loader != null && !loader.isCompleted()) {
                    cancelLoader();
                }
                isPlaceSwitching = true;
                useOutboundShipping =  !useOutboundShipping; // Reverse shipping option
                // Resetting the cursor before requestData makes the next request load the first
                // page under the flipped shipping choice.
                cursor = null; // Reset cursor
                resumeSliding();
                requestData(networkSteps);
                setContentDimmed(true);
                logCheckboxClick();
            }
            else if (viewId == com.telvilia.mobile.commonui.R.id.top_filter_bar
                    || viewId == com.telvilia.mobile.commonui.R.id.filter_layout
                    || viewId == com.telvilia.mobile.commonui.R.id.sort_button_layout) {

                // With no filter groups the drawer opens with no group selected.
                final List<FilterGroupVO> filterGroupList = getFilterGroupList();
                if (filterGroupList == null || filterGroupList.isEmpty()) {
                    drawerFilterListener.onOpenDrawer(-1);
                    return;
                }
                FilterGroupVO clickedFilterGroup = null;
                if (v.getTag() instanceof FilterGroupVO) {
                    clickedFilterGroup = (FilterGroupVO) v.getTag();
                }

                int openIndex = -1;
                final FilterGroupVO parsedFilterVO = clickedFilterGroup;
                if (parsedFilterVO != null) {
                    for (int i = 0; i < filterGroupList.size(); ++i) {
                        FilterGroupVO filterGroup = filterGroupList.get(i);
                        // The first group whose value type and name both match the clicked tag
                        // gives the index; with no tag or no match, -1 is used.
                        if (filterGroup.getValueType().equals(parsedFilterVO.getValueType())
                                && filterGroup.getName().equals(parsedFilterVO.getName())) {
                            openIndex = i;
                            break;
                        }
                    }
                }

                drawerFilterListener.onOpenDrawer(openIndex);
            }
        }
    };

    private final DrawerFilterListener drawerFilterListener = new DrawerFilterListener() {
        @Override
        public void onOpenDrawer(int filterIndex) {
            openDrawer(filterIndex);
        }
    };

    /**
     * Drawer callbacks: a reload request fetches filters again, and any change resets the cursor
     * and reloads from the first page, dimmed, so createRequestVO reads the new selection.
     */
    private final DrawerFilterView.FilterEventListener filterEventListener = new DrawerFilterView.FilterEventListener() {

        @Override
        public void onReloadFilter() {
            loadFilter();
        }

        @Override
        public void onFilterChanged(FilterGroupVO filterGroup, FilterVO filter) {
            cursor = null; // Reset cursor
            resumeSliding();
            requestData(networkSteps);
            setContentDimmed(true);
        }
    };

    public void loadFilter() {
        // The filter URL carries the vendor and shipping place ids but not the shipping toggle.
        final String filterUrl = buildFilterUrl();

        final HttpRequestVO httpRequestVO = NetworkUtil.createRequestVO(
                filterUrl, JsonOnlySearchFilter.class, false, false, null
        );

        RequestFactory.Builder builder = new RequestFactory.Builder();

        // A previous filter request is cancelled before the new one replaces it, so only the
        // latest response updates the filter model.
        if (filterRequest != null) {
            filterRequest.cancel();
        }
        filterRequest = builder.build().createRequest(httpRequestVO, new FilterAfterLoadCallback());

        if (filterRequest != null) {
            filterRequest.execute();
        }
    }

    public void loadRecommendation() {
        // Does nothing when no recommendation URL came with the intent.
        if (StringUtil.isNotEmpty(recommendationUrl)) {
            final HttpRequestVO requestVO = NetworkUtil.createRequestVO(
                    recommendationUrl,
                    JsonDealList.class,
                    false,
                    false,
                    null
            );
            RequestFactory.Builder builder = new RequestFactory.Builder();

            if (recommendRequest != null) {
                recommendRequest.cancel();
            }
            recommendRequest = builder.build().createRequest(requestVO, new RecommendListCallback());
            if (recommendRequest != null) {
                recommendRequest.execute();
            }
        }
    }

    /**
     * Takes the first entity of the recommendation list as a widget at index 0 of items, logs its
     * view, and logs clicks on its parts.
     */
    private class RecommendListCallback extends HttpResponseCallback<JsonDealList> {

        @Override
        public void onSuccess(JsonDealList jsonDealList) {
            // Ignores a null result, a response code other than the one checked, and results that
            // arrive after the fragment has left its activity.
            if (jsonDealList == null ||
                    !"RET0000".equals(jsonDealList.getrCode()) || getActivity() == null) {
                return;
            }

            DealListVO dealListVO = (DealListVO) jsonDealList.getRdata();
            if (CollectionUtil.isNotEmpty(dealListVO.getEntityList())) {
                recommendItem = (ListItemEntity) dealListVO.getEntityList().get(0);
                if (recommendItem != null) {
                    items.add(0, recommendItem);
                    if (itemAdapter != null) {
                        itemAdapter.notifyDataSetChanged();
                    }
                    logWidgetView();

                    // Only events that carry DisplayItemData are logged as component clicks; the
                    // position-based callback does nothing.
                    recommendItem.setItemEventListener(new ListItemEntity.ItemEventListener() {
                        @Override
                        public void onEvent(ListItemEntity.ItemEvent event, View view, Object eventData) {
                            if (eventData instanceof DisplayItemData) {
                                logComponentClick((DisplayItemData) eventData);
                            }
                        }

                        @Override
                        public void onEvent(ListItemEntity.ItemEvent event, View view, int position) {
                        }
                    });
                }
            }
        }

        @Override
        public void onFailure(HttpNetworkError e) {
            if (recommendItem != null) {
                items.remove(recommendItem);
                if (itemAdapter != null) {
                    itemAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    private class FilterAfterLoadCallback extends HttpResponseCallback<JsonOnlySearchFilter> {

        @Override
        public void onSuccess(final JsonOnlySearchFilter jsonFilter) {
            // A result that arrives after the fragment is detached counts as a failure, so the
            // next first page requests filters again.
            if (!isAdded()) {
                markFilterFailed();
                return;
            }

            if (jsonFilter != null && "RET0000".equals(jsonFilter.getrCode())) {
                OnlySearchFilterVO filterVO = (OnlySearchFilterVO) jsonFilter.getRdata();
                // With no extra filters and a header present it returns before the filter model is
                // updated, so the loaded flag keeps its value.
                if (CollectionUtil.isEmpty(filterVO.getExtraFilters()) && sellerStoreHeader != null) {
                    return;
                }

                filterModel.setFilterData(filterVO);

                //Replace 'brandName' if deep-link has brand-key
                if (StringUtil.isNotEmpty(brandKey)) {
                    // The brand key is applied to the filter groups once and then cleared, so it
                    // is no longer sent as the BRAND_KEY fallback filter.
                    FilterUtil.applyBrandKey(filterVO.getExtraFilters(), brandKey);
                    brandKey = "";
                }

                applyExposeFilter();

                if (drawerFilterView2 != null) {
                    drawerFilterView2.setFilterGroupList(filterVO.getExtraFilters());
                    drawerFilterView2.refresh();
                    drawerFilterView2.setLoadingStatus(FilterLoadingStatus.DONE);
                    // The loaded flag is set only when the drawer exists; without it the flag
                    // stays as it was, and each first page loads filters again.
                    filterModel.setLoaded(true);
                }
            } else {
                markFilterFailed();
            }
        }

        @Override
        public void onFailure(HttpNetworkError e) {
            markFilterFailed();
        }
    }

    private void markFilterFailed() {
        filterModel.setLoaded(false);
    }

    /**
     * Wires the click listeners, copies the current list state (total count in page, view type,
     * toggles, shipping checkbox) into the filter-bar entity, and inserts it into items. The
     * floating copy and its scroll controller are created on the first call and reused afterwards.
     */
    private void applyExposeFilter() {
        exposeFilterEntity.setOnFilterButtonClickListener(headerClickListener);
        exposeFilterEntity.setRocketFilterOnClickListener(headerClickListener);
        exposeFilterEntity.setOnViewTypeClickListener(viewTypeListener);
        exposeFilterEntity.setOnSubCategoryClickListener(headerClickListener);
        exposeFilterEntity.setExtraFilterList(getFilterGroupList());
        exposeFilterEntity.setItemList(items);
        exposeFilterEntity.setItemTotalCount(page);
        exposeFilterEntity.setListViewType(getListViewType());
        exposeFilterEntity.setViewToggle(getViewToggles());
        exposeFilterEntity.setSellerStoreCheckbox(true);
        exposeFilterEntity.setSellerStoreCheckboxChecked(useOutboundShipping);
        // The insert position is computed from the items already present, such as a recommendation
        // at index 0.
        int filterPos = ListItemEntityUtil.getExposeFilterPosition(items, items.size());
        items.add(filterPos, exposeFilterEntity);
        if (floatingExposeFilterView == null) {
            floatingExposeFilterView = new FloatingExposeFilterView(getActivity());
            floatingExposeFilterView.init();
            listContainer.addView(floatingExposeFilterView);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.BELOW, com.telvilia.mobile.commonui.R.id.layout_header_view);
            floatingExposeFilterView.setLayoutParams(params);
        }
        if (floatingScrollController == null) {
            floatingScrollController = new FloatingViewScrollController(getActivity(), floatingExposeFilterView, items);
            floatingScrollController.attach(listContainer, listView);
            // The floating view height is measured once, when the controller is created, and is
            // not updated by later calls.
            floatingScrollController.setFloatingViewHeight(measureExposeFilterHeight());
        }
        refreshExposeFilter();
    }

    /**
     * Rebinds the floating filter view to the shared entity and tells the adapter that the inline
     * copy may have changed.
     */
    private void refreshExposeFilter() {
        if (floatingExposeFilterView != null) {
            floatingExposeFilterView.bind(exposeFilterEntity, null);
        }
        if (itemAdapter != null) {
            itemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Measures with an unspecified width and a large at-most height so the view reports its
     * natural height; returns 0 when no floating view exists yet.
     */
    private int measureExposeFilterHeight() {
        int height = 0;
        if (floatingExposeFilterView != null) {
            floatingExposeFilterView.measure(View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
            height = floatingExposeFilterView.getMeasuredHeight();
        }
        return height;
    }

    private List<FilterGroupVO> getFilterGroupList() {
        return filterModel.getFilterGroupList();
    }

    /**
     * Returns null until a response has been stored in searchResultModel.
     */
    public List<ViewToggleVO> getViewToggles() {
        List<ViewToggleVO> viewToggleVOList = null;
        if (searchResultModel.getResult() != null) {
            viewToggleVOList = searchResultModel.getResult().getViewToggle();
        }
        return viewToggleVOList;
    }

    @Override
    public boolean hasItems() {
        return page > 0;
    }

    @Override
    protected void showEmptyView() {
        if (getItemCount() > 0) {
            showLoadFooter();
        } else {
            super.showEmptyView();
        }
    }

    /**
     * Creates the footer on first use, removes it before adding it again so at most one copy is
     * attached, then scrolls to the last row and picks the footer's status.
     */
    private void showLoadFooter() {
        if (emptyView == null) {
            emptyView = createEmptyView();
        }

        if (listView.getFooterViewsCount() > 0) {
            listView.removeFooterView(emptyView);
        }
        listView.addFooterView(emptyView);
        // Select the last row so it will scroll into view...
        listView.post(new Runnable() {
            @Override
            public void run() {
                // Posted so the selection runs after the list has taken the new footer into
                // account.
                listView.setSelection(listView.getAdapter().getCount() - 1);
            }
        });

        if (emptyView != null) {
            // A non-empty keyword shows the filtered-empty state with the sort-type filters;
            // otherwise the plain no-data state is shown.
            if (StringUtil.isNotEmpty(keyword)) {
                emptyView.setEmptyView(EmptyView.LoadStatus.EMPTY_WITH_FILTER);
                List<FilterVO> sortTypeFilters = FilterUtil.getFiltersByType(filterGroups, FilterValueType.SORT_KEY);
                onEmptyViewShown(emptyView, sortTypeFilters);
            } else {
                emptyView.setEmptyView(EmptyView.LoadStatus.NODATA);
            }
        }
    }

    /**
     * Applies the same transparent backgrounds as onHeaderAdded, plus a 132dp top padding so the
     * message clears the header.
     */
    private EmptyView createEmptyView() {
        EmptyView view = (EmptyView) createLoadingView(getLayoutInflater());
        view.findViewById(com.telvilia.mobile.commonui.R.id.empty_layout).setBackgroundColor(0);
        view.findViewById(com.telvilia.mobile.commonui.R.id.nolist_loading_img).setBackgroundColor(0);
        view.findViewById(com.telvilia.mobile.commonui.R.id.nolist_data_request_failed).setBackgroundColor(
                WidgetUtil.getColor(getResources(), com.telvilia.mobile.commonui.R.color.light_gray_eeeeee));
        view.setEmptyViewTopPadding(WidgetUtil.dpToPx(132));
        return view;
    }

    private void setContentDimmed(boolean isDimmed) {
        if (isDimmed) {
            // The list is nearly transparent while a reload triggered by a filter change or place
            // switch is pending; onComplete restores full opacity.
            listView.setAlpha(0.1f);
        } else {
            listView.setAlpha(1f);
        }
    }

    private String buildFilterUrl() {
        final ScpUrlParamsBuilder urlParamsBuilder = urlParamsBuilderFactoryLazy.get().create(ScpUrlParamsBuilder.class);
        urlParamsBuilder.setVendorId(vendorId);
        urlParamsBuilder.setOutboundShippingPlaceId(outboundShippingPlaceId);
        return "/v3/search-filter" + urlParamsBuilder.build();
    }

    /**
     * Rebuilds the item list whenever the filter bar reports a new view type.
     */
    final ViewTypeChangeClickListener viewTypeListener = new ViewTypeChangeClickListener() {
        @Override
        public void onViewTypeChanged(SubViewType listViewType) {
            changeViewType(listViewType);
        }
    };

    void logPageView() {
        // The referrer is set before the event is sent; a shipping place id that does not parse as
        // a long is logged as 0, so "" gives 0.
        referrerStoreLazy.get().setReferrer("/open_scp");

        ScpPageView scpPageView = ScpPageView.builder()
                .vendorId(vendorId)
                .outboundShippingPlaceId(Long.valueOf(NumberUtil.parseLong(outboundShippingPlaceId, 0L)))
                .sourceType(StringUtil.isNotEmpty(new String[]{sourceType}))
                .webPcid(StringUtil.nullToEmpty(webPcid))
                .build();

        FluentLogger.getInstance().withData(scpPageView).send();
    }

    /**
     * Set by handleInnerItemClick just before logItemClick reads them; they keep the last clicked
     * product's ids.
     */
    private String productId;
    private String vendorItemIdOfProduct;
    private String itemId;
    private void logItemClick() {
        // Each id is parsed as a long, with 0 used for empty or unparsable text.
        ScpItemClick scpItemClick = ScpItemClick.builder()
                .vendorId(vendorId)
                .outboundShippingPlaceId(NumberUtil.parseLong(outboundShippingPlaceId, 0L))
                .productId(Long.valueOf(NumberUtil.parseLong(productId, 0L)))
                .vendorItemId(NumberUtil.parseLong(vendorItemIdOfProduct, 0L))
                .itemId(NumberUtil.parseLong(itemId, 0L))
                .build();

        FluentLogger.getInstance().withData(scpItemClick).send();
    }

    void logCheckboxClick() {
        // Sent after the toggle; the event holds the vendor and shipping place id but not the new
        // checkbox state.
        ScpCheckboxClick scpCheckboxClick = ScpCheckboxClick.builder()
                .vendorId(vendorId)
                .outboundShippingPlaceId(Long.valueOf(NumberUtil.parseLong(outboundShippingPlaceId, 0L)))
                .build();

        FluentLogger.getInstance().withData(scpCheckboxClick).send();
    }

    void logWidgetView() {
        // For a group recommendation, collects the non-empty emids of its products separated by
        // commas; for any other recommendation the emids are an empty string.
        StringBuilder emids = new StringBuilder("");

        if(recommendItem instanceof MixedProductGroupEntity) {
            for(ListItemEntity item : ((MixedProductGroupEntity)recommendItem).getProductEntities()){
                DisplayItemData displayItemData = new DisplayItemData(item);
                if(StringUtil.isNotEmpty(displayItemData.getEmid())) {
                    if(emids.length() > 1) {
                        emids.append(",");
                    }
                    emids.append(displayItemData.getEmid());
                }

            }
        }

        ScpSellerWidgetView scpSellerWidgetView = ScpSellerWidgetView.builder()
                .vendorId(vendorId)
                .emids(emids.toString())
                .build();

        FluentLogger.getInstance().withData(scpSellerWidgetView).send();
    }

    void logComponentClick(DisplayItemData displayItemData) {
        ComponentLogFacade.logClick(displayItemData.getLoggingVO());
    }

    @Override
    protected void scrollHeader(float scrollY) {
        // Moves the header and floating filter up by scrollY, and the footer and top button down
        // in proportion: a 50px footer, a 100px header and scrollY 40 give 20px. This happens only
        // at scrollY 0 or while sliding.
        if (scrollY == 0 || slidingScrollController.isSliding()) {
            headerView.setTranslationY(-scrollY);
            if (floatingExposeFilterView != null) {
                floatingExposeFilterView.setTranslationY(-scrollY);
            }
            // Skipped while the footer has no height, so the footer and top button are not moved
            // before they are laid out.
            if (footerView.getHeight() != 0) {
                int facterY = (int) (((float) footerView.getHeight() / (float) getHeaderHeight()) * scrollY );
                footerView.setTranslationY(facterY);
                topButtonLayout.setTranslationY(facterY);
            }
        }
    }

    public void changeViewType(SubViewType selectedSubViewType) {
        // Needs a type, a list view and a non-empty items list; otherwise the current view is
        // kept.
        if (selectedSubViewType == null || listView == null || !CollectionUtil.isNotEmpty(items)) {
            return;
        }

        // Every item, filter bar and widget included, is converted again, with the first visible
        // item passed so the new list can keep the reader's place.
        List<ListItemEntity> newListEntities = ListItemEntityUtil.convert(items,
                resolveViewType(selectedSubViewType),
                getFirstVisibleItem(listView), null, buildLayoutInfoMap(), selectedSubViewType);

        // Stored before getListViewType is read below, so the filter bar and the scroll threshold
        // use the new type.
        subViewType = selectedSubViewType;

        items.clear();
        items.addAll(newListEntities);

        // Reset ListType value
        exposeFilterEntity.setListViewType(getListViewType());
        updateScrollThreshold();
        refreshExposeFilter();
    }

    @Override
    public void updatePrefetchPosition() {
        // A total count of zero shows the empty view before the threshold is updated.
        if (!hasItems()) {
            showEmptyView();
        }

        updateScrollThreshold();
    }

    /**
     * Sets the prefetch trigger a fixed number of rows before the end: 40 items give 30 for lists
     * and 35 for double grids. Fewer items than the threshold give a negative value, so any scroll
     * with a cursor prefetches; empty items give 0.
     */
    private void updateScrollThreshold() {
        if (CollectionUtil.isEmpty(items)) {
            prefetchPosition =  0;
        } else {
            int fixedThreshold = 10;
            if (subViewType == SubViewType.DOUBLE_GRID) {
                fixedThreshold = 5;
            }

            prefetchPosition = items.size() - fixedThreshold;
        }
    }

    private ListItemEntity getFirstVisibleItem(final ListView listView) {
        if (listView == null) {
            return null;
        }

        // The position comes from the list view, so header views are counted; a product group is
        // replaced by its first product.
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        ListItemEntity firstVisibleItem = (ListItemEntity) listView.getItemAtPosition(firstVisiblePosition);
        if (firstVisibleItem instanceof MixedProductGroupEntity) {
            firstVisibleItem = (ListItemEntity) ((MixedProductGroupEntity) firstVisibleItem).getProductEntities().get(0);
        }

        return firstVisibleItem;
    }

    public SubViewType getListViewType() {
        // Falls back to LIST_DEFAULT until a view type has been chosen.
        return subViewType == null ? SubViewType.LIST_DEFAULT : subViewType;
    }

    public void applyViewToggles(List<ViewToggleVO> viewToggles) {
        // Returns unless the argument's first toggle has a type; the type is then read from
        // getViewToggles, which is what onResponse passes in.
        if (!CollectionUtil.isNotEmpty(viewToggles) || viewToggles.get(0) == null ||
                !StringUtil.isNotEmpty(viewToggles.get(0).getType())) {
            return;
        }

        List<ViewToggleVO> viewToggleVOList = getViewToggles();
        if (viewToggleVOList != null) {
            subViewType = SubViewType.findSubViewType(viewToggleVOList.get(0).getType());
        }
    }

    /**
     * Returns SERVER_DRIVEN_LAYOUT when a layout entry's type equals the base type's value and it
     * has layout info; otherwise, or when no layouts exist, the base type is returned.
     */
    public SubViewType resolveViewType(final SubViewType baseViewType) {
        if (CollectionUtil.isEmpty(layoutList)) {
            return baseViewType;
        }

        for (LayoutListVO layoutList : layoutList) {
            if (layoutList.getType().equals(baseViewType.value()) && layoutList.getLayoutInfo() != null) {
                return SubViewType.SERVER_DRIVEN_LAYOUT;
            }
        }

        return baseViewType;
    }
}
