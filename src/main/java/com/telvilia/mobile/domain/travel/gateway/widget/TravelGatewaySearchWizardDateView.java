/*
 * Displays a date description and a date-time label for TravelSearchWizardDateAble. Both
 * constructors inflate the bound layout into this view before any update call.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.telvilia.mobile.domain.travel.databinding.TravelGatewayDateViewBinding;

public class TravelGatewaySearchWizardDateView extends LinearLayout implements TravelSearchWizardDateAble {

    private TravelGatewayDateViewBinding binding;

    public TravelGatewaySearchWizardDateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout();
    }

    public TravelGatewaySearchWizardDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    private void inflateLayout() {
        binding = TravelGatewayDateViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Override
    public void updateDateDescriptions(String text) {
        // Text is set as given with no visibility change, so an empty value leaves an empty but
        // visible line.
        binding.dateDescriptionText.setText(text);
    }

    @Override
    public void updateDateTimeText(String className, String text) {
        // The date-time field is filled from className.
        binding.dateTimeText.setText(className);
    }
}
