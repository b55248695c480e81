/*
 * Binds an accommodation price block for the list page from DisplayPriceAccommodationData, turning
 * each price part into styled text with TravelSpannedUtil. Whether the dynamic discount price and
 * rate are shown is decided once per view, from TravelABTest at construction. bindPrice either
 * hides the view for a null item or shows it and refreshes each field in a fixed order.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil;
import com.telvilia.mobile.domain.travel.abtest.TravelABTest;
import com.telvilia.mobile.domain.travel.databinding.TravelListPagePriceV2Binding;
import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceAccommodationData;

public class TravelListPagePriceViewV2 extends RelativeLayout {

    private TravelListPagePriceV2Binding binding; //NOSONAR

    /**
     * Captured once in initView; changing the test result later does not affect views that are
     * already built.
     */
    boolean dynamicPriceEnabled;

    public TravelListPagePriceViewV2(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TravelListPagePriceViewV2(@NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Set ahead of inflation so that it is ready before the first bindPrice call.
        dynamicPriceEnabled = TravelABTest.isSupported();

        binding = TravelListPagePriceV2Binding.inflate(LayoutInflater.from(context), this, true);
    }

    public void bindPrice(DisplayPriceAccommodationData priceItem) {
        if (priceItem != null) {
            // Made visible again in case a previous bind with a null item hid this view.
            setVisibility(View.VISIBLE);

            // With dynamicPriceEnabled false, null goes to setTextOrHide instead of building text,
            // so the item's dynamic values are not used.
            WidgetUtil.setTextOrHide(binding.dynamicDiscountPrice,
                    dynamicPriceEnabled ? TravelSpannedUtil.buildSpannableFromList(getContext(), priceItem.getDynamicDiscountPrice()) : null);
            WidgetUtil.setTextOrHide(binding.dynamicDiscountRate,
                    dynamicPriceEnabled ? TravelSpannedUtil.buildSpannableFromList(getContext(), priceItem.getDynamicDiscountRate()) : null);

            // Uses buildSpannableFromAttribute because the price tag is a single attribute rather
            // than a list.
            WidgetUtil.setTextOrHide(binding.salesPriceTag, TravelSpannedUtil.buildSpannableFromAttribute(getContext(), priceItem.getPriceTag()));
            WidgetUtil.setTextOrHide(binding.discountRate, TravelSpannedUtil.buildSpannableFromList(getContext(), priceItem.getDiscountRate()));
            WidgetUtil.setTextOrHide(binding.originalPrice, TravelSpannedUtil.buildSpannableFromList(getContext(), priceItem.getOriginalPrice()));
            WidgetUtil.setTextOrHide(binding.salesPrice, TravelSpannedUtil.buildSpannableFromList(getContext(), priceItem.getSalePrice()));
            WidgetUtil.setTextOrHide(binding.taxDescriptionText, TravelSpannedUtil.buildSpannableFromList(getContext(), priceItem.getTaxDescription()));

            // The description list must be bound before the check below. Only when it ends up GONE
            // is the unit price filled; when it stays visible, unitPrice keeps whatever it showed
            // before.
            binding.unitPriceDescriptionList.setTextAttributeList(priceItem.getUnitPriceDescriptions());
            if (binding.unitPriceDescriptionList.getVisibility() == View.GONE) {
                WidgetUtil.setTextOrHide(binding.unitPrice,
                        TravelSpannedUtil.buildSpannableFromList(getContext(), priceItem.getUnitPrice()));
            }
            binding.infoDescriptionText.setTextAttributeList(priceItem.getDescriptions());
        } else {
            // A null item hides the view without clearing its fields.
            setVisibility(View.GONE);
        }
    }
}
