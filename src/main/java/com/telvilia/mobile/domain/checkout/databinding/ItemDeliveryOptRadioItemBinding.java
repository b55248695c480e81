/*
 * Binds the delivery option radio row, whose views are added straight into a caller's parent
 * rather than under a root of their own. inflate adds the layout's views to the parent and then
 * binds against that parent, so the parent becomes the binding's root. bind looks up eight
 * required child views in a fixed order and builds the binding only if all are found. Otherwise it
 * reports the first missing ID by its resource name.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.units.MessageBox;

public final class ItemDeliveryOptRadioItemBinding implements ViewBinding {
    /**
     * This is the view handed to bind. When the binding is built through inflate, it is the
     * caller's parent, not a view from the layout.
     */
    private final View rootView;

    public final MessageBox messageBox;

    public final LinearLayout previousImagesContainer;

    public final HorizontalScrollView previousImagesParent;

    public final Button radioButton;

    public final FrameLayout rightAreaContainer;

    public final TextView subTitle;

    public final ImageView subtitleStartIcon;

    public final TextView title;

    private ItemDeliveryOptRadioItemBinding(View rootView, MessageBox messageBox,
            LinearLayout previousImagesContainer, HorizontalScrollView previousImagesParent, Button radioButton,
            FrameLayout rightAreaContainer, TextView subTitle, ImageView subtitleStartIcon, TextView title) {
        this.rootView = rootView;
        this.messageBox = messageBox;
        this.previousImagesContainer = previousImagesContainer;
        this.previousImagesParent = previousImagesParent;
        this.radioButton = radioButton;
        this.rightAreaContainer = rightAreaContainer;
        this.subTitle = subTitle;
        this.subtitleStartIcon = subtitleStartIcon;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no attachToParent flag, so the layout always goes into parent.
     */
    public static ItemDeliveryOptRadioItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent must be non-null because the layout is inflated into it and then bound through
        // it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The two-argument inflate attaches the layout to the non-null parent. Its return value is
        // ignored because bind works on parent directly.
        inflater.inflate(R.layout.item_delivery_opt_radio_item, parent);
        return bind(parent);
    }

    public static ItemDeliveryOptRadioItemBinding bind(View rootView) {

        // Holds the ID currently being looked up, so that after a break it still names the view
        // that was not found.
        int id;
        // Any null lookup breaks out of this block to the error path below. Reaching the return
        // means all eight views were found.
        missingId: {
            id = R.id.message_box;
            MessageBox messageBox = ViewBindings.findChildViewById(rootView, id);
            if (messageBox == null) {
                break missingId;
            }

            id = R.id.previous_images_container;
            LinearLayout previousImagesContainer = ViewBindings.findChildViewById(rootView, id);
            if (previousImagesContainer == null) {
                break missingId;
            }

            id = R.id.previous_images_parent;
            HorizontalScrollView previousImagesParent = ViewBindings.findChildViewById(rootView, id);
            if (previousImagesParent == null) {
                break missingId;
            }

            id = R.id.radio_button;
            Button radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.right_area_container;
            FrameLayout rightAreaContainer = ViewBindings.findChildViewById(rootView, id);
            if (rightAreaContainer == null) {
                break missingId;
            }

            id = R.id.sub_title;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.subtitle_start_icon;
            ImageView subtitleStartIcon = ViewBindings.findChildViewById(rootView, id);
            if (subtitleStartIcon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView is stored as a plain View with no cast, so a root of any view type is
            // accepted.
            return new ItemDeliveryOptRadioItemBinding(rootView, messageBox, previousImagesContainer,
                    previousImagesParent, radioButton, rightAreaContainer, subTitle, subtitleStartIcon, title);
        }
        // Turns the failing ID into its resource name for the message. For example, if message_box
        // is found but previous_images_container is absent, id still equals
        // R.id.previous_images_container here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
