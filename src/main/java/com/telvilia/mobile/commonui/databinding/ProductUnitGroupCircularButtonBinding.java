/*
 * Exposes the parts of a circular button group: an outer FrameLayout container, a dynamic button
 * made of a ConstraintLayout with an icon and a text, and a static FrameLayout button with its own
 * icon. bind must find all six views beneath the root, checking them in declaration order, and
 * throws NullPointerException with the name of the first missing id. Only when all six are found
 * is the binding built. inflate places the layout into the given parent and binds that parent, so
 * the parent becomes the root.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

/**
 * A view binding class for the layout R.layout.product_unit_group_circular_button.
 * 
 * @see ProductUnitGroupCircularButtonBinding#inflate
 * @see ProductUnitGroupCircularButtonBinding#bind
 * @see ProductUnitGroupCircularButtonBinding#getRoot
 */
public final class ProductUnitGroupCircularButtonBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    /**
     * A child found by R.id.container and distinct from rootView, which is whatever view was
     * handed to bind.
     */
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ConstraintLayout dynamicButton;
    @NonNull
    public final ImageView dynamicButtonIcon;
    @NonNull
    public final TextView dynamicButtonText;
    @NonNull
    public final FrameLayout staticButton;
    @NonNull
    public final ImageView staticButtonIcon;

    private ProductUnitGroupCircularButtonBinding(@NonNull View rootView,
           @NonNull FrameLayout container, @NonNull ConstraintLayout dynamicButton,
           @NonNull ImageView dynamicButtonIcon, @NonNull TextView dynamicButtonText,
           @NonNull FrameLayout staticButton, @NonNull ImageView staticButtonIcon) {
        this.rootView = rootView;
        this.container = container;
        this.dynamicButton = dynamicButton;
        this.dynamicButtonIcon = dynamicButtonIcon;
        this.dynamicButtonText = dynamicButtonText;
        this.staticButton = staticButton;
        this.staticButtonIcon = staticButtonIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductUnitGroupCircularButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findChildViewById searches only the descendants of rootView, so a root that itself
            // carries R.id.container does not match here.
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.dynamic_button;
            ConstraintLayout dynamicButton = ViewBindings.findChildViewById(rootView, id);
            if (dynamicButton == null) {
                break missingId;
            }

            id = R.id.dynamic_button_icon;
            ImageView dynamicButtonIcon = ViewBindings.findChildViewById(rootView, id);
            if (dynamicButtonIcon == null) {
                break missingId;
            }

            id = R.id.dynamic_button_text;
            TextView dynamicButtonText = ViewBindings.findChildViewById(rootView, id);
            if (dynamicButtonText == null) {
                break missingId;
            }

            // Each assignment to id precedes its lookup. If staticButton is absent after the first
            // four succeed, id is R.id.static_button when control leaves the block.
            id = R.id.static_button;
            FrameLayout staticButton = ViewBindings.findChildViewById(rootView, id);
            if (staticButton == null) {
                break missingId;
            }

            id = R.id.static_button_icon;
            ImageView staticButtonIcon = ViewBindings.findChildViewById(rootView, id);
            if (staticButtonIcon == null) {
                break missingId;
            }

            return new ProductUnitGroupCircularButtonBinding(rootView, container, dynamicButton,
                    dynamicButtonIcon, dynamicButtonText, staticButton, staticButtonIcon);
        }
        // Reached only by a break; the normal path returns inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProductUnitGroupCircularButtonBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected explicitly because @NonNull is only a hint and is not
        // enforced.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches the views to parent, so binding parent here covers
        // what was just inflated.
        inflater.inflate(R.layout.product_unit_group_circular_button, parent);
        return bind(parent);
    }
}
