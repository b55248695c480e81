/*
 * Binds the seven child views of the cart_intersitial_addeditems_listing_items layout, one of them
 * a QuantityPicker, to final fields under a LinearLayout root. inflate builds the layout and
 * delegates to bind. bind checks the ids one at a time and throws a NullPointerException that
 * names the first one it cannot find. The constructor is private, so bind is the only place an
 * instance is created.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.QuantityPicker;

public final class CartIntersitialAddeditemsListingItemsBinding implements ViewBinding {

    /**
     * The layout root, cast to LinearLayout in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ImageView closeImg;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView originPriceInfo;

    @NonNull
    public final TextView priceText;

    /**
     * The view found at quantity_picker must be a QuantityPicker, otherwise the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final QuantityPicker quantityPicker;

    @NonNull
    public final TextView title;

    private CartIntersitialAddeditemsListingItemsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView badgeImage,
            @NonNull ImageView closeImg,
            @NonNull ImageView image,
            @NonNull TextView originPriceInfo,
            @NonNull TextView priceText,
            @NonNull QuantityPicker quantityPicker,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.badgeImage = badgeImage;
        this.closeImg = closeImg;
        this.image = image;
        this.originPriceInfo = originPriceInfo;
        this.priceText = priceText;
        this.quantityPicker = quantityPicker;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, so the parent still supplies layout params; when attachToParent
     * is true, parent must be non-null because it is added to directly.
     */
    @NonNull
    public static CartIntersitialAddeditemsListingItemsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cart_intersitial_addeditems_listing_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartIntersitialAddeditemsListingItemsBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the error after a break reports exactly that view.
        int id;
        missingId: {
            // Lookups run in the order badge_image, close_img, image, origin_price_info,
            // price_text, quantity_picker, title. For example, if both price_text and title are
            // absent, the message names price_text and title is never checked.
            id = R.id.badge_image;
            ImageView badgeImage = rootView.findViewById(id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.close_img;
            ImageView closeImg = rootView.findViewById(id);
            if (closeImg == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.origin_price_info;
            TextView originPriceInfo = rootView.findViewById(id);
            if (originPriceInfo == null) {
                break missingId;
            }

            id = R.id.price_text;
            TextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.quantity_picker;
            QuantityPicker quantityPicker = rootView.findViewById(id);
            if (quantityPicker == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all seven views were found; the root must be a LinearLayout or the
            // cast throws ClassCastException.
            return new CartIntersitialAddeditemsListingItemsBinding((LinearLayout) rootView,
                    badgeImage, closeImg, image, originPriceInfo, priceText, quantityPicker, title);
        }
        // Converts the numeric id to its resource name so the message shows which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
