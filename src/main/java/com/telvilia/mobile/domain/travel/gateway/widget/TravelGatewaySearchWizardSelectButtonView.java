/*
 * A search button wrapper. Inflation shows the V2 button and hides the other button layout.
 * setButtonText writes the same label to both buttons, so either one shows matching text.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.travel.databinding.TravelGatewaySelectButtonViewBinding;
import com.telvilia.mobile.foundation.util.StringUtil;

public class TravelGatewaySearchWizardSelectButtonView extends LinearLayout {
    private TravelGatewaySelectButtonViewBinding binding;

    public TravelGatewaySearchWizardSelectButtonView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    public TravelGatewaySearchWizardSelectButtonView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initView();
    }

    private void initView() {
        binding = TravelGatewaySelectButtonViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // After construction only the V2 button is visible.
        binding.buttonSelectV2.setVisibility(VISIBLE);
        binding.buttonSelectLayout.setVisibility(GONE);
    }

    public void setButtonText(String text) {
        // Null or empty text falls back to the commonui search string; the identical expression on
        // the next line keeps both buttons in step.
        binding.buttonSelect.setText(StringUtil.isEmpty(text) ? getContext().getString(R.string.str_search) : text);
        binding.buttonSelectV2.setText(StringUtil.isEmpty(text) ? getContext().getString(R.string.str_search) : text);
    }

}
