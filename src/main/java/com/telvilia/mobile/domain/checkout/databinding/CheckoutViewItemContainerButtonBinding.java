/*
 * Holds typed references to the views of the checkout_view_item_container_button layout, whose
 * root is a ConstraintLayout. inflate creates the layout and hands its root to bind. bind resolves
 * the one required child button by id and throws if it is absent. The result exposes the button
 * and the root, the root under two names.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class CheckoutViewItemContainerButtonBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ContainerButton confirmButton;

    /**
     * This is the same object as rootView, because bind casts the root view itself into this field
     * instead of looking up a child.
     */
    public final ConstraintLayout containerLayout;


    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private CheckoutViewItemContainerButtonBinding(ConstraintLayout rootView, ContainerButton confirmButton,
            ConstraintLayout containerLayout) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.containerLayout = containerLayout;
    }

    /**
     * view must be the layout's ConstraintLayout root. A missing confirm_button raises
     * NullPointerException with the full resource name in the message, and a root of any other
     * type fails the cast with ClassCastException.
     */
    public static CheckoutViewItemContainerButtonBinding bind(View view) {
        int id = R.id.confirm_button;
        ContainerButton confirmButton = ViewBindings.findChildViewById(view, id);
        if (confirmButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        ConstraintLayout containerLayout = (ConstraintLayout) view;
        return new CheckoutViewItemContainerButtonBinding((ConstraintLayout) view, confirmButton, containerLayout);
    }

    public static CheckoutViewItemContainerButtonBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with false makes the call return the new root rather than parent. addView then
        // runs only on request, and it needs a non-null parent.
        View root = inflater.inflate(com.telvilia.mobile.domain.checkout.R.layout.checkout_view_item_container_button, parent, false);
        if(attachToParent) parent.addView(root);
        return bind(root);
    }

}
