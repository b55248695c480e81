/*
 * Gives typed access to the 18 child views of a campaign dialog whose root is a FrameLayout. They
 * run from the title layout and close icon through the roulette container, win amount, tips and
 * restriction text to the share and subscribe buttons. The caller inflates the layout and hands
 * its root to bind. bind looks up every id in a fixed order, then casts the root and calls the
 * private constructor. The first id it cannot find ends the method with a NullPointerException
 * naming that id, and no fields can be reassigned after construction.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class DialogLiveMktCampaignBinding implements ViewBinding {
    /**
     * Unlike the other bindings shown, the root is a FrameLayout, so getRoot returns FrameLayout
     * and bind fails with ClassCastException when given a root of another class.
     */
    private final FrameLayout rootView;

    /**
     * Typed as plain View, as are divider and winAmountContainer, so bind accepts any view class
     * under these ids and callers get only View methods without a cast.
     */
    public final View bottomArea;

    public final LinearLayout bottomSheetContainer;

    public final ContainerButton btnShare;

    /**
     * campaignContent and rouletteContainer are nested ConstraintLayouts below the FrameLayout
     * root; the views inside them are still found because each lookup descends through the whole
     * subtree of every root child.
     */
    public final ConstraintLayout campaignContent;

    public final TextView campaignTips;

    public final LinearLayout contentImageContainer;

    /**
     * btnShare and ctaSubscribe share the ContainerButton type, so assigning a handler to the
     * wrong one still compiles; only their ids tell them apart.
     */
    public final ContainerButton ctaSubscribe;

    public final ImageView dialogBtnClose;

    public final View divider;

    public final ImageView imgCampaignDesc;

    public final ImageView imgShare;

    public final TextView myShots;

    public final TextView pageTitle;

    public final ConstraintLayout rouletteContainer;

    public final LinearLayout titleLayout;

    public final TextView tvRestrictive;

    public final TextView winAmount;

    /**
     * The container is a plain View while winAmount inside the same area is a TextView; both ids
     * are required, so dropping either from the layout makes bind throw.
     */
    public final View winAmountContainer;

    private DialogLiveMktCampaignBinding(FrameLayout rootView, View bottomArea,
            LinearLayout bottomSheetContainer, ContainerButton btnShare,
            ConstraintLayout campaignContent, TextView campaignTips,
            LinearLayout contentImageContainer, ContainerButton ctaSubscribe,
            ImageView dialogBtnClose, View divider,
            ImageView imgCampaignDesc, ImageView imgShare,
            TextView myShots, TextView pageTitle,
            ConstraintLayout rouletteContainer, LinearLayout titleLayout,
            TextView tvRestrictive, TextView winAmount,
            View winAmountContainer) {
        this.rootView = rootView;
        this.bottomArea = bottomArea;
        this.bottomSheetContainer = bottomSheetContainer;
        this.btnShare = btnShare;
        this.campaignContent = campaignContent;
        this.campaignTips = campaignTips;
        this.contentImageContainer = contentImageContainer;
        this.ctaSubscribe = ctaSubscribe;
        this.dialogBtnClose = dialogBtnClose;
        this.divider = divider;
        this.imgCampaignDesc = imgCampaignDesc;
        this.imgShare = imgShare;
        this.myShots = myShots;
        this.pageTitle = pageTitle;
        this.rouletteContainer = rouletteContainer;
        this.titleLayout = titleLayout;
        this.tvRestrictive = tvRestrictive;
        this.winAmount = winAmount;
        this.winAmountContainer = winAmountContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Runs the 18 lookups in the order below and builds the binding only after all succeed. Any
     * missing view leaves through the labelled block to the exception at the end.
     */
    public static DialogLiveMktCampaignBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.bottom_area;
            View bottomArea = ViewBindings.findChildViewById(rootView, id);
            // Worked case: if both divider and win_amount are missing, the lookups for bottom_area
            // through dialog_btn_close pass, the break happens at divider, and win_amount is never
            // searched.
            if (bottomArea == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_container;
            LinearLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetContainer == null) {
                break missingId;
            }

            id = R.id.btn_share;
            ContainerButton btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.campaign_content;
            ConstraintLayout campaignContent = ViewBindings.findChildViewById(rootView, id);
            if (campaignContent == null) {
                break missingId;
            }

            id = R.id.campaign_tips;
            TextView campaignTips = ViewBindings.findChildViewById(rootView, id);
            if (campaignTips == null) {
                break missingId;
            }

            id = R.id.content_image_container;
            LinearLayout contentImageContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentImageContainer == null) {
                break missingId;
            }

            id = R.id.cta_subscribe;
            ContainerButton ctaSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (ctaSubscribe == null) {
                break missingId;
            }

            id = R.id.dialog_btn_close;
            ImageView dialogBtnClose = ViewBindings.findChildViewById(rootView, id);
            if (dialogBtnClose == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.img_campaign_desc;
            ImageView imgCampaignDesc = ViewBindings.findChildViewById(rootView, id);
            if (imgCampaignDesc == null) {
                break missingId;
            }

            id = R.id.img_share;
            ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
            if (imgShare == null) {
                break missingId;
            }

            id = R.id.my_shots;
            TextView myShots = ViewBindings.findChildViewById(rootView, id);
            if (myShots == null) {
                break missingId;
            }

            id = R.id.page_title;
            TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
            if (pageTitle == null) {
                break missingId;
            }

            id = R.id.roulette_container;
            ConstraintLayout rouletteContainer = ViewBindings.findChildViewById(rootView, id);
            if (rouletteContainer == null) {
                break missingId;
            }

            id = R.id.title_layout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_restrictive;
            TextView tvRestrictive = ViewBindings.findChildViewById(rootView, id);
            if (tvRestrictive == null) {
                break missingId;
            }

            id = R.id.win_amount;
            TextView winAmount = ViewBindings.findChildViewById(rootView, id);
            if (winAmount == null) {
                break missingId;
            }

            id = R.id.win_amount_container;
            View winAmountContainer = ViewBindings.findChildViewById(rootView, id);
            if (winAmountContainer == null) {
                break missingId;
            }

            // Casting to FrameLayout happens last, so a missing child is always reported ahead of
            // a wrong root class.
            return new DialogLiveMktCampaignBinding((FrameLayout) rootView, bottomArea,
                    bottomSheetContainer, btnShare, campaignContent, campaignTips,
                    contentImageContainer, ctaSubscribe, dialogBtnClose, divider, imgCampaignDesc,
                    imgShare, myShots, pageTitle, rouletteContainer, titleLayout, tvRestrictive,
                    winAmount, winAmountContainer);
        }
        // The message carries the resource name of the failing id in package:type/entry form, for
        // example ending in id/divider for the case traced above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
