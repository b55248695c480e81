/*
 * Gives typed access to the views of the cart_section_empty_logout_image layout. Its LinearLayout
 * root holds a ContainerButton, two TextViews, a divider and an ImageView. inflate builds the tree
 * and passes its root to bind, which resolves each child by id and throws on the first one it
 * cannot find, so a returned binding always has every field set.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class CartSectionEmptyLogoutImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ContainerButton button;

    @NonNull
    public final TextView detail;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView title;

    private CartSectionEmptyLogoutImageBinding(@NonNull LinearLayout rootView,
            @NonNull ContainerButton button, @NonNull TextView detail, @NonNull View divider,
            @NonNull ImageView img, @NonNull TextView title) {
        this.rootView = rootView;
        this.button = button;
        this.detail = detail;
        this.divider = divider;
        this.img = img;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartSectionEmptyLogoutImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater derive layout params for the root. Attaching is kept
        // separate so bind always gets the inflated root, not the parent.
        View root = inflater.inflate(R.layout.cart_section_empty_logout_image, parent, false);
        // Attaching needs a parent, so callers that pass true must also supply one.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartSectionEmptyLogoutImageBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // Lookups run in field order and stop at the first null. With button present but detail
        // and title both absent, only R.id.detail is reported.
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

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new CartSectionEmptyLogoutImageBinding((LinearLayout) rootView, button, detail,
                    divider, img, title);
        }
        // getResourceName turns the int id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
