/*
 * Wraps the curation item layout, where the root ConstraintLayout is exposed twice, through
 * getRoot and as itemLayout, next to a card container, an image and a brand text view. inflate
 * builds the tree and delegates to bind. bind casts the root, then looks up the three children by
 * id and stops at the first one that is absent.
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

public final class SearchHomeCurationItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Always the same object as rootView, since bind passes the single cast root into both
     * constructor parameters.
     */
    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final CardView cAvenueContainer;

    @NonNull
    public final ImageView cAvenueImage;

    @NonNull
    public final TextView cAvenueBrand;

    private SearchHomeCurationItemBinding(@NonNull ConstraintLayout rootView,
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
    public static SearchHomeCurationItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the item root, not parent, so bind gets the right view;
        // when attachToParent is true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.search_home_curation_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchHomeCurationItemBinding bind(@NonNull View rootView) {
        // Every child view is required; the id of the first missing one is reported.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException without ever reaching the missing-id report.
            ConstraintLayout itemLayout = (ConstraintLayout) rootView;

            id = R.id.card_c_avenue_container;
            // If the card is found but image_c_avenue_curation is not, id holds that image id at
            // the break and the thrown message names it.
            CardView cAvenueContainer = ViewBindings.findChildViewById(rootView, id);
            if (cAvenueContainer == null) {
                break missingId;
            }

            id = R.id.image_c_avenue_curation;
            ImageView cAvenueImage = ViewBindings.findChildViewById(rootView, id);
            if (cAvenueImage == null) {
                break missingId;
            }

            id = R.id.text_c_avenue_curation_brand;
            TextView cAvenueBrand = ViewBindings.findChildViewById(rootView, id);
            if (cAvenueBrand == null) {
                break missingId;
            }

            return new SearchHomeCurationItemBinding((ConstraintLayout) rootView, itemLayout,
                    cAvenueContainer, cAvenueImage, cAvenueBrand);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
