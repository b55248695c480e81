/*
 * Wires the header map fragment to its layout: the constructor finds three views under the given
 * root and writes them into the fragment's fields, and unbind writes null back into the same
 * fields. A binding serves one fragment and one unbind, and a second unbind throws.
 */
package com.telvilia.mobile.domain.travel.tlp.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.google.android.gms.maps.MapView;

public class TravelListHeaderMapFragment_ViewBinding implements Unbinder {
    private TravelListHeaderMapFragment target;

    @UiThread
    public TravelListHeaderMapFragment_ViewBinding(TravelListHeaderMapFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException citing the quoted field text if the id is
        // absent or the view has another class.
        target.headerContainerLayout = Utils.findRequiredViewAsType(source, R.id.header_container_layout, "field 'headerContainerLayout'", ViewGroup.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
        target.mapViewGradient = Utils.findRequiredView(source, R.id.map_view_background_gradient, "field 'mapViewGradient'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelListHeaderMapFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerContainerLayout = null;
        target.mapView = null;
        target.mapViewGradient = null;
    }
}
