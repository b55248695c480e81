/*
 * Connects the travel list page fragment to its inflated layout. The constructor fills twenty-two
 * view fields on the fragment and attaches debounced click listeners to four views, which forward
 * to the fragment's click handlers. The binding keeps its own reference to each of those four
 * views. unbind reverses both steps: it nulls the fragment's fields, then detaches the listeners
 * through the saved references, and it may run only once. Both methods are marked for the UI
 * thread because they touch views.
 */
package com.telvilia.mobile.domain.travel.tlp.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelEmptyView;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelNoResultView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelDrawerFilterView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelListHeaderView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelListSearchWizard;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelMapTopButtonView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelRecyclerViewContainer;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelSearchHeaderView;
import com.telvilia.mobile.domain.travel.tlp.widget.guidedfilter.TravelGuidedFilterListView;
import com.telvilia.mobile.domain.travel.tlp.widget.representativeFilter.TravelRepresentativeFilterView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class TravelListPageFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by the first unbind, and that null is what makes a repeated unbind fail.
     */
    private TravelListPageFragment target;

    /**
     * Views whose click listeners this binding installs. They are kept here because two of them
     * have no field on the fragment, and the others are nulled on the fragment before the
     * listeners are removed.
     */
    private View topButtonView;
    private View floatingMapButtonView;
    private View guidedFilterCountView;
    private View linkButtonView;

    @UiThread
    public TravelListPageFragment_ViewBinding(final TravelListPageFragment target, View source) {
        this.target = target;

        // Reused slot for each view that needs both a field and a listener, or only a listener.
        View view;
        // A missing id or a view of another class makes the lookup throw IllegalStateException
        // with the quoted field text in its message, so a layout lacking any of these views fails
        // here rather than later.
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.titleToolbarLayout = Utils.findRequiredViewAsType(source, R.id.title_toolbar_layout, "field 'titleToolbarLayout'", CollapsingToolbarLayout.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.searchWizardView = Utils.findRequiredViewAsType(source, R.id.search_wizard_view, "field 'searchWizardView'", TravelListSearchWizard.class);
        target.searchHeaderView = Utils.findRequiredViewAsType(source, R.id.travel_search_header_view, "field 'searchHeaderView'", TravelSearchHeaderView.class);
        target.travelEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_travel_empty, "field 'travelEmptyView'", TravelEmptyView.class);
        target.travelNoResultView = Utils.findRequiredViewAsType(source, R.id.layout_travel_no_result, "field 'travelNoResultView'", TravelNoResultView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.lock_drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        // Left as a plain View because no cast is applied.
        target.listHeaderLayout = Utils.findRequiredView(source, R.id.list_header_layout, "field 'listHeaderLayout'");
        target.guidedFilterListView = Utils.findRequiredViewAsType(source, R.id.guided_filter_list, "field 'guidedFilterListView'", TravelGuidedFilterListView.class);
        target.representativeFilterView = Utils.findRequiredViewAsType(source, R.id.representative_filter, "field 'representativeFilterView'", TravelRepresentativeFilterView.class);
        target.boundListHeaderView = Utils.findRequiredViewAsType(source, R.id.list_header_view, "field 'boundListHeaderView'", TravelListHeaderView.class);
        target.listHeaderDividerView = Utils.findRequiredView(source, R.id.list_header_divider, "field 'listHeaderDividerView'");
        target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
        target.filterListDrawerView = Utils.findRequiredViewAsType(source, R.id.travel_drawer_filter_view, "field 'filterListDrawerView'", TravelDrawerFilterView.class);
        // Looked up once as a plain View and then cast for the field, so the field and the click
        // source are the same view object.
        view = Utils.findRequiredView(source, R.id.top_button, "field 'topButton' and method 'onClickTopButton'");
        target.topButton = Utils.castView(view, R.id.top_button, "field 'topButton'", ImageView.class);
        topButtonView = view;
        // Repeated taps delivered before the main thread re-enables debounced clicks are dropped,
        // so the handler runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTopButton();
            }
        });
        target.travelRecyclerView = Utils.findRequiredViewAsType(source, R.id.travel_recycler_view, "field 'travelRecyclerView'", TravelRecyclerViewContainer.class);
        view = Utils.findRequiredView(source, R.id.floating_map_button, "field 'floatingMapButton' and method 'onClickMapButton'");
        target.floatingMapButton = Utils.castView(view, R.id.floating_map_button, "field 'floatingMapButton'", ImageView.class);
        floatingMapButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMapButton();
            }
        });
        target.mapTopButtonView = Utils.findRequiredViewAsType(source, R.id.map_top_button_view, "field 'mapTopButtonView'", TravelMapTopButtonView.class);
        target.tabMenu = Utils.findRequiredViewAsType(source, R.id.tab_menu, "field 'tabMenu'", TabMenu.class);
        // Only a listener is bound here because the fragment has no field for this view, so
        // guidedFilterCountView is the only reference used to detach it.
        view = Utils.findRequiredView(source, R.id.guided_filter_count_view, "method 'onClickGuidedFilterLayout'");
        guidedFilterCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickGuidedFilterLayout();
            }
        });
        // Same pattern as the guided filter count view: a listener only, with the reference kept
        // in linkButtonView.
        view = Utils.findRequiredView(source, R.id.link_button, "method 'onClickLinkButton'");
        linkButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLinkButton();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local first because the field is cleared on the next lines, yet the fragment
        // is still needed to null its views.
        TravelListPageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment holds no references into the bound layout.
        target.coordinatorLayout = null;
        target.appBarLayout = null;
        target.titleToolbarLayout = null;
        target.toolbarLayout = null;
        target.toolbar = null;
        target.searchWizardView = null;
        target.searchHeaderView = null;
        target.travelEmptyView = null;
        target.travelNoResultView = null;
        target.drawerLayout = null;
        target.listHeaderLayout = null;
        target.guidedFilterListView = null;
        target.representativeFilterView = null;
        target.boundListHeaderView = null;
        target.listHeaderDividerView = null;
        target.contentLayout = null;
        target.filterListDrawerView = null;
        target.topButton = null;
        target.travelRecyclerView = null;
        target.floatingMapButton = null;
        target.mapTopButtonView = null;
        target.tabMenu = null;

        // Removing the listeners drops each anonymous listener's captured fragment reference from
        // the views, and nulling the field then leaves the binding holding no view either.
        topButtonView.setOnClickListener(null);
        topButtonView = null;
        floatingMapButtonView.setOnClickListener(null);
        floatingMapButtonView = null;
        guidedFilterCountView.setOnClickListener(null);
        guidedFilterCountView = null;
        linkButtonView.setOnClickListener(null);
        linkButtonView = null;
    }
}
