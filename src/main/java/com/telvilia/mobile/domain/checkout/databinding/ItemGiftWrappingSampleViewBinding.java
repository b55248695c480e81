/*
 * Binds the gift-wrapping sample layout: a ConstraintLayout root with a sample image and a title.
 * inflate creates it detached, attaches it only when attachToParent is true, and passes it to
 * bind. bind requires both children and names the first missing one in the thrown exception.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;

public final class ItemGiftWrappingSampleViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView sampleImage;

    public final TextView title;

    private ItemGiftWrappingSampleViewBinding(ConstraintLayout rootView, ImageView sampleImage,
            TextView title) {
        this.rootView = rootView;
        this.sampleImage = sampleImage;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemGiftWrappingSampleViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent lends layout params here. It must be non-null whenever attachToParent is true,
        // since addView is called on it.
        View root = inflater.inflate(R.layout.item_gift_wrapping_sample_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemGiftWrappingSampleViewBinding bind(View rootView) {

        int id;
        // sample_image is checked before title, so if both are missing the message names
        // sample_image.
        missingId: {
            id = R.id.sample_image;
            ImageView sampleImage = ViewBindings.findChildViewById(rootView, id);
            if (sampleImage == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a root of another type
            // throws ClassCastException here.
            return new ItemGiftWrappingSampleViewBinding((ConstraintLayout) rootView, sampleImage, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
