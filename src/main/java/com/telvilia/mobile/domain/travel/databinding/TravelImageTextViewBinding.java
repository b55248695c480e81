/*
 * Wraps a small layout that pairs an image with a text under a LinearLayout root. inflate creates
 * the tree and attaches it on request, and bind finds both children by id, checking image first,
 * and throws a NullPointerException naming whichever one it cannot find.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;

/**
 * View binding class for res/layout/travel_image_text_view.xml
 */
public final class TravelImageTextViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TravelTextView text;

    private TravelImageTextViewBinding(@NonNull LinearLayout root, @NonNull ImageView image,
            @NonNull TravelTextView text) {
        this.root = root;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TravelImageTextViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. addView below attaches the view when
        // requested and then needs a non-null parent.
        View root = inflater.inflate(R.layout.travel_image_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TravelImageTextViewBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so if image is found but text is not, the message names
        // text.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.text;
            TravelTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, even after
            // both children were found.
            return new TravelImageTextViewBinding((LinearLayout) rootView, image, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
