/*
 * Holds typed references to every view of the product_info_bottom_sheet layout, so callers do not
 * repeat id lookups. Both inflate overloads inflate the layout and pass the new root to bind. bind
 * looks up each required child by id in a fixed order and throws at the first absent one, naming
 * that id. Only a fully resolved set reaches the private constructor, so every public field is
 * non-null once an instance exists. The root must be a ConstraintLayout, because bind casts it.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class ProductInfoBottomSheetBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, which returns the same object bind cast from
     * the view it was given.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ContainerButton bottomButton;

    @NonNull
    public final TextView originalPricing;

    @NonNull
    public final LinearLayout originalPricingLayout;

    @NonNull
    public final TextView originalPricingPrefix;

    @NonNull
    public final TextView originalUnitPricing;

    /**
     * Barrier helpers are views in the hierarchy too, so bind requires both barriers, just as it
     * requires the text and image views.
     */
    @NonNull
    public final Barrier productInfoBarrier;

    @NonNull
    public final View productUnitInfoLayoutDivider;

    @NonNull
    public final TextView productUnitTitle;

    @NonNull
    public final LinearLayout salesPricePrefixLayout;

    @NonNull
    public final ImageView salesPricePrefixLeftIcon;

    @NonNull
    public final ImageView salesPricePrefixRightIcon;

    @NonNull
    public final TextView salesPricePrefixText;

    @NonNull
    public final TextView salesPricing;

    @NonNull
    public final LinearLayout salesPricingLayout;

    @NonNull
    public final TextView salesUnitPricing;

    @NonNull
    public final Barrier titleBarrier;

    /**
     * Only bind calls this, after checking every argument for null. The argument order matches the
     * order of the lookups in bind.
     */
    private ProductInfoBottomSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull ContainerButton bottomButton, @NonNull TextView originalPricing,
            @NonNull LinearLayout originalPricingLayout, @NonNull TextView originalPricingPrefix,
            @NonNull TextView originalUnitPricing, @NonNull Barrier productInfoBarrier,
            @NonNull View productUnitInfoLayoutDivider, @NonNull TextView productUnitTitle,
            @NonNull LinearLayout salesPricePrefixLayout, @NonNull ImageView salesPricePrefixLeftIcon,
            @NonNull ImageView salesPricePrefixRightIcon, @NonNull TextView salesPricePrefixText,
            @NonNull TextView salesPricing, @NonNull LinearLayout salesPricingLayout,
            @NonNull TextView salesUnitPricing, @NonNull Barrier titleBarrier) {
        this.rootView = rootView;
        this.bottomButton = bottomButton;
        this.originalPricing = originalPricing;
        this.originalPricingLayout = originalPricingLayout;
        this.originalPricingPrefix = originalPricingPrefix;
        this.originalUnitPricing = originalUnitPricing;
        this.productInfoBarrier = productInfoBarrier;
        this.productUnitInfoLayoutDivider = productUnitInfoLayoutDivider;
        this.productUnitTitle = productUnitTitle;
        this.salesPricePrefixLayout = salesPricePrefixLayout;
        this.salesPricePrefixLeftIcon = salesPricePrefixLeftIcon;
        this.salesPricePrefixRightIcon = salesPricePrefixRightIcon;
        this.salesPricePrefixText = salesPricePrefixText;
        this.salesPricing = salesPricing;
        this.salesPricingLayout = salesPricingLayout;
        this.salesUnitPricing = salesUnitPricing;
        this.titleBarrier = titleBarrier;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent and false: the returned root is detached, and the caller must
     * add it to a hierarchy.
     */
    @NonNull
    public static ProductInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, so the returned view is the layout's own root rather
        // than the parent. A given parent still supplies layout params for that root. Attaching
        // happens separately below, and a true attachToParent needs a non-null parent for addView
        // to succeed.
        View root = inflater.inflate(R.layout.product_info_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductInfoBottomSheetBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The labeled block is a single exit for every failed lookup. Each check assigns id before
        // calling findViewById, so after a break the variable still holds the id that was not
        // found. For example, if bottom_button is found but original_pricing is not, the block
        // exits after the second check and the message names original_pricing; later ids are never
        // looked up.
        missingId: {
            id = R.id.bottom_button;
            // findViewById searches rootView and all its descendants. Because its generic result
            // is assigned to a typed local, a view of another class under this id throws
            // ClassCastException here.
            ContainerButton bottomButton = rootView.findViewById(id);
            if (bottomButton == null) {
                break missingId;
            }

            id = R.id.original_pricing;
            TextView originalPricing = rootView.findViewById(id);
            if (originalPricing == null) {
                break missingId;
            }

            id = R.id.original_pricing_layout;
            LinearLayout originalPricingLayout = rootView.findViewById(id);
            if (originalPricingLayout == null) {
                break missingId;
            }

            id = R.id.original_pricing_prefix;
            TextView originalPricingPrefix = rootView.findViewById(id);
            if (originalPricingPrefix == null) {
                break missingId;
            }

            id = R.id.original_unit_pricing;
            TextView originalUnitPricing = rootView.findViewById(id);
            if (originalUnitPricing == null) {
                break missingId;
            }

            id = R.id.product_info_barrier;
            Barrier productInfoBarrier = rootView.findViewById(id);
            if (productInfoBarrier == null) {
                break missingId;
            }

            id = R.id.product_unit_info_layout_divider;
            View productUnitInfoLayoutDivider = rootView.findViewById(id);
            if (productUnitInfoLayoutDivider == null) {
                break missingId;
            }

            id = R.id.product_unit_title;
            TextView productUnitTitle = rootView.findViewById(id);
            if (productUnitTitle == null) {
                break missingId;
            }

            id = R.id.sales_price_prefix_layout;
            LinearLayout salesPricePrefixLayout = rootView.findViewById(id);
            if (salesPricePrefixLayout == null) {
                break missingId;
            }

            id = R.id.sales_price_prefix_left_icon;
            ImageView salesPricePrefixLeftIcon = rootView.findViewById(id);
            if (salesPricePrefixLeftIcon == null) {
                break missingId;
            }

            id = R.id.sales_price_prefix_right_icon;
            ImageView salesPricePrefixRightIcon = rootView.findViewById(id);
            if (salesPricePrefixRightIcon == null) {
                break missingId;
            }

            id = R.id.sales_price_prefix_text;
            TextView salesPricePrefixText = rootView.findViewById(id);
            if (salesPricePrefixText == null) {
                break missingId;
            }

            id = R.id.sales_pricing;
            TextView salesPricing = rootView.findViewById(id);
            if (salesPricing == null) {
                break missingId;
            }

            id = R.id.sales_pricing_layout;
            LinearLayout salesPricingLayout = rootView.findViewById(id);
            if (salesPricingLayout == null) {
                break missingId;
            }

            id = R.id.sales_unit_pricing;
            TextView salesUnitPricing = rootView.findViewById(id);
            if (salesUnitPricing == null) {
                break missingId;
            }

            id = R.id.title_barrier;
            Barrier titleBarrier = rootView.findViewById(id);
            if (titleBarrier == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeed. The root is not cast until this
            // point, so a root of another type throws ClassCastException here even though every
            // child was found.
            return new ProductInfoBottomSheetBinding((ConstraintLayout) rootView, bottomButton,
                    originalPricing, originalPricingLayout, originalPricingPrefix,
                    originalUnitPricing, productInfoBarrier, productUnitInfoLayoutDivider,
                    productUnitTitle, salesPricePrefixLayout, salesPricePrefixLeftIcon,
                    salesPricePrefixRightIcon, salesPricePrefixText, salesPricing,
                    salesPricingLayout, salesUnitPricing, titleBarrier);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message identifies the view by its layout id rather than by a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
