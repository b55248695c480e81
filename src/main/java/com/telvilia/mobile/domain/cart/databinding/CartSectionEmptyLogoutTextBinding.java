/*
 * Gives typed access to the views of the cart_section_empty_logout_text layout. Its LinearLayout
 * root holds a ContainerButton, two TextViews and a divider, with no image. inflate builds the
 * tree and passes its root to bind, which resolves each child by id and throws on the first absent
 * one, so every field of a returned binding is set.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class CartSectionEmptyLogoutTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ContainerButton button;

    @NonNull
    public final TextView detail;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView title;

    private CartSectionEmptyLogoutTextBinding(@NonNull LinearLayout rootView,
            @NonNull ContainerButton button, @NonNull TextView detail, @NonNull View divider,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.button = button;
        this.detail = detail;
        this.divider = divider;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartSectionEmptyLogoutTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs the root's layout params here. Attaching happens below, so the
        // inflater returns the layout root that bind expects.
        View root = inflater.inflate(R.layout.cart_section_empty_logout_text, parent, false);
        // A true flag with a null parent cannot attach, so a parent is required in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartSectionEmptyLogoutTextBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // The checks run button, detail, divider, title. If divider is absent, the message names
        // R.id.divider and title is never looked up.
        missingId: {
            id = R.id.button;
            ContainerButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.detail;
            TextView detail = ViewBindings.findChildViewById(rootView, id);
            if (detail == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Fails with ClassCastException unless the root is a LinearLayout.
            return new CartSectionEmptyLogoutTextBinding((LinearLayout) rootView, button, detail,
                    divider, title);
        }
        // The exception carries the resource name of id, not its raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
