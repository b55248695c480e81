/*
 * Binds a product widget layout rooted in a ConstraintLayout and exposes ten children: a
 * background view, a barrier, a space, a quick add to cart group, a rounded item image, and five
 * text views for header, title, price, delivery and shipping. inflate builds the tree and passes
 * it to bind. bind resolves the ids in a fixed sequence and either returns a fully populated
 * object or throws a NullPointerException naming the first id not found. The object only holds
 * references; it does not set any content itself.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.QuickAddToCartGroupView;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.sdp.R;

public final class SdpPacSirWidgetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as a plain View, so any view type carrying background_view is accepted without a
     * type check.
     */
    @NonNull
    public final View backgroundView;

    /**
     * Layout helpers such as this Barrier and the Space below are found by id like visible views,
     * and their absence fails bind the same way.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * Found under item_qatc. Field names here do not always repeat the ids: itemImage comes from
     * iv_item_image, and the text fields drop the tv_ prefix.
     */
    @NonNull
    public final QuickAddToCartGroupView quickAddToCart;

    @NonNull
    public final RoundedImageView itemImage;

    @NonNull
    public final Space space;

    @NonNull
    public final TextView deliveryInfo;

    @NonNull
    public final TextView header;

    @NonNull
    public final TextView itemPrice;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final TextView shippingInfo;

    private SdpPacSirWidgetBinding(@NonNull ConstraintLayout rootView,
            @NonNull View backgroundView, @NonNull Barrier barrier,
            @NonNull QuickAddToCartGroupView quickAddToCart, @NonNull RoundedImageView itemImage,
            @NonNull Space space, @NonNull TextView deliveryInfo, @NonNull TextView header,
            @NonNull TextView itemPrice, @NonNull TextView itemTitle,
            @NonNull TextView shippingInfo) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.barrier = barrier;
        this.quickAddToCart = quickAddToCart;
        this.itemImage = itemImage;
        this.space = space;
        this.deliveryInfo = deliveryInfo;
        this.header = header;
        this.itemPrice = itemPrice;
        this.itemTitle = itemTitle;
        this.shippingInfo = shippingInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SdpPacSirWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens separately and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.sdp_pac_sir_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SdpPacSirWidgetBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id so it can be reported.
        int id;
        // Ten lookups run in the order background_view, barrier, item_qatc, iv_item_image, space,
        // then the five tv_ ids. The first one returning null ends the block, so later ids are
        // never checked.
        missingId: {
            id = R.id.background_view;
            // This assignment to View cannot fail on type. The typed assignments below throw
            // ClassCastException if a found view has the wrong class, which bypasses the
            // missing-id message.
            View backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.item_qatc;
            QuickAddToCartGroupView quickAddToCart = ViewBindings.findChildViewById(rootView, id);
            if (quickAddToCart == null) {
                break missingId;
            }

            id = R.id.iv_item_image;
            RoundedImageView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tv_delivery_info;
            TextView deliveryInfo = ViewBindings.findChildViewById(rootView, id);
            if (deliveryInfo == null) {
                break missingId;
            }

            id = R.id.tv_header;
            TextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.tv_item_price;
            TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
            if (itemPrice == null) {
                break missingId;
            }

            id = R.id.tv_item_title;
            TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.tv_shipping_info;
            TextView shippingInfo = ViewBindings.findChildViewById(rootView, id);
            if (shippingInfo == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout is done last, after all ten children are
            // confirmed.
            return new SdpPacSirWidgetBinding((ConstraintLayout) rootView, backgroundView, barrier,
                    quickAddToCart, itemImage, space, deliveryInfo, header, itemPrice, itemTitle,
                    shippingInfo);
        }
        // Turns the id from the failed lookup into its resource name for the message, for example
        // the name for tv_header when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
