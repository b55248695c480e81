/*
 * Wires a DeliveryInfoView to the child views of an inflated layout: the constructor looks up each
 * view by resource id, stores it in a field of the target, and for six of them installs a
 * debounced click listener that forwards to target.onViewClicked. unbind reverses this, clearing
 * the target's fields and detaching the listeners, and may be called only once per binding.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.layout.FlowLayoutV2;
import com.telvilia.mobile.domain.sdp.R;

public class DeliveryInfoView_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the binding as already
     * released.
     */
    private DeliveryInfoView target;

    /**
     * Kept only so unbind can remove the click listener from the same view the constructor
     * attached it to; the other five view fields below serve the same purpose.
     */
    private View viewDeliveryIcon;

    private View viewInfoIcon;

    private View viewDeliveryCompany;

    private View viewArrow;

    private View viewArrowCollapsed;

    private View viewSecondDeliveryIcon;

    /**
     * Any missing id or view of the wrong type makes the Utils call throw, so the constructor
     * never returns a partial binding. The description strings only feed those error messages.
     */
    public DeliveryInfoView_ViewBinding(DeliveryInfoView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.delivery_icon, "field 'deliveryIcon' and method 'onViewClicked'");
        target.deliveryIcon = Utils.castView(view, R.id.delivery_icon, "field 'deliveryIcon'", ImageView.class);
        viewDeliveryIcon = view;
        // The debouncing listener ignores further clicks until the main thread has posted back
        // after an accepted one, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six clickable views share this one handler, so onViewClicked has to tell
                // them apart from the view it is passed, for example by its id.
                target.onViewClicked(v);
            }
        });
        target.shippingFeeView = Utils.findRequiredViewAsType(source, R.id.shipping_fee, "field 'shippingFeeView'", TextView.class);
        target.deliveryDescriptionView = Utils.findRequiredViewAsType(source, R.id.delivery_description, "field 'deliveryDescriptionView'", TextView.class);
        target.deliveryBadgeLabelView = Utils.findRequiredViewAsType(source, R.id.delivery_badge_label, "field 'deliveryBadgeLabelView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.info_icon, "field 'infoIcon' and method 'onViewClicked'");
        target.infoIcon = Utils.castView(view, R.id.info_icon, "field 'infoIcon'", Button.class);
        viewInfoIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as a plain View, so no type is checked here; divider further down is instead
        // required to be a TextView in the layout.
        target.topDivider = Utils.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
        view = Utils.findRequiredView(source, R.id.delivery_company, "field 'deliveryCompanyView' and method 'onViewClicked'");
        target.deliveryCompanyView = Utils.castView(view, R.id.delivery_company, "field 'deliveryCompanyView'", TextView.class);
        viewDeliveryCompany = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayoutV2.class);
        view = Utils.findRequiredView(source, R.id.arrow, "field 'arrow' and method 'onViewClicked'");
        target.arrow = Utils.castView(view, R.id.arrow, "field 'arrow'", Button.class);
        viewArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.arrow_collapsed, "field 'arrowCollapsed' and method 'onViewClicked'");
        target.arrowCollapsed = Utils.castView(view, R.id.arrow_collapsed, "field 'arrowCollapsed'", Button.class);
        viewArrowCollapsed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", TextView.class);
        view = Utils.findRequiredView(source, R.id.second_delivery_icon, "field 'secondDeliveryIcon' and method 'onViewClicked'");
        target.secondDeliveryIcon = Utils.castView(view, R.id.second_delivery_icon, "field 'secondDeliveryIcon'", ImageView.class);
        viewSecondDeliveryIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.arrowLayout = Utils.findRequiredView(source, R.id.arrow_layout, "field 'arrowLayout'");
        target.overnight = Utils.findRequiredViewAsType(source, R.id.overnight_delivery, "field 'overnight'", TextView.class);
    }

    @Override
    public void unbind() {
        DeliveryInfoView target = this.target;
        // A second unbind on the same binding fails here instead of dereferencing views that were
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the target's fields drops its references to the inflated views.
        target.deliveryIcon = null;
        target.shippingFeeView = null;
        target.deliveryDescriptionView = null;
        target.deliveryBadgeLabelView = null;
        target.infoIcon = null;
        target.topDivider = null;
        target.deliveryCompanyView = null;
        target.flowLayout = null;
        target.arrow = null;
        target.arrowCollapsed = null;
        target.divider = null;
        target.secondDeliveryIcon = null;
        target.arrowLayout = null;
        target.overnight = null;

        // The listeners capture the DeliveryInfoView through the constructor parameter, not
        // through this.target, so each must be detached explicitly or the clickable views would
        // keep the target reachable.
        viewDeliveryIcon.setOnClickListener(null);
        viewDeliveryIcon = null;
        viewInfoIcon.setOnClickListener(null);
        viewInfoIcon = null;
        viewDeliveryCompany.setOnClickListener(null);
        viewDeliveryCompany = null;
        viewArrow.setOnClickListener(null);
        viewArrow = null;
        viewArrowCollapsed.setOnClickListener(null);
        viewArrowCollapsed = null;
        viewSecondDeliveryIcon.setOnClickListener(null);
        viewSecondDeliveryIcon = null;
    }
}
