/*
 * Binds the filter option row layout, whose ConstraintLayout root holds a title TextView and a
 * RecyclerView of option items. inflate always inflates detached, adds the view to the parent only
 * when asked, then calls bind. bind finds both children by ID and throws a NullPointerException
 * naming the first one that is missing.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.review.R;

public final class ItemReviewFilterOptionBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final TextView optionTitle;

    @NonNull public final RecyclerView optionItemList;

    private ItemReviewFilterOptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView optionTitle, @NonNull RecyclerView optionItemList) {
        this.rootView = rootView;
        this.optionTitle = optionTitle;
        this.optionItemList = optionItemList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReviewFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_review_filter_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReviewFilterOptionBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order, title first, and id keeps the ID of the latest lookup, so the
        // exception names the first view not found.
        missingId: {
            id = R.id.option_title;
            TextView optionTitle = rootView.findViewById(id);
            if (optionTitle == null) {
                break missingId;
            }

            id = R.id.recycler_view_option_item;
            RecyclerView optionItemList = rootView.findViewById(id);
            if (optionItemList == null) {
                break missingId;
            }

            // Only the two child views are checked; the root is cast straight to ConstraintLayout.
            return new ItemReviewFilterOptionBinding((ConstraintLayout) rootView, optionTitle,
                    optionItemList);
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
