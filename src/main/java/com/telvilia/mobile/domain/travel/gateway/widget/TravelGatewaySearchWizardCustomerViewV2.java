/*
 * Second layout variant of the customer count widget. It keeps the same count behaviour as the
 * first variant, but the description line also hides itself when it has no text. Both constructors
 * inflate the binding into this view before any update can run.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.databinding.TravelGatewayCustomerViewV2Binding;
import com.telvilia.mobile.foundation.util.StringUtil;

public class TravelGatewaySearchWizardCustomerViewV2 extends LinearLayout implements TravelSearchWizardCustomerAble {

    private TravelGatewayCustomerViewV2Binding binding;

    public TravelGatewaySearchWizardCustomerViewV2(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public TravelGatewaySearchWizardCustomerViewV2(@NonNull Context context, @NonNull AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout();
    }

    private void inflateLayout() {
        binding = TravelGatewayCustomerViewV2Binding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Override
    public void hideCustomerLayout() {
        WidgetUtil.setVisibleOrGone(binding.customerCountLayoutV2, false);
    }

    @Override
    public void updateCustomerCount(String text) {
        binding.customerCountText.setText(text);
        // Visibility follows the text: for example, "2 adults" shows customerCountLayoutV2, while
        // "" or null hides it.
        WidgetUtil.setVisibleOrGone(binding.customerCountLayoutV2, StringUtil.isNotEmpty(text));
    }

    @Override
    public void updateCustomerCountDescription(String text) {
        // TextUtils.isEmpty treats null and "" alike. When the value is empty, the old text is
        // left in place and only hidden; it is replaced the next time a non-empty value arrives,
        // which also makes the line visible again.
        if (TextUtils.isEmpty(text)) {
            binding.customerCountDescriptionText.setVisibility(GONE);
        } else {
            binding.customerCountDescriptionText.setVisibility(VISIBLE);
            binding.customerCountDescriptionText.setText(text);
        }
    }
}
