/*
 * Holds typed references to the eighteen views of the live preview card layout behind the
 * ViewBinding interface: ImageViews, TextViews, LinearLayouts, ConstraintLayouts, a FlexboxLayout,
 * a RoundedImageView, an AutoScrollRecyclerViewPager, a CheckedTextView and a plain View. There
 * are two ways to get a binding. inflate adds the layout's views to a required parent and then
 * binds against that parent. bind searches an existing view directly. bind resolves every id in a
 * fixed order and builds the instance only when all are found, so every public field of an
 * existing object is non-null. All fields are final and set once by the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.commonui.widget.viewpager.AutoScrollRecyclerViewPager;
import com.telvilia.mobile.domain.livestream.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewLivePreviewCardBinding implements ViewBinding {
    /**
     * Whatever view bind received. After inflate this is the caller's parent, not a view created
     * by the inflater, so getRoot returns that parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView liveLogo;

    @NonNull
    public final FlexboxLayout liveBadgeLayout;

    @NonNull
    public final ConstraintLayout liveContent;

    @NonNull
    public final RoundedImageView liveCover;

    @NonNull
    public final LinearLayout topBadgeContainer;

    @NonNull
    public final ImageView nextArrow;

    @NonNull
    public final TextView pageIndicator;

    @NonNull
    public final TextView previewLiveStrip;

    @NonNull
    public final ImageView previousArrow;

    @NonNull
    public final AutoScrollRecyclerViewPager productPager;

    @NonNull
    public final CheckedTextView subscribeButton;

    @NonNull
    public final ConstraintLayout subscribeLayout;

    @NonNull
    public final TextView liveCountdown;

    @NonNull
    public final TextView liveStrip;

    @NonNull
    public final TextView liveTitle;

    @NonNull
    public final TextView previewTime;

    @NonNull
    public final View coverMaskBottom;

    @NonNull
    public final LinearLayout vpIndicator;

    /**
     * Private, so instances come only from bind, after each argument has passed its null check.
     * The constructor itself stores the references without checking them.
     */
    private ViewLivePreviewCardBinding(@NonNull View rootView, @NonNull ImageView liveLogo,
            @NonNull FlexboxLayout liveBadgeLayout, @NonNull ConstraintLayout liveContent,
            @NonNull RoundedImageView liveCover, @NonNull LinearLayout topBadgeContainer,
            @NonNull ImageView nextArrow, @NonNull TextView pageIndicator,
            @NonNull TextView previewLiveStrip, @NonNull ImageView previousArrow,
            @NonNull AutoScrollRecyclerViewPager productPager,
            @NonNull CheckedTextView subscribeButton, @NonNull ConstraintLayout subscribeLayout,
            @NonNull TextView liveCountdown, @NonNull TextView liveStrip,
            @NonNull TextView liveTitle, @NonNull TextView previewTime,
            @NonNull View coverMaskBottom, @NonNull LinearLayout vpIndicator) {
        this.rootView = rootView;
        this.liveLogo = liveLogo;
        this.liveBadgeLayout = liveBadgeLayout;
        this.liveContent = liveContent;
        this.liveCover = liveCover;
        this.topBadgeContainer = topBadgeContainer;
        this.nextArrow = nextArrow;
        this.pageIndicator = pageIndicator;
        this.previewLiveStrip = previewLiveStrip;
        this.previousArrow = previousArrow;
        this.productPager = productPager;
        this.subscribeButton = subscribeButton;
        this.subscribeLayout = subscribeLayout;
        this.liveCountdown = liveCountdown;
        this.liveStrip = liveStrip;
        this.liveTitle = liveTitle;
        this.previewTime = previewTime;
        this.coverMaskBottom = coverMaskBottom;
        this.vpIndicator = vpIndicator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The parent is required because the two-argument inflate attaches the layout's views to it at
     * once. bind then searches all of the parent's children, including any it held before.
     */
    @NonNull
    public static ViewLivePreviewCardBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The NonNull annotation is not enforced at run time, so this explicit check makes a null
        // parent fail with the message "parent" before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, the views are added to parent. The inflater's
        // return value is therefore not kept, and parent is what gets bound.
        inflater.inflate(R.layout.view_live_preview_card, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewLivePreviewCardBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id set for the error below.
        int id;
        // The checks run in declaration order and stop at the first gap, so only one absent view
        // is reported. For example, if tv_live_title and vp_indicator were both absent, the
        // exception names tv_live_title and vp_indicator is never looked up.
        missingId: {
            id = R.id.iv_live_logo;
            // findChildViewById searches below rootView, not rootView itself. Its result is cast
            // to the declared type on assignment, so a view with the right id but another class
            // throws ClassCastException instead of reaching the missing-view error.
            ImageView liveLogo = ViewBindings.findChildViewById(rootView, id);
            if (liveLogo == null) {
                break missingId;
            }

            id = R.id.live_badge_layout;
            FlexboxLayout liveBadgeLayout = ViewBindings.findChildViewById(rootView, id);
            if (liveBadgeLayout == null) {
                break missingId;
            }

            id = R.id.live_content;
            ConstraintLayout liveContent = ViewBindings.findChildViewById(rootView, id);
            if (liveContent == null) {
                break missingId;
            }

            id = R.id.live_cover;
            RoundedImageView liveCover = ViewBindings.findChildViewById(rootView, id);
            if (liveCover == null) {
                break missingId;
            }

            id = R.id.ll_top_badge_container;
            LinearLayout topBadgeContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBadgeContainer == null) {
                break missingId;
            }

            id = R.id.next_arrow;
            ImageView nextArrow = ViewBindings.findChildViewById(rootView, id);
            if (nextArrow == null) {
                break missingId;
            }

            id = R.id.page_indicator;
            TextView pageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator == null) {
                break missingId;
            }

            id = R.id.preview_tv_live_strip;
            TextView previewLiveStrip = ViewBindings.findChildViewById(rootView, id);
            if (previewLiveStrip == null) {
                break missingId;
            }

            id = R.id.previous_arrow;
            ImageView previousArrow = ViewBindings.findChildViewById(rootView, id);
            if (previousArrow == null) {
                break missingId;
            }

            id = R.id.product_vp;
            AutoScrollRecyclerViewPager productPager = ViewBindings.findChildViewById(rootView, id);
            if (productPager == null) {
                break missingId;
            }

            id = R.id.subscribe_button;
            CheckedTextView subscribeButton = ViewBindings.findChildViewById(rootView, id);
            if (subscribeButton == null) {
                break missingId;
            }

            id = R.id.subscribe_layout;
            ConstraintLayout subscribeLayout = ViewBindings.findChildViewById(rootView, id);
            if (subscribeLayout == null) {
                break missingId;
            }

            id = R.id.tv_live_countdown;
            TextView liveCountdown = ViewBindings.findChildViewById(rootView, id);
            if (liveCountdown == null) {
                break missingId;
            }

            id = R.id.tv_live_strip;
            TextView liveStrip = ViewBindings.findChildViewById(rootView, id);
            if (liveStrip == null) {
                break missingId;
            }

            id = R.id.tv_live_title;
            TextView liveTitle = ViewBindings.findChildViewById(rootView, id);
            if (liveTitle == null) {
                break missingId;
            }

            id = R.id.tv_preview_time;
            TextView previewTime = ViewBindings.findChildViewById(rootView, id);
            if (previewTime == null) {
                break missingId;
            }

            id = R.id.v_cover_mask_bottom;
            View coverMaskBottom = ViewBindings.findChildViewById(rootView, id);
            if (coverMaskBottom == null) {
                break missingId;
            }

            id = R.id.vp_indicator;
            LinearLayout vpIndicator = ViewBindings.findChildViewById(rootView, id);
            if (vpIndicator == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded. The argument order must match the
            // constructor's parameter list, because several neighbours share a type (TextView,
            // ImageView) and a swap would still compile.
            return new ViewLivePreviewCardBinding(rootView, liveLogo, liveBadgeLayout, liveContent,
                    liveCover, topBadgeContainer, nextArrow, pageIndicator, previewLiveStrip,
                    previousArrow, productPager, subscribeButton, subscribeLayout, liveCountdown,
                    liveStrip, liveTitle, previewTime, coverMaskBottom, vpIndicator);
        }
        // getResourceName turns the numeric id back into a full name of the form package:id/entry,
        // so the message ends in something like id/live_cover. It can itself throw
        // Resources.NotFoundException if rootView's resources lack the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's NonNull contract.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
