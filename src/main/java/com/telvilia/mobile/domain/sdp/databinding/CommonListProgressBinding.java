/*
 * Binds the list-progress layout, whose LinearLayout root holds a coupon container, an icon
 * container, a progress bar, a title, two icons and a flexbox. inflate builds the tree and calls
 * bind. bind takes the root itself as contentLayout, then finds the other seven children by ID. If
 * any is missing, it throws NullPointerException with that view's resource name; otherwise all
 * views go into final fields of a new binding.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.google.android.flexbox.FlexboxLayout;

public final class CommonListProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView: bind sets it from the root, not from a lookup, so changes made
     * through either field reach one view.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ConstraintLayout couponContainer;

    @NonNull
    public final FrameLayout headerIconContainer;

    @NonNull
    public final ProgressBar headerProgress;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView iconComplete;

    @NonNull
    public final FlexboxLayout titleFlexbox;

    private CommonListProgressBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull ConstraintLayout couponContainer,
            @NonNull FrameLayout headerIconContainer, @NonNull ProgressBar headerProgress,
            @NonNull TextView headerTitle, @NonNull ImageView icon,
            @NonNull ImageView iconComplete, @NonNull FlexboxLayout titleFlexbox
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.couponContainer = couponContainer;
        this.headerIconContainer = headerIconContainer;
        this.headerProgress = headerProgress;
        this.headerTitle = headerTitle;
        this.icon = icon;
        this.iconComplete = iconComplete;
        this.titleFlexbox = titleFlexbox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonListProgressBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching afterwards is done by hand and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.common_list_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonListProgressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast comes before any lookup and sets no id, so a root that is not a
            // LinearLayout throws ClassCastException rather than the missing-view error.
            LinearLayout contentLayout = (LinearLayout) rootView;

            // From here id is set before each of the seven lookups, so a break leaves it naming
            // the view not found. For example, if only icon is missing, four lookups succeed and
            // the message names R.id.icon.
            id = R.id.coupon_container;
            ConstraintLayout couponContainer = ViewBindings.findChildViewById(rootView, id);
            if (couponContainer == null) {
                break missingId;
            }

            id = R.id.header_icon_container;
            FrameLayout headerIconContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerIconContainer == null) {
                break missingId;
            }

            id = R.id.header_progress;
            ProgressBar headerProgress = ViewBindings.findChildViewById(rootView, id);
            if (headerProgress == null) {
                break missingId;
            }

            id = R.id.header_title;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.icon_complete;
            ImageView iconComplete = ViewBindings.findChildViewById(rootView, id);
            if (iconComplete == null) {
                break missingId;
            }

            id = R.id.title_flexbox;
            FlexboxLayout titleFlexbox = ViewBindings.findChildViewById(rootView, id);
            if (titleFlexbox == null) {
                break missingId;
            }

            return new CommonListProgressBinding((LinearLayout) rootView, contentLayout,
                    couponContainer, headerIconContainer, headerProgress, headerTitle, icon,
                    iconComplete, titleFlexbox);
        }
        // Reached only through a break, with id naming the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
