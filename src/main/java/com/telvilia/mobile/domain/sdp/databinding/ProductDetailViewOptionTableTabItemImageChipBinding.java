/*
 * Gives typed access to the image and label of the image chip tab item layout. bind requires both
 * to exist beneath a root and otherwise throws, naming the one that is missing. inflate attaches
 * the layout's views to a parent and binds that parent.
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

public final class ProductDetailViewOptionTableTabItemImageChipBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView chipImage;

    @NonNull
    public final TextView chipLabel;

    private ProductDetailViewOptionTableTabItemImageChipBinding(@NonNull View rootView,
            @NonNull ImageView chipImage, @NonNull TextView chipLabel) {
        this.rootView = rootView;
        this.chipImage = chipImage;
        this.chipLabel = chipLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductDetailViewOptionTableTabItemImageChipBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view so that its ID can be reported.
        int id;
        // chip_image is checked first, so if both views are absent the error names chip_image.
        missingId: {
            id = R.id.chip_image;
            // A view at this ID that is not an ImageView throws ClassCastException, not the
            // missing-view error.
            ImageView chipImage = ViewBindings.findChildViewById(rootView, id);
            if (chipImage == null) {
                break missingId;
            }

            id = R.id.chip_label;
            TextView chipLabel = ViewBindings.findChildViewById(rootView, id);
            if (chipLabel == null) {
                break missingId;
            }

            // Reached only when both views were found.
            return new ProductDetailViewOptionTableTabItemImageChipBinding(rootView, chipImage, chipLabel);
        }
        // getResourceName gives the package-qualified name of the failed ID, and throws
        // Resources.NotFoundException if that ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProductDetailViewOptionTableTabItemImageChipBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected explicitly because the annotation is not checked at runtime.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The views are attached to parent, so parent becomes the binding's root; repeating this
        // on the same parent leaves two chips, and bind may pick up the earlier one.
        inflater.inflate(R.layout.product_detail_view_option_table_tab_item_image_chip, parent);
        return bind(parent);
    }
}
