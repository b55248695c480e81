/*
 * Gives typed access to the divider, flexbox and header container of the related-keyword chip
 * layout. inflate adds the layout's views straight into parent and then binds against parent
 * itself, so parent becomes the binding root. bind looks the three children up in a fixed order
 * and throws on the first one that is absent.
 */
package com.telvilia.mobile.business.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.business.ecommerce.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewRdsRelatedKeywordChipBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final Divider divider;

    @NonNull
    public final FlexboxLayout flexboxLayout;

    @NonNull
    public final FrameLayout headerContainer;

    private ViewRdsRelatedKeywordChipBinding(@NonNull View rootView, @NonNull Divider divider,
            @NonNull FlexboxLayout flexboxLayout, @NonNull FrameLayout headerContainer) {
        this.rootView = rootView;
        this.divider = divider;
        this.flexboxLayout = flexboxLayout;
        this.headerContainer = headerContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRdsRelatedKeywordChipBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked up front so a null parent fails with the message "parent" before any inflation,
        // since parent is also the root handed to bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to the non-null parent; its return
        // value is not kept because bind searches parent directly.
        inflater.inflate(R.layout.view_rds_related_keyword_chip, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewRdsRelatedKeywordChipBinding bind(@NonNull View rootView) {
        // Fails with the resource name of the first missing child view.
        int id;
        // Each failed lookup breaks out of the block with id still holding that lookup's ID, so
        // only the first missing child is reported; with both the divider and the header container
        // absent, the divider's name is the one thrown.
        missingId: {
            id = R.id.divider;
            Divider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.flexbox_layout;
            FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
            if (flexboxLayout == null) {
                break missingId;
            }

            id = R.id.header_container;
            FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            // The root is kept as a plain View with no cast, so any view type can serve as root.
            return new ViewRdsRelatedKeywordChipBinding(rootView, divider, flexboxLayout, headerContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
