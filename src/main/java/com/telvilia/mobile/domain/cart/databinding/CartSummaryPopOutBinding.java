/*
 * Gives typed access to the cart_summary_pop_out layout. Its ConstraintLayout root holds two
 * LinearLayouts, an ImageView, a ScrollView and a title TextView. inflate builds the tree and
 * hands its root to bind, which resolves each child by id and throws on the first absent one, so
 * every field of a returned binding is set.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;

public final class CartSummaryPopOutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from R.id.fl_container, not from an id that matches the field name.
     */
    @NonNull
    public final LinearLayout container;

    /**
     * Bound from R.id.iv_close; the field name and the id name differ.
     */
    @NonNull
    public final ImageView flClose;

    @NonNull
    public final LinearLayout llTitleContainer;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tvTitle;

    private CartSummaryPopOutBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout container, @NonNull ImageView flClose,
            @NonNull LinearLayout llTitleContainer, @NonNull ScrollView scrollView,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.container = container;
        this.flClose = flClose;
        this.llTitleContainer = llTitleContainer;
        this.scrollView = scrollView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartSummaryPopOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred so the inflater returns the layout root itself, while parent still
        // shapes its layout params.
        View root = inflater.inflate(R.layout.cart_summary_pop_out, parent, false);
        // With attachToParent true the parent is dereferenced, so it must be non-null in that
        // case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartSummaryPopOutBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // Lookups follow the order fl_container, iv_close, ll_title_container, scroll_view,
        // tv_title. If iv_close and tv_title are both absent, only R.id.iv_close is reported,
        // because the block is left at the first null.
        missingId: {
            id = R.id.fl_container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView flClose = ViewBindings.findChildViewById(rootView, id);
            if (flClose == null) {
                break missingId;
            }

            id = R.id.ll_title_container;
            LinearLayout llTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (llTitleContainer == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root view is a ConstraintLayout.
            return new CartSummaryPopOutBinding((ConstraintLayout) rootView, container, flClose,
                    llTitleContainer, scrollView, tvTitle);
        }
        // The message uses the resource name for id, which reads better than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
