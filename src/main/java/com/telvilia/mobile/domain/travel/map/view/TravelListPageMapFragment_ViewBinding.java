/*
 * Binds nine views of a TravelListPageMapFragment to its fields and sends taps on four views to
 * its methods: the filter count view, the map search button, move_to_list and button_back. A view
 * that is both a field and a tap target is found once, cast, stored and given a listener. This
 * object keeps its own references to the four tapped views. unbind first nulls the target's
 * fields, then strips those listeners. The constructor runs once and unbind once.
 */
package com.telvilia.mobile.domain.travel.map.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelEmptyView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelDrawerFilterView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelListFilterCountView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelListMapSearchHeaderView;

public class TravelListPageMapFragment_ViewBinding implements Unbinder {
    private TravelListPageMapFragment target;

    /**
     * move_to_list and button_back have no field on target, so unbind can reach their listeners
     * only through these references.
     */
    private View viewFilterCount;
    private View viewMapSearchButton;
    private View viewMoveToList;
    private View viewButtonBack;

    @UiThread
    public TravelListPageMapFragment_ViewBinding(final TravelListPageMapFragment target, View source) {
        this.target = target;

        View view;
        // Several ids differ from their field names, such as layout_root for rootLayout and
        // lock_drawer_layout for drawerLayout. A layout edit must keep these ids, or this lookup
        // throws.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'rootLayout'", ViewGroup.class);
        target.mapSearchHeaderView = Utils.findRequiredViewAsType(source, R.id.travel_map_search_header_view, "field 'mapSearchHeaderView'", TravelListMapSearchHeaderView.class);
        target.travelEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_travel_empty, "field 'travelEmptyView'", TravelEmptyView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.lock_drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.filterListDrawerView = Utils.findRequiredViewAsType(source, R.id.travel_drawer_filter_view, "field 'filterListDrawerView'", TravelDrawerFilterView.class);
        // The filter count view is found once and then cast. The description names both the field
        // and the method, so a missing id reports both uses.
        view = Utils.findRequiredView(source, R.id.filter_count_view, "field 'filterCountView' and method 'clickFilterLayout'");
        target.filterCountView = Utils.castView(view, R.id.filter_count_view, "field 'filterCountView'", TravelListFilterCountView.class);
        viewFilterCount = view;
        // The listener captures the final target, so the view keeps the fragment reachable until
        // unbind removes this listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickFilterLayout();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.nextDataProgressBar = Utils.findRequiredViewAsType(source, R.id.next_data_progress_bar, "field 'nextDataProgressBar'", CoupangProgressBar.class);
        // The same lookup, cast and listener steps as for the filter count view, here leading to
        // onClickMapSearch.
        view = Utils.findRequiredView(source, R.id.map_search_button, "field 'mapSearchButton' and method 'onClickMapSearch'");
        target.mapSearchButton = Utils.castView(view, R.id.map_search_button, "field 'mapSearchButton'", ImageButton.class);
        viewMapSearchButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMapSearch();
            }
        });
        // This view is bound only for its click and is never cast, so any view type at
        // move_to_list works.
        view = Utils.findRequiredView(source, R.id.move_to_list, "method 'onClickMoveToList'");
        viewMoveToList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMoveToList();
            }
        });
        // Like move_to_list, this view is found only to attach a listener that calls
        // onClickButtonBack.
        view = Utils.findRequiredView(source, R.id.button_back, "method 'onClickButtonBack'");
        viewButtonBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButtonBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelListPageMapFragment target = this.target;
        // Calling unbind again throws, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
        target.mapSearchHeaderView = null;
        target.travelEmptyView = null;
        target.drawerLayout = null;
        target.filterListDrawerView = null;
        target.filterCountView = null;
        target.recyclerView = null;
        target.nextDataProgressBar = null;
        target.mapSearchButton = null;

        // viewFilterCount and viewMapSearchButton are the same objects as filterCountView and
        // mapSearchButton. They are kept separately because the target fields were already nulled
        // above.
        viewFilterCount.setOnClickListener(null);
        viewFilterCount = null;
        viewMapSearchButton.setOnClickListener(null);
        viewMapSearchButton = null;
        viewMoveToList.setOnClickListener(null);
        viewMoveToList = null;
        viewButtonBack.setOnClickListener(null);
        viewButtonBack = null;
    }
}
