/*
 * Maps the checkout_view_item_delivery_address_info layout onto typed fields for its address
 * block. inflate creates the tree unattached and passes its root to bind. bind resolves twelve
 * required children by id in a fixed sequence, throws NullPointerException for the first absent
 * one, and stores the ConstraintLayout root as both rootView and contentLayout. Every field is
 * final, so a built instance keeps the same view references for its whole life.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.TextButton;
import com.telvilia.mobile.rds.parts.TooltipV2;

public final class CheckoutViewItemDeliveryAddressInfoBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * A generic View looked up under R.id.line. Without a cast, callers can use only View methods
     * on it, such as visibility.
     */
    public final View divider;

    public final LinearLayout addressLayout;

    public final LinearLayout addressUnitDescriptionLayout;

    public final LinearLayout titleLayout;

    /**
     * Not a child: bind assigns the cast root here, so contentLayout and getRoot refer to one
     * object.
     */
    public final ConstraintLayout contentLayout;

    /**
     * Typed as the project's TextButton and found under tb_checkout_address_unit. The field name
     * differs from the id, so search by id when matching it to the XML.
     */
    public final TextButton addressUnitButton;

    public final TooltipV2 tooltip;

    /**
     * The text views below come from the tv_address_unit_* ids with that prefix dropped; for
     * example, tv_address_unit_phone_no becomes phoneNoText.
     */
    public final TextView addressText;

    public final TextView descriptionText;

    public final TextView phoneNoText;

    public final TextView subTitleText;

    public final TextView titleText;

    /**
     * This is an ImageView even though its id starts with tv_, so code must not treat it as a
     * TextView.
     */
    public final ImageView titleIcon;


    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The constructor is private, so instances come only from bind once all twelve lookups and the
     * root cast have passed.
     */
    private CheckoutViewItemDeliveryAddressInfoBinding(ConstraintLayout rootView, View divider,
            LinearLayout addressLayout, LinearLayout addressUnitDescriptionLayout,
            LinearLayout titleLayout, ConstraintLayout contentLayout,
            TextButton addressUnitButton, TooltipV2 tooltip, TextView addressText,
            TextView descriptionText, TextView phoneNoText, TextView subTitleText,
            TextView titleText, ImageView titleIcon) {
        this.rootView = rootView;
        this.divider = divider;
        this.addressLayout = addressLayout;
        this.addressUnitDescriptionLayout = addressUnitDescriptionLayout;
        this.titleLayout = titleLayout;
        this.contentLayout = contentLayout;
        this.addressUnitButton = addressUnitButton;
        this.tooltip = tooltip;
        this.addressText = addressText;
        this.descriptionText = descriptionText;
        this.phoneNoText = phoneNoText;
        this.subTitleText = subTitleText;
        this.titleText = titleText;
        this.titleIcon = titleIcon;
    }

    /**
     * The checks run in this order: line, the three ll_ layouts, the root cast,
     * tb_checkout_address_unit, tooltip, then the six tv_address_unit_* views. With a root missing
     * only tv_address_unit_sub_title, the first nine lookups and the cast pass, and the throw
     * names that id; nothing partial is returned.
     */
    public static CheckoutViewItemDeliveryAddressInfoBinding bind(View view) {
        // Each step reuses id, so the message built from getResourceName names exactly the lookup
        // that failed.
        int id = R.id.line;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.ll_address;
        LinearLayout addressLayout = ViewBindings.findChildViewById(view, id);
        if (addressLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.ll_address_unit_description;
        LinearLayout addressUnitDescriptionLayout = ViewBindings.findChildViewById(view, id);
        if (addressUnitDescriptionLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.ll_title;
        LinearLayout titleLayout = ViewBindings.findChildViewById(view, id);
        if (titleLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // This casts the root itself. A root of another type throws ClassCastException here even
        // after the first four children were found.
        ConstraintLayout contentLayout = (ConstraintLayout) view;

        id = R.id.tb_checkout_address_unit;
        // findChildViewById is generic, so if the XML puts a different class at this id, the
        // implicit cast throws ClassCastException rather than the NullPointerException used for
        // absent views.
        TextButton addressUnitButton = ViewBindings.findChildViewById(view, id);
        if (addressUnitButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tooltip;
        TooltipV2 tooltip = ViewBindings.findChildViewById(view, id);
        if (tooltip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tv_address_unit_address;
        TextView addressText = ViewBindings.findChildViewById(view, id);
        if (addressText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tv_address_unit_description;
        TextView descriptionText = ViewBindings.findChildViewById(view, id);
        if (descriptionText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tv_address_unit_phone_no;
        TextView phoneNoText = ViewBindings.findChildViewById(view, id);
        if (phoneNoText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tv_address_unit_sub_title;
        TextView subTitleText = ViewBindings.findChildViewById(view, id);
        if (subTitleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tv_address_unit_title;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tv_address_unit_title_icon;
        ImageView titleIcon = ViewBindings.findChildViewById(view, id);
        if (titleIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        return new CheckoutViewItemDeliveryAddressInfoBinding((ConstraintLayout) view, divider,
                addressLayout, addressUnitDescriptionLayout, titleLayout, contentLayout, addressUnitButton,
                tooltip, addressText, descriptionText, phoneNoText, subTitleText, titleText, titleIcon);
    }

    public static CheckoutViewItemDeliveryAddressInfoBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params, and false makes inflate return the new root,
        // which bind needs. addView is called only on request, and then parent must be non-null.
        View root = inflater.inflate(com.telvilia.mobile.domain.checkout.R.layout.checkout_view_item_delivery_address_info, parent, false);
        if(attachToParent) parent.addView(root);
        return bind(root);
    }

}
