/*
 * Binds a bottom sheet list item made of an RdsCheckBoxV2 and a label TextView inside a
 * ConstraintLayout root. inflate builds the item from its layout resource and passes the root to
 * bind. bind finds the checkbox and then the label by id and builds the binding only when both
 * exist; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;

/**
 * LayoutCheckboxBottomSheetItem 뷰바인딩 클래스
 *
 * <p>LayoutId : R.layout.layout_checkbox_bottom_sheet_item</p>
 */
public final class LayoutCheckboxBottomSheetItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RdsCheckBoxV2 bottomSheetFilterCheckbox;

    @NonNull
    public final TextView bottomSheetFilterLabel;

    /**
     * Private, so every instance goes through bind and therefore holds both children.
     */
    private LayoutCheckboxBottomSheetItemBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull RdsCheckBoxV2 bottomSheetFilterCheckbox,
                                                 @NonNull TextView bottomSheetFilterLabel) {
        this.rootView = rootView;
        this.bottomSheetFilterCheckbox = bottomSheetFilterCheckbox;
        this.bottomSheetFilterLabel = bottomSheetFilterLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCheckboxBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and returns the item's root; parent, if not null, supplies layout
        // params only.
        View root = inflater.inflate(R.layout.layout_checkbox_bottom_sheet_item, parent, false);
        // A null parent here makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCheckboxBottomSheetItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The checkbox is checked first, so when both views are absent the error names the
            // checkbox id.
            id = R.id.bottom_sheet_filter_checkbox;
            RdsCheckBoxV2 bottomSheetFilterCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetFilterCheckbox == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_filter_label;
            TextView bottomSheetFilterLabel = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetFilterLabel == null) {
                break missingId;
            }

            // Throws ClassCastException if the root given to bind is not a ConstraintLayout.
            return new LayoutCheckboxBottomSheetItemBinding((ConstraintLayout) rootView, bottomSheetFilterCheckbox,
                    bottomSheetFilterLabel);
        }
        // Reached only through a break, with id set to the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
