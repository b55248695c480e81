/*
 * Wraps the cart_bottom_sheet_intended_to_buy layout. It exposes the root ConstraintLayout and six
 * required child views as final fields. Both inflate overloads hand the inflated root to bind, and
 * callers may also call bind directly on a view they already hold. bind resolves every child by ID
 * before it builds the object, so a returned instance has all six references set; if a lookup
 * fails, it throws instead of returning a partial binding.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.platform.member.widget.MaxHeightRecyclerView;

public final class CartBottomSheetIntendedToBuyBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which returns it typed as the layout's
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * findChildViewById's generic return type is inferred from the MaxHeightRecyclerView
     * declaration in bind, so a view of another class under cart_list_view fails there with
     * ClassCastException.
     */
    @NonNull
    public final MaxHeightRecyclerView cartListView;

    @NonNull
    public final FrameLayout cartLoadingModal;

    @NonNull
    public final TextView emptyMessageText;

    @NonNull
    public final LinearLayout headerContentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView totalCountText;

    /**
     * Private so that instances come only from bind, which has already checked that no argument is
     * null.
     */
    private CartBottomSheetIntendedToBuyBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaxHeightRecyclerView cartListView, @NonNull FrameLayout cartLoadingModal,
            @NonNull TextView emptyMessageText, @NonNull LinearLayout headerContentLayout,
            @NonNull TextView titleText, @NonNull TextView totalCountText) {
        this.rootView = rootView;
        this.cartListView = cartListView;
        this.cartLoadingModal = cartLoadingModal;
        this.emptyMessageText = emptyMessageText;
        this.headerContentLayout = headerContentLayout;
        this.titleText = titleText;
        this.totalCountText = totalCountText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartBottomSheetIntendedToBuyBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CartBottomSheetIntendedToBuyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. attachToRoot
        // is false so the inflater returns the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.cart_bottom_sheet_intended_to_buy, parent, false);
        // A true flag needs a non-null parent; with null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartBottomSheetIntendedToBuyBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // Each null lookup leaves the labeled block early, and reaching the return means all six
        // views were found. Because lookups run in the order shown, if cart_list_view and
        // title_text are both absent, the message names cart_list_view.
        missingId: {
            id = R.id.cart_list_view;
            MaxHeightRecyclerView cartListView = ViewBindings.findChildViewById(rootView, id);
            if (cartListView == null) {
                break missingId;
            }

            id = R.id.cart_loading_modal;
            FrameLayout cartLoadingModal = ViewBindings.findChildViewById(rootView, id);
            if (cartLoadingModal == null) {
                break missingId;
            }

            id = R.id.empty_message_text;
            TextView emptyMessageText = ViewBindings.findChildViewById(rootView, id);
            if (emptyMessageText == null) {
                break missingId;
            }

            id = R.id.header_content_layout;
            LinearLayout headerContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerContentLayout == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.total_count_text;
            TextView totalCountText = ViewBindings.findChildViewById(rootView, id);
            if (totalCountText == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new CartBottomSheetIntendedToBuyBinding((ConstraintLayout) rootView, cartListView,
                    cartLoadingModal, emptyMessageText, headerContentLayout, titleText, totalCountText);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
