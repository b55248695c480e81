/*
 * Binds a warning box: a content text, a leading icon, a link icon with link text, and an inner
 * container, all under a ConstraintLayout root. bind resolves the five children in a fixed order
 * and throws as soon as one is missing. inflate creates the layout, optionally attaches it to a
 * parent, and then calls bind. Callers reach the child views through the public final fields and
 * the outer layout through getRoot.
 */
package com.telvilia.mobile.domain.checkout.databinding;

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

import com.telvilia.mobile.domain.checkout.R;

public final class CheckoutViewItemWarningInfoBoxBinding implements ViewBinding {

    @NonNull
    public final TextView warningBoxContent;

    @NonNull
    public final ImageView warningBoxIcon;

    @NonNull
    public final ImageView warningBoxLinkIcon;

    @NonNull
    public final TextView warningBoxLinkText;

    @NonNull
    public final ConstraintLayout warningViewContainer;
    /**
     * The outer layout handed to bind. It is a different object from warningViewContainer, which
     * is a child found by ID beneath this root.
     */
    private final ConstraintLayout rootView;

    private CheckoutViewItemWarningInfoBoxBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView2, @NonNull ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.warningBoxContent = textView;
        this.warningBoxIcon = imageView;
        this.warningBoxLinkIcon = imageView2;
        this.warningBoxLinkText = textView2;
        this.warningViewContainer = constraintLayout2;
    }

    @NonNull
    public static CheckoutViewItemWarningInfoBoxBinding bind(@NonNull View view) {
        // Lookups proceed content, icon, link icon, link text, container. i is updated before each
        // lookup so that a failure reports the exact ID being searched for.
        int i = R.id.warning_box_content;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.warning_box_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.warning_box_link_icon;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    i = R.id.warning_box_link_text;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = R.id.warning_view_container;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                        if (constraintLayout != null) {
                            // Built only once all five lookups are non-null. The root is cast to
                            // ConstraintLayout, so binding a root of another type throws
                            // ClassCastException.
                            return new CheckoutViewItemWarningInfoBoxBinding((ConstraintLayout) view, textView, imageView, imageView2, textView2, constraintLayout);
                        }
                    }
                }
            }
        }
        // i holds the ID of the first lookup that returned null; for example, if only the link
        // text is missing, the message names warning_box_link_text.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static CheckoutViewItemWarningInfoBoxBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is inflated unattached so that it is returned directly; it is added to the
        // parent only when z is true, and in that case the parent must not be null.
        View inflate = layoutInflater.inflate(R.layout.checkout_view_item_warning_info_box, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
