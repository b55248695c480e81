/*
 * Wraps the vendor item layout: a LinearLayout root holding a discount flex layout, a divider,
 * description and tax texts, two price widgets, a cashback text, a select button and a vendor
 * name. inflate builds the tree with the parent used for layout parameters, attaches it only on
 * request, and passes the root to bind. bind requires every child, checks them in a set order, and
 * stops at the first absent one, whose resource name goes into the NullPointerException it throws.
 * getRoot and rootLayout both return the same root view.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelCommonPriceViewV2;
import com.telvilia.mobile.domain.travel.widget.TravelDetailUWidgetView;
import com.telvilia.mobile.domain.travel.widget.TravelMultiTextAttributeView;
import com.telvilia.mobile.domain.travel.widget.TravelRocketWowCashBackTextView;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * View binding class for res/layout/travel_ilp_vendor_item_view.xml
 */
public final class TravelIlpVendorItemViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final FlexboxLayout discountFlexLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TravelMultiTextAttributeView infoDescriptionTextV2;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * bind requires both this widget and priceViewV2, so the layout must contain both price_view
     * and price_view_v2.
     */
    @NonNull
    public final TravelDetailUWidgetView priceView;

    @NonNull
    public final TravelCommonPriceViewV2 priceViewV2;

    @NonNull
    public final TravelRocketWowCashBackTextView rocketWowCashBackText;

    @NonNull
    public final Button selectButton;

    @NonNull
    public final TextView taxDescriptionTextV2;

    @NonNull
    public final TravelTextView vendorItemNameText;

    /**
     * Reached only through bind, which guarantees that every argument is non-null.
     */
    private TravelIlpVendorItemViewBinding(@NonNull LinearLayout root,
            @NonNull FlexboxLayout discountFlexLayout, @NonNull View dividerView,
            @NonNull TravelMultiTextAttributeView infoDescriptionTextV2,
            @NonNull LinearLayout rootLayout, @NonNull TravelDetailUWidgetView priceView,
            @NonNull TravelCommonPriceViewV2 priceViewV2,
            @NonNull TravelRocketWowCashBackTextView rocketWowCashBackText,
            @NonNull Button selectButton, @NonNull TextView taxDescriptionTextV2,
            @NonNull TravelTextView vendorItemNameText) {
        this.root = root;
        this.discountFlexLayout = discountFlexLayout;
        this.dividerView = dividerView;
        this.infoDescriptionTextV2 = infoDescriptionTextV2;
        this.rootLayout = rootLayout;
        this.priceView = priceView;
        this.priceViewV2 = priceViewV2;
        this.rocketWowCashBackText = rocketWowCashBackText;
        this.selectButton = selectButton;
        this.taxDescriptionTextV2 = taxDescriptionTextV2;
        this.vendorItemNameText = vendorItemNameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflating against parent without attaching keeps its layout parameters. addView then
     * attaches the view when attachToParent is true, which requires parent to be non-null.
     */
    @NonNull
    public static TravelIlpVendorItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.travel_ilp_vendor_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TravelIlpVendorItemViewBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id first, so on a break the exception names the view that failed. If
        // discount_flex_layout and divider_view resolve but info_description_text_v2 does not, the
        // remaining lookups are skipped and the message names info_description_text_v2.
        missingId: {
            id = R.id.discount_flex_layout;
            FlexboxLayout discountFlexLayout = ViewBindings.findChildViewById(rootView, id);
            if (discountFlexLayout == null) {
                break missingId;
            }

            id = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.info_description_text_v2;
            TravelMultiTextAttributeView infoDescriptionTextV2 = ViewBindings.findChildViewById(rootView, id);
            if (infoDescriptionTextV2 == null) {
                break missingId;
            }

            // The lookup helper does not search the root itself, so the root is cast directly. A
            // root of another type throws ClassCastException, not the missing-view exception.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.price_view;
            TravelDetailUWidgetView priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = R.id.price_view_v2;
            TravelCommonPriceViewV2 priceViewV2 = ViewBindings.findChildViewById(rootView, id);
            if (priceViewV2 == null) {
                break missingId;
            }

            id = R.id.rocket_wow_cash_back_text;
            TravelRocketWowCashBackTextView rocketWowCashBackText = ViewBindings.findChildViewById(rootView, id);
            if (rocketWowCashBackText == null) {
                break missingId;
            }

            id = R.id.select_button;
            Button selectButton = ViewBindings.findChildViewById(rootView, id);
            if (selectButton == null) {
                break missingId;
            }

            id = R.id.tax_description_text_v2;
            TextView taxDescriptionTextV2 = ViewBindings.findChildViewById(rootView, id);
            if (taxDescriptionTextV2 == null) {
                break missingId;
            }

            id = R.id.vendor_item_name_text;
            TravelTextView vendorItemNameText = ViewBindings.findChildViewById(rootView, id);
            if (vendorItemNameText == null) {
                break missingId;
            }

            // rootView is passed twice: once as the getRoot value and once as rootLayout.
            return new TravelIlpVendorItemViewBinding((LinearLayout) rootView, discountFlexLayout, dividerView, infoDescriptionTextV2, rootLayout, priceView, priceViewV2, rocketWowCashBackText, selectButton, taxDescriptionTextV2, vendorItemNameText);
        }
        // getResourceName yields the package:type/entry form of the id, so the message names the
        // layout id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
