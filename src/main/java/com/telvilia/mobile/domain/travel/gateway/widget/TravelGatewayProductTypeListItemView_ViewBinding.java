/*
 * Binds the product type text view of a list item and routes its clicks to onClickProductType on
 * TravelGatewayProductTypeListItemView. unbind clears the field and the listener and may run only
 * once.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;

public class TravelGatewayProductTypeListItemView_ViewBinding implements Unbinder {
    private TravelGatewayProductTypeListItemView target;
    /**
     * Same view as productTypeTextView, kept here so unbind can still remove the listener after
     * the target field is nulled.
     */
    private View productTypeClickView;

    @UiThread
    public TravelGatewayProductTypeListItemView_ViewBinding(final TravelGatewayProductTypeListItemView target, View source) {
        this.target = target;
        View view;

      // Found once as a plain View, then cast to TravelTextView, so one id feeds both the field
      // and the click hook.
      view = Utils.findRequiredView(source, R.id.product_type, "field 'productTypeTextView' and method 'onClickProductType'");
        target.productTypeTextView = Utils.castView(view, R.id.product_type, "field 'productTypeTextView'", TravelTextView.class);
        productTypeClickView = view;
        // Debounced: taps that arrive before the listener re-arms are dropped, so a quick burst
        // reaches onClickProductType once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickProductType();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelGatewayProductTypeListItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productTypeTextView = null;

        // Removing the listener ends the view's reference to the captured target.
        productTypeClickView.setOnClickListener(null);
        productTypeClickView = null;
    }
}
