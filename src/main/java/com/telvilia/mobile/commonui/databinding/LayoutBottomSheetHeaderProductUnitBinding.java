/*
 * Binds a bottom-sheet product header that has a ConstraintLayout root, a product image, and an
 * included block of product attributes. That included block is exposed as its own
 * LayoutHeaderProductUnitAttributesBinding rather than as a plain view. inflate creates the
 * layout, optionally adds it to a parent, and binds the new root. bind checks the image first,
 * then hands the included block to the nested binding's own bind.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class LayoutBottomSheetHeaderProductUnitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBottomSheetProductUnitImage;

    /**
     * A nested binding. Its own fields give access to the views inside the included attributes
     * block.
     */
    @NonNull
    public final LayoutHeaderProductUnitAttributesBinding llProductAttributes;

    private LayoutBottomSheetHeaderProductUnitBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivBottomSheetProductUnitImage,
            @NonNull LayoutHeaderProductUnitAttributesBinding llProductAttributes) {
        this.rootView = rootView;
        this.ivBottomSheetProductUnitImage = ivBottomSheetProductUnitImage;
        this.llProductAttributes = llProductAttributes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomSheetHeaderProductUnitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so root is this layout's ConstraintLayout. When
        // attachToParent is true it is added to parent explicitly, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.layout_bottom_sheet_header_product_unit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomSheetHeaderProductUnitBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_bottom_sheet_product_unit_image;
            AppCompatImageView ivBottomSheetProductUnitImage = ViewBindings.findChildViewById(rootView, id);
            if (ivBottomSheetProductUnitImage != null) {
                id = R.id.ll_product_attributes;
                // Found as a plain View, because it only serves as the root handed to the nested
                // binding.
                View llProductAttributes = ViewBindings.findChildViewById(rootView, id);
                if (llProductAttributes != null) {
                    // The nested bind does its own checks. If a view inside the included block is
                    // missing, it throws, and its message names that inner id, not
                    // ll_product_attributes.
                    LayoutHeaderProductUnitAttributesBinding binding_llProductAttributes = LayoutHeaderProductUnitAttributesBinding
                            .bind(llProductAttributes);
                    return new LayoutBottomSheetHeaderProductUnitBinding((ConstraintLayout) rootView,
                            ivBottomSheetProductUnitImage, binding_llProductAttributes);
                }
            }
            // Reached when either the product image or the included block itself is missing. id
            // holds whichever one failed first.
            break missingId;
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        String msg = "Missing required view with ID: ";
        throw new NullPointerException(msg.concat(missingId2));
    }
}
