/*
 * Binds a summary row laid out in a ConstraintLayout: a tags container, a price text and a title
 * text. The static bind looks up each child by ID under a given root and fails fast on the first
 * one missing. The static inflate builds the layout, optionally adds it to a parent, and then
 * hands it to bind. getRoot returns the ConstraintLayout that bind received.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.google.android.flexbox.FlexboxLayout;

public final class CheckoutViewItemTotalSummaryBinding implements ViewBinding {
    public final FlexboxLayout tagsContainer;
    public final TextView tvPrice;
    public final TextView tvTitle;

    @NonNull
    private final ConstraintLayout rootView;

    private CheckoutViewItemTotalSummaryBinding(@NonNull ConstraintLayout constraintLayout, FlexboxLayout flexboxLayout, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.tagsContainer = flexboxLayout;
        this.tvPrice = textView;
        this.tvTitle = textView2;
    }

    @NonNull
    public static CheckoutViewItemTotalSummaryBinding bind(@NonNull View view) {
        // Lookups run in a fixed order (tags, price, title), and each ID is written to i before
        // its lookup so the error below can name the view that was not found.
        int i = R.id.tags_container;
        FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(view, i);
        if (flexboxLayout != null) {
            i = R.id.tv_price;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.tv_title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    // The root itself is cast to ConstraintLayout, so a root of any other type
                    // throws ClassCastException even when all three children exist.
                    return new CheckoutViewItemTotalSummaryBinding((ConstraintLayout) view, flexboxLayout, textView, textView2);
                }
            }
        }
        // Only reached when a lookup returned null; i still holds that lookup's ID, so if tv_price
        // is absent the message ends with the resource name of tv_price.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static CheckoutViewItemTotalSummaryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false lets the parent supply layout params while returning
        // the new view itself rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.checkout_view_item_total_summary, viewGroup, false);
        // When z is true the parent must be non-null, or addView throws NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
