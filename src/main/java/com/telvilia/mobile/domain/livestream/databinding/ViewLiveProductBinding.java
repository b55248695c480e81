/*
 * Binds the four child views of the live product layout (a ConstraintLayout, a FlexboxLayout, a
 * RoundedImageView and a TextView) into final fields behind ViewBinding. inflate attaches the
 * layout's views to the required parent and binds against that parent. bind alone looks them up
 * under an existing view and throws if any is missing, so an instance always has all four
 * references set.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.livestream.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewLiveProductBinding implements ViewBinding {
    /**
     * Set to the view bind received. After inflate this is the caller's parent, not a new view.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout productInfo;

    @NonNull
    public final FlexboxLayout luxuryLayout;

    @NonNull
    public final RoundedImageView productImage;

    @NonNull
    public final TextView title;

    private ViewLiveProductBinding(@NonNull View rootView, @NonNull ConstraintLayout productInfo,
            @NonNull FlexboxLayout luxuryLayout, @NonNull RoundedImageView productImage,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.productInfo = productInfo;
        this.luxuryLayout = luxuryLayout;
        this.productImage = productImage;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLiveProductBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, the two-argument inflate attaches the views to parent. The return
        // value is therefore not needed, and parent is bound.
        inflater.inflate(R.layout.view_live_product, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewLiveProductBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id set for the error below.
        int id;
        // Lookups follow field order and stop at the first gap. If riv_product and tv_title were
        // both absent, only riv_product would appear in the message.
        missingId: {
            id = R.id.cl_product_info;
            ConstraintLayout productInfo = ViewBindings.findChildViewById(rootView, id);
            if (productInfo == null) {
                break missingId;
            }

            id = R.id.luxury_layout;
            FlexboxLayout luxuryLayout = ViewBindings.findChildViewById(rootView, id);
            if (luxuryLayout == null) {
                break missingId;
            }

            id = R.id.riv_product;
            RoundedImageView productImage = ViewBindings.findChildViewById(rootView, id);
            if (productImage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ViewLiveProductBinding(rootView, productInfo, luxuryLayout, productImage,
                    title);
        }
        // Maps the id back to its package:id/entry name so the exception names the view rather
        // than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
