/*
 * Wraps the pickup info layout, whose root is itself a LinearLayout, so the binding's root and its
 * container field are the same view. inflate builds the view detached, attaches it only when
 * asked, and hands it to bind, which rejects null and casts the root.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.checkout.R;

public final class ItemCheckoutPickupInfoContainerBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * This is the same object as rootView, because bind passes the one cast view for both.
     */
    public final LinearLayout container;

    private ItemCheckoutPickupInfoContainerBinding(LinearLayout rootView, LinearLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemCheckoutPickupInfoContainerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false means the inflater only borrows parent's layout params. The view is
        // attached below instead, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_checkout_pickup_info_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCheckoutPickupInfoContainerBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout container = (LinearLayout) rootView;

        return new ItemCheckoutPickupInfoContainerBinding(container, container);
    }
}
