/*
 * Binds a progress item layout rooted in a ConstraintLayout. It holds a header title, an icon
 * container, a progress bar, two icons and a public reference back to the root. Inflation goes
 * through one of two inflate overloads into bind. bind looks up five children by id and takes the
 * sixth reference straight from the root. Any missing child makes bind throw a
 * NullPointerException naming its id, so a constructed object always has all fields set.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class SdpProgressItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final FrameLayout headerIconContainer;

    @NonNull
    public final ProgressBar headerProgress;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView iconComplete;

    /**
     * Refers to the same object as rootView; it gives public typed access to the root, which is
     * otherwise only reached through getRoot.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    private SdpProgressItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView headerTitle, @NonNull FrameLayout headerIconContainer,
            @NonNull ProgressBar headerProgress, @NonNull ImageView icon,
            @NonNull ImageView iconComplete, @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.headerTitle = headerTitle;
        this.headerIconContainer = headerIconContainer;
        this.headerProgress = headerProgress;
        this.icon = icon;
        this.iconComplete = iconComplete;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SdpProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attaching, which avoids the addView call
        // that needs a non-null parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SdpProgressItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created unattached and added to parent on the next line only on request.
        View root = inflater.inflate(R.layout.sdp_progress_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SdpProgressItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id so it can be reported.
        int id;
        // Lookups check header_title first and sdp_icon_complete last. The field names drop the
        // sdp_ prefix of the ids, for example icon from sdp_icon.
        missingId: {
            id = R.id.header_title;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.sdp_header_icon_container;
            FrameLayout headerIconContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerIconContainer == null) {
                break missingId;
            }

            id = R.id.sdp_header_progress;
            ProgressBar headerProgress = ViewBindings.findChildViewById(rootView, id);
            if (headerProgress == null) {
                break missingId;
            }

            id = R.id.sdp_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.sdp_icon_complete;
            ImageView iconComplete = ViewBindings.findChildViewById(rootView, id);
            if (iconComplete == null) {
                break missingId;
            }

            // rootLayout is not looked up: it is the root itself, so it cannot be missing and
            // needs no break check. A root that is not a ConstraintLayout throws
            // ClassCastException here.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            // The root is cast again for the rootView argument, so rootView and rootLayout end up
            // holding the same object.
            return new SdpProgressItemBinding((ConstraintLayout) rootView, headerTitle,
                    headerIconContainer, headerProgress, icon, iconComplete, rootLayout);
        }
        // id is always one of the five looked-up ids here, since rootLayout never breaks out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
