/*
 * Gives typed access to the checkout_view_item_ecard_info layout: an image card, a message input
 * built on the module's CheckoutLimitedMultiLineInputField, chip rows with their scroll
 * containers, title and tip text, a fading view and a bottom divider. inflate builds the tree
 * unattached and passes the root to bind. bind checks thirteen required children in one fixed
 * order and throws NullPointerException naming the first id not found. The ConstraintLayout root
 * is kept only as rootView and returned by getRoot; no field aliases it.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutLimitedMultiLineInputField;
import com.telvilia.mobile.rds.parts.Divider;

public final class CheckoutViewItemEcardInfoBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final Divider bottomDivider;

    /**
     * Found under checkout_ecard_background; the field name does not follow the id, so match it to
     * the XML by id.
     */
    public final FrameLayout backgroundLayout;

    public final CardView cardView;

    public final ImageView image;

    public final ConstraintLayout messageAreaLayout;

    /**
     * A module widget class, not a platform view. If the XML puts another class at this id, the
     * generic lookup's implicit cast throws ClassCastException instead of the NullPointerException
     * used for absent views.
     */
    public final CheckoutLimitedMultiLineInputField messageEdit;

    /**
     * Each chip row and its scroll container are separate fields resolved from separate ids, so
     * both must exist for bind to succeed.
     */
    public final LinearLayout subTemplateChipList;

    public final HorizontalScrollView subTemplateChipListScroll;

    public final LinearLayout templateChipList;

    public final HorizontalScrollView templateChipListScroll;

    public final TextView titleText;

    /**
     * A plain View under R.id.fading; without a cast, only View methods are available on it.
     */
    public final View fadingView;

    public final TextView messageTipText;


    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The constructor is private, so instances come only from bind, after all thirteen references
     * have been checked non-null.
     */
    private CheckoutViewItemEcardInfoBinding(ConstraintLayout rootView, Divider bottomDivider,
            FrameLayout backgroundLayout, CardView cardView, ImageView image,
            ConstraintLayout messageAreaLayout, CheckoutLimitedMultiLineInputField messageEdit,
            LinearLayout subTemplateChipList,
            HorizontalScrollView subTemplateChipListScroll,
            LinearLayout templateChipList,
            HorizontalScrollView templateChipListScroll, TextView titleText,
            View fadingView, TextView messageTipText) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.backgroundLayout = backgroundLayout;
        this.cardView = cardView;
        this.image = image;
        this.messageAreaLayout = messageAreaLayout;
        this.messageEdit = messageEdit;
        this.subTemplateChipList = subTemplateChipList;
        this.subTemplateChipListScroll = subTemplateChipListScroll;
        this.templateChipList = templateChipList;
        this.templateChipListScroll = templateChipListScroll;
        this.titleText = titleText;
        this.fadingView = fadingView;
        this.messageTipText = messageTipText;
    }

    /**
     * The lookup order is bottom_divider, checkout_ecard_background, card_view, image,
     * message_area, message_edit, both sub-template ids, both template ids, ecard_title, fading,
     * message_tip. A layout missing both fading and message_tip reports only fading, and
     * message_tip surfaces on the next run. The root is cast only at the constructor call, so a
     * root that is not a ConstraintLayout fails there after all thirteen lookups pass.
     */
    public static CheckoutViewItemEcardInfoBinding bind(View view) {
        // id is reassigned before every lookup, so each NullPointerException message names the id
        // that was just searched.
        int id = R.id.bottom_divider;
        Divider bottomDivider = ViewBindings.findChildViewById(view, id);
        if (bottomDivider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.checkout_ecard_background;
        FrameLayout backgroundLayout = ViewBindings.findChildViewById(view, id);
        if (backgroundLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.checkout_ecard_card_view;
        CardView cardView = ViewBindings.findChildViewById(view, id);
        if (cardView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.checkout_ecard_image;
        ImageView image = ViewBindings.findChildViewById(view, id);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.checkout_ecard_message_area;
        ConstraintLayout messageAreaLayout = ViewBindings.findChildViewById(view, id);
        if (messageAreaLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.checkout_ecard_message_edit;
        CheckoutLimitedMultiLineInputField messageEdit = ViewBindings.findChildViewById(view, id);
        if (messageEdit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.ecard_sub_template_chip_list;
        LinearLayout subTemplateChipList = ViewBindings.findChildViewById(view, id);
        if (subTemplateChipList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.ecard_sub_template_chip_list_scroll_layout;
        HorizontalScrollView subTemplateChipListScroll = ViewBindings.findChildViewById(view, id);
        if (subTemplateChipListScroll == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.ecard_template_chip_list;
        LinearLayout templateChipList = ViewBindings.findChildViewById(view, id);
        if (templateChipList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.ecard_template_chip_list_scroll_layout;
        HorizontalScrollView templateChipListScroll = ViewBindings.findChildViewById(view, id);
        if (templateChipListScroll == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.ecard_title;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.fading;
        View fadingView = ViewBindings.findChildViewById(view, id);
        if (fadingView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.message_tip;
        TextView messageTipText = ViewBindings.findChildViewById(view, id);
        if (messageTipText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        return new CheckoutViewItemEcardInfoBinding((ConstraintLayout) view, bottomDivider,
                backgroundLayout, cardView, image, messageAreaLayout, messageEdit, subTemplateChipList,
                subTemplateChipListScroll, templateChipList, templateChipListScroll, titleText, fadingView,
                messageTipText);
    }

    public static CheckoutViewItemEcardInfoBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // false makes inflate return this layout's root for bind, while parent still supplies the
        // layout params. addView runs only when attachToParent is true, and then parent must be
        // non-null.
        View root = inflater.inflate(com.telvilia.mobile.domain.checkout.R.layout.checkout_view_item_ecard_info, parent, false);
        if(attachToParent) parent.addView(root);
        return bind(root);
    }

}
