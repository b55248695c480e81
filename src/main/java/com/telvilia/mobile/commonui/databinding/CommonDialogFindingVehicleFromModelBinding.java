/*
 * Binds the dialog layout for finding a vehicle from a model. Its root is a ConstraintLayout
 * holding two dividers, a close control, a confirm button, a dropdown list and a title.
 * inflateAndAttach inflates the layout and passes it to bind, which resolves the six children by
 * id into public final fields. inflateAndAttach is the only inflation entry point, so callers with
 * no parent pass null and false.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

/**
 * A view binding for the layout file at {@code layout/common_dialog_finding_vehicle_from_model.xml}.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class CommonDialogFindingVehicleFromModelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final View bottomDividerView;

    @NonNull
    public final View closeView;

    @NonNull
    public final ContainerButton confirmButton;

    @NonNull
    public final RecyclerView dropdownRecyclerView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final View topDividerView;

    private CommonDialogFindingVehicleFromModelBinding(@NonNull final ConstraintLayout root,
            @NonNull final View bottomDividerView, @NonNull final View closeView,
            @NonNull final ContainerButton confirmButton, @NonNull final RecyclerView dropdownRecyclerView,
            @NonNull final TextView titleView, @NonNull final View topDividerView) {
        this.root = root;
        this.bottomDividerView = bottomDividerView;
        this.closeView = closeView;
        this.confirmButton = confirmButton;
        this.dropdownRecyclerView = dropdownRecyclerView;
        this.titleView = titleView;
        this.topDividerView = topDividerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CommonDialogFindingVehicleFromModelBinding inflateAndAttach(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater take layout params from
        // parent, while the flag check below decides whether to attach.
        final View view = inflater.inflate(R.layout.common_dialog_finding_vehicle_from_model, parent, false);
        // A true flag with a null parent throws from addView, so callers that want the view
        // attached must supply the parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CommonDialogFindingVehicleFromModelBinding bind(@NonNull final View view) {
        // id always holds the identifier of the current lookup. After a break, the exception names
        // the view that was absent.
        int id;
        missingId: {
            id = R.id.bottom_divider_view;
            // ViewBindings.findChildViewById searches the children of view and their descendants,
            // not the view itself. A match on the root's own id does not count.
            final View bottomDividerView = ViewBindings.findChildViewById(view, id);
            if (bottomDividerView == null) {
                break missingId;
            }

            id = R.id.close_view;
            final View closeView = ViewBindings.findChildViewById(view, id);
            if (closeView == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            // The lookup is generic, so its result is cast to ContainerButton at this assignment.
            // A view of another class under this id throws ClassCastException instead of producing
            // the missing-id message.
            final ContainerButton confirmButton = ViewBindings.findChildViewById(view, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.dropdown_recycler_view;
            final RecyclerView dropdownRecyclerView = ViewBindings.findChildViewById(view, id);
            if (dropdownRecyclerView == null) {
                break missingId;
            }

            id = R.id.title_view;
            final TextView titleView = ViewBindings.findChildViewById(view, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.top_divider_view;
            final View topDividerView = ViewBindings.findChildViewById(view, id);
            if (topDividerView == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout. That check only
            // happens after all six children have been found.
            return new CommonDialogFindingVehicleFromModelBinding((ConstraintLayout) view, bottomDividerView,
                    closeView, confirmButton, dropdownRecyclerView, titleView, topDividerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
