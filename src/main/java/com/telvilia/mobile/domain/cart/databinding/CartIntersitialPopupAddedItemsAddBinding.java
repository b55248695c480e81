/*
 * Gives typed fields for the eight child views of the cart_intersitial_popup_added_items_add
 * layout under a FrameLayout root. The fields are addedImg, addedText, an arrow, a divider, a
 * CoordinatorLayout headerContainer, a horizontalImgContainer and scrollContainer, and a
 * QuantityPicker. inflate creates the layout and passes it to bind. bind resolves each id in turn
 * and throws a NullPointerException that names the first id not found. The constructor is private,
 * so every instance comes from bind.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.QuantityPicker;

public final class CartIntersitialPopupAddedItemsAddBinding implements ViewBinding {

    /**
     * The layout root, which bind casts to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RoundedImageView addedImg;

    @NonNull
    public final TextView addedText;

    @NonNull
    public final ImageView arrow;

    /**
     * Typed only as View, so any view type at the divider id is accepted.
     */
    @NonNull
    public final View divider;

    /**
     * The view at header_container must be a CoordinatorLayout, otherwise bind throws
     * ClassCastException on assignment.
     */
    @NonNull
    public final CoordinatorLayout headerContainer;

    @NonNull
    public final LinearLayout horizontalImgContainer;

    @NonNull
    public final QuantityPicker quantityPicker;

    @NonNull
    public final HorizontalScrollView scrollContainer;

    private CartIntersitialPopupAddedItemsAddBinding(@NonNull FrameLayout rootView,
            @NonNull RoundedImageView addedImg,
            @NonNull TextView addedText,
            @NonNull ImageView arrow,
            @NonNull View divider,
            @NonNull CoordinatorLayout headerContainer,
            @NonNull LinearLayout horizontalImgContainer,
            @NonNull QuantityPicker quantityPicker,
            @NonNull HorizontalScrollView scrollContainer) {
        this.rootView = rootView;
        this.addedImg = addedImg;
        this.addedText = addedText;
        this.arrow = arrow;
        this.divider = divider;
        this.headerContainer = headerContainer;
        this.horizontalImgContainer = horizontalImgContainer;
        this.quantityPicker = quantityPicker;
        this.scrollContainer = scrollContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
    /**
     * Inflates with attachToParent false so the parent can still produce layout params, then adds
     * the root by hand if asked; parent must be non-null in that case.
     */
    @NonNull
    public static CartIntersitialPopupAddedItemsAddBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cart_intersitial_popup_added_items_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartIntersitialPopupAddedItemsAddBinding bind(@NonNull View rootView) {
        // Keeps the id under lookup, so the exception after a break names the right view.
        int id;
        missingId: {
            // The order is added_img, added_text, arrow, divider, header_container,
            // horizontal_img_container, quantity_picker, scroll_container. For example, with arrow
            // and divider both missing, only arrow is reported and the later ids are not looked
            // up.
            id = R.id.added_img;
            RoundedImageView addedImg = rootView.findViewById(id);
            if (addedImg == null) {
                break missingId;
            }

            id = R.id.added_text;
            TextView addedText = rootView.findViewById(id);
            if (addedText == null) {
                break missingId;
            }

            id = R.id.arrow;
            ImageView arrow = rootView.findViewById(id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.header_container;
            CoordinatorLayout headerContainer = rootView.findViewById(id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.horizontal_img_container;
            LinearLayout horizontalImgContainer = rootView.findViewById(id);
            if (horizontalImgContainer == null) {
                break missingId;
            }

            id = R.id.quantity_picker;
            QuantityPicker quantityPicker = rootView.findViewById(id);
            if (quantityPicker == null) {
                break missingId;
            }

            id = R.id.scroll_container;
            HorizontalScrollView scrollContainer = rootView.findViewById(id);
            if (scrollContainer == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; a root that is not a FrameLayout
            // makes the cast throw ClassCastException.
            return new CartIntersitialPopupAddedItemsAddBinding((FrameLayout) rootView, addedImg,
                    addedText, arrow, divider, headerContainer, horizontalImgContainer,
                    quantityPicker, scrollContainer);
        }
        // Resolves the int id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
