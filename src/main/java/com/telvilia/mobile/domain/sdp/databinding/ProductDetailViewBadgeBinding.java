/*
 * Finds the badge layout's icon ImageView and title TextView and keeps them in final fields. bind
 * stops at the first one it cannot find and throws with that view's resource name. inflate
 * attaches the layout to a required parent and then binds against that parent.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

/**
 * View binding for the product_detail_view_badge layout.
 */
public final class ProductDetailViewBadgeBinding implements ViewBinding {

    /**
     * getRoot returns this view. After inflate it is the parent the caller supplied.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView paraIcon;

    @NonNull
    public final TextView paraTitle;

    private ProductDetailViewBadgeBinding(
            @NonNull View rootView,
            @NonNull ImageView paraIcon,
            @NonNull TextView paraTitle) {
        this.rootView = rootView;
        this.paraIcon = paraIcon;
        this.paraTitle = paraTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The lookup order decides which view is reported: if both are missing, the message names
     * para_icon only, because id is overwritten just before each search.
     */
    @NonNull
    public static ProductDetailViewBadgeBinding bind(@NonNull View rootView) {
        int id;
        final ImageView paraIcon;
        final TextView paraTitle;
        missingId:
        {
            id = R.id.para_icon;
            // A view at R.id.para_icon whose class is not ImageView throws ClassCastException here
            // rather than breaking out.
            paraIcon = ViewBindings.findChildViewById(rootView, id);
            if (paraIcon == null) {
                break missingId;
            }

            id = R.id.para_title;
            paraTitle = ViewBindings.findChildViewById(rootView, id);
            if (paraTitle == null) {
                break missingId;
            }

            return new ProductDetailViewBadgeBinding((View) rootView, paraIcon, paraTitle);
        }
        // This line is reached only when a lookup returned null. The message carries the full
        // resource name of the ID held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ProductDetailViewBadgeBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout's views are added to parent, so the bind call that follows searches parent
        // for them.
        inflater.inflate(R.layout.product_detail_view_badge, parent);
        return ProductDetailViewBadgeBinding.bind(parent);
    }
}
