/*
 * Fills the general item detail page fragment's view fields from a source view: the empty state,
 * collapsing app bar and toolbar, image slider, scroll content, above-the-fold section, a recycler
 * container, and the bottom overlay with a companion dummy view. The constructor assigns them all
 * in one pass and unbind nulls the same set, after which the fragment must not use them.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.view.TravelDetailAboveTheFoldLayout;
import com.telvilia.mobile.domain.travel.tdp.widget.DetailImageSlideView;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelEmptyView;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelItemDetailBottomOverlayLayout;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelRecyclerViewContainer;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class TravelItemDetailPageFragment_ViewBinding implements Unbinder {
    private TravelItemDetailPageFragment target;

    /**
     * Any lookup throws IllegalStateException when its id is missing under source or the found
     * view has the wrong class, and the quoted field name appears in the message.
     */
    @UiThread
    public TravelItemDetailPageFragment_ViewBinding(TravelItemDetailPageFragment target, View source) {
        this.target = target;

        target.travelEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_travel_empty, "field 'travelEmptyView'", TravelEmptyView.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.imageSlideView = Utils.findRequiredViewAsType(source, R.id.layout_image_slide_view, "field 'imageSlideView'", DetailImageSlideView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'contentLayout'", LinearLayout.class);
        target.aboveTheFoldLayout = Utils.findRequiredViewAsType(source, R.id.layout_above_the_fold, "field 'aboveTheFoldLayout'", TravelDetailAboveTheFoldLayout.class);
        target.travelRecyclerView = Utils.findRequiredViewAsType(source, R.id.travel_recycler_view, "field 'travelRecyclerView'", TravelRecyclerViewContainer.class);
        // Looked up with findRequiredView and no cast, so the field receives the view as a plain
        // View of whatever class the layout declares.
        target.bottomOverlayLayoutDummyView = Utils.findRequiredView(source, R.id.bottom_layout_dummy_view, "field 'bottomOverlayLayoutDummyView'");
        target.bottomOverlayLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom_overlay, "field 'bottomOverlayLayout'", TravelItemDetailBottomOverlayLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelItemDetailPageFragment target = this.target;
        // The first call nulls target, so any later call stops here with IllegalStateException
        // instead of clearing the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor set is nulled, the dummy view included, so the fragment
        // holds no views from a torn-down hierarchy.
        target.travelEmptyView = null;
        target.coordinatorLayout = null;
        target.appBarLayout = null;
        target.toolbarLayout = null;
        target.toolbar = null;
        target.imageSlideView = null;
        target.scrollView = null;
        target.contentLayout = null;
        target.aboveTheFoldLayout = null;
        target.travelRecyclerView = null;
        target.bottomOverlayLayoutDummyView = null;
        target.bottomOverlayLayout = null;
    }
}
