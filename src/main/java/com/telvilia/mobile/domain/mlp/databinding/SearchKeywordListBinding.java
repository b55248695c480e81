/*
 * Binds the four named views of the search_keyword_list layout: two frame containers, a plain view
 * and a RecyclerView. inflate places the layout inside a given parent and binds that parent, so
 * the parent becomes the binding's root. bind may also be given any view that holds all four IDs.
 * Lookups stop at the first absent ID and throw with its resource name, so a constructed binding
 * has all four fields set.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;

public final class SearchKeywordListBinding implements ViewBinding {
    /**
     * The view passed to bind; with inflate, the caller's parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final FrameLayout headerContainer;

    /**
     * Typed as plain View, so a view of any class with the mask_view ID satisfies the lookup.
     */
    @NonNull
    public final View maskView;

    @NonNull
    public final RecyclerView recyclerView;

    private SearchKeywordListBinding(@NonNull View rootView,
            @NonNull FrameLayout contentContainer, @NonNull FrameLayout headerContainer,
            @NonNull View maskView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.headerContainer = headerContainer;
        this.maskView = maskView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchKeywordListBinding bind(@NonNull View view) {
        int id;
        // Each failed lookup breaks to the shared throw below; a layout lacking header_container,
        // for instance, fails there before mask_view or recycler_view are searched.
        missingId: {
            id = R.id.content_container;
            FrameLayout contentContainer = ViewBindings.findChildViewById(view, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.header_container;
            FrameLayout headerContainer = ViewBindings.findChildViewById(view, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.mask_view;
            View maskView = ViewBindings.findChildViewById(view, id);
            if (maskView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new SearchKeywordListBinding(view, contentContainer, headerContainer, maskView,
                    recyclerView);
        }
        // At this point id still holds the last attempted ID, which is the missing one.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SearchKeywordListBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflates into parent and attaches, so the following bind searches parent's descendants,
        // including any it held before.
        inflater.inflate(R.layout.search_keyword_list, parent);
        return SearchKeywordListBinding.bind(parent);
    }
}
