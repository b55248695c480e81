/*
 * Wraps a LinearLayout that holds a sponsored badge image. inflateAttached inflates the layout as
 * its own view using parent's layout params, optionally adds it to parent, and binds the new view,
 * so here the root is the inflated LinearLayout and not the parent. bind requires the badge image
 * below the root and treats the root itself as container.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

/**
 * A view binding class for the layout R.layout.product_unit_group_hard_coding_ad_badges.
 * 
 * @see ProductUnitGroupHardCodingAdBadgesBinding#inflateAttached
 * @see ProductUnitGroupHardCodingAdBadgesBinding#bind
 * @see ProductUnitGroupHardCodingAdBadgesBinding#getRoot
 */
public final class ProductUnitGroupHardCodingAdBadgesBinding implements ViewBinding {
    /**
     * Same object as container.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView sponsoredBadgeImage;
    @NonNull
    public final LinearLayout container;

    private ProductUnitGroupHardCodingAdBadgesBinding(@NonNull LinearLayout rootView,
           @NonNull ImageView sponsoredBadgeImage, @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.sponsoredBadgeImage = sponsoredBadgeImage;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductUnitGroupHardCodingAdBadgesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The image is checked before the cast below, so a missing image is reported even when
            // the root is not a LinearLayout.
            id = R.id.sponsored_badge_image;
            ImageView sponsoredBadgeImage = ViewBindings.findChildViewById(rootView, id);
            if (sponsoredBadgeImage == null) {
                break missingId;
            }

            // A root of any other type throws ClassCastException here.
            LinearLayout container = (LinearLayout) rootView;

            return new ProductUnitGroupHardCodingAdBadgesBinding((LinearLayout) rootView,
                    sponsoredBadgeImage, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProductUnitGroupHardCodingAdBadgesBinding inflateAttached(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false inflates without attaching; parent, when given, only supplies layout
        // params.
        View root = inflater.inflate(R.layout.product_unit_group_hard_coding_ad_badges, parent, false);
        if(attachToParent) {
            // Because inflation was detached, root is the inflated view itself, which is what bind
            // needs whether or not it is added here.
            parent.addView(root);
        }
        return bind(root);
    }
}
