/*
 * Shows a paged product list for a seller store section, with a filter drawer, an inline and
 * floating filter bar, empty and failure views, and click routing to product, promotion and web
 * screens. The section is read from the activity intent in onCreate, and the first page is
 * requested in onActivityCreated through retryRequestSteps. Those steps build the request from the
 * section URI plus cursor and keyword, parse the deal list in handleListResponse and refresh views
 * in updateListView. The first page also triggers the sliding filter request; its callback
 * replaces the filter groups, unlocks the drawer and inserts the floating filter row. Filter
 * changes rebuild keyword, clear cursor and reload from page one, while scrolling past
 * prefetchPosition loads the next page with the cursor the last response returned.
 */
package com.telvilia.mobile.domain.seller.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil;
import com.telvilia.mobile.common.domainmodel.product.ProductListAsyncDataHandler;
import com.telvilia.mobile.common.domainmodel.search.FilterLoadingStatus;
import com.telvilia.mobile.common.domainmodel.search.FilterQueryStringUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterValueType;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.NavigatorType;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.search.JsonOnlySearchFilter;
import com.telvilia.mobile.common.dto.search.OnlySearchFilterVO;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.PromotionEntity;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.network.step.INetworkRequestSteps;
import com.telvilia.mobile.common.network.step.RetryNetworkRequestSteps;
import com.telvilia.mobile.common.network.url.PlpUrlParamsBuilder;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEventListener;
import com.telvilia.mobile.commonui.architecture.fragment.list.ItemListFragment;
import com.telvilia.mobile.commonui.filter.listener.ViewTypeChangeClickListener;
import com.telvilia.mobile.commonui.filter.widget.DrawerFilterListener;
import com.telvilia.mobile.commonui.filter.widget.DrawerFilterView;
import com.telvilia.mobile.commonui.filter.widget.FloatingExposeFilterView;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabHelper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.module.ViewInteractorGlue;
import com.telvilia.mobile.commonui.web.landing.WebViewIntentHandler;
import com.telvilia.mobile.commonui.widget.AnimationUtil;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.floating.FloatingViewScrollController;
import com.telvilia.mobile.commonui.widget.list.action.OnItemDoubleClickListener;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.adapter.AdapterFactory;
import com.telvilia.mobile.commonui.widget.list.adapter.BaseItemAdapter;
import com.telvilia.mobile.commonui.widget.list.adapter.CoupangListAdapter;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.common.deeplink.CoupangDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.vfp.common.deeplink.VfpIntentHandler;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.NetworkProcess;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply only getParentScreen. The multi-fragment listener lets a back press close an
 * open filter drawer.
 */
public abstract class SellerStoreBaseFragment extends ItemListFragment<ListItemEntity> implements MultiFragmentEventListener {
    @Nullable
    protected LinearLayout headerLayout;
    @Nullable
    protected BaseItemAdapter itemAdapter;
    @Nullable
    protected FloatingExposeFilterView floatingFilterView;

    /**
     * Fetches extra deal attributes after each page: cleared on the first page, fed each response
     * while asyncAttribute is set, and released in onDestroy.
     */
    private ProductListAsyncDataHandler asyncDataHandler = new ProductListAsyncDataHandler();
    @Nullable
    protected EmptyView footerEmptyView = null;
    protected int lazyLoadingHoldCount;
    protected String title;
    protected float lastScrollRatio = -1;

    /**
     * Read from the activity intent extra "section_info". While it is null no request starts, and
     * getSellerStoreId returns an empty string.
     */
    @Nullable
    protected SectionVO sectionInfo;
    /**
     * URI of the separate filter request. It is replaced only when a deal list response carries a
     * different non-empty value, which also clears slidingFilterLoaded.
     */
    @Nullable
    private String slidingFilterUri;
    /**
     * Set only by a successful filter response; gates the drawer unlock, the floating filter, the
     * filtered empty message and scrollToMatchedItem.
     */
    private boolean slidingFilterLoaded;
    /**
     * Taken from each response that has request URIs; a non-empty value makes handleListResponse
     * pass that page to asyncDataHandler.
     */
    protected String asyncAttribute;
    /**
     * Holds the cursor of a next page that failed to load, while cursor itself is cleared; the
     * footer retry button moves it back.
     */
    private String savedNextPageKey;

    @Nullable
    private FloatingViewScrollController floatingScrollController;
    /**
     * Set after the user switches view type, so later responses stop overriding listViewType
     * through applyListViewType.
     */
    private boolean typeChangeLocked;
    /**
     * Index reported by the conversion in changeListViewType; used to reselect a row after the
     * layout changes.
     */
    private int matchedItemIndex;

    @Nullable
    private SubViewType listViewType;

    /**
     * Receives the latest scroll state value from onScrollStateChanged.
     */
    private int scrollPosition;

    @Nullable
    private SellerStoreExposeFilterEntity exposeFilterEntity;

    /**
     * Each module is fetched through get() where needed: request headers, app-scheme links,
     * promotion screens and filter click reports.
     */
    private final ModuleLazy<DeviceUser> deviceUserLazy = new ModuleLazy<>(CommonModule.DEVICE_USER);
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);
    private final ModuleLazy<GlobalDispatcher> globalDispatcherLazy = new ModuleLazy<>(CommonModule.GLOBAL_DISPATCHER);
    private final ModuleLazy<ViewInteractorGlue> viewInteractorGlueLazy = new ModuleLazy<>(CommonUiModule.VIEW_INTERACTOR_GLUE);

    /**
     * Redraws the list when async deal attributes arrive; it is set again on every first page
     * because asyncDataHandler is cleared there.
     */
    private ProductListAsyncDataHandler.Callback asyncDataCallback = new ProductListAsyncDataHandler.Callback() {
        @Override
        public void onDataLoaded() {
            if (itemAdapter != null) {
                itemAdapter.notifyDataSetChanged();
            }
        }
    };

    @NonNull
    private INetworkRequestSteps retryRequestSteps = new RetryNetworkRequestSteps() {
        @Override
        public HttpRequestVO buildRequest() {
            return attachSlidingController();
        }

        @Override
        public RequestFactory buildRequestFactory() {
            return createRequestFactory();
        }

        @Override
        public void onResponse(Object response, HttpRequestVO requestVO) {
            handleListResponse(response, requestVO);
        }

        @Override
        public void onResponseHandled(HttpRequestVO request) {
            updateListView(request);
        }

        @Override
        public void onError(Context context, String errorMessage, String errorCode) {
            handleRequestFailure();
        }
    };

    /**
     * Builds the page request from the section's request URI, with cursor as the next page key and
     * keyword as the filter string. Requires a non-null sectionInfo, which startSectionRequest
     * checks before the first request.
     */
    @NonNull
    protected HttpRequestVO attachSlidingController() {
        String uri = getSectionInfo().getRequestUri();

        HttpRequestVO requestVO = NetworkUtil.createRequestVO(
                ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_FACTORY).create(PlpUrlParamsBuilder.class).setUrl(uri).setNextPageKey(cursor).setFilter(keyword).build(),
                JsonDealList.class, false, false, null);

        // Ties the request to the current searchEditText process, whose finished state gates
        // onScroll and updateListView.
        requestVO.setNetworkProcess(searchEditText);

        prepareRequest(requestVO);

        return requestVO;
    }

    /**
     * Adds the device user's request headers; the progress handler is present only for first-page
     * loads, see createProgressHandler.
     */
    @NonNull
    protected RequestFactory createRequestFactory() {
        return new RequestFactory.Builder().setHeaders(deviceUserLazy.get().getRequestHeaders()).setProgressHandler(createProgressHandler()).build();
    }

    /**
     * Merges one deal list page into items. The first page resets title and hold count and empties
     * items and async data; later pages only append. Filter groups and applied groups are taken
     * from the response only while still empty, so non-empty groups from the sliding filter
     * response are not overwritten by later pages.
     */
    protected void handleListResponse(Object response, HttpRequestVO requestVO) {

        DealListVO data = (DealListVO) response;

        // Ignored while typeChangeLocked is set, so a layout the user picked survives later pages.
        applyListViewType(SubViewType.findSubViewType(data.getListViewType()));

        if (requestVO.isFirstRequest()) {
            lazyLoadingHoldCount = data.getLazyLoadingHoldCount();
            title = data.getTitle();

            // items is cleared in place, and the same list object is handed to the adapter, the
            // floating controller and the expose entity; the async handler is cleared and given
            // its callback again.
            getItems().clear();
            asyncDataHandler.clear();
            asyncDataHandler.setCallback(asyncDataCallback);
        }

        if (CollectionUtil.isNotEmpty(data.getDealList())) {
            // Deals become rows of the current listViewType; no anchor item or listener is given
            // because no position needs keeping here.
            getItems().addAll(ListItemEntityUtil.convertToViewType(data.getDealList(), listViewType, null, null));
        }

        // extraParam receives the search id and page receives the total count, which updateFooter
        // compares with zero and the expose entity shows.
        extraParam = data.getSearchId();
        page = data.getTotalCount();
        applyNextPageKey(data);
        // Navigator codes decide later whether setupFloatingFilter may add the floating filter.
        setNavigatorCodes(data.getNavigators());

        if (CollectionUtil.isEmpty(getFilterGroups())) {
            // set filter data if none is loaded yet
            setFilterGroups(data.getExtraFilters());
            FilterUtil.initFilterGroups(getFilterGroups());
        }

        if (CollectionUtil.isEmpty(getAppliedFilterGroups())) {
            setAppliedFilterGroups(data.getExposedFilters());
        }


        if (data.getRequestUris() != null) {
            String slidingFilter = data.getRequestUris().getSlidingFilter();

            // A new URI resets the loaded flag, so requestSearchFilter fetches it on the next
            // first-page update; the same URI on later pages keeps the loaded filters.
            if (StringUtil.isNotEmpty(slidingFilter) && !slidingFilter.equals(getSlidingFilterUri())) {
                setSlidingFilterUri(data.getRequestUris().getSlidingFilter());
                setSlidingFilterLoaded(false);
            }

            asyncAttribute = data.getRequestUris().getAsyncAttribute();
        }

        // NOTE : async 정보는 deallist 결과로 받아야 한다.
        if (StringUtil.isNotEmpty(asyncAttribute)) {
            // asyncAttribute keeps the last value seen when a response has no request URIs, so
            // later pages still get their async data.
            asyncDataHandler.setDealList(data);
            asyncDataHandler.requestAsyncData(asyncAttribute);
        }
    }

    /**
     * Runs after each parsed page. The first page also creates the adapter and wires the sliding
     * filter, floating filter, drawer, inner clicks and footer; every page then redraws and, after
     * the next layout pass, resizes the header spacer and empty view.
     */
    protected void updateListView(HttpRequestVO requestVO) {
        // Moves the process to VIEW_UPDATED only from MODEL_LOADING or MODEL_LOADED and only while
        // unfinished; other states are left alone.
        if (!searchEditText.isFinished() && (NetworkProcess.MODEL_LOADING.equals(searchEditText) || NetworkProcess.MODEL_LOADED.equals(searchEditText))) {
            setNetworkProcess(NetworkProcess.VIEW_UPDATED);
        }

        if (requestVO.isFirstRequest()) {
            itemAdapter = AdapterFactory.createAdapter(getActivity(), items);
            listView.setAdapter(itemAdapter);

            // setupInnerItemClick needs the adapter created just above; the filter request is sent
            // only if its URI is set and not yet loaded.
            requestSearchFilter();
            setupFloatingFilter();
            updateDrawerFilterState();
            setupInnerItemClick();
            updateFooter();
        }

        itemAdapter.notifyDataSetChanged();

        // Posted so heights are measured after the list has laid out the new rows.
        listView.post(new Runnable() {
            @Override
            public void run() {
                updateHeaderHeight();
                adjustEmptyViewHeight();
            }
        });

        // Runs last so it sees the inserted expose row; it also restores the alpha that a filter
        // reload dimmed.
        if (requestVO.isFirstRequest()) {
            scrollToMatchedItem();
        }
    }

    /**
     * 에러 발생시 footerEmpty view를 표시함.
     */
    protected void handleRequestFailure() {
        // Items already shown plus a set cursor mean a next page failed. The cursor is parked in
        // savedNextPageKey and cleared so onScroll stops requesting, and the footer shows FAIL
        // with a retry button. Otherwise the first page failed: items are emptied and the parent's
        // error handling runs.
        if (CollectionUtil.isNotEmpty(getItems()) && StringUtil.isNotEmpty(cursor)) {
            savedNextPageKey = cursor;
            cursor = null;
            showFooter(listView);
            footerEmptyView.setEmptyView(EmptyView.LoadStatus.FAIL);
        } else {
            getItems().clear();
            onRequestError(null);
        }

        // The adapter does not exist yet when the very first page fails, hence the null check.
        BaseItemAdapter adapter = itemAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Clearing cursor drops the next page key from the request and makes createProgressHandler
     * return a handler.
     */
    protected void reloadFirstPage() {
        cursor = null;
        startRequest(createRequestSteps());
    }

    /**
     * Returns a progress handler only when cursor is empty; next-page loads get null and run
     * without one.
     */
    @Nullable
    protected NetworkProgressHandler createProgressHandler() {
        return StringUtil.isEmpty(cursor) ? new NetworkProgressHandler(getActivity(), null, true, true) : null;
    }

    /**
     * Fetches the sliding filter once per URI, with getSearchFilterCallback handling the result.
     * Nothing is sent when the URI is empty or already loaded, and a null request from the factory
     * is skipped.
     */
    private void requestSearchFilter() {
        if (StringUtil.isNotEmpty(getSlidingFilterUri()) && !isSlidingFilterLoaded()) {
            HttpRequestVO requestVO = NetworkUtil.createRequestVO(getSlidingFilterUri(), JsonOnlySearchFilter.class, false, false, null);
            IRequest request = new RequestFactory().createRequest(requestVO, new getSearchFilterCallback());

            if (request != null) {
                request.execute();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // sectionInfo comes from the hosting activity's intent, not from savedInstanceState, so it
        // is read again on every creation.
        loadSectionInfo(getActivity().getIntent());

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * A null intent leaves sectionInfo unchanged.
     */
    protected void loadSectionInfo(Intent savedInstanceState) {
        if (savedInstanceState != null) {
            sectionInfo = (SectionVO) savedInstanceState.getSerializableExtra("section_info");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The first page request starts here, and only if a section was found.
        startSectionRequest();

        super.onActivityCreated(savedInstanceState);
    }

    protected void startSectionRequest() {
        if (sectionInfo != null) {
            startRequest(retryRequestSteps);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the async handler before the parent's teardown.
        if (asyncDataHandler != null) {
            asyncDataHandler.release();
        }
        super.onDestroy();
    }

    @Override
    public void startPostponedEnterTransition() {
        // Forwards to the activity; does nothing once the fragment is detached.
        if (getActivity() != null) {
            ActivityCompat.startPostponedEnterTransition(getActivity());
        }
    }

    @Override
    protected void bindViews(LayoutInflater inflater, View root) {
        // Runs after the parent's bindViews, then adds the header, empty view, list listeners and
        // drawer setup.
        super.bindViews(inflater, root);

        setupListListeners();
        setupDrawer();
    }

    /**
     * list의 scroll listener, load more listener 설정
     */
    private void setupListListeners() {
        // The header layout is added here, before updateListView sets any adapter.
        addHeaderLayout();
        setupEmptyView();

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // State changes go to the parent's scrollListener first; the floating controller
                // gets them only when scrollListener exists.
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(view, scrollState);
                    if (floatingScrollController != null) {
                        floatingScrollController.onScrollStateChanged(view, scrollState);
                    }
                }
                setScrollPosition(scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // Requests the next page when a cursor exists, the visible range passes
                // prefetchPosition and the previous request has finished. Example: 40 rows in
                // LIST_DEFAULT give prefetchPosition 30; firstVisibleItem 25 with 6 visible gives
                // 31 > 30 and triggers a load, and the finished check blocks a second one while it
                // runs.
                if (StringUtil.isNotEmpty(cursor)
                        && firstVisibleItem + visibleItemCount > prefetchPosition
                        && searchEditText.isFinished()
                        && createRequestSteps() != null) {
                    requestItems(true, createRequestSteps());
                }

                if (scrollListener != null) {
                    scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }

                if (floatingScrollController != null) {
                    floatingScrollController.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
        // Double clicks are ignored. Single clicks look up the row's data, skip header and footer
        // rows that have none, and route it through handleItemClick.
        listView.setOnItemClickListener(new OnItemDoubleClickListener() {
            @Override
            public void onItemDoubleClick(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onItemSingleClick(AdapterView<?> parent, View view, int position, long id) {
                Object data = parent.getItemAtPosition(position);

                if (data == null) {
                    return;
                }

                handleItemClick(data, view);
            }
        });

        initScrolling();
    }

    /**
     * Makes the empty view's layout and loading image transparent and gives its failure section a
     * light gray background. Any exception here, such as a missing view or an empty view of
     * another type, is caught and ignored.
     */
    @Override
    protected void onHeaderAdded(ListView listView, ViewGroup header) {
        try {
            super.onHeaderAdded(listView, header);
            EmptyView emptyView = (EmptyView) listView.getEmptyView();

            if (emptyView != null) {
                emptyView.findViewById(R.id.empty_layout).setBackgroundColor(0);
                emptyView.findViewById(R.id.nolist_loading_img).setBackgroundColor(0);
                emptyView.findViewById(R.id.nolist_data_request_failed).setBackgroundColor(WidgetUtil.getColor(getResources(), R.color.light_gray_eeeeee));
            }
        } catch (Exception e) {

        }
    }

    protected void setScrollPosition(int scrollPosition) {
        this.scrollPosition = scrollPosition;
    }

    protected SectionVO getSectionInfo() {
        return sectionInfo;
    }

    /**
     * Empty string when no section is set; passed along with filter click reports.
     */
    protected String getSellerStoreId() {
        if (getSectionInfo() == null) {
            return "";
        }
        return getSectionInfo().getSellerStore();
    }


    protected String getSlidingFilterUri() {
        return slidingFilterUri;
    }

    protected void setSlidingFilterUri(String slidingFilterUri) {
        this.slidingFilterUri = slidingFilterUri;
    }

    protected boolean isSlidingFilterLoaded() {
        return slidingFilterLoaded;
    }

    protected void setSlidingFilterLoaded(boolean slidingFilterLoaded) {
        this.slidingFilterLoaded = slidingFilterLoaded;
    }

    /**
     * Navigator codes are kept in the parent's keywordList field.
     */
    private List<String> getNavigatorCodes() {
        return keywordList;
    }

    protected void setNavigatorCodes(List<String> keywordList) {
        this.keywordList = keywordList;
    }

    /**
     * Acts only when the list is empty: it shows the empty view and sets prefetchPosition to 0.
     * Non-empty lists keep the threshold from updateLazyLoadThreshold.
     */
    @Override
    public void updatePrefetchPosition() {
        if (!hasItems()) {
            showEmptyView();
            prefetchPosition = 0;
        }
    }

    /**
     * Puts the load-more threshold 5 rows before the end for DOUBLE_GRID and 10 rows before it for
     * other types. With 12 grid rows it is 7; with 8 list rows it is -2, so any scroll position
     * passes it.
     */
    protected void updateLazyLoadThreshold(SubViewType viewType) {
        if (viewType == SubViewType.DOUBLE_GRID) {
            prefetchPosition = getItems().size() - 5;
        } else {
            prefetchPosition = getItems().size() - 10;
        }
    }

    private boolean isTypeChangeLocked() {
        return typeChangeLocked;
    }

    public void setTypeChangeLocked(boolean typeChangeLocked) {
        this.typeChangeLocked = typeChangeLocked;
    }

    private SubViewType getListViewType() {
        return listViewType != null ? listViewType : SubViewType.LIST_DEFAULT;
    }

    /**
     * Returns early while typeChangeLocked is set; otherwise stores the type, even a null one.
     */
    protected void applyListViewType(@Nullable SubViewType viewType) {
        if (isTypeChangeLocked()) {
            return;
        }

        this.listViewType = viewType;
    }

    /**
     * A missing next page key empties cursor, which ends load-more. The threshold is recomputed
     * only when items exist.
     */
    protected void applyNextPageKey(DealListVO data) {
        cursor = data.getNextPageKey();

        if (CollectionUtil.isNotEmpty(getItems())) {
            updateLazyLoadThreshold(getListViewType());
        }
    }

    /**
     * Sizes the empty view's container to the measured headerView height and hides the mobile web
     * option. Its retry button shows LOADING and reloads the first page.
     */
    private void setupEmptyView() {
        final EmptyView emptyView = (EmptyView) listView.getEmptyView();
        if (emptyView != null) {
            View emptyContainer = emptyView.findViewById(R.id.empty_view);
            if (emptyContainer != null) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) emptyContainer.getLayoutParams();
                params.height = measureListHeight();
                emptyContainer.setLayoutParams(params);
            }

            emptyView.setMobileWebVisible(false);
            emptyView.setOnEmptyViewListener(new EmptyView.OnEmptyViewListener() {
                @Override
                public void onRequestButtonClick(View v) {
                    emptyView.setEmptyView(EmptyView.LoadStatus.LOADING);
                    reloadFirstPage();
                }
            });

        }
    }

    /**
     * Repeats the sizing from setupEmptyView after each page, because the header may have changed
     * height.
     */
    private void adjustEmptyViewHeight() {
        EmptyView emptyView = (EmptyView) listView.getEmptyView();
        if (emptyView != null) {
            View emptyContainer = emptyView.findViewById(R.id.empty_view);
            if (emptyContainer != null) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) emptyContainer.getLayoutParams();
                params.height = measureListHeight();
                emptyContainer.setLayoutParams(params);
            }
        }
    }

    /**
     * Adds a full-width, wrap-content vertical layout as a list header, then gives it its spacer
     * through updateHeaderHeight.
     */
    private void addHeaderLayout() {
        AbsListView.LayoutParams listLayoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        headerLayout = new LinearLayout(getActivity());
        headerLayout.setLayoutParams(listLayoutParams);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        listView.addHeaderView(headerLayout);
        updateHeaderHeight();
    }

    /**
     * Keeps one spacer child in headerLayout. The first call creates it at headerLayout's current
     * height, and every call animates it to the measured headerView height. Nothing happens once
     * detached from an activity.
     */
    protected void updateHeaderHeight() {
        int height = headerLayout.getHeight();

        if (getActivity() == null) {
            return;
        }

        if (measureListHeight() >= 0) {
            final int listHeight = measureListHeight();
            boolean addNewView = headerLayout.getChildCount() == 0;
            View view = addNewView ? new View(getActivity()) :
                    headerLayout.getChildAt(0);

            if (addNewView) {
                view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, height));
                headerLayout.addView(view);
            }

            AnimationUtil.animateHeight(view, listHeight);
        }
    }

    /**
     * 내부 아이템 클릭
     */
    protected void setupInnerItemClick() {
        // Only the adapter type checked here takes an inner-item click listener, so other adapters
        // get no inner clicks. Null data is ignored.
        if (this.itemAdapter instanceof CoupangListAdapter) {
            ((CoupangListAdapter) this.itemAdapter).setClickListener(
                    new ViewInnerItemListener.ClickListener() {
                        @Override
                        public void onInnerItemClick(Object data, View view) {
                            if (data == null) {
                                return;
                            }

                            handleItemClick(data, view);
                        }
                    });
        }
    }

    @Override
    protected void onFooterAdded(ListView listView, ViewGroup footer) {
        // Adds a tab menu to the parent's footer, with its id and the subclass's parent screen.
        TabMenu tabMenu = new TabMenu(getActivity());

        tabMenu.setId(R.id.tab_menu);
        tabMenu.setParentScreen(getParentScreen());

        footer.addView(tabMenu);
        TabHelper.setupTabMenu(tabMenu, null);
    }

    private void setupDrawer() {
        // The drawer starts locked closed so the user cannot open it before filters load;
        // syncDrawerFilterGroups unlocks it. Closing it collapses every group by passing -1.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setScrimColor(WidgetUtil.getColor(getResources(), R.color.drawer_dimmer_background));
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.END);

        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerFilterView.expandFilterGroup(-1, true);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        //drawer view 의 size 를 250dp 로 고정한다
        DrawerLayout.LayoutParams lp = (DrawerLayout.LayoutParams) drawerFilterView.getLayoutParams();
        // Fixes the drawer width to 250 dp. Filter changes in the drawer go to
        // filterEventListener, which reloads the list.
        lp.width = WidgetUtil.dpToPx(250);
        drawerFilterView.setLayoutParams(lp);
        drawerFilterView.setFilterItemClickListener(filterEventListener);
    }

    /**
     * Expands the given group only when filter groups exist, with -1 meaning no target group; the
     * drawer opens from the end edge.
     */
    private void openFilterDrawer(int filterIndex) {
        if (CollectionUtil.isNotEmpty(filterGroups)) {
            drawerFilterView.expandFilterGroup(filterIndex, true);
        }

        drawerLayout.openDrawer(Gravity.END);
    }

    /**
     * Used by the reset button: FilterUtil resets the given groups with SORT_KEY, then the list
     * reloads and the drawer list is redrawn.
     */
    private void applySortFilter(List<FilterGroupVO> appliedFilters) {
        FilterUtil.resetFilters(appliedFilters, FilterValueType.SORT_KEY);

        requestFilterRefresh();
        drawerFilterView.refreshFilterList();
    }

    private void requestFilterRefresh() {
        applyFilterQuery(true);
    }

    private void applyFilterQuery(boolean reload) {

        resumeSliding();

        // Selection is read from a copy of filterGroups; a null or empty list is passed on as is.
        List<FilterGroupVO> baseFilters = CollectionUtil.isNotEmpty(filterGroups) ? new ArrayList<>(filterGroups) : filterGroups;

        keyword = FilterQueryStringUtil.makeQueryString(FilterUtil.getSelectedFilterGroups(baseFilters, false), "|", false);

        if (StringUtil.isNotEmpty(keyword)) {
            keyword += "@SEARCH";
        }

        if (reload) {
            listView.setAlpha(0.1f);
        }

        reloadFirstPage();
    }

    /**
     * Filter 정보를 Drawer filter view 에 동기화 시킨다
     */
    private void updateDrawerFilterState() {
        if (isSlidingFilterLoaded()) {
            // drawerview와 list의 filter  정보 동기화
            syncDrawerFilterGroups();
        }
    }

    /**
     * Unlocks the drawer and hands it filterGroups only if it holds none or a different list. It
     * then rebinds the floating filter, updates drawer state and marks loading DONE.
     */
    private void syncDrawerFilterGroups() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        List<FilterGroupVO> filterGroupList = drawerFilterView.getFilterGroupList();
        if (CollectionUtil.isEmpty(filterGroupList) || !filterGroupList.equals(filterGroups)) {
            drawerFilterView.setFilterGroupList(filterGroups);
        }
        refreshFloatingFilter();

        drawerFilterView.updateFilterState();
        drawerFilterView.setLoadingStatus(FilterLoadingStatus.DONE);
    }

    protected void closeDrawer() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(Gravity.END);
        }
    }

    protected void updateFooter() {
        // page holds the total count: zero shows footerEmptyView as the no-result footer, and any
        // other count removes it.
        if (page == 0) {
            showFooter(listView);
        } else {
            if (listView != null) {
                listView.removeFooterView(footerEmptyView);
            }
        }
    }

    /**
     * footerEmptyView 를 noti 하고 표시한다
     *
     * @param listView listview
     */
    private void showFooter(final ListView listView) {
        // Removes the footer before adding it, so repeated calls leave a single copy, and the
        // posted selection of the last adapter position brings it into view. Errors are logged
        // instead of thrown.
        if (listView == null) {
            return;
        }

        try {
            listView.removeFooterView(footerEmptyView);

            if (footerEmptyView == null) {
                createFooterEmptyView();
            }

            updateEmptyViewState(footerEmptyView);

            listView.addFooterView(footerEmptyView);
            listView.post(new Runnable() {
                @Override
                public void run() {
                    listView.setSelection(listView.getAdapter().getCount() - 1);
                }
            });
        } catch (Exception e) {
            L.e(this.getClass().getSimpleName(), e);
        }
    }

    @Override
    protected void showEmptyView() {
        // Applies the same state choice as the footer to the list's own empty view.
        updateEmptyViewState((EmptyView) listView.getEmptyView());
    }

    /**
     * Shows EMPTY_WITH_FILTER with a reset button and message only when the sliding filter has
     * loaded and FilterUtil reports selected filters for SORT_KEY; otherwise NODATA. A null view
     * is ignored.
     */
    protected void updateEmptyViewState(EmptyView emptyView) {
        if (emptyView != null) {

            final List<FilterVO> linkFilters = FilterUtil.getSelectedFilters(getFilterGroups(), FilterValueType.SORT_KEY);

            if (isSlidingFilterLoaded() && CollectionUtil.isNotEmpty(linkFilters)) {
                emptyView.setEmptyView(EmptyView.LoadStatus.EMPTY_WITH_FILTER);
                showNoFilterEmptyMessage(emptyView, linkFilters);

            } else {
                emptyView.setEmptyView(EmptyView.LoadStatus.NODATA);
            }
        }
    }

    /**
     * Builds the footer at 60% of screen height, e.g. 1200 px on a 2000 px screen, with a gray
     * background and no top margin on the image. Its retry button restores a saved next page key
     * if there is one, removes the footer and resends retryRequestSteps.
     */
    protected void createFooterEmptyView() {
        FragmentActivity context = getActivity();
        footerEmptyView = new EmptyView(context);

        double footerEmptyViewHeigh = DeviceInfoUtil.getScreenHeight(getActivity()) * 0.6;
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) footerEmptyViewHeigh);
        footerEmptyView.setLayoutParams(params);

        footerEmptyView.findViewById(R.id.empty_layout).setBackgroundColor(WidgetUtil.getColor(getResources(), R.color.light_gray_eeeeee));
        // Set top margin for empty image view
        ViewGroup.MarginLayoutParams emptyImageParams = (ViewGroup.MarginLayoutParams) footerEmptyView.findViewById(R.id.no_filter_list_img).getLayoutParams();
        emptyImageParams.topMargin = 0;
        footerEmptyView.setMobileWebVisible(false);
        footerEmptyView.setOnEmptyViewListener(new EmptyView.OnEmptyViewListener() {
            @Override
            public void onRequestButtonClick(View view) {
                if (StringUtil.isNotEmpty(savedNextPageKey)) {
                    cursor = savedNextPageKey;
                    savedNextPageKey = null;
                }

                listView.removeFooterView(footerEmptyView);
                startRequest(retryRequestSteps);
            }
        });
    }

    /**
     * Measures headerView with an unspecified width and a bounded height and returns its measured
     * height. The result sizes the header spacer and the empty view container and sets the
     * back-scroll after a jump to a matched row.
     */
    protected int measureListHeight() {
        int measureSpecWidth = View.MeasureSpec.UNSPECIFIED;
        int measureSpecHeight = View.MeasureSpec.makeMeasureSpec(0x1fffffff, View.MeasureSpec.AT_MOST);

        headerView.measure(measureSpecWidth, measureSpecHeight);

        return headerView.getMeasuredHeight();
    }

    /**
     * Visible bottom edge of headerView: its bottom minus its scroll offset, e.g. bottom 300 and
     * scrollY 120 give 180. The floating filter is placed at this y.
     */
    public int getListBottomGap() {
        return headerView.getBottom() - headerView.getScrollY();
    }

    @Override
    protected void scrollHeader(float offset) {
        super.scrollHeader(offset);

        // Scrolls footerView in proportion to the header offset: with footer height 100, header
        // height 200 and offset 50, offsetY is -(0.5 * 50) = -25. The floating filter then follows
        // the header's new bottom edge.
        int offsetY = - (int) ( (float) footerView.getHeight() / getHeaderHeight() * offset);

        footerView.scrollTo(0, offsetY);

        setFloatingFilterY(getListBottomGap());
    }

    /**
     * True if any navigator code from the last response equals the FLOATING_SLIDING_FILTER code;
     * false for a null or empty list.
     */
    private boolean hasFloatingSlidingNavigator() {
        boolean isFloating = false;

        if (CollectionUtil.isNotEmpty(getNavigatorCodes())) {
            for (String code : getNavigatorCodes()) {
                if (NavigatorType.FLOATING_SLIDING_FILTER.getCode().equals(code)) {
                    isFloating = true;
                    break;
                }
            }
        }

        return isFloating;
    }

    /**
     * Needs the floating navigator code, a loaded sliding filter and an attached activity. It
     * inserts the expose row, creates the floating view once and builds a scroll controller on
     * listContainer and listView, offset by the floating view's height. Returns true when
     * exposeFilterEntity is set, which tells the filter callback to redraw.
     */
    private boolean setupFloatingFilter() {
        if (!hasFloatingSlidingNavigator() || !isSlidingFilterLoaded() || getActivity() == null) {
            return false;
        }

        insertExposeFilterEntity();

        if (exposeFilterEntity != null) {
            createFloatingFilterView();

            floatingScrollController = new FloatingViewScrollController(getActivity(), floatingFilterView, getItems());
            floatingScrollController.bindViews(listContainer, listView);

            if (floatingFilterView != null) {
                floatingScrollController.setFloatingOffset(measureFloatingFilterHeight());
            }
            setFloatingFilterY(getListBottomGap());

            return true;
        }

        return false;
    }

    /**
     * Places the row before the first matched product row, at the end when none matches, or at 0
     * for an empty list. Example: for rows [banner, promotion, product] it goes at 2; among 5 rows
     * with no matched products it goes at 5. The entity gets the shared items, filter groups,
     * listeners, total count and view type.
     */
    @Nullable
    private SellerStoreExposeFilterEntity insertExposeFilterEntity() {
        int position = 0;

        if (!CollectionUtil.isEmpty(getItems())) {
            position = findMatchedIndex(getItems().size());

            if (position < 0) {
                return null;
            }
        }

        if (position >= 0) {
            exposeFilterEntity = new SellerStoreExposeFilterEntity();
            exposeFilterEntity.setExposedFilterList(getAppliedFilterGroups());
            exposeFilterEntity.setExtraFilterList(getFilterGroups());
            exposeFilterEntity.setItemList(getItems());
            exposeFilterEntity.setOnFilterButtonClickListener(filterButtonClickListener);
            exposeFilterEntity.setRocketFilterOnClickListener(rocketFilterClickListener);
            exposeFilterEntity.setOnViewTypeClickListener(viewTypeChangeListener);
            exposeFilterEntity.setItemTotalCount(page);
            exposeFilterEntity.setListViewType(getListViewType());
            getItems().add(position, exposeFilterEntity);
            return exposeFilterEntity;
        }

        return null;
    }

    /**
     * Creates, binds and adds the floating view only on the first call; later calls keep the
     * existing view, which refreshFloatingFilter rebinds.
     */
    private void createFloatingFilterView() {
        if (floatingFilterView == null) {
            floatingFilterView = new FloatingExposeFilterView(getActivity());
            floatingFilterView.bind(exposeFilterEntity, null);
            floatingFilterView.initView();
            listContainer.addView(floatingFilterView);
        }
    }

    protected void setFloatingFilterY(int y) {
        if (floatingFilterView != null) {
            floatingFilterView.setY(y);
        }
    }

    /**
     * Rebinds the floating view to exposeFilterEntity and redraws the list; does nothing before
     * the floating view exists.
     */
    private void refreshFloatingFilter() {
        if (floatingFilterView != null) {
            floatingFilterView.bind(exposeFilterEntity, null);

            if (itemAdapter != null) {
                itemAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Measures the floating view the same way measureListHeight measures headerView; 0 when there
     * is no floating view.
     */
    private int measureFloatingFilterHeight() {
        if (floatingFilterView != null) {
            int measureSpecWidth = View.MeasureSpec.UNSPECIFIED;
            int measureSpecHeight = View.MeasureSpec.makeMeasureSpec(0x1fffffff, View.MeasureSpec.AT_MOST);

            floatingFilterView.measure(measureSpecWidth, measureSpecHeight);

            return floatingFilterView.getMeasuredHeight();

        }

        return 0;
    }

    /**
     * Finds the index of the group with filterGroup's value type and name (-1 if none or null),
     * toggles selectedFilter and reloads, then opens the drawer at that index. With alwaysApply
     * false, an already selected filter is left alone and nothing reloads, but the drawer still
     * opens.
     */
    private void applyFilterSelection(List<FilterGroupVO> filterGroups, @Nullable FilterGroupVO filterGroup, @Nullable FilterVO selectedFilter, boolean alwaysApply) {

        int filterGroupIndex = -1;
        if (filterGroup != null) {
            for (int i = 0; i < filterGroups.size(); i++) {
                FilterGroupVO group = filterGroups.get(i);
                if (group.getValueType().equals(filterGroup.getValueType()) && group.getName().equals(filterGroup.getName())) {
                    filterGroupIndex = i;
                    break;
                }
            }
        }

        if (selectedFilter != null) {
            if (alwaysApply) {
                FilterUtil.toggleFilter(filterGroup, selectedFilter);
                requestFilterRefresh();
            } else if (!selectedFilter.isSelected()) {
                FilterUtil.toggleFilter(filterGroup, selectedFilter);
                requestFilterRefresh();
            }
        }

        if (drawerFilterListener != null) {
            drawerFilterListener.onOpenFilter(filterGroupIndex);
        }
    }

    /**
     * Switches every row to viewType. The first visible data row is found by subtracting header
     * views and clamped by getValidIndex. If that row is a matched product type, the list jumps to
     * the index the conversion reports, or to the top when that index is within the header count.
     * A real type change sets typeChangeLocked so later responses keep this layout.
     */
    private void changeListViewType(SubViewType viewType) {
        if (viewType == null) {
            return;
        }

        try {
            boolean requestItems = getListViewType() != viewType;
            matchedItemIndex = 0;
            if (exposeFilterEntity != null) {
                exposeFilterEntity.setListViewType(viewType);
                refreshFloatingFilter();
            }

            int firstVisiblePosition = listView.getFirstVisiblePosition() - listView.getHeaderViewsCount();
            ListItemEntity firstVisibleItem = getItems().get(CollectionUtil.getValidIndex(getItems(), firstVisiblePosition, 0));
            boolean isMatchedItemChecked = isMatchedViewType(firstVisibleItem);

            // The listener stores the index reported by the conversion into matchedItemIndex.
            applyViewTypeToItems(viewType, new ListItemEntityUtil.OnFoundMatchedItemIndexListener() {
                @Override
                public void onFound(int index) {
                    matchedItemIndex = index;
                }
            });

            if (requestItems) {
                setTypeChangeLocked(true);

                if (isMatchedItemChecked) {
                    listView.setSelection(matchedItemIndex + listView.getHeaderViewsCount());
                    if (matchedItemIndex <= listView.getHeaderViewsCount()) {
                        scrollToTop();
                    }
                }
            }
        } catch (Exception e) {
            //empty
        }
    }

    /**
     * Sets listViewType directly, bypassing the lock check in applyListViewType. It converts items
     * with the first visible item as anchor, refills the same list in place, recomputes the
     * threshold for the new type and redraws. An empty list only changes the type.
     */
    private void applyViewTypeToItems(SubViewType viewType, ListItemEntityUtil.OnFoundMatchedItemIndexListener matchedItemIndexListener) {
        this.listViewType = viewType;

        if (CollectionUtil.isNotEmpty(getItems())) {
            List<ListItemEntity> listWithType = ListItemEntityUtil.convertToViewType(getItems(), viewType, getFirstVisibleItem(listView), matchedItemIndexListener);
            getItems().clear();
            getItems().addAll(listWithType);
            updateLazyLoadThreshold(getListViewType());

            itemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * After a first page with loaded filters, jumps to the first matched product row and scrolls
     * back up by the header height over 500 ms. 600 ms later it restores full alpha and scrolls up
     * by twice the floating filter height over 100 ms. When the first row matches or none does
     * (both give 0), alpha is restored at once.
     */
    private void scrollToMatchedItem() {
        if (!isSlidingFilterLoaded() || !hasItems()) {
            listView.setAlpha(1.0f);
            return;
        }

        final int matchedIndex = findFirstMatchedIndex();

        if (matchedIndex != 0) {
            listView.post(new Runnable() {
                @Override
                public void run() {
                    listView.setSelection(matchedIndex + listView.getHeaderViewsCount());
                    listView.smoothScrollBy(-measureListHeight(), 500);

                    listView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listView.setAlpha(1.0f);
                            listView.smoothScrollBy(-measureFloatingFilterHeight() * 2, 100);
                        }
                    }, 600);
                }
            });
        } else {
            listView.setAlpha(1.0f);
        }
    }

    private int findFirstMatchedIndex() {
        return findMatchedIndex(0);
    }

    /**
     * Returns the first index whose row isMatchedViewType, or initialValue when none does;
     * findFirstMatchedIndex passes 0 and insertExposeFilterEntity passes the item count.
     */
    private int findMatchedIndex(int initialValue) {
        int matchedIndex = initialValue;

        for (int i = 0; i <getItems().size(); i++) {
            ListItemEntity item = getItems().get(i);
            if (isMatchedViewType(item)) {
                matchedIndex = i;
                break;
            }
        }

        return matchedIndex;
    }

    /**
     * Only product rows of type DOUBLE_GRID, LIST_DEFAULT or LIST_PANORAMA match.
     */
    private boolean isMatchedViewType(ListItemEntity item) {
        if (ListItemEntityUtil.isProductEntity(item)) {
            SubViewType type = SubViewType.findSubViewType(item);

            if (type == SubViewType.DOUBLE_GRID || type == SubViewType.LIST_DEFAULT || type == SubViewType.LIST_PANORAMA) {
                return true;
            }
        }

        return false;
    }

    /**
     * Reads the row at the first visible position, counted the way the ListView counts it, headers
     * included; for a mixed group it returns the group's first product. Null without a list.
     */
    private ListItemEntity getFirstVisibleItem(ListView listView) {
        if (listView == null) {
            return null;
        }

        ListItemEntity firstItem = (ListItemEntity) listView.getItemAtPosition(listView.getFirstVisiblePosition());

        if (firstItem instanceof MixedProductGroupEntity) {
            firstItem = ((MixedProductGroupEntity) firstItem).getProductEntities().get(0);
        }

        return firstItem;
    }

    private void handleItemClick(Object data, View view) {
        dispatchItemClick(data, view);
    }

    /**
     * Opens a screen by row type. Products with a collection type go to VfpIntentHandler with the
     * product id, and other products go to the detail intent builder. ProductVitaminEntity rows go
     * to SdpRemoteIntentBuilder with the transition view and source "scp", promotions open by
     * promotion id, and banners go through openLandingUrl. Other rows and non-entity data are
     * ignored.
     */
    private void dispatchItemClick(Object data, View view) {
        if (!(data instanceof ListItemEntity)) {
            return;
        }

        ListItemEntity item = (ListItemEntity) data;

        if (item instanceof ProductEntity) {
            ProductEntity productEntity = ((ProductEntity) item);

            if (productEntity.getResource().getPdpCollectionType() != null) {
                VfpIntentHandler.openByCollectionType(getActivity(), productEntity.getResource().getPdpCollectionType(), productEntity.getProduct().getId(), "");

            } else {
                CoupangDetailRemoteIntentBuilder.create().setProductId(productEntity.getProduct().getId()).start(getActivity());
            }
        } else if (item instanceof ProductVitaminEntity) {
            SdpRemoteIntentBuilder.create((ProductVitaminEntity) item)
                    .setTransitionView(view).setSourceType("scp").start(getActivity());
        } else if (item instanceof PromotionEntity) {
            PromotionEntity entity = (PromotionEntity) item;
            globalDispatcherLazy.get().openPromotion(getActivity(), entity.getPromotion().getId());
        } else if (item instanceof BannerEntity) {
            BannerEntity bannerEntity = (BannerEntity) item;
            openLandingUrl(bannerEntity.getUrl(), null);
        }
    }

    /**
     * App scheme URLs go to the scheme handler and anything else to a web view with the given
     * title; empty URLs do nothing.
     */
    private void openLandingUrl(String targetUrl, @Nullable String title) {
        if (StringUtil.isEmpty(targetUrl)) {
            return;
        }

        if (SchemeUtil.isAppScheme(targetUrl)) {
            schemeHandlerLazy.get().handle(getActivity(), targetUrl);
        } else {
            WebViewIntentHandler.open(getActivity(), targetUrl, title);
        }
    }

    /**
     * Filter summary string 을 만든다
     *
     * @param exposedFilters 필터 list
     * @return filter summary 문자열
     */
    protected String buildFilterSummary(List<FilterVO> exposedFilters) {
        // Returns an empty string for a null or empty list; otherwise FilterUtil joins the filter
        // names with ", ".
        StringBuilder builder = new StringBuilder();

        if (CollectionUtil.isNotEmpty(exposedFilters)) {
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(FilterUtil.joinFilterNames(exposedFilters, ", "));
        }

        return builder.toString();
    }

    /**
     * 필터 선택에 따라 상품 없음 상태 표시하기
     */
    private void showNoFilterEmptyMessage(View emptyView, final List<FilterVO> linkFilters) {
        // Expects the empty view to contain reset_filter_btn and no_list_msg_text. The reset
        // button passes the current filter groups to applySortFilter, which reloads the list.
        Button resetFilterBtn = (Button) emptyView.findViewById(R.id.reset_filter_btn);
        TextView noListMsgText = (TextView) emptyView.findViewById(R.id.no_list_msg_text);

        resetFilterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applySortFilter(filterGroups);
            }
        });

        SpannedUtil.SpannableBuilder builder = new SpannedUtil.SpannableBuilder();
        // Message order: the section title in quotes and msg_search_text02, a blank line, the
        // filter summary in its own color, a blank line, then msg_search_text03.
        builder.append("\'", "#222222", true).append(getSectionTitle(), "#222222", true).append("\'", "#222222", true)
                .append(getString(R.string.msg_search_text02), "#222222", false).newLine()
                .newLine()
                .append(buildFilterSummary(linkFilters), "#346AFF", false).newLine()
                .newLine()
                .append(getString(R.string.msg_search_text03), "#222222", false);
        resetFilterBtn.setVisibility(View.VISIBLE);
        noListMsgText.setText(builder.build());
    }

    /**
     * Screen name used for the tab menu and for filter click reports.
     */
    protected abstract String getParentScreen();

    /**
     * Requires a non-null sectionInfo; the filtered empty message that calls this only appears
     * after a section request has returned.
     */
    protected String getSectionTitle() {
        return getSectionInfo().getTitle();
    }

    @Override
    protected INetworkRequestSteps createRequestSteps() {
        // Returns retryRequestSteps, so scroll loading, retries and reloads share one way of
        // building requests.
        return retryRequestSteps;
    }

    /**
     * Given to the expose filter row; tapping a view type converts the rows.
     */
    private ViewTypeChangeClickListener viewTypeChangeListener = new ViewTypeChangeClickListener() {
        @Override
        public void onViewTypeChange(SubViewType viewType) {
            changeListViewType(viewType);
        }
    };

    /**
     * Used by filter button clicks to open the drawer at a group index.
     */
    private DrawerFilterListener drawerFilterListener = new DrawerFilterListener() {
        @Override
        public void onOpenFilter(int filterIndex) {
            openFilterDrawer(filterIndex);
        }
    };

    /**
     * Handles taps on the exposed filter buttons. With no filter groups it just opens the drawer.
     * A button tagged with a group is matched by value type and then by name. If the tag carries a
     * toggle code, that filter is looked up, toggled and reloaded before the drawer opens at the
     * group.
     */
    private View.OnClickListener filterButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View button) {
            List<FilterGroupVO> filterGroups = getFilterGroups();

            if (CollectionUtil.isEmpty(filterGroups)) {
                if (drawerFilterListener != null) {
                    drawerFilterListener.onOpenFilter(-1);
                }
                return;
            }

            FilterGroupVO filterGroup = null;
            FilterVO selectedFilter = null;

            if (button.getTag() instanceof FilterGroupVO) {
                filterGroup = (FilterGroupVO) button.getTag();
            }

            List<FilterGroupVO> allFilterGroup = (filterGroup != null) ? FilterUtil.getFilterGroupsByValueType(filterGroups, filterGroup.getValueType()) : null;

            if (filterGroup != null && CollectionUtil.isNotEmpty(allFilterGroup)) {
                FilterGroupVO foundFilterGroup = null;
                for (FilterGroupVO group : allFilterGroup) {
                    if (filterGroup.getName().equals(group.getName())) {
                        foundFilterGroup = group;
                        break;
                    }
                }

                if (foundFilterGroup != null && filterGroup.getToggleFilterCode() != null) {
                    selectedFilter = FilterUtil.findFilterByCode(foundFilterGroup.getFilters(), filterGroup.getToggleFilterCode());
                }

                applyFilterSelection(filterGroups, foundFilterGroup, selectedFilter, true);
            } else {
                applyFilterSelection(filterGroups, null, selectedFilter, true);
            }
        }

    };

    /**
     * Redraws the drawer list and reloads the first page with the current selection; it changes no
     * selection itself.
     */
    View.OnClickListener rocketFilterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            drawerFilterView.refreshFilterList();
            requestFilterRefresh();
        }
    };

    /**
     * Any drawer change reloads from page one; item clicks are also reported with the parent
     * screen and the seller store id.
     */
    private DrawerFilterView.FilterEventListener filterEventListener = new DrawerFilterView.FilterEventListener() {
        @Override
        public void onFilterChanged() {
            requestFilterRefresh();
        }

        @Override
        public void onFilterItemClick(FilterGroupVO filterGroup, FilterVO filter) {
            requestFilterRefresh();
            viewInteractorGlueLazy.get().handleFilterClick(null, getParentScreen(), filterGroup, filter, getSellerStoreId());
        }
    };

    @Override
    public void onMultiFragmentEvent(MultiFragmentEvent event, Object data) {
        // On a back press, closes the filter drawer if it is open; other events are ignored.
        switch (event) {
            case BACK_PRESSED:
                if (drawerLayout != null) {
                    if (drawerLayout.isDrawerOpen(drawerFilterView)) {
                        closeDrawer();
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Handles the sliding filter response and ignores it once the fragment is detached. On the
     * result code checked below, it marks filters loaded, replaces the filter and applied groups
     * with the response's, inserts the floating filter (redrawing if it did) and syncs the drawer.
     * Other responses leave slidingFilterLoaded false, so the next first-page update requests the
     * filter again.
     */
    private class getSearchFilterCallback extends HttpResponseCallback<JsonOnlySearchFilter> {

        @Override
        public void onSuccess(JsonOnlySearchFilter jsonOnlySearchFilter) {
            if (!isAdded()) {
                return;
            }

            if (jsonOnlySearchFilter != null && "RET0000".equals(jsonOnlySearchFilter.getrCode())) {
                OnlySearchFilterVO data = (OnlySearchFilterVO) jsonOnlySearchFilter.getRdata();

                setSlidingFilterLoaded(true);

                setFilterGroups(data.getExtraFilters());
                setAppliedFilterGroups(data.getExposedFilters());

                FilterUtil.initFilterGroups(getFilterGroups());

                if (setupFloatingFilter()) {
                    itemAdapter.notifyDataSetChanged();
                }

                updateDrawerFilterState();
            }

        }
    }
}
