/*
 * Holds typed references to the eighteen child views of the stream card layout so callers can
 * reach them without repeated lookups. bind searches the view tree under a root once and finds
 * each required child by its resource id in a fixed order. It either builds the binding from all
 * of them or throws, naming the first id that was not found. inflate adds the layout's views into
 * a given parent and then binds that parent, so the parent itself becomes the root that getRoot
 * returns. Every reference is final and is set only by the private constructor, so a binding never
 * changes after bind returns.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.livestream.R;

import java.util.Objects;

public final class ViewStreamCardItemBinding implements ViewBinding {
    /**
     * The view that bind was called with; on the inflate path this is the parent, not a view
     * created from the layout.
     */
    @NonNull private final View rootView;
    /**
     * Callers read these public final references directly; each is non-null because bind refuses
     * to build a binding while any lookup returns null.
     */
    @NonNull public final LinearLayout bottomBadgeContainer;
    @NonNull public final TextView bottomSubtitle;
    @NonNull public final TextView bottomTitle;
    @NonNull public final View cardBg;
    @NonNull public final ImageView deliveryBadgeImage;
    @NonNull public final ImageView likeBadgeImage;
    @NonNull public final TextView likeBadgeText;
    @NonNull public final ImageView liveInfoStripIcon;
    @NonNull public final LinearLayout liveInfoTag;
    @NonNull public final TextView liveInfoText;
    @NonNull public final ImageView liveLogo;
    @NonNull public final CheckedTextView notificationCbx;
    @NonNull public final TextView productDescription;
    @NonNull public final TextView productDiscountRate;
    @NonNull public final RoundedImageView productImage;
    @NonNull public final TextView productTitle;
    @NonNull public final RoundedImageView streamImage;
    @NonNull public final TextView streamTitle;

    /**
     * Private, so a binding exists only after bind has found every view; the arguments map
     * one-to-one onto the fields.
     */
    private ViewStreamCardItemBinding(@NonNull View rootView, @NonNull LinearLayout bottomBadgeContainer,
            @NonNull TextView bottomSubtitle, @NonNull TextView bottomTitle, @NonNull View cardBg,
            @NonNull ImageView deliveryBadgeImage, @NonNull ImageView likeBadgeImage,
            @NonNull TextView likeBadgeText, @NonNull ImageView liveInfoStripIcon,
            @NonNull LinearLayout liveInfoTag, @NonNull TextView liveInfoText,
            @NonNull ImageView liveLogo, @NonNull CheckedTextView notificationCbx,
            @NonNull TextView productDescription, @NonNull TextView productDiscountRate,
            @NonNull RoundedImageView productImage, @NonNull TextView productTitle,
            @NonNull RoundedImageView streamImage, @NonNull TextView streamTitle) {
        this.rootView = rootView;
        this.bottomBadgeContainer = bottomBadgeContainer;
        this.bottomSubtitle = bottomSubtitle;
        this.bottomTitle = bottomTitle;
        this.cardBg = cardBg;
        this.deliveryBadgeImage = deliveryBadgeImage;
        this.likeBadgeImage = likeBadgeImage;
        this.likeBadgeText = likeBadgeText;
        this.liveInfoStripIcon = liveInfoStripIcon;
        this.liveInfoTag = liveInfoTag;
        this.liveInfoText = liveInfoText;
        this.liveLogo = liveLogo;
        this.notificationCbx = notificationCbx;
        this.productDescription = productDescription;
        this.productDiscountRate = productDiscountRate;
        this.productImage = productImage;
        this.productTitle = productTitle;
        this.streamImage = streamImage;
        this.streamTitle = streamTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up each child with findViewById on rootView, which searches rootView and its
     * descendants. Because findViewById is generic, the cast is implicit, so a child of the wrong
     * class fails with ClassCastException at the assignment.
     */
    @NonNull
    public static ViewStreamCardItemBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // lookup that failed, which the error message below names.
        int id;
        // Each null lookup breaks out of this block, so control reaches the return only when all
        // eighteen lookups succeed. For example, if bottom_title is absent, id is
        // R.id.bottom_title at the break and the two views already found are dropped.
        missingId: {
            id = R.id.bottom_badge_container;
            LinearLayout bottomBadgeContainer = rootView.findViewById(id);
            if (bottomBadgeContainer == null) {
                break missingId;
            }

            id = R.id.bottom_subtitle;
            TextView bottomSubtitle = rootView.findViewById(id);
            if (bottomSubtitle == null) {
                break missingId;
            }

            id = R.id.bottom_title;
            TextView bottomTitle = rootView.findViewById(id);
            if (bottomTitle == null) {
                break missingId;
            }

            id = R.id.card_bg;
            // Typed as plain View, so any view class carrying this id is accepted.
            View cardBg = rootView.findViewById(id);
            if (cardBg == null) {
                break missingId;
            }

            id = R.id.delivery_badge_image;
            ImageView deliveryBadgeImage = rootView.findViewById(id);
            if (deliveryBadgeImage == null) {
                break missingId;
            }

            id = R.id.like_badge_image;
            ImageView likeBadgeImage = rootView.findViewById(id);
            if (likeBadgeImage == null) {
                break missingId;
            }

            id = R.id.like_badge_text;
            TextView likeBadgeText = rootView.findViewById(id);
            if (likeBadgeText == null) {
                break missingId;
            }

            id = R.id.live_info_strip_icon;
            ImageView liveInfoStripIcon = rootView.findViewById(id);
            if (liveInfoStripIcon == null) {
                break missingId;
            }

            id = R.id.live_info_tag;
            LinearLayout liveInfoTag = rootView.findViewById(id);
            if (liveInfoTag == null) {
                break missingId;
            }

            id = R.id.live_info_text;
            TextView liveInfoText = rootView.findViewById(id);
            if (liveInfoText == null) {
                break missingId;
            }

            id = R.id.live_logo;
            ImageView liveLogo = rootView.findViewById(id);
            if (liveLogo == null) {
                break missingId;
            }

            id = R.id.notification_cbx;
            CheckedTextView notificationCbx = rootView.findViewById(id);
            if (notificationCbx == null) {
                break missingId;
            }

            id = R.id.product_description;
            TextView productDescription = rootView.findViewById(id);
            if (productDescription == null) {
                break missingId;
            }

            id = R.id.product_discount_rate;
            TextView productDiscountRate = rootView.findViewById(id);
            if (productDiscountRate == null) {
                break missingId;
            }

            id = R.id.product_image;
            RoundedImageView productImage = rootView.findViewById(id);
            if (productImage == null) {
                break missingId;
            }

            id = R.id.product_title;
            TextView productTitle = rootView.findViewById(id);
            if (productTitle == null) {
                break missingId;
            }

            id = R.id.stream_image;
            RoundedImageView streamImage = rootView.findViewById(id);
            if (streamImage == null) {
                break missingId;
            }

            id = R.id.stream_title;
            TextView streamTitle = rootView.findViewById(id);
            if (streamTitle == null) {
                break missingId;
            }

            // Reached only when every lookup above found its view.
            return new ViewStreamCardItemBinding(rootView, bottomBadgeContainer, bottomSubtitle,
                    bottomTitle, cardBg, deliveryBadgeImage, likeBadgeImage, likeBadgeText,
                    liveInfoStripIcon, liveInfoTag, liveInfoText, liveLogo, notificationCbx,
                    productDescription, productDiscountRate, productImage, productTitle, streamImage,
                    streamTitle);
        }
        // Turns the numeric id into its full resource name for the message; getResourceName throws
        // Resources.NotFoundException instead if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * There is no attach flag here, so the layout's views are always added into parent.
     */
    @NonNull
    public static ViewStreamCardItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails fast with a message naming the argument, before anything is inflated, because bind
        // needs the views attached under parent to find them.
        Objects.requireNonNull(parent, "parent");
        // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
        // parent; the returned view is ignored because bind searches parent directly.
        inflater.inflate(R.layout.view_stream_card_item, parent);
        // Binds parent itself, so getRoot on the result returns parent.
        return bind(parent);
    }
}
