/*
 * Second layout variant of the date widget. It differs from the first in that the description line
 * is hidden whenever it has no text. Both constructors create the binding before any update call.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.travel.databinding.TravelGatewayDateViewV2Binding;

public class TravelGatewaySearchWizardDateViewV2 extends LinearLayout implements TravelSearchWizardDateAble {

    private TravelGatewayDateViewV2Binding binding;

    public TravelGatewaySearchWizardDateViewV2(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public TravelGatewaySearchWizardDateViewV2(@NonNull Context context, @NonNull AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout();
    }

    private void inflateLayout() {
        binding = TravelGatewayDateViewV2Binding.inflate(LayoutInflater.from(getContext()), this, true);
    }


    @Override
    public void updateDateDescriptions(String text) {
        // Null and "" both hide the line and keep its previous text. A non-empty value makes the
        // line visible and replaces the text; for example, after "" and then "1 night", the line
        // reappears showing "1 night".
        if (TextUtils.isEmpty(text)) {
            binding.dateDescriptionText.setVisibility(GONE);
        } else {
            binding.dateDescriptionText.setVisibility(VISIBLE);
            binding.dateDescriptionText.setText(text);
        }
    }

    @Override
    public void updateDateTimeText(String className, String text) {
        binding.dateTimeText.setText(className);
    }
}
