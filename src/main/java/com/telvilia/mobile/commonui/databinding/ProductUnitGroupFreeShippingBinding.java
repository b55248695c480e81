/*
 * Binds a free-shipping tag: a LinearLayout tag with a left image and a text. bind looks up the
 * three ids in order and throws NullPointerException with the name of the first missing one.
 * inflate adds the layout to the given parent and returns a binding rooted at that parent.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

/**
 * A view binding class for the layout R.layout.product_unit_group_free_shipping.
 * 
 * @see ProductUnitGroupFreeShippingBinding#inflate
 * @see ProductUnitGroupFreeShippingBinding#bind
 * @see ProductUnitGroupFreeShippingBinding#getRoot
 */
public final class ProductUnitGroupFreeShippingBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    /**
     * Found by R.id.price_info_freeshipping_left_image, not by an id matching the field name.
     */
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final TextView text;
    @NonNull
    public final LinearLayout tag;

    private ProductUnitGroupFreeShippingBinding(@NonNull View rootView, @NonNull ImageView leftImage,
           @NonNull TextView text, @NonNull LinearLayout tag) {
        this.rootView = rootView;
        this.leftImage = leftImage;
        this.text = text;
        this.tag = tag;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductUnitGroupFreeShippingBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so after a break it names the one view that was
        // not found. With the image present and the text missing, it is
        // R.id.price_info_freeshipping_text.
        missingId: {
            id = R.id.price_info_freeshipping_left_image;
            ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = R.id.price_info_freeshipping_text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The tag container is checked last, so when it is missing along with the image, only
            // the image is reported.
            id = R.id.tag;
            LinearLayout tag = ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }

            return new ProductUnitGroupFreeShippingBinding(rootView, leftImage, text, tag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProductUnitGroupFreeShippingBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Explicit check, because @NonNull is not enforced when the method runs.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Adds the views to parent, so bind finds the new children under it.
        inflater.inflate(R.layout.product_unit_group_free_shipping, parent);
        return bind(parent);
    }
}
