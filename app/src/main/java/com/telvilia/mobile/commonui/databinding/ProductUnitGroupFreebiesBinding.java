/*
 * Binds the four views of the freebies group, two image views and the card views around them, to
 * final fields so callers reach them without repeated lookups. Callers either inflate the layout
 * into a parent with inflate, which then binds that parent, or call bind on a view that already
 * holds the children. bind checks each required id in a fixed order and throws on the first one
 * absent, so a returned binding never has a null field.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding class for the layout R.layout.product_unit_group_freebies.
 * 
 * @see ProductUnitGroupFreebiesBinding#inflate
 * @see ProductUnitGroupFreebiesBinding#bind
 * @see ProductUnitGroupFreebiesBinding#getRoot
 */
public final class ProductUnitGroupFreebiesBinding implements ViewBinding {
    /**
     * The view passed to bind, which for inflate is the parent itself rather than a newly created
     * child.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final MaterialCardView iconContainer;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final MaterialCardView imageViewContinaer;

    private ProductUnitGroupFreebiesBinding(@NonNull View rootView, @NonNull ImageView icon,
           @NonNull MaterialCardView iconContainer, @NonNull ImageView imageView,
           @NonNull MaterialCardView imageViewContinaer) {
        this.rootView = rootView;
        this.icon = icon;
        this.iconContainer = iconContainer;
        this.imageView = imageView;
        this.imageViewContinaer = imageViewContinaer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductUnitGroupFreebiesBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break out of this block leaves id naming
        // the view that was missing. With icon found and icon_container absent, id is
        // R.id.icon_container and the message ends in a name of the form
        // package:id/icon_container.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.icon_container;
            MaterialCardView iconContainer = ViewBindings.findChildViewById(rootView, id);
            if (iconContainer == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.image_view_continaer;
            MaterialCardView imageViewContinaer = ViewBindings.findChildViewById(rootView, id);
            if (imageViewContinaer == null) {
                break missingId;
            }

            return new ProductUnitGroupFreebiesBinding(rootView, icon, iconContainer, imageView,
                    imageViewContinaer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProductUnitGroupFreebiesBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The @NonNull annotation is not checked at run time, so this explicit test fails early
        // with a clear message instead of binding a null root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent this overload attaches the inflated views to parent, which is why
        // the next line binds parent and not a separate view.
        inflater.inflate(R.layout.product_unit_group_freebies, parent);
        return bind(parent);
    }
}
