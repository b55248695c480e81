/*
 * Binds the views of the color filter item layout to typed fields, so callers reach the badge
 * text, clear button, color swatch, name label and spacer without looking them up. inflate builds
 * the layout and passes its root to bind. bind looks up each child by id and either returns a
 * fully filled binding or throws. Every view field is final and set once in the private
 * constructor, so a binding exists only when all five views were found.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.search.R;

public final class SearchViewVisualNavColorFilterItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final RoundedImageView filterColor;

    @NonNull
    public final TextView filterName;

    @NonNull
    public final Space space;

    private SearchViewVisualNavColorFilterItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView badgeText, @NonNull ImageView clearButton,
            @NonNull RoundedImageView filterColor, @NonNull TextView filterName,
            @NonNull Space space) {
        this.rootView = rootView;
        this.badgeText = badgeText;
        this.clearButton = clearButton;
        this.filterColor = filterColor;
        this.filterName = filterName;
        this.space = space;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchViewVisualNavColorFilterItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the inflater can build layout params
        // from it without adding the view. When attachToParent asks for it, the view is added on
        // the next lines through addView.
        View root = inflater.inflate(R.layout.search_view_visual_nav_color_filter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchViewVisualNavColorFilterItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.badge_text;
            TextView badgeText = rootView.findViewById(id);
            if (badgeText == null) {
                break missingId;
            }

            id = R.id.clear_button;
            ImageView clearButton = rootView.findViewById(id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.filter_color;
            RoundedImageView filterColor = rootView.findViewById(id);
            if (filterColor == null) {
                break missingId;
            }

            id = R.id.filter_name;
            TextView filterName = rootView.findViewById(id);
            if (filterName == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = rootView.findViewById(id);
            if (space == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout; any other root
            // type fails here with ClassCastException.
            return new SearchViewVisualNavColorFilterItemBinding((ConstraintLayout) rootView,
                    badgeText, clearButton, filterColor, filterName, space);
        }
        // Example: if badge_text is found but clear_button is not, the block breaks with id set to
        // R.id.clear_button, and getResourceName turns that into the full resource name used in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
