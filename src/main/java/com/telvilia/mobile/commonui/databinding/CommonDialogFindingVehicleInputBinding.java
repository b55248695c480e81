/*
 * Binds a layout whose FrameLayout root wraps one FindingVehicleInputView. inflateAndAttach
 * inflates the layout and delegates to bind. bind finds that single child, casts the root and
 * returns the binding, or throws an exception naming the missing id.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.filter.findingvehicle.FindingVehicleInputView;

/**
 * A view binding for the layout file at {@code layout/common_dialog_finding_vehicle_input.xml}.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class CommonDialogFindingVehicleInputBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final FindingVehicleInputView findingVehicleInput;

    private CommonDialogFindingVehicleInputBinding(@NonNull final FrameLayout root,
            @NonNull final FindingVehicleInputView findingVehicleInput) {
        this.root = root;
        this.findingVehicleInput = findingVehicleInput;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static CommonDialogFindingVehicleInputBinding inflateAndAttach(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // parent only supplies layout params; attachToParent alone decides whether the view is
        // attached. A true flag with a null parent throws from addView.
        final View view = inflater.inflate(R.layout.common_dialog_finding_vehicle_input, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CommonDialogFindingVehicleInputBinding bind(@NonNull final View view) {
        int id;
        missingId: {
            // There is only one required child, so when the exception is thrown it always names
            // finding_vehicle_input.
            id = R.id.finding_vehicle_input;
            // The generic lookup casts the match to FindingVehicleInputView. A view of another
            // class under this id throws ClassCastException rather than the missing-id exception.
            final FindingVehicleInputView findingVehicleInput = ViewBindings.findChildViewById(view, id);
            if (findingVehicleInput == null) {
                break missingId;
            }

            // If the top element is not a FrameLayout, this cast throws ClassCastException even
            // though the child was found.
            return new CommonDialogFindingVehicleInputBinding((FrameLayout) view, findingVehicleInput);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
