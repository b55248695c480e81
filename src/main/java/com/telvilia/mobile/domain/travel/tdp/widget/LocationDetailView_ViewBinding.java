/*
 * Fills a LocationDetailView's eight view fields (title, map, loading overlay, map container,
 * address block and description) from its layout, and unbind nulls them all so the target no
 * longer holds the views. No click listeners are set, so unbind has nothing to detach.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;
import com.google.android.gms.maps.MapView;

public class LocationDetailView_ViewBinding implements Unbinder {
    private LocationDetailView target;

    @UiThread
    public LocationDetailView_ViewBinding(LocationDetailView target, View source) {
        this.target = target;

        // Each lookup is required: if the id is absent or the view has a different type,
        // ButterKnife throws with the quoted field name, so binding fails at once instead of
        // leaving a null field.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TravelTextView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", RelativeLayout.class);
        target.mapViewContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapViewContainer'", FrameLayout.class);
        // This is the only lookup without a type check, so mapAddressLayout is held as a plain
        // View.
        target.mapAddressLayout = Utils.findRequiredView(source, R.id.map_address_layout, "field 'mapAddressLayout'");
        target.mapAddressTitle = Utils.findRequiredViewAsType(source, R.id.map_address_title, "field 'mapAddressTitle'", TravelTextView.class);
        target.mapAddressDescription = Utils.findRequiredViewAsType(source, R.id.map_address_description, "field 'mapAddressDescription'", TravelTextView.class);
        target.descriptionView = Utils.findRequiredViewAsType(source, R.id.detail_description, "field 'descriptionView'", DescriptionDetailView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocationDetailView target = this.target;
        // Unbinding twice throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.mapView = null;
        target.loadingView = null;
        target.mapViewContainer = null;
        target.mapAddressLayout = null;
        target.mapAddressTitle = null;
        target.mapAddressDescription = null;
        target.descriptionView = null;
    }
}
