/*
 * Binds a category chip's text and delete-icon container to
 * TravelGatewaySearchWizardCategoryChipView and sends taps on the chip layout to
 * onClickLayoutItself. The chip layout has no field of its own, so its view is held here for
 * unbind. unbind nulls both fields, detaches the listener and then rejects further calls.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelGatewaySearchWizardCategoryChipView_ViewBinding implements Unbinder {
    private TravelGatewaySearchWizardCategoryChipView target;
    private View chipLayoutView;

    @UiThread
    public TravelGatewaySearchWizardCategoryChipView_ViewBinding(final TravelGatewaySearchWizardCategoryChipView target, View source) {
        this.target = target;
        View view;

      target.chipText = Utils.findRequiredViewAsType(source, R.id.chip_text, "field 'chipText'", TextView.class);
        // deleteIconLayout is bound only as a field; no click handler is attached to it here.
        target.deleteIconLayout = Utils.findRequiredViewAsType(source, R.id.delete_icon_layout, "field 'deleteIconLayout'", ViewGroup.class);
        // chip_layout is looked up untyped because only its click is needed.
        view = Utils.findRequiredView(source, R.id.chip_layout, "method 'onClickLayoutItself'");
        chipLayoutView = view;
        // Debounced listener: rapid repeat taps before it re-arms reach onClickLayoutItself only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLayoutItself();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelGatewaySearchWizardCategoryChipView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chipText = null;
        target.deleteIconLayout = null;

        // chipLayoutView is the only reference to the chip layout, so this is where its listener
        // is released.
        chipLayoutView.setOnClickListener(null);
        chipLayoutView = null;
    }
}
