/*
 * Finds the container and underline views by id in the inflated layout and assigns them to the
 * MultiLineTextView fields; a missing view, or a container of another type, fails with a message
 * naming the field.
 */
package com.telvilia.mobile.application.viewtype.item.grid;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.R;

public class MultiLineTextView_ViewBinding implements Unbinder {
    private MultiLineTextView target;

    public MultiLineTextView_ViewBinding(MultiLineTextView target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
        target.underLine = Utils.findRequiredView(source, R.id.under_line, "field 'underLine'");
    }

    @Override
    public void unbind() {
        MultiLineTextView target = this.target;
        // Unbinding works once: the first call nulls the target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.underLine = null;
    }
}
