/*
 * Binds the model filter item layout's four child views (badge text, clear button, model image and
 * model name) to final fields, and also keeps the root ConstraintLayout. inflate creates the
 * layout from its resource and hands the root to bind. bind resolves the children in a fixed order
 * and stops at the first one that is absent. A binding is returned only when all four are present;
 * otherwise a NullPointerException names the missing id.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.search.R;

public final class SearchViewVisualNavModelFilterItemBinding implements ViewBinding {
    /**
     * Private; callers obtain it only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final RoundedImageView modelImage;

    @NonNull
    public final TextView modelName;

    private SearchViewVisualNavModelFilterItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView badgeText, @NonNull ImageView clearButton,
            @NonNull RoundedImageView modelImage, @NonNull TextView modelName) {
        this.rootView = rootView;
        this.badgeText = badgeText;
        this.clearButton = clearButton;
        this.modelImage = modelImage;
        this.modelName = modelName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchViewVisualNavModelFilterItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets the parent's layout params apply, while the
        // actual add is left to the attachToParent branch.
        View root = inflater.inflate(R.layout.search_view_visual_nav_model_filter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchViewVisualNavModelFilterItemBinding bind(@NonNull View rootView) {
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

            id = R.id.model_image;
            RoundedImageView modelImage = rootView.findViewById(id);
            if (modelImage == null) {
                break missingId;
            }

            id = R.id.model_name;
            TextView modelName = rootView.findViewById(id);
            if (modelName == null) {
                break missingId;
            }

            // Reached only when none of the four lookups broke out, so every argument is non-null;
            // the cast requires the layout root to be a ConstraintLayout.
            return new SearchViewVisualNavModelFilterItemBinding((ConstraintLayout) rootView,
                    badgeText, clearButton, modelImage, modelName);
        }
        // id still holds the last id assigned before the break, for example R.id.model_image when
        // that view is absent, and getResourceName expands it into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
