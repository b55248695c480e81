/*
 * Binds the retry layout of the vehicle search. Its ConstraintLayout root holds a title, a close
 * control, a retry ContainerButton, and an alternative-way text paired with a TextButton.
 * inflateAndAttach inflates the layout and passes it to bind, which resolves the five children by
 * id and either returns a binding or throws an exception naming the first missing one. Five field
 * names match fields of the loading binding, but the two classes are separate types bound to
 * different layouts.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.TextButton;

/**
 * A view binding for the layout file at {@code layout/common_dialog_finding_vehicle_retry.xml}.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class CommonDialogFindingVehicleRetryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView findingVehicleByAnotherWay;

    @NonNull
    public final TextButton findingVehicleByAnotherWayButton;

    @NonNull
    public final View findingVehicleClose;

    @NonNull
    public final ContainerButton findingVehicleRetryButton;

    @NonNull
    public final TextView findingVehicleTitle;

    private CommonDialogFindingVehicleRetryBinding(@NonNull final ConstraintLayout root,
            @NonNull final TextView findingVehicleByAnotherWay,
            @NonNull final TextButton findingVehicleByAnotherWayButton, @NonNull final View findingVehicleClose,
            @NonNull final ContainerButton findingVehicleRetryButton,
            @NonNull final TextView findingVehicleTitle) {
        this.root = root;
        this.findingVehicleByAnotherWay = findingVehicleByAnotherWay;
        this.findingVehicleByAnotherWayButton = findingVehicleByAnotherWayButton;
        this.findingVehicleClose = findingVehicleClose;
        this.findingVehicleRetryButton = findingVehicleRetryButton;
        this.findingVehicleTitle = findingVehicleTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CommonDialogFindingVehicleRetryBinding inflateAndAttach(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // parent only supplies layout params to the inflater. The explicit flag check below
        // decides whether the view is added to it.
        final View view = inflater.inflate(R.layout.common_dialog_finding_vehicle_retry, parent, false);
        // A true flag with a null parent throws from addView, so attaching requires a real parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CommonDialogFindingVehicleRetryBinding bind(@NonNull final View view) {
        // id tracks the lookup in progress so the throw after the block can report which child was
        // absent.
        int id;
        // The first null in this order decides the message. If the close control and the title are
        // both missing, finding_vehicle_close is reported because it is looked up first.
        missingId: {
            id = R.id.finding_vehicle_by_another_way;
            final TextView findingVehicleByAnotherWay = ViewBindings.findChildViewById(view, id);
            if (findingVehicleByAnotherWay == null) {
                break missingId;
            }

            id = R.id.finding_vehicle_by_another_way_button;
            final TextButton findingVehicleByAnotherWayButton = ViewBindings.findChildViewById(view, id);
            if (findingVehicleByAnotherWayButton == null) {
                break missingId;
            }

            id = R.id.finding_vehicle_close;
            final View findingVehicleClose = ViewBindings.findChildViewById(view, id);
            if (findingVehicleClose == null) {
                break missingId;
            }

            id = R.id.finding_vehicle_retry_button;
            // The generic lookup casts its result to ContainerButton. A view of another class
            // under this id throws ClassCastException instead of the missing-id exception.
            final ContainerButton findingVehicleRetryButton = ViewBindings.findChildViewById(view, id);
            if (findingVehicleRetryButton == null) {
                break missingId;
            }

            id = R.id.finding_vehicle_title;
            final TextView findingVehicleTitle = ViewBindings.findChildViewById(view, id);
            if (findingVehicleTitle == null) {
                break missingId;
            }

            // The cast requires the top element of the retry layout to be a ConstraintLayout;
            // otherwise ClassCastException is thrown after all five children were found.
            return new CommonDialogFindingVehicleRetryBinding((ConstraintLayout) view,
                    findingVehicleByAnotherWay, findingVehicleByAnotherWayButton, findingVehicleClose,
                    findingVehicleRetryButton, findingVehicleTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
