/*
 * Connects a FlexibleOptionSelectorView to five children of its inflated layout by id and stores
 * each one in the view's fields. unbind clears the target reference and nulls those five fields.
 * It may run once, and a second call throws. No click listeners are attached here, because the
 * selector wires its row clicks in its own code.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class FlexibleOptionSelectorView_ViewBinding implements Unbinder {
    private FlexibleOptionSelectorView target;

    @UiThread
    public FlexibleOptionSelectorView_ViewBinding(FlexibleOptionSelectorView target, View source) {
        this.target = target;

        // fixedAttributeLine is looked up as a plain View; the other four must also match their
        // declared widget types, or the lookup throws.
        target.fixedAttributeLine = Utils.findRequiredView(source, R.id.fixed_attribute_line, "field 'fixedAttributeLine'");
        target.tooltipView = Utils.findRequiredViewAsType(source, R.id.text_option_tooltip, "field 'tooltipView'", TextView.class);
        target.bundleOptionGroupContainer = Utils.findRequiredViewAsType(source, R.id.layout_bundle_option_group, "field 'bundleOptionGroupContainer'", LinearLayout.class);
        target.bundleOptionContainer = Utils.findRequiredViewAsType(source, R.id.layout_bundle_option, "field 'bundleOptionContainer'", LinearLayout.class);
        target.additionalBundleOptionContainer = Utils.findRequiredViewAsType(source, R.id.layout_additional_bundle_option, "field 'additionalBundleOptionContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FlexibleOptionSelectorView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields so that a repeated unbind hits the check
        // above.
        this.target = null;

        target.fixedAttributeLine = null;
        target.tooltipView = null;
        target.bundleOptionGroupContainer = null;
        target.bundleOptionContainer = null;
        target.additionalBundleOptionContainer = null;
    }
}
