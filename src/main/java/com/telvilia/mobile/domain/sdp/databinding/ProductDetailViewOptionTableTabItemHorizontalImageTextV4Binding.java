/*
 * Gives typed access to the description, option image and its container, the divider below the
 * image, the option title and the text container of the horizontal image-text tab item layout.
 * bind looks up all six children beneath a root and throws, naming the first one that is missing.
 * inflate puts the layout's views into a parent and then binds that parent, so the parent is
 * returned by getRoot.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

/**
 * All fields are final, so each binding stays tied to the views found when it was created.
 */
public final class ProductDetailViewOptionTableTabItemHorizontalImageTextV4Binding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final View dividerBelowOptionImage;

    @NonNull
    public final ImageView optionImage;

    @NonNull
    public final FrameLayout optionImageContainer;

    @NonNull
    public final TextView optionTitle;

    @NonNull
    public final LinearLayout textContainer;

    /**
     * Reached only from bind, once every child reference is non-null.
     */
    private ProductDetailViewOptionTableTabItemHorizontalImageTextV4Binding(@NonNull View rootView,
            @NonNull TextView description, @NonNull View dividerBelowOptionImage, @NonNull ImageView optionImage,
            @NonNull FrameLayout optionImageContainer, @NonNull TextView optionTitle,
            @NonNull LinearLayout textContainer) {
        this.rootView = rootView;
        this.description = description;
        this.dividerBelowOptionImage = dividerBelowOptionImage;
        this.optionImage = optionImage;
        this.optionImageContainer = optionImageContainer;
        this.optionTitle = optionTitle;
        this.textContainer = textContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the stored root without any further lookup.
        return rootView;
    }

    @NonNull
    public static ProductDetailViewOptionTableTabItemHorizontalImageTextV4Binding bind(@NonNull View rootView) {
        // Stops at the first missing child view so that its ID can be reported.
        int id;
        // Lookups run in the order below, and the first failure stops the search with id still
        // set. For example, if option_image and text_container are both absent, option_image is
        // the one named.
        missingId: {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.divider_below_option_image;
            View dividerBelowOptionImage = ViewBindings.findChildViewById(rootView, id);
            if (dividerBelowOptionImage == null) {
                break missingId;
            }

            id = R.id.option_image;
            ImageView optionImage = ViewBindings.findChildViewById(rootView, id);
            if (optionImage == null) {
                break missingId;
            }

            id = R.id.option_image_container;
            // The result is cast without a check, so a view at this ID that is not a FrameLayout
            // throws ClassCastException.
            FrameLayout optionImageContainer = ViewBindings.findChildViewById(rootView, id);
            if (optionImageContainer == null) {
                break missingId;
            }

            id = R.id.option_title;
            TextView optionTitle = ViewBindings.findChildViewById(rootView, id);
            if (optionTitle == null) {
                break missingId;
            }

            id = R.id.text_container;
            LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
            if (textContainer == null) {
                break missingId;
            }

            // Reached only after all six lookups succeeded.
            return new ProductDetailViewOptionTableTabItemHorizontalImageTextV4Binding(rootView, description,
                    dividerBelowOptionImage, optionImage, optionImageContainer, optionTitle, textContainer);
        }
        // Gives the error message the full resource name of the failed ID; getResourceName throws
        // Resources.NotFoundException if the ID itself is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProductDetailViewOptionTableTabItemHorizontalImageTextV4Binding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull is not enforced at runtime, so a null parent is rejected here explicitly.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // A non-null root makes LayoutInflater attach the views to parent; inflating again into
        // the same parent adds a second copy.
        inflater.inflate(R.layout.product_detail_view_option_table_tab_item_horizontal_image_text_v4, parent);
        // parent is bound as the root, so same-ID views already inside it can be matched in place
        // of the ones just added.
        return bind(parent);
    }
}
