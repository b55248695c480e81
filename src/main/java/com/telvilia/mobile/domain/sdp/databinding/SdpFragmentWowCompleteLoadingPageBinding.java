/*
 * Binds a layout rooted in a ConstraintLayout that holds an animation image view and three text
 * views: title, message and countdown message. inflate creates the tree and delegates to bind.
 * bind resolves each child by id and only constructs the object when all four are present;
 * otherwise it throws a NullPointerException carrying the resource name of the first missing id.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class SdpFragmentWowCompleteLoadingPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView animationView;

    @NonNull
    public final TextView countdownMessage;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView title;

    private SdpFragmentWowCompleteLoadingPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView animationView, @NonNull TextView countdownMessage,
            @NonNull TextView message, @NonNull TextView title) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.countdownMessage = countdownMessage;
        this.message = message;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SdpFragmentWowCompleteLoadingPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created detached. It is attached to parent only when attachToParent is true,
        // and parent then must be non-null for addView.
        View root = inflater.inflate(R.layout.sdp_fragment_wow_complete_loading_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SdpFragmentWowCompleteLoadingPageBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id so it can be reported.
        int id;
        // Order matters for error reporting. If both message and title are absent, only message is
        // named, because it is checked first.
        missingId: {
            id = R.id.animation_view;
            ImageView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.countdown_message;
            // Each lookup's generic result is cast to the declared type on assignment. A view with
            // this id that is not a TextView throws ClassCastException rather than breaking out.
            TextView countdownMessage = ViewBindings.findChildViewById(rootView, id);
            if (countdownMessage == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all children are found.
            return new SdpFragmentWowCompleteLoadingPageBinding((ConstraintLayout) rootView,
                    animationView, countdownMessage, message, title);
        }
        // Builds the error text from the id left in id by the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
