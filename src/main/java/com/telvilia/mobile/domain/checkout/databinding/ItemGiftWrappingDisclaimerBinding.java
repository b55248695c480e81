/*
 * Binds the gift-wrapping disclaimer layout, whose root is a ConstraintLayout holding an arrow,
 * bullets, a divider and a title. inflate creates the view detached, attaches it to parent only
 * when asked, and passes it to bind. bind finds the four children in order, reports the first
 * missing one by resource name, and casts the root only once all are found.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class ItemGiftWrappingDisclaimerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView arrow;

    public final LinearLayoutCompat bullets;

    public final Divider divider;

    public final TextView title;

    private ItemGiftWrappingDisclaimerBinding(ConstraintLayout rootView, ImageView arrow,
            LinearLayoutCompat bullets, Divider divider, TextView title) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.bullets = bullets;
        this.divider = divider;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemGiftWrappingDisclaimerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false lets parent supply layout params without attaching the view. parent must
        // be non-null when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.item_gift_wrapping_disclaimer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemGiftWrappingDisclaimerBinding bind(View rootView) {

        int id;
        // Each step records its ID before the lookup, so a break leaves id pointing at the absent
        // view.
        missingId: {
            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.bullets;
            LinearLayoutCompat bullets = ViewBindings.findChildViewById(rootView, id);
            if (bullets == null) {
                break missingId;
            }

            id = R.id.divider;
            Divider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after every child is found. A root of
            // another type therefore fails here with a ClassCastException rather than a missing-ID
            // message.
            return new ItemGiftWrappingDisclaimerBinding((ConstraintLayout) rootView, arrow, bullets, divider, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
