/*
 * Binds the four child views of a two-column grid item to fields of
 * TravelGatewayDoubleGridItemView through ButterKnife lookups by id. unbind clears those fields
 * again, and no click handlers are attached.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;

public class TravelGatewayDoubleGridItemView_ViewBinding implements Unbinder {
    private TravelGatewayDoubleGridItemView target;

    /**
     * Each lookup throws IllegalStateException if its id is missing from source or the view has
     * the wrong type, so the layout must contain all four ids.
     */
    @UiThread
    public TravelGatewayDoubleGridItemView_ViewBinding(TravelGatewayDoubleGridItemView target, View source) {
        this.target = target;

      target.layoutItself = Utils.findRequiredViewAsType(source, R.id.layout_itself, "field 'layoutItself'", ViewGroup.class);
        target.itemImageView = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImageView'", ImageView.class);
        target.itemNameView = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemNameView'", TravelTextView.class);
        target.itemDescriptionView = Utils.findRequiredViewAsType(source, R.id.item_description, "field 'itemDescriptionView'", TravelTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelGatewayDoubleGridItemView target = this.target;
        // A second unbind finds target null and throws, because the first call cleared it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutItself = null;
        target.itemImageView = null;
        target.itemNameView = null;
        target.itemDescriptionView = null;
    }
}
