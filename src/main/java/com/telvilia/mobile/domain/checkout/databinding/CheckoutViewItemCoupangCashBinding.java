/*
 * Binds the checkout_view_item_coupang_cash layout, a ConstraintLayout root with a button, an
 * input field, a tooltip and text views, to typed fields. inflate builds the view tree and passes
 * its root to bind. bind checks six required children in a fixed order and stops at the first
 * absent one with a NullPointerException. The root is stored twice, as rootView and as
 * containerLayout.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.TooltipV2;

public final class CheckoutViewItemCoupangCashBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ContainerButton spendAllCouponButton;

    public final EditText cashInput;

    /**
     * This is an alias of rootView: bind fills it by casting the root, so it has no id of its own.
     */
    public final ConstraintLayout containerLayout;

    public final TextView remainText;

    public final TooltipV2 tooltip;

    public final TextView titleText;

    public final TextView unitPriceText;


    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The constructor is private, so instances come only from bind, after every reference has been
     * checked non-null.
     */
    private CheckoutViewItemCoupangCashBinding(ConstraintLayout rootView, ContainerButton spendAllCouponButton,
            EditText cashInput, ConstraintLayout containerLayout, TextView remainText,
            TooltipV2 tooltip, TextView titleText, TextView unitPriceText) {
        this.rootView = rootView;
        this.spendAllCouponButton = spendAllCouponButton;
        this.cashInput = cashInput;
        this.containerLayout = containerLayout;
        this.remainText = remainText;
        this.tooltip = tooltip;
        this.titleText = titleText;
        this.unitPriceText = unitPriceText;
    }

    /**
     * Lookups run in this order: btn_spend_all_coupon, cash_input, remain_text, tooltip, tv_title,
     * unit_price. If both cash_input and tooltip are absent, only cash_input is reported, because
     * the first throw ends the method.
     */
    public static CheckoutViewItemCoupangCashBinding bind(View view) {
        // id is reused for each lookup, so the error message always names the id that has just
        // failed.
        int id = R.id.btn_spend_all_coupon;
        ContainerButton spendAllCouponButton = ViewBindings.findChildViewById(view, id);
        if (spendAllCouponButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.cash_input;
        EditText cashInput = ViewBindings.findChildViewById(view, id);
        if (cashInput == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The cast happens between lookups. A root that is not a ConstraintLayout but still has
        // the first two children fails here with ClassCastException.
        ConstraintLayout containerLayout = (ConstraintLayout) view;

        id = R.id.remain_text;
        TextView remainText = ViewBindings.findChildViewById(view, id);
        if (remainText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tooltip;
        TooltipV2 tooltip = ViewBindings.findChildViewById(view, id);
        if (tooltip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tv_title;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.unit_price;
        TextView unitPriceText = ViewBindings.findChildViewById(view, id);
        if (unitPriceText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        return new CheckoutViewItemCoupangCashBinding((ConstraintLayout) view, spendAllCouponButton,
                cashInput, containerLayout, remainText, tooltip, titleText, unitPriceText);
    }

    public static CheckoutViewItemCoupangCashBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view, so it returns the inflated
        // root rather than parent. When attachToParent is true, parent must be non-null for
        // addView.
        View root = inflater.inflate(com.telvilia.mobile.domain.checkout.R.layout.checkout_view_item_coupang_cash, parent, false);
        if(attachToParent) parent.addView(root);
        return bind(root);
    }

}
