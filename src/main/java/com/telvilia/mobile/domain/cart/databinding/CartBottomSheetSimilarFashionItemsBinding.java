/*
 * Binds the cart_bottom_sheet_similar_fashion_items layout, whose root is a FrameLayout, to two
 * required children: a loading FrameLayout and a RecyclerView of similar items. Inflation ends in
 * bind, which fails fast with a NullPointerException naming the first ID it cannot find.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;

public final class CartBottomSheetSimilarFashionItemsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Shares the FrameLayout type with the root but is a separate child found by loading_view;
     * getRoot returns the outer frame, not this one.
     */
    @NonNull
    public final FrameLayout loadingView;

    @NonNull
    public final RecyclerView similarItemsRecyclerView;

    private CartBottomSheetSimilarFashionItemsBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout loadingView, @NonNull RecyclerView similarItemsRecyclerView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.similarItemsRecyclerView = similarItemsRecyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartBottomSheetSimilarFashionItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root stays detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CartBottomSheetSimilarFashionItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attachToRoot false makes the inflater return the
        // layout root, not the parent.
        View root = inflater.inflate(R.layout.cart_bottom_sheet_similar_fashion_items, parent, false);
        // Needs a non-null parent when the flag is true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartBottomSheetSimilarFashionItemsBinding bind(@NonNull View rootView) {
        int id;
        // loading_view is checked before similar_items_recycler_view, so if both are absent the
        // error names loading_view.
        missingId: {
            id = R.id.loading_view;
            FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.similar_items_recycler_view;
            RecyclerView similarItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (similarItemsRecyclerView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; otherwise it throws
            // ClassCastException.
            return new CartBottomSheetSimilarFashionItemsBinding((FrameLayout) rootView, loadingView,
                    similarItemsRecyclerView);
        }
        // Reached only through a break, with id holding the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
