/*
 * Holds typed references to the eight child views of the product_unit_group_horizontal_two_pricing
 * layout. Those views are four text groups, two linear sections, a divider and an icon. inflate
 * adds the layout's views to a caller-supplied parent and then delegates to bind. bind looks up
 * each view by id and either returns a filled binding or throws, naming the first id it could not
 * find. Because the constructor is only reached after all lookups succeed, no public field is ever
 * null. Callers read the fields after inflate or bind returns.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.AdaptiveTextViewGroup;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView;

public final class ProductUnitGroupHorizontalTwoPricingBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AdaptiveTextViewGroup nonWowPriceAndDiscount;

    @NonNull
    public final AdaptiveTextViewGroup nonWowPriceDesc;

    @NonNull
    public final LinearLayout nonWowPriceSection;

    @NonNull
    public final View twoPricingDivider;

    @NonNull
    public final AdaptiveTextViewGroup wowPriceAndDiscount;

    @NonNull
    public final AdaptiveTextViewGroup wowPriceDesc;

    @NonNull
    public final LinearLayout wowPriceSection;

    @NonNull
    public final ImageComponentView wowRightIcon;

    /**
     * Private, so instances come only from bind after every view has been found.
     */
    private ProductUnitGroupHorizontalTwoPricingBinding(@NonNull View rootView,
            @NonNull AdaptiveTextViewGroup nonWowPriceAndDiscount,
            @NonNull AdaptiveTextViewGroup nonWowPriceDesc,
            @NonNull LinearLayout nonWowPriceSection, @NonNull View twoPricingDivider,
            @NonNull AdaptiveTextViewGroup wowPriceAndDiscount,
            @NonNull AdaptiveTextViewGroup wowPriceDesc, @NonNull LinearLayout wowPriceSection,
            @NonNull ImageComponentView wowRightIcon) {
        this.rootView = rootView;
        this.nonWowPriceAndDiscount = nonWowPriceAndDiscount;
        this.nonWowPriceDesc = nonWowPriceDesc;
        this.nonWowPriceSection = nonWowPriceSection;
        this.twoPricingDivider = twoPricingDivider;
        this.wowPriceAndDiscount = wowPriceAndDiscount;
        this.wowPriceDesc = wowPriceDesc;
        this.wowPriceSection = wowPriceSection;
        this.wowRightIcon = wowRightIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductUnitGroupHorizontalTwoPricingBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Checked explicitly because the layout must be added to an existing parent. The
        // annotation alone does not stop a null at run time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument LayoutInflater.inflate attaches the inflated views to parent. Its
        // return value is dropped, so bind then searches parent itself.
        inflater.inflate(R.layout.product_unit_group_horizontal_two_pricing, parent);
        return bind(parent);
    }

    @NonNull
    public static ProductUnitGroupHorizontalTwoPricingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step sets id before its lookup, so a break leaves id holding the id that failed.
        // For example, if the first five views are found but wow_price_desc is not, the block
        // exits with id equal to R.id.wow_price_desc. The message then names that resource.
        missingId: {
            id = R.id.non_wow_price_and_discount;
            AdaptiveTextViewGroup nonWowPriceAndDiscount = ViewBindings.findChildViewById(rootView, id);
            if (nonWowPriceAndDiscount == null) {
                break missingId;
            }

            id = R.id.non_wow_price_desc;
            AdaptiveTextViewGroup nonWowPriceDesc = ViewBindings.findChildViewById(rootView, id);
            if (nonWowPriceDesc == null) {
                break missingId;
            }

            id = R.id.non_wow_price_section;
            LinearLayout nonWowPriceSection = ViewBindings.findChildViewById(rootView, id);
            if (nonWowPriceSection == null) {
                break missingId;
            }

            id = R.id.two_pricing_divider;
            View twoPricingDivider = ViewBindings.findChildViewById(rootView, id);
            if (twoPricingDivider == null) {
                break missingId;
            }

            id = R.id.wow_price_and_discount;
            AdaptiveTextViewGroup wowPriceAndDiscount = ViewBindings.findChildViewById(rootView, id);
            if (wowPriceAndDiscount == null) {
                break missingId;
            }

            id = R.id.wow_price_desc;
            AdaptiveTextViewGroup wowPriceDesc = ViewBindings.findChildViewById(rootView, id);
            if (wowPriceDesc == null) {
                break missingId;
            }

            id = R.id.wow_price_section;
            LinearLayout wowPriceSection = ViewBindings.findChildViewById(rootView, id);
            if (wowPriceSection == null) {
                break missingId;
            }

            id = R.id.wow_right_icon;
            ImageComponentView wowRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (wowRightIcon == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded.
            return new ProductUnitGroupHorizontalTwoPricingBinding((View) rootView,
                    nonWowPriceAndDiscount, nonWowPriceDesc, nonWowPriceSection, twoPricingDivider,
                    wowPriceAndDiscount, wowPriceDesc, wowPriceSection, wowRightIcon);
        }
        // Converts the failing id into its resource name for the exception message. A missing view
        // is always reported as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
