/*
 * Abstract Android list fragment that asks the server for a paged list of deal items and turns
 * each response into list rows, filter groups, view-type, paging and category state. It also keeps
 * a ListView, its empty view and a load-more footer in step with that state. onCreate starts a
 * timing logger, and onActivityCreated calls loadList, which runs startRequest with listCallback.
 * On success, handleResponse calls bindData and then notifyViewLoaded, which calls the subclass's
 * loadModelData once both load states allow it. Scrolling past loadMoreThreshold sends a separate
 * footer request, and appendData adds its rows to itemList. modelLoadStatus and viewLoadStatus are
 * the shared state that decides when the view is filled and when a new request may start.
 */
package com.telvilia.mobile.commonui.architecture.fragment.list;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.cache.CacheFileManager;
import com.telvilia.mobile.common.domainmodel.category.Categories;
import com.telvilia.mobile.common.domainmodel.category.CategoryHelper;
import com.telvilia.mobile.common.domainmodel.category.CategoryPool;
import com.telvilia.mobile.common.domainmodel.category.CategoryRepository;
import com.telvilia.mobile.common.domainmodel.category.CategorySharedPref;
import com.telvilia.mobile.common.domainmodel.category.ICategoryDataBridge;
import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterResetType;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterValueType;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.MabVO;
import com.telvilia.mobile.common.dto.logging.RecommendationVO;
import com.telvilia.mobile.common.dto.logging.TrackingVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.ExtraEntity;
import com.telvilia.mobile.common.dto.product.ProductBase;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ResourceVO;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.widget.LayoutInfoVO;
import com.telvilia.mobile.common.dto.widget.LayoutListVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.dto.widget.ThemeInfoVO;
import com.telvilia.mobile.common.dto.widget.ViewToggleVO;
import com.telvilia.mobile.common.inspection.InspectionContext;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.logger.requester.mab.MabCaller;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.Interceptor.NetworkErrorLogger;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.network.NetworkSharedPref;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.common.tti.TimeInterceptor;
import com.telvilia.mobile.common.tti.TtiLoggerParamUtil;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.marker.CoupangListActivityMarker;
import com.telvilia.mobile.commonui.architecture.activity.marker.MainActivityMarker;
import com.telvilia.mobile.commonui.architecture.activity.marker.SearchRenewActivityMarker;
import com.telvilia.mobile.commonui.architecture.fragment.support.SupportPagerFragment;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.floating.BaseFloatingTitleView;
import com.telvilia.mobile.commonui.widget.floating.FloatingViewScrollController;
import com.telvilia.mobile.commonui.widget.list.LoadingFooterView;
import com.telvilia.mobile.commonui.widget.list.adapter.CoupangListAdapter;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.RecycleUtils;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;
import com.telvilia.mobile.tti.Falcon;
import com.telvilia.mobile.tti.ListViewSupportUtil;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply the request (createRequestVO gets null for the first page and a page key for
 * later pages), list setup, page name and the step that draws loaded data. The fragment also
 * serves as the category data bridge and as a displayable pager page.
 */
public abstract class DealListFragment extends SupportPagerFragment implements ICategoryDataBridge, IDisplayContent {

    protected RelativeLayout rootLayout;
    protected ListView listView;

    protected BaseFloatingTitleView floatingTitleView;
    protected FloatingViewScrollController floatingScrollController;

    /**
     * Read only inside createListView, so it must be set before onCreateView runs to reach the
     * list.
     */
    private View.OnTouchListener touchListener;
    /**
     * Read on every scroll event, so unlike touchListener it can be set at any time; it runs after
     * the built-in load-more check.
     */
    private AbsListView.OnScrollListener scrollListener;

    /**
     * Not created in this class; showError uses whether it is null to pick a toast or the FAIL
     * empty panel, and appendData and canScroll call it directly.
     */
    protected CoupangListAdapter listAdapter = null;
    protected View headerView = null;
    protected View footerView = null;

    protected MabCaller mabCaller;

    /**
     * Reset in onCreate and set in onCreateView; requestList does nothing until it is true, so no
     * request starts before a view exists to show it.
     */
    protected boolean viewCreated = false;

    protected LoadingFooterView loadingFooter = null;

    /**
     * Last mode passed to setEmptyMode, mirrored by which panel of the empty view is visible.
     */
    protected EmptyMode emptyMode;

    protected String searchId = "";
    protected String categoryId;
    protected String title;
    /**
     * Page key from the last response; a non-empty value lets onScroll load more and makes
     * canScroll return true at once.
     */
    protected String nextPageKey;

    public enum EmptyMode {
        LOADING, EMPTY, EMPTY_WITH_FILTER, FAIL
    }

    protected List<ListItemEntity> itemList = null;

    /**
     * Both this and loadOnStart must be true for onActivityCreated to load; when this is false,
     * handleResponse also never shows the update toast.
     */
    protected boolean autoLoadOnCreate = true;
    protected boolean loadOnStart = true;

    /**
     * One-shot flag: refreshList clears it the first time it sees it and makes one unforced
     * request.
     */
    protected boolean refreshPending;

    protected int totalCount;
    protected String rankingIndex;

    protected List<ListItemEntity> floatingTitleList;
    protected List<String> navigators;
    protected List<ViewToggleVO> viewToggles;

    protected List<FilterVO> filters;
    protected List<FilterGroupVO> filterGroups = null;

    protected List<FilterGroupVO> exposedFilterGroups = null;
    protected FilterGroupVO subCategoryFilterGroup = null;

    protected String categoryCode;
    protected String subCategoryCode;
    protected String extraFilterType;
    protected String slidingFilter;
    protected boolean loadMoreEnabled;

    protected SectionVO section;
    protected ExtraEntity extraEntity;
    protected RecommendationVO recommendation;

    private final ModuleLazy<DeviceUser> deviceUserLazy = new ModuleLazy<>(CommonModule.DEVICE_USER);
    private final ModuleLazy<GlobalDispatcher> globalDispatcherLazy = new ModuleLazy<>(CommonModule.GLOBAL_DISPATCHER);

    /**
     * Set together by setExpiresAt and both reset to zero when the expiry string can't be parsed.
     */
    protected long expiresAtMillis = 0L;
    protected long serverTimeMillis = 0L;
    /**
     * Item count at which scrolling fetches the next page; while it is zero, onScroll never starts
     * a footer request.
     */
    protected int loadMoreThreshold = 0;
    protected int scrollOffset = 0;
    protected String nextUrl;

    /**
     * Page size used to place loadMoreThreshold; 10 unless the response carries a next URL.
     */
    protected int requestSize;
    /**
     * Never reset here, so ranks keep counting across appended pages and later full reloads.
     */
    protected int rankCounter;
    /**
     * Set by requestReload and cleared at the start of every startRequest, even one that is then
     * refused.
     */
    protected boolean reloadPending = false;
    private boolean renewed;
    private boolean resumeRefresh;

    /**
     * initialLoad value of the last started list request, handed to handleResponse by
     * listCallback.
     */
    private boolean initialLoad;
    protected SubViewType subViewType;
    private CategoryPool categoryPool;

    private boolean fromAppPush;
    protected List<LayoutListVO> layoutList;

    /**
     * Full-list and next-page requests are held apart; each start method refuses to start while
     * its own request is not done.
     */
    private IRequest listRequest;
    private IRequest footerRequest;

    protected TtiLogger ttiLogger;

    // 뷰 로딩 상태 정의
    public enum ViewLoadStatus {INIT, LOADING, LOADED}

    /**
     * LOADING marks a request whose view is still to be filled, and LOADED means filled or ended
     * in an error or empty state.
     */
    protected ViewLoadStatus viewLoadStatus = ViewLoadStatus.INIT;
    // 데이터 로딩 상태 정의
    public enum ModelLoadStatus {INIT, LOADING, LOADED}

    /**
     * Moves to LOADING in listCallback.onStart and to LOADED on success or error; notifyViewLoaded
     * needs it LOADED.
     */
    protected ModelLoadStatus modelLoadStatus = ModelLoadStatus.INIT;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initTtiLogger();
        ttiLogger.start();

        mabCaller = new MabCaller();
        viewCreated = false;
        super.onCreate(savedInstanceState);

        checkAppPushIntent();
    }

    /**
     * Keeps a logger that is already set, so repeated calls or a subclass-provided logger are not
     * replaced.
     */
    protected void initTtiLogger() {
        if (ttiLogger != null) {
            return;
        }

        ttiLogger = Falcon.createLogger();
        ttiLogger.putParam("page", "plp");
    }

    /**
     * Sets fromAppPush only when hosted in a main-marker activity whose intent extra "flag" equals
     * "app_push"; the flag makes saveCategoryRevision skip the first response.
     */
    private void checkAppPushIntent() {
        final Intent intent = getActivity().getIntent();
        if (getActivity() instanceof MainActivityMarker && intent != null) {
            final String headerFlag = intent.getStringExtra("flag");
            if ("app_push".equals(headerFlag)) {
                fromAppPush = true;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewCreated = true;
        return createView(inflater);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        ttiLogger.markActivityCreated();
        if (autoLoadOnCreate && loadOnStart) {
            loadList(false);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumeRefresh && listAdapter != null) {
            listAdapter.refreshItems();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        ttiLogger.stop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        releaseListView();
        cancelRequest();
        cancelFooterRequest();
        super.onDestroy();
    }

    @Override
    public boolean isViewCreated() {
        return viewCreated;
    }

    /**
     * The empty view is added before the list, and bringToFront keeps the list drawn above it in
     * the RelativeLayout.
     */
    protected View createView(LayoutInflater inflater) {
        rootLayout = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(layoutParams);

        listView = createListView(inflater);
        rootLayout.addView(listView.getEmptyView());
        rootLayout.addView(listView);

        listView.bringToFront();

        return rootLayout;
    }

    @Override
    public void onContentDisplayed() {
        if (isReloadPending()) {
            loadList(true);
        } else {
            notifyViewLoaded();
        }

        scrollFloatingTitleToTop();
    }

    @Override
    public void setDisplayPosition(int displayPosition) {
        this.displayPosition = displayPosition;
    }

    protected int displayPosition = 0;

    /**
     * Inflated without a parent; createView attaches it to rootLayout next to the list.
     */
    protected View createEmptyView(LayoutInflater inflater) {
        View emptyView = inflater.inflate(R.layout.item_no_list, null);
        applyListBackground(emptyView);
        return emptyView;
    }

    protected abstract void configureListLayout(ListView listView);

    protected abstract void configureListView(ListView listView);

    /**
     * Returning null makes startRequest show the empty state and makes startFooterRequest do
     * nothing.
     */
    protected abstract HttpRequestVO createRequestVO(String nextUrl);

    /**
     * Called only from notifyViewLoaded; any exception thrown here is caught there and turned into
     * the empty state.
     */
    protected abstract void loadModelData() throws Exception;

    public abstract String getPageName();

    /**
     * Waits for a layout pass where more than one row is visible and children exist, then removes
     * itself, so the timing logger completes once.
     */
    protected void registerLayoutListener() {
        if (listView == null) {
            return;
        }

        listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (listView.getLastVisiblePosition() > 0 && listView.getChildCount() > 0) {
                    CompatUtils.removeOnGlobalLayoutListener(listView, this);
                    if (!isSearchRenewActivity()) {
                        ListViewSupportUtil.attach(ttiLogger, listView);
                    }
                    ttiLogger.complete();
                }
            }
        });
    }

    /**
     * Builds a plain, divider-less, transparent-selector list whose scroll listener drives paging
     * before passing events on to the external listener and the floating title controller.
     */
    private ListView createListView(LayoutInflater inflater) {
        ListView listView = new ListView(inflater.getContext());
        listView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setFadingEdgeLength(0);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        listView.setScrollingCacheEnabled(false);
        listView.setSelector(android.R.color.transparent);
        listView.setCacheColorHint(0);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(view, scrollState);
                    if (floatingScrollController != null) {
                        floatingScrollController.onScrollStateChanged(view, scrollState);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: 40 rows and requestSize 10 give threshold 30, so first 25 plus 6
                // visible = 31 > 30 loads the next page. Load-more categories instead fire at 25
                // or more, five rows earlier, even with no key or URL. This runs on every scroll
                // event past the threshold; startFooterRequest ignores calls while a footer
                // request is still running.
                if ((StringUtil.isNotEmpty(nextPageKey) || StringUtil.isNotEmpty(nextUrl)) && loadMoreThreshold > 0 && firstVisibleItem + visibleItemCount > loadMoreThreshold) {
                    loadNextPage(nextPageKey);
                } else if (CategoryHelper.isLoadMoreCategory(categoryId)) {
                    if (loadMoreThreshold > 0 && firstVisibleItem + visibleItemCount >= (loadMoreThreshold - 5)) {
                        loadNextPage(nextPageKey);
                    }
                }

                if (scrollListener != null) {
                    scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }

                if (floatingScrollController != null) {
                    // The position may be remapped by a subclass before the floating title
                    // controller sees it; the default returns it unchanged.
                    firstVisibleItem = adjustFirstVisible(firstVisibleItem, visibleItemCount);

                    floatingScrollController.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });

        if (touchListener != null) {
            listView.setOnTouchListener(touchListener);
        }
        // The empty view is set before the configure hooks run, so subclasses can already reach it
        // through getEmptyView.
        listView.setEmptyView(createEmptyView(inflater));

        configureListView(listView);
        configureListLayout(listView);
        applyListBackground(listView);
        return listView;
    }

    /**
     * Uses the cached theme's list background color string; a missing theme, an empty value or a
     * string Color.parseColor rejects all fall back to the light gray resource.
     */
    protected void applyListBackground(View backgroundView) {
        final ThemeInfoVO themeInfoVO = CacheFileManager.getInstance().getThemeInfo();
        if (themeInfoVO != null && StringUtil.isNotEmpty(themeInfoVO.getListBgColor())) {
            try {
                backgroundView.setBackgroundColor(Color.parseColor(themeInfoVO.getListBgColor()));
            } catch (Exception ignore) {
                backgroundView.setBackgroundColor(WidgetUtil.getColor(getResources(), R.color.light_gray_eeeeee));
            }
        } else {
            backgroundView.setBackgroundColor(WidgetUtil.getColor(getResources(), R.color.light_gray_eeeeee));
        }
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public List<ListItemEntity> getItemList() {
        return itemList;
    }

    protected void setLayoutList(List<LayoutListVO> layoutList) {
        this.layoutList = layoutList;
    }

    public boolean hasItems() {
        return CollectionUtil.isNotEmpty(getItemList());
    }

    public void scrollToPosition(final int position) {
        if (listView != null) {
            listView.setSelection(position);
        }
    }

    public void releaseListView() {
        recycleView(listView);
    }

    /**
     * The cast assumes a ViewGroup, which holds for the ListView passed by releaseListView; a null
     * view skips only the child removal.
     */
    private void recycleView(View view) {
        RecycleUtils.recycle(view);
        if (view != null) {
            ((ViewGroup) view).removeAllViewsInLayout();
        }
    }

    /**
     * 특정 카테고리에 허용된 내용(아이템)을 서버로 부터 요청한다.
     */
    @Override
    public void loadList(boolean force) {
        // Every loadList call counts as an initial load, which allows the update toast in
        // handleResponse.
        requestList(force, true);
    }


    /**
     * When force is set, a stored nextUrl is taken and cleared; if a request is already running
     * the URL is put back, so a busy load keeps it for later.
     */
    public void requestList(final boolean force, final boolean initialLoad) {
        if (getActivity() == null) {
            return;
        }

        if (!viewCreated) {
            return;
        }

        String url = null;
        if (StringUtil.isNotEmpty(nextUrl) && force) {
            url = nextUrl;
            nextUrl = null;
        }

        // A forced request starts only when no list request is loading and keeps the caller's
        // initialLoad.
        if (force && modelLoadStatus != ModelLoadStatus.LOADING) {
            startRequest(null, false, initialLoad);
        } else {
            if (modelLoadStatus != ModelLoadStatus.LOADING) {
                // Unforced requests treat a load as initial only after an earlier one; on the very
                // first load the status is INIT, so no update toast appears.
                startRequest(null, false, modelLoadStatus != ModelLoadStatus.INIT);
            } else if (StringUtil.isNotEmpty(url)) {
                nextUrl = url;
            }
        }

        // On list-marker activities every call hides the marker, whether or not a request started.
        updateListMarker(false);
    }


    @Override
    public void refreshContent() {
        refreshList(true);
    }

    /**
     * Order of checks: a pending reload forces a request; otherwise a one-shot refreshPending
     * makes an unforced request; otherwise a request is made only when there are no rows, and a
     * waiting view load is finished.
     */
    public void refreshList(boolean initialLoad) {
        if (isLoadPending()) {
            requestList(true, initialLoad);
        } else if (refreshPending) {
            refreshPending = false;

            requestList(false, initialLoad);
        } else {
            if (CollectionUtil.isEmpty(itemList)) {
                requestList(false, initialLoad);
            }
            notifyViewLoaded();
        }
    }

    public boolean isLoadPending() {
        return isReloadPending() || isLoadBlocked();
    }

    @Override
    public void requestReload() {
        reloadPending = true;
    }

    private boolean isReloadPending() {
        return reloadPending;
    }

    /**
     * Replaces all list state from a full response. Ranks are set before buildItemList so the rows
     * carry them. setLayoutList runs before buildItemList because it reads layoutList, and
     * itemList is replaced before updatePagingInfo because the threshold uses its size.
     * setSubViewType runs before setViewToggles, so its first-toggle fallback sees the toggles
     * kept from the previous bind.
     */
    public void bindData(Object responseData) {
        final DealListVO dealListVO = (DealListVO) responseData;

        setExpiresAt(dealListVO.getExpiresAt());

        assignRanks(dealListVO.getEntityList());

        TrackingVO tracking = dealListVO.getTracking();
        if (tracking != null) {
            recommendation = tracking.getRecommendation();
        }

        setNavigators(dealListVO.getNavigators());
        extraEntity = findCategoryExtra(dealListVO.getExtraEntities());
        setSubViewType(SubViewType.findSubViewType(dealListVO.getListViewType()));
        setTitle(dealListVO.getTitle());

        setViewToggles(dealListVO.getViewToggle(), null);

        setLayoutList(dealListVO.getLayoutList());

        itemList = buildItemList(dealListVO);
        searchId = dealListVO.getSearchId();
        totalCount = dealListVO.getTotalCount();
        floatingTitleList = dealListVO.getFloatingTitleList();
        updatePagingInfo(dealListVO);
        setRankingIndex(dealListVO.getRankingIndex());

        // Filter groups, exposed filters and the extra filter type are taken from the response
        // only while still empty; later responses leave the stored ones, and any selections on
        // them, as they are.
        if (CollectionUtil.isEmpty(getFilterGroups())) {
            setFilterGroups(dealListVO.getExtraFilters());
            FilterUtil.initFilterGroups(getFilterGroups());
        }

        if (CollectionUtil.isEmpty(getExposedFilterGroups())) {
            setExposedFilterGroups(dealListVO.getExposedFilters());
        }

        if (StringUtil.isEmpty(getExtraFilterType())) {
            setExtraFilterType(dealListVO.getExtraFilterType());
        }

        // 슬라이딩 필터가 신규로 추가되었다면 슬라이딩 필터의 URL을 저장한다.
        if (dealListVO.getRequestUris() != null && StringUtil.isNotEmpty(dealListVO.getRequestUris().getSlidingFilter())) {
            if (StringUtil.isEmpty(slidingFilter)) {
                slidingFilter = dealListVO.getRequestUris().getSlidingFilter();

                // 무한로딩을 강제로 비활성화는 한다.
                setLoadMoreEnabled(false);
            }
        }

        setSubCategoryFilterGroup(dealListVO.getSubCategoryFilterGroup());

        // A full bind rebuilds the category pool from scratch, while appendData only adds to it.
        getCategoryPool().clear();
        getCategoryPool().addCategories(dealListVO.getCategoryList());
    }

    /**
     * Expects a 14-digit yyyyMMddHHmmss value; any failure, including a null string, resets both
     * times to zero together.
     */
    private void setExpiresAt(final String expiresAt) {
        try {
            expiresAtMillis = DateUtil.parseToMillis(expiresAt, "yyyyMMddHHmmss");
            serverTimeMillis = NetworkUtil.getServerTime();
        } catch (Exception e) {
            expiresAtMillis = 0L;
            serverTimeMillis = 0L;
        }
    }

    /**
     * The row type is taken from resolveSubViewType, so a view type with a server layout becomes
     * SERVER_DRIVEN_LAYOUT for these rows.
     */
    private List<ListItemEntity> buildItemList(DealListVO dealListVO) {
        return ListItemEntityUtil.createListItems(dealListVO.getEntityList(), resolveSubViewType(getSubViewType()), null, null, getLayoutInfoMap(), getSubViewType());
    }

    /**
     * Adds a next-page response to the current rows. Ranks continue from rankCounter, and new rows
     * are appended only when the current list already has rows. Paging, search id and ranking
     * index are updated, categories are merged, and the adapter is notified, so listAdapter must
     * exist by then.
     */
    protected void appendData(Object responseData) {
        final DealListVO dealListVO = (DealListVO) responseData;

        assignRanks(dealListVO.getEntityList());

        List<ListItemEntity> itemList = buildItemList(dealListVO);

        if (CollectionUtil.isNotEmpty(this.itemList)) {
            this.itemList.addAll(itemList);
        }

        searchId = dealListVO.getSearchId();

        updatePagingInfo(dealListVO);
        setRankingIndex(dealListVO.getRankingIndex());

        if (CollectionUtil.isNotEmpty(dealListVO.getCategoryList())) {
            getCategoryPool().addCategories(dealListVO.getCategoryList());
        }

        listAdapter.notifyDataSetChanged();
    }

    /**
     * requestSize is 10 unless the response has a next URL, in which case the server's
     * requestPosition is used. Example: 40 rows and size 10 give threshold 30 in list views and 35
     * in DOUBLE_GRID, where two items share a row. Nothing changes while itemList is null.
     */
    private void updatePagingInfo(DealListVO dealListVO) {
        nextPageKey = dealListVO.getNextPageKey();
        nextUrl = dealListVO.getNextUrl();

        int requestSize = dealListVO.getRequestPosition();
        this.requestSize = 10;
        if (StringUtil.isNotEmpty(nextUrl)) {
            this.requestSize = requestSize;
        }

        // DOUBLE_GRID 보기일 경우 반으로 압축해서 스크롤영역을 계산
        if (itemList != null) {
            if (subViewType == SubViewType.DOUBLE_GRID) {
                loadMoreThreshold = itemList.size() - (this.requestSize / 2);
            } else {
                loadMoreThreshold = itemList.size() - this.requestSize;
            }
        }
    }

    /**
     * Returns null, not an empty map, when there are no layouts; with duplicate types the last
     * entry wins.
     */
    protected Map<String, LayoutInfoVO> getLayoutInfoMap() {
        Map<String, LayoutInfoVO> layoutInfoVOMap = new HashMap<>();

        if (CollectionUtil.isEmpty(layoutList)) {
            return null;
        }

        for (LayoutListVO layoutListVO : layoutList) {
            layoutInfoVOMap.put(layoutListVO.getType(), layoutListVO.getLayoutInfo());
        }
        return layoutInfoVOMap;
    }

    /**
     * Stored as text so an absent index clears the previous value instead of keeping it.
     */
    private void setRankingIndex(Integer rankingIndex) {
        if (rankingIndex != null) {
            this.rankingIndex = String.valueOf(rankingIndex);
        } else {
            this.rankingIndex = null;
        }
    }

    public SubViewType getSubViewType() {
        return subViewType;
    }

    /**
     * The new value is applied on search-renew activities, or on other screens when the data is
     * not marked renewed. If the result is still null, the first view toggle's type is used.
     */
    public void setSubViewType(SubViewType subViewType) {
        if (getActivity() instanceof SearchRenewActivityMarker) {
            // 신통합검색 화면에서는 받은 ListViewType 그대로 사용
            this.subViewType = subViewType;

        } else if (!isSearchRenew()) {
            // 그외 화면에서는 검색통합(renew) 데이터 아니면 세팅
            this.subViewType = subViewType;
        }

        if (this.subViewType == null && CollectionUtil.isNotEmpty(viewToggles)) {
            this.subViewType = SubViewType.findSubViewType(viewToggles.get(0).getType());
        }
    }

    public boolean isSearchRenew() {
        return renewed;
    }

    /**
     * Runs loadModelData once per load cycle. listCallback.onStart sets both states to LOADING and
     * onSuccess sets the model to LOADED, so the call from handleResponse passes; setting the view
     * to LOADED then makes repeat calls return early. After an error, showError has already set
     * the view to LOADED, so nothing is drawn.
     */
    public void notifyViewLoaded() {
        if (!modelLoadStatus.equals(ModelLoadStatus.LOADED) || !viewLoadStatus.equals(ViewLoadStatus.LOADING)) {
            // 데이터 로딩이 완료된 상황이 아니라면 즉시 리턴 (이후 로딩 완료 이벤트에 의해 동일 메소드가 호출됨
            return;
        }

        try {
            if (getActivity() != null) {
                // 뷰 요청 처리
                loadModelData();

                updateListMarker(false);
                viewLoadStatus = ViewLoadStatus.LOADED;
                if (getContentLoadListener() != null) {
                    getContentLoadListener().onContentLoaded(this);
                }
            }
        } catch (Exception e) {
            L.e(getClass().getSimpleName(), e);
            showEmptyState();
        }
    }


    /**
     * reloadPending is cleared before any check, so a refused request still drops a pending
     * reload. A null request or a list request still running gives the empty state instead of a
     * second request. The timing logger is tagged with the sub-category code when present, else
     * the category code.
     */
    protected void startRequest(final String progressMessage, final boolean loadingAsyncTask, boolean initialLoad) {
        final HttpRequestVO requestVO = createRequestVO(null);

        reloadPending = false;

        if (!isSearchRenewActivity()) {
            ttiLogger = TtiLoggerParamUtil.applyCategory(StringUtil.isNotEmpty(subCategoryCode) ? subCategoryCode : categoryCode, categoryId, ttiLogger);
        }

        if (requestVO == null || (listRequest != null && !listRequest.isDone())) {
            showEmptyState();
            return;
        }

        listRequest = createRequestFactory(requestVO, progressMessage, loadingAsyncTask).createRequest(requestVO, listCallback);
        listRequest.execute();
        this.initialLoad = initialLoad;
    }

    /**
     * Builds the request pipeline in a fixed order: progress display, user interceptor, error
     * logging, then timing; subclasses can override it to change the interceptors.
     */
    protected RequestFactory createRequestFactory(HttpRequestVO requestVO, String progressMessage, boolean loadingAsyncTask) {
        return new RequestFactory.Builder()
                .addInterceptor(new NetworkProgressHandler(getActivity(), progressMessage, loadingAsyncTask))
                .addInterceptor(deviceUserLazy.get().getUserInterceptor())
                .addInterceptor(new NetworkErrorLogger(requestVO))
                .addInterceptor(TimeInterceptor.create(ttiLogger, isSearchRenewActivity() ? "searchResult" : null))
                .build();
    }

    private boolean isLoadBlocked() {
        return false;
    }

    protected boolean isRequestRunning() {
        return listRequest != null && listRequest.isDone();
    }

    public void cancelRequest() {
        if (listRequest != null) {
            listRequest.cancel();
        }
    }

    /**
     * Shared by every full-list request; its onSuccess reads the initialLoad field stored by the
     * startRequest that sent it.
     */
    private HttpResponseCallback<JsonResponse> listCallback = new HttpResponseCallback<JsonResponse>() {
        @Override
        public void onStart(HttpRequest httpRequest) {
            setEmptyMode(EmptyMode.LOADING);

            modelLoadStatus = ModelLoadStatus.LOADING;
            viewLoadStatus = ViewLoadStatus.LOADING;
        }

        @Override
        public void onFinish() {
            recordRequestTime();
        }

        @Override
        public void onError(HttpNetworkError error) {
            modelLoadStatus = ModelLoadStatus.LOADED;
            showError(getResources().getString(R.string.msg_network_status_error));
        }

        @Override
        public void onSuccess(JsonResponse response) {
            if (getActivity() == null) {
                return;
            }

            modelLoadStatus = ModelLoadStatus.LOADED;
            // RET0000 and RET7001 are bound as data, RET0001 opens the inspection page, RET8800
            // reloads categories, and any other code shows the server message.
            if ("RET0000".equals(response.getrCode()) || "RET7001".equals(response.getrCode())) {
                handleResponse(response.getRdata(), initialLoad);
            } else if ("RET0001".equals(response.getrCode())) {
                showInspection();
            } else if ("RET8800".equals(response.getrCode())) {
                reloadCategories(response.getrMessage());
            } else {
                showError(response.getrMessage());
            }

            // Runs after every handled code, including errors, as long as the activity is still
            // attached.
            saveCategoryRevision(response.getRdata());
        }
    };

    /**
     * Passes the key on to createRequestVO and routes the reply to footerCallback, which appends
     * instead of replacing.
     */
    protected void loadNextPage(String nextPageKey) {
        startFooterRequest(nextPageKey, false, footerCallback);
    }

    /**
     * A null request or a footer request still running makes this return, which absorbs the
     * repeated calls from onScroll. The progress interceptor is added only when loadingAsyncTask
     * is true.
     */
    protected void startFooterRequest(final String nextPageKey, boolean loadingAsyncTask, final HttpResponseCallback responseCallback) {
        final HttpRequestVO requestVO = createRequestVO(nextPageKey);

        if (requestVO == null || (footerRequest != null && !footerRequest.isDone())) {
            return;
        }
        footerRequest = new RequestFactory.Builder()
                .addInterceptor(new NetworkErrorLogger(requestVO))
                .addInterceptor(loadingAsyncTask ? new NetworkProgressHandler(getActivity(), getString(R.string.str_loading), true, true) : null)
                .build().createRequest(requestVO, responseCallback);
        footerRequest.execute();
    }

    protected void cancelFooterRequest() {
        // 화면을 벗어나는 경우 요청중이던 통신 중단
        if (footerRequest != null) {
            footerRequest.cancel();
        }
    }

    /**
     * Shows the footer spinner while a next page loads; only RET0000 appends rows, and any other
     * code is ignored apart from hiding the spinner in onFinish.
     */
    private HttpResponseCallback<JsonResponse> footerCallback = new HttpResponseCallback<JsonResponse>() {
        @Override
        public void onStart(HttpRequest httpRequest) {
            super.onStart(httpRequest);
            if (loadingFooter != null) {
                loadingFooter.showLoading();
            }
        }

        @Override
        public void onSuccess(JsonResponse jsonResponse) {
            if (getActivity() == null) {
                return;
            }

            if ("RET0000".equals(jsonResponse.getrCode())) {
                appendData(jsonResponse.getRdata());
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            if (loadingFooter != null) {
                loadingFooter.hideLoading();
            }
        }
    };

    /**
     * Example: with rows and initialLoad true the update toast appears; with autoLoadOnCreate
     * false it never does. A null payload or an empty bound list gives the empty state.
     */
    protected void handleResponse(Object responseData, boolean initialLoad) {
        if (!autoLoadOnCreate) {
            initialLoad = false;
        }

        if (responseData != null) {
            bindData(responseData);
            notifyViewLoaded();

            if (hasItems()) {
                if (getActivity() != null && initialLoad) {
                    Toast.makeText(getActivity(), R.string.msg_deal_list_update, Toast.LENGTH_SHORT).show();
                }
            } else {
                showEmptyState();
            }
        } else {
            showEmptyState();
        }
    }

    protected void showInspection() {
        if (getActivity() == null) {
            return;
        }

        // Only activities that implement the inspection interface can show the page; others ignore
        // the request.
        if (getActivity() instanceof InspectionContext) {
            ((InspectionContext) getActivity()).showInspectionPage();
        }
    }

    /**
     * When an adapter exists the message is only a toast, so the current rows stay visible;
     * otherwise the empty view switches to the FAIL panel with its retry buttons.
     */
    protected void showError(String message) {
        if (getActivity() == null) {
            return;
        }

        if (listAdapter != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        } else {
            setEmptyMode(EmptyMode.FAIL);
        }

        viewLoadStatus = ViewLoadStatus.LOADED;
    }

    protected void showEmptyState() {
        if (getActivity() == null) {
            return;
        }

        // A selected sort-key filter value picks EMPTY_WITH_FILTER instead of EMPTY.
        if (CollectionUtil.isNotEmpty(FilterUtil.findSelectedFilterValues(filterGroups, FilterValueType.SORT_KEY))) {
            setEmptyMode(EmptyMode.EMPTY_WITH_FILTER);
        } else {
            setEmptyMode(EmptyMode.EMPTY);
        }

        viewLoadStatus = ViewLoadStatus.LOADED;
    }

    /**
     * true shows the marker and false hides it, and only on activities that implement the
     * list-marker interface.
     */
    protected void updateListMarker(final boolean clear) {
        FragmentActivity activity = getActivity();

        if (activity == null) {
            return;
        }

        if (activity instanceof CoupangListActivityMarker) {
            CoupangListActivityMarker marker = ((CoupangListActivityMarker) activity);

            if (clear) {
                marker.showListMarker();
            } else {
                marker.hideListMarker();
            }
        }
    }


    /**
     * Each of the three panels is visible only for its own mode, so EMPTY_WITH_FILTER hides all
     * three. FAIL also wires the retry button to a forced loadList and the mobile web button to a
     * browser intent, when those views exist.
     */
    protected void setEmptyMode(EmptyMode emptyMode) {
        this.emptyMode = emptyMode;

        if (listView != null) {
            listView.getEmptyView().findViewById(R.id.nolist_loading_img).setVisibility(emptyMode == EmptyMode.LOADING ? View.VISIBLE : View.GONE);
            listView.getEmptyView().findViewById(R.id.nolist_data_request_emptydata).setVisibility(emptyMode == EmptyMode.EMPTY ? View.VISIBLE : View.GONE);
            listView.getEmptyView().findViewById(R.id.nolist_data_request_failed).setVisibility(emptyMode == EmptyMode.FAIL ? View.VISIBLE : View.GONE);

            if (emptyMode == EmptyMode.FAIL) {
                if (listView.getEmptyView().findViewById(R.id.data_request_btn) != null) {
                    listView.getEmptyView().findViewById(R.id.data_request_btn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadList(true);
                        }
                    });
                }
                if (listView.getEmptyView().findViewById(R.id.mobile_web_request_btn) != null) {
                    listView.getEmptyView().findViewById(R.id.mobile_web_request_btn).setOnClickListener(createWebRequestListener());
                }
            }
        }
    }

    /**
     * Opens the mobile web URL from network preferences with an ACTION_VIEW intent.
     */
    protected View.OnClickListener createWebRequestListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                final Uri uri = Uri.parse(NetworkSharedPref.getMobileWebUrl());
                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        };
    }

    @Override
    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    @Override
    public void setSubCategoryCode(String subCategoryCode) {
        this.subCategoryCode = subCategoryCode;
    }

    /**
     * Shows the server message, goes to the main screen, then clears and reloads the category
     * repository; the load callback does nothing with the result.
     */
    private void reloadCategories(String message) {
        if (getActivity() != null && StringUtil.isNotEmpty(message)) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }

        globalDispatcherLazy.get().goMain(getActivity(), true);

        CategoryRepository.getInstance().clearCategories();
        CategoryRepository.getInstance().loadCategories(getActivity(), new CategoryRepository.LoadCategoriesCallback() {
            @Override
            public void onLoadedCategory(Categories categories) {
            }
        });
    }

    /**
     * The first response after an app-push entry is skipped and clears the flag. Otherwise the
     * stored revision is replaced only when both values are non-empty and differ: stored A with
     * server B saves B, and with no stored revision nothing is saved. Parsing errors are caught.
     */
    private void saveCategoryRevision(Object rdata) {
        // 앱 푸시로 진입한 첫 응답은 건너뛴다
        if (fromAppPush) {
            fromAppPush = false;
            return;
        }

        DealListVO dealListVO = null;
        try {

            if (rdata instanceof DealListVO) {
                dealListVO = (DealListVO) rdata;
            }

            // 서버의 카테고리 리비전이 저장된 값과 다르면 새 리비전을 저장
            if (getActivity() != null && dealListVO != null && dealListVO.getRevision() != null) {
                String newCategoryRevision = dealListVO.getRevision().getCategory();
                String currentCategoryRevision = CategorySharedPref.getCategoryRevision();

                if (StringUtil.isNotEmpty(newCategoryRevision) && StringUtil.isNotEmpty(currentCategoryRevision) && !newCategoryRevision.equals(currentCategoryRevision)) {
                    CategorySharedPref.setCategoryRevision(newCategoryRevision);
                }
            }
        } catch (Exception e) {
            L.e(getClass().getSimpleName(), e);
        }
    }

    /**
     * Set when each full-list request finishes, whether it succeeded or failed.
     */
    protected long lastRequestTime = 0L;

    protected void recordRequestTime() {
        lastRequestTime = System.currentTimeMillis();
    }

    /**
     * Entities without a resource are skipped; a resource without tracking still records a click
     * with a null value.
     */
    protected void logProductTracking(final ProductEntity entity) {
        ResourceVO resourceVO = entity.getResource();
        if (resourceVO == null) {
            return;
        }
        MabVO mabVO = resourceVO.getTracking() != null ? resourceVO.getTracking().getMab() : null;

        mabCaller.trackClick(mabVO);
    }

    /**
     * The tag must be a ListItemEntity or the cast fails. Only product entities in the five list,
     * grid and collection view types open anything; a collection-type resource opens collection
     * detail instead of product detail.
     */
    protected void handleItemClick(View view, final Object tag) {
        if (tag == null) {
            return;
        }
        ListItemEntity listItemEntity = (ListItemEntity) tag;
        SubViewType selectedSubViewType = SubViewType.findSubViewType(listItemEntity);
        switch (selectedSubViewType) {
            case LIST_DEFAULT:
            case LIST_PANORAMA:
            case DOUBLE_GRID:
            case COLLECTION_DEFAULT:
            case COLLECTION_PANORAMA:
                if (listItemEntity instanceof ProductEntity) {
                    ProductEntity product = (ProductEntity) listItemEntity;

                    if (product.getResource().getPdpCollectionType() != null) {
                        globalDispatcherLazy.get().openCollectionDetail(getActivity(), product.getResource().getPdpCollectionType(), product.getProduct().getId(), "");
                        return;
                    }

                    globalDispatcherLazy.get().openProductDetail(getContext(), product.getProduct().getId());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only ProductBase entries take a rank, so other row kinds don't use up numbers; example: with
     * rankCounter at 20, three products get 20, 21 and 22.
     */
    protected void assignRanks(List<ListItemEntity> entities) {
        if (CollectionUtil.isEmpty(entities)) {
            return;
        }
        for (ListItemEntity e : entities) {
            // initialize product's position
            if (e instanceof ProductBase) {
                ((ProductBase)e).setRank(rankCounter++);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public ListView getListView() {
        return listView;
    }


    @Override
    public void resetEmptyView() {
        if (rootLayout != null) {
            rootLayout.removeView(listView.getEmptyView());
            rootLayout.addView(listView.getEmptyView(), 0);
            rootLayout.requestFocus();
        }
    }


    public void setTouchListener(View.OnTouchListener listener) {
        this.touchListener = listener;
    }

    public void setScrollListener(AbsListView.OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setFilterGroups(List<FilterGroupVO> filterGroups) {
        this.filterGroups = filterGroups;
    }

    public List<FilterGroupVO> getFilterGroups() {
        return filterGroups;
    }

    public List<FilterGroupVO> getExposedFilterGroups() {
        return exposedFilterGroups;
    }

    public void setExposedFilterGroups(List<FilterGroupVO> filterGroups) {
        this.exposedFilterGroups = filterGroups;
    }

    public String getExtraFilterType() {
        return extraFilterType;
    }

    public void setExtraFilterType(String extraFilterType) {
        this.extraFilterType = extraFilterType;
    }

    public FilterGroupVO getSubCategoryFilterGroup() {
        return subCategoryFilterGroup;
    }

    /**
     * Only the first group is kept; later calls, including those from each bindData, leave it
     * unchanged.
     */
    public void setSubCategoryFilterGroup(FilterGroupVO subCategoryFilterGroup) {
        if (getSubCategoryFilterGroup() == null) {
            this.subCategoryFilterGroup = subCategoryFilterGroup;
        }
    }

    public void setLoadOnStart(boolean loadOnStart) {
        this.loadOnStart = loadOnStart;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNavigators(List<String> navigators) {
        this.navigators = navigators;
    }

    /**
     * Returns an empty string when the section, its tracking or its view is missing.
     */
    protected String getSectionViewCode() {
        return (section == null || section.getTracking() == null || section.getTracking().getView() == null) ? "" : StringUtil.nullToEmpty(section.getTracking().getView().getCode());
    }

    /**
     * Returns the first entry named CATEGORY, or null when there are none.
     */
    private ExtraEntity findCategoryExtra(List<ExtraEntity> extraEntities) {
        if (extraEntities == null) {
            return null;
        }

        for (ExtraEntity e : extraEntities) {
            if ("CATEGORY".equals(e.getName())) {
                return e;
            }
        }
        return null;
    }

    public void scrollFloatingTitleToTop() {
        if (floatingTitleView != null) {
            floatingTitleView.scrollTo(0, 0);
        }
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    /**
     * On search-renew activities, no toggles default a null view type to LIST_DEFAULT, and
     * CLEAR_ALL resets it to the first toggle. On list-marker activities the first toggle fills a
     * null view type only. bindData passes a null reset type, so it never triggers the reset.
     */
    public void setViewToggles(List<ViewToggleVO> viewToggles, FilterResetType filterResetType) {
        this.viewToggles = viewToggles;

        if (CollectionUtil.isEmpty(this.viewToggles)) {
            if (getActivity() instanceof SearchRenewActivityMarker) {
                if (subViewType == null) {
                    this.subViewType = SubViewType.LIST_DEFAULT;
                }
            }
        } else {
            // 신통합검색 화면 처리
            if (getActivity() instanceof SearchRenewActivityMarker) {
                if (filterResetType != null && FilterResetType.CLEAR_ALL == filterResetType) {
                    this.subViewType = SubViewType.findSubViewType(this.viewToggles.get(0).getType());
                }

            } else if (getActivity() instanceof CoupangListActivityMarker) {
                if (subViewType == null) {
                    this.subViewType = SubViewType.findSubViewType(this.viewToggles.get(0).getType());
                }
            }
        }


    }

    /**
     * Example: DOUBLE_GRID with a layout entry whose type equals its value and has layout info
     * becomes SERVER_DRIVEN_LAYOUT; without such an entry, no layouts or a null input, the type is
     * returned unchanged.
     */
    public SubViewType resolveSubViewType(SubViewType subViewType) {
        if (CollectionUtil.isEmpty(layoutList) || subViewType == null) {
            return subViewType;
        }

        for (LayoutListVO layoutListVO : layoutList) {
            if (layoutListVO.getType().equals(subViewType.value())) {
                LayoutInfoVO layoutInfoVO = layoutListVO.getLayoutInfo();
                if (layoutInfoVO != null) {
                    subViewType = SubViewType.SERVER_DRIVEN_LAYOUT;
                    break;
                }
            }
        }

        return subViewType;
    }

    @Override
    public void setNotifyOnResume(boolean notifyChange) {
        this.resumeRefresh = notifyChange;
        if (resumeRefresh && listAdapter != null) {
            listAdapter.refreshItems();
        }
    }

    private boolean isSearchRenewActivity() {
        return getActivity() instanceof SearchRenewActivityMarker;
    }

    /**
     * Hook for subclasses, such as lists with extra top rows, to shift the position given to the
     * floating title controller.
     */
    public int adjustFirstVisible(int firstVisibleItem, int visibleItemCount) {
        return firstVisibleItem;
    }

    @Override
    public CategoryPool getCategoryPool() {
        if (categoryPool == null) {
            categoryPool = new CategoryPool();
        }
        return categoryPool;
    }

    @Override
    public boolean canScroll(int height) {
        if (listView == null) {
            return false;
        }

        if (StringUtil.isNotEmpty(nextPageKey)) {
            return true;
        }

        int totalVisibleItemCount = listView.getChildCount();
        if (totalVisibleItemCount == 0) {
            return false;
        }

        final int firstVisibleItemPosition = listView.getFirstVisiblePosition();
        final int totalItemCount = listAdapter.getCount();
        int bottomNotFullState = 0;
        int lastItemBottom = listView.getChildAt(totalVisibleItemCount - 1).getBottom();
        // 마지막 아이템이 화면 안에 모두 보이는지 확인
        if (firstVisibleItemPosition + totalVisibleItemCount >= totalItemCount && lastItemBottom <= (listView.getHeight() + height - listView.getPaddingBottom())) {
            bottomNotFullState = 0;
        } else {
            bottomNotFullState = 1;
        }

        // 첫 아이템이 화면 안에 모두 보이는지 확인
        int topNotFullState = 0;
        int firstItemTop = listView.getChildAt(0).getTop();
        int ty = firstItemTop;
        // The top counts as fully shown only at adapter position 0 when the first child's top plus
        // `height` reaches the top padding.
        if (firstVisibleItemPosition <= 0 && (firstVisibleItemPosition == 0 ? ty + height : ty) >= listView.getPaddingTop()) {
            topNotFullState = 0;
        } else {
            topNotFullState = 1;
        }

        if (bottomNotFullState != 0 || topNotFullState != 0) {
            return true;
        }
        return false;
    }
}
