/*
 * Wraps an inflated banner layout so its ConstraintLayout root and five child views can be reached
 * as typed fields. inflate creates the view tree from the layout resource and hands its root to
 * bind. bind looks up each child by id and either builds the binding or throws, naming the first
 * id it could not find. Instances come only from bind, so every child field is non-null once a
 * binding exists.
 */
package com.telvilia.mobile.domain.search.databinding;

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

import com.telvilia.mobile.domain.search.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * ItemSimpleCenterAlignedBanner 뷰바인딩 클래스
 *
 * <p>LayoutId : R.layout.item_simple_center_aligned_banner</p>
 */
public final class ItemSimpleCenterAlignedBannerBinding implements ViewBinding {
    /**
     * Same view that bind received; getRoot hands it back so callers can add it to a parent or a
     * list cell.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FlexboxLayout additionalContainer;

    @NonNull
    public final ImageView additionalImage;

    @NonNull
    public final TextView additionalText;

    @NonNull
    public final ImageView centerImage;

    @NonNull
    public final TextView centerTitleText;

    /**
     * Private so that only bind, after all five lookups have succeeded, can create a binding.
     */
    private ItemSimpleCenterAlignedBannerBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull FlexboxLayout additionalContainer,
                                                 @NonNull ImageView additionalImage,
                                                 @NonNull TextView additionalText,
                                                 @NonNull ImageView centerImage,
                                                 @NonNull TextView centerTitleText) {
        this.rootView = rootView;
        this.additionalContainer = additionalContainer;
        this.additionalImage = additionalImage;
        this.additionalText = additionalText;
        this.centerImage = centerImage;
        this.centerTitleText = centerTitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSimpleCenterAlignedBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root instead of parent,
        // while parent, if given, still supplies its layout params; attaching is then done by hand
        // below.
        View root = inflater.inflate(R.layout.item_simple_center_aligned_banner, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSimpleCenterAlignedBannerBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the id just searched,
        // so the exception after it names that view.
        missingId:
        {
            // Lookups run in this order, so if several views are absent, only the first of them is
            // reported.
            id = R.id.additional_container;
            FlexboxLayout additionalContainer = ViewBindings.findChildViewById(rootView, id);
            if (additionalContainer == null) {
                break missingId;
            }

            id = R.id.additional_image;
            ImageView additionalImage = ViewBindings.findChildViewById(rootView, id);
            if (additionalImage == null) {
                break missingId;
            }

            id = R.id.additional_text;
            TextView additionalText = ViewBindings.findChildViewById(rootView, id);
            if (additionalText == null) {
                break missingId;
            }

            id = R.id.center_image;
            ImageView centerImage = ViewBindings.findChildViewById(rootView, id);
            if (centerImage == null) {
                break missingId;
            }

            id = R.id.center_title_text;
            TextView centerTitleText = ViewBindings.findChildViewById(rootView, id);
            if (centerTitleText == null) {
                break missingId;
            }

            // The cast needs the bound root to be a ConstraintLayout; any other root type fails
            // here with ClassCastException even after all lookups passed.
            return new ItemSimpleCenterAlignedBannerBinding((ConstraintLayout) rootView, additionalContainer,
                    additionalImage, additionalText, centerImage, centerTitleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
