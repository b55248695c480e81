/*
 * Wraps the rental car vendor item layout so callers reach its views through typed fields instead
 * of repeated lookups. inflate builds the view tree, using the parent only for layout parameters,
 * attaches it when asked, and hands the root to bind. bind resolves every required child by id and
 * stops at the first one that is absent, reporting it by resource name in a NullPointerException.
 * A finished binding holds only the view references set once in the constructor.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.design.button.DropdownButton;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelCommonPriceView;
import com.telvilia.mobile.domain.travel.widget.TravelMultiListOfTextAttributeListView;
import com.telvilia.mobile.domain.travel.widget.TravelRocketWowCashBackTextView;

/**
 * View binding class for res/layout/travel_ilp_rental_car_vendor_item_view.xml
 */
public final class TravelIlpRentalCarVendorItemViewBinding implements ViewBinding {
    /**
     * Backing value for getRoot; bind passes the same root view here and as rootLayout, so both
     * fields point at one RelativeLayout.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TravelMultiListOfTextAttributeListView descriptionMultiTextAttributeList;

    @NonNull
    public final View dividerView;

    @NonNull
    public final DropdownButton dropdownNumberOfCount;

    @NonNull
    public final LinearLayout layoutLeft;

    @NonNull
    public final LinearLayout layoutRight;

    @NonNull
    public final TravelCommonPriceView priceView;

    @NonNull
    public final TravelRocketWowCashBackTextView rocketWowCashBackText;

    /**
     * Unlike the other fields, this one is not found by id: it is rootView cast to RelativeLayout,
     * because the lookup helper searches only below the root and never matches the root itself.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final Button selectButton;

    @NonNull
    public final TravelMultiListOfTextAttributeListView unitPriceDescriptionMultiTextAttributeList;

    /**
     * Private, so instances come only from bind, which has already checked that every child
     * argument is non-null.
     */
    private TravelIlpRentalCarVendorItemViewBinding(@NonNull RelativeLayout root,
            @NonNull TravelMultiListOfTextAttributeListView descriptionMultiTextAttributeList,
            @NonNull View dividerView, @NonNull DropdownButton dropdownNumberOfCount,
            @NonNull LinearLayout layoutLeft, @NonNull LinearLayout layoutRight,
            @NonNull TravelCommonPriceView priceView,
            @NonNull TravelRocketWowCashBackTextView rocketWowCashBackText,
            @NonNull RelativeLayout rootLayout, @NonNull Button selectButton,
            @NonNull TravelMultiListOfTextAttributeListView unitPriceDescriptionMultiTextAttributeList) {
        this.root = root;
        this.descriptionMultiTextAttributeList = descriptionMultiTextAttributeList;
        this.dividerView = dividerView;
        this.dropdownNumberOfCount = dropdownNumberOfCount;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.priceView = priceView;
        this.rocketWowCashBackText = rocketWowCashBackText;
        this.rootLayout = rootLayout;
        this.selectButton = selectButton;
        this.unitPriceDescriptionMultiTextAttributeList = unitPriceDescriptionMultiTextAttributeList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflating against parent with attachToParent fixed at false lets the inflater read layout
     * parameters from parent without adding the view; the explicit addView then attaches only on
     * request. When attachToParent is true, parent must be non-null, because addView is called on
     * it directly.
     */
    @NonNull
    public static TravelIlpRentalCarVendorItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.travel_ilp_rental_car_vendor_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TravelIlpRentalCarVendorItemViewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id before searching, so a break out of this block leaves id holding
        // the first missing view. For example, if description_multi_text_attribute_list is found
        // but divider_view is not, the second check breaks and the exception names divider_view.
        // Lookups after the failing one are never made.
        missingId: {
            id = R.id.description_multi_text_attribute_list;
            TravelMultiListOfTextAttributeListView descriptionMultiTextAttributeList = ViewBindings.findChildViewById(rootView, id);
            if (descriptionMultiTextAttributeList == null) {
                break missingId;
            }

            id = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.dropdown_number_of_count;
            DropdownButton dropdownNumberOfCount = ViewBindings.findChildViewById(rootView, id);
            if (dropdownNumberOfCount == null) {
                break missingId;
            }

            id = R.id.layout_left;
            LinearLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
            if (layoutLeft == null) {
                break missingId;
            }

            id = R.id.layout_right;
            LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
            if (layoutRight == null) {
                break missingId;
            }

            id = R.id.price_view;
            TravelCommonPriceView priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = R.id.rocket_wow_cash_back_text;
            TravelRocketWowCashBackTextView rocketWowCashBackText = ViewBindings.findChildViewById(rootView, id);
            if (rocketWowCashBackText == null) {
                break missingId;
            }

            // This cast runs before the select_button and unit price lookups, so a root that is
            // not a RelativeLayout throws ClassCastException here rather than the missing-view
            // exception. The cast leaves id unchanged.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.select_button;
            Button selectButton = ViewBindings.findChildViewById(rootView, id);
            if (selectButton == null) {
                break missingId;
            }

            id = R.id.unit_price_description_multi_text_attribute_list;
            TravelMultiListOfTextAttributeListView unitPriceDescriptionMultiTextAttributeList = ViewBindings.findChildViewById(rootView, id);
            if (unitPriceDescriptionMultiTextAttributeList == null) {
                break missingId;
            }

            return new TravelIlpRentalCarVendorItemViewBinding((RelativeLayout) rootView, descriptionMultiTextAttributeList, dividerView, dropdownNumberOfCount, layoutLeft, layoutRight, priceView, rocketWowCashBackText, rootLayout, selectButton, unitPriceDescriptionMultiTextAttributeList);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // ends in id/ followed by the name of the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
