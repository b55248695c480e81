/*
 * Finds the default above-the-fold views (image container, image, title, review rating and price)
 * by id in a given root view and stores them in the target. It attaches no listeners, so unbind()
 * only nulls the five fields, and it refuses a second call.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelDetailPagePriceAccommodationView;
import com.telvilia.mobile.domain.travel.widget.TravelPageReviewRatingView;

public class TravelDetailDefaultAboveTheFoldLayout_ViewBinding implements Unbinder {
    private TravelDetailDefaultAboveTheFoldLayout target;

    /**
     * target is not final here because no listener class needs to capture it.
     */
    @UiThread
    public TravelDetailDefaultAboveTheFoldLayout_ViewBinding(TravelDetailDefaultAboveTheFoldLayout target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field if the id is absent or the view has a
        // different type.
        target.imageContainer = Utils.findRequiredViewAsType(source, R.id.layout_image, "field 'imageContainer'", ViewGroup.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
        target.reviewRating = Utils.findRequiredViewAsType(source, R.id.review_rating, "field 'reviewRating'", TravelPageReviewRatingView.class);
        target.priceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", TravelDetailPagePriceAccommodationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelDetailDefaultAboveTheFoldLayout target = this.target;
        // A second unbind() finds this.target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageContainer = null;
        target.imageView = null;
        target.titleText = null;
        target.reviewRating = null;
        target.priceView = null;
    }
}
