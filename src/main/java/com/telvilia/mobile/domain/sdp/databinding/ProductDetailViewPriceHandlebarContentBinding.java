/*
 * Binds the two views of the product_detail_view_price_handlebar_content layout, a LinearLayout
 * and a Divider, to typed fields. inflate attaches the layout's views to the given parent and
 * passes that parent to bind. bind looks up content_layout and then divider among the root's
 * descendants and builds the binding only when both are found. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class ProductDetailViewPriceHandlebarContentBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final Divider divider;

    private ProductDetailViewPriceHandlebarContentBinding(@NonNull View rootView,
            @NonNull LinearLayout contentLayout, @NonNull Divider divider) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductDetailViewPriceHandlebarContentBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull is not checked at run time, so a null parent is rejected here before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.product_detail_view_price_handlebar_content, parent);
        return bind(parent);
    }

    @NonNull
    public static ProductDetailViewPriceHandlebarContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.divider;
            Divider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            return new ProductDetailViewPriceHandlebarContentBinding(rootView, contentLayout,
                    divider);
        }
        // id holds the last ID tried, so if content_layout is found but divider is not, the
        // message ends with id/divider.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
