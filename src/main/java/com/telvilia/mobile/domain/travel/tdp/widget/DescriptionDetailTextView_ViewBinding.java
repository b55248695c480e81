/*
 * Binds a DescriptionDetailTextView to its dot view and description TextView, and releases both on
 * unbind; no listeners are set.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class DescriptionDetailTextView_ViewBinding implements Unbinder {
    private DescriptionDetailTextView target;

    @UiThread
    public DescriptionDetailTextView_ViewBinding(DescriptionDetailTextView target, View source) {
        this.target = target;

        // The dot is stored as a plain View, so its class is not checked; the description must be
        // a TextView or the constructor throws.
        target.dot = Utils.findRequiredView(source, R.id.dot, "field 'dot'");
        target.description = Utils.findRequiredViewAsType(source, R.id.description_text, "field 'description'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DescriptionDetailTextView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling this.target first makes a second unbind throw instead of running twice.
        this.target = null;

        target.dot = null;
        target.description = null;
    }
}
