/*
 * Binds the result layout of the vehicle search. Its LinearLayout root holds a header, a scroll
 * view, a vehicle image, model and tire texts, a dropdown, a divider, a confirm button, and a
 * message block made of a background, an image, an info icon, a text, a button and a bottom space.
 * inflateAndAttach inflates the layout and delegates to bind, which looks up all fourteen children
 * by id and builds the binding only if each one is present. Callers reach the children through the
 * public final fields and the root through getRoot.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.parts.Dropdown;
import com.telvilia.mobile.rds.parts.TextButton;
import com.telvilia.mobile.rds.units.HeaderUnit;

/**
 * A view binding for the layout file at {@code layout/common_dialog_finding_vehicle_result.xml}.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class CommonDialogFindingVehicleResultBinding implements ViewBinding {
    // Private and returned by getRoot, which narrows the ViewBinding return type to LinearLayout.
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ContainerButton confirmButton;

    @NonNull
    public final Divider divider;

    @NonNull
    public final HeaderUnit header;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Dropdown vehicleDropdown;

    @NonNull
    public final ImageView vehicleImageView;

    // Typed as plain View, so a view of any class under vehicle_message_background satisfies the
    // lookup without a cast failure.
    @NonNull
    public final View vehicleMessageBackground;

    @NonNull
    public final Space vehicleMessageBottomSpace;

    @NonNull
    public final TextButton vehicleMessageButton;

    @NonNull
    public final ImageView vehicleMessageImageView;

    @NonNull
    public final ImageView vehicleMessageInfoView;

    @NonNull
    public final TextView vehicleMessageTextView;

    @NonNull
    public final TextView vehicleModelTextView;

    @NonNull
    public final TextView vehicleTireTextView;

    // Private, so instances come only from bind, which passes each argument only after checking it
    // is not null.
    private CommonDialogFindingVehicleResultBinding(@NonNull final LinearLayout root,
            @NonNull final ContainerButton confirmButton, @NonNull final Divider divider,
            @NonNull final HeaderUnit header, @NonNull final ScrollView scrollView,
            @NonNull final Dropdown vehicleDropdown, @NonNull final ImageView vehicleImageView,
            @NonNull final View vehicleMessageBackground, @NonNull final Space vehicleMessageBottomSpace,
            @NonNull final TextButton vehicleMessageButton,
            @NonNull final ImageView vehicleMessageImageView,
            @NonNull final ImageView vehicleMessageInfoView, @NonNull final TextView vehicleMessageTextView,
            @NonNull final TextView vehicleModelTextView, @NonNull final TextView vehicleTireTextView) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.divider = divider;
        this.header = header;
        this.scrollView = scrollView;
        this.vehicleDropdown = vehicleDropdown;
        this.vehicleImageView = vehicleImageView;
        this.vehicleMessageBackground = vehicleMessageBackground;
        this.vehicleMessageBottomSpace = vehicleMessageBottomSpace;
        this.vehicleMessageButton = vehicleMessageButton;
        this.vehicleMessageImageView = vehicleMessageImageView;
        this.vehicleMessageInfoView = vehicleMessageInfoView;
        this.vehicleMessageTextView = vehicleMessageTextView;
        this.vehicleModelTextView = vehicleModelTextView;
        this.vehicleTireTextView = vehicleTireTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CommonDialogFindingVehicleResultBinding inflateAndAttach(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // parent is given so the inflater can derive layout params for the root. Attaching is left
        // to the flag check that follows.
        final View view = inflater.inflate(R.layout.common_dialog_finding_vehicle_result, parent, false);
        // A true flag requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CommonDialogFindingVehicleResultBinding bind(@NonNull final View view) {
        // id is reassigned before every lookup, so after a break it identifies the missing child
        // for the exception message.
        int id;
        // Lookups stop at the first null in the order shown. If both vehicle_dropdown and
        // vehicle_tire_text_view are absent, only vehicle_dropdown is reported.
        missingId: {
            id = R.id.confirm_button;
            final ContainerButton confirmButton = ViewBindings.findChildViewById(view, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.divider;
            // Divider, HeaderUnit and Dropdown results are cast by the generic lookup. A view of
            // another class under the same id throws ClassCastException rather than breaking to
            // the missing-id message.
            final Divider divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.header;
            final HeaderUnit header = ViewBindings.findChildViewById(view, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            final ScrollView scrollView = ViewBindings.findChildViewById(view, id);
            // Matches are searched among all descendants of view's children, so the later ids can
            // sit inside this scroll view rather than directly under the root.
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.vehicle_dropdown;
            final Dropdown vehicleDropdown = ViewBindings.findChildViewById(view, id);
            if (vehicleDropdown == null) {
                break missingId;
            }

            id = R.id.vehicle_image_view;
            final ImageView vehicleImageView = ViewBindings.findChildViewById(view, id);
            if (vehicleImageView == null) {
                break missingId;
            }

            id = R.id.vehicle_message_background;
            final View vehicleMessageBackground = ViewBindings.findChildViewById(view, id);
            if (vehicleMessageBackground == null) {
                break missingId;
            }

            id = R.id.vehicle_message_bottom_space;
            final Space vehicleMessageBottomSpace = ViewBindings.findChildViewById(view, id);
            if (vehicleMessageBottomSpace == null) {
                break missingId;
            }

            id = R.id.vehicle_message_button;
            final TextButton vehicleMessageButton = ViewBindings.findChildViewById(view, id);
            if (vehicleMessageButton == null) {
                break missingId;
            }

            id = R.id.vehicle_message_image_view;
            final ImageView vehicleMessageImageView = ViewBindings.findChildViewById(view, id);
            if (vehicleMessageImageView == null) {
                break missingId;
            }

            id = R.id.vehicle_message_info_view;
            final ImageView vehicleMessageInfoView = ViewBindings.findChildViewById(view, id);
            if (vehicleMessageInfoView == null) {
                break missingId;
            }

            id = R.id.vehicle_message_text_view;
            final TextView vehicleMessageTextView = ViewBindings.findChildViewById(view, id);
            if (vehicleMessageTextView == null) {
                break missingId;
            }

            id = R.id.vehicle_model_text_view;
            final TextView vehicleModelTextView = ViewBindings.findChildViewById(view, id);
            if (vehicleModelTextView == null) {
                break missingId;
            }

            id = R.id.vehicle_tire_text_view;
            final TextView vehicleTireTextView = ViewBindings.findChildViewById(view, id);
            if (vehicleTireTextView == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout top element. Arguments are matched to fields
            // by position, and several share a type, so reordering them would compile but bind the
            // wrong views.
            return new CommonDialogFindingVehicleResultBinding((LinearLayout) view, confirmButton, divider,
                    header, scrollView, vehicleDropdown, vehicleImageView, vehicleMessageBackground,
                    vehicleMessageBottomSpace, vehicleMessageButton, vehicleMessageImageView, vehicleMessageInfoView,
                    vehicleMessageTextView, vehicleModelTextView, vehicleTireTextView);
        }
        // Reached only through a break; the message carries the resource name of the id being
        // looked up at that moment.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
