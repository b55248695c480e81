/*
 * Binds the map button view's label and icon to views under the given root and nulls both in
 * unbind. A second unbind throws because target is already null.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelListMapButtonView_ViewBinding implements Unbinder {
    private TravelListMapButtonView target;

    @UiThread
    public TravelListMapButtonView_ViewBinding(TravelListMapButtonView target, View source) {
        this.target = target;

        target.mapText = Utils.findRequiredViewAsType(source, R.id.map_text, "field 'mapText'", TextView.class);
        // Throws IllegalStateException naming the field if the map_icon id is missing or is not an
        // ImageView.
        target.mapIcon = Utils.findRequiredViewAsType(source, R.id.map_icon, "field 'mapIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelListMapButtonView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapText = null;
        target.mapIcon = null;
    }
}
