/*
 * Binds the product_detail_bundle_see_more_bottom layout, whose root must be a ConstraintLayout.
 * It exposes the bundle total price view, the purchase button, the buttons container and a
 * divider. inflate creates the root detached, attaches it to parent only on request and passes it
 * to bind. bind finds the four children by id in nested order and throws on the first missing one.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.widget.BundleSetTotalPriceView;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.Divider;

public final class ProductDetailBundleSeeMoreBottomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BundleSetTotalPriceView bundleSetTotalPriceView;

    @NonNull
    public final ContainerButton bundleSetPurchaseButton;

    @NonNull
    public final LinearLayout buttonsContainer;

    @NonNull
    public final Divider divider;

    @NonNull
    public final ConstraintLayout rootContainer;

    private ProductDetailBundleSeeMoreBottomBinding(@NonNull ConstraintLayout rootView, @NonNull BundleSetTotalPriceView bundleSetTotalPriceView, @NonNull ContainerButton bundleSetPurchaseButton, @NonNull LinearLayout buttonsContainer, @NonNull Divider divider, @NonNull ConstraintLayout rootContainer) {
        this.rootView = rootView;
        this.bundleSetTotalPriceView = bundleSetTotalPriceView;
        this.bundleSetPurchaseButton = bundleSetPurchaseButton;
        this.buttonsContainer = buttonsContainer;
        this.divider = divider;
        this.rootContainer = rootContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ProductDetailBundleSeeMoreBottomBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching supplies parent-based layout params. addView
        // then attaches the root once, only when attachToParent is true.
        View root = inflater.inflate(R.layout.product_detail_bundle_see_more_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ProductDetailBundleSeeMoreBottomBinding bind(@NonNull View rootView) {
        // The price view is found under R.id.bundle_set_price_view. If it is missing, the error
        // names that resource and no further lookups run.
        int id = R.id.bundle_set_price_view;
        BundleSetTotalPriceView bundleSetTotalPriceView = ViewBindings.findChildViewById(rootView, id);
        if (bundleSetTotalPriceView != null) {
            id = R.id.bundle_set_purchase_button;
            ContainerButton bundleSetPurchaseButton = ViewBindings.findChildViewById(rootView, id);
            if (bundleSetPurchaseButton != null) {
                id = R.id.buttons_container;
                LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
                if (buttonsContainer != null) {
                    id = R.id.divider;
                    Divider divider = ViewBindings.findChildViewById(rootView, id);
                    if (divider != null) {
                        // rootContainer is the same object as rootView, cast from the root rather
                        // than looked up. A root that is not a ConstraintLayout throws
                        // ClassCastException here.
                        ConstraintLayout rootContainer = (ConstraintLayout)rootView;
                        return new ProductDetailBundleSeeMoreBottomBinding((ConstraintLayout)rootView, bundleSetTotalPriceView, bundleSetPurchaseButton, buttonsContainer, divider, rootContainer);
                    }
                }
            }
        }

        // id holds the last id tried, for example R.id.divider when the first three views were
        // found and the divider was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
