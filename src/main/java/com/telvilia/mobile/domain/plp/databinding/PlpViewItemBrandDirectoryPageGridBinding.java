/*
 * Wraps the root of the brand directory page grid layout, which this binding sees only as a
 * FrameLayout with no child views. inflate builds the view tree and passes it to bind, which casts
 * it and wraps it.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.plp.R;

public final class PlpViewItemBrandDirectoryPageGridBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private PlpViewItemBrandDirectoryPageGridBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static PlpViewItemBrandDirectoryPageGridBinding bind(@NonNull View view) {
        // The cast throws ClassCastException if the view is not a FrameLayout, so bind only suits
        // the matching layout's root.
        return new PlpViewItemBrandDirectoryPageGridBinding((FrameLayout) view);
    }

    @NonNull
    public static PlpViewItemBrandDirectoryPageGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then adding the view keeps the inflated root, not the parent,
        // as the bound view; parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.plp_view_item_brand_directory_page_grid, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
