/*
 * Binds the AI video popover layout, a ConstraintLayout root holding a close button ImageView, the
 * FrameLayout around it and a message TextView. inflate creates the view tree and passes its root
 * to bind. bind looks up the three children by ID in a fixed order and builds the binding only
 * when all are found. Otherwise it throws NullPointerException with the resource name of the first
 * missing child.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class AiVideoPopoverViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final FrameLayout closeButtonContainer;

    @NonNull
    public final TextView message;

    private AiVideoPopoverViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView closeButton,
            @NonNull FrameLayout closeButtonContainer,
            @NonNull TextView message
    ) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.closeButtonContainer = closeButtonContainer;
        this.message = message;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AiVideoPopoverViewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still gives the root layout params from parent. The addView
        // that follows is the only attach step, so with attachToParent true a null parent fails
        // there.
        View root = inflater.inflate(R.layout.ai_video_popover_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiVideoPopoverViewBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID of the lookup in progress. Checking order is close_button,
        // close_button_container, message; so if only message is absent, two lookups succeed and
        // the error names R.id.message.
        missingId: {
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.close_button_container;
            FrameLayout closeButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (closeButtonContainer == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // Casting the root assumes the layout's top view is a ConstraintLayout; any other type
            // throws ClassCastException instead of the missing-view error.
            return new AiVideoPopoverViewBinding((ConstraintLayout) rootView, closeButton,
                    closeButtonContainer, message);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
