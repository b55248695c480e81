/*
 * Shows the price block of one accommodation list item, building each price line from
 * DisplayPriceAccommodationData through TravelSpannedUtil. The two dynamic discount lines depend
 * on a flag read from TravelABTest once, when the view is created. A null item hides the whole
 * view. Otherwise the view is made visible and every price field is bound again.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil;
import com.telvilia.mobile.domain.travel.abtest.TravelABTest;
import com.telvilia.mobile.domain.travel.databinding.TravelListPagePriceBinding;
import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceAccommodationData;

public class TravelListPagePriceView extends RelativeLayout {

    private TravelListPagePriceBinding binding; //NOSONAR

    /**
     * Fixed at construction from TravelABTest.isSupported(); a later change in that result has no
     * effect on a view that already exists.
     */
    boolean dynamicPriceEnabled;

    public TravelListPagePriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TravelListPagePriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Read before inflation, and bindPrice relies on it already being set.
        dynamicPriceEnabled = TravelABTest.isSupported();

        binding = TravelListPagePriceBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void bindPrice(DisplayPriceAccommodationData priceItem) {
        if (priceItem != null) {
            // Visibility is set back to VISIBLE here because an earlier null bind may have set it
            // to GONE.
            setVisibility(View.VISIBLE);

            // With the flag off, null is passed instead of built text, so the two dynamic fields
            // take no content from the item.
            WidgetUtil.setTextOrHide(binding.dynamicDiscountPrice,
                    dynamicPriceEnabled ? TravelSpannedUtil.buildSpannableFromList(getContext(), priceItem.getDynamicDiscountPrice()) : null);
            WidgetUtil.setTextOrHide(binding.dynamicDiscountRate,
                    dynamicPriceEnabled ? TravelSpannedUtil.buildSpannableFromList(getContext(), priceItem.getDynamicDiscountRate()) : null);

            // The price tag is built from a single attribute, while every other field below is
            // built from a list.
            WidgetUtil.setTextOrHide(binding.salesPriceTag, TravelSpannedUtil.buildSpannableFromAttribute(getContext(), priceItem.getPriceTag()));
            WidgetUtil.setTextOrHide(binding.discountRate, TravelSpannedUtil.buildSpannableFromList(getContext(), priceItem.getDiscountRate()));
            WidgetUtil.setTextOrHide(binding.originalPrice, TravelSpannedUtil.buildSpannableFromList(getContext(), priceItem.getOriginalPrice()));
            WidgetUtil.setTextOrHide(binding.salesPrice, TravelSpannedUtil.buildSpannableFromList(getContext(), priceItem.getSalePrice()));
            WidgetUtil.setTextOrHide(binding.taxDescriptionText, TravelSpannedUtil.buildSpannableFromList(getContext(), priceItem.getTaxDescription()));

            // The description list is bound first because its resulting visibility decides the
            // next step. The single unit price line is set only when that list ends up GONE;
            // otherwise unitPrice is not touched in this call.
            binding.unitPriceDescriptionMultiTextAttributeList.setTextAttributeList(priceItem.getUnitPriceDescriptions());
            if (binding.unitPriceDescriptionMultiTextAttributeList.getVisibility() == View.GONE) {
                WidgetUtil.setTextOrHide(binding.unitPrice,
                        TravelSpannedUtil.buildSpannableFromList(getContext(), priceItem.getUnitPrice()));
            }
            binding.infoDescriptionText.setTextAttributeList(priceItem.getDescriptions());
        } else {
            // A null item only hides the view; the field contents from the previous bind stay in
            // place.
            setVisibility(View.GONE);
        }
    }
}
