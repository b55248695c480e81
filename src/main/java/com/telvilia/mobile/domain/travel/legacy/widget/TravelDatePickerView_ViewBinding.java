/*
 * Connects a TravelDatePickerView to six views in its layout and later releases them. The
 * constructor finds each view by resource id inside source, casts it to the field's type and
 * stores it on the target. unbind clears those same six fields and must be called exactly once
 * after construction.
 */
package com.telvilia.mobile.domain.travel.legacy.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelDatePickerView_ViewBinding implements Unbinder {
    private TravelDatePickerView target;

    @UiThread
    public TravelDatePickerView_ViewBinding(TravelDatePickerView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type, so a
        // layout without any one of these ids fails here.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ViewGroup.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
        target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.dateNotSelected = Utils.findRequiredViewAsType(source, R.id.date_not_selected, "field 'dateNotSelected'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelDatePickerView target = this.target;
        // A second unbind finds target already null and throws instead of silently clearing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
        target.title = null;
        target.day = null;
        target.month = null;
        target.date = null;
        target.dateNotSelected = null;
    }
}
