/*
 * Binds the best-seller tab layout, which is inflated directly into a caller-supplied parent, so
 * the binding's root is that parent and not a new view. inflate requires a non-null parent, adds
 * the layout's views to it, and then binds against the parent. bind finds the TextTab by id and
 * throws a NullPointerException naming the id if it is absent.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.rds.units.TextTab;

public final class BestSellerTabLayoutBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final TextTab textTab;

    private BestSellerTabLayoutBinding(@NonNull View rootView,
                                       @NonNull TextTab textTab) {
        this.root = rootView;
        this.textTab = textTab;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static BestSellerTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                     @NonNull ViewGroup parent) {
        // A parent is required because the layout's views are added straight into it and the
        // parent becomes the binding's root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches the inflated views to parent. bind therefore receives
        // the parent and searches its children for the tab.
        inflater.inflate(R.layout.best_seller_tab_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static BestSellerTabLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The lookup searches below rootView. When bind is called through inflate, rootView is
            // the caller's parent, so a second tab with the same id already in that parent could
            // be found instead.
            id = R.id.text_tab_filter;
            TextTab textTab = ViewBindings.findChildViewById(rootView, id);
            if (textTab == null) {
                break missingId;
            }

            return new BestSellerTabLayoutBinding(rootView, textTab);
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
