/*
 * Renders an accommodation price block from a DisplayPriceAccommodationData. bindPrice fills a
 * data-bound layout with price texts, the discount rate, tax and description lists, urgency
 * messages, an optional badge and a discount flex box. It hides the whole view when the call
 * failed or the data is null. An A/B flag read once at construction gates the dynamic discount
 * texts and the badge. The member-price branch overwrites fields set earlier in bindPrice, so the
 * order of its steps matters.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil;
import com.telvilia.mobile.domain.travel.abtest.TravelABTest;
import com.telvilia.mobile.domain.travel.databinding.TravelDetailPageAccommodationPriceV2Binding;
import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceAccommodationData;
import com.telvilia.mobile.domain.travel.tdp.vo.DiscountFlexBoxInfoVO;
import com.telvilia.mobile.domain.travel.widget.TravelBadgeImageListView;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.rds.extension.dynamiclayout.DynamicFlexBoxExtensionKt;

import java.util.Collections;

public class TravelDetailPagePriceAccommodationViewV2  extends RelativeLayout {
    /**
     * Inflated and attached in init, so every other method relies on a constructor having run
     * first.
     */
    private TravelDetailPageAccommodationPriceV2Binding binding;

    /**
     * Read once from TravelABTest in init, so an existing view never sees later changes to the
     * test.
     */
    boolean abTestEnabled;
    /**
     * Kept so that bindPrice can attach it to the badge list when a badge appears after the
     * listener was set.
     */
    private TravelBadgeImageListView.OnEventListener clickListener;
    public TravelDetailPagePriceAccommodationViewV2(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TravelDetailPagePriceAccommodationViewV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Hides the flex layout when either the info or its inner FlexBoxVO is null. Otherwise it
     * shows the layout and lets the dynamic layout extension bind the model into it.
     */
    private void updateDiscountFlexBox(@Nullable final DiscountFlexBoxInfoVO discountFlexBoxInfo) {
        if (discountFlexBoxInfo == null || discountFlexBoxInfo.getDiscountFlexBoxData() == null) {
            binding.discountFlexLayout.setVisibility(GONE);
            return;
        }

        binding.discountFlexLayout.setVisibility(VISIBLE);
        final FlexBoxVO vo = discountFlexBoxInfo.getDiscountFlexBoxData();
        DynamicFlexBoxExtensionKt.bindDataModel(binding.discountFlexLayout, vo);
    }

    private void init(@NonNull final Context context) {
        abTestEnabled = TravelABTest.isSupported();
        // With attachToParent true, the inflated layout is added as a child of this
        // RelativeLayout.
        binding = TravelDetailPageAccommodationPriceV2Binding.inflate(LayoutInflater.from(context), this, true);
    }

    public void bind(final DisplayPriceAccommodationData data) {
        // Shortcut for a successful load; calling bindPrice with isSuccess false hides the whole
        // view instead.
        bindPrice(data, true);
    }

    public void bindPrice(final DisplayPriceAccommodationData data, final boolean isSuccess) {
        if (!isSuccess|| data == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // With the A/B flag off, null is passed for both dynamic discount fields instead of a
        // built span.
        WidgetUtil.setTextOrHide(binding.dynamicDiscountPrice, abTestEnabled ? TravelSpannedUtil.buildSpannableFromList(getContext(), data.getDynamicDiscountPrice()) : null);
        WidgetUtil.setTextOrHide(binding.dynamicDiscountRate, abTestEnabled ? TravelSpannedUtil.buildSpannableFromList(getContext(), data.getDynamicDiscountRate()) : null);


        // A badge needs both the A/B flag and a non-null image. The listener is reapplied here
        // because the badge list may be filled after setOnClickBadgeImageListener ran. Otherwise
        // an empty list clears any badge left from an earlier bind.
        if(abTestEnabled && data.getBadgeImage() != null) {
            binding.badgeImages.setBadges(Collections.singletonList(data.getBadgeImage()));
            binding.badgeImages.setButtonClickListener(clickListener);
        } else {
            binding.badgeImages.setBadges(ListUtil.newArrayList());
        }

        WidgetUtil.setTextOrHide(binding.salesPriceTag, TravelSpannedUtil.buildSpannableFromAttribute(getContext(), data.getPriceTag()));
        WidgetUtil.setTextOrHide(binding.noWowMemberPriceTag, TravelSpannedUtil.buildSpannableFromAttribute(getContext(), data.getNoWowMemberPriceTag()));
        WidgetUtil.setTextOrHide(binding.discountRate, TravelSpannedUtil.buildSpannableFromList(getContext(), data.getDiscountRate()));
        // Must follow the discountRate line, because the group copies the visibility that line has
        // just set on the rate text.
        WidgetUtil.setVisibleOrGone(binding.discountRateGroup, binding.discountRate.getVisibility() == VISIBLE);
        WidgetUtil.setTextOrHide(binding.originalPrice, TravelSpannedUtil.buildSpannableFromList(getContext(), data.getOriginalPrice()));
        WidgetUtil.setTextOrHide(binding.salesPrice, TravelSpannedUtil.buildSpannableFromList(getContext(), data.getSalePrice()));
        WidgetUtil.setTextOrHide(binding.unitPrice, TravelSpannedUtil.buildSpannableFromList(getContext(), data.getUnitPrice()));
        WidgetUtil.setTextOrHide(binding.taxDescriptionText, TravelSpannedUtil.buildSpannableFromList(getContext(), data.getTaxDescription()));
        binding.infoDescriptionText.bind(data.getDescriptions());
        binding.urgencyMessagesMultiBackgroundText.bind(data.getUrgencyMessages());

        // Member-price handling comes after the regular texts because its else branch overwrites
        // salesPriceTag, originalPrice and salesPrice set above.
        if (data.getWowMemberPrice() != null) {
            // When a non-member tag is present, the member price gets its own price, unit price
            // and tag texts alongside the regular ones.
            if (data.getNoWowMemberPriceTag() != null) {
                WidgetUtil.setTextOrHide(binding.wowMemberPrice, TravelSpannedUtil.buildSpannableFromList(getContext(), data.getWowMemberPrice().getPrice()));
                WidgetUtil.setTextOrHide(binding.wowMemberUnitPrice, TravelSpannedUtil.buildSpannableFromList(getContext(), data.getWowMemberPrice().getUnitPrice()));
                WidgetUtil.setTextOrHide(binding.wowMemberPriceTag, TravelSpannedUtil.buildSpannableFromList(getContext(), data.getWowMemberPrice().getPriceTag()));
            } else {
                // Without a non-member tag, the member price takes over the main row. For example,
                // a member price of 90 and a sale price of 100 put 90 in salesPrice and 100 in
                // originalPrice, and the member tag replaces salesPriceTag. The separate member
                // price and tag views are hidden, and only the member unit price keeps its own
                // view.
                WidgetUtil.setTextOrHide(binding.salesPriceTag, TravelSpannedUtil.buildSpannableFromList(getContext(), data.getWowMemberPrice().getPriceTag()));
                WidgetUtil.setTextOrHide(binding.originalPrice, TravelSpannedUtil.buildSpannableFromList(getContext(), data.getSalePrice()));
                WidgetUtil.setTextOrHide(binding.salesPrice,TravelSpannedUtil.buildSpannableFromList(getContext(), data.getWowMemberPrice().getPrice()));
                WidgetUtil.setVisibleOrGone(binding.wowMemberPrice, false);
                WidgetUtil.setTextOrHide(binding.wowMemberUnitPrice, TravelSpannedUtil.buildSpannableFromList(getContext(), data.getWowMemberPrice().getUnitPrice()));
                WidgetUtil.setVisibleOrGone(binding.wowMemberPriceTag, false);
            }
        } else {
            // With no member price, all three member views are hidden so an earlier bind cannot
            // leave them showing.
            WidgetUtil.setVisibleOrGone(binding.wowMemberPrice, false);
            WidgetUtil.setVisibleOrGone(binding.wowMemberUnitPrice, false);
            WidgetUtil.setVisibleOrGone(binding.wowMemberPriceTag, false);
        }

        updateDiscountFlexBox(data.getDiscountFlexBoxInfo());
    }

    public void setOnClickBadgeImageListener(@Nullable TravelBadgeImageListView.OnEventListener listener) {
        // Stored first so a later bindPrice can reapply it, then set right away on the current
        // badge list.
        clickListener = listener;
        if (binding.badgeImages != null) {
            binding.badgeImages.setButtonClickListener(listener);
        }
    }
}
