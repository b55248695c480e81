/*
 * View binding for a horizontal multi-review section: a CTA button, a RecyclerView, a
 * delivery-date text and a title text. Unlike the item bindings, inflate() adds the layout's views
 * under a caller-supplied parent and binds that parent as the root.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;

public final class ViewHorizontalMultiReviewBinding implements ViewBinding {
    public final ButtonComponentView ctaButton;
    public final RecyclerView recyclerView;
    /**
     * Typed as a plain View, so bind() accepts any root with no cast.
     */
    private final View rootView;
    public final TextView textDeliveryDate;
    public final TextView textTitle;

    private ViewHorizontalMultiReviewBinding(View rootView, ButtonComponentView ctaButton, RecyclerView recyclerView, TextView textDeliveryDate, TextView textTitle) {
        this.rootView = rootView;
        this.ctaButton = ctaButton;
        this.recyclerView = recyclerView;
        this.textDeliveryDate = textDeliveryDate;
        this.textTitle = textTitle;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * A parent is required. A null parent throws NullPointerException("parent") before anything is
     * inflated.
     */
    public static ViewHorizontalMultiReviewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            // LayoutInflater's two-argument inflate with a non-null root attaches the inflated
            // views to parent, so the child lookups that follow search inside parent.
            inflater.inflate(R.layout.view_horizontal_multi_review, parent);
            // Binds parent rather than a newly inflated view, so getRoot() returns the caller's
            // own ViewGroup.
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    /**
     * Children are resolved in the order button, list, delivery date, title. id tracks the current
     * lookup, so a failure names the first missing child.
     */
    public static ViewHorizontalMultiReviewBinding bind(View rootView) {
        int id = R.id.cta_button;
        ButtonComponentView buttonComponentView = (ButtonComponentView) ViewBindings.findChildViewById(rootView, id);
        if (buttonComponentView != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.text_delivery_date;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    id = R.id.text_title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView2 != null) {
                        return new ViewHorizontalMultiReviewBinding(rootView, buttonComponentView, recyclerView, textView, textView2);
                    }
                }
            }
        }
        // For example, if cta_button resolves but recycler_view does not, the chain stops at the
        // second lookup and the message names recycler_view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
