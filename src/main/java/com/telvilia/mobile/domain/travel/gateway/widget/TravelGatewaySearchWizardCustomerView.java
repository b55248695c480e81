/*
 * Shows a customer count and its description inside a LinearLayout, as one implementation of
 * TravelSearchWizardCustomerAble. Both constructors inflate the bound layout into this view, so
 * the binding exists before any interface method is called.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.databinding.TravelGatewayCustomerViewBinding;
import com.telvilia.mobile.foundation.util.StringUtil;

public class TravelGatewaySearchWizardCustomerView extends LinearLayout implements TravelSearchWizardCustomerAble {
    private TravelGatewayCustomerViewBinding binding;

    public TravelGatewaySearchWizardCustomerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout();
    }

    public TravelGatewaySearchWizardCustomerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    private void inflateLayout() {
        binding = TravelGatewayCustomerViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Override
    public void hideCustomerLayout() {
        WidgetUtil.setVisibleOrGone(binding.customerCountLayout, false);
    }

    @Override
    public void updateCustomerCount(String text) {
        binding.customerCountText.setText(text);
        // The count row is shown only while the text is non-empty, so an empty or null count hides
        // it again even after an earlier non-empty value. hideCustomerLayout hides the same row,
        // and a later non-empty count shows it again.
        WidgetUtil.setVisibleOrGone(binding.customerCountLayout, StringUtil.isNotEmpty(text));
    }

    @Override
    public void updateCustomerCountDescription(String text) {
        // Unlike the count, the description changes no visibility, so an empty value leaves an
        // empty but visible line.
        binding.customerCountDescriptionText.setText(text);
    }
}
