/*
 * Wraps the V2 curation item layout: the ConstraintLayout root is also exposed as itemLayout,
 * beside a card container, an image and a brand text view. inflate creates the tree and calls
 * bind. bind casts the root first, then finds the three children by id and gives up at the first
 * one that is missing.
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

public final class SearchHomeV2CurationItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the same instance as rootView; bind passes the one cast root for both parameters.
     */
    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final CardView cAvenueContainer;

    @NonNull
    public final ImageView cAvenueImage;

    @NonNull
    public final TextView cAvenueBrand;

    private SearchHomeV2CurationItemBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull ConstraintLayout itemLayout,
                                              @NonNull CardView cAvenueContainer,
                                              @NonNull ImageView cAvenueImage,
                                              @NonNull TextView cAvenueBrand) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.cAvenueContainer = cAvenueContainer;
        this.cAvenueImage = cAvenueImage;
        this.cAvenueBrand = cAvenueBrand;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchHomeV2CurationItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false yields the item root for bind, and parent only lends layout params
        // until addView attaches the view, which requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.search_home_v2_curation_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchHomeV2CurationItemBinding bind(@NonNull View rootView) {
        // Every child view is required; the id of the first missing one is reported.
        int id;
        missingId: {
            // Casting before the lookups means a root of the wrong type throws ClassCastException
            // instead of a missing-view NullPointerException.
            ConstraintLayout itemLayout = (ConstraintLayout) rootView;

            id = R.id.card_c_avenue_container;
            CardView cAvenueContainer = ViewBindings.findChildViewById(rootView, id);
            if (cAvenueContainer == null) {
                break missingId;
            }

            id = R.id.image_c_avenue_curation;
            // If the card container exists but this image does not, id still equals
            // R.id.image_c_avenue_curation at the break, so the error names it.
            ImageView cAvenueImage = ViewBindings.findChildViewById(rootView, id);
            if (cAvenueImage == null) {
                break missingId;
            }

            id = R.id.text_c_avenue_curation_brand;
            TextView cAvenueBrand = ViewBindings.findChildViewById(rootView, id);
            if (cAvenueBrand == null) {
                break missingId;
            }

            return new SearchHomeV2CurationItemBinding((ConstraintLayout) rootView, itemLayout,
                cAvenueContainer, cAvenueImage, cAvenueBrand);
        }
        // Reachable only through a break, so id is exactly the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
