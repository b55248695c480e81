/*
 * Binds the category fill-tab layout, which is inflated straight into a caller-supplied parent
 * that becomes the binding's root. inflate rejects a null parent, inflates into it, and binds
 * against it. bind looks up the FillTab by id and throws a NullPointerException naming the id when
 * it is missing.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.rds.units.FillTab;

public final class CategoryFillTabBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final FillTab fillTab;

    private CategoryFillTabBinding(@NonNull View rootView,
                                   @NonNull FillTab fillTab) {
        this.root = rootView;
        this.fillTab = fillTab;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CategoryFillTabBinding inflate(@NonNull LayoutInflater inflater,
                                                 @NonNull ViewGroup parent) {
        // The layout has no root of its own in this binding. The parent both receives the views
        // and serves as root, so it cannot be null.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The views are attached during inflation, so no separate addView step follows.
        inflater.inflate(R.layout.category_fill_tab, parent);
        return bind(parent);
    }

    @NonNull
    public static CategoryFillTabBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The search covers all of the parent's children. If the parent already holds a view
            // with the fill_tab id, that view may be the one bound.
            id = R.id.fill_tab;
            FillTab fillTab = ViewBindings.findChildViewById(rootView, id);
            if (fillTab == null) {
                break missingId;
            }

            return new CategoryFillTabBinding(rootView, fillTab);
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
