/*
 * Binds a gift-wrapping product row with a LinearLayout root holding a checkbox, a checkout
 * layout, a divider, price and quantity text, an image and a title. inflate builds the view
 * detached, optionally adds it to parent, and passes it to bind. bind resolves the seven children
 * in a fixed order, throws naming the first one it cannot find, and only then casts the root.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;

public final class ItemGiftWrappingProductBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RdsCheckBoxV2 checkBox;

    public final LinearLayout checkoutLayout;

    public final Divider divider;

    public final TextView priceInfo;

    public final ImageView productImage;

    public final TextView quantity;

    public final TextView title;

    private ItemGiftWrappingProductBinding(LinearLayout rootView, RdsCheckBoxV2 checkBox,
            LinearLayout checkoutLayout, Divider divider, TextView priceInfo, ImageView productImage,
            TextView quantity, TextView title) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.checkoutLayout = checkoutLayout;
        this.divider = divider;
        this.priceInfo = priceInfo;
        this.productImage = productImage;
        this.quantity = quantity;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemGiftWrappingProductBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so only the explicit addView below
        // attaches the view. That call needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_gift_wrapping_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemGiftWrappingProductBinding bind(View rootView) {

        // Starts unset and is reassigned before each lookup. On a break it holds the ID of the
        // child that came back null.
        int id;
        // Lookups run check_box, checkout_layout, divider, price_info, product_image, quantity,
        // then title. If several are absent, only the earliest in this order is reported.
        missingId: {
            id = R.id.check_box;
            RdsCheckBoxV2 checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.checkout_layout;
            LinearLayout checkoutLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkoutLayout == null) {
                break missingId;
            }

            id = R.id.divider;
            Divider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.price_info;
            TextView priceInfo = ViewBindings.findChildViewById(rootView, id);
            if (priceInfo == null) {
                break missingId;
            }

            id = R.id.product_image;
            ImageView productImage = ViewBindings.findChildViewById(rootView, id);
            if (productImage == null) {
                break missingId;
            }

            id = R.id.quantity;
            TextView quantity = ViewBindings.findChildViewById(rootView, id);
            if (quantity == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Casting after the lookups means a non-LinearLayout root surfaces as a
            // ClassCastException, not as a missing-view error.
            return new ItemGiftWrappingProductBinding((LinearLayout) rootView, checkBox, checkoutLayout,
                    divider, priceInfo, productImage, quantity, title);
        }
        // For example, with check_box and checkout_layout present but divider absent, id equals
        // R.id.divider here and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
