/*
 * Binds the text filter item layout, which holds three TextViews, a clear button and two
 * Guidelines, to final public fields alongside its ConstraintLayout root. inflate builds the
 * layout and delegates to bind. bind searches the root for each of the six ids in alphabetical
 * field order and fails fast on the first missing one. The two Guideline fields are bound like the
 * other views, so the layout must declare both or binding throws.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.search.R;

public final class SearchViewVisualNavTextFilterItemBinding implements ViewBinding {
    /**
     * Returned as is by getRoot and otherwise hidden from callers.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final TextView bottomTag;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final TextView filterName;

    @NonNull
    public final Guideline startGuideline;

    private SearchViewVisualNavTextFilterItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView badgeText, @NonNull TextView bottomTag,
            @NonNull ImageView clearButton, @NonNull Guideline endGuideline,
            @NonNull TextView filterName, @NonNull Guideline startGuideline) {
        this.rootView = rootView;
        this.badgeText = badgeText;
        this.bottomTag = bottomTag;
        this.clearButton = clearButton;
        this.endGuideline = endGuideline;
        this.filterName = filterName;
        this.startGuideline = startGuideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchViewVisualNavTextFilterItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only so the inflater can create matching layout params. The view is
        // added separately when attachToParent is true, and bind runs in either case.
        View root = inflater.inflate(R.layout.search_view_visual_nav_text_filter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchViewVisualNavTextFilterItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // findViewById searches the root and its descendants, so each id may sit at any depth. The
        // six checks run in the order written, and the later ones are skipped once one fails.
        missingId: {
            id = R.id.badge_text;
            TextView badgeText = rootView.findViewById(id);
            if (badgeText == null) {
                break missingId;
            }

            id = R.id.bottom_tag;
            TextView bottomTag = rootView.findViewById(id);
            if (bottomTag == null) {
                break missingId;
            }

            id = R.id.clear_button;
            ImageView clearButton = rootView.findViewById(id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.end_guideline;
            Guideline endGuideline = rootView.findViewById(id);
            if (endGuideline == null) {
                break missingId;
            }

            id = R.id.filter_name;
            TextView filterName = rootView.findViewById(id);
            if (filterName == null) {
                break missingId;
            }

            id = R.id.start_guideline;
            Guideline startGuideline = rootView.findViewById(id);
            if (startGuideline == null) {
                break missingId;
            }

            // All six lookups succeeded to get here; the root must be a ConstraintLayout or this
            // cast throws ClassCastException.
            return new SearchViewVisualNavTextFilterItemBinding((ConstraintLayout) rootView,
                    badgeText, bottomTag, clearButton, endGuideline, filterName, startGuideline);
        }
        // Example: with end_guideline absent, the first three lookups pass, id is
        // R.id.end_guideline at the break, and the thrown message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
