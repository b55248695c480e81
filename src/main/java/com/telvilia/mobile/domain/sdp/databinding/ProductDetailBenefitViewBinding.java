/*
 * Binds the product_detail_benefit_view layout, whose views are merged straight into a
 * caller-supplied parent. inflate attaches them and passes that parent to bind, where it becomes
 * the binding root. bind resolves ten children by id: nested LinearLayouts, a title with its
 * container and arrow, a Divider and two wow card views. It exposes them as public final fields.
 * The lookups form a nested chain, so the first missing id stops the chain and is reported in a
 * NullPointerException.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.wowcard.WowCardBannerFlexBoxView;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.wowcard.WowCardPromotionNudgeView;
import com.telvilia.mobile.rds.parts.Divider;

public final class ProductDetailBenefitViewBinding implements ViewBinding {
    /**
     * When built through inflate, this is the parent view passed in by the caller, not a view
     * created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout groupLayout;

    @NonNull
    public final LinearLayout highlightedBenefitContentLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout titleContainer;

    @NonNull
    public final ImageView titleRightArrow;

    @NonNull
    public final Divider topDivider;

    @NonNull
    public final WowCardBannerFlexBoxView wowCardBanner;

    @NonNull
    public final WowCardPromotionNudgeView wowCardPromotionNudgeView;

    private ProductDetailBenefitViewBinding(@NonNull View rootView, @NonNull LinearLayout contentContainer, @NonNull LinearLayout contentLayout, @NonNull LinearLayout groupLayout, @NonNull LinearLayout highlightedBenefitContentLayout, @NonNull TextView title, @NonNull LinearLayout titleContainer, @NonNull ImageView titleRightArrow, @NonNull Divider topDivider, @NonNull WowCardBannerFlexBoxView wowCardBanner, @NonNull WowCardPromotionNudgeView wowCardPromotionNudgeView) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.contentLayout = contentLayout;
        this.groupLayout = groupLayout;
        this.highlightedBenefitContentLayout = highlightedBenefitContentLayout;
        this.title = title;
        this.titleContainer = titleContainer;
        this.titleRightArrow = titleRightArrow;
        this.topDivider = topDivider;
        this.wowCardBanner = wowCardBanner;
        this.wowCardPromotionNudgeView = wowCardPromotionNudgeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The two-argument inflate call adds the layout's views to parent and returns parent, which is
     * why bind receives parent rather than a new view. A null parent throws NullPointerException
     * with the message parent before inflating.
     */
    @NonNull
    public static ProductDetailBenefitViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(R.layout.product_detail_benefit_view, parent);
            return bind(parent);
        } else {
            throw new NullPointerException("parent");
        }
    }

    @NonNull
    public static ProductDetailBenefitViewBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, when any check fails, it names the view
        // that failed. For example, if the first four layouts are found but title is null, id is
        // R.id.title and the views after it are never looked up.
        int id = R.id.content_container;
        LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
        if (contentContainer != null) {
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = R.id.group_layout;
                LinearLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
                if (groupLayout != null) {
                    id = R.id.highlighted_benefit_content_layout;
                    LinearLayout highlightedBenefitContentLayout = ViewBindings.findChildViewById(rootView, id);
                    if (highlightedBenefitContentLayout != null) {
                        id = R.id.title;
                        TextView title = ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            id = R.id.title_container;
                            LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
                            if (titleContainer != null) {
                                id = R.id.title_right_arrow;
                                ImageView titleRightArrow = ViewBindings.findChildViewById(rootView, id);
                                if (titleRightArrow != null) {
                                    id = R.id.top_divider;
                                    // findChildViewById returns a generic type, so a view with
                                    // this id but of another class fails with ClassCastException
                                    // at this assignment instead of yielding null.
                                    Divider topDivider = ViewBindings.findChildViewById(rootView, id);
                                    if (topDivider != null) {
                                        id = R.id.wow_card_banner;
                                        WowCardBannerFlexBoxView wowCardBanner = ViewBindings.findChildViewById(rootView, id);
                                        if (wowCardBanner != null) {
                                            id = R.id.wow_card_promotion_nudge_view;
                                            WowCardPromotionNudgeView wowCardPromotionNudgeView = ViewBindings.findChildViewById(rootView, id);
                                            if (wowCardPromotionNudgeView != null) {
                                                // Only reached when all ten lookups succeed.
                                                // rootView is kept as given, with no cast, so any
                                                // View type works as the root.
                                                return new ProductDetailBenefitViewBinding(rootView, contentContainer, contentLayout, groupLayout, highlightedBenefitContentLayout, title, titleContainer, titleRightArrow, topDivider, wowCardBanner, wowCardPromotionNudgeView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Every failed null check falls through the nested blocks to here, with id still holding
        // the last id tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
