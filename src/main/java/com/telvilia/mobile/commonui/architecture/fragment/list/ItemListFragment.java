/*
 * Base fragment for list screens that load items page by page over the network. It inflates the
 * list layout into a stub, binds its views and configures the ListView. On every scroll it checks
 * two things: a non-empty cursor, and a visible range that has passed prefetchPosition. When both
 * hold, it requests the next page. After each response, prefetchPosition is recomputed from the
 * items list, or the empty state is shown. initScrolling optionally adds a sliding header driven
 * by SlidingScrollController. resetState and resetCursor return paging to the first page.
 */
package com.telvilia.mobile.commonui.architecture.fragment.list;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterValueType;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.widget.LayoutInfoVO;
import com.telvilia.mobile.common.dto.widget.LayoutListVO;
import com.telvilia.mobile.common.inspection.InspectionContext;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.TrackingKey;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.step.INetworkRequestSteps;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.fragment.NetworkFragment;
import com.telvilia.mobile.commonui.filter.widget.DrawerFilterView;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.commonui.widget.list.SlidingScrollController;
import com.telvilia.mobile.commonui.widget.schema.ListFloatingTopClick;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.tti.ListViewSupportUtil;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base list fragment.
 *
 * @param <ITEM> List data item type
 */
public abstract class ItemListFragment<ITEM> extends NetworkFragment {

    // content
    protected RelativeLayout listContainer;
    /**
     * Measured once by getHeaderHeight to size the sliding controller, and scrolled by
     * scrollHeader while sliding.
     */
    protected LinearLayout headerView;
    protected LinearLayout footerView;
    protected LinearLayout dummyHeaderView;
    protected ListView listView;
    protected LinearLayout topButtonLayout;
    protected ImageView topButton;

    // drawer
    protected DrawerLayout drawerLayout;
    protected DrawerFilterView drawerFilterView;

    // scrolling control
    protected AbsListView.OnScrollListener scrollListener;
    /**
     * Null until initScrolling runs, so every method that touches it either checks for null or
     * assumes initScrolling was called.
     */
    protected SlidingScrollController slidingScrollController;

    // request helper
    protected String cursor;
    /**
     * Cleared by resetState unless keepPageKey is true.
     */
    protected String pageKey = "";
    /**
     * Set back to 0 by resetState.
     */
    protected int page;
    /**
     * Cache for the measured header height; 0 means not measured yet.
     */
    protected int headerHeight = 0;
    /**
     * Item index that, once passed by the visible range, triggers the next page load; it is 0
     * after a reset or when the list is empty.
     */
    protected int prefetchPosition = 0;
    protected String extraParam = "";

    // filter data
    protected String keyword;
    protected String query = "";
    protected List<String> keywordList;
    protected List<FilterGroupVO> appliedFilterGroups;

    protected List<FilterGroupVO> filterGroups;

    protected List<NameValuePair> queryParams;
    protected List<FilterGroupVO> selectedFilterGroups;

    protected List<LayoutListVO> layoutList;

    /**
     * Final and never null; getItems hands out this same live list, so callers' changes are seen
     * by the paging logic.
     */
    protected final List<ITEM> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, View contentView) {
        // setLayoutResource must be called before inflate, because inflate uses whatever layout
        // resource the stub holds at that moment.
        ViewStub vs = contentView.findViewById(R.id.content_view_multi_fragment);
        vs.setLayoutResource(R.layout.common_fragment_item_list);
        vs.inflate();
    }

    @Override
    protected void bindViews(LayoutInflater inflater, View contentView) {
        listContainer = contentView.findViewById(R.id.layout_listview);
        headerView = contentView.findViewById(R.id.layout_header_view);
        footerView = contentView.findViewById(R.id.layout_footer_view);
        dummyHeaderView = contentView.findViewById(R.id.layout_dummy_header_view);
        listView = contentView.findViewById(R.id.listview);
        topButtonLayout = contentView.findViewById(R.id.top_button_layout);
        topButton = contentView.findViewById(R.id.top_button);
        // Tapping the floating top button scrolls back to the first item.
        topButton.setOnClickListener(this::onTopButtonClick);

        drawerLayout = contentView.findViewById(R.id.drawer_layout);
        drawerFilterView = contentView.findViewById(R.id.drawer_filter_view);

        // Runs last because it uses listView, listContainer, headerView, footerView and
        // topButtonLayout, all bound just above.
        setupListView(inflater);
    }

    /**
     * Hook for subclasses; showEmptyView calls it only when a keyword is set, passing the SORT_KEY
     * filters of filterGroups.
     */
    protected void onEmptyViewShown(EmptyView emptyView, List<FilterVO> sortFilterVOs) {
        // empty
    }

    private void onTopButtonClick(View view) {
        scrollToTop();
    }

    private void setupListView(LayoutInflater inflater) {
        listView.setFadingEdgeLength(0);
        listView.setDivider(null);
        listView.setScrollingCacheEnabled(false);
        listView.setSelector(android.R.color.transparent);
        listView.setCacheColorHint(Color.TRANSPARENT);
        // This listener stays installed for the fragment's lifetime; the optional scrollListener
        // from initScrolling is reached only through it.
        listView.setOnScrollListener(new ListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Paging works only while cursor is non-empty. Example: 30 items gives
                // prefetchPosition 20, and first visible 15 plus 6 visible makes 21 > 20, so the
                // next page is requested if requestState is ready and request steps exist.
                if (StringUtil.isNotEmpty(cursor)) {
                    if (firstVisibleItem + visibleItemCount > prefetchPosition) {
                        if (requestState.isReady() && createRequestSteps() != null) {
                            requestItems(true, createRequestSteps());
                        }
                    }
                }
                // Forwarded after the paging check; scrollListener stays null until initScrolling
                // assigns it.
                if (scrollListener != null) {
                    scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }

            }
        });

        // The loading view doubles as the list's empty view. showEmptyView and onRequestError cast
        // getEmptyView() to EmptyView, so an override of createLoadingView must keep returning an
        // EmptyView.
        View v = createLoadingView(inflater);
        listContainer.addView(v);
        listView.setEmptyView(v);
        onHeaderAdded(listView, headerView);
        onFooterAdded(listView, footerView);

        // Raises the top button layout over siblings added to its parent later, such as the
        // loading view.
        topButtonLayout.bringToFront();
    }

    /**
     * Must be called after bindViews, since it measures headerView and hands listView to the
     * controller. Touches go to the controller, and scroll events reach it through scrollListener.
     */
    protected void initScrolling() {
        slidingScrollController = new SlidingScrollController(getActivity(), getHeaderHeight(), slideListener);
        attachSlidingController();
        listView.setOnTouchListener(new ListView.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return slidingScrollController.handleTouch(v, event);
            }
        });
        scrollListener = new ListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                slidingScrollController.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                slidingScrollController.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        };
    }

    private void attachSlidingController() {
        // Gives the controller the list only once; the slide listener calls this again in case the
        // list was not attached yet.
        if (slidingScrollController != null && slidingScrollController.getListView() == null) {
            slidingScrollController.setListView(listView);
        }
    }

    /**
     * Returns the cached height, measuring on the first call. A header that measures 0 is measured
     * again on each later call.
     */
    protected int getHeaderHeight() {
        if (headerView != null) {
            if (headerHeight == 0) {
                // A width spec of 0 means UNSPECIFIED. Integer.MAX_VALUE >> 2 keeps the AT_MOST
                // height within the bits MeasureSpec leaves for size after its mode bits.
                headerView.measure(0, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
                return headerHeight = headerView.getMeasuredHeight();
            }
        }
        return headerHeight;
    }

    protected void scrollToTop() {
        // The smooth scroll is followed 200 ms later by setSelection(0), so the list always ends
        // exactly at the first item.
        listView.smoothScrollToPosition(0);
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.setSelection(0);
            }
        }, 200);
        // Resets the sliding header so it is fully shown when the list is back at the top.
        pauseSliding();

        // Logs the top-button tap with the current view taken from the referrer store module.
        ListFloatingTopClick floatingTopClick = ListFloatingTopClick.builder()
                .group(getContext().getString(com.telvilia.mobile.common.R.string.grp_plp))
                .extra(TrackingKey.CURRENT_VIEW.getKey(), ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
                .build();
        FluentLogger.getInstance().withData(floatingTopClick).log();
    }

    /**
     * Created with the fragment, so it already exists when initScrolling passes it to the
     * controller.
     */
    private SlidingScrollController.OnSlideListener slideListener = new SlidingScrollController.OnSlideListener() {
        @Override
        public void onSlideScrollY(float y) {
            attachSlidingController();
            scrollHeader(y);
        }
    };

    protected void scrollHeader(float y) {
        // Precondition: initScrolling has run, because slidingScrollController is used without a
        // null check. The header's content moves by y pixels only while the controller allows list
        // scrolling.
        if (slidingScrollController.canScrollList()) {
            headerView.scrollTo(0, (int) y);
        }
    }

    /**
     * No-op when initScrolling was never called.
     */
    protected void pauseSliding() {
        if (slidingScrollController != null) {
            slidingScrollController.animateReset(true);
        }
    }

    protected void resumeSliding() {
        if (slidingScrollController != null) {
            slidingScrollController.resetPosition(true);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected void showEmptyView() {
        // Without a keyword the state is NODATA. With a keyword it is EMPTY_WITH_FILTER, and
        // subclasses get the sort filters to offer.
        EmptyView emptyView = (EmptyView) listView.getEmptyView();
        if (emptyView != null) {
            if (StringUtil.isNotEmpty(keyword)) {
                emptyView.setEmptyView(EmptyView.LoadStatus.EMPTY_WITH_FILTER);
                onEmptyViewShown(emptyView, FilterUtil.getFiltersByType(filterGroups, FilterValueType.SORT_KEY));
            } else {
                emptyView.setEmptyView(EmptyView.LoadStatus.NODATA);
            }
        }
    }

    /**
     * Returning null stops scroll-triggered paging even while a cursor is set.
     */
    protected abstract INetworkRequestSteps createRequestSteps();

    protected void onHeaderAdded(ListView listView, ViewGroup headerView) {
        // empty
    }

    protected void onFooterAdded(ListView listView, ViewGroup footerView) {
        // empty
    }

    public List<ITEM> getItems() {
        return items;
    }

    public int getItemCount() {
        // Returns 0 for an empty list.
        return CollectionUtil.isNotEmpty(items) ? items.size() : 0;
    }

    public boolean hasItems() {
        return getItemCount() > 0;
    }

    @Override
    public void requestItems(boolean showInitialLoading, INetworkRequestSteps steps) {
        super.requestItems(showInitialLoading, steps);
    }

    @Override
    public void onResponse(Object response, HttpRequestVO request) {
        super.onResponse(response, request);
        // Recomputed after the parent's handling, from the current contents of items.
        updatePrefetchPosition();
    }

    /**
     * Sets where the next page will be triggered, or shows the empty state. With 25 items it sets
     * 15. With 8 items it sets -2, so any scroll passes it while a cursor is set.
     */
    public void updatePrefetchPosition() {
        if(!hasItems()) {
            showEmptyView();
            prefetchPosition = 0;
        } else {
            // start loading the next page ten items before the end of the list
            prefetchPosition = items.size() - 10;
        }
    }


    /**
     * Resets paging state only; it does not start a request.
     */
    public void refresh() {
        resetState(false);
    }

    /**
     * Clears the cursor and page number. Pass true to keep pageKey across the reset.
     */
    public void resetState(boolean keepPageKey) {
        resetCursor();
        if (!keepPageKey) {
            pageKey = "";
        }
        page = 0;
    }

    public void resetCursor() {
        // With an empty cursor, onScroll stops paging and prepareRequest no longer marks requests
        // as paging.
        this.cursor = "";
        this.prefetchPosition = 0;
    }

    /**
     * Switches the empty view to its FAIL state, which is visible only while the list has no
     * items.
     */
    public void onRequestError(Object errorObj) {
        EmptyView emptyView = (EmptyView) listView.getEmptyView();
        if (emptyView != null) {
            emptyView.setEmptyView(EmptyView.LoadStatus.FAIL);
        }
    }

    @Override
    public void onRenderComplete() {
        // The instanceof check is also false for a null activity, so the call is skipped when the
        // fragment is detached.
        if (getActivity() != null && getActivity() instanceof InspectionContext) {
            InspectionContext inspectionContext = (InspectionContext) getActivity();
            inspectionContext.notifyRenderComplete();
        }
    }

    public List<FilterGroupVO> getFilterGroups() {
        return filterGroups;
    }

    public void setFilterGroups(List<FilterGroupVO> filterGroups) {
        this.filterGroups = filterGroups;
    }

    public List<FilterGroupVO> getAppliedFilterGroups() {
        return appliedFilterGroups;
    }

    public void setAppliedFilterGroups(List<FilterGroupVO> appliedFilterGroups) {
        this.appliedFilterGroups = appliedFilterGroups;
    }

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    public DrawerFilterView getDrawerFilterView() {
        return drawerFilterView;
    }

    /**
     * A request made while a cursor is set is a follow-up page, and is flagged so.
     */
    protected void prepareRequest(HttpRequestVO request) {
        if (StringUtil.isNotEmpty(cursor)) {
            request.markAsPagingRequest();
        }
    }

    /**
     * Maps each layout type to its layout info. It returns null, not an empty map, when layoutList
     * is null or empty; a repeated type keeps the last entry's info.
     */
    protected Map<String, LayoutInfoVO> buildLayoutInfoMap() {
        Map<String, LayoutInfoVO> layoutInfoMap = new HashMap<>();

        if (CollectionUtil.isEmpty(layoutList)) {
            return null;
        }

        for (LayoutListVO layoutListVO : layoutList) {
            layoutInfoMap.put(layoutListVO.getType(), layoutListVO.getLayoutInfo());
        }

        return layoutInfoMap;
    }

    protected void attachTtiLogger(final TtiLogger ttiLogger) {
        if (ttiLogger == null || listView == null) {
            return;
        }

        // The listener removes itself the first time the layout shows items past position 0, so
        // the logger finishes once. A list showing only position 0 never finishes it.
        listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int lastIndex = listView.getLastVisiblePosition();
                if (lastIndex > 0 && listView.getChildCount() > 0) {
                    CompatUtils.removeOnGlobalLayoutListener(listView, this);
                    ListViewSupportUtil.recordVisibleItems(ttiLogger, listView);
                    ttiLogger.finish();
                }
            }
        });
    }

    /**
     * Every loading view is an EmptyView, which the empty and error states rely on.
     */
    @Override
    protected View createLoadingView(LayoutInflater inflater) {
        return new EmptyView(getActivity());
    }
}
