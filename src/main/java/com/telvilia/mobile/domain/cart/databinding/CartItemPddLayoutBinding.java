/*
 * Holds typed references to the children of the cart-item layout that has the pdd text, the cutoff
 * and countdown views, refresh and timeout texts, and image and LegoContainerView delivery badges,
 * under a LinearLayout root. The static bind method is the only way to build one. It looks up each
 * required child by resource ID under the given root, in a fixed order. It stops at the first one
 * it cannot find and throws a NullPointerException naming it; otherwise it passes every view to
 * the private constructor. The binding then only stores these references, and getRoot returns the
 * root for the ViewBinding contract. Lookups happen once, so the root passed to bind must already
 * contain the inflated layout.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.cart.R;
import com.google.android.flexbox.FlexboxLayout;

public final class CartItemPddLayoutBinding implements ViewBinding {
    /**
     * The view passed to bind, narrowed to LinearLayout by a cast there; it stays private and is
     * read only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is assigned once in the constructor. Because bind refuses to build a
     * binding when any lookup returns null, none of them is ever null.
     */
    @NonNull
    public final LinearLayout cutoffCountdownAreaInFlexbox;

    @NonNull
    public final ImageView deliveryBadgeInFlexbox;

    @NonNull
    public final ImageView deliveryBadgePrefix;

    @NonNull
    public final ImageView deliveryBadgeUnderPdd;

    @NonNull
    public final TextView pdd;

    /**
     * The only FlexboxLayout in this binding, found under R.id.cart_item_pdd_area.
     */
    @NonNull
    public final FlexboxLayout pddArea;

    @NonNull
    public final TextView pddCountdown;

    /**
     * Fields ending in Dup come from IDs ending in _dup. These are separate views from their
     * unsuffixed counterparts, and bind needs both to be present.
     */
    @NonNull
    public final TextView pddCountdownDup;

    @NonNull
    public final TextView pddCountdownInFlexbox;

    @NonNull
    public final TextView pddCutoff;

    @NonNull
    public final LinearLayout pddCutoffArea;

    @NonNull
    public final LinearLayout pddCutoffAreaDup;

    @NonNull
    public final ImageView pddCutoffClock;

    @NonNull
    public final ImageView pddCutoffClockDup;

    @NonNull
    public final ImageView pddCutoffClockInFlexbox;

    @NonNull
    public final TextView pddCutoffDup;

    @NonNull
    public final TextView pddCutoffTextInFlexbox;

    @NonNull
    public final TextView pddRefresh;

    @NonNull
    public final TextView pddTimeout;

    @NonNull
    public final TextView shippingBadge;

    /**
     * The three LegoContainerView fields are found under IDs prefixed sdui_, alongside the
     * ImageView badges with similar names; bind requires all six badge views.
     */
    @NonNull
    public final LegoContainerView sduiDeliveryBadgePrefixPdd;

    @NonNull
    public final LegoContainerView sduiDeliveryBadgeInFlexbox;

    @NonNull
    public final LegoContainerView sduiDeliveryBadgeUnderPdd;

    /**
     * Parameters follow bind's lookup order, not the field declaration order. Many neighbouring
     * parameters share TextView, ImageView or LinearLayout, so two swapped arguments in bind still
     * compile but wire a view to the wrong field.
     */
    private CartItemPddLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView deliveryBadgePrefix,
            @NonNull TextView pdd, @NonNull FlexboxLayout pddArea, @NonNull TextView pddCountdown,
            @NonNull TextView pddCountdownDup, @NonNull TextView pddCutoff, @NonNull LinearLayout pddCutoffArea,
            @NonNull LinearLayout pddCutoffAreaDup, @NonNull ImageView pddCutoffClock,
            @NonNull ImageView pddCutoffClockDup, @NonNull TextView pddCutoffDup, @NonNull TextView pddRefresh,
            @NonNull TextView pddTimeout, @NonNull TextView shippingBadge,
            @NonNull LinearLayout cutoffCountdownAreaInFlexbox, @NonNull ImageView deliveryBadgeInFlexbox,
            @NonNull ImageView deliveryBadgeUnderPdd, @NonNull TextView pddCountdownInFlexbox,
            @NonNull ImageView pddCutoffClockInFlexbox, @NonNull TextView pddCutoffTextInFlexbox,
            @NonNull LegoContainerView sduiDeliveryBadgePrefixPdd,
            @NonNull LegoContainerView sduiDeliveryBadgeInFlexbox,
            @NonNull LegoContainerView sduiDeliveryBadgeUnderPdd) {
        // Plain assignments with no checks. The constructor is private, and its only caller is
        // bind, which has already rejected nulls.
        this.rootView = rootView;
        this.deliveryBadgePrefix = deliveryBadgePrefix;
        this.pdd = pdd;
        this.pddArea = pddArea;
        this.pddCountdown = pddCountdown;
        this.pddCountdownDup = pddCountdownDup;
        this.pddCutoff = pddCutoff;
        this.pddCutoffArea = pddCutoffArea;
        this.pddCutoffAreaDup = pddCutoffAreaDup;
        this.pddCutoffClock = pddCutoffClock;
        this.pddCutoffClockDup = pddCutoffClockDup;
        this.pddCutoffDup = pddCutoffDup;
        this.pddRefresh = pddRefresh;
        this.pddTimeout = pddTimeout;
        this.shippingBadge = shippingBadge;
        this.cutoffCountdownAreaInFlexbox = cutoffCountdownAreaInFlexbox;
        this.deliveryBadgeInFlexbox = deliveryBadgeInFlexbox;
        this.deliveryBadgeUnderPdd = deliveryBadgeUnderPdd;
        this.pddCountdownInFlexbox = pddCountdownInFlexbox;
        this.pddCutoffClockInFlexbox = pddCutoffClockInFlexbox;
        this.pddCutoffTextInFlexbox = pddCutoffTextInFlexbox;
        this.sduiDeliveryBadgePrefixPdd = sduiDeliveryBadgePrefixPdd;
        this.sduiDeliveryBadgeInFlexbox = sduiDeliveryBadgeInFlexbox;
        this.sduiDeliveryBadgeUnderPdd = sduiDeliveryBadgeUnderPdd;
    }

    /**
     * Returns the same LinearLayout given to bind, using a narrower return type than the View
     * declared by ViewBinding.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById under rootView. The first null ends the
     * block, so only that ID is reported even if later views are also absent.
     */
    @NonNull
    public static CartItemPddLayoutBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up ID, so a missing view can be reported by name.
        int id;
        // The labeled block gives all checks one failure path: every break jumps past the return
        // to the message-building lines below, and a complete set of views leaves only through the
        // return.
        missingId: {
            id = R.id.cart_item_delivery_badge_prefix_pdd;
            // findChildViewById is generic, so the local variable's type decides the cast. A view
            // of another class under this ID fails with ClassCastException instead of being
            // reported as missing.
            ImageView deliveryBadgePrefix = ViewBindings.findChildViewById(rootView, id);
            if (deliveryBadgePrefix == null) {
                break missingId;
            }

            id = R.id.cart_item_pdd;
            TextView pdd = ViewBindings.findChildViewById(rootView, id);
            if (pdd == null) {
                break missingId;
            }

            // Example: if deliveryBadgePrefix and pdd were found but this lookup returns null, id
            // still equals R.id.cart_item_pdd_area at the break, and the thrown message ends with
            // that resource's package:id/cart_item_pdd_area name.
            id = R.id.cart_item_pdd_area;
            FlexboxLayout pddArea = ViewBindings.findChildViewById(rootView, id);
            if (pddArea == null) {
                break missingId;
            }

            id = R.id.cart_item_pdd_countdown;
            TextView pddCountdown = ViewBindings.findChildViewById(rootView, id);
            if (pddCountdown == null) {
                break missingId;
            }

            id = R.id.cart_item_pdd_countdown_dup;
            TextView pddCountdownDup = ViewBindings.findChildViewById(rootView, id);
            if (pddCountdownDup == null) {
                break missingId;
            }

            id = R.id.cart_item_pdd_cutoff;
            TextView pddCutoff = ViewBindings.findChildViewById(rootView, id);
            if (pddCutoff == null) {
                break missingId;
            }

            id = R.id.cart_item_pdd_cutoff_area;
            LinearLayout pddCutoffArea = ViewBindings.findChildViewById(rootView, id);
            if (pddCutoffArea == null) {
                break missingId;
            }

            id = R.id.cart_item_pdd_cutoff_area_dup;
            LinearLayout pddCutoffAreaDup = ViewBindings.findChildViewById(rootView, id);
            if (pddCutoffAreaDup == null) {
                break missingId;
            }

            id = R.id.cart_item_pdd_cutoff_clock;
            ImageView pddCutoffClock = ViewBindings.findChildViewById(rootView, id);
            if (pddCutoffClock == null) {
                break missingId;
            }

            id = R.id.cart_item_pdd_cutoff_clock_dup;
            ImageView pddCutoffClockDup = ViewBindings.findChildViewById(rootView, id);
            if (pddCutoffClockDup == null) {
                break missingId;
            }

            id = R.id.cart_item_pdd_cutoff_dup;
            TextView pddCutoffDup = ViewBindings.findChildViewById(rootView, id);
            if (pddCutoffDup == null) {
                break missingId;
            }

            id = R.id.cart_item_pdd_refresh;
            TextView pddRefresh = ViewBindings.findChildViewById(rootView, id);
            if (pddRefresh == null) {
                break missingId;
            }

            id = R.id.cart_item_pdd_timeout;
            TextView pddTimeout = ViewBindings.findChildViewById(rootView, id);
            if (pddTimeout == null) {
                break missingId;
            }

            id = R.id.cart_item_shipping_badge;
            TextView shippingBadge = ViewBindings.findChildViewById(rootView, id);
            if (shippingBadge == null) {
                break missingId;
            }

            id = R.id.cutoff_countdown_area_in_flexbox;
            LinearLayout cutoffCountdownAreaInFlexbox = ViewBindings.findChildViewById(rootView, id);
            if (cutoffCountdownAreaInFlexbox == null) {
                break missingId;
            }

            id = R.id.delivery_badge_in_flexbox;
            ImageView deliveryBadgeInFlexbox = ViewBindings.findChildViewById(rootView, id);
            if (deliveryBadgeInFlexbox == null) {
                break missingId;
            }

            id = R.id.delivery_badge_under_pdd;
            ImageView deliveryBadgeUnderPdd = ViewBindings.findChildViewById(rootView, id);
            if (deliveryBadgeUnderPdd == null) {
                break missingId;
            }

            id = R.id.pdd_countdown_in_flexbox;
            TextView pddCountdownInFlexbox = ViewBindings.findChildViewById(rootView, id);
            if (pddCountdownInFlexbox == null) {
                break missingId;
            }

            id = R.id.pdd_cutoff_clock_in_flexbox;
            ImageView pddCutoffClockInFlexbox = ViewBindings.findChildViewById(rootView, id);
            if (pddCutoffClockInFlexbox == null) {
                break missingId;
            }

            id = R.id.pdd_cutoff_text_in_flexbox;
            TextView pddCutoffTextInFlexbox = ViewBindings.findChildViewById(rootView, id);
            if (pddCutoffTextInFlexbox == null) {
                break missingId;
            }

            id = R.id.sdui_cart_item_delivery_badge_prefix_pdd;
            LegoContainerView sduiDeliveryBadgePrefixPdd = ViewBindings.findChildViewById(rootView, id);
            if (sduiDeliveryBadgePrefixPdd == null) {
                break missingId;
            }

            id = R.id.sdui_delivery_badge_in_flexbox;
            LegoContainerView sduiDeliveryBadgeInFlexbox = ViewBindings.findChildViewById(rootView, id);
            if (sduiDeliveryBadgeInFlexbox == null) {
                break missingId;
            }

            id = R.id.sdui_delivery_badge_under_pdd;
            LegoContainerView sduiDeliveryBadgeUnderPdd = ViewBindings.findChildViewById(rootView, id);
            if (sduiDeliveryBadgeUnderPdd == null) {
                break missingId;
            }

            // The cast requires the root itself to be a LinearLayout. Any other root type throws
            // ClassCastException here, after every child has already been found.
            return new CartItemPddLayoutBinding((LinearLayout) rootView, deliveryBadgePrefix, pdd, pddArea,
                    pddCountdown, pddCountdownDup, pddCutoff, pddCutoffArea, pddCutoffAreaDup, pddCutoffClock,
                    pddCutoffClockDup, pddCutoffDup, pddRefresh, pddTimeout, shippingBadge, cutoffCountdownAreaInFlexbox,
                    deliveryBadgeInFlexbox, deliveryBadgeUnderPdd, pddCountdownInFlexbox, pddCutoffClockInFlexbox,
                    pddCutoffTextInFlexbox, sduiDeliveryBadgePrefixPdd, sduiDeliveryBadgeInFlexbox,
                    sduiDeliveryBadgeUnderPdd);
        }
        // Reached only through a break. getResourceName turns the numeric ID in id into its
        // readable package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // No partly filled binding is ever returned; any absent required view ends here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
