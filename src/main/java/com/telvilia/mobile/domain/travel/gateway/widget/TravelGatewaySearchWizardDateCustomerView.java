/*
 * Combines a date widget and a customer widget behind TravelSearchWizardDateCustomerAble by
 * forwarding each call to child views of the inflated layout. The layout holds two date views, of
 * which only dateLayoutV2 is shown. Plain date updates go to both date views so either one stays
 * current, and every customer call goes to customerLayoutV2.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.telvilia.mobile.domain.travel.databinding.TravelGatewayDateCustomerViewBinding;

public class TravelGatewaySearchWizardDateCustomerView extends LinearLayout implements TravelSearchWizardDateCustomerAble {
    private TravelGatewayDateCustomerViewBinding binding;

    public TravelGatewaySearchWizardDateCustomerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout();
    }

    public TravelGatewaySearchWizardDateCustomerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    private void inflateLayout() {
        binding = TravelGatewayDateCustomerViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Fixes which date view is visible at construction; nothing else in this class changes
        // these two visibilities.
        binding.dateLayoutV2.setVisibility(VISIBLE);
        binding.dateLayout.setVisibility(GONE);
    }

    @Override
    public void hideCustomerLayout() {
        binding.customerLayoutV2.hideCustomerLayout();
    }

    /**
     * Changes the visibility of the whole customer child view, whereas hideCustomerLayout only
     * hides the count row inside it.
     */
    public void setCustomerLayoutVisibility(int visibility) {
        binding.customerLayoutV2.setVisibility(visibility);
    }

    @Override
    public void updateCustomerCount(String text) {
        binding.customerLayoutV2.updateCustomerCount(text);
    }

    @Override
    public void updateCustomerCountDescription(String text) {
        binding.customerLayoutV2.updateCustomerCountDescription(text);
    }

    @Override
    public void updateDateCustomerDescription(String dateText, String customerText) {
        // Updates only the V2 children, unlike updateDateDescriptions, which also writes to the
        // hidden dateLayout.
        binding.dateLayoutV2.updateDateDescriptions(dateText);
        binding.customerLayoutV2.updateCustomerCountDescription(customerText);
    }

    @Override
    public void updateDateDescriptions(String text) {
        binding.dateLayout.updateDateDescriptions(text);
        binding.dateLayoutV2.updateDateDescriptions(text);
    }

    @Override
    public void updateDateTimeText(String className, String text) {
        binding.dateLayout.updateDateTimeText(className, text);
        binding.dateLayoutV2.updateDateTimeText(className, text);
    }
}
