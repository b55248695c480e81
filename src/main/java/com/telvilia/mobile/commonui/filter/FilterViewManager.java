/*
 * Builds the search filter UI and keeps it in a FilterViewStore. The UI has three parts: a side
 * drawer, shortcut bars placed in the containers registered for each shortcut type, and a floating
 * area of shortcut bars. Containers must be registered through registerGroupForTypes and
 * setDrawerContainer before updateViewStore runs, because views are only attached to containers
 * that are already known. The first updateViewStore creates every view. Later calls reuse the
 * previous store's views by type, rebuilding only those whose view type changed, and then rebind
 * each view to the controller and data. Scroll and app bar events are passed on to every
 * registered listener.
 */
package com.telvilia.mobile.commonui.filter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.view.ViewKt;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.common.domainmodel.search.FilterContract;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.ProductListData;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar;
import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTracker;
import com.telvilia.mobile.commonui.rds.metrics.WidgetInfo;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterViewManager {

    /**
     * Creates the drawer and the shortcut bar views; createShortcutBar can return null, and every
     * caller then skips that bar.
     */
    private FilterViewFactory viewFactory;
    /**
     * Container for each shortcut type, filled by registerGroupForTypes; several types may share
     * one container, and a type with no entry gets no shortcut view.
     */
    private Map<FilterShortcutBar.Type, ViewGroup> groupsByType = new HashMap<>();
    /**
     * When null, the drawer is still created and bound but never added to a view hierarchy.
     */
    private ViewGroup drawerContainer;
    /**
     * Overwritten by every populateFloatingArea call, even with null; rebindFloatingViews does
     * nothing while it is null.
     */
    private ViewGroup floatingAreaContainer;
    /**
     * Null until the first updateViewStore; whether it is set decides between the create path and
     * the reuse path.
     */
    private FilterViewStore viewStore;
    /**
     * Found by setDrawerContainer and handed to every new store.
     */
    private DrawerLayout drawerLayout;
    private PageWidgetImpressionTracker impressionTracker;
    /**
     * Notified in registration order; the same listener can be added twice and is then called
     * twice.
     */
    private List<FilterContract.ScrollChangeListener> scrollChangeListeners = new ArrayList<>();

    public FilterViewManager(final FilterViewFactory filterViewStoreFactory) {
        this.viewFactory = filterViewStoreFactory;
    }

    private FilterContract.Drawer createDrawer(final FilterViewController viewController,
                                               final ProductListData productListData,
                                               final FilterData filterData) {

        // The drawer is created for the data's drawer view type before it is attached.
        final FilterContract.Drawer drawer = viewFactory.createDrawer(filterData.getFilterDrawerViewType());
        if (drawerContainer != null) {
            // Width is three quarters of the screen, truncated by the int cast: a 1079 px screen
            // gives 809.25, so 809 px; height fills the parent.
            final DrawerLayout.LayoutParams params = new DrawerLayout.LayoutParams((int) (DeviceInfoUtil.getScreenWidth(drawer.toView().getContext()) * 0.75f), ViewGroup.LayoutParams.MATCH_PARENT);
            drawerContainer.addView(drawer.toView(), params);
        }

        drawer.setViewController(viewController);

        // The layout-completed listener is wired only when the controller has a TTI logger
        // factory, so otherwise it is never set.
        if(viewController.hasTtiLoggerFactory())
            drawer.setDrawerLayoutCompletedListener(viewController.getDrawerCompletedListener());

        drawer.setLoggable(true);
        // The drawer gets no shortcut bar (null), unlike the shortcut views, which each get their
        // own bar.
        drawer.setFilterDataSet(filterData, null);
        drawer.setProductListDataSet(productListData);
        return drawer;
    }

    /**
     * On the first build, creates one shortcut view for each bar that has a type, is not reserved
     * for the floating area, and has a registered container. Each view is added to its container,
     * bound to the controller and data, and recorded for impressions. If two bars share a type,
     * both views stay in the container but only the later one is kept in the returned map.
     */
    private Map<FilterShortcutBar.Type, FilterContract.View> createShortcutViews(
            final FilterViewController viewController,
            final ProductListData productListData,
            final FilterData filterData,
            final List<FilterShortcutBar> shortcutBars) {

        final Map<FilterShortcutBar.Type, FilterContract.View> shortcutViews = new HashMap<>();

        for (FilterShortcutBar shortcutBar : shortcutBars) {

            final FilterShortcutBar.Type type = shortcutBar.getType();

            if (type == null) continue;
            // Bars flagged as hidden on the floating area get no shortcut view; they appear only
            // in the floating area, where they are loggable.
            if (shortcutBar.isHideOnFloatingArea()) continue;

            final ViewGroup container = groupsByType.get(type);

            if (container == null) continue;

            final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final FilterContract.View view = viewFactory.createShortcutBar(type, shortcutBar.getViewType());
            if(view == null)
                continue;

            container.addView(view.toView(), params);
            shortcutViews.put(type, view);

            view.setViewController(viewController);
            view.setLoggable(true);
            view.setFilterDataSet(filterData, shortcutBar);
            view.setProductListDataSet(productListData);

            // Impressions are recorded only on this first-build path; the rebind paths never call
            // trackImpression.
            trackImpression(view, type, shortcutBar.getViewType());
        }

        return shortcutViews;
    }

    /**
     * Used when the drawer type changes. It empties the drawer container first, which removes the
     * old drawer view, then attaches the new drawer at the same three-quarter width as
     * createDrawer. Unlike createDrawer, it does not set a layout-completed listener.
     */
    private FilterContract.Drawer rebuildDrawer(final FilterViewController drawerController,
                                                final ProductListData productListData,
                                                final FilterData filterData) {
        final FilterContract.Drawer newFilterDrawer = viewFactory.createDrawer(filterData.getFilterDrawerViewType());
        if (drawerContainer != null) {
            drawerContainer.removeAllViews();
            final DrawerLayout.LayoutParams layoutParams = new DrawerLayout.LayoutParams((int) (DeviceInfoUtil.getScreenWidth(newFilterDrawer.toView().getContext()) * 0.75f), ViewGroup.LayoutParams.MATCH_PARENT);
            final View newDrawerView = newFilterDrawer.toView();
            // Detaches the view if it already has a parent, because Android's addView throws
            // IllegalStateException for a child that has one.
            detachFromParent(newDrawerView);
            drawerContainer.addView(newDrawerView, layoutParams);
        }

        newFilterDrawer.setViewController(drawerController);
        newFilterDrawer.setLoggable(true);
        newFilterDrawer.setFilterDataSet(filterData, null);
        newFilterDrawer.setProductListDataSet(productListData);
        return newFilterDrawer;
    }

    /**
     * True only when a store exists, the new data names a drawer type, and that type differs from
     * the current drawer's type; a null type keeps the current drawer.
     */
    private boolean isDrawerTypeChanged(final FilterData filterData) {
        return viewStore != null && filterData.getFilterDrawerViewType() != null &&
                viewStore.getDrawer().getFilterDrawerViewType() != filterData.getFilterDrawerViewType();
    }

    private void trackImpression(final FilterContract.View view,
                                 final FilterShortcutBar.Type type,
                                 final FilterShortcutBar.ViewType viewType) {
        // Does nothing without a tracker or for a view that is not visible at this point.
        if (impressionTracker == null) return;
        if (!ViewKt.isVisible(view.toView())) return;

        final String typeValue = type.getValue();
        // The widget name is the view type's value, or the shortcut type's value when the bar has
        // no view type.
        final String widgetToValue = viewType != null ? viewType.getValue() : typeValue;
        impressionTracker.addCustomWidgetImpression(new WidgetInfo(widgetToValue));
    }

    /**
     * Rebinds a reused drawer with the same four calls as createDrawer, without re-adding or
     * resizing its view.
     */
    private void bindDrawer(final FilterContract.Drawer filterDrawer,
                            final FilterViewController viewController,
                            final ProductListData productListData,
                            final FilterData filterData) {
        filterDrawer.setViewController(viewController);
        filterDrawer.setLoggable(true);
        filterDrawer.setFilterDataSet(filterData, null);
        filterDrawer.setProductListDataSet(productListData);
    }

    /**
     * Clears the floating container, then places one view for every typed bar, including bars
     * hidden on the floating area. It reuses the previous floating view of the same type, detached
     * from its old parent, or creates a new one. Views are collected into newFloatingViews.
     */
    private void rebindFloatingViews(final Map<FilterShortcutBar.Type, FilterContract.View> oldFloatingViews,
                                     final Map<FilterShortcutBar.Type, FilterContract.View> newFloatingViews,
                                     final FilterViewController viewController,
                                     final ProductListData productListData,
                                     final FilterData filterData,
                                     final List<FilterShortcutBar> shortcutBars) {

        // Floating View
        if (floatingAreaContainer == null) return;
        floatingAreaContainer.removeAllViews();

        for (FilterShortcutBar shortcutBar : shortcutBars) {

            final FilterShortcutBar.Type type = shortcutBar.getType();
            if (type == null) continue;

            FilterContract.View view = oldFloatingViews.get(type);

            if(view == null) {
                view = viewFactory.createShortcutBar(type, shortcutBar.getViewType());
                if(view == null) continue;
            }
            else
                detachFromParent(view.toView());

            final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            floatingAreaContainer.addView(view.toView(), params);

            newFloatingViews.put(type, view);
            view.setViewController(viewController);
            // Only bars hidden on the floating area log from here; a bar that also has a shortcut
            // view logs through that view, which is loggable.
            view.setLoggable(shortcutBar.isHideOnFloatingArea());
            view.setFilterDataSet(filterData, shortcutBar);
            view.setProductListDataSet(productListData);
        }
    }

    /**
     * Empties every registered container, then re-adds one view per eligible bar. Bars without a
     * type, or hidden on the floating area, are skipped.
     */
    private void rebindShortcutViews(final Map<FilterShortcutBar.Type, FilterContract.View> oldShortcutViews,
                                     final Map<FilterShortcutBar.Type, FilterContract.View> newShortcutViews,
                                     final FilterViewController viewController,
                                     final ProductListData productListData,
                                     final FilterData filterData,
                                     final List<FilterShortcutBar> shortcutBars,
                                     final Map<FilterShortcutBar.Type, FilterShortcutBar.ViewType> oldViewTypes) {

        // Clearing every container before the loop lets reused views be added back in the order of
        // the new bar list.
        for (ViewGroup container : groupsByType.values()) {
            container.removeAllViews();
        }

        for (FilterShortcutBar shortcutBar : shortcutBars) {

            final FilterShortcutBar.Type type = shortcutBar.getType();

            if (type == null) continue;
            if (shortcutBar.isHideOnFloatingArea()) continue;

            final FilterShortcutBar.ViewType shortcutViewType = shortcutBar.getViewType();
            FilterContract.View shortcutView = oldShortcutViews.get(type);

            // The old view is reused only if its view type is unchanged. For example, if a type
            // was stored with view type A and now arrives with B, a new view is created and the
            // old one is dropped from the new map.
            if (shortcutView == null || shortcutViewType != oldViewTypes.get(type))
                shortcutView = viewFactory.createShortcutBar(type, shortcutBar.getViewType());

            if (shortcutView == null) continue;

            final ViewGroup container = groupsByType.get(type);

            // A view created for a type with no registered container is discarded.
            if (container == null) continue;

            final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final View view = shortcutView.toView();

            // Covers a reused view whose parent is not one of the cleared containers.
            detachFromParent(view);
            container.addView(view, params);

            newShortcutViews.put(type, shortcutView);

            shortcutView.setViewController(viewController);
            shortcutView.setLoggable(true);
            shortcutView.setFilterDataSet(filterData, shortcutBar);
            shortcutView.setProductListDataSet(productListData);
        }
    }

    /**
     * Creates or refreshes every filter view for new data and returns the store, which also
     * replaces this manager's viewStore. On the reuse path the order is shortcut bars, drawer,
     * floating area, then the new store. isDrawerTypeChanged reads the old store, so it must run
     * before viewStore is reassigned.
     */
    public FilterViewStore updateViewStore(final FilterViewController drawerController,
                                           final ProductListData productListData,
                                           final FilterData filterData,
                                           final List<FilterShortcutBar> shortcutBars) {

        if (viewStore != null) {
            final Map<FilterShortcutBar.Type, FilterContract.View> oldShortcutViews = viewStore.getShortcutViews();
            final Map<FilterShortcutBar.Type, FilterContract.View> oldFloatingViews = viewStore.getFloatingViews();
            final FilterContract.Drawer oldFilterDrawer = viewStore.getDrawer();
            final Map<FilterShortcutBar.Type, FilterShortcutBar.ViewType> oldViewTypes = viewStore.getViewTypes();

            Map<FilterShortcutBar.Type, FilterContract.View> newShortcutViews = new HashMap<>();
            Map<FilterShortcutBar.Type, FilterContract.View> newFloatingViews = new HashMap<>();
            // Defaults to the current drawer; it is replaced only when the drawer type changes.
            FilterContract.Drawer newFilterDrawer = oldFilterDrawer;

            rebindShortcutViews(oldShortcutViews, newShortcutViews, drawerController, productListData, filterData, shortcutBars, oldViewTypes);

            if (isDrawerTypeChanged(filterData)) {
                newFilterDrawer = rebuildDrawer(drawerController, productListData, filterData);
            } else {
                bindDrawer(oldFilterDrawer, drawerController, productListData, filterData);
            }

            rebindFloatingViews(oldFloatingViews, newFloatingViews, drawerController, productListData, filterData, shortcutBars);

            // View types are taken from the new bars, so the next update compares against this
            // call's types.
            viewStore = new FilterViewStore(newShortcutViews, newFloatingViews, newFilterDrawer, drawerLayout, mapViewTypes(shortcutBars));

        } else {
            Map<FilterShortcutBar.Type, FilterContract.View> newShortcutViews = createShortcutViews(drawerController, productListData, filterData, shortcutBars);

            FilterContract.Drawer newFilterDrawer = createDrawer(drawerController, productListData, filterData);

            // The floating map starts empty; populateFloatingArea fills it through
            // replaceFloatingViews.
            viewStore = new FilterViewStore(newShortcutViews, new HashMap<>(), newFilterDrawer, drawerLayout, mapViewTypes(shortcutBars));
        }

        // On the reuse path, rebindFloatingViews has usually filled the container already, so this
        // call returns false and changes nothing; on the first build it fills an empty container.
        populateFloatingArea(drawerController, floatingAreaContainer, viewStore, productListData, filterData, shortcutBars);

        return viewStore;
    }

    /**
     * Records each typed bar's view type, which may be null; with duplicate types the last bar
     * wins.
     */
    private Map<FilterShortcutBar.Type, FilterShortcutBar.ViewType> mapViewTypes(final List<FilterShortcutBar> shortcutBars) {
        final Map<FilterShortcutBar.Type, FilterShortcutBar.ViewType> viewTypeMap = new HashMap<>();
        for (FilterShortcutBar fsb : shortcutBars) {
            if (fsb.getType() == null) continue;
            viewTypeMap.put(fsb.getType(), fsb.getViewType());
        }
        return viewTypeMap;
    }

    private void detachFromParent(View view) {
        ViewParent parent = view.getParent();
        if(parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /**
     * Fills an empty floating container and stores the views in the given store. It returns false
     * without doing anything when the store, bars or container is null, or when the container
     * already has children; otherwise it returns true. The container is remembered even when the
     * method returns false.
     */
    public boolean populateFloatingArea(final FilterViewController drawerController,
                                        final ViewGroup floatingAreaContainer,
                                        final FilterViewStore viewStore,
                                        final ProductListData productListData,
                                        final FilterData filterData,
                                        final List<FilterShortcutBar> shortcutBars) {

        this.floatingAreaContainer = floatingAreaContainer;

        if (viewStore == null || shortcutBars == null || floatingAreaContainer == null) return false;
        if (floatingAreaContainer.getChildCount() > 0) return false;

        final Map<FilterShortcutBar.Type, FilterContract.View> floatingViews = new HashMap<>();
        // Collects the views this call creates; they are appended to the store's allViews.
        final List<FilterContract.View> recycledViews = new ArrayList<>();

        for (FilterShortcutBar fsb : shortcutBars) {

            final FilterShortcutBar.Type type = fsb.getType();
            if (type == null) continue;

            final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final FilterContract.View floatingView;

            // Bars hidden on the floating area reuse the store's existing floating view of that
            // type when there is one; every other bar always gets a new view.
            if (fsb.isHideOnFloatingArea()) {
                // 이미 생성됐다면 재활용
                floatingView = obtainView(type, fsb.getViewType(), recycledViews);
            } else {
                floatingView = viewFactory.createShortcutBar(type, fsb.getViewType());
                if(floatingView != null)
                    recycledViews.add(floatingView);
            }

            if (floatingView == null) continue;

            floatingAreaContainer.addView(floatingView.toView(), params);
            floatingViews.put(type, floatingView);
            floatingView.setViewController(drawerController);
            // Loggable only for bars hidden on the floating area, for the same reason as in
            // rebindFloatingViews.
            floatingView.setLoggable(fsb.isHideOnFloatingArea());

            // A null filterData or productListData argument skips that binding; the other paths
            // always bind both.
            if (filterData != null) floatingView.setFilterDataSet(filterData, fsb);
            if (productListData != null) floatingView.setProductListDataSet(productListData);
        }

        viewStore.replaceFloatingViews(floatingViews, recycledViews);

        return true;
    }

    /**
     * Looks the view up in the manager's own viewStore field, not in the store passed to
     * populateFloatingArea. A view it has to create is added to existingFloatingViews.
     */
    private FilterContract.View obtainView(final FilterShortcutBar.Type type,
                                           final FilterShortcutBar.ViewType viewType,
                                           final List<FilterContract.View> existingFloatingViews) {

        FilterContract.View view = viewStore.getFloatingViews().get(type);
        if (view == null) {
            view = viewFactory.createShortcutBar(type, viewType);
            existingFloatingViews.add(view);
        } else {
            final ViewParent viewParent = view.toView().getParent();
            // Removes every child of the view's old parent, not just this view, so that the view
            // can be added again.
            if(viewParent instanceof ViewGroup)
                ((ViewGroup) viewParent).removeAllViews();
        }

        return view;
    }

    /**
     * Must be set before the first updateViewStore, because impressions are only recorded while
     * the first shortcut views are created.
     */
    public void setImpressionTracker(PageWidgetImpressionTracker impressionTracker) {
        this.impressionTracker = impressionTracker;
    }

    public void setViewModelProvider(final ViewModelProvider provider) {
        viewFactory.setupViewModel(provider);
    }

    public void notifyAppBarOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
        for (FilterContract.ScrollChangeListener listener : scrollChangeListeners) {
            listener.onAppBarLayoutOffsetChanged(appBarLayout, verticalOffset);
        }
    }

    public void notifySearchResultScrolled(final int dx, final int dy) {
        for (FilterContract.ScrollChangeListener listener : scrollChangeListeners) {
            listener.onSearchResultScrollChanged(dx, dy);
        }
    }

    /**
     * Expects a non-null container. If the container is itself a DrawerLayout it is used directly;
     * otherwise its ancestors are searched, and drawerLayout can end up null.
     */
    public void setDrawerContainer(final ViewGroup drawerContainer) {
        this.drawerContainer = drawerContainer;
        if (drawerContainer instanceof DrawerLayout) {
            drawerLayout = (DrawerLayout) drawerContainer;
        } else {
            drawerLayout = findDrawerLayout(drawerContainer.getParent());
        }
    }

    /**
     * Walks up the parent chain and returns the first DrawerLayout it finds, or null once the
     * chain ends.
     */
    private DrawerLayout findDrawerLayout(ViewParent viewParent) {

        if(viewParent == null)
            return null;

        if(viewParent instanceof DrawerLayout)
            return (DrawerLayout) viewParent;

        return findDrawerLayout(viewParent.getParent());
    }

    /**
     * A later registration replaces the container for a type; views that are already attached are
     * not moved.
     */
    public void registerGroupForTypes(final ViewGroup container, final FilterShortcutBar.Type[] typeFilters) {
        for (FilterShortcutBar.Type type : typeFilters) {
            groupsByType.put(type, container);
        }
    }

    public void addScrollChangeListener(final FilterContract.ScrollChangeListener listener) {
        scrollChangeListeners.add(listener);
    }

    public void removeScrollChangeListener(final FilterContract.ScrollChangeListener listener) {
        // List.remove(Object) removes only the first equal entry, so a listener added twice is
        // still notified once more.
        scrollChangeListeners.remove(listener);
    }
}
