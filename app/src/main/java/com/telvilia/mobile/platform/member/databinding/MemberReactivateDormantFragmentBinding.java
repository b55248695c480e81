/*
 * Looks up a close ImageButton and a reactivate ContainerButton beneath a layout whose root must
 * be a LinearLayout. Both inflate overloads lead into bind, which finds the two buttons by id in
 * that order and casts the root only after both are found. The binding holds final references
 * only. It stays valid for as long as the caller keeps the view tree.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.platform.member.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class MemberReactivateDormantFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ContainerButton reactivateButton;

    private MemberReactivateDormantFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton closeButton, @NonNull ContainerButton reactivateButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.reactivateButton = reactivateButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberReactivateDormantFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MemberReactivateDormantFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot set to false, parent still supplies layout params, but the view is
        // added only by the explicit step below. When attachToParent is true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.member_reactivate_dormant_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemberReactivateDormantFragmentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The labeled block gives both lookups one exit point; id always holds the id that was
        // being searched when the break happened.
        missingId: {
            id = R.id.close;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.reactive;
            ContainerButton reactivateButton = ViewBindings.findChildViewById(rootView, id);
            if (reactivateButton == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here, after both lookups have passed.
            return new MemberReactivateDormantFragmentBinding((LinearLayout) rootView, closeButton,
                    reactivateButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
