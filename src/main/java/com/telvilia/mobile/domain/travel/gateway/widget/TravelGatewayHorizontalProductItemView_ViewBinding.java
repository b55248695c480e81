/*
 * Binds a horizontal product item's views, including its review rating and price widgets, onto
 * TravelGatewayHorizontalProductItemView fields by resource id. The constructor fills all five
 * fields in one pass, and unbind nulls them, after which the binding cannot be reused.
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
import com.telvilia.mobile.domain.travel.tdp.widget.TravelCommonPriceView;
import com.telvilia.mobile.domain.travel.widget.TravelPageReviewRatingView;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;

public class TravelGatewayHorizontalProductItemView_ViewBinding implements Unbinder {
    private TravelGatewayHorizontalProductItemView target;

    /**
     * Must be called on the main thread with a source view whose hierarchy holds every id used
     * below; otherwise ButterKnife throws IllegalStateException naming the field.
     */
    @UiThread
    public TravelGatewayHorizontalProductItemView_ViewBinding(TravelGatewayHorizontalProductItemView target, View source) {
        this.target = target;

      target.layoutItself = Utils.findRequiredViewAsType(source, R.id.layout_itself, "field 'layoutItself'", ViewGroup.class);
        target.itemImageView = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImageView'", ImageView.class);
        target.itemNameView = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemNameView'", TravelTextView.class);
        // reviewRating and priceView are project widgets, so the layout must declare these exact
        // types at these ids or the typed lookup fails.
        target.reviewRating = Utils.findRequiredViewAsType(source, R.id.review_rating, "field 'reviewRating'", TravelPageReviewRatingView.class);
        target.priceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", TravelCommonPriceView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelGatewayHorizontalProductItemView target = this.target;
        // A repeat call throws here rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutItself = null;
        target.itemImageView = null;
        target.itemNameView = null;
        target.reviewRating = null;
        target.priceView = null;
    }
}
