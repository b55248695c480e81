/*
 * Binds a layout rooted in a ConstraintLayout that holds an action button, a title, a description
 * and an image, each exposed as a final public field. inflate builds the view tree and passes it
 * to bind. bind finds the four children by id in a fixed order and either builds the object or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class SdpFragmentReloginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ContainerButton actionButton;

    @NonNull
    public final AppCompatTextView description;

    @NonNull
    public final ImageView image;

    @NonNull
    public final AppCompatTextView title;

    private SdpFragmentReloginBinding(@NonNull ConstraintLayout rootView,
            @NonNull ContainerButton actionButton, @NonNull AppCompatTextView description,
            @NonNull ImageView image, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.description = description;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SdpFragmentReloginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater does not add the view itself. When attachToParent
        // is true, the root is added to parent on the next line, and the returned binding still
        // wraps the inflated root, not parent.
        View root = inflater.inflate(R.layout.sdp_fragment_relogin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SdpFragmentReloginBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id so it can be reported.
        int id;
        // findChildViewById searches only below rootView. If rootView is not a ViewGroup, the very
        // first check, action_button, fails and that id is reported.
        missingId: {
            id = R.id.action_button;
            ContainerButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.description;
            AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The ConstraintLayout cast is unchecked until this point, so a root of another type
            // surfaces here as ClassCastException, not as a missing-view error.
            return new SdpFragmentReloginBinding((ConstraintLayout) rootView, actionButton, description,
                    image, title);
        }
        // id is the last value assigned before the break, which is the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
