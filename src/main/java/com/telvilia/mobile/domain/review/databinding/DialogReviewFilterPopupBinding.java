/*
 * Holds typed references to the views of the filter popup layout: a LinearLayout root, apply and
 * reset buttons, their button row, and a RecyclerView for the filter list. inflate builds the
 * layout and passes it to bind. bind looks each view up by ID and fails fast if any is absent, so
 * a returned binding always has every field filled.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.review.R;

public final class DialogReviewFilterPopupBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final Button applyButton;

    @NonNull public final LinearLayout buttonLayout;

    @NonNull public final Button resetButton;

    @NonNull public final RecyclerView filterListView;

    private DialogReviewFilterPopupBinding(@NonNull LinearLayout rootView, @NonNull Button applyButton,
            @NonNull LinearLayout buttonLayout, @NonNull Button resetButton,
            @NonNull RecyclerView filterListView) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.buttonLayout = buttonLayout;
        this.resetButton = resetButton;
        this.filterListView = filterListView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReviewFilterPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the layout params declared on the XML root
        // are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReviewFilterPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the root by hand, so bind runs on the same view
        // whether or not it gets attached.
        View root = inflater.inflate(R.layout.dialog_review_filter_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReviewFilterPopupBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so when a lookup returns null and breaks out of the block,
        // id still names the missing view for the error message.
        missingId: {
            id = R.id.bottom_apply_button;
            Button applyButton = rootView.findViewById(id);
            if (applyButton == null) {
                break missingId;
            }

            id = R.id.bottom_button_layout;
            LinearLayout buttonLayout = rootView.findViewById(id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.bottom_reset_button;
            Button resetButton = rootView.findViewById(id);
            if (resetButton == null) {
                break missingId;
            }

            id = R.id.recycler_filter_list_view;
            RecyclerView filterListView = rootView.findViewById(id);
            if (filterListView == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; the root itself is never
            // checked by ID.
            return new DialogReviewFilterPopupBinding((LinearLayout) rootView, applyButton,
                    buttonLayout, resetButton, filterListView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
