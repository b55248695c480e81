/*
 * Holds typed references to the child views of the dialog_follow_subscribe_push layout:
 * checkboxes, their wrapping layouts, avatars, texts, guidelines and groups. Callers reach them as
 * fields instead of repeating id lookups. A caller either inflates the layout through one of the
 * two inflate overloads, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up all 33 child ids in a fixed order and builds the binding only when every one
 * is found. Otherwise it throws, naming the first id it could not find. The instance keeps no
 * state beyond these references, and none of them can be reassigned.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;
import com.telvilia.mobile.rds.parts.TooltipV2;

/**
 * Every public field is non-null once an instance exists, because the only constructor is private
 * and is reached only from bind after each lookup has succeeded.
 */
public final class DialogFollowSubscribePushBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view object that bind received, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Each RdsCheckBoxV2 has a FrameLayout companion with a similar name. The checkbox and its
     * layout are distinct views found under separate ids, so changing one does not change the
     * other.
     */
    public final RdsCheckBoxV2 allowFollow;

    public final FrameLayout allowFollowLayout;

    public final FrameLayout allowNightLayout;

    /**
     * This checkbox's companion is allowNightLayout, not an allowNightPushLayout, so the name
     * pattern used for the program and vendor rows does not hold here.
     */
    public final RdsCheckBoxV2 allowNightPush;

    public final RdsCheckBoxV2 allowProgramFollow;

    public final FrameLayout allowProgramFollowLayout;

    public final RdsCheckBoxV2 allowProgramNightPush;

    public final FrameLayout allowProgramNightPushLayout;

    public final RdsCheckBoxV2 allowVendorFollow;

    public final FrameLayout allowVendorFollowLayout;

    public final RdsCheckBoxV2 allowVendorNightPush;

    public final FrameLayout allowVendorNightPushLayout;

    public final TooltipV2 campaignTooltip;

    public final TextView cancelButton;

    public final TextView creatorMyLiveDesc;

    /**
     * Guideline views draw nothing and only give other views in the ConstraintLayout a line to
     * constrain against; they are still required, so removing one from the layout makes bind
     * throw.
     */
    public final Guideline guiderEnd;

    public final Guideline guiderStart;

    public final Guideline guiderTop;

    public final RoundedImageView programAvatar;

    /**
     * A ConstraintLayout Group applies its own visibility to the views it references, so setting
     * visibility on programGroup, streamerGroup or vendorGroup changes a whole set of views at
     * once; which views those are is decided by the layout.
     */
    public final Group programGroup;

    public final FrameLayout programSubscribeLayout;

    public final TextView pushDesc;

    public final RoundedImageView streamerAvatar;

    public final FrameLayout streamerFollowLayout;

    public final Group streamerGroup;

    /**
     * Typed as TextView here, while DialogInteractionRewardsBinding binds the same id name
     * subscribe_button as a ContainerButton; each binding searches only under its own root, so the
     * types do not conflict.
     */
    public final TextView subscribeButton;

    public final TextView tvProgram;

    public final TextView tvStreamer;

    public final TextView tvVendor;

    public final RoundedImageView vendorAvatar;

    public final Group vendorGroup;

    public final TextView vendorMyLiveDesc;

    public final FrameLayout vendorSubscribeLayout;

    /**
     * Private so that an instance can only come out of bind. Arguments are stored unchanged, one
     * per field, in the same order as the field declarations.
     */
    private DialogFollowSubscribePushBinding(ConstraintLayout rootView,
            RdsCheckBoxV2 allowFollow, FrameLayout allowFollowLayout,
            FrameLayout allowNightLayout, RdsCheckBoxV2 allowNightPush,
            RdsCheckBoxV2 allowProgramFollow,
            FrameLayout allowProgramFollowLayout,
            RdsCheckBoxV2 allowProgramNightPush,
            FrameLayout allowProgramNightPushLayout,
            RdsCheckBoxV2 allowVendorFollow,
            FrameLayout allowVendorFollowLayout,
            RdsCheckBoxV2 allowVendorNightPush,
            FrameLayout allowVendorNightPushLayout, TooltipV2 campaignTooltip,
            TextView cancelButton, TextView creatorMyLiveDesc,
            Guideline guiderEnd, Guideline guiderStart,
            Guideline guiderTop, RoundedImageView programAvatar,
            Group programGroup, FrameLayout programSubscribeLayout,
            TextView pushDesc, RoundedImageView streamerAvatar,
            FrameLayout streamerFollowLayout, Group streamerGroup,
            TextView subscribeButton, TextView tvProgram,
            TextView tvStreamer, TextView tvVendor,
            RoundedImageView vendorAvatar, Group vendorGroup,
            TextView vendorMyLiveDesc, FrameLayout vendorSubscribeLayout) {
        this.rootView = rootView;
        this.allowFollow = allowFollow;
        this.allowFollowLayout = allowFollowLayout;
        this.allowNightLayout = allowNightLayout;
        this.allowNightPush = allowNightPush;
        this.allowProgramFollow = allowProgramFollow;
        this.allowProgramFollowLayout = allowProgramFollowLayout;
        this.allowProgramNightPush = allowProgramNightPush;
        this.allowProgramNightPushLayout = allowProgramNightPushLayout;
        this.allowVendorFollow = allowVendorFollow;
        this.allowVendorFollowLayout = allowVendorFollowLayout;
        this.allowVendorNightPush = allowVendorNightPush;
        this.allowVendorNightPushLayout = allowVendorNightPushLayout;
        this.campaignTooltip = campaignTooltip;
        this.cancelButton = cancelButton;
        this.creatorMyLiveDesc = creatorMyLiveDesc;
        this.guiderEnd = guiderEnd;
        this.guiderStart = guiderStart;
        this.guiderTop = guiderTop;
        this.programAvatar = programAvatar;
        this.programGroup = programGroup;
        this.programSubscribeLayout = programSubscribeLayout;
        this.pushDesc = pushDesc;
        this.streamerAvatar = streamerAvatar;
        this.streamerFollowLayout = streamerFollowLayout;
        this.streamerGroup = streamerGroup;
        this.subscribeButton = subscribeButton;
        this.tvProgram = tvProgram;
        this.tvStreamer = tvStreamer;
        this.tvVendor = tvVendor;
        this.vendorAvatar = vendorAvatar;
        this.vendorGroup = vendorGroup;
        this.vendorMyLiveDesc = vendorMyLiveDesc;
        this.vendorSubscribeLayout = vendorSubscribeLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so LayoutInflater has no parent to build
     * LayoutParams from and the root's layout attributes are not applied until the caller adds the
     * root to a container.
     */
    public static DialogFollowSubscribePushBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent always false and adds the root by hand afterwards. parent still
     * supplies LayoutParams, and bind always receives the inflated layout root. Passing true to
     * LayoutInflater would make it return parent instead.
     */
    public static DialogFollowSubscribePushBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_follow_subscribe_push, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException before bind runs; when false, a null parent is accepted.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view already inflated from this layout. Lookups run in the order written below
     * and stop at the first failure, so views after a missing one are never searched.
     */
    public static DialogFollowSubscribePushBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // A failed lookup breaks out with id still holding the id just tried. The return at the
        // end is the only normal exit, so reaching the lines after the block always means a view
        // was missing.
        missingId: {
            id = R.id.allow_follow;
            // findChildViewById searches the subtrees of rootView's children, not rootView itself,
            // and a null result is the only thing that triggers the break; a view found with a
            // different class fails the assignment with ClassCastException instead.
            RdsCheckBoxV2 allowFollow = ViewBindings.findChildViewById(rootView, id);
            if (allowFollow == null) {
                break missingId;
            }

            id = R.id.allow_follow_layout;
            FrameLayout allowFollowLayout = ViewBindings.findChildViewById(rootView, id);
            if (allowFollowLayout == null) {
                break missingId;
            }

            id = R.id.allow_night_layout;
            FrameLayout allowNightLayout = ViewBindings.findChildViewById(rootView, id);
            if (allowNightLayout == null) {
                break missingId;
            }

            id = R.id.allow_night_push;
            RdsCheckBoxV2 allowNightPush = ViewBindings.findChildViewById(rootView, id);
            if (allowNightPush == null) {
                break missingId;
            }

            id = R.id.allow_program_follow;
            RdsCheckBoxV2 allowProgramFollow = ViewBindings.findChildViewById(rootView, id);
            if (allowProgramFollow == null) {
                break missingId;
            }

            id = R.id.allow_program_follow_layout;
            FrameLayout allowProgramFollowLayout = ViewBindings.findChildViewById(rootView, id);
            if (allowProgramFollowLayout == null) {
                break missingId;
            }

            id = R.id.allow_program_night_push;
            RdsCheckBoxV2 allowProgramNightPush = ViewBindings.findChildViewById(rootView, id);
            if (allowProgramNightPush == null) {
                break missingId;
            }

            id = R.id.allow_program_night_push_layout;
            FrameLayout allowProgramNightPushLayout = ViewBindings.findChildViewById(rootView, id);
            if (allowProgramNightPushLayout == null) {
                break missingId;
            }

            id = R.id.allow_vendor_follow;
            RdsCheckBoxV2 allowVendorFollow = ViewBindings.findChildViewById(rootView, id);
            if (allowVendorFollow == null) {
                break missingId;
            }

            id = R.id.allow_vendor_follow_layout;
            FrameLayout allowVendorFollowLayout = ViewBindings.findChildViewById(rootView, id);
            if (allowVendorFollowLayout == null) {
                break missingId;
            }

            id = R.id.allow_vendor_night_push;
            RdsCheckBoxV2 allowVendorNightPush = ViewBindings.findChildViewById(rootView, id);
            if (allowVendorNightPush == null) {
                break missingId;
            }

            id = R.id.allow_vendor_night_push_layout;
            FrameLayout allowVendorNightPushLayout = ViewBindings.findChildViewById(rootView, id);
            if (allowVendorNightPushLayout == null) {
                break missingId;
            }

            id = R.id.campaign_tooltip;
            TooltipV2 campaignTooltip = ViewBindings.findChildViewById(rootView, id);
            if (campaignTooltip == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.creatorMyLiveDesc;
            TextView creatorMyLiveDesc = ViewBindings.findChildViewById(rootView, id);
            if (creatorMyLiveDesc == null) {
                break missingId;
            }

            id = R.id.guider_end;
            Guideline guiderEnd = ViewBindings.findChildViewById(rootView, id);
            if (guiderEnd == null) {
                break missingId;
            }

            id = R.id.guider_start;
            Guideline guiderStart = ViewBindings.findChildViewById(rootView, id);
            if (guiderStart == null) {
                break missingId;
            }

            id = R.id.guider_top;
            Guideline guiderTop = ViewBindings.findChildViewById(rootView, id);
            if (guiderTop == null) {
                break missingId;
            }

            id = R.id.program_avatar;
            RoundedImageView programAvatar = ViewBindings.findChildViewById(rootView, id);
            if (programAvatar == null) {
                break missingId;
            }

            id = R.id.program_group;
            Group programGroup = ViewBindings.findChildViewById(rootView, id);
            if (programGroup == null) {
                break missingId;
            }

            id = R.id.programSubscribeLayout;
            FrameLayout programSubscribeLayout = ViewBindings.findChildViewById(rootView, id);
            if (programSubscribeLayout == null) {
                break missingId;
            }

            id = R.id.push_desc;
            TextView pushDesc = ViewBindings.findChildViewById(rootView, id);
            if (pushDesc == null) {
                break missingId;
            }

            id = R.id.streamer_avatar;
            RoundedImageView streamerAvatar = ViewBindings.findChildViewById(rootView, id);
            if (streamerAvatar == null) {
                break missingId;
            }

            id = R.id.streamerFollowLayout;
            FrameLayout streamerFollowLayout = ViewBindings.findChildViewById(rootView, id);
            if (streamerFollowLayout == null) {
                break missingId;
            }

            id = R.id.streamer_group;
            Group streamerGroup = ViewBindings.findChildViewById(rootView, id);
            if (streamerGroup == null) {
                break missingId;
            }

            id = R.id.subscribe_button;
            TextView subscribeButton = ViewBindings.findChildViewById(rootView, id);
            if (subscribeButton == null) {
                break missingId;
            }

            id = R.id.tv_program;
            TextView tvProgram = ViewBindings.findChildViewById(rootView, id);
            if (tvProgram == null) {
                break missingId;
            }

            id = R.id.tv_streamer;
            TextView tvStreamer = ViewBindings.findChildViewById(rootView, id);
            if (tvStreamer == null) {
                break missingId;
            }

            id = R.id.tv_vendor;
            TextView tvVendor = ViewBindings.findChildViewById(rootView, id);
            if (tvVendor == null) {
                break missingId;
            }

            id = R.id.vendor_avatar;
            RoundedImageView vendorAvatar = ViewBindings.findChildViewById(rootView, id);
            if (vendorAvatar == null) {
                break missingId;
            }

            id = R.id.vendor_group;
            Group vendorGroup = ViewBindings.findChildViewById(rootView, id);
            if (vendorGroup == null) {
                break missingId;
            }

            id = R.id.vendorMyLiveDesc;
            TextView vendorMyLiveDesc = ViewBindings.findChildViewById(rootView, id);
            if (vendorMyLiveDesc == null) {
                break missingId;
            }

            id = R.id.vendorSubscribeLayout;
            FrameLayout vendorSubscribeLayout = ViewBindings.findChildViewById(rootView, id);
            if (vendorSubscribeLayout == null) {
                break missingId;
            }

            // The root is cast only after all child lookups have passed, so a missing child is
            // reported before a root of the wrong class can raise ClassCastException.
            return new DialogFollowSubscribePushBinding((ConstraintLayout) rootView, allowFollow,
                    allowFollowLayout, allowNightLayout, allowNightPush, allowProgramFollow,
                    allowProgramFollowLayout, allowProgramNightPush, allowProgramNightPushLayout,
                    allowVendorFollow, allowVendorFollowLayout, allowVendorNightPush,
                    allowVendorNightPushLayout, campaignTooltip, cancelButton, creatorMyLiveDesc,
                    guiderEnd, guiderStart, guiderTop, programAvatar, programGroup,
                    programSubscribeLayout, pushDesc, streamerAvatar, streamerFollowLayout,
                    streamerGroup, subscribeButton, tvProgram, tvStreamer, tvVendor, vendorAvatar,
                    vendorGroup, vendorMyLiveDesc, vendorSubscribeLayout);
        }
        // getResourceName turns the numeric id into a package:type/entry string. For example, if
        // allow_follow is present but allow_follow_layout is not, id still holds
        // R.id.allow_follow_layout and the message ends with id/allow_follow_layout.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never gets a partly filled binding,
        // and only the first missing id is named even when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
