/*
 * Binds the find-similar-products layout: a ConstraintLayout root holding an icon, a label and a
 * TooltipV2. inflate creates the layout unattached, adds it to parent on request, and binds the
 * result. bind looks up the icon, tooltip and label in that order and throws, naming the first one
 * that is missing.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.TooltipV2;

public final class LayoutFindSimilarProductsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivFindSimilarProducts;

    /**
     * A custom tooltip view type. The lookup returns it already typed, so callers can use its own
     * methods without casting.
     */
    @NonNull
    public final TooltipV2 ttTooltip;

    @NonNull
    public final AppCompatTextView tvFindSimilarProducts;

    private LayoutFindSimilarProductsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivFindSimilarProducts, @NonNull TooltipV2 ttTooltip,
            @NonNull AppCompatTextView tvFindSimilarProducts) {
        this.rootView = rootView;
        this.ivFindSimilarProducts = ivFindSimilarProducts;
        this.ttTooltip = ttTooltip;
        this.tvFindSimilarProducts = tvFindSimilarProducts;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFindSimilarProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so root is the layout's own root view. When attachToParent is
        // true it is added to parent afterwards, and parent must be non-null.
        View root = inflater.inflate(R.layout.layout_find_similar_products, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the ConstraintLayout root of this layout. Passing a child or a different
     * container type fails either at a lookup or at the final cast.
     */
    @NonNull
    public static LayoutFindSimilarProductsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_find_similar_products;
            AppCompatImageView ivFindSimilarProducts = ViewBindings.findChildViewById(rootView, id);
            if (ivFindSimilarProducts != null) {
                // Reached only after the icon was found. If the tooltip is absent, id stays at
                // R.id.tt_tooltip and the label is not searched.
                id = R.id.tt_tooltip;
                TooltipV2 ttTooltip = ViewBindings.findChildViewById(rootView, id);
                if (ttTooltip != null) {
                    id = R.id.tv_find_similar_products;
                    AppCompatTextView tvFindSimilarProducts = ViewBindings.findChildViewById(rootView, id);
                    if (tvFindSimilarProducts != null) {
                        return new LayoutFindSimilarProductsBinding((ConstraintLayout) rootView,
                                ivFindSimilarProducts, ttTooltip, tvFindSimilarProducts);
                    }
                }
            }
            // id names the first missing child among the three, in lookup order.
            break missingId;
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        String msg = "Missing required view with ID: ";
        throw new NullPointerException(msg.concat(missingId2));
    }
}
