/*
 * Binds the save-account bottom sheet layout to typed fields. inflate builds the view tree from
 * the layout resource and passes it to bind, which looks up each required child by ID and hands
 * all of them to the private constructor. bind checks the nine children in a fixed order and stops
 * at the first one missing, throwing NullPointerException with that ID's resource name. The root
 * of the layout must be a ConstraintLayout, because bind casts the passed view to that type.
 */
package com.telvilia.mobile.platform.member.authbridge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.platform.member.authbridge.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class BottomSheetDialogSaveAccountBinding implements ViewBinding {
    /**
     * The root is private and exposed through getRoot, while the child views are public finals
     * fixed at construction.
     */
    private final ConstraintLayout root;
    public final LinearLayout accountContainer;
    public final ContainerButton confirmButton;
    public final RelativeLayout containerAndShadow;
    public final View divider;
    public final TextView email;
    public final TextView introduction;
    public final TextView name;
    public final ImageView shadow;
    public final TextView title;

    /**
     * Arguments are matched by position, and four of them are TextViews. Reordering them in bind
     * would, for example, assign the email view to title without any compile error.
     */
    private BottomSheetDialogSaveAccountBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, ContainerButton containerButton, RelativeLayout relativeLayout, View view, TextView textView, TextView textView2, TextView textView3, ImageView imageView, TextView textView4) {
        this.root = constraintLayout;
        this.accountContainer = linearLayout;
        this.confirmButton = containerButton;
        this.containerAndShadow = relativeLayout;
        this.divider = view;
        this.email = textView;
        this.introduction = textView2;
        this.name = textView3;
        this.shadow = imageView;
        this.title = textView4;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates with no parent, so the XML root's layout params are not applied until the caller
     * attaches the view somewhere.
     */
    public static BottomSheetDialogSaveAccountBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup)null, false);
    }

    public static BottomSheetDialogSaveAccountBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false, so inflate returns the layout's own root. When z is true,
        // the view is added manually below, which ensures bind never receives the parent.
        View inflate = layoutInflater.inflate(R.layout.bottom_sheet_dialog_save_account, viewGroup, false);
        // When z is true, viewGroup must be non-null, or addView throws NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static BottomSheetDialogSaveAccountBinding bind(View view) {
        View viewById2;
        // i always holds the ID currently being checked, so the exception at the end names exactly
        // the view that was missing.
        int i = R.id.account_container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.confirm_button;
            ContainerButton containerButton = (ContainerButton) ViewBindings.findChildViewById(view, i);
            if (containerButton != null) {
                i = R.id.container_and_shadow;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                // The divider lookup is folded into this condition through an assignment to i. If
                // relativeLayout is null, short-circuiting keeps i at container_and_shadow, and
                // the error names that view.
                if (relativeLayout != null && (viewById2 = ViewBindings.findChildViewById(view, (i = R.id.divider))) != null) {
                    // For example, if email is absent, i is R.id.email when the chain breaks, and
                    // the message ends with email's resource name.
                    i = R.id.email;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.introduction;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            i = R.id.name;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView3 != null) {
                                i = R.id.shadow;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView != null) {
                                    i = R.id.title;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView4 != null) {
                                        // view is cast to ConstraintLayout only after all nine
                                        // children are found, so a root of another type throws
                                        // ClassCastException here instead of the missing-view
                                        // error.
                                        return new BottomSheetDialogSaveAccountBinding((ConstraintLayout) view, linearLayout, containerButton, relativeLayout, viewById2, textView, textView2, textView3, imageView, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. getResourceName turns the numeric ID held in i
        // into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
