/*
 * Holds the views produced by one updateViewStore pass: shortcut and floating views by type, the
 * drawer, the DrawerLayout and each type's view type. It also keeps a flat allViews list. The maps
 * are kept by reference, not copied, so replaceFloatingViews changes the very map passed to the
 * constructor.
 */
package com.telvilia.mobile.commonui.filter;

import androidx.drawerlayout.widget.DrawerLayout;

import com.telvilia.mobile.common.domainmodel.search.FilterContract;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FilterViewStore {

    private Map<FilterShortcutBar.Type, FilterContract.View> shortcutViews;
    private Map<FilterShortcutBar.Type, FilterContract.View> floatingViews;
    private FilterContract.Drawer drawer;
    private DrawerLayout drawerLayout;
    private Map<FilterShortcutBar.Type, FilterShortcutBar.ViewType> viewTypes;

    /**
     * Filled with shortcut views, then floating views, then the drawer. replaceFloatingViews only
     * appends to it and never removes anything, so it can still hold views that are no longer in
     * floatingViews.
     */
    private List<FilterContract.View> allViews = new ArrayList<>();

    public FilterViewStore(final Map<FilterShortcutBar.Type, FilterContract.View> shortcutViews,
                           final Map<FilterShortcutBar.Type, FilterContract.View> floatingViews,
                           final FilterContract.Drawer drawer,
                           final DrawerLayout drawerLayout,
                           final Map<FilterShortcutBar.Type, FilterShortcutBar.ViewType> viewTypes) {

        this.shortcutViews = shortcutViews;
        this.floatingViews = floatingViews;
        this.drawer = drawer;
        this.drawerLayout = drawerLayout;
        this.viewTypes = viewTypes;

        // Both maps must be non-null, since their values are read here.
        this.allViews.addAll(shortcutViews.values());
        this.allViews.addAll(floatingViews.values());
        this.allViews.add(drawer);
    }

    public FilterContract.Drawer getDrawer() {
        return drawer;
    }

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    public Map<FilterShortcutBar.Type, FilterContract.View> getFloatingViews() {
        return floatingViews;
    }

    public Map<FilterShortcutBar.Type, FilterShortcutBar.ViewType> getViewTypes() {
        return viewTypes;
    }

    public Map<FilterShortcutBar.Type, FilterContract.View> getShortcutViews() {
        return shortcutViews;
    }

    public List<FilterContract.View> getAllViews() {
        return allViews;
    }

    /**
     * The map argument must not be this store's own floatingViews, because clearing first would
     * empty it before putAll. newViews should hold only newly created views, because they are
     * appended without a duplicate check.
     */
    public void replaceFloatingViews(final Map<FilterShortcutBar.Type, FilterContract.View> floatingViews,
                                     final List<FilterContract.View> newViews) {
        this.floatingViews.clear();
        this.floatingViews.putAll(floatingViews);
        this.allViews.addAll(newViews);
    }
}
