/*
 * Wires the views of the travel gateway page layout into fields of a TravelGatewayPageFragment and
 * hooks two click handlers, using ButterKnife helpers. The constructor finds each view by id in
 * the given source view, stores it on the fragment, and attaches debounced listeners to the top
 * button and the link button. It keeps those two views so that unbind can detach the listeners
 * later. unbind must follow construction and may run only once: it nulls the fragment's view
 * fields, removes both listeners and then rejects further calls.
 */
package com.telvilia.mobile.domain.travel.gateway.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelEmptyView;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelNoResultView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelLayeredGoldenTripButtonView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelMapTopButtonView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelRecyclerViewContainer;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class TravelGatewayPageFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views; unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private TravelGatewayPageFragment target;
    /**
     * Holds the top button view only so unbind can remove its click listener; the fragment's own
     * topButton field is cleared separately.
     */
    private View topButtonView;
    /**
     * The link button has no fragment field, so this reference is the only handle unbind has for
     * clearing its listener.
     */
    private View linkButtonView;

    /**
     * Must run on the main thread, since it touches views and sets listeners. If an id is missing
     * from source, or its view has another type, ButterKnife throws IllegalStateException and the
     * quoted description names the field; fields bound before that point stay set.
     */
    @UiThread
    public TravelGatewayPageFragment_ViewBinding(final TravelGatewayPageFragment target, View source) {
        this.target = target;
        View view;

      target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
        target.travelEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_travel_empty, "field 'travelEmptyView'", TravelEmptyView.class);
        target.travelNoResultView = Utils.findRequiredViewAsType(source, R.id.layout_travel_no_result, "field 'travelNoResultView'", TravelNoResultView.class);
        // contentLayout is kept as a plain View, so no type check applies to it.
        target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
        // One lookup serves both the field and the click handler: the view is found as a plain
        // View first, then cast to ImageView for the field.
        view = Utils.findRequiredView(source, R.id.top_button, "field 'topButton' and method 'onClickTopButton'");
        target.topButton = Utils.castView(view, R.id.top_button, "field 'topButton'", ImageView.class);
        topButtonView = view;
        // Debounced, so repeat taps that arrive before the listener re-arms are dropped. The
        // anonymous listener captures the fragment, which keeps the fragment reachable until
        // unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTopButton();
            }
        });
        target.travelRecyclerView = Utils.findRequiredViewAsType(source, R.id.travel_recycler_view, "field 'travelRecyclerView'", TravelRecyclerViewContainer.class);
        target.goldenTripButtonView = Utils.findRequiredViewAsType(source, R.id.golden_trip_button_view, "field 'goldenTripButtonView'", TravelLayeredGoldenTripButtonView.class);
        target.mapTopButtonView = Utils.findRequiredViewAsType(source, R.id.map_top_button_view, "field 'mapTopButtonView'", TravelMapTopButtonView.class);
        target.tabMenu = Utils.findRequiredViewAsType(source, R.id.tab_menu, "field 'tabMenu'", TabMenu.class);
        // link_button is bound only for its click, so no typed cast is needed.
        view = Utils.findRequiredView(source, R.id.link_button, "method 'onClickLinkButton'");
        linkButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLinkButton();
            }
        });
    }

    /**
     * Releases the bindings and may be called only once; a second call finds target null and
     * throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        TravelGatewayPageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released before any field is touched.
        this.target = null;

        // Nulling the fragment's view fields lets the old view hierarchy be collected while the
        // fragment itself lives on.
        target.coordinatorLayout = null;
        target.appBarLayout = null;
        target.toolbarLayout = null;
        target.travelEmptyView = null;
        target.travelNoResultView = null;
        target.contentLayout = null;
        target.topButton = null;
        target.travelRecyclerView = null;
        target.goldenTripButtonView = null;
        target.mapTopButtonView = null;
        target.tabMenu = null;

        // Detaching the listeners drops the anonymous classes that capture the fragment. Both
        // views were stored in the constructor, so they are non-null here.
        topButtonView.setOnClickListener(null);
        topButtonView = null;
        linkButtonView.setOnClickListener(null);
        linkButtonView = null;
    }
}
