/*
 * Gives typed access to eleven required views that layout detail_image_slide_view places inside a
 * caller's container. inflate adds the layout's views directly into a non-null parent and then
 * binds that parent. The parent becomes the root, so getRoot returns the caller's own container
 * rather than a new view. bind looks up each child by id in a fixed order, then either builds the
 * instance through the private constructor or throws an exception naming the first missing id.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.viewpager.InfiniteViewPager;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.widget.InfiniteUnderlineIndicator;

public final class DetailImageSlideViewBinding implements ViewBinding {
    /**
     * Typed as plain View because bind receives whatever container was used. When built through
     * inflate, this is the caller's parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout customerNoticeLayout;

    @NonNull
    public final TextView customerNoticeText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ImageView iconImageViewNew;

    /**
     * Declared as the custom InfiniteUnderlineIndicator. The generic lookup result is cast to that
     * type, so a view of another class under this id fails with ClassCastException.
     */
    @NonNull
    public final InfiniteUnderlineIndicator indicator;

    @NonNull
    public final TextView indicatorText;

    @NonNull
    public final RelativeLayout layoutIndicator;

    @NonNull
    public final LinearLayout layoutTextIndicator;

    @NonNull
    public final RelativeLayout layoutTextInfo;

    /**
     * Like indicator, this field uses a custom type, InfiniteViewPager, and the lookup result is
     * cast to it.
     */
    @NonNull
    public final InfiniteViewPager viewPager;

    @NonNull
    public final RelativeLayout viewPagerContainer;

    /**
     * Private, so bind is the only way to create an instance. Each argument reaches it only after
     * a successful lookup.
     */
    private DetailImageSlideViewBinding(@NonNull View rootView,
            @NonNull LinearLayout customerNoticeLayout, @NonNull TextView customerNoticeText,
            @NonNull TextView descriptionText, @NonNull ImageView iconImageViewNew,
            @NonNull InfiniteUnderlineIndicator indicator, @NonNull TextView indicatorText,
            @NonNull RelativeLayout layoutIndicator, @NonNull LinearLayout layoutTextIndicator,
            @NonNull RelativeLayout layoutTextInfo, @NonNull InfiniteViewPager viewPager,
            @NonNull RelativeLayout viewPagerContainer) {
        this.rootView = rootView;
        this.customerNoticeLayout = customerNoticeLayout;
        this.customerNoticeText = customerNoticeText;
        this.descriptionText = descriptionText;
        this.iconImageViewNew = iconImageViewNew;
        this.indicator = indicator;
        this.indicatorText = indicatorText;
        this.layoutIndicator = layoutIndicator;
        this.layoutTextIndicator = layoutTextIndicator;
        this.layoutTextInfo = layoutTextInfo;
        this.viewPager = viewPager;
        this.viewPagerContainer = viewPagerContainer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Unlike the other inflate methods here, this one has no attach flag and requires a container.
     * The layout's views always go straight into parent.
     */
    @NonNull
    public static DetailImageSlideViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checks parent explicitly before inflation, so a null parent fails with a message naming
        // the argument, and no views are created.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, LayoutInflater adds the inflated views to
        // parent.
        inflater.inflate(R.layout.detail_image_slide_view, parent);
        // Binds parent rather than the value returned by inflate. The child lookups therefore
        // search the container, and the container becomes the binding's root.
        return bind(parent);
    }

    /**
     * Each view is found with ViewBindings.findChildViewById, which searches below rootView and
     * returns null if the id is absent. There are eleven lookups, and they stop at the first null.
     */
    @NonNull
    public static DetailImageSlideViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // A failed lookup breaks out of this labeled block with id still set to the id being
        // searched. For example, if descriptionText and viewPager are both missing, only
        // description_text is reported, because it is looked up first.
        missingId: {
            // id is updated before each lookup so the error path after the block can name the view
            // that was missing.
            id = R.id.customer_notice_layout;
            LinearLayout customerNoticeLayout = ViewBindings.findChildViewById(rootView, id);
            if (customerNoticeLayout == null) {
                break missingId;
            }

            id = R.id.customer_notice_text;
            TextView customerNoticeText = ViewBindings.findChildViewById(rootView, id);
            if (customerNoticeText == null) {
                break missingId;
            }

            id = R.id.description_text;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.icon_image_view_new;
            ImageView iconImageViewNew = ViewBindings.findChildViewById(rootView, id);
            if (iconImageViewNew == null) {
                break missingId;
            }

            id = R.id.indicator;
            InfiniteUnderlineIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.indicator_text;
            TextView indicatorText = ViewBindings.findChildViewById(rootView, id);
            if (indicatorText == null) {
                break missingId;
            }

            id = R.id.layout_indicator;
            RelativeLayout layoutIndicator = ViewBindings.findChildViewById(rootView, id);
            if (layoutIndicator == null) {
                break missingId;
            }

            id = R.id.layout_text_indicator;
            LinearLayout layoutTextIndicator = ViewBindings.findChildViewById(rootView, id);
            if (layoutTextIndicator == null) {
                break missingId;
            }

            id = R.id.layout_text_info;
            RelativeLayout layoutTextInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutTextInfo == null) {
                break missingId;
            }

            id = R.id.view_pager;
            InfiniteViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.view_pager_container;
            RelativeLayout viewPagerContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerContainer == null) {
                break missingId;
            }

            // rootView is passed without a cast, so any View type is accepted as the root.
            return new DetailImageSlideViewBinding(rootView, customerNoticeLayout,
                    customerNoticeText, descriptionText, iconImageViewNew, indicator, indicatorText,
                    layoutIndicator, layoutTextIndicator, layoutTextInfo, viewPager,
                    viewPagerContainer);
        }
        // The numeric id is converted to its full name, of the form package:id/name, for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        // Only a break reaches this line, so exactly one missing id is ever reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
