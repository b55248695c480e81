/*
 * Binds the cart_bottom_sheet_rocket_market layout: a ConstraintLayout root with four required
 * children, namely a Divider, a RecyclerView list, a loading FrameLayout and a header
 * LinearLayout. Both inflate overloads end in bind, which looks up each ID in turn. It either
 * returns a binding with all four fields set or throws a NullPointerException naming the first
 * missing ID.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class CartBottomSheetRocketMarketBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Divider cartBottomSheetDivider;

    /**
     * Typed as a plain RecyclerView, unlike the MaxHeightRecyclerView in the intended-to-buy
     * sheet, so any RecyclerView subclass under cart_list_view is accepted here.
     */
    @NonNull
    public final RecyclerView cartListView;

    @NonNull
    public final FrameLayout cartLoadingModal;

    @NonNull
    public final LinearLayout headerContentLayout;

    private CartBottomSheetRocketMarketBinding(@NonNull ConstraintLayout rootView,
            @NonNull Divider cartBottomSheetDivider, @NonNull RecyclerView cartListView,
            @NonNull FrameLayout cartLoadingModal, @NonNull LinearLayout headerContentLayout) {
        this.rootView = rootView;
        this.cartBottomSheetDivider = cartBottomSheetDivider;
        this.cartListView = cartListView;
        this.cartLoadingModal = cartLoadingModal;
        this.headerContentLayout = headerContentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartBottomSheetRocketMarketBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CartBottomSheetRocketMarketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params. With attachToRoot false, the inflater
        // returns the layout root itself rather than the parent.
        View root = inflater.inflate(R.layout.cart_bottom_sheet_rocket_market, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartBottomSheetRocketMarketBinding bind(@NonNull View rootView) {
        int id;
        // Checks run in the order divider, list, loading modal, header. The first null lookup
        // breaks out with id still set, so a layout lacking both the divider and the header
        // reports cart_bottom_sheet_divider.
        missingId: {
            id = R.id.cart_bottom_sheet_divider;
            Divider cartBottomSheetDivider = ViewBindings.findChildViewById(rootView, id);
            if (cartBottomSheetDivider == null) {
                break missingId;
            }

            id = R.id.cart_list_view;
            RecyclerView cartListView = ViewBindings.findChildViewById(rootView, id);
            if (cartListView == null) {
                break missingId;
            }

            id = R.id.cart_loading_modal;
            FrameLayout cartLoadingModal = ViewBindings.findChildViewById(rootView, id);
            if (cartLoadingModal == null) {
                break missingId;
            }

            id = R.id.header_content_layout;
            LinearLayout headerContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerContentLayout == null) {
                break missingId;
            }

            // Assumes the root is a ConstraintLayout; another root type throws ClassCastException
            // here.
            return new CartBottomSheetRocketMarketBinding((ConstraintLayout) rootView, cartBottomSheetDivider,
                    cartListView, cartLoadingModal, headerContentLayout);
        }
        // getResourceName turns the failed numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
