/*
 * Binds a delivery fee group: a delivery icon, the fee text with its FlexboxLayout, and an
 * additional info text. bind resolves the four views in a fixed order and throws
 * NullPointerException naming the first missing id, so a returned binding never holds a null
 * field. inflate puts the layout into the given parent and binds that parent, making it the root.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * A view binding class for the layout R.layout.product_unit_group_delivery_fee_info.
 * 
 * @see ProductUnitGroupDeliveryFeeInfoBinding#inflate
 * @see ProductUnitGroupDeliveryFeeInfoBinding#bind
 * @see ProductUnitGroupDeliveryFeeInfoBinding#getRoot
 */
public final class ProductUnitGroupDeliveryFeeInfoBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    /**
     * Found by R.id.delivery_fee_additional_info_tv. Field names here do not match their ids, so
     * search by id when tracing a view from the layout.
     */
    @NonNull
    public final TextView additionalInfoText;
    @NonNull
    public final FlexboxLayout feeTextContainer;
    @NonNull
    public final TextView feeText;
    @NonNull
    public final ImageView deliveryIcon;

    private ProductUnitGroupDeliveryFeeInfoBinding(@NonNull View rootView,
           @NonNull TextView additionalInfoText, @NonNull FlexboxLayout feeTextContainer,
           @NonNull TextView feeText, @NonNull ImageView deliveryIcon) {
        this.rootView = rootView;
        this.additionalInfoText = additionalInfoText;
        this.feeTextContainer = feeTextContainer;
        this.feeText = feeText;
        this.deliveryIcon = deliveryIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductUnitGroupDeliveryFeeInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Order matters only for the error: with all four ids missing, the message names
            // delivery_fee_additional_info_tv.
            id = R.id.delivery_fee_additional_info_tv;
            TextView additionalInfoText = ViewBindings.findChildViewById(rootView, id);
            if (additionalInfoText == null) {
                break missingId;
            }

            // The container and feeText are each looked up from rootView; the code does not check
            // that feeText actually sits inside this FlexboxLayout.
            id = R.id.delivery_fee_text_container;
            FlexboxLayout feeTextContainer = ViewBindings.findChildViewById(rootView, id);
            if (feeTextContainer == null) {
                break missingId;
            }

            id = R.id.delivery_fee_tv;
            TextView feeText = ViewBindings.findChildViewById(rootView, id);
            if (feeText == null) {
                break missingId;
            }

            id = R.id.delivery_icon;
            ImageView deliveryIcon = ViewBindings.findChildViewById(rootView, id);
            if (deliveryIcon == null) {
                break missingId;
            }

            return new ProductUnitGroupDeliveryFeeInfoBinding(rootView, additionalInfoText,
                    feeTextContainer, feeText, deliveryIcon);
        }
        // getResourceName maps the saved int id back to its name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProductUnitGroupDeliveryFeeInfoBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Without this test a null parent would reach the inflater, because the annotation alone
        // does not stop it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the inflated views to parent, so bind below finds them by searching parent.
        inflater.inflate(R.layout.product_unit_group_delivery_fee_info, parent);
        return bind(parent);
    }
}
