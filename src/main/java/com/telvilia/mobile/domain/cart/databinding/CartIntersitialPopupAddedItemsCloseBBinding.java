/*
 * Binds the arrow ImageView and the horizontal_img_container LinearLayout of the
 * cart_intersitial_popup_added_items_close_b layout under a FrameLayout root. inflate creates the
 * layout and calls bind. bind looks up both ids in order and throws a NullPointerException naming
 * the first one absent.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.cart.R;

public final class CartIntersitialPopupAddedItemsCloseBBinding implements ViewBinding {

    /**
     * The layout root, which bind casts to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final LinearLayout horizontalImgContainer;

    private CartIntersitialPopupAddedItemsCloseBBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView arrow,
            @NonNull LinearLayout horizontalImgContainer) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.horizontalImgContainer = horizontalImgContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching so layout params come from the parent; with attachToParent true,
     * parent must be non-null.
     */
    @NonNull
    public static CartIntersitialPopupAddedItemsCloseBBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cart_intersitial_popup_added_items_close_b, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartIntersitialPopupAddedItemsCloseBBinding bind(@NonNull View rootView) {
        // Records the id being checked, so the error names the view that failed.
        int id;
        missingId: {
            // Lookups run arrow first, then horizontal_img_container, so if arrow is missing,
            // horizontal_img_container is never looked up.
            id = R.id.arrow;
            ImageView arrow = rootView.findViewById(id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.horizontal_img_container;
            LinearLayout horizontalImgContainer = rootView.findViewById(id);
            if (horizontalImgContainer == null) {
                break missingId;
            }

            // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
            return new CartIntersitialPopupAddedItemsCloseBBinding((FrameLayout) rootView, arrow,
                    horizontalImgContainer);
        }
        // getResourceName maps the int id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
