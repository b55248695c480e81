/*
 * Binds the layered button view's body layout, promotion image and close button to views under the
 * given root and nulls all three in unbind. No click listeners are attached, so unbind only clears
 * fields.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelLayeredGoldenTripButtonView_ViewBinding implements Unbinder {
    private TravelLayeredGoldenTripButtonView target;

    @UiThread
    public TravelLayeredGoldenTripButtonView_ViewBinding(TravelLayeredGoldenTripButtonView target, View source) {
        this.target = target;

        // The body is typed as LinearLayout, so changing the layout to another container type
        // makes this lookup throw IllegalStateException.
        target.bodyView = Utils.findRequiredViewAsType(source, R.id.promotion_button_body, "field 'bodyView'", LinearLayout.class);
        target.promotionButton = Utils.findRequiredViewAsType(source, R.id.promotion_button, "field 'promotionButton'", ImageView.class);
        // Typed as Button, so an ImageView under this id would fail the cast.
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelLayeredGoldenTripButtonView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bodyView = null;
        target.promotionButton = null;
        target.closeButton = null;
    }
}
