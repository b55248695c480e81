/*
 * Binds the attribute filter layout: a LinearLayout root holding an empty view, left and right
 * Dropdown pickers and a TooltipV2. inflate creates the layout detached, attaches it only on
 * request, then calls bind. bind checks each child by ID and either returns a binding with every
 * field set or throws a NullPointerException naming the missing view.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.rds.parts.Dropdown;
import com.telvilia.mobile.rds.parts.TooltipV2;

public final class ReviewAttributeFilterViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull public final LinearLayout container;

    @NonNull public final View emptyView;

    @NonNull public final Dropdown attributeLeft;

    @NonNull public final Dropdown attributeRight;

    @NonNull public final TooltipV2 tooltip;

    private ReviewAttributeFilterViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
                                             @NonNull View emptyView, @NonNull Dropdown attributeLeft, @NonNull Dropdown attributeRight,
                                             @NonNull TooltipV2 tooltip) {
        this.rootView = rootView;
        this.container = container;
        this.emptyView = emptyView;
        this.attributeLeft = attributeLeft;
        this.attributeRight = attributeRight;
        this.tooltip = tooltip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReviewAttributeFilterViewBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params; attachment is done by
        // hand below.
        View root = inflater.inflate(R.layout.review_attribute_filter_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReviewAttributeFilterViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // container is the root itself cast to LinearLayout, not a looked-up child, so
            // container and rootView are the same object and only four IDs are checked.
            LinearLayout container = (LinearLayout) rootView;

            // Each lookup first stores its ID, so a null result breaks out with id naming that
            // view. empty_view is checked first, then left, right and tooltip.
            id = R.id.empty_view;
            View emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.filter_attribute_left;
            Dropdown attributeLeft = rootView.findViewById(id);
            if (attributeLeft == null) {
                break missingId;
            }

            id = R.id.filter_attribute_right;
            Dropdown attributeRight = rootView.findViewById(id);
            if (attributeRight == null) {
                break missingId;
            }

            id = R.id.filter_attribute_tooltip;
            TooltipV2 tooltip = rootView.findViewById(id);
            if (tooltip == null) {
                break missingId;
            }

            return new ReviewAttributeFilterViewBinding(
                    (LinearLayout) rootView, container, emptyView, attributeLeft, attributeRight, tooltip);
        }
        // Reached only through a break. getResourceName turns the ID into a readable name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
