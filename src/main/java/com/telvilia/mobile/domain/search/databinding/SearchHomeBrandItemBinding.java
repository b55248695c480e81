/*
 * Wraps the brand item layout, exposing an image, a text view and a CardView container as final
 * fields alongside the ConstraintLayout root. inflate creates the tree and delegates to bind,
 * which finds the three children by id in the order image, text, container. The binding is built
 * only when all three exist.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;

public final class SearchHomeBrandItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView brandImage;

    @NonNull
    public final TextView brandText;

    @NonNull
    public final CardView brandViewContainer;

    /**
     * Private; bind is the only caller and passes only non-null views found under the given root.
     */
    private SearchHomeBrandItemBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ImageView brandImage, @NonNull TextView brandText,
                                      @NonNull CardView brandViewContainer) {
        this.rootView = rootView;
        this.brandImage = brandImage;
        this.brandText = brandText;
        this.brandViewContainer = brandViewContainer;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchHomeBrandItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the new item root, which is what bind must
        // receive; attachment to parent follows by addView, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.search_home_brand_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchHomeBrandItemBinding bind(@NonNull View rootView) {
        // Every child view is required; the id of the first missing one is reported.
        int id;
        missingId: {
            id = R.id.brand_image;
            // ViewBindings.findChildViewById searches below rootView and returns null rather than
            // throwing when the id is absent, which is what lets each step break out of the block.
            ImageView brandImage = ViewBindings.findChildViewById(rootView, id);
            if (brandImage == null) {
                break missingId;
            }

            id = R.id.brand_text;
            TextView brandText = ViewBindings.findChildViewById(rootView, id);
            if (brandText == null) {
                break missingId;
            }

            id = R.id.brand_view_container;
            CardView brandViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (brandViewContainer == null) {
                break missingId;
            }

            return new SearchHomeBrandItemBinding((ConstraintLayout) rootView, brandImage, brandText,
                    brandViewContainer);
        }
        // Reached only through a break, so id is the id whose lookup just returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
