/*
 * Binds the map container and the nearby-list layout of a TravelDetailPageMapActivity, and nulls
 * both on unbind. unbind may be called only once.
 */
package com.telvilia.mobile.domain.travel.map.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.map.widget.TravelDetailMapNearbyListLayout;

public final class TravelDetailPageMapActivity_ViewBinding implements Unbinder {

    private TravelDetailPageMapActivity target;

    @UiThread
    public TravelDetailPageMapActivity_ViewBinding(TravelDetailPageMapActivity target, View source) {
        this.target = target;

        // layoutMap is stored as a plain View without a cast, so any view type at layout_map
        // passes. The nearby list must be a TravelDetailMapNearbyListLayout or the lookup throws.
        target.layoutMap = Utils.findRequiredView(source, R.id.layout_map, "field 'layoutMap'");
        target.layoutNearbyList = Utils.findRequiredViewAsType(source, R.id.layout_nearby_list, "field 'layoutNearbyList'", TravelDetailMapNearbyListLayout.class);
    }

    @Override
    public void unbind() {
        TravelDetailPageMapActivity target = this.target;
        // A repeated unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutMap = null;
        target.layoutNearbyList = null;
    }
}
