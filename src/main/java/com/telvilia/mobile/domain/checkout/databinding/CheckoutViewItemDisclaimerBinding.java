/*
 * Resolves the views of the checkout_view_item_disclaimer layout: an icon, a box container, and
 * title and content text inside a LinearLayout root. inflate builds the tree and calls bind. bind
 * requires four children by id and throws NullPointerException for the first absent one. The root
 * appears twice, as rootView and as containerLayout.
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

public final class CheckoutViewItemDisclaimerBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ImageView iconImage;

    /**
     * A nested ConstraintLayout found under layout_disclaimer_box, not the root, which in this
     * layout is a LinearLayout.
     */
    public final ConstraintLayout boxLayout;

    /**
     * The root cast in bind, so this is the same object that getRoot returns.
     */
    public final LinearLayout containerLayout;

    public final TextView contentText;

    public final TextView titleText;


    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private CheckoutViewItemDisclaimerBinding(LinearLayout rootView, ImageView iconImage,
            ConstraintLayout boxLayout, LinearLayout containerLayout,
            TextView contentText, TextView titleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.boxLayout = boxLayout;
        this.containerLayout = containerLayout;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    /**
     * The order is iv_disclaimer_icon, layout_disclaimer_box, the root cast, tv_content, tv_title.
     * A root that is not a LinearLayout fails with ClassCastException once the first two lookups
     * succeed, before the text views are checked.
     */
    public static CheckoutViewItemDisclaimerBinding bind(View view) {
        // id is reused across lookups, so getResourceName in each message reports the lookup that
        // has just failed.
        int id = R.id.iv_disclaimer_icon;
        ImageView iconImage = ViewBindings.findChildViewById(view, id);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.layout_disclaimer_box;
        ConstraintLayout boxLayout = ViewBindings.findChildViewById(view, id);
        if (boxLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        LinearLayout containerLayout = (LinearLayout) view;
        id = R.id.tv_content;
        TextView contentText = ViewBindings.findChildViewById(view, id);
        if (contentText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tv_title;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        return new CheckoutViewItemDisclaimerBinding((LinearLayout) view, iconImage, boxLayout,
                containerLayout, contentText, titleText);
    }

    public static CheckoutViewItemDisclaimerBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so the root comes back for bind. The manual
        // addView when attachToParent is true needs a non-null parent.
        View root = inflater.inflate(com.telvilia.mobile.domain.checkout.R.layout.checkout_view_item_disclaimer, parent, false);
        if(attachToParent) parent.addView(root);
        return bind(root);
    }

}
