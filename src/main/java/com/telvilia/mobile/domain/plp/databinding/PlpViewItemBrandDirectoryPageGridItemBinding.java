/*
 * Wraps the root of the brand directory page grid item layout as a LinearLayout and binds no child
 * views. inflate creates the view tree and delegates to bind, which casts it and wraps it.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.plp.R;

public final class PlpViewItemBrandDirectoryPageGridItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private PlpViewItemBrandDirectoryPageGridItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static PlpViewItemBrandDirectoryPageGridItemBinding bind(@NonNull View view) {
        // The cast throws ClassCastException if the view is not a LinearLayout, so only this
        // layout's root fits.
        return new PlpViewItemBrandDirectoryPageGridItemBinding((LinearLayout) view);
    }

    @NonNull
    public static PlpViewItemBrandDirectoryPageGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand so the returned view is the inflated
        // root; a null parent with attachToParent true throws NullPointerException.
        View view = inflater.inflate(R.layout.plp_view_item_brand_directory_page_grid_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
