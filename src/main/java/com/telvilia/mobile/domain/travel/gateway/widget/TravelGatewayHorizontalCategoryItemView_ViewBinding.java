/*
 * Looks up the root layout, image and name views of a horizontal category item by id and stores
 * them on TravelGatewayHorizontalCategoryItemView. unbind nulls the same three fields and allows
 * only one call.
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

public class TravelGatewayHorizontalCategoryItemView_ViewBinding implements Unbinder {
    private TravelGatewayHorizontalCategoryItemView target;

    /**
     * Runs on the main thread. A missing id or a view of the wrong type makes the lookup throw
     * IllegalStateException, and fields bound before that point stay set.
     */
    @UiThread
    public TravelGatewayHorizontalCategoryItemView_ViewBinding(TravelGatewayHorizontalCategoryItemView target, View source) {
        this.target = target;

      target.layoutItself = Utils.findRequiredViewAsType(source, R.id.layout_itself, "field 'layoutItself'", ViewGroup.class);
        target.itemImageView = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImageView'", ImageView.class);
        target.itemNameView = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemNameView'", TravelTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelGatewayHorizontalCategoryItemView target = this.target;
        // target doubles as the bound flag: null means the bindings are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutItself = null;
        target.itemImageView = null;
        target.itemNameView = null;
    }
}
