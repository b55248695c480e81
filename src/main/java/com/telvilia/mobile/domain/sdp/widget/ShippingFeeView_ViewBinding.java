/*
 * Connects a ShippingFeeView to the views inside its inflated layout. The constructor looks up
 * nine views by id and stores them in the target's fields, and wires three clickable views so that
 * each click goes to target.onClick. Those three views are also kept here, because unbind has to
 * reach them to remove the listeners after it clears the target's fields. Construction and unbind
 * run as one cycle, and a second unbind throws.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.layout.FlowLayout;
import com.telvilia.mobile.domain.sdp.R;

public class ShippingFeeView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null here means the bindings were already released.
     */
    private ShippingFeeView target;

    /**
     * Held only so unbind can detach their click listeners; the global shipping fee top view has
     * no matching field on the target.
     */
    private View viewShippingConsolidationV2;
    private View viewShippingConsolidation;
    private View viewGlobalShippingFeeTop;

    public ShippingFeeView_ViewBinding(final ShippingFeeView target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at once with the quoted description when the id is absent
        // from source or the view is not of the requested class.
        target.globalShippingFee = Utils.findRequiredViewAsType(source, R.id.global_shipping_fee, "field 'globalShippingFee'", TextView.class);
        target.collapsingBtn = Utils.findRequiredViewAsType(source, R.id.collapsing_btn, "field 'collapsingBtn'", ImageView.class);
        target.splitLine = Utils.findRequiredView(source, R.id.split_line, "field 'splitLine'");
        target.globalShippingFeeSeeMore = Utils.findRequiredViewAsType(source, R.id.global_shipping_fee_see_more, "field 'globalShippingFeeSeeMore'", TextView.class);
        // Looked up once as a plain View for the listener, then cast to TextView for the field, so
        // one id serves both uses.
        view = Utils.findRequiredView(source, R.id.shipping_consolidation_v2, "field 'shippingConsolidationV2' and method 'onClick'");
        target.shippingConsolidationV2 = Utils.castView(view, R.id.shipping_consolidation_v2, "field 'shippingConsolidationV2'", TextView.class);
        viewShippingConsolidationV2 = view;
        // The debouncing listener filters rapid repeated taps, so a double tap reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.globalShippingFeeLayout = Utils.findRequiredViewAsType(source, R.id.global_shipping_fee_layout, "field 'globalShippingFeeLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.shipping_consolidation, "field 'shippingConsolidation' and method 'onClick'");
        target.shippingConsolidation = Utils.castView(view, R.id.shipping_consolidation, "field 'shippingConsolidation'", TextView.class);
        viewShippingConsolidation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.shippingFee = Utils.findRequiredViewAsType(source, R.id.shipping_fee, "field 'shippingFee'", TextView.class);
        target.shippingFeeLayout = Utils.findRequiredViewAsType(source, R.id.shipping_fee_layout, "field 'shippingFeeLayout'", FlowLayout.class);
        // Only a click source, with no field on the target: it reaches the same onClick handler as
        // the two consolidation views, told apart only by its id.
        view = Utils.findRequiredView(source, R.id.global_shipping_fee_top, "method 'onClick'");
        viewGlobalShippingFeeTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ShippingFeeView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.globalShippingFee = null;
        target.collapsingBtn = null;
        target.splitLine = null;
        target.globalShippingFeeSeeMore = null;
        target.shippingConsolidationV2 = null;
        target.globalShippingFeeLayout = null;
        target.shippingConsolidation = null;
        target.shippingFee = null;
        target.shippingFeeLayout = null;

        // The listeners are removed through the stored views because the target's fields were just
        // nulled, and one of the three never had a field.
        viewShippingConsolidationV2.setOnClickListener(null);
        viewShippingConsolidationV2 = null;
        viewShippingConsolidation.setOnClickListener(null);
        viewShippingConsolidation = null;
        viewGlobalShippingFeeTop.setOnClickListener(null);
        viewGlobalShippingFeeTop = null;
    }
}
