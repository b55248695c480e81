/*
 * Wraps the brand grid item layout: inflate builds the view tree from its resource and passes the
 * new root to bind. bind fetches five child views by id in a fixed order and hands them, with the
 * root, to the private constructor. The lookups stop at the first absent child, so a layout
 * missing several ids reports only the earliest one in that order. The resulting object holds
 * final references into one view tree and keeps no other state.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView;

public final class SearchHomeBrandGridItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView brandName;

    @NonNull
    public final ImageComponentView image;

    @NonNull
    public final TextView placeHolderImage;

    @NonNull
    public final TextView rank;

    @NonNull
    public final LinearLayout rankContainer;

    /**
     * Reached only from bind, so a binding never holds nulls or views taken from a different root.
     */
    private SearchHomeBrandGridItemBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull TextView brandName, @NonNull ImageComponentView image,
                                          @NonNull TextView placeHolderImage, @NonNull TextView rank,
                                          @NonNull LinearLayout rankContainer) {
        this.rootView = rootView;
        this.brandName = brandName;
        this.image = image;
        this.placeHolderImage = placeHolderImage;
        this.rank = rank;
        this.rankContainer = rankContainer;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchHomeBrandGridItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the item root instead of parent, which bind needs,
        // while parent is still used for layout params; attaching is then done by addView, which
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.search_home_brand_grid_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchHomeBrandGridItemBinding bind(@NonNull View rootView) {
        // Every child view is required; the id of the first missing one is reported.
        int id;
        missingId: {
            // For example, if brand_name is found but image is not, id still holds R.id.image when
            // the break happens, so the message below names image.
            id = R.id.brand_name;
            TextView brandName = ViewBindings.findChildViewById(rootView, id);
            if (brandName == null) {
                break missingId;
            }

            id = R.id.image;
            ImageComponentView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.place_holder_image;
            TextView placeHolderImage = ViewBindings.findChildViewById(rootView, id);
            if (placeHolderImage == null) {
                break missingId;
            }

            id = R.id.rank;
            TextView rank = ViewBindings.findChildViewById(rootView, id);
            if (rank == null) {
                break missingId;
            }

            id = R.id.rank_container;
            LinearLayout rankContainer = ViewBindings.findChildViewById(rootView, id);
            if (rankContainer == null) {
                break missingId;
            }

            // The ConstraintLayout cast is the last check: a root of another type fails with
            // ClassCastException only after all five children were found.
            return new SearchHomeBrandGridItemBinding((ConstraintLayout) rootView, brandName, image,
                    placeHolderImage, rank, rankContainer);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
