/*
 * Binds the checkout_view_item_delivery_instruction layout, whose root is a LinearLayout, to typed
 * fields for an instruction area, a text input and two text views. inflate produces the tree
 * unattached and defers to bind. bind requires all four children and stops with a
 * NullPointerException naming the first id it cannot find. No field aliases the root here; it is
 * reachable only through getRoot.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;

public final class CheckoutViewItemDeliveryInstructionBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * A child found under delivery_instruction_area, distinct from rootView even though both are
     * LinearLayouts.
     */
    public final LinearLayout deliveryInstructionArea;

    public final EditText additionalDescEdit;

    public final TextView additionalText;

    public final TextView numberTipsText;


    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The constructor is private, so every instance comes from bind with all four children checked
     * non-null.
     */
    private CheckoutViewItemDeliveryInstructionBinding(LinearLayout rootView,
            LinearLayout deliveryInstructionArea, EditText additionalDescEdit,
            TextView additionalText, TextView numberTipsText) {
        this.rootView = rootView;
        this.deliveryInstructionArea = deliveryInstructionArea;
        this.additionalDescEdit = additionalDescEdit;
        this.additionalText = additionalText;
        this.numberTipsText = numberTipsText;
    }

    /**
     * The lookup order is delivery_instruction_area, et_additional_desc, tv_additional_text,
     * tv_number_tips. The root is cast to LinearLayout only at the final constructor call, so a
     * wrongly typed root fails after every child was found.
     */
    public static CheckoutViewItemDeliveryInstructionBinding bind(View view) {
        // id is overwritten before each lookup, so a failure message always names the id of the
        // view that was not found.
        int id = R.id.delivery_instruction_area;
        LinearLayout deliveryInstructionArea = ViewBindings.findChildViewById(view, id);
        if (deliveryInstructionArea == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.et_additional_desc;
        EditText additionalDescEdit = ViewBindings.findChildViewById(view, id);
        if (additionalDescEdit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tv_additional_text;
        TextView additionalText = ViewBindings.findChildViewById(view, id);
        if (additionalText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tv_number_tips;
        TextView numberTipsText = ViewBindings.findChildViewById(view, id);
        if (numberTipsText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        return new CheckoutViewItemDeliveryInstructionBinding((LinearLayout) view, deliveryInstructionArea,
                additionalDescEdit, additionalText, numberTipsText);
    }

    public static CheckoutViewItemDeliveryInstructionBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root for bind. When attachToParent is true, the
        // root is then added to parent, which must be non-null.
        View root = inflater.inflate(com.telvilia.mobile.domain.checkout.R.layout.checkout_view_item_delivery_instruction, parent, false);
        if(attachToParent) parent.addView(root);
        return bind(root);
    }

}
