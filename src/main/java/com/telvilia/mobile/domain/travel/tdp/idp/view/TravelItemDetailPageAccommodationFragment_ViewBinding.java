/*
 * Looks up the accommodation detail page's views in a source view hierarchy and stores them in the
 * fragment's fields: the empty state, collapsing app bar and toolbar, image slider, scrolling
 * content with its above-the-fold, facility and policies sections, and the bottom overlay.
 * Construction assigns every field in one pass. Unbind nulls the same fields and detaches the
 * binding from the fragment, so the fragment must not read these fields after unbind.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.legacy.widget.TravelTitleDescriptionMultiView;
import com.telvilia.mobile.domain.travel.tdp.widget.DetailImageSlideView;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelEmptyView;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelItemDetailAccommodationAboveTheFoldLayout;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelItemDetailAccommodationBottomOverlayLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class TravelItemDetailPageAccommodationFragment_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the fragment; it is set to null on unbind, which also marks the
     * binding as spent.
     */
    private TravelItemDetailPageAccommodationFragment target;

    /**
     * Each lookup throws IllegalStateException if its id is absent under source or the view is not
     * of the requested class, and the quoted field name goes into that message. A failure partway
     * leaves earlier fields set and later ones unassigned.
     */
    @UiThread
    public TravelItemDetailPageAccommodationFragment_ViewBinding(TravelItemDetailPageAccommodationFragment target,
                                                                 View source) {
        this.target = target;

        target.travelEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_travel_empty, "field 'travelEmptyView'", TravelEmptyView.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.imageSlideView = Utils.findRequiredViewAsType(source, R.id.layout_image_slide_view, "field 'imageSlideView'", DetailImageSlideView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'contentLayout'", LinearLayout.class);
        target.aboveTheFoldLayout = Utils.findRequiredViewAsType(source, R.id.layout_above_the_fold, "field 'aboveTheFoldLayout'", TravelItemDetailAccommodationAboveTheFoldLayout.class);
        target.facilityLayout = Utils.findRequiredViewAsType(source, R.id.layout_facility, "field 'facilityLayout'", LinearLayout.class);
        target.facilityTitleText = Utils.findRequiredViewAsType(source, R.id.text_facility_title, "field 'facilityTitleText'", TextView.class);
        target.facilityDescriptionsTitleDescriptionMultiText = Utils.findRequiredViewAsType(source, R.id.title_description_multi_facility_descriptions, "field 'facilityDescriptionsTitleDescriptionMultiText'", TravelTitleDescriptionMultiView.class);
        target.policiesLayout = Utils.findRequiredViewAsType(source, R.id.layout_policies, "field 'policiesLayout'", LinearLayout.class);
        target.bottomOverlayLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom_overlay, "field 'bottomOverlayLayout'", TravelItemDetailAccommodationBottomOverlayLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local and cleared before any view is nulled, so a repeated call
        // throws at the check below rather than touching the fields twice.
        TravelItemDetailPageAccommodationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field drops the fragment's references to the torn-down hierarchy. This
        // list matches the constructor's assignments one for one, so a field added there must be
        // cleared here too.
        target.travelEmptyView = null;
        target.coordinatorLayout = null;
        target.appBarLayout = null;
        target.toolbarLayout = null;
        target.toolbar = null;
        target.imageSlideView = null;
        target.scrollView = null;
        target.contentLayout = null;
        target.aboveTheFoldLayout = null;
        target.facilityLayout = null;
        target.facilityTitleText = null;
        target.facilityDescriptionsTitleDescriptionMultiText = null;
        target.policiesLayout = null;
        target.bottomOverlayLayout = null;
    }
}
