/*
 * Holds the three price texts of a centered pricing group: the original price, the sale price and
 * its unit. inflate adds the layout's views to the given parent and hands that parent to bind.
 * bind then looks up each text by id and throws NullPointerException naming the first id it cannot
 * find, and the binding's root is that parent.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

/**
 * A view binding class for the layout R.layout.product_unit_group_center_pricing.
 * 
 * @see ProductUnitGroupCenterPricingBinding#inflate
 * @see ProductUnitGroupCenterPricingBinding#bind
 * @see ProductUnitGroupCenterPricingBinding#getRoot
 */
public final class ProductUnitGroupCenterPricingBinding implements ViewBinding {
    /**
     * The view bind searched; getRoot returns it unchanged.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView originalPrice;
    @NonNull
    public final TextView salePrice;
    @NonNull
    public final TextView salePriceUnit;

    private ProductUnitGroupCenterPricingBinding(@NonNull View rootView,
           @NonNull TextView originalPrice, @NonNull TextView salePrice,
           @NonNull TextView salePriceUnit) {
        this.rootView = rootView;
        this.originalPrice = originalPrice;
        this.salePrice = salePrice;
        this.salePriceUnit = salePriceUnit;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductUnitGroupCenterPricingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups stop at the first miss, so a layout lacking both original_price and
            // sale_price reports original_price.
            id = R.id.original_price;
            TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
            if (originalPrice == null) {
                break missingId;
            }

            id = R.id.sale_price;
            TextView salePrice = ViewBindings.findChildViewById(rootView, id);
            if (salePrice == null) {
                break missingId;
            }

            // The field is named salePriceUnit, but the view is found by R.id.sale_unit_price;
            // renaming either side alone breaks the lookup.
            id = R.id.sale_unit_price;
            TextView salePriceUnit = ViewBindings.findChildViewById(rootView, id);
            if (salePriceUnit == null) {
                break missingId;
            }

            return new ProductUnitGroupCenterPricingBinding(rootView, originalPrice, salePrice,
                    salePriceUnit);
        }
        // Turns the failing int id into its resource name for the message; id was set just before
        // the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProductUnitGroupCenterPricingBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Guards at run time what @NonNull only declares, so a null parent fails here before
        // anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.product_unit_group_center_pricing, parent);
        return bind(parent);
    }
}
