/*
 * Connects a search screen's filter views to the search flow, the tracking logger and the drawer.
 * Data arrives through onFilterDataLoadCompleted, which stores the product list data, the filter
 * data and the shortcut bars, gets a FilterViewStore from viewManager and pushes loading status
 * and state to every view in it. User actions such as toggleFilter and setFilters change the
 * filter selection in place, refresh the views, then ask the bound callback for a new search. A
 * null viewStore means no views are bound yet, and most view operations return early in that case.
 * scrollPositions keeps the inline and floating copies of each shortcut bar at the same horizontal
 * offset, and ttiLogger times a drawer open from openFilterDrawer until the drawer layout reports
 * completion.
 */
package com.telvilia.mobile.commonui.filter;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.domainmodel.search.FilterContract;
import com.telvilia.mobile.common.domainmodel.search.FilterPageInfo;
import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.dto.UserPreferenceType;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus;
import com.telvilia.mobile.common.dto.search.FilterResetType;
import com.telvilia.mobile.common.dto.search.FilterTooltipVO;
import com.telvilia.mobile.common.dto.search.FilterViewStatus;
import com.telvilia.mobile.common.dto.search.ProductListData;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar;
import com.telvilia.mobile.common.dto.widget.BadgeVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.commonui.filter.tti.DataSizeTimeInterceptor;
import com.telvilia.mobile.commonui.filter.tti.logger.FilterTtiLogger;
import com.telvilia.mobile.commonui.filter.tti.logger.FilterTtiLoggerFactory;
import com.telvilia.mobile.commonui.filter.widget.shortcut.HorizontalScrollable;
import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTracker;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

/**
 * Most log* methods forward to trackingLogger and add the current pageInfo. Some skip logging
 * while pageInfo is null; others pass it on as it is. Requests only reach the search side after
 * onBind has supplied a callback.
 */
public class FilterViewController implements FilterContract.ViewController {

    /**
     * Null when the two-argument constructor is used. In that case no drawer TTI logger is ever
     * created and getDrawerCompletedListener returns null.
     */
    private final FilterTtiLoggerFactory ttiLoggerFactory;
    private final FilterViewManager viewManager;
    private final FilterTrackingLogger trackingLogger;

    /**
     * Replaced by each onFilterDataLoadCompleted and set to null by clearFilterData. While it is
     * null, setFilters and toggleFilter return false, hasSelectedFilters returns false and a
     * drawer refresh reports FAIL.
     */
    private FilterData filterData;
    /**
     * Shared by reference with every view. The update* methods mutate it and then hand it to each
     * view again.
     */
    private ProductListData productListData;
    private FilterPageInfo pageInfo;
    /**
     * Null until the first onFilterDataLoadCompleted. isViewUnbound tests this field.
     */
    private FilterViewStore viewStore;
    /**
     * Raw list that is read as FilterShortcutBar elements by hasConsolidatedShortcut and
     * logShortcutImpressions.
     */
    private List shortcutBars;
    /**
     * Created anew in openFilterDrawer for each open of a closed drawer that has async groups. It
     * stays in place after it finishes until the next open replaces it.
     */
    private FilterTtiLogger ttiLogger;
    /**
     * Created lazily by getDrawerCompletedListener and cached, so every caller gets the same
     * instance.
     */
    private FilterContract.DrawerLayoutCompletedListener drawerCompletedListener;
    private FilterContract.Callback callback;
    /**
     * Maps a shortcut bar type to an Integer offset. Null means no offset has been saved yet;
     * resetScrollPosition returns it to null.
     */
    private Map scrollPositions;
    private String srpType;
    private PageWidgetImpressionTracker impressionTracker;
    private UserPreferenceChangeListener preferenceChangeListener;

    public FilterViewController(final FilterViewManager viewManager,
                                 final FilterTrackingLogger trackingLogger) {
        // With no TTI factory, drawer opens are not timed.
        this(viewManager, trackingLogger, null);
    }

    public FilterViewController(final FilterViewManager viewManager,
                                 final FilterTrackingLogger trackingLogger,
                                 final FilterTtiLoggerFactory ttiLoggerFactory) {
        this.viewManager = viewManager;
        this.trackingLogger = trackingLogger;
        this.ttiLoggerFactory = ttiLoggerFactory;
    }

    /**
     * Whether any of the shortcut bars uses the consolidated filter V4.
     */
    public boolean hasConsolidatedShortcut() {
        // Before any data has loaded, shortcutBars is null and becomes an empty list here, so the
        // result is false. Null bars are skipped.
        return ((List<FilterShortcutBar>)Optional.ofNullable(shortcutBars).orElse(Collections.emptyList()))
                .stream().filter(Objects::nonNull)
                .anyMatch(FilterShortcutBar::isConsolidatedFilterV4);
    }

    /**
     * One instance for the controller's lifetime, so onFilterDataLoadCompleted can remove it
     * before adding it and reloads never register it twice.
     */
    private final DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
        // Set on STATE_DRAGGING and cleared on STATE_IDLE, so it describes only the gesture in
        // progress when the drawer reports it has opened.
        private boolean swipeOpening = false;

        @Override
        public void onDrawerSlide(@NonNull final View drawerView, final float slideOffset) {
            // no-op
        }

        @Override
        public void onDrawerOpened(@NonNull final View drawerView) {
            // When a swipe opened the drawer, the referrer is replaced with the swipe_open string
            // before the open is logged, overriding whatever openFilterDrawer set.
            if (swipeOpening) {
                final String oldRef = drawerView.getContext().getString(R.string.swipe_open);
                trackingLogger.updateDrawerOpenEventReferrer(oldRef);
            }
            // Null once filter data has been cleared; the logger receives it as it is.
            final List<FilterGroup> filterGroups =
                    filterData != null ? filterData.getFilterGroupList() : null;
            trackingLogger.logDrawerOpen(pageInfo, filterGroups);

            viewStore.getDrawer().onOpenDrawer();
        }

        @Override
        public void onDrawerClosed(@NonNull final View drawerView) {
            if (isViewUnbound()) {
                return;
            }
            // Collapses the groups on close, so the next open does not start with a group still
            // expanded from the last session.
            viewStore.getDrawer().collapseGroup();
        }

        @Override
        public void onDrawerStateChanged(final int newState) {
            if (isViewUnbound()) {
                return;
            }
            final DrawerLayout drawerLayout = viewStore.getDrawerLayout();

            if (drawerLayout == null) {
                return ;
            }

            // SETTLING while the drawer is not yet open is the start of an opening animation.
            // Async groups are requested here so they can load while the drawer slides in.
            if (newState == DrawerLayout.STATE_SETTLING && ! drawerLayout.isDrawerOpen(resolveDrawerGravity())) {
                refreshFilterGroups();
            }

            if (newState == DrawerLayout.STATE_IDLE) {
                swipeOpening = false;
            }

            if (newState == DrawerLayout.STATE_DRAGGING) {
                swipeOpening = true;
            }
        }

        // Reports FAIL when there is no data. Otherwise it fetches the groups that
        // FilterUtils.getAsyncGroups picks out, or simply re-renders when there are none. When a
        // TTI logger is active, the request carries an interceptor built from the logger's key and
        // session id, so the response size and time count toward that drawer open.
        private void refreshFilterGroups() {
            final FilterContract.View drawer = viewStore.getDrawer();

            if (filterData == null) {
                drawer.setLoadingStatus(FilterLoadingStatus.FAIL);
                return;
            }

            // Marks the inflate step before any request goes out, so the timing phases stay in
            // order: created, inflated, received, submitted.
            if (ttiLogger != null) {
                ttiLogger.markInflated();
            }

            final List<FilterGroup> groups = FilterUtils.getAsyncGroups(filterData.getFilterGroupList());
            // Both conditions are required. With no callback bound there is nobody to send the
            // request to, so the drawer just re-renders its current state.
            if (! CollectionUtil.isEmpty(groups) && callback != null) {
                drawer.setLoadingStatus(FilterLoadingStatus.LOADING);

                if (ttiLogger == null) {
                    callback.requestAsyncFilterGroup(groups, null);
                } else {
                    final DataSizeTimeInterceptor interceptor = new DataSizeTimeInterceptor(
                            ttiLogger.getKey(), ttiLogger, ttiLogger.getSessionId());
                    callback.requestAsyncFilterGroup(groups, interceptor);
                }
            } else {
                // Re-renders from the data already held, with no loading indicator.
                drawer.updateState();
            }
        }

    };

    public void setPreferenceChangeListener(final UserPreferenceChangeListener listener) {
        this.preferenceChangeListener = listener;
    }

    /**
     * Only the callback is dropped. viewStore stays, so views can still be updated, but search,
     * reload and async requests are silently skipped until onBind runs again.
     */
    public void onUnbind() {
        callback = null;
    }

    /**
     * Does nothing until a view store with a drawer layout exists.
     */
    private void lockDrawer(final int mode) {
        if (isViewUnbound()) {
            return;
        }
        DrawerLayout layout = viewStore.getDrawerLayout();
        if (layout != null) {
            layout.setDrawerLockMode(mode);
        }
    }

    /**
     * Adds a pre-draw listener that logs getGhostLoggingOnScreen once, the first time the group is
     * shown and has a visible area on screen, and then removes itself. When isRlux is true, the
     * listener also removes itself without logging if the ghost data has gone in the meantime.
     * onPreDraw always returns true so the frame is never cancelled.
     */
    private void registerGhostImpressionListener(@NonNull final ViewGroup group, final boolean isRlux) {
        if (group != null && filterData != null && filterData.getGhostLoggingOnScreen() != null) {
            group.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override public boolean onPreDraw() {
                    // While the group is hidden, the listener stays registered and checks again on
                    // a later frame.
                    if (group.isShown() == false) {
                        return true;
                    }
                    if (isRlux) {
                        if (filterData != null && filterData.getGhostLoggingOnScreen() != null) {

                        } else {
                            // A ViewTreeObserver can be replaced when the view is attached, and
                            // calling remove on one that is no longer alive throws
                            // IllegalStateException, so each removal is guarded.
                            if (group.getViewTreeObserver().isAlive()) {
                                group.getViewTreeObserver().removeOnPreDrawListener(this);
                            }
                            return true;
                        }
                    }
                    final Rect rect = new Rect();

                    // getGlobalVisibleRect returns false when the group is fully clipped, for
                    // example while it is scrolled off screen. The listener then keeps waiting, so
                    // the impression is logged only once the group is actually visible.
                    if (group.getGlobalVisibleRect(rect)) {
                        trackingLogger.logByPassImpression(filterData.getGhostLoggingOnScreen());

                        if (group.getViewTreeObserver().isAlive()) {
                            group.getViewTreeObserver().removeOnPreDrawListener(this);
                        }
                    }
                    return true;
                }

            });
        }
    }

    /**
     * Called from the drawer-completed listener. It marks the submit phase and then lets the
     * logger decide whether all phases are done. It does nothing when no drawer open has been
     * timed.
     */
    private void finishTti() {
        if (ttiLogger == null) {
            return;
        }

        ttiLogger.markSubmitted();
        ttiLogger.tryFinish();
    }

    @Override
    public void clearFilterData() {
        // Only the reference is dropped; the views keep showing what they last rendered until the
        // next refresh.
        filterData = null;
    }

    @Override
    public void closeFilterDrawer() {
        if (isViewUnbound()) {
            return;
        }
        final DrawerLayout drawerLayout = viewStore.getDrawerLayout();

        if (drawerLayout != null) {
            // Closes whichever side resolveDrawerGravity reports, because openFilterDrawer may
            // have moved the drawer to the start edge.
            drawerLayout.closeDrawer(resolveDrawerGravity());
        }
    }

    @Override
    public boolean hasSelectedFilters() {
        if (filterData == null) {
            return false;
        }
        return FilterUtils.hasSelectedInGroups(filterData.getFilterGroupList(), true);
    }

    @Override
    public void hideShortcut(FilterShortcutBar.Type type) {
        if (isViewUnbound()) {
            return;
        }
        FilterContract.View view = viewStore.getShortcutViews().get(type);
        if (view != null) {
            view.toView().setVisibility(View.GONE);
        }

        view = viewStore.getFloatingViews().get(type);
        if (view != null) {
            view.toView().setVisibility(View.GONE);
        }
    }

    @Override
    public void hideStickyShortcuts(FilterShortcutBar.Type... types) {
        if (isViewUnbound()) {
            return;
        }
        for (FilterShortcutBar.Type type : types) {
            final FilterContract.View view = viewStore.getShortcutViews().get(type);
            if (view != null) {
                view.toView().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initFilterView() {
        // Has no effect before a view store exists, like every bulk status change.
        setAllLoadingStatus(FilterLoadingStatus.INIT);
    }

    @Override
    public void loadFilterData(final FilterGroup groupPath,
                                final Filter filter,
                                final FilterResetType type) {
        // All views show LOADING even when no callback is bound. In that case no search starts and
        // the status stays LOADING until something else changes it. This overload never removes
        // the progress bar and sends an empty source ref.
        setAllLoadingStatus(FilterLoadingStatus.LOADING);
        if (callback != null) {
            callback.requestSearch(groupPath, filter, type, false, "");
        }
    }

    @Override
    public void logByPassImpression(LoggingVO loggingVO) {
        trackingLogger.logByPassImpression(loggingVO);
    }

    @Override
    public void logClickForToggleShortBar(String productLine) {
        trackingLogger.logClickForToggleShortBar(pageInfo, productLine);
    }

    @Override
    public void logCustomFilterClick(String queryText, List<String> exposedFilterIds) {
        trackingLogger.logCustomFilterClick(pageInfo, queryText, exposedFilterIds);
    }

    @Override
    public void logCustomFilterImpression(String query, List<String> exposedFilterIds) {
        trackingLogger.logCustomFilterImpression(pageInfo, query, exposedFilterIds);
    }

    @Override
    public void logDrawerFilterClearButtonClick() {
        // Drawer clear and submit clicks are logged only by search id, so nothing is logged before
        // page info arrives.
        if (pageInfo == null) {
            return;
        }
        trackingLogger.logDrawerFilterClearButtonClick(pageInfo.getSearchId());
    }

    @Override
    public void logDrawerFilterItemClick(FilterGroup groupPath, Filter filter) {
        trackingLogger.logDrawerFilterItemClick(pageInfo, groupPath, filter);
    }

    @Override
    public void logDrawerFilterSubmitButtonClick() {
        if (pageInfo == null) {
            return;
        }
        trackingLogger.logDrawerFilterSubmitButtonClick(pageInfo.getSearchId());
    }

    @Override
    public void logExpandFilterGroup(@NonNull FilterGroup filterGroup) {
        trackingLogger.logExpandFilterGroup(pageInfo, filterGroup);
    }

    @Override
    public void logExposedFilterCustomClickEvent(final LoggingVO loggingVO, final String filterId,
                                                  final String m2eVersionId, final String referrer) {
        trackingLogger.logExposedFilterCustomClickEvent(loggingVO, filterId, m2eVersionId, referrer);
    }

    @Override
    public void logFilterButtonClick() {
        trackingLogger.logFilterButtonClick(pageInfo);
    }

    @Override
    public void logFilterDrawerAbLogging() {
        trackingLogger.logFilterDrawerAbLogging();
    }

    @Override
    public void logHorizontalFilterBarImpression(final FilterShortcutBar shortcutBar,
                                                  final String viewItemId, final String visibleFilterIds,
                                                  final String viewItemText, final String pageLocation, final int itemIndex) {
        trackingLogger.logHorizontalFilterBarImpression(shortcutBar, viewItemId, visibleFilterIds,
                viewItemText, pageLocation, itemIndex);
    }

    @Override
    public void logHorizontalFilterBarResetButtonClick(final String pageLocation) {
        trackingLogger.logHorizontalFilterBarResetButtonClick(pageLocation);
    }

    @Override
    public void logHorizontalFilterBottomSheetApplyButtonClick(final String pageLocation) {
        trackingLogger.logHorizontalFilterBottomSheetApplyButtonClick(pageLocation);
    }

    @Override
    public void logHorizontalFilterBottomSheetFilterClick(final FilterShortcut shortcut,
                                                           final String visibleFilterIds, final boolean isFilterSelected) {
        trackingLogger.logHorizontalFilterBottomSheetClick(shortcut, visibleFilterIds, isFilterSelected);
    }

    @Override
    public void logHorizontalFilterBottomSheetResetButtonClick(final String pageLocation) {
        trackingLogger.logHorizontalFilterBottomSheetResetButtonClick(pageLocation);
    }

    @Override
    public void logHorizontalFilterGroupBottomSheetImpression(final FilterShortcut shortcut,
                                                               final String visibleFilterIds, final String pageLocation) {
        trackingLogger.logHorizontalFilterGroupBottomSheetImpression(shortcut, visibleFilterIds,
                pageLocation);
    }

    @Override
    public void logHorizontalFilterGroupClick(final FilterShortcut filterGroup) {
        trackingLogger.logHorizontalFilterGroupClick(filterGroup);
    }

    @Override
    public void logImpressionDrawerFilterItems(final Set<String> ids) {
        final List<FilterGroup> filterGroups =
                filterData != null ? filterData.getFilterGroupList() : null;
        trackingLogger.logImpressionDrawerFilterItems(pageInfo, filterGroups, ids);
    }

    @Override
    public void logImpressionForToggleShortBar() {
        trackingLogger.logImpressionForToggleShortBar(pageInfo);
    }

    @Override
    public void logLegacyServiceShortcutFilterClick(final Filter filter) {
        trackingLogger.logLegacyServiceShortcutFilterClick(pageInfo, filter);
    }

    @Override
    public void logLegacySubServiceShortcutFilterClick(final Filter filter) {
        trackingLogger.logLegacySubServiceShortcutFilterClick(filter);
    }

    @Override
    public void logShortcutBarImpression(final FilterShortcutBar shortcutBar,
                                          final List<String> gaBucketList) {
        trackingLogger.logShortcutBarImpressionWithSrpType(pageInfo, shortcutBar, gaBucketList, srpType);
    }

    @Override
    public void logShortcutBarImpressionWithFilterGroups(final FilterShortcutBar shortcutBar,
                                                          final List<FilterGroup> appliedGroups,
                                                          final List<String> gaBucketList) {
        trackingLogger.logShortcutBarImpressionWithFilterGroups(pageInfo, shortcutBar, appliedGroups,
                gaBucketList);
    }

    @Override
    public void logShortcutBarImpressionWithFilterValue(final FilterShortcutBar shortcutBar,
                                                         final List<String> exposedFilterCodes,
                                                         final String selectedFilterCode) {
        trackingLogger.logShortcutBarImpressionWithFilterValue(pageInfo, shortcutBar,
                exposedFilterCodes, selectedFilterCode);
    }

    @Override
    public void logShortcutClickForFilterList(final FilterShortcut shortcut,
                                               final boolean appliedState,
                                               final String viewItemId, final String viewItemText) {
        // Skipped while pageInfo is null, because the page name is required.
        if (pageInfo != null) {
            trackingLogger.logShortcutClickForFilterList(shortcut, appliedState, viewItemId,
                    viewItemText, pageInfo.getPageName());
        }
    }

    @Override
    public void logShortcutFilterClick(final FilterShortcutBar shortcutBar,
                                        final FilterGroup filterGroup,
                                        final Filter filter) {
        trackingLogger.logShortcutFilterClick(pageInfo, shortcutBar, filterGroup, filter);
    }

    @Override
    public void logShortcutImpressionForFilterList(final List<FilterShortcut> shortcuts,
                                                    final List<String> gaBucketList) {
        if (pageInfo != null) {
            trackingLogger.logShortcutImpressionForFilterList(shortcuts, gaBucketList, pageInfo.getPageName());
        }
    }

    @Override
    public void logSortBottomSheetImpression(final String pageLocation,
                                              final String visibleFilterIds,
                                              final String visibleFilterNames) {
        trackingLogger.logSortBottomSheetImpression(pageLocation, visibleFilterIds, visibleFilterNames);
    }

    @Override
    public void logSortBottomSheetItemClick(final Filter filter,
                                             final String visibleFilterIds, final String pageLocation) {
        trackingLogger.logSortBottomSheetItemClick(filter, visibleFilterIds, pageLocation);
    }

    @Override
    public void logSortButtonClick() {
        trackingLogger.logSortButtonClick(pageInfo);
    }

    @Override
    public void logSortButtonClickForDropdown() {
        trackingLogger.logSortButtonClickForDropdown(pageInfo);
    }

    @Override
    public void logSortDropdownList(final String visibleFilterIds, final int appliedState) {
        if (pageInfo != null) {
            trackingLogger.logSortDropdownListImpression(visibleFilterIds, appliedState, pageInfo
                    .getSearchId(), pageInfo.getPageName());
        }
    }

    @Override
    public void logSortDropdownListItemClick(final Filter filter) {
        if (pageInfo != null) {
            trackingLogger.logSortDropdownListItemClick(filter, pageInfo.getSearchId(), pageInfo.getPageName());
        }
    }

    @Override
    public void logSortFilterChipClick(final Filter filter) {
        if (pageInfo != null) {
            trackingLogger.logSortFilterChipClick(filter, pageInfo.getSearchId(), pageInfo.getPageName(), pageInfo
                    .getSearchKeyword());
        }
    }

    @Override
    public void logSortFilterChipListImpression(final String filterNames, final long dataCount,
                                                 final long loadingTime) {
        if (pageInfo != null) {
            trackingLogger.logSortFilterChipListImpression(filterNames, dataCount, loadingTime,
                    pageInfo.getSearchId(), pageInfo.getPageName());
        }
    }

    @Override
    public void logSubShortcutBarTooltipImpression(final FilterTooltipVO tooltipVO) {
        trackingLogger.logSubShortcutBarTooltipImpression(tooltipVO);
    }

    @Override
    public void logTooltipImpression(final String message, final String productLine,
                                      final String appliedFilterGroupName) {
        trackingLogger.logTooltipImpression(message, productLine, appliedFilterGroupName);
    }

    @Override
    public void logViewTypeChanged(final CommonViewType viewType) {
        trackingLogger.logViewTypeChange(viewType, pageInfo);
    }

    @Override
    public void logViewTypeToggleImpression(final CommonViewType viewType) {
        // The default type logs a grid impression and a grid type logs a list impression; any
        // other type logs nothing.
        if (CommonViewType.isDefaultType(viewType)) {
            trackingLogger.logViewTypeGridImpression(pageInfo);
        } else if (CommonViewType.isGridType(viewType)) {
            trackingLogger.logViewTypeListImpression(pageInfo);
        }
    }

    @Override
    public void logVisibleSubFilterItemClick(final FilterShortcut shortcut) {
        trackingLogger.logVisibleSubFilterItemClick(shortcut);
    }

    @Override
    public void logVisibleSubFilterItemImpression(final FilterShortcut shortcut,
                                                   final String visibleFilters,
                                                   final String appliedState, final String context,
                                                   final String srpType, final int maxVisibleCount) {
        trackingLogger.logVisibleSubFilterItemImpression(shortcut, visibleFilters, appliedState,
                context, srpType, maxVisibleCount);
    }

    /**
     * Package-private hook for the drawer layout. It returns null when no TTI factory was
     * supplied; otherwise it returns one cached lambda that finishes the current TTI measurement.
     */
    FilterContract.DrawerLayoutCompletedListener getDrawerCompletedListener() {
        if (! hasTtiLoggerFactory()) {
            return null;
        }

        if (drawerCompletedListener == null) {
            drawerCompletedListener = () -> {
                FilterViewController.this.onDrawerLayoutCompleted();
            };
        }
        return drawerCompletedListener;
    }

    @Override
    public void notifyContentScrolledToTop() {
        setAllViewStatus(FilterViewStatus.CONTENT_SCROLLED_TO_TOP);
    }

    @Override
    public void notifyFilterDataChanged() {
        if (isViewUnbound()) {
            return;
        }
        for (FilterContract.View view : viewStore.getAllViews()) {
            view.updateState();
        }

        if (ttiLogger != null) {
            ttiLogger.markReceived();
        }

        restoreShortcutScroll();
    }

    @Override
    public void notifyFilterUIChanged() {
        if (callback != null) {
            callback.notifyFilterUIChanged();
        }
    }

    @Override
    public void notifyShortcutScrolledOut() {
        setAllViewStatus(FilterViewStatus.SHORTCUT_SCROLLED_OUT);
    }

    @Override
    public void notifyViewTypeChanged(CommonViewType viewType) {
        // The new view type is written into the shared product list data only when a consolidated
        // shortcut bar is present.
        if (hasConsolidatedShortcut() && productListData != null) {
            productListData.setViewType(viewType);
        }

        if (callback != null) {
            callback.changeViewType(viewType);
        }

        // Sends the pending widget impressions before the result bars re-render for the new
        // layout.
        if (impressionTracker != null) {
            impressionTracker.sendLogging();
        }

        FilterContract.View view;
        // Only the RESULT and RESULT_FIXED bars re-render for a view type change.
        view = viewStore.getShortcutViews().get(FilterShortcutBar.Type.RESULT);
        if (view != null) {
            view.updateState();
        }
        view = viewStore.getShortcutViews().get(FilterShortcutBar.Type.RESULT_FIXED);
        if (view != null) {
            view.updateState();
        }

    }

    @Override
    public void onAppBarLayoutOffsetChanged(final AppBarLayout appBarLayout,
                                             final int verticalOffset) {
        viewManager.notifyAppBarOffsetChanged(appBarLayout, verticalOffset);
    }

    @Override
    public void onBind(final FilterContract.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onDrawerLocked(boolean isLeft) {
        // isLeft true locks the drawer closed and false locks it open. Both paths do nothing
        // before views are bound.
        lockDrawer(isLeft ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_LOCKED_OPEN);
    }

    @Override
    public void onDrawerUnlocked() {
        lockDrawer(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void onFilterDataChanged() {
        notifyFilterDataChanged();
        setAllLoadingStatus(FilterLoadingStatus.DONE);

    }

    @Override
    public void onFilterDataLoadCompleted(final ProductListData productListData, final FilterData
            filterData, final List shortcutBars, final String pageCode) {
        this.productListData = productListData;
        this.filterData = filterData;
        this.shortcutBars = shortcutBars;
        // viewManager gets this controller, so views it creates can call back into it.
        viewStore = viewManager.updateViewStore(this, productListData, filterData, shortcutBars);
        setAllLoadingStatus(FilterLoadingStatus.DONE);

        final DrawerLayout drawerLayout = viewStore.getDrawerLayout();

        if (drawerLayout != null) {
            // Removing first keeps exactly one registration across repeated loads, even when the
            // same drawer layout is returned.
            drawerLayout.removeDrawerListener(drawerListener);
            drawerLayout.addDrawerListener(drawerListener);

            // When the drawer is already open, no SETTLING transition will come to trigger
            // refreshFilterGroups, so async groups are requested directly here, without a TTI
            // interceptor.
            if (drawerLayout.isDrawerOpen(resolveDrawerGravity())) {
                final List<FilterGroup> groups = FilterUtils.getAsyncGroups(filterData.getFilterGroupList());
                if (CollectionUtil.isNotEmpty(groups) && callback != null) {
                    viewStore.getDrawer().setLoadingStatus(FilterLoadingStatus.LOADING);
                    callback.requestAsyncFilterGroup(groups, null);
                }
            }
        }

        notifyFilterDataChanged();
        // Bars with no matching view, or with no content, are not logged.
        logShortcutImpressions(viewStore.getShortcutViews(), shortcutBars, pageCode);
    }

    @Override
    public void onFilterDataLoadFailed(final Exception e) {
        // A TTI measurement in progress ends with the error instead of a normal finish.
        setAllLoadingStatus(FilterLoadingStatus.FAIL);
        if (ttiLogger != null) {
            ttiLogger.finishWithError(e);
        }
    }

    @Override
    public void onFilterPageDataLoadCompleted(final FilterPageInfo pageInfo) {
        // Most logging methods read this field, so events logged before it is set carry a null
        // page info or are skipped.
        this.pageInfo = pageInfo;
    }

    @Override
    public void onSearchResultScrollChanged(int dx, int dy) {
        viewManager.notifySearchResultScrolled(dx, dy);
    }

    @Override
    public void onShortcutHorizontalScrollChanged(final FilterShortcutBar.Type type,
                                                   final int caller,
                                                   final int scrollX) {
        if (isViewUnbound()) {
            return;
        }
        // caller is the hashCode of the view that scrolled. The offset is saved first and then
        // copied to the other copy of the bar. Example: a non-exposed type saved at 120 receives
        // scrollX 30, so it is saved as 150 and the peer scrolls to 150. Nothing happens unless
        // both copies implement HorizontalScrollable. When caller matches neither copy, the offset
        // is still saved but nothing scrolls.
        final FilterContract.View ownView = viewStore.getShortcutViews().get(type);
        final FilterContract.View peerView = viewStore.getFloatingViews().get(type);

        if (! (ownView instanceof HorizontalScrollable) ||
                ! (peerView instanceof HorizontalScrollable)) {
            return;
        }
        saveScrollPosition(type, scrollX);
        final int x = getScrollX(type);

        if (ownView.hashCode() == caller) {
            ((HorizontalScrollable)peerView).scrollToX(x);
        } else if (peerView.hashCode() == caller) {
            ((HorizontalScrollable)ownView).scrollToX(x);
        }
    }

    @Override
    public void onShortcutHorizontalScrollReset(final FilterShortcutBar.Type type, final int caller) {
        if (isViewUnbound()) {
            return;
        }
        final FilterContract.View ownView = viewStore.getShortcutViews().get(type);
        final FilterContract.View peerView = viewStore.getFloatingViews().get(type);

        if (! (ownView instanceof HorizontalScrollable) ||
                ! (peerView instanceof HorizontalScrollable)) {
            return ;
        }
        // Forces the saved offset to 0 instead of going through saveScrollPosition, which would
        // add to the old value for most types. The other copy then scrolls to 0.
        if (scrollPositions == null) {
            scrollPositions = new HashMap();
        }
        scrollPositions.put(type, 0);
        final int x = getScrollX(type);

        if (ownView.hashCode() == caller) {
            ((HorizontalScrollable)peerView).scrollToX(x);
        } else if (peerView.hashCode() == caller) {
            ((HorizontalScrollable)ownView).scrollToX(x);
        }
    }

    @Override
    public void onUpdateExtraParameter(final String key, final String value) {
        // Extra parameters reach the search side only when the bound callback also implements
        // DataCallback; otherwise the call is dropped.
        if (callback != null && callback instanceof FilterContract.DataCallback) {
            ((FilterContract.DataCallback)callback).onUpdateExtraParameter(key, value);
        }
    }

    @Override
    public void onUserPreferenceChanged(@NonNull UserPreferenceType type, boolean enabled) {
        // Only one listener is held; the last one set receives the call.
        if (preferenceChangeListener != null) {
            preferenceChangeListener.onPreferenceChanged(type, enabled);
        }
    }

    /**
     *
     * @param groupPath Drawer를 열었을 때 바로 확장해야 하는 FilterGroup.
     * @param referrer 로깅을 위한 referrer.
     */
    @Override
    public void openFilterDrawer(final FilterGroup groupPath, final String referrer) {
        // Does nothing before views are bound. The pending expand is set with true here, while
        // setPendingExpandAction passes false.
        if (isViewUnbound()) {
            return;
        }
        final FilterContract.Drawer drawer = viewStore.getDrawer();

        drawer.setPendingExpandAction(groupPath, true);

        final DrawerLayout drawerLayout = viewStore.getDrawerLayout();

        // The referrer horizontal_drawer_chip opens the drawer from the start edge; every other
        // referrer uses the end edge.
        final int filterGravity = "horizontal_drawer_chip".equals(referrer) ? GravityCompat.START : GravityCompat.END;

        // applyDrawerGravity runs only when isConsolidatedFilterV3TC() is true, because && stops
        // evaluation early. It returns true only when it actually moved the drawer to a new side.
        boolean useDeferOpen = CommonABTestMap.isConsolidatedFilterV3TC() && applyDrawerGravity(filterGravity);

        // A drawer that is already open on that side is neither re-opened nor timed, but the
        // referrer below is still updated.
        if (drawerLayout != null && ! drawerLayout.isDrawerOpen(filterGravity)) {
            try {
                // hasFilterGroups reads filterData directly. When filterData is null, the
                // resulting exception is caught below and reported, and the drawer does not open.
                if (hasFilterGroups() && ttiLoggerFactory != null) {
                    ttiLogger = ttiLoggerFactory.createFilterDrawerTtiLogger();
                    ttiLogger.markCreated();
                }
                // After the side has been changed, the open is posted so that a layout pass
                // applies the new gravity before openDrawer runs on that side.
                if (useDeferOpen) {
                    int capturedGravity = filterGravity;
                    drawerLayout.post(() -> openDrawerDeferred(drawerLayout, capturedGravity));
                } else {
                    drawerLayout.openDrawer(filterGravity);
                }
            } catch (final Exception e) {
                // Any exception while creating the logger or opening the drawer is handed to the
                // crash collector instead of being thrown to the caller.
                ErrorCollectorFacadeObject.INSTANCE.startActionCrashlyticsCollect(e);
            }
        }
        // The open callback arrives after the animation, so this referrer is in place when the
        // open is logged unless a swipe replaced it.
        trackingLogger.updateDrawerOpenEventReferrer(referrer);
    }

    public void setImpressionTracker(final PageWidgetImpressionTracker impressionTracker) {
        // The tracker is kept here for view-type changes and also handed to the view manager.
        this.impressionTracker = impressionTracker;
        this.viewManager.setImpressionTracker(impressionTracker);
    }

    public void setViewModelProvider(final ViewModelProvider vmProvider) {
        viewManager.setViewModelProvider(vmProvider);
    }

    @Override
    public void registerDrawer(final ViewGroup container) {
        viewManager.setDrawerContainer(container);
    }

    @Override
    public void registerInstantShortcutParent(@NonNull final ViewGroup group) {
        if (viewManager.populateFloatingArea(
                this, group, viewStore, productListData, filterData, shortcutBars)) {
            notifyFilterDataChanged();
        }
        final boolean isRlux = CommonABTestMap.isTcForRLUX2026W10();
        if (filterData != null && filterData.getGhostLogging() != null) {
            // Logs getGhostLogging once, the first time the group is shown and visible, then
            // removes itself; it works the same way as registerGhostImpressionListener. When
            // CommonABTest.isRluxW49Enabled() is true, a second listener for the on-screen ghost
            // data is added to the same group.
            group.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override public boolean onPreDraw() {
                    if (group.isShown() == false) {
                        return true;
                    }
                    if (isRlux) {
                        if (filterData != null && filterData.getGhostLogging() != null) {

                        } else {
                            if (group.getViewTreeObserver().isAlive()) {
                                group.getViewTreeObserver().removeOnPreDrawListener(this);
                            }
                            return true;
                        }
                    }
                    final Rect rect = new Rect();

                    if (group.getGlobalVisibleRect(rect)) {
                        trackingLogger.logByPassImpression(filterData.getGhostLogging());

                        if (group.getViewTreeObserver().isAlive()) {
                            group.getViewTreeObserver().removeOnPreDrawListener(this);
                        }
                    }
                    return true;
                }
            });

        }
        if (CommonABTest.isRluxW49Enabled()) {
            registerGhostImpressionListener(group, isRlux);
        }
    }

    @Override
    public void registerShortcuts(final ViewGroup container, final FilterShortcutBar.Type... types) {
        viewManager.registerGroupForTypes(container, types);
    }

    @Override
    public void reloadFilterData() {
        // All views show LOADING even when no callback is bound to do the reload.
        setAllLoadingStatus(FilterLoadingStatus.LOADING);
        if (callback != null) {
            callback.reloadFilter();
        }
    }

    @Override
    public void resetScrollPosition() {
        // After this call, getScrollX returns 0 for every type until new offsets are saved.
        scrollPositions = null;
    }

    @Override
    public void saveScrollPosition(final FilterShortcutBar.Type type, final int x) {
        if (scrollPositions == null) {
            scrollPositions = new HashMap<>();
            scrollPositions.put(type, x);
        } else if (scrollPositions.containsKey(type) == false || type == FilterShortcutBar.Type.HORIZONTAL_EXPOSED_FILTER) {
            scrollPositions.put(type, x);
        } else {
            scrollPositions.put(type, (int)scrollPositions.get(type) + x);
        }
    }

    @Override
    public boolean setFilters(final String[] ids) {
        if (filterData == null) {
            return false;
        }
        final Map<String, Filter> filters = filterData.getFilterMap();
        final Map<String, FilterGroup> groups = filterData.getFilterGroupMap();
        // Every id below is applied after FilterUtils.resetGroups has run over all groups.
        FilterUtils.resetGroups(filterData.getFilterGroupList());
        FilterGroup lastGroup = null;
        Filter selectedFilter = null;

        for (final String id : ids) {
            Filter filter = filters.get(id);

            // Ids with no known filter, and filters whose group is unknown, are skipped without
            // stopping the loop.
            if (filter == null) {
                continue;
            }
            FilterGroup group = groups.get(filter.getGroupId());

            if (group == null) {
                continue;
            }
            // The argument is the inverse of the filter's current state, so an id listed twice is
            // asked to deselect on its second pass. Group types outside these three change nothing
            // here, but they still count as the last applied filter.
            switch (group.getViewType()) {
                case CHECKBOX:
                    FilterUtils.setFilterAndAncestorsSelected(filter, ! filter.isSelected());
                    break;
                case HIERARCHY:
                    FilterUtils.setFilterAndChildrenSelected(filter, ! filter.isSelected());
                    break;
                case RADIO:
                    FilterUtils.setFilterSelection(group, filter, ! filter.isSelected());
                    break;
                default:
            }
            FilterUtils.applyDeselectFilters(filterData.getFilterMap(), filter);
            lastGroup = group;
            selectedFilter = filter;
        }
        // Views re-render from the changed selection before the search request, so the choice
        // shows at once.
        this.notifyFilterDataChanged();

        if (lastGroup == null || selectedFilter == null) {
            this.loadFilterData(null, null, FilterResetType.CLEAR_ALL);

            return false;
        }
        // The last valid id decides the search: PORTION when its group is refetchable, otherwise
        // NONE.
        final FilterResetType resetType =
                lastGroup.isRefetchable() ? FilterResetType.PORTION : FilterResetType.NONE;
        this.loadFilterData(lastGroup, selectedFilter, resetType);
        return true;
    }

    @Override
    public void setPendingExpandAction(final FilterGroup filterPath) {
        if (isViewUnbound()) {
            return;
        }
        final FilterContract.Drawer drawer = viewStore.getDrawer();
        // Passes false, whereas openFilterDrawer passes true for its pending expand.
        drawer.setPendingExpandAction(filterPath, false);
    }

    @Override
    public void setSrpType(final String searchType) {
        this.srpType = searchType;
    }

    @Override
    public void showShortcut(FilterShortcutBar.Type type) {
        if (isViewUnbound()) {
            return;
        }
        FilterContract.View view = viewStore.getShortcutViews().get(type);

        // Shows both the inline and the floating copy; showStickyShortcuts shows only inline
        // copies.
        if (view != null) {
            view.toView().setVisibility(View.VISIBLE);
        }

        view = viewStore.getFloatingViews().get(type);
        if (view != null) {
            view.toView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showStickyShortcuts(FilterShortcutBar.Type...types) {
        if (isViewUnbound()) {
            return;
        }
        for (FilterShortcutBar.Type type : types) {
            final FilterContract.View view = viewStore.getShortcutViews().get(type);
            if (view != null) {
                view.toView().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void skipProgressbar() {
        // Does nothing without a bound callback.
        if (callback != null) {
            callback.hideProgressbar();
        }
    }

    @Override
    public void stopFilterView() {
        // STOP is sent to every view; like the other bulk status changes, it does nothing while
        // unbound.
        setAllLoadingStatus(FilterLoadingStatus.STOP);
    }

    @Override
    public void subscribeParentScrollChanged(final FilterContract.ScrollChangeListener scrollChangeListener) {
        viewManager.addScrollChangeListener(scrollChangeListener);
    }

    boolean hasTtiLoggerFactory() {
        return ttiLoggerFactory != null;
    }

    @Override
    public boolean toggleFilter(final String filterId) {
        if (filterData == null) {
            return false;
        }
        final Map<String, Filter> filters = filterData.getFilterMap();
        final Map<String, FilterGroup> groups = filterData.getFilterGroupMap();

        final Filter filter = filters.get(filterId);

        if (filter == null) {
            return false;
        }
        final FilterGroup group = groups.get(filter.getGroupId());

        if (group == null) {
            return false;
        }

        switch (group.getViewType()) {
            case CHECKBOX:
                FilterUtils.setFilterAndAncestorsSelected(filter, ! filter.isSelected());
                break;
            case HIERARCHY:
                FilterUtils.setFilterAndChildrenSelected(filter, ! filter.isSelected());
                break;
            case RADIO:
                FilterUtils.setFilterSelection(group, filter, ! filter.isSelected());
                break;
            default:
        }
        FilterUtils.applyDeselectFilters(filterData.getFilterMap(), filter);

        this.notifyFilterDataChanged();

        // Example: a refetchable group gives PORTION, any other group gives NONE. The toggled
        // filter and its group go with the request.
        final FilterResetType resetType =
                group.isRefetchable() ? FilterResetType.PORTION : FilterResetType.NONE;
        this.loadFilterData(group, filter, resetType);
        return true;
    }

    @Override
    public void unsubscribeParentScrollChanged(final FilterContract.ScrollChangeListener scrollChangeListener) {
        viewManager.removeScrollChangeListener(scrollChangeListener);
    }

    @Override
    public void updateFilterBadge(final BadgeVO badgeVO) {
        if (isViewUnbound()) {
            return;
        }
        // The badge is written into the shared product list data, which is then handed to every
        // view again. Nothing happens before the first data load.
        if (productListData != null) {
            productListData.setBadge(badgeVO);

            for (FilterContract.View view : viewStore.getAllViews()) {
                view.setProductListDataSet(productListData);
            }
        }
    }

    @Override
    public void updateFilterWithProductListData(final String productText, final boolean enable,
                                                 final boolean lastVisible) {
        // This overload stores a null placeholder.
        updateFilterWithProductListData(productText, null, enable, lastVisible);
    }

    @Override
    public void updateFilterWithProductListData(final String productText,
                                                 final String notifyData, final boolean enable,
                                                 final boolean lastVisible) {
        if (isViewUnbound()) {
            return;
        }
        // All four values are written into the shared data before any view is updated, so every
        // view receives the same complete set.
        if (productListData != null) {
            productListData.setHeaderText(productText);
            productListData.setVisible(lastVisible);
            productListData.setEnabled(enable);
            productListData.setPlaceholder(notifyData);

            for (FilterContract.View view : viewStore.getAllViews()) {
                view.setProductListDataSet(productListData);
            }
        }
    }

    @Override
    public void updateFilterWithTotalCount(final int totalCount) {
        if (isViewUnbound()) {
            return;
        }
        if (productListData != null) {
            // The count is stored through setSpanCount before the data goes out to every view.
            productListData.setSpanCount(totalCount);

            for (FilterContract.View view : viewStore.getAllViews()) {
                view.setProductListDataSet(productListData);
            }
        }
    }

    private void onDrawerLayoutCompleted() {
        finishTti();
    }

    /**
     * Being static, the posted lambda captures only the layout and the gravity.
     */
    private static void openDrawerDeferred(@NonNull final DrawerLayout drawerLayout, int gravity) {
        drawerLayout.openDrawer(gravity);
    }

    /**
     * Applies the saved horizontal scroll positions to the shortcut and floating views.
     */
    private void restoreShortcutScroll() {
        // Each copy of each bar scrolls to its saved offset, and types with no saved entry go to
        // 0. Views that are not HorizontalScrollable are left alone. Nothing happens when no
        // offsets have been saved.
        if (isViewUnbound()) {
            return;
        }
        if (scrollPositions == null || scrollPositions.isEmpty()) {
            return;
        }
        Map<FilterShortcutBar.Type, FilterContract.View> map = viewStore.getShortcutViews();

        for (FilterShortcutBar.Type key : map.keySet()) {
            if (map.get(key) instanceof HorizontalScrollable) {
                final int scrollX = getScrollX(key);
                ((HorizontalScrollable)map.get(key)).scrollToX(scrollX);
            }
        }
        map = viewStore.getFloatingViews();

        for (FilterShortcutBar.Type key : map.keySet()) {
            if (map.get(key) instanceof HorizontalScrollable) {
                final int scrollX = getScrollX(key);
                ((HorizontalScrollable)map.get(key)).scrollToX(scrollX);
            }
        }
    }

    /**
     * The side is set on the layout params of the drawer view's parent, the child of the
     * DrawerLayout. Returns true only when the gravity changed. Example: the gravity is END and
     * START is requested, so START is set and true is returned, and openFilterDrawer defers the
     * open. Returns false when there is no ViewGroup parent, when its params are not DrawerLayout
     * params, or when the gravity already matches.
     */
    private boolean applyDrawerGravity(final int gravity) {
        final View drawer = viewStore.getDrawer().toView();
        final ViewParent parent = drawer.getParent();
        final ViewGroup container = parent instanceof ViewGroup
                ? (ViewGroup) parent : null;
        if (container == null) {
            return false;
        }
        final ViewGroup.LayoutParams lp = container.getLayoutParams();

        if (lp instanceof DrawerLayout.LayoutParams) {
            final DrawerLayout.LayoutParams dlp = (DrawerLayout.LayoutParams) lp;
            if (dlp.gravity == gravity) {
                return false;
            }
            dlp.gravity = gravity;
            container.setLayoutParams(dlp);
            return true;
        }
        return false;
    }

    /**
     * The drawer is always on the end edge unless isConsolidatedFilterV3TC() is true. In that case
     * the gravity is read from the same container applyDrawerGravity writes, falling back to END.
     */
    private int resolveDrawerGravity() {
        if (! CommonABTestMap.isConsolidatedFilterV3TC()) {
            return GravityCompat.END;
        }
        final View drawer = viewStore.getDrawer().toView();
        final ViewParent parent = drawer.getParent();
        final ViewGroup container = parent instanceof ViewGroup
                ? (ViewGroup) parent : null;
        if (container == null) {
            return GravityCompat.END;
        }
        final ViewGroup.LayoutParams lp = container.getLayoutParams();

        if (lp instanceof DrawerLayout.LayoutParams) {
            return ((DrawerLayout.LayoutParams) lp).gravity;
        }
        return GravityCompat.END;
    }

    private int getScrollX(final FilterShortcutBar.Type type) {
        // Returns 0 when the type has no saved value, so unseen bars start at the left edge.
        if (scrollPositions == null || scrollPositions.isEmpty() || scrollPositions.containsKey(type) == false) {
            return 0;
        }
        return (int) scrollPositions.get(type);
    }

    private boolean hasFilterGroups() {
        // Throws when filterData is null, so callers must hold data before calling it.
        return CollectionUtil.isNotEmpty(FilterUtils.getAsyncGroups(filterData.getFilterGroupList()));
    }

    private boolean isViewUnbound() {
        return viewStore == null;
    }

    private void setAllLoadingStatus(FilterLoadingStatus status) {
        if (isViewUnbound()) {
            return;
        }

        for (FilterContract.View view : viewStore.getAllViews()) {
            view.setLoadingStatus(status);
        }
    }

    private void setAllViewStatus(final FilterViewStatus status) {
        if (isViewUnbound()) {
            return;
        }
        for (FilterContract.View view : viewStore.getAllViews()) {
            view.setViewStatus(status);
        }
    }

    /**
     * Bars that are null or have no type are skipped. While
     * isShortcutFilterImpressionBugfixEnabled() is true, bars whose view is not VISIBLE are also
     * skipped, so hidden bars are not counted as impressions.
     */
    private void logShortcutImpressions(final Map<FilterShortcutBar.Type, FilterContract.View> shortcutViews,
                                         final List<FilterShortcutBar> shortcutBars,
                                         final String pageCode) {
        for (FilterShortcutBar bar : shortcutBars) {
            if (bar != null && bar.getType() != null) {
                final FilterContract.View shortcutView = shortcutViews.get(bar.getType());

                if (shortcutView != null && FilterShortcutBarImpressionHelper.hasAnyContent(bar)) {
                    if (CommonABTest.isShortcutFilterImpressionBugfixEnabled() && shortcutView.toView().getVisibility() != View.VISIBLE) {
                        continue;
                    }

                    trackingLogger.logShortcutFilterImpression(bar.getType(), bar.getViewType(), pageCode);
                }
            }
        }
    }

    @Override
    public void logShortcutClickForFilterList(final FilterShortcut shortcut,
                                               final FilterGroup group,
                                               final Filter filter,
                                               final String selectedState,
                                               final boolean appliedState,
                                               final String viewItemId, final String viewItemText,
                                               final String logRef) {
        // Nothing is logged before page info arrives. A click with a filter and no LoggingVO on
        // the shortcut takes the detailed group and filter path; otherwise the view item fields
        // and logRef are logged. shortcut must not be null.
        if (pageInfo == null) {
            return;
        }
        if (filter != null && shortcut.getLoggingVO() == null) {
            trackingLogger.logShortcutClickForFilterList(shortcut, group, filter, selectedState,
                    pageInfo);
        } else {
            trackingLogger.logShortcutClickForFilterList(shortcut, appliedState, viewItemId,
                    viewItemText, logRef, pageInfo.getPageName());
        }
    }

    @Override
    public void logShortcutFilterClick(final FilterShortcutBar shortcutBar,
                                        final FilterGroup filterGroup,
                                        final Filter filter,
                                        final String gaViewType) {
        trackingLogger.logShortcutFilterClick(pageInfo, shortcutBar, filterGroup, filter,
                gaViewType);
    }

    @Override
    public void logShortcutImpressionForFilterList(final List<FilterShortcut> shortcuts,
                                                    final List<FilterGroup> appliedGroups,
                                                    final String selectedStates,
                                                    final List<String> exposedViewTypes,
                                                    final boolean addToCartEventType) {
        // If any shortcut lacks a LoggingVO, a single bar impression is logged for the applied
        // groups and the method returns, so no per-shortcut log is sent.
        for (FilterShortcut shortcut : shortcuts) {
            if (shortcut.getLoggingVO() == null) {
                trackingLogger.logShortcutBarImpression(pageInfo, appliedGroups, selectedStates);
                return;
            }
        }
        if (pageInfo != null) {
            // The event type is the alternative page name, unless that name is null or
            // addToCartEventType is true, in which case the page name is used.
            final String eventType = pageInfo.getAlternativePageName() == null || addToCartEventType
                    ? pageInfo.getPageName() : pageInfo.getAlternativePageName();
            trackingLogger.logShortcutImpressionForFilterList(shortcuts, exposedViewTypes, eventType);
        }
    }

    @Override
    public void loadFilterData(
            final FilterGroup groupPath,
            final Filter filter,
            final FilterResetType resetType,
            final boolean removeProgress,
            final String sourceRef) {
        setAllLoadingStatus(FilterLoadingStatus.LOADING);
        if (callback != null) {
            // A null sourceRef is sent as an empty string, matching the three-argument overload.
            callback.requestSearch(groupPath, filter, resetType, removeProgress, sourceRef == null ? "" : sourceRef);
        }
    }

    @Override
    public void loadFilterData(
            final FilterGroup groupPath,
            final Filter filter,
            final FilterResetType resetType,
            final String filterBottomSheetRef) {
        setAllLoadingStatus(FilterLoadingStatus.LOADING);
        if (callback != null) {
            // Unlike the overload above, the bottom-sheet ref is passed through unchanged,
            // including null, and progress removal is always false.
            callback.requestSearch(groupPath, filter, resetType,
                    false,
                    filterBottomSheetRef);
        }
    }

    @Override
    public void logShortcutClickForFilterList(
            final LoggingVO loggingVO,
            final boolean isFilterSelected,
            final String sourceType,
            final String metaData,
            final String pageLocation) {
        if (pageInfo != null) {
            trackingLogger.logShortcutClickForFilterList(
                    loggingVO,
                    isFilterSelected,
                    sourceType,
                    metaData,
                    pageLocation,
                    pageInfo.getPageName());
        }
    }

    @Override
    public void updateFilterWithProductListData(String miniFilterTitle, boolean isDisabled) {
        updateFilterWithProductListData(miniFilterTitle,true, isDisabled);
    }

    /**
     * Receives the calls that onUserPreferenceChanged forwards.
     */
    public interface UserPreferenceChangeListener {

        void onPreferenceChanged(@NonNull UserPreferenceType type, boolean isEnabled);

    }

}
