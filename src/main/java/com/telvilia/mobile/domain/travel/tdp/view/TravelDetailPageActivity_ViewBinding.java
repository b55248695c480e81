/*
 * Binds the activity's travelEmptyView field to the view with id layout_travel_empty in source and
 * clears it on unbind; a second unbind throws.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelEmptyView;

public final class TravelDetailPageActivity_ViewBinding implements Unbinder {
    private TravelDetailPageActivity activity;

    @UiThread
    public TravelDetailPageActivity_ViewBinding(TravelDetailPageActivity activity, View source) {
        this.activity = activity;

        activity.travelEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_travel_empty, "field 'travelEmptyView'", TravelEmptyView.class);
    }

    @Override
    public void unbind() {
        TravelDetailPageActivity activity = this.activity;
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.travelEmptyView = null;
    }
}
