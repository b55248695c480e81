/*
 * A single radio row that shows a category's name and selected flag and forwards clicks, with that
 * category, to a TravelOnClickListener. Every constructor inflates the binding, so bind and
 * updateItem can use it right away. bind installs the click handler; updateItem only redraws the
 * text and the check state.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.domain.travel.databinding.TravelGatewayRadiobuttonItemViewBinding;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelTypeCategoryVO;
import com.telvilia.mobile.domain.travel.foundation.TravelOnClickListener;

public class TravelGatewaySearchWizardRadioView extends LinearLayout {
    /**
     * Set by inflateBinding in every constructor, with this view as the attached parent.
     */
    private TravelGatewayRadiobuttonItemViewBinding binding;

    public TravelGatewaySearchWizardRadioView(Context context) {
        super(context);
        inflateBinding();
    }

    public void inflateBinding() {
        binding = TravelGatewayRadiobuttonItemViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void bind(TravelTypeCategoryVO data, TravelOnClickListener listener) {
        binding.itemText.setText(data.getName());
        binding.itemRadio.setChecked(data.isSelected());
        // The click is registered through ClickHookDispatcher on the whole row, not on the radio
        // alone. The handler captures this data object, so a later updateItem call does not change
        // what is passed on click.
        ClickHookDispatcher.setOnClickListener(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the row still receives clicks, but they have no effect.
                if (listener != null) {
                    listener.onClickView(TravelGatewaySearchWizardRadioView.this, data);
                }
            }
        });
    }

    public void updateItem(TravelTypeCategoryVO data) {
        binding.itemText.setText(data.getName());
        binding.itemRadio.setChecked(data.isSelected());
    }

    public TravelGatewaySearchWizardRadioView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflateBinding();
    }

    public TravelGatewaySearchWizardRadioView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        inflateBinding();

    }
}
