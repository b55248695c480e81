/*
 * Shows the rental-car pick-up date text and forwards taps on its touch area to the wizard
 * listener as pick-up date clicks, like the drop-off view but without a duration line.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.databinding.TravelListPageSearchWizardRentalCarPickupBinding;

public class TravelListSearchWizardRentalCarPickUpDateView extends LinearLayout {

    private TravelListPageSearchWizardRentalCarPickupBinding binding;

    private TravelListSearchWizardView.OnClickEventListener listener;

    public TravelListSearchWizardRentalCarPickUpDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TravelListSearchWizardRentalCarPickUpDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        this.binding = TravelListPageSearchWizardRentalCarPickupBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // The hook is installed once, so a listener set later is still reached through the field.
        ClickHookDispatcher.setOnClickListener(binding.pickupView.getTouchAreaLayout(), this::onPickUpViewClicked);
    }

    public void setMainText(String text) {
        WidgetUtil.setTextOrHide(binding.pickupView.getMainText(), text);
    }

    /**
     * Overloads rather than replaces View.setOnClickListener, because the parameter type differs.
     */
    public void setOnClickListener(TravelListSearchWizardView.OnClickEventListener listener) {
        this.listener = listener;
    }

    private void onPickUpViewClicked(View view) {
        notifyPickUpDateClick();
    }

    private void notifyPickUpDateClick() {
        // Without a listener the tap is dropped silently.
        if (listener != null) {
            listener.onClickPickUpDate();
        }
    }
}
