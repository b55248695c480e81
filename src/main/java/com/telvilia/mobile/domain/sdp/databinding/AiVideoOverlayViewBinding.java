/*
 * Binds the AI video overlay layout, a ConstraintLayout root with two LabelComponentView children,
 * message and title. inflate builds the tree and hands its root to bind. bind finds both children
 * by ID and throws NullPointerException naming the first one it cannot find; otherwise it wraps
 * the root and both children in a new binding.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelComponentView;

public final class AiVideoOverlayViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LabelComponentView message;

    @NonNull
    public final LabelComponentView title;

    private AiVideoOverlayViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LabelComponentView message, @NonNull LabelComponentView title
    ) {
        this.rootView = rootView;
        this.message = message;
        this.title = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AiVideoOverlayViewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout params. Adding to it happens next and only when
        // asked, and then the parent must be non-null.
        View root = inflater.inflate(R.layout.ai_video_overlay_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiVideoOverlayViewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run message first, then title. If both are missing, the error names message,
        // because the block exits at the first null with id still set to that lookup.
        missingId: {
            id = R.id.message;
            LabelComponentView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.title;
            LabelComponentView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout,
            // before any binding is built.
            return new AiVideoOverlayViewBinding((ConstraintLayout) rootView, message, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
