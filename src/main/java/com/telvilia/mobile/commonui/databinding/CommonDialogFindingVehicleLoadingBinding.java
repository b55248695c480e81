/*
 * Binds the loading layout of the vehicle search. Its ConstraintLayout root holds a progress bar,
 * title and subtitle texts, a model title, an alternative-way text with a TextButton, a close
 * control and a retry ContainerButton. inflateAndAttach inflates the layout and hands it to bind,
 * which resolves all eight children by id in a fixed order before building the binding. A binding
 * exists only if every child was found, so its public fields can be read without null checks.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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
 * A view binding for the layout file at {@code layout/common_dialog_finding_vehicle_loading.xml}.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class CommonDialogFindingVehicleLoadingBinding implements ViewBinding {
    // Kept private and exposed through getRoot, which narrows the ViewBinding return type to
    // ConstraintLayout.
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView findingVehicleByAnotherWay;

    @NonNull
    public final TextButton findingVehicleByAnotherWayButton;

    @NonNull
    public final View findingVehicleClose;

    @NonNull
    public final TextView findingVehicleFromModelTitle;

    @NonNull
    public final ProgressBar findingVehicleProgressBar;

    @NonNull
    public final ContainerButton findingVehicleRetryButton;

    @NonNull
    public final TextView findingVehicleSubtitle;

    @NonNull
    public final TextView findingVehicleTitle;

    private CommonDialogFindingVehicleLoadingBinding(@NonNull final ConstraintLayout root,
            @NonNull final TextView findingVehicleByAnotherWay,
            @NonNull final TextButton findingVehicleByAnotherWayButton, @NonNull final View findingVehicleClose,
            @NonNull final TextView findingVehicleFromModelTitle,
            @NonNull final ProgressBar findingVehicleProgressBar,
            @NonNull final ContainerButton findingVehicleRetryButton,
            @NonNull final TextView findingVehicleSubtitle, @NonNull final TextView findingVehicleTitle) {
        this.root = root;
        this.findingVehicleByAnotherWay = findingVehicleByAnotherWay;
        this.findingVehicleByAnotherWayButton = findingVehicleByAnotherWayButton;
        this.findingVehicleClose = findingVehicleClose;
        this.findingVehicleFromModelTitle = findingVehicleFromModelTitle;
        this.findingVehicleProgressBar = findingVehicleProgressBar;
        this.findingVehicleRetryButton = findingVehicleRetryButton;
        this.findingVehicleSubtitle = findingVehicleSubtitle;
        this.findingVehicleTitle = findingVehicleTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CommonDialogFindingVehicleLoadingBinding inflateAndAttach(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // parent is given only so the inflater can derive the root's layout params from it.
        // Attaching is left to the flag check that follows.
        final View view = inflater.inflate(R.layout.common_dialog_finding_vehicle_loading, parent, false);
        // Calling with a true flag and a null parent throws from addView.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CommonDialogFindingVehicleLoadingBinding bind(@NonNull final View view) {
        // id records the identifier of the lookup in progress. The throw after the block reads it
        // to report which child was absent.
        int id;
        // Each break skips the return and lands on the throw, so the first null in this order
        // decides the reported id. With the retry button and the title both missing, the message
        // names finding_vehicle_retry_button.
        missingId: {
            id = R.id.finding_vehicle_by_another_way;
            final TextView findingVehicleByAnotherWay = ViewBindings.findChildViewById(view, id);
            if (findingVehicleByAnotherWay == null) {
                break missingId;
            }

            id = R.id.finding_vehicle_by_another_way_button;
            // The generic lookup casts its result to TextButton here. A view of another class
            // under this id throws ClassCastException rather than reaching the missing-id message.
            final TextButton findingVehicleByAnotherWayButton = ViewBindings.findChildViewById(view, id);
            if (findingVehicleByAnotherWayButton == null) {
                break missingId;
            }

            id = R.id.finding_vehicle_close;
            final View findingVehicleClose = ViewBindings.findChildViewById(view, id);
            if (findingVehicleClose == null) {
                break missingId;
            }

            id = R.id.finding_vehicle_from_model_title;
            final TextView findingVehicleFromModelTitle = ViewBindings.findChildViewById(view, id);
            if (findingVehicleFromModelTitle == null) {
                break missingId;
            }

            id = R.id.finding_vehicle_progress_bar;
            final ProgressBar findingVehicleProgressBar = ViewBindings.findChildViewById(view, id);
            if (findingVehicleProgressBar == null) {
                break missingId;
            }

            id = R.id.finding_vehicle_retry_button;
            final ContainerButton findingVehicleRetryButton = ViewBindings.findChildViewById(view, id);
            if (findingVehicleRetryButton == null) {
                break missingId;
            }

            id = R.id.finding_vehicle_subtitle;
            final TextView findingVehicleSubtitle = ViewBindings.findChildViewById(view, id);
            if (findingVehicleSubtitle == null) {
                break missingId;
            }

            id = R.id.finding_vehicle_title;
            final TextView findingVehicleTitle = ViewBindings.findChildViewById(view, id);
            if (findingVehicleTitle == null) {
                break missingId;
            }

            // Arguments are passed by position in the constructor's parameter order. Four of them
            // are TextViews, so swapping two would still compile but would store the wrong views
            // in the fields.
            return new CommonDialogFindingVehicleLoadingBinding((ConstraintLayout) view, findingVehicleByAnotherWay,
                    findingVehicleByAnotherWayButton, findingVehicleClose, findingVehicleFromModelTitle,
                    findingVehicleProgressBar, findingVehicleRetryButton, findingVehicleSubtitle, findingVehicleTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form, which makes the
        // message readable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
