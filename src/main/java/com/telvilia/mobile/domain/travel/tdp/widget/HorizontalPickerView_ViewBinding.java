/*
 * Binds the recycler view of a HorizontalPickerView from its layout and clears it again: the
 * constructor fills the field, and unbind, which may run once, nulls it.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class HorizontalPickerView_ViewBinding implements Unbinder {
    private HorizontalPickerView target;

    @UiThread
    public HorizontalPickerView_ViewBinding(HorizontalPickerView target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HorizontalPickerView target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
