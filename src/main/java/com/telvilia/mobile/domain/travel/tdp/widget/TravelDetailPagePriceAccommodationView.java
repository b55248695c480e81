/*
 * Shows accommodation prices in a fixed inflated layout rather than building rows. bindPriceData
 * hides the view for null data or a false flag. Otherwise it fills every price text, the badge
 * list, descriptions, urgency messages, member prices and the discount flex box from the data,
 * through WidgetUtil.setTextWithVisibility or explicit hiding. The dynamic-price flag is read at
 * construction and gates the dynamic price, rate and badge, and the stored badge listener is
 * applied whenever a badge is bound.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil;
import com.telvilia.mobile.domain.travel.abtest.TravelABTest;
import com.telvilia.mobile.domain.travel.databinding.TravelDetailPageAccommodationPriceBinding;
import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceAccommodationData;
import com.telvilia.mobile.domain.travel.tdp.vo.DiscountFlexBoxInfoVO;
import com.telvilia.mobile.domain.travel.widget.TravelBadgeImageListView;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.rds.extension.dynamiclayout.DynamicFlexBoxExtensionKt;

import java.util.Collections;

public class TravelDetailPagePriceAccommodationView extends RelativeLayout {
    private TravelDetailPageAccommodationPriceBinding binding;
    private TravelBadgeImageListView.OnEventListener badgeClickListener;
    /**
     * Read once in initView, so later changes to the AB test do not affect an existing view.
     */
    boolean dynamicPriceEnabled;

    public TravelDetailPagePriceAccommodationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TravelDetailPagePriceAccommodationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Hidden when either the info or its flex box data is null; otherwise the layout is shown and
     * filled by bindDataModel.
     */
    private void bindDiscountFlexBox(DiscountFlexBoxInfoVO data) {
        if (data == null || data.getDiscountFlexBoxData() == null) {
            binding.discountFlexLayout.setVisibility(View.GONE);
            return;
        }

        binding.discountFlexLayout.setVisibility(View.VISIBLE);
        FlexBoxVO flexBoxData = data.getDiscountFlexBoxData();
        DynamicFlexBoxExtensionKt.bindDataModel(binding.discountFlexLayout, flexBoxData);
    }

    private void initView(Context context) {
        dynamicPriceEnabled = TravelABTest.isDynamicPriceEnabled();
        binding = TravelDetailPageAccommodationPriceBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Equivalent to bindPriceData with the visibility flag true.
     */
    public void setPriceData(DisplayPriceAccommodationData data) {
        bindPriceData(data, true);
    }

    public void bindPriceData(DisplayPriceAccommodationData data, boolean viewVisibility) {
        // Hiding returns early, so the inner views keep whatever the previous bind set.
        if (!viewVisibility || data == null) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        // When the flag is off, null is passed to setTextWithVisibility for these two views.
        WidgetUtil.setTextWithVisibility(binding.dynamicDiscountPrice, dynamicPriceEnabled ? TravelSpannedUtil.toSpannedText(getContext(), data.getDynamicDiscountPrice()) : null);
        WidgetUtil.setTextWithVisibility(binding.dynamicDiscountRate, dynamicPriceEnabled ? TravelSpannedUtil.toSpannedText(getContext(), data.getDynamicDiscountRate()) : null);

        // The badge appears only with the flag on and a badge present. It uses the listener stored
        // by setOnClickBadgeImageListener, which may be null if that has not been called yet.
        if (dynamicPriceEnabled && data.getBadgeImage() != null) {
            binding.badgeImages.setBadges(Collections.singletonList(data.getBadgeImage()));
            binding.badgeImages.setButtonClickListener(badgeClickListener);
        } else {
            // Setting an empty list clears any badge left by an earlier bind.
            binding.badgeImages.setBadges(ListUtil.emptyList());
        }

        WidgetUtil.setTextWithVisibility(binding.salesPriceTag, TravelSpannedUtil.toSpannedPriceTag(getContext(), data.getPriceTag()));
        WidgetUtil.setTextWithVisibility(binding.discountRate, TravelSpannedUtil.toSpannedText(getContext(), data.getDiscountRate()));
        WidgetUtil.setTextWithVisibility(binding.originalPrice, TravelSpannedUtil.toSpannedText(getContext(), data.getOriginalPrice()));
        WidgetUtil.setTextWithVisibility(binding.salesPrice, TravelSpannedUtil.toSpannedText(getContext(), data.getSalePrice()));
        WidgetUtil.setTextWithVisibility(binding.unitPrice, TravelSpannedUtil.toSpannedText(getContext(), data.getUnitPrice()));
        WidgetUtil.setTextWithVisibility(binding.taxDescriptionText, TravelSpannedUtil.toSpannedText(getContext(), data.getTaxDescription()));
        binding.infoDescriptionText.setTexts(data.getDescriptions());
        binding.urgencyMessagesMultiBackgroundText.setBackgroundTexts(data.getUrgencyMessages());

        // With member data, each member text goes through setTextWithVisibility. Without it, all
        // three views are hidden explicitly so member prices from a previous bind do not stay on
        // screen.
        if (data.getWowMemberPrice() != null) {
            WidgetUtil.setTextWithVisibility(binding.wowMemberPrice, TravelSpannedUtil.toSpannedText(getContext(), data.getWowMemberPrice().getPrice()));
            WidgetUtil.setTextWithVisibility(binding.wowMemberUnitPrice, TravelSpannedUtil.toSpannedText(getContext(), data.getWowMemberPrice().getUnitPrice()));
            WidgetUtil.setTextWithVisibility(binding.wowMemberPriceTag, TravelSpannedUtil.toSpannedText(getContext(), data.getWowMemberPrice().getPriceTag()));
        } else {
            WidgetUtil.setVisible(binding.wowMemberPrice, false);
            WidgetUtil.setVisible(binding.wowMemberUnitPrice, false);
            WidgetUtil.setVisible(binding.wowMemberPriceTag, false);
        }

        // Runs last; the flex box's visibility follows only the discount info.
        bindDiscountFlexBox(data.getDiscountFlexBoxInfo());
    }

    /**
     * Stores the listener for later binds and applies it to the badge view now, so its order
     * relative to bindPriceData does not matter.
     */
    public void setOnClickBadgeImageListener(TravelBadgeImageListView.OnEventListener badgeClickListener) {
        this.badgeClickListener = badgeClickListener;

        if (binding.badgeImages != null) {
            binding.badgeImages.setButtonClickListener(badgeClickListener);
        }
    }
}
