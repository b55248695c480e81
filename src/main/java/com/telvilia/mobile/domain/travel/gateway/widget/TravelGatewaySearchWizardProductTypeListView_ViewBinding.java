/*
 * Binds the horizontal scroll view and the product type container of a search wizard product type
 * list to TravelGatewaySearchWizardProductTypeListView. unbind nulls both fields and may run only
 * once.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelGatewaySearchWizardProductTypeListView_ViewBinding implements Unbinder {
    private TravelGatewaySearchWizardProductTypeListView target;

    /**
     * Called on the main thread; if either id is missing or has another type, ButterKnife throws
     * IllegalStateException naming the field.
     */
    @UiThread
    public TravelGatewaySearchWizardProductTypeListView_ViewBinding(TravelGatewaySearchWizardProductTypeListView target,
            View source) {
        this.target = target;

      target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_view, "field 'horizontalScrollView'", HorizontalScrollView.class);
        // product_type_container must be a LinearLayout; a subclass of LinearLayout also passes
        // the cast.
        target.productTypeContainer = Utils.findRequiredViewAsType(source, R.id.product_type_container, "field 'productTypeContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelGatewaySearchWizardProductTypeListView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.horizontalScrollView = null;
        target.productTypeContainer = null;
    }
}
