/*
 * Binds the product selection fragment's single recycler container from a source view and nulls it
 * on unbind.
 */
package com.telvilia.mobile.domain.travel.tdp.option.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelRecyclerViewContainer;

public class TravelSelectProductFragment_ViewBinding implements Unbinder {
    private TravelSelectProductFragment target;

    @UiThread
    public TravelSelectProductFragment_ViewBinding(TravelSelectProductFragment target, View source) {
        this.target = target;

        // Throws IllegalStateException if the id is missing under source or the view is not a
        // TravelRecyclerViewContainer.
        target.travelRecyclerView = Utils.findRequiredViewAsType(source, R.id.travel_recycler_view, "field 'travelRecyclerView'", TravelRecyclerViewContainer.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelSelectProductFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.travelRecyclerView = null;
    }
}
