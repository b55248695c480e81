/*
 * Wraps an image header layout that has a background image and a bottom bar view, exposing both
 * next to the root. It is built by inflating into a parent or by binding an existing view.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class RdsImageHeaderViewBinding implements ViewBinding {

    public final View backgroundBottomBar;

    public final ImageView backgroundImage;

    private final View rootView;

    private RdsImageHeaderViewBinding(@NonNull View view, @NonNull View view2, @NonNull ImageView imageView) {
        this.rootView = view;
        this.backgroundBottomBar = view2;
        this.backgroundImage = imageView;
    }

    @NonNull
    public static RdsImageHeaderViewBinding bind(@NonNull View view) {
        int id = R.id.background_bottom_bar;
        // The bottom bar is kept as a plain View with no cast, so any view type with that ID is
        // accepted. Only the background image must be an ImageView.
        View findChildViewById = ViewBindings.findChildViewById(view, id);
        if (findChildViewById != null) {
            id = R.id.background_image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                return new RdsImageHeaderViewBinding(view, findChildViewById, imageView);
            }
        }
        // The id still holds whichever of the two IDs failed its lookup, so the message names that
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The layout is attached to the parent during inflation, so binding the parent makes it the
     * root. A null parent throws first.
     */
    @NonNull
    public static RdsImageHeaderViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.rds_image_header_view, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
