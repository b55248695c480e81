/*
 * Binds the inventory info text of an option picker group, the only view this binding exposes.
 * inflate adds the layout to the given parent and binds the parent. bind throws
 * NullPointerException naming inventory_info when that text is not found below the root.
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
 * A view binding class for the layout R.layout.product_unit_group_inventory_option_picker_v2.
 * 
 * @see ProductUnitGroupInventoryOptionPickerV2Binding#inflate
 * @see ProductUnitGroupInventoryOptionPickerV2Binding#bind
 * @see ProductUnitGroupInventoryOptionPickerV2Binding#getRoot
 */
public final class ProductUnitGroupInventoryOptionPickerV2Binding implements ViewBinding {
    /**
     * The parent from inflate, or whatever view was passed to bind directly.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView inventoryInfo;

    private ProductUnitGroupInventoryOptionPickerV2Binding(@NonNull View rootView,
           @NonNull TextView inventoryInfo) {
        this.rootView = rootView;
        this.inventoryInfo = inventoryInfo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductUnitGroupInventoryOptionPickerV2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With only one lookup, any break out of this block means inventory_info was missing.
            id = R.id.inventory_info;
            TextView inventoryInfo = ViewBindings.findChildViewById(rootView, id);
            if (inventoryInfo == null) {
                break missingId;
            }

            return new ProductUnitGroupInventoryOptionPickerV2Binding(rootView, inventoryInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProductUnitGroupInventoryOptionPickerV2Binding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull is not enforced at run time, so a null parent is rejected here.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the new views to parent, which bind then searches.
        inflater.inflate(R.layout.product_unit_group_inventory_option_picker_v2, parent);
        return bind(parent);
    }
}
