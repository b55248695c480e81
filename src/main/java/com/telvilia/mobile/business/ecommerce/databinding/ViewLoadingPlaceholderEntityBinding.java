/*
 * Gives typed access to the placeholder layout's root frame and its loading image view. inflate
 * builds the layout detached, adds it to the parent only if asked, then hands the new root to
 * bind, which looks up the image view and either wraps both or throws.
 */
package com.telvilia.mobile.business.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.business.ecommerce.R;

public final class ViewLoadingPlaceholderEntityBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final AppCompatImageView loadingIndicator;

    private ViewLoadingPlaceholderEntityBinding(FrameLayout rootView, AppCompatImageView loadingIndicator) {
        this.rootView = rootView;
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ViewLoadingPlaceholderEntityBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // the parent, which is what bind needs; attaching to the parent happens separately below.
        View root = inflater.inflate(R.layout.view_loading_placeholder_entity, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewLoadingPlaceholderEntityBinding bind(View rootView) {
        // Fails with the resource name of the missing child view.
        int id;
        missingId: {
            id = R.id.loading_indicator;
            AppCompatImageView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            // The root must be a FrameLayout; any other view type fails here with a
            // ClassCastException.
            return new ViewLoadingPlaceholderEntityBinding((FrameLayout) rootView, loadingIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
