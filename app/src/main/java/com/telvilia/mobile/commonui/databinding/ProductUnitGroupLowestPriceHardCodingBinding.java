/*
 * Wraps an existing LinearLayout row holding a lowest-price text and its description. There is no
 * inflate method here, so the caller must inflate or find the view and pass it to bind.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

/**
 * A view binding class for the hard-coded lowest price group.
 * 
 * @see ProductUnitGroupLowestPriceHardCodingBinding#bind
 * @see ProductUnitGroupLowestPriceHardCodingBinding#getRoot
 */
public final class ProductUnitGroupLowestPriceHardCodingBinding implements ViewBinding {
    /**
     * Same object as container; both come from the one cast of the view given to bind.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView lowestPrice;
    @NonNull
    public final TextView lowestPriceDescription;

    private ProductUnitGroupLowestPriceHardCodingBinding(@NonNull LinearLayout rootView,
           @NonNull LinearLayout container, @NonNull TextView lowestPrice,
           @NonNull TextView lowestPriceDescription) {
        this.rootView = rootView;
        this.container = container;
        this.lowestPrice = lowestPrice;
        this.lowestPriceDescription = lowestPriceDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductUnitGroupLowestPriceHardCodingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException instead of the missing-view message. container is the root itself
            // because ViewBindings.findChildViewById only searches below the view it is given.
            LinearLayout container = (LinearLayout) rootView;

            // The two texts are checked in this order, so when both are missing the error names
            // text_lowest_price.
            id = R.id.text_lowest_price;
            TextView lowestPrice = ViewBindings.findChildViewById(rootView, id);
            if (lowestPrice == null) {
                break missingId;
            }

            id = R.id.text_lowest_price_description;
            TextView lowestPriceDescription = ViewBindings.findChildViewById(rootView, id);
            if (lowestPriceDescription == null) {
                break missingId;
            }

            return new ProductUnitGroupLowestPriceHardCodingBinding((LinearLayout) rootView,
                    container, lowestPrice, lowestPriceDescription);
        }
        // id still holds the id of the lookup that failed, because each step assigns it just
        // before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
