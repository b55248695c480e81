/*
 * Gives typed access to the checkout_view_item_coupon_discount layout, whose ConstraintLayout root
 * holds a button and two text views. inflate creates the tree and delegates to bind. bind resolves
 * three required children by id, raises a NullPointerException naming the first missing one, and
 * records the root both as rootView and as containerLayout.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class CheckoutViewItemCouponDiscountBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ContainerButton changeCouponButton;

    /**
     * This is the root itself, cast in bind, so it refers to the same object that getRoot returns.
     */
    public final ConstraintLayout containerLayout;

    public final TextView priceText;

    public final TextView titleText;


    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private CheckoutViewItemCouponDiscountBinding(ConstraintLayout rootView,
            ContainerButton changeCouponButton, ConstraintLayout containerLayout,
            TextView priceText, TextView titleText) {
        this.rootView = rootView;
        this.changeCouponButton = changeCouponButton;
        this.containerLayout = containerLayout;
        this.priceText = priceText;
        this.titleText = titleText;
    }

    /**
     * The checks run in this order: btn_change_coupon, the root cast, then tv_price and tv_title.
     * A root that is not a ConstraintLayout but has the button fails at the cast, before the text
     * views are looked for.
     */
    public static CheckoutViewItemCouponDiscountBinding bind(View view) {
        int id = R.id.btn_change_coupon;
        ContainerButton changeCouponButton = ViewBindings.findChildViewById(view, id);
        if (changeCouponButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        ConstraintLayout containerLayout = (ConstraintLayout) view;

        id = R.id.tv_price;
        TextView priceText = ViewBindings.findChildViewById(view, id);
        if (priceText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tv_title;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        return new CheckoutViewItemCouponDiscountBinding((ConstraintLayout) view, changeCouponButton,
                containerLayout, priceText, titleText);
    }

    public static CheckoutViewItemCouponDiscountBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, so the call returns this layout's root while parent
        // still supplies the layout params. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(com.telvilia.mobile.domain.checkout.R.layout.checkout_view_item_coupon_discount, parent, false);
        if(attachToParent) parent.addView(root);
        return bind(root);
    }

}
