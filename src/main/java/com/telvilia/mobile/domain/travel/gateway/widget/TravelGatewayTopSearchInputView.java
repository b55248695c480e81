/*
 * A top search bar that shows the user's text or a default prompt. It starts hidden because
 * initView sets it to GONE right after inflation, and no method here makes it visible, so the
 * caller must change its visibility before it appears.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.databinding.TravelGatewayTopSearchInputViewBinding;
import com.telvilia.mobile.foundation.util.StringUtil;

public class TravelGatewayTopSearchInputView extends LinearLayout {
    private TravelGatewayTopSearchInputViewBinding binding;

    public TravelGatewayTopSearchInputView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    public TravelGatewayTopSearchInputView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initView();
    }

    private void initView() {
        binding = TravelGatewayTopSearchInputViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Hidden from construction onward; setSearchText does not show it.
        setVisibility(View.GONE);

        binding.container.setBackgroundResource(R.drawable.travel_search_input_bg);
        binding.searchText.setTextColor(ContextCompat.getColor(getContext(), R.color.rds_bluegray_400));

        binding.searchImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.rds_bluegray_700));
    }

    private String getDefaultSearchText() {
        return getResources().getString(R.string.travel_gateway_default_top_input);
    }

    public void setSearchText(String userInputSearchText) {
        String displayText = userInputSearchText;
        // Null or empty input uses the default top-input string.
        if (StringUtil.isEmpty(displayText)) {
            displayText = getDefaultSearchText();
        }
        binding.searchText.setText(displayText);
    }
}
